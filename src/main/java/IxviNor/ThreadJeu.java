package IxviNor;

/**
 * Game thread with a pause flag; subclasses wait on this object's monitor while the flag is true.
 */
public abstract class ThreadJeu extends Thread {

    //Etat de pause du thread
    private boolean paused_;


    public ThreadJeu()
    {
        super();
        paused_=false;
    }

    /**
     * This constructor does not set paused_, which still starts false as a field default.
     */
    public ThreadJeu(Runnable r)
    {
        super(r);
    }

    public boolean isPaused_()
    {
        return this.paused_;
    }

    public void setPaused_(boolean b)
    {
        this.paused_=b;
    }


    /** Permet d'interrompre un thread :
        - Mise à jour du flag paused en l'affectant à <code>true</code>
        - Interruption du thread via la méthode interrupt
    **/
    public void suspended()
    {
        paused_=true;
        this.interrupt();

    }


    /**
     * Permet de reprendre l'exécution du thread :
     *        - Mise à jour du flag paused en l'affectant à la valeur
     *          <code>false</code> ;
     *        - Reprise de l'exécution du thread via la méthode notify
     */
    public synchronized void resumed()
    {
        // Synchronized because notify needs this object's monitor, the same one waitIfPaused waits
        // on.
        paused_=false;
        this.notify();

    }

}

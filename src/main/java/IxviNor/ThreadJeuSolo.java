package IxviNor;

public class ThreadJeuSolo extends ThreadJeu {

    //Variable joueur solo
    private PlayerSolo pSolo;


    public ThreadJeuSolo(PlayerSolo ps)
    {
        super();
        this.pSolo=ps;
    }


    /**
     * Blocks while paused. Returns true if interrupted during the wait, and false once the flag is
     * cleared.
     */
    synchronized boolean waitIfPaused()
    {

        // On teste si le flag paused est à true ou non
        while(this.isPaused_())
        {
            // Le flag paused est à true : endormissement du thread

            try {

                // Releases the monitor so resumed can take it to clear the flag and notify.
                wait();

            } catch (InterruptedException ie)
            {
                // On redemande au thread de se terminer
                return true;
            }
        }
        return false;
    }



    @Override
    public void run()
    {
        this.pSolo.play();
    }

}

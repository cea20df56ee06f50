package IxviNor;

import java.util.Date;

/**
 * Watches the menu and launches the demo once no user action happens for
 * DUREE_MAX_ATTENTE_AVANT_DEMO milliseconds.
 */
public class ThreadSurveilleDemoComputer extends Thread {


	private FenetreDeJeu fdj;

	//Surveillance du thread de la démo
	private boolean paused;

	private volatile boolean doitTourner = true;

	/**
	 * Monitor shared by pause, unpause and run; the notify in unpause wakes the wait in run.
	 */
	Object lock = new Object();

	//Singleton
    private static ThreadSurveilleDemoComputer instance;

    //Soit un objet servant à assurer la synchronisation
   private static Object objetSynchrone__ = new Object();


   /**
    * The argument is used only when the instance is first created; later calls return the existing
    * instance and ignore it.
    */
   public static ThreadSurveilleDemoComputer getInstance(FenetreDeJeu fdjLocal)
   {
	   //Permet de créer le ThreadSurveilleDemoComputer s'il n'existe pas déjà
        if (null == instance)
        {
                //Bloc synchronisé pour éviter que plusieurs threads n'obtiennent l'instance
                synchronized (objetSynchrone__)
                {
                        if (null == instance)
                                instance = new ThreadSurveilleDemoComputer(fdjLocal);
                }
        }
         return instance;
   }


	private ThreadSurveilleDemoComputer(FenetreDeJeu fdjLocal)
	{

		this.fdj = fdjLocal;


	}


    /**
     *  Permet de mettre le thread en pause c'est à dire en status 'waiting'
     */
    public void pause(){
      System.err.println("appel à paused");
      synchronized(lock){
        paused = true;
        System.err.println("Valeur de paused : " + paused);
      }
    }

	/**
     * Indique si le thread doit continuer son exécution ou non.
     * @return vrai si le thread doit continuer son exécution, faux sinon
     */
    public boolean isDoitTourner() {
		return doitTourner;
	}

	/**
	 * Permet de modifier la variable de continuité d'exécution du thread
	 * @param doitTourner true si le thread doit continuer de s'exécuter, false s'il doit s'arrêter.
	 */
	public void setDoitTourner(boolean doitTourner) {
		this.doitTourner = doitTourner;
	}

	/**
     * Permet de relancer le thread après sa mise en pause
     */
    public void unpause(){
      System.err.println("appel à unpaused");
      synchronized(lock){
        paused = false;
        lock.notify();
        System.err.println("Valeur de paused : " + paused);
      }
    }


    @Override
    public void run()
 	{
        // Clears any action recorded before the watcher starts, so it does not cut short the first
        // countdown.
        FenetreDeJeu.setActionUtilisateur(false);

    	Date debut = null;
    	Date fin = null;


    	long diff = 0l;

    	while(this.doitTourner) {

    		// Checked once per loop turn, so a pause asked for during a countdown takes effect
    		// only after that countdown ends.
    		if(paused) {
                synchronized(lock){
                    try{
                        System.err.println("WAIT !");
                        while(paused) lock.wait();
                    }catch(InterruptedException ie) {ie.printStackTrace();}
                }
            }

    		// Counts only while the menu is shown with no help dialog and no demo running; any
    		// other state resets the timer.
    		if(FenetreDeJeu.getActivePanel().equals("Menu") && !FenetreDeJeu.isAideAffichee() && !FenetreDeJeu.isDemoEnExecution())
    		{

    			// Cette portion de code est gérée par la thread.
    			debut = new Date();
    			fin = null;
    			diff = 0l;

    			// Tant qu'il n'y a pas d'action utilisateur :
    			// - On regarde le temps
                do
				{
                    fin = new Date();

                    // Elapsed milliseconds. For example, debut at 1000 and fin at 31000 gives
                    // 30000.
                    diff = (fin.getTime() - debut.getTime());

				// Leaving the menu or opening a help or about box during the countdown ends it too.
				} while((!FenetreDeJeu.isActionUtilisateur()) && FenetreDeJeu.getActivePanel().equals("Menu") && !FenetreDeJeu.isAideAffichee() && (diff < FenetreDeJeu.DUREE_MAX_ATTENTE_AVANT_DEMO));

                // Y-a-t-il eu une action utilisateur ?
                if(FenetreDeJeu.isActionUtilisateur())
                {
                	// On redéfinit le temps de départ
                	debut = new Date();

                	fin = null;

                	diff = 0l;

                	// On redéfinit le flag utilisateur à false
                	FenetreDeJeu.setActionUtilisateur(false);
                }
                else if (diff >= FenetreDeJeu.DUREE_MAX_ATTENTE_AVANT_DEMO)
        		{
                	// On a passé le temps autorisé. On lance la démo
                	FenetreDeJeu.setDemoEnExecution(true);

        			// Lancement de la démo.
    		    	this.fdj.lanceDemo();

    		    	System.err.println("DEMO LANCEE");

    		        diff = 0l;

        		}


    		}
    		else // Le panel actif n'est pas le menu
    		{
    			debut = null;

            	fin = null;

            	diff = 0l;

                // On redéfinit le flag utilisateur à false
            	FenetreDeJeu.setActionUtilisateur(false);

    		}

    	}

 	}




}

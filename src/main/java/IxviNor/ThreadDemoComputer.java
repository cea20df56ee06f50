package IxviNor;

/**
 * Classe qui permet de créer un Thread dans le but de faire une démonstration de deux joueurs
 * ordinateur.
 */

public class ThreadDemoComputer extends ThreadJeu {
	private DemoComputer demoComputer;
	/**
	 * Constructeur de la demonstration
	 * @param demoComputer Les deux joueurs mis en paramètre
	 */
	public ThreadDemoComputer(DemoComputer demoComputer)
	{
		this.demoComputer = demoComputer;
	}

/**
 * Attend tant que le Thread est en pause
 * 
 * 	@return true si l'attente a été interrompue, false sinon
 *
 */
	private synchronized boolean waitIfPaused() {
		// The loop re-checks the pause after each wake-up, because a notify can arrive while the
		// thread is still paused. An interrupt ends the wait and returns true.
		while (isPaused_())
			try {
				wait();
			} catch (InterruptedException ie) {
				return true;
			}
		return false;
	}
/**
 * Permet le lancement de la démo
 */
	@Override
	public void run() {
		demoComputer.play();
	}

}

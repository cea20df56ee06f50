import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
  Exemple de programme de gestion d'un thread avec interface 
  utilisateur basée sur la bibliothèque Swing (javax.swing.*).
  Ce programme illustre la complexité de la gestion des 
  threads dans un contexte où l'interface graphique doit 
  être complètement réactive aux sollicitations de 
  l'utilisateur.

  Pour exécuter ce programme, il faut préalablement compiler 
  les fichiers UIThread.java *et* Counter.java, puis enfin 
  lancer la commande "java UIThread".
 */
public class UIThread implements ActionListener {

  // les boutons d'action

  private JButton start_;
  private JButton stop_;
  private JButton pause_;
  private JButton resume_;
  private JButton quit_;

  // la vue du Counter

  private Counter counter_;
  
  /**
   * main returns once the window is built; the Swing event thread keeps the program running.
   */
  public static void main(String [] args) {
    new UIThread();
  }

  public UIThread() {
    init();
  }

  private void init() {
    // la création de l'interface graphique doit se faire sous
    // la responsabilité du thread associé au traitement des 
    // événements graphiques.

    try {
      // invokeAndWait blocks until createGUI has finished on the event thread, so the button and
      // counter fields are set before the constructor returns.
      SwingUtilities.invokeAndWait(new Runnable() {
          public void run() {
            createGUI();
          }
        });
    }
    catch (Exception e) {
      // Any failure, including an exception thrown inside createGUI, is only printed; the program
      // goes on with no usable window.
      System.err.println("Erreur \ufffd la cr\ufffdation de l'interface Swing.");
      System.err.println(e);
    }
  }

  private void createGUI() {
    JFrame window = new JFrame("Demo thread et interface graphique");
    // La croix de la fenêtre quitte comme le bouton Quitter.
    window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    JPanel view = new JPanel();
    JPanel control = new JPanel();
    window.getContentPane().add(view, BorderLayout.NORTH);
    window.getContentPane().add(control, BorderLayout.SOUTH);

    start_ = new JButton("D\ufffdmarrer");
    start_.addActionListener(this);
    control.add(start_);

    stop_ = new JButton("Arr\ufffdter");
    stop_.addActionListener(this);
    // At first only start and quit are enabled; the other buttons are enabled as the counter state
    // allows.
    stop_.setEnabled(false);
    control.add(stop_);

    pause_ = new JButton("Suspendre");
    pause_.addActionListener(this);
    pause_.setEnabled(false);
    control.add(pause_);

    resume_ = new JButton("Poursuivre");
    resume_.addActionListener(this);
    resume_.setEnabled(false);
    control.add(resume_);

    quit_ = new JButton("Quitter");
    quit_.addActionListener(this);
    control.add(quit_);

    counter_ = new Counter();
    view.add(counter_);

    window.pack();
    window.setVisible(true);
  }

  /**
    Cette méthode implémente le traitement des événements 
    graphiques de l'interface demandés par l'utilisateur.
    A la création de la fenêtre principal, l'utilisateur 
    ne peut que démarrer le comptage et quitter le programme.
    En cours d'exécution, l'utilisateur peut stopper le 
    comptage, ou le suspendre. Enfin, toujours en cours de 
    comptage, il peut reprendre l'exécution du comptage.
   */
  public void actionPerformed(ActionEvent evt) {
    Object evtSource = evt.getSource();
	    // This runs on the event thread. The Counter methods only set flags, interrupt or notify,
	    // so a click never waits on the counting thread.
	    if (evtSource == start_) {
	      counter_.start();
	      start_.setEnabled(false);
	      stop_.setEnabled(true);
	      pause_.setEnabled(true);
	    }
	    else if (evtSource == stop_) {
	    	counter_.stop();
	      // Start stays disabled after stop, because the counter thread cannot be started again;
	      // only quit is left.
	      stop_.setEnabled(false);
	      pause_.setEnabled(false);
	      resume_.setEnabled(false);
	    }
	    else if (evtSource == pause_) {
	    	counter_.suspend();
	      pause_.setEnabled(false);
	      resume_.setEnabled(true);
	    }
	    else if (evtSource == resume_) {
	      counter_.resume();
	      resume_.setEnabled(false);
	      pause_.setEnabled(true);
	    }
	    else if (evtSource == quit_) {
	      // Ends the JVM even while the counting thread is still running.
	      System.exit(0);
	    }
	    else {
	      // Reached only if this listener is attached to a component other than the five buttons.
	      System.err.println("Erreur : source d'\ufffdv\ufffdnement inconnue");
	      System.err.println(evtSource);
	    }
  }
}

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
  Counter : thread permettant de compter jusqu'à l'infini. 
  Lorsque une instance est crée, cette instance affiche un 
  composant graphique (JLabel) sur lequel sont affichées des 
  informations sur l'état de la progression de la comptage.
  La méthode run() incrémente chaque seconde la 
  variable "count_" puis l'affiche dans le JLabel. 
  Le comptage peut être démarré, suspendu, repris et arrêté.
 */
class Counter extends JPanel implements Runnable {

  private boolean running_ = false;
  private boolean paused_  = false;
  private int count_    = 0;
  private JLabel display_ = null;
  private Thread myThread_ = null;

  public Counter() {
    // The thread is created once here, so start() can be called only once per Counter; after
    // stop() the count cannot be restarted.
    myThread_ = new Thread(this);
    display_ = new JLabel("Pr\ufffdt \ufffd d\ufffdmarrer");
    display_.setFont(new Font("SansSerif", Font.BOLD, 32));
    add(display_);
  }

  public void start() {
    running_ = true;
    paused_ = false;
    myThread_.start();
  }

  public void stop() {
    running_ = false;
    paused_ = false;
    myThread_.interrupt();
  }

  public void suspend() {
    paused_ = true;
    // The interrupt cuts short the current one-second sleep, so the loop reaches waitIfPaused at
    // once instead of finishing the second.
    myThread_.interrupt();
  }

  public synchronized void resume(){
    paused_ = false;
    notify();
  }
  
  /**
   * Blocks while paused. It returns true when woken by an interrupt (stop() while paused), so
   * run() rechecks running_; it returns false after resume().
   */
  private synchronized boolean waitIfPaused() {
    while (paused_) {
      try {
        wait();
      } catch (InterruptedException ie) {
        return true;
      }
    }
    return false;
  }

  public void run() {
    display_.setText(Integer.toString(count_));
    while (running_) {
      if (waitIfPaused())
        continue;
      
      // patienter (attente non-active) 1 seconde avant de 
      // modifier la variable count_
      
      try {
        Thread.sleep(1000);
      } catch (InterruptedException ie) {
        // An interrupted second is never counted, so a pause or stop does not increment count_.
        continue;
      }
     
      // incrementer la variable count_,
      // mettre à jour le JLabel
      
      count_++;
      display_.setText(Integer.toString(count_));
    }
    display_.setText("Termin\ufffd");
  }
}

package IxviNor;

import IxviNor.gui.AboutBox;
import IxviNor.gui.Aide;
import IxviNor.gui.Menu;
import IxviNor.gui.Options;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/** 
 *   Main class of Project. Launch graphic interface of Project.
 */
public class FenetreDeJeu extends JFrame implements KeyListener, MouseListener, MouseMotionListener {

    /**
     * Set of food icons.
     */
    public static final ImageIcon[] IMAGEALIMENTS = new ImageIcon[5];
    /**
     * Set of animal icons.
     */
    public static final ImageIcon[] IMAGEANIMAUX = new ImageIcon[5];
    /**
     * Set of score icons for player 1.
     */
    public static final ImageIcon[] IMAGESCOREP1 = new ImageIcon[10];
    /**
     * Set of score icons for player 2.
     */
    public static final ImageIcon[] IMAGESCOREP2 = new ImageIcon[10];
    /**
     * Set of number icons.
     */
    public static final ImageIcon[] IMAGEREBOURS = new ImageIcon[4];
    /**
     * Special Icon.
     */
    public static ImageIcon IMAGESPECIAL;
    /**
     * Name of food icons files.
     */
    private static final String IMAGENAMEALIMENTS[] = {"IxviNor/element/images/os.gif", "IxviNor/element/images/banane.gif", "IxviNor/element/images/bambou.gif", "IxviNor/element/images/carotte.gif", "IxviNor/element/images/fromage.gif"};
    /**
     * Name of animal icons files.
     */   
    private static final String IMAGENAMEANIMAUX[] = {"IxviNor/element/images/chien.gif", "IxviNor/element/images/singe.gif", "IxviNor/element/images/panda.gif", "IxviNor/element/images/lapin.gif", "IxviNor/element/images/souris.gif"};
    /**
     * Name of 10-player-1 icons files.
     */
    private static final String IMAGENAMESCOREP1[] = {"IxviNor/element/images/10.gif", "IxviNor/element/images/11.gif", "IxviNor/element/images/12.gif", "IxviNor/element/images/13.gif", "IxviNor/element/images/14.gif", "IxviNor/element/images/15.gif", "IxviNor/element/images/16.gif", "IxviNor/element/images/17.gif", "IxviNor/element/images/18.gif", "IxviNor/element/images/19.gif"};
    /**
     * Name of 10-player-2 icons files.
     */
    private static final String IMAGENAMESCOREP2[] = {"IxviNor/element/images/20.gif", "IxviNor/element/images/21.gif", "IxviNor/element/images/22.gif", "IxviNor/element/images/23.gif", "IxviNor/element/images/24.gif", "IxviNor/element/images/25.gif", "IxviNor/element/images/26.gif", "IxviNor/element/images/27.gif", "IxviNor/element/images/28.gif", "IxviNor/element/images/29.gif"};
    /**
     * Name of clock icons files.
     */
    private static final String IMAGENAMECOMPTEREBOURS[] = {"IxviNor/element/images/0.gif", "IxviNor/element/images/1.gif", "IxviNor/element/images/2.gif", "IxviNor/element/images/3.gif"};
    /**
     * Name of special icon.
     */
    private static final String IMAGENAMESPECIAL = "IxviNor/element/images/special.gif";
    /**
     * Image for the background of options panel.
     */
    private static Image fondOptions;
    /**
     * Image for the background of playersolo panel.
     */
    private static Image fondPlayerSolo;
    /**
     * Image for the background of menu panel.
     */
    public static Image fondMenu;
    /**
     * Thin writing font.
     */
    public static Font policeEcriture25;
    /**
     * Average writing font.
     */
    public static Font policeEcriture35;
    /**
     * Large writing font.
     */
    public static Font policeEcriture50;
    /**
     * Immense writing font.
     */
    public static Font policeEcriture75;
    /**
     * Specifie the actual displayed panel.
     */
    public static String activePanel;
    /**
     * X-AXIS and Y-AXIS position of mouse cursor.
     */
    public int xMouse, yMouse;
    /**
     * Panel who containes aboutbox text.
     */
    public AboutBox about;
    /**
     * Panel who containes help text.
     */
    public Aide aide;
    /**
     * Panel who containes menu text.
     */
    public Menu menu;
    /**
     * Panel who containes options text.
     */
    public Options options;
    /**
     * Panel who containes playersolo text.
     */
    public PlayerSolo pSolo;

    /** Panel de la démo jouée par l'ordinateur.
     */
    public DemoComputer demoComputer;
    /**
     * Container which will contained panels.
     */
    public Container contenu;
    /**
     * Parameter for game speed, set in options panel.
     */
    private int vitesseDuJeu;

    /**
     * Parameter for number of food/animal couple, set in options panel.
     */
    private int nbCoupleAlimentsAnimaux;

    /**
     * Parameter for number of set to win, set in options panel.
     */
    private int nbSetGagnant;

    /** 
     * Indique si une partie est en pause ou pas dans PlayerSolo 
     */
    private static boolean pause;

    @SuppressWarnings("FieldMayBeFinal")
    /**
     * Boolean in order to start or not music.
     */
    private boolean music;
    /**
     * Boolean in order to start or not sounds.
     */
    private boolean sounds;
    /**
     * Instance of Thread launching the game.
     */
    private ThreadJeu threadJeu;
    /** Thread surveillant l'inactivité de l'utilisateur avant de lancer la démo.
      */
    private static ThreadSurveilleDemoComputer surveilleDemo;

    /** Hauteur de départ transmise à la démo.
     */
    private int hauteurDebut = 5;
    /** Durée d'attente sans que l'utilisateur agisse avant que la démo ne se lance (1/1000 de secondes...) 
     */
    public static long DUREE_MAX_ATTENTE_AVANT_DEMO = 2000;

    /**
     * Variable de travail conservant la valeur de l'interruption utilisateur.
     * La fonction statique isActionUtilisateur() est publique, ce qui permet au thread de l'atteindre,
     * */
    private static boolean actionUtilisateur = false;

    /**
     * true si l'affichage de l'aide est en cours; false autrement.
     */
    private static boolean aideAffichee = false;
    /**
     * TRUE lors de l'exécution de la démo; FALSE autrement.
     */
    private static boolean demoEnExecution = false;

    /**
     *    Information :
     *    the FenetreDeJeu constructor :
     *       establish the Window with aspect and all components possible,
     *       charge images and policeEcriture (policeEcritures)
     *       load menu to be printed in window
     */
    public FenetreDeJeu() {
        // These defaults match the Options regions for speed 2 (middle), 4 couples (middle) and 1
        // winning set (left).
        vitesseDuJeu = 2;
        nbCoupleAlimentsAnimaux = 4;
        nbSetGagnant = 1;
        setPause(false);
        music = true;
        sounds = false;
        
        // The class loader resolves the path from the classpath root, so it starts with
        // "IxviNor/". getClass().getResourceAsStream in loadFonts is relative to this class's
        // package instead, so its "element/..." points to the same folder.
        setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getClassLoader().getResource("IxviNor/element/images/icone.jpg")));
        loadFonts();
        loadImages();

        fondMenu = loadImages(this, "IxviNor/element/images/fondmenu.jpg");
        fondOptions = loadImages(this, "IxviNor/element/images/fondoptions.jpg");
        fondPlayerSolo = loadImages(this, "IxviNor/element/images/fondjeusolo.jpg");

        setTitle("Baku Baku Animals");
        // setResizable(false) keeps the window at 600x420, so the hard-coded click regions in
        // mouseClicked keep matching the drawn buttons.
        setBounds(100, 100, 600, 420);
        setResizable(false);

        contenu = this.getContentPane();
        contenu.setBackground(Color.black);

        menu = new Menu(fondMenu, this);

        contenu.add(menu);
        setActivePanel("Menu");

        aide = new Aide(this);

        about = new AboutBox(this);

        addKeyListener(this);
        addMouseListener(this);
        addMouseMotionListener(this);

        // Closing the window ends the whole JVM, which also stops any game, demo or watcher thread
        // still running.
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });

        setVisible(true);
        // pSolo gets the nbSetGagnant value held at construction, which is 1 from the defaults
        // above. It is an int passed by value, so a later setNbSetGagnant does not change this
        // argument.
        pSolo = new PlayerSolo(fondPlayerSolo, this, nbSetGagnant);
        // The demo panel shares the solo background and starts from hauteurDebut (5).
        demoComputer = new DemoComputer(fondPlayerSolo, this, hauteurDebut);
        lanceSurveillanceDemo();
    }

    /**
     * Available panels are : PlayerSolo, Menu, Options, AboutBox or Score.
     * @param panel string representing the active panel
     */
    public synchronized void setActivePanel(String panel) {
        if ("Menu".equals(panel)) {
        }

        // Panel names are compared with equals, so only the text of the stored name matters. A
        // null argument throws here.
        activePanel = new String(panel);
    }

    /**
     * Getter for attribute "activePanel".
     * @return value of "activePanel"
     */
    public static synchronized String getActivePanel() {
        return activePanel;
    }

    /**
     * Getter for attribute "vitesseDuJeu".
     * @return value of "vitesseDuJeu"
     */
    public int getVitesseDuJeu() {
        return vitesseDuJeu;
    }

    /**
     * Getter for attribute "nbCoupleAlimentsAnimaux".
     * @return value of "nbCoupleAlimentsAnimaux"
     */
    public int getNbCoupleAlimentsAnimaux() {
        return nbCoupleAlimentsAnimaux;
    }

    /**
     * Getter for attribute "nbSetGagnant".
     * @return value of "nbSetGagnant"
     */
    public int getNbSetGagnant() {
        return nbSetGagnant;
    }

    /**
     * Setter for vitesse du jeu.
     * @param vitesse
     */
    public void setVitesseDuJeu(int vitesse) {
        vitesseDuJeu = vitesse;
    }

    /**
     * Setter for nb couple fruit/animal.
     * @param nb
     */
    public void setNbCoupleAlimentsAnimaux(int nb) {
        nbCoupleAlimentsAnimaux = nb;
    }

    /**
     * Setter for nb set gagnant.
     * @param nb 
     * @post nbSetGagnant will be equals to parameter
     */
    public void setNbSetGagnant(int nb) {
        nbSetGagnant = nb;
    }

    /**
     * Getter for " private boolean sounds;".
     * @post none
     * @return value of sounds
     */
    public boolean getSounds() {
        return sounds;
    }

    /** indique si la partie est en pause ou pas 
     * 
     * @post aucune
     * @return valeur de "pause"
     */
    public synchronized static boolean isPause() {
        return pause;
    }

    /** Setter :  indique si la partie est en pause ou pas 
     * 
     * @param pauseLocale
     * @post "pause" = "pauseLocale"
     */
    public synchronized static void setPause(boolean pauseLocale) {
        FenetreDeJeu.pause = pauseLocale;
    }

    /**
     * Une aide annexe est-elle actuellement affichée?
     * @return valeur de "aide affichée"
     */
    public synchronized static boolean isAideAffichee() {
        return aideAffichee;
    }

    /**
     * Setter : Une aide annexe est-elle actuellement affichée?
     * @post valeur de "aide affichée" = aideAfficheeLocal
     */
    public synchronized static void setAideAffichee(boolean aideAfficheeLocal) {
        aideAffichee = aideAfficheeLocal;
    }

    /**
     * L'utilisateur a-t-il agi?
     * @return valeur de "action utilisateur"
     */
    public synchronized static boolean isActionUtilisateur() {
        return actionUtilisateur;
    }

    /**
     * Setter : Utilisateur ou pas
     * @post valeur de FenetreDeJeu.action utilisateur passe à actionUtilisateurLocale 
     * @param actionUtilisateurLocale
     */
    public synchronized static void setActionUtilisateur(boolean actionUtilisateurLocale) {
        FenetreDeJeu.actionUtilisateur = actionUtilisateurLocale;
    }

    /** la demo est-elle en cours (passerelle)
     * @post aucune
     * @return valeur de FenetreDeJeu.demoEnExecution si true, alors la démo est en cours; si faux, elle ne l'est pas
     *
     */
    public synchronized static boolean isDemoEnExecution() {
        return demoEnExecution;
    }

    /** Setter : indique si la démo est en cours d'exécution
     * @post FenetreDeJeu.demoEnExecution = demoEnExecutionLocale
     * @param demoEnExecutionLocale nouvel état de la démo
     */
    public synchronized static void setDemoEnExecution(boolean demoEnExecutionLocale) {
        FenetreDeJeu.demoEnExecution = demoEnExecutionLocale;
    }
    
    /**
     * Add menu panel in active container.
     */
    public void relanceMenu() {
        // A new Menu is built on every return to the menu rather than reusing the old one.
        menu = new Menu(fondMenu, this);
        contenu.add(menu);
        setActivePanel("Menu");
        contenu.validate();
        setVisible(true);
    }

    /**
     * Load writing font available in Project and set various policeEcritures.
     */
    public void loadFonts() {
        // Any failure here, including a missing font resource, falls back to bold Serif at the
        // same four sizes. No font field is left null after the catch.
        try {
            // Each font is built from a freshly opened stream, because Font.createFont reads the
            // stream it is given.
            policeEcriture35 = new Font(Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).getFamily(), Font.BOLD, 35);
            policeEcriture50 = new Font(Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).getFamily(), Font.BOLD, 50);
            policeEcriture75 = new Font(Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).getFamily(), Font.BOLD, 75);
            policeEcriture25 = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).deriveFont(Font.BOLD, 25f);
            policeEcriture35 = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).deriveFont(Font.BOLD, 35f);
            policeEcriture50 = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).deriveFont(Font.BOLD, 50f);
            policeEcriture75 = Font.createFont(Font.TRUETYPE_FONT, getClass().getResourceAsStream("element/font/indigojo.ttf")).deriveFont(Font.BOLD, 75f);

        } catch (Exception e) {
            System.out.println("Erreur : " + e);
            policeEcriture25 = new Font("Serif", Font.BOLD, 25);
            policeEcriture35 = new Font("Serif", Font.BOLD, 35);
            policeEcriture50 = new Font("Serif", Font.BOLD, 50);
            policeEcriture75 = new Font("Serif", Font.BOLD, 75);
        }
    }

    /**
     * Load all the Icons who will be used in Project.
     */
    public void loadImages() {

        // Each loop bound equals the length of its icon array and its name table (5, 5, 10, 10,
        // 4). Index i pairs icon i with file name i.
        for (int i = 0; i < 5; i++) {
            IMAGEALIMENTS[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMEALIMENTS[i]));
        }
        for (int i = 0; i < 5; i++) {
            IMAGEANIMAUX[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMEANIMAUX[i]));
        }

        for (int i = 0; i < 10; i++) {
            IMAGESCOREP1[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMESCOREP1[i]));
        }

        for (int i = 0; i < 10; i++) {
            IMAGESCOREP2[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMESCOREP2[i]));
        }

        for (int i = 0; i < 4; i++) {
            IMAGEREBOURS[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMECOMPTEREBOURS[i]));
        }
        IMAGESPECIAL = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMESPECIAL));
    }

    /**
     * Load Images to be used in Project (background images).
     * @param frame
     * @param imageFile File to be loaded.
     * @return image imported.
     */
    public Image loadImages(JFrame frame, String imageFile) {
        Image image = null;

        try {
            // MediaTracker blocks until the background has finished loading (or failed), so the
            // panel does not paint a partly loaded image.
            MediaTracker mTrack = new MediaTracker(frame);
            
            image=frame.getToolkit().getImage(getClass().getClassLoader().getResource(imageFile));
            mTrack.addImage(image, 0);
            mTrack.waitForAll();
            
        } catch (Exception e) {
            System.out.println(" getimages : " + e);
            // An exception here makes the method return null rather than a partial image. Callers
            // pass the result straight to the panel constructors.
            return null;
        }
        return image;
    }

    /** Construit une URL à partir d'un chemin relatif au répertoire de travail.
     */
    public static URL getURL(String file) throws MalformedURLException {
        // The trailing "/" makes the directory the base, so "a/b.gif" resolves inside user.dir
        // instead of replacing its last path segment.
        URL documentBase = new URL("file:///" + System.getProperty("user.dir") + "/");
        return new URL(documentBase, file);

    }

    /**
     * Launch the demo.
     */
    public synchronized void lanceDemo() {
        // The active panel is switched first, so mouse moves are routed to the demo and no longer
        // to the menu.
        setActivePanel("DemoComputer");
        menu.detruit();
        contenu.add(demoComputer);
        // The demo thread goes into the same threadJeu field as a solo game, so P in a later solo
        // game acts on whichever was started last.
        threadJeu = new ThreadDemoComputer(demoComputer);
        threadJeu.start();
        // validate lays out the newly added panel. Without it the added component may not appear
        // until the next layout pass.
        contenu.validate();
        setVisible(true);
    }

    /** lance PlayerSolo.refresh 
     */
    public void lanceRefreshPlayerSolo() {
        pSolo.refresh();
    }

    /** Lance la surveillance de la demo.
     */
    public synchronized void lanceSurveillanceDemo() {
        // At most one watcher is started while the field holds one. Repeated calls do nothing
        // until stoppeSurveillanceDemo clears it.
        if (null == surveilleDemo) {
            System.err.println("appel à lanceSurveillanceDemo");
            surveilleDemo = ThreadSurveilleDemoComputer.getInstance(this);
            surveilleDemo.start();
        }

    }

    /** stoppe la surveillance de la demo.
     */
    public synchronized void stoppeSurveillanceDemo() {
        if (null != surveilleDemo) {
            System.err.println("appel à stoppeSurveillanceDemo");
            surveilleDemo.setDoitTourner(false);
            try {
                // join(0, 1) waits only a very short bounded time, unlike join(0), which waits
                // until the thread ends. The watcher may still be finishing its loop after
                // setDoitTourner(false) when the field is cleared.
                surveilleDemo.join(0, 1);//1 nanoseconde
            } catch (InterruptedException ex) {
                Logger.getLogger(FenetreDeJeu.class.getName()).log(Level.SEVERE, null, ex);
            }
            // Clearing the field lets a later lanceSurveillanceDemo start a fresh watcher, because
            // that method acts only when the field is null.
            surveilleDemo=null;
        }
    }

    /**
     * Key action detection.
     * @param e KeyEvent launched by user key press.
     */
    @Override
    public synchronized void keyPressed(KeyEvent e) {
        int code = e.getKeyCode();
        
        // Keys act only while the solo game panel is active. Every other panel ignores key
        // presses.
        if (getActivePanel().equals("PlayerSolo")) {
            if (code == KeyEvent.VK_RIGHT) {
                pSolo.setTranslation(1);
            }
            if (code == KeyEvent.VK_LEFT) {
                pSolo.setTranslation(-1);
            }
            if (code == KeyEvent.VK_X) {
                pSolo.setRotation(-1);
            }
            if (code == KeyEvent.VK_C) {
                pSolo.setRotation(1);
            }
            if (code == KeyEvent.VK_DOWN) {
                pSolo.setVitesseDansPartie();
            }
            if (code == KeyEvent.VK_P) {
                // P toggles the pause flag first, and then the state just reached decides between
                // suspend and resume. Pressing P twice in a row therefore suspends and then
                // resumes the same threadJeu.
                setPause(!isPause());//inverse l'état de pause de la partie
                if (isPause()) {//si en pause
                    // threadJeu is whichever game thread was started last. Only a solo game thread
                    // gets a repaint of pSolo before it is suspended.
                    if (threadJeu instanceof ThreadJeuSolo) pSolo.repaint();
                    threadJeu.suspended();//met en pause le jeu
                } else {
                    threadJeu.resumed();//relance le jeu
                }
            }
            if (code == KeyEvent.VK_S) {
                // S only toggles the flag. getSounds reports the current value to whoever reads
                // it.
                sounds = !sounds;
            }

        }
    }

    public void keyReleased(KeyEvent e) {e.getKeyCode();
        if (!getActivePanel().equals("PlayerSolo")) {
        }
    }
    public void keyTyped(KeyEvent event) {}

    /**
     * Mouse action detection.
     * @param e MouseEvent launched by user click.
     */
    @Override
    public synchronized void mouseClicked(MouseEvent e) {
        int x = e.getX(), y = e.getY();
        
        if (getActivePanel().equals("Menu")) {
            // All click regions are in frame coordinates, because the listener sits on the JFrame
            // itself. They depend on the fixed 600x420 size set in the constructor.
            if ((x > 248 && x < 367) && (y > 374 && y < 410)) {
                about.affiche();
            }
            if ((x > 254 && x < 356) && (y > 324 && y < 359)) {
                aide.affiche();
            }
            if ((x > 219 && x < 391) && (y > 274 && y < 308)) {
                menu.detruit();
                options = new Options(fondOptions, this);
                contenu.add(options);
                setActivePanel("Options");
                contenu.validate();
                setVisible(true);
            }
            if ((x > 215 && x < 397) && (y > 225 && y < 255)) {
                JDialog boite;
                JPanel mainPanel;
                JLabel messageLabel;
                JButton closeButton;
            
                boite = new JDialog();
                mainPanel = new JPanel();
                messageLabel = new JLabel();
                closeButton = new JButton();

                boite.getContentPane().setLayout(new GridBagLayout());

                boite.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                boite.setTitle("1P vs 2P Mode");

                mainPanel.setLayout(new GridBagLayout());

                mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
                messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
                
                messageLabel.setText("<html>This mode hasn't be done yet.</html>");
                
                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.NORTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                mainPanel.add(messageLabel, gridBagConstraints);

                closeButton.setMnemonic('C');
                closeButton.setText("Close");
                closeButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        // Hiding and then disposing releases the dialog's native resources. A new
                        // dialog is built on every click.
                        boite.setVisible(false);
                        boite.dispose();
                    }
                });
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
                mainPanel.add(closeButton, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                boite.getContentPane().add(mainPanel, gridBagConstraints);
                
                Rectangle parentBounds = getBounds();
                boite.setSize(new Dimension(250, 120));
                Dimension size = boite.getSize();
                // This centers the dialog on the frame and is clamped at 0 so it stays on screen.
                // With bounds (100, 100, 600, 420) and a 250x120 dialog, x = 100 + (600 − 250) / 2
                // = 275 and y = 100 + (420 − 120) / 2 = 250.
                int xboite = Math.max(0, parentBounds.x + (parentBounds.width - size.width) / 2);
                int yboite = Math.max(0, parentBounds.y + (parentBounds.height - size.height) / 2);
                boite.setLocation(new Point(xboite, yboite));
                boite.setResizable(false);
                boite.setVisible(true);
            }
            if ((x > 211 && x < 416) && (y > 175 && y < 208)) {
                JDialog boite;
                JPanel mainPanel;
                JLabel messageLabel;
                JButton closeButton;

                boite = new JDialog();
                mainPanel = new JPanel();
                messageLabel = new JLabel();
                closeButton = new JButton();

                boite.getContentPane().setLayout(new GridBagLayout());

                boite.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
                boite.setTitle("1P vs COM Mode");

                mainPanel.setLayout(new GridBagLayout());

                mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
                messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
                
                messageLabel.setText("<html>This mode hasn't be done yet.</html>");

                GridBagConstraints gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.NORTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                mainPanel.add(messageLabel, gridBagConstraints);

                closeButton.setMnemonic('C');
                closeButton.setText("Close");
                closeButton.addActionListener(new ActionListener() {
                    @Override
                    public void actionPerformed(ActionEvent evt) {
                        boite.setVisible(false);
                        boite.dispose();
                    }
                });
                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 1;
                gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
                mainPanel.add(closeButton, gridBagConstraints);

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 1.0;
                boite.getContentPane().add(mainPanel, gridBagConstraints);
                
                Rectangle parentBounds = getBounds();
                boite.setSize(new Dimension(250,  120));
                Dimension size = boite.getSize();
                int xboite = Math.max(0,  parentBounds.x + (parentBounds.width - size.width) / 2);
                int yboite = Math.max(0,  parentBounds.y + (parentBounds.height - size.height) / 2);
                boite.setLocation(new Point(xboite, yboite));
                boite.setResizable(false);
                boite.setVisible(true);
            }
            if ((x > 279 && x < 329) && (y > 126 && y < 157)) {
                // The panel name is set before the game thread starts, so key presses reach pSolo
                // as soon as the game is running.
                setActivePanel("PlayerSolo");
                menu.detruit();
                contenu.add(pSolo);
                
                // Each click on this region starts a new ThreadJeuSolo and replaces the reference
                // to the previous thread.
                threadJeu = new ThreadJeuSolo(pSolo);
                threadJeu.start();
                contenu.validate();
                setVisible(true);
            }
        }
        
        // The same click keeps going into this block after a menu button has switched the panel to
        // "Options". The menu's Options button spans y 274–308, which overlaps no Options region
        // (110–135, 210–235, 310–335, 360–410), so that click does not also set an option.
        if (getActivePanel().equals("Options")) {
            if ((x > 90 && x < 170) && (y > 110 && y < 135)) {
                setNbCoupleAlimentsAnimaux(3);
            }
            if ((x > 245 && x < 360) && (y > 110 && y < 135)) {
                setNbCoupleAlimentsAnimaux(4);
            }
            if ((x > 450 && x < 525) && (y > 110 && y < 135)) {
                setNbCoupleAlimentsAnimaux(5);
            }
            if ((x > 90 && x < 170) && (y > 210 && y < 235)) {
                setVitesseDuJeu(1);
            }
            if ((x > 245 && x < 360) && (y > 210 && y < 235)) {
                setVitesseDuJeu(2);
                
            }
            if ((x > 450 && x < 525) && (y > 210 && y < 235)) {
                setVitesseDuJeu(3);
            }
            if ((x > 115 && x < 135) && (y > 310 && y < 335)) {
                setNbSetGagnant(1);
            }
            if ((x > 295 && x < 315) && (y > 310 && y < 335)) {
                setNbSetGagnant(2);
            }
            if ((x > 480 && x < 500) && (y > 310 && y < 335)) {
                setNbSetGagnant(3);
            }
            if ((x > 250 && x < 385) && (y > 360 && y < 410)) {
                // The options panel is torn down before a new Menu is added, so only one panel
                // takes clicks at a time.
                options.detruit();
                menu = new Menu(fondMenu, this);
                contenu.add(menu);
                setActivePanel("Menu");
                contenu.validate();
                setVisible(true);
            }
        }
    }

    /**
     * Mouse move detection.
     * @param e MouseEvent launched by user mouse move; repaints the active panel and records the user action.
     */
    @Override
    public synchronized void mouseMoved(MouseEvent e) {
        int x = e.getX(), y = e.getY();
        
        // The latest cursor position is stored before the panels repaint, so a repaint triggered
        // here can read it.
        xMouse = x;
        yMouse = y;
        
        // Only mouse moves over the menu count as user activity. The demo watcher reads this flag
        // through isActionUtilisateur.
        if (getActivePanel().equals("Menu")) {
            menu.repaint();
            setActionUtilisateur(true);
        }
        if (getActivePanel().equals("Options")) {
            options.repaint();
        }
        // Any mouse move during the demo tells the demo panel that the user interrupted it.
        if (getActivePanel().equals("DemoComputer")) {
            demoComputer.setInterruptionUtilisateur(true);                        
        }

    }

    /**
     * Not used in Project
     */
    @Override
    public void mouseDragged(MouseEvent event) {}
    
    /**
     * Not used in Project
     */
    @Override
    public void mousePressed(MouseEvent event) {}
    
    /**
     * Not used in Project
     */
    @Override
    public void mouseReleased(MouseEvent event) {}
    
    /**
     * Not used in Project
     */
    @Override
    public void mouseEntered(MouseEvent event) {}
    
    /**
     * Not used in Project
     */
    @Override
    public void mouseExited(MouseEvent event) {}
    
    /**
     * Main function launch Project.
     * @param args String args[] arguments to be transmitted to Project, none here.
     */
    public static void main(String args[]) {
        new FenetreDeJeu();
    }

}

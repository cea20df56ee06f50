/*
 * Builds and shows the modal help dialog of the game window: five scrollable tabs of fixed HTML
 * text (Goal, Score System, Controls, Options, History) above a Close button. The constructor
 * builds every component through createAideDialog, packs the dialog and centres it on the game
 * window, and affiche then shows it. Both affiche and the Close button keep FenetreDeJeu's
 * help-shown flag in step with the dialog. The demo watcher thread reads that flag, so it neither
 * counts down nor launches the demo while help is open.
 */
package IxviNor.gui;

import IxviNor.FenetreDeJeu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

/**
 * Extends JDialog so it can be modal over the game window; all of its content is built once,
 * inside the constructor.
 */
public class Aide extends JDialog {

	/** Construit la boîte d'aide modale, centrée sur la fenêtre de jeu */
	public Aide(FenetreDeJeu FdJ) {

        // Owned by the game window and modal, so setVisible(true) in affiche does not return to
        // its caller until the dialog is hidden, and input to the game window is blocked
        // meanwhile.
        super(FdJ, true);

        // The components must exist before pack(), which sizes the dialog from their preferred
        // sizes; each call to createAideDialog adds another full panel to the content pane, so
        // this single call is what gives one set of tabs.
        createAideDialog();

		// pack() must come first so that getSize() below returns the laid-out size rather than
		// zero.
		pack();
		Rectangle parentBounds = FdJ.getBounds();
		Dimension size = getSize();
		// Centres on the parent's bounds and clamps at 0 so the dialog never starts at a negative
		// coordinate: a parent at x=100, width 800 and a dialog 620 wide give 100 + (800 - 620) /
		// 2 = 190; a parent at x=0, width 400 gives (400 - 620) / 2 = -110, clamped to 0.
		int x = Math.max(0, parentBounds.x + (parentBounds.width - size.width) / 2);
		int y = Math.max(0, parentBounds.y + (parentBounds.height - size.height) / 2);

		setLocation(new Point(x, y));
		// A fixed size keeps the packed layout; long tab texts scroll inside their panes instead
		// of growing the window.
		setResizable(false);


	}

	/** Crée les composants visuels et enregistre les auditeurs */
    public void createAideDialog() {

        // jPanel1 holds the tab pane in row 0 and the Close button in row 1, and jPanel1 itself
        // fills the whole content pane.
        JPanel jPanel1 =  new JPanel();
        JButton jButton1 = new JButton();

        getContentPane().setLayout(new java.awt.GridBagLayout());

        // Closing through the window decoration disposes the dialog without running the Close
        // button's listener, so the flag reset in that listener is not reached on that path.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Help of Baku Baku Animals Java Version");

        jPanel1.setLayout(new java.awt.GridBagLayout());
        jPanel1.setBorder(new EmptyBorder(new java.awt.Insets(0,0,0,0)));

        JPanel panel =  new JPanel();

        final JTabbedPane onglets = new JTabbedPane(JTabbedPane.TOP);

        onglets.setBackground(java.awt.Color.LIGHT_GRAY);

        JPanel  onglet1 = new JPanel();
        JLabel aideTexte1 = new JLabel();

        // Tab texts are HTML, which JLabel renders with bold, italic, underline and br line
        // breaks; each label sits in a JScrollPane so a long text scrolls within a fixed area.
        aideTexte1.setText("<html><b><u>Basics :</u></b><br>The main goal is to provide food to animals.<br> " +
        							"But be careful, monkeys doesn't eat bones ;)<br>" +
        							"When a animal has eaten his food, he disappear<br>" +
        							"There is also a Bonus which can make animals " +
        							"and food disappear...<br><br>" +
        		"<u><b>Games mode :</b></u><br>There are three modes : <i>single player</i> (1P),<br> " +
        		"<i>player versus computer</i> (1P vs COM)<br> and <i>player versus player</i> (1P vs 2P)." +
        		"<br><br>In the 1P mode, you can either play with an empty game or with some " +
        		"food and animals preset." +
        		"<br><br> If you play with an empty game, you have to make the highest score.<br> " +
        		"You can save your score on the Internet and compare it with others.<br> Consider" +"" +
        		" this mode as a practice.<br><br>If you play with some food and animals preset, " +
        		"you have to clear them all.<br>You can't put your highscores on internet with this " +
        		"mode :<br> animals and food are randomly set, so it wouldn't be fair." +
        		"<br><br><br>In player versus modes, you are fighting against a human or a computer.<br>" +
        		"You have to win the number of sets specified in the Options<br>" +
        		"(please refer to the \"Options\" tab for more details).<br>" +
        		"When you play against computer, you'll have to defeat 9 opponents " +
        		"before winning the game !<br>" + "" +
        		"</html>");
        aideTexte1.setAutoscrolls(true);
        aideTexte1.setBorder(null);
        // The labels are not focusable, so keyboard focus traversal skips the text.
        aideTexte1.setFocusable(false);

        JScrollPane scrollPane = new JScrollPane(aideTexte1);
        // Each scroll pane asks for 600x195; the tab pane takes the largest preferred size among
        // its tabs, and pack() sizes the dialog from that.
        scrollPane.setPreferredSize(new java.awt.Dimension(600, 195));
        java.awt.GridBagConstraints gridBagConstraints =  new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        onglet1.add(scrollPane, gridBagConstraints);
        // Only this first tab gets an explicit preferred size; the other tab panels take theirs
        // from their contents.
        onglet1.setPreferredSize(new java.awt.Dimension(600, 200));

        // Tab order follows the order of the addTab calls, so Goal is the tab selected when the
        // dialog opens.
        onglets.addTab("Goal", onglet1);

        JPanel onglet2 =  new JPanel();
        JLabel aideTexte2 =  new JLabel();
        aideTexte2.setText("<html><b><u>Basics :</u></b><br>The score is the sum of the food eaten, " +
        		"with a bonus of 1 point per animal who is eating with another.<br>" +
        		"<br><i>Examples</i><br>" +
        		"You have made a dog eat 2 bones<br>" +
        		"Your score will be 2 + 1 = 3.<br>" +
        		"<br>You have made a monkey eat 5 bananas<br>" +
        		"Your score will be 5 + 4 + 3 + 2 + 1 = 15.<br>" +
        		"<br>You have made two bunnies eat 3 carrots<br>" +
        		"Your score will be (3 + 2 + 1) (normal score) + 1 (bunny bonus) = 7.<br>" +
        		"<br><b><u>Combos :</u></b><br>When you make a " +
        		"combo, your normal score is multiplicated with the number of combos.<br>" +
        		"<br><i>Example</i><br>You have made a dog eat 2 bones, which allow a monkey " +
        		"to eat 4 bananas and<br>" +
        		"by eating, the monkey has allowed a bunny to eat 3 carrots.<br>" +
        		"Your score will be 3 (dog score) * 1 + 10 (monkey score) * 2 + 6 (bunny score) * 3 = 41 !<br>" +
        		"<br><b><u>Bonus :</u></b><br>Every animal or food the bonus make desappear " +
        		"makes you 17 points.<br>" +
        		"<br><i>Example</i><br>You have made Bonus disappear 5 bunnies and " +
        		"3 bones<br>" +
        		"Your score will be (5 + 3) * 17 = 136.<br>" + "" +
        		"</html>");
        aideTexte2.setAutoscrolls(true);
        aideTexte2.setBorder(null);
        aideTexte2.setFocusable(false);

        JScrollPane scrollPane2 = new JScrollPane(aideTexte2);
        scrollPane2.setPreferredSize(new java.awt.Dimension(600, 195));
        // A fresh constraints object for each add keeps settings from an earlier component, such
        // as gridx or insets, from carrying over.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        onglet2.add(scrollPane2, gridBagConstraints);

        onglets.addTab("Score System", onglet2);

        JPanel  onglet3 = new JPanel();
        JLabel aideTexte3 =  new JLabel();
        aideTexte3.setText("<html><b><u>Keys :</u></b><br><br><i>Generic keys</i><br>s : sounds on/off" +
        		"<br><br><i>1P mode keys</i><br>" +
        		"left " +
        		"arrow : move blocks left<br>" +
        		"right arrow : move blocks right<br>" +
        		"bottom arrow left : move blocks faster to bottom<br>" +
        		"c : rotate block clockwise<br>" +
        		"x : rotate block counterclockwise<br>" + "" +
        		"</html>");
        aideTexte3.setAutoscrolls(true);
        aideTexte3.setBorder(null);
        aideTexte3.setFocusable(false);

        JScrollPane scrollPane3 = new JScrollPane(aideTexte3);
        scrollPane3.setPreferredSize(new java.awt.Dimension(600, 195));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        onglet3.add(scrollPane3, gridBagConstraints);

        onglets.addTab("Controls", onglet3);

        JPanel  onglet4 = new JPanel();
        JLabel aideTexte4 =  new JLabel();
        aideTexte4.setText("<html><b><u>Options :</u></b><br>" +
        		"<br><i>Level :</i><br>" +
        		"In <i>easy</i> level, you have 3 animal/food couples.<br>" +
        		"In <i>normal</i> level, you have 4 animal/food couples.<br>" +
        		"In <i>hard</i> level, you have 5 animal/food couples (one more than the original game).<br>" +
        		"<br><i>Speed :</i><br>" +
        		"No need to explain that : <i>slow</i> is twice slower as <i>normal</i> " +
        		"and <i>fast</i> is three times faster than <i>slow</i>.<br>" +
        		"<br><i>Number of winning sets :</i><br>" +
        		"Here you " +
        		"can fix the number of sets to get to win one match.<br>" +
        		"Of course this is only used in versus modes.<br>" +
        		"<br>Although in 1P mode, this is used to determine if you start with an empty game<br>" +
        		" (and make some highscore on internet) or with 3 or 5 lines of food and animals preset." +
        		"" +
        		"</html>");
        aideTexte4.setAutoscrolls(true);
        aideTexte4.setBorder(null);
        aideTexte4.setFocusable(false);

        JScrollPane scrollPane4 = new JScrollPane(aideTexte4);
        scrollPane4.setPreferredSize(new java.awt.Dimension(600, 195));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        onglet4.add(scrollPane4, gridBagConstraints);

        onglets.addTab("Options", onglet4);

        JPanel onglet5 = new JPanel();
        JLabel aideTexte5 = new JLabel();
        // The text contains a mailto link; a JLabel renders it as styled text but has no hyperlink
        // handling, so clicking it does nothing.
        aideTexte5.setText("<html><b><u>Version history</u></b><br>" +
        		"<i>03/16/2010</i> : End of 1P mode with random food and animals.<br>" +
        		"<i>03/12/2010</i> : Due to annoying job, class files " +
        		"were decompiled and recoding is now ON.<br>" +
        		"<i>01/23/2005</i> : Finally solved a Font problem.<br>" +
        		"<i>12/17/2004</i> : Creation of the JAR file.<br>" +
        		"<i>12/09/2004</i> : End of 1P Solo game mode.<br>" +
        		"Big thanks to Pebble, for debugging something that annoyed me during 3 weeks.<br>" +
        		"<i>10/26/2004</i> : Start of making Baku Baku Animals, with the Puyo Puyo-like game made by Marlow." +
        		"<br><br><b><u>But why ?</u></b><br>Youngster, I was a big fan of Baku Baku Animals. " +
        		"I played it for hours when I was a student.<br>" +
        		"Since I'm unemployee, I have to accurate my skills in programming with Java,<br>" +
        		"so I tried to find a big project which can be enought motivating " +
        		"to make me coding for days...<br>" +
        		"...and here you have the final result !<br>" +
        		"<br><b><u>Licensing and other copyrighting stuff</u></b><br>This game is free, don't pay for it ! (or send me money directly :p)<br>" +
        		"All images and sounds are from the Master System and Arcade version of Baku Baku Animals.<br>" +
        		"The couple Mouse/Cheese has been make by myself (that's why it looks like so ugly...).<br>" +
        		"Feel free to send me <a href=\"mailto:player@game-mail.example\">e-mail</a> (player@game-mail.example).<br>" +
        		"Thanks to SEGA for not sueing me.<br>" +
        		"" +
        		"</html>");
        aideTexte5.setAutoscrolls(true);
        aideTexte5.setBorder(null);
        aideTexte5.setFocusable(false);

        JScrollPane scrollPane5 = new JScrollPane(aideTexte5);
        scrollPane5.setPreferredSize(new java.awt.Dimension(600, 195));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        onglet5.add(scrollPane5, gridBagConstraints);

        onglets.addTab("History", onglet5);


        // The tab pane takes cell (0,0) with weights 1.0, so it receives all extra space; the
        // 10-pixel bottom inset separates it from the button row.
        onglets.setOpaque(true);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHEAST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 0);
        jPanel1.add(onglets, gridBagConstraints);

        // The mnemonic lets the button be pressed from the keyboard with C and the look-and-feel's
        // modifier key, Alt on most.
        jButton1.setMnemonic('C');
        jButton1.setText("Close");
        // The anonymous listener's setVisible and dispose calls resolve to the enclosing dialog,
        // since ActionListener declares neither. Clearing the flag first lets the demo watcher
        // resume its countdown; setVisible(false) makes the blocked setVisible(true) in affiche
        // return; dispose releases the window's native resources.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
            	FenetreDeJeu.setAideAffichee(false);
                setVisible(false);

                dispose();
            }
         });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // With no fill, the button keeps its natural size at the lower-left of its cell, 5 pixels
        // from the cell's bottom and right edges.
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 5);
        jPanel1.add(jButton1, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // jPanel1 is the only cell of the content pane's GridBagLayout; fill BOTH with weights 1.0
        // makes it take the whole content area.
        getContentPane().add(jPanel1, gridBagConstraints);

    }

	/**
	 * Because the dialog is modal, this call blocks until the dialog is hidden, by its button or
	 * its window; the demo watcher waits meanwhile.
	 */
	public void affiche() {
		// The flag is set before showing because the watcher checks it on every pass of its
		// countdown loop and ends the countdown as soon as it is true; resetting it after
		// setVisible returns covers a close by the window decoration, which skips the button
		// listener.
		FenetreDeJeu.setAideAffichee(true);
		setVisible(true);
		FenetreDeJeu.setAideAffichee(false);
	}

}

package IxviNor.gui;

import IxviNor.FenetreDeJeu;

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
import javax.swing.border.EmptyBorder;

/**
 * Modal about box: the game's name, as the window title gives it, and the date of its latest
 * version in the help's history.
 */
public class AboutBox extends JDialog {

	/** Construit la boîte "A propos" modale, centrée sur la fenêtre de jeu */
	public AboutBox(FenetreDeJeu FdJ) {

		super(FdJ, true);

		JPanel mainPanel = new JPanel();
		JLabel aboutTexte = new JLabel();
		JButton closeButton = new JButton();

		getContentPane().setLayout(new GridBagLayout());
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("About");

		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));

		aboutTexte.setText("<html><b>" + FdJ.getTitle() + "</b><br>Java version of 03/16/2010</html>");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		mainPanel.add(aboutTexte, gridBagConstraints);

		closeButton.setMnemonic('C');
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				setVisible(false);
				dispose();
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
		getContentPane().add(mainPanel, gridBagConstraints);

		pack();
		Rectangle parentBounds = FdJ.getBounds();
		Dimension size = getSize();
		int x = Math.max(0, parentBounds.x + (parentBounds.width - size.width) / 2);
		int y = Math.max(0, parentBounds.y + (parentBounds.height - size.height) / 2);
		setLocation(new Point(x, y));
		setResizable(false);
	}

	/**
	 * Because the dialog is modal, this call blocks until the dialog is hidden, by its button or
	 * its window; the demo watcher waits meanwhile.
	 */
	public void affiche() {
		FenetreDeJeu.setAideAffichee(true);
		setVisible(true);
		FenetreDeJeu.setAideAffichee(false);
	}

}

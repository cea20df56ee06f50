package IxviNor;

import javax.swing.JPanel;

/** Classe abstraite de Partie. Décrit le comportement basique d'une partie (Joueur et Computer) */
public abstract class Partie extends JPanel {

	/**
	 * La taille d'un grain du Tableau de Boulette, en pixel
	 * 
	 */
	public static int IMAGEDIM = 32;
	/** Lien vers la fenêtre de jeu, afin d'obtenir tout un tas d'informations. */
	public static FenetreDeJeu fdj;

	/**
	 * Each concrete game decides how it reacts when it is marked as lost or not lost.
	 */
	public abstract void setPerdu(Boolean perdu);
}

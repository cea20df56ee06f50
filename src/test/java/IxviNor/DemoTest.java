/*
 * Checks, through a Joueur whose demo wait is 300 against 3_600_000 in the other test classes,
 * that the demo starts by itself on an idle menu and a mouse move brings the menu back. It also
 * checks that no demo starts while Help or About is open or a solo game runs. The tests share one
 * window and run in @Order order, so each starts from the state the previous one left. Steps wait
 * on observed state through attend rather than on fixed delays.
 */
package IxviNor;

import static IxviNor.Joueur.*;
import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer.OrderAnnotation;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Job 10 : la démo se lance après DUREE_MAX_ATTENTE_AVANT_DEMO sans mouvement sur le menu, et seulement là. */
@TestMethodOrder(OrderAnnotation.class)
class DemoTest {

	static Joueur joueur;

	@BeforeAll
	static void ouvre() {
		joueur = new Joueur(300);
	}

	static boolean panneau(String nom) {
		return nom.equals(FenetreDeJeu.getActivePanel());
	}

	/**
	 * Reflection on the demo's private player fields; both exist once joueurDroite is non-null,
	 * because play() creates joueurGauche first.
	 */
	static int score(String joueurComputer) {
		return (Integer) champ(champ(joueur.fdj.demoComputer, joueurComputer), "scoreTotal");
	}

	/** Arrête la démo si elle tourne, puis relance aussitôt l'attente avant la suivante. */
	static void revientAuMenu(int x, int y) {
		joueur.bouge(x, y);
		// Waiting here makes the second move land on the menu, not on the ending demo, so it
		// restarts the idle wait from now.
		attend(() -> panneau("Menu") && !FenetreDeJeu.isDemoEnExecution(), 5);
		joueur.bouge(x, y);
	}

	@Test
	@Order(1)
	void laDemoSeJoueSeulePuisLaSourisRameneLeMenu() {
		attend(() -> panneau("DemoComputer") && champ(joueur.fdj.demoComputer, "joueurDroite") != null, 10);
		// Up to two minutes, because points come only after a couple is fixed and something is
		// eaten.
		attend(() -> score("joueurGauche") + score("joueurDroite") > 0, 120);
		// Kept so the next demo can be recognised by its new player objects.
		Object premierJoueur = champ(joueur.fdj.demoComputer, "joueurGauche");

		joueur.bouge(300, 300);
		attend(() -> panneau("Menu") && !FenetreDeJeu.isDemoEnExecution(), 5);

		// après une nouvelle attente, la démo repart sur des tableaux neufs
		attend(() -> panneau("DemoComputer") && champ(joueur.fdj.demoComputer, "joueurGauche") != premierJoueur, 10);
		// New players start at scoreTotal 0, showing fresh boards rather than the stopped demo
		// resuming.
		assertEquals(0, score("joueurGauche"));
	}

	@Test
	@Order(2)
	void aucuneDemoTantQueLAideOuLAProposSontOuverts() {
		// Help and About are the menu entries at ordinates 340 and 390.
		JDialog[] boites = {joueur.fdj.aide, joueur.fdj.about};
		int[] ordonnees = {340, 390};
		for (int i = 0; i < 2; i++) {
			JDialog boite = boites[i];
			revientAuMenu(300, ordonnees[i]);
			// The modal box blocks the click handler until it closes, so the click is not waited
			// for.
			joueur.clicModal(300, ordonnees[i]);
			attend(boite::isShowing, 5);
			assertTrue(FenetreDeJeu.isAideAffichee());
			// A full second of an open box, well past the demo wait, must still start no demo.
			pause(1000);
			assertFalse(FenetreDeJeu.isDemoEnExecution());
			// fermée par sa fenêtre plutôt que par son bouton
			surEdt(() -> boite.dispatchEvent(new java.awt.event.WindowEvent(boite, java.awt.event.WindowEvent.WINDOW_CLOSING)));
			attend(() -> !boite.isShowing() && !FenetreDeJeu.isAideAffichee(), 5);
			// With the flag down the demo starts again, which the next iteration's revientAuMenu
			// then stops.
			attend(() -> panneau("DemoComputer"), 5);
		}
	}

	@Test
	@Order(3)
	void aucuneDemoPendantUnePartieSolo() {
		revientAuMenu(300, 140);
		joueur.lancePartieSolo();
		pause(1000);
		assertTrue(panneau("PlayerSolo"));
		assertFalse(FenetreDeJeu.isDemoEnExecution());
	}
}

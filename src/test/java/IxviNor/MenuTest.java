/*
 * Checks the menu and what it opens, on a window whose demo wait is 3_600_000 so that no demo
 * starts. Hover highlighting, the modal Help and About boxes and the versus modes are checked in
 * this window. Closing the window is checked in another JVM, because exiting there would end the
 * test run.
 */
package IxviNor;

import static IxviNor.Joueur.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 1, 7, 8 et 9 : le menu et ce qu'il ouvre. */
class MenuTest {

	static Joueur joueur;

	@BeforeAll
	static void ouvre() {
		joueur = new Joueur(3_600_000);
	}

	@Test
	void leMenuSOuvreEtSonEntreeSEclaireSousLaSouris() {
		assertEquals("Menu", FenetreDeJeu.getActivePanel());
		joueur.bouge(10, 10);
		// No white pixels around the 1P entry with the pointer in a corner, some with it over that
		// entry.
		assertEquals(0, points(joueur.fdj.menu, Color.white, 277, 100, 330, 130));
		joueur.bouge(300, 140);
		assertTrue(points(joueur.fdj.menu, Color.white, 277, 100, 330, 130) > 0);
	}

	/** Ferme sa fenêtre de jeu comme le fait la croix ; sortir de lui-même serait un échec. */
	public static class FermeLaFenetre {
		/**
		 * Run by codeDeSortie in a child JVM; only closing the window can end it with 0, since
		 * codeDeSortie fails after 60 seconds, before this exits with 3.
		 */
		public static void main(String[] args) throws Exception {
			FenetreDeJeu fdj = new FenetreDeJeu();
			surEdt(() -> fdj.dispatchEvent(new WindowEvent(fdj, WindowEvent.WINDOW_CLOSING)));
			Thread.sleep(120_000);
			System.exit(3);
		}
	}

	@Test
	void fermerLaFenetreTermineLeProgramme() throws Exception {
		assertEquals(0, codeDeSortie(FermeLaFenetre.class));
	}

	@Test
	void lAncienLanceurDemarreAussi() {
		// The launcher must start the game without throwing.
		assertDoesNotThrow(() -> Launcher.main(new String[0]));
	}

	@Test
	void helpOuvreLAideModaleACinqOngletsEtCloseLaFerme() {
		joueur.bouge(300, 340);
		// Sent without waiting, because the modal box blocks the click handler until it closes.
		joueur.clicModal(300, 340);
		attend(() -> joueur.fdj.aide.isShowing(), 5);
		assertTrue(joueur.fdj.aide.isModal());
		assertEquals(5, trouve(joueur.fdj.aide, JTabbedPane.class, null).getTabCount());
		clique(joueur.fdj.aide, "Close");
		attend(() -> !joueur.fdj.aide.isShowing(), 5);
	}

	@Test
	void aboutOuvreLaBoiteAProposEtCloseLaFerme() {
		joueur.bouge(300, 390);
		joueur.clicModal(300, 390);
		attend(() -> joueur.fdj.about.isShowing(), 5);
		assertTrue(joueur.fdj.about.isModal());
		assertNotNull(trouve(joueur.fdj.about, JLabel.class, joueur.fdj.getTitle()));
		clique(joueur.fdj.about, "Close");
		attend(() -> !joueur.fdj.about.isShowing(), 5);
	}

	@Test
	void lesModesVersusDisentQuIlsNeSontPasFaits() {
		int[] ordonnees = {190, 240};
		String[] titres = {"1P vs COM Mode", "1P vs 2P Mode"};
		for (int i = 0; i < 2; i++) {
			// clic waits for the handler to return, so this box is expected not to block it,
			// unlike Help and About.
			joueur.clic(300, ordonnees[i]);
			JDialog boite = dialogue("This mode hasn't be done yet.");
			assertEquals(titres[i], boite.getTitle());
			clique(boite, "Close");
			assertFalse(boite.isShowing());
		}
		assertEquals("Menu", FenetreDeJeu.getActivePanel());
	}
}

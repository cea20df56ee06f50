package IxviNor;

import static IxviNor.Joueur.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs 3 et 4 : P et S pendant une partie 1P. */
class PauseEtSonsTest {

	static Joueur joueur;

	@BeforeAll
	static void ouvre() {
		joueur = new Joueur(3_600_000);
		joueur.lancePartieSolo();
	}

	@Test
	void pArreteLaPartieEtLaRelance() {
		joueur.touche(KeyEvent.VK_P);
		assertTrue(FenetreDeJeu.isPause());
		// le thread de jeu attend la reprise là où il ne tient aucun verrou, au lieu d'être figé là où il était
		Thread jeu = (Thread) champ(joueur.fdj, "threadJeu");
		attend(() -> jeu.getState() == Thread.State.WAITING, 2);
		pause(100);
		Object couple = champ(joueur.fdj.pSolo, "coupleBoule");
		int y = ((CoupleBoule) couple).getBoule1().getY();
		pause(600);
		assertSame(couple, champ(joueur.fdj.pSolo, "coupleBoule"));
		assertEquals(y, ((CoupleBoule) couple).getBoule1().getY());

		joueur.touche(KeyEvent.VK_P);
		assertFalse(FenetreDeJeu.isPause());
		attend(() -> champ(joueur.fdj.pSolo, "coupleBoule") != couple || ((CoupleBoule) couple).getBoule1().getY() != y, 2);
	}

	@Test
	void sAllumeEtCoupeLesSonsLusSousLeRepertoireDeTravail() {
		assertFalse(joueur.fdj.getSounds());
		joueur.touche(KeyEvent.VK_S);
		assertTrue(joueur.fdj.getSounds());
		assertTrue(new File("./IxviNor/element/sound/tombe.wav").isFile());
		assertTrue(new File("./IxviNor/element/sound/mange.wav").isFile());
		joueur.touche(KeyEvent.VK_S);
		assertFalse(joueur.fdj.getSounds());
	}
}

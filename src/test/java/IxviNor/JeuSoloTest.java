/*
 * Plays 1P games on a window whose demo wait is 3_600_000, so no demo interferes. It checks
 * keyboard control of falling couples, options that change the next game, and the score sent over
 * HTTP. The tests expect the game's request to go through the proxy named by the http.proxyHost
 * and http.proxyPort properties. These are pointed at a local HttpServer or at a closed port, then
 * cleared after each test. Each test has to end on the menu, since the tests share one window in
 * no fixed order.
 */
package IxviNor;

import static IxviNor.Joueur.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

/** Jobs 2, 5 et 6 : des parties 1P jouées jusqu'à la défaite, les options et le score sauvé en ligne. */
class JeuSoloTest {

	static Joueur joueur;

	@BeforeAll
	static void ouvre() {
		joueur = new Joueur(3_600_000);
	}

	@AfterEach
	void retourAuMenu() {
		attend(() -> "Menu".equals(FenetreDeJeu.getActivePanel()), 5);
		// Cleared so later tests don't send through a stopped server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/**
	 * Read at each call, so it returns whichever couple is active at that moment.
	 */
	CoupleBoule couple() {
		return (CoupleBoule) champ(joueur.fdj.pSolo, "coupleBoule");
	}

	@Test
	void lesCouplesTombentObeissentAuClavierEtLaDefaiteProposeDeSauverLeScore() {
		joueur.lancePartieSolo();
		CoupleBoule couple = couple();
		int y = couple.getBoule1().getY();
		// The couple falls on its own: its y grows within two seconds.
		attend(() -> couple.getBoule1().getY() > y, 2);

		int colonne = couple.getBoule1().getColonne();
		joueur.touche(KeyEvent.VK_LEFT);
		// Left and right each shift the couple by one column.
		attend(() -> couple.getBoule1().getColonne() == colonne - 1, 2);
		joueur.touche(KeyEvent.VK_RIGHT);
		attend(() -> couple.getBoule1().getColonne() == colonne, 2);
		joueur.touche(KeyEvent.VK_C);
		// C turns the couple upright with boule2 below boule1; X lays it flat again.
		attend(() -> couple.getBoule1().getX() == couple.getBoule2().getX() && couple.getBoule2().getY() > couple.getBoule1().getY(), 2);
		joueur.touche(KeyEvent.VK_X);
		attend(() -> couple.getBoule1().getY() == couple.getBoule2().getY(), 2);
		joueur.touche(KeyEvent.VK_DOWN);
		// touche runs on the EDT and returns after the handler, so the speed of 4 can be read at
		// once.
		assertEquals(4, champ(joueur.fdj.pSolo, "vitesseDansPartie"));

		// Down is pressed until the loss offers to save the score; No brings the menu back.
		clique(joueur.joueJusquA("Save your score on the Internet ?"), "No");
	}

	@Test
	void lesOptionsChoisiesSontEnRougeEtServentALaPartieSuivante() {
		joueur.bouge(300, 290);
		joueur.clic(300, 290);
		assertEquals("Options", FenetreDeJeu.getActivePanel());
		// One click on each of three option rows; the pointer then moves to a corner before pixels
		// are counted.
		joueur.clic(130, 122);
		joueur.clic(130, 222);
		joueur.clic(305, 322);
		joueur.bouge(10, 10);
		// Red pixels inside each option's rectangle show which choice of each row is marked.
		assertTrue(points(joueur.fdj.options, Color.red, 90, 85, 170, 110) > 0);
		assertEquals(0, points(joueur.fdj.options, Color.red, 250, 85, 360, 110));
		assertTrue(points(joueur.fdj.options, Color.red, 90, 185, 170, 210) > 0);
		assertTrue(points(joueur.fdj.options, Color.red, 290, 285, 315, 310) > 0);
		assertEquals(0, points(joueur.fdj.options, Color.red, 110, 285, 135, 310));
		joueur.clic(300, 380);
		assertEquals("Menu", FenetreDeJeu.getActivePanel());

		// 3 sets gagnants : le tableau part de 3 lignes pleines
		joueur.lancePartieSolo();
		TableauDeBoule tableau = (TableauDeBoule) champ(joueur.fdj.pSolo, "tableau");
		// Level 3 fills rows 0 to 2 of every column and leaves row 3 empty.
		assertEquals(3, tableau.getLevel());
		assertEquals(1, tableau.getVitesse());
		for (int x = 0; x < TableauDeBoule.LARGEUR; x++) {
			assertTrue(tableau.presenceBoule(x, 2));
			assertFalse(tableau.presenceBoule(x, 3));
		}
		clique(joueur.joueJusquA("Sorry, you lose..."), "Back to menu");
		// retour aux options par défaut
		joueur.clic(300, 290);
		joueur.clic(300, 122);
		joueur.clic(300, 222);
		joueur.clic(125, 322);
		joueur.clic(300, 380);
	}

	@Test
	void leScoreEstEnvoyeEtLaReponseDuServeurAffichee() throws Exception {
		// Thread-safe list, since the handler runs on the server's thread while the test reads.
		List<String> recus = new CopyOnWriteArrayList<>();
		// Port 0 takes a free port, read back for the proxy property.
		HttpServer serveur = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		serveur.createContext("/", echange -> {
			String corps = new String(echange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			recus.add(echange.getRequestMethod() + " " + echange.getRequestURI().getPath() + " " + corps);
			// The reply echoes the body after "1. ", so finding that text in a dialog proves the
			// game shows the server's answer.
			byte[] reponse = ("1. " + corps).getBytes(StandardCharsets.UTF_8);
			echange.sendResponseHeaders(200, reponse.length);
			try (OutputStream out = echange.getResponseBody()) {
				out.write(reponse);
			}
		});
		serveur.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(serveur.getAddress().getPort()));
		try {
			joueur.lancePartieSolo();
			JDialog perdu = joueur.joueJusquA("Save your score on the Internet ?");
			// The score is the loss dialog's title minus its fixed prefix.
			String score = perdu.getTitle().replace("Congratulation, you've made ", "");
			clique(perdu, "Yes");
			JDialog nom = dialogue("What's your name ?");
			surEdt(() -> trouve(nom, JFormattedTextField.class, null).setText("Alice"));
			clique(nom, "OK");

			assertEquals(1, recus.size());
			// Exactly one POST, to a path ending in score.php, with the typed name and the title's
			// score as form fields.
			assertTrue(recus.get(0).matches("POST /.*/score\\.php nom=Alice&score=" + score), recus.get(0));
			JDialog hiScores = dialogue("1. nom=Alice&score=" + score);
			assertEquals("Hi-scores", hiScores.getTitle());
			clique(hiScores, "Close");
		} finally {
			// The server stops even when an assertion fails.
			serveur.stop(0);
		}
	}

	@Test
	void sansServeurLaBoiteDitConnexionImpossible() throws Exception {
		int portFerme;
		// Binding and closing a loopback socket gives a port nothing listens on.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			portFerme = s.getLocalPort();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(portFerme));
		// highScore is called directly, with no game; the refused connection has to yield the
		// "Connexion impossible." box.
		surEdt(() -> joueur.fdj.pSolo.highScore("Bob"));
		JDialog hiScores = dialogue("Connexion impossible.");
		assertEquals("Hi-scores", hiScores.getTitle());
		clique(hiScores, "Close");
	}
}

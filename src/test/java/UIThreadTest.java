/*
 * Tests the counter window that UIThread opens, finding the showing frame by title and driving its
 * buttons through the Joueur helpers. The main test starts, suspends, resumes and stops the count,
 * reading its label, then checks which buttons stay enabled. Each exit path is tested by passing a
 * nested main class to codeDeSortie and expecting 0. Those mains fall back to exit code 3 after
 * two minutes, so 0 can only come from the window's own action ending the program.
 */
import static IxviNor.Joueur.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** Job 11 : la fenêtre du compteur. */
class UIThreadTest {

	/**
	 * Returns null when no showing frame has exactly this title.
	 */
	static JFrame fenetre() {
		for (Frame f : Frame.getFrames())
			if (f.isShowing() && f.getTitle().equals("Demo thread et interface graphique")) return (JFrame) f;
		return null;
	}

	/** Clique Quitter dans sa propre fenêtre ; sortir de lui-même serait un échec. */
	public static class CliqueQuitter {
		public static void main(String[] args) throws Exception {
			new UIThread();
			clique(fenetre(), "Quitter");
			Thread.sleep(120_000);
			System.exit(3);
		}
	}

	/** Démarre le comptage puis ferme la fenêtre par sa croix ; rester en vie serait un échec. */
	public static class FermeLaFenetre {
		public static void main(String[] args) throws Exception {
			new UIThread();
			JFrame f = fenetre();
			clique(f, "marrer");
			surEdt(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
			Thread.sleep(120_000);
			System.exit(3);
		}
	}

	@Test
	void fermerLaFenetreTermineLeProgramme() throws Exception {
		assertEquals(0, codeDeSortie(FermeLaFenetre.class));
	}

	@Test
	void demarrerSuspendrePoursuivreArreterPuisQuitter() throws Exception {
		new UIThread();
		JFrame f = fenetre();
		JLabel compte = trouve(f, JLabel.class, null);

		clique(f, "marrer");
		attend(() -> compte.getText().equals("1"), 3);
		clique(f, "Suspendre");
		String tenu = compte.getText();
		// Waiting 1.5 seconds gives a counter that kept running time to move past the held value.
		pause(1500);
		assertEquals(tenu, compte.getText());
		clique(f, "Poursuivre");
		attend(() -> Integer.parseInt(compte.getText()) > Integer.parseInt(tenu), 3);
		clique(f, "Arr");
		attend(() -> compte.getText().startsWith("Termin"), 3);
		for (String bouton : new String[] {"marrer", "Arr", "Suspendre", "Poursuivre"})
			assertFalse(trouve(f, JButton.class, bouton).isEnabled(), bouton);
		assertTrue(trouve(f, JButton.class, "Quitter").isEnabled());

		assertEquals(0, codeDeSortie(CliqueQuitter.class));
	}
}

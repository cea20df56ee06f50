package IxviNor;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/** Joue comme un joueur : remet à la fenêtre de jeu les évènements souris et clavier, et lit ce qu'elle montre. */
public class Joueur {

	final FenetreDeJeu fdj;

	public Joueur(long attenteAvantDemo) {
		// MouseEvent s'initialise avant toute fenêtre : initialisée sur l'EDT pendant que le thread X
		// traite une entrée de la souris, sa classe et le verrou AWT s'attendraient l'un l'autre.
		try {
			Class.forName(MouseEvent.class.getName());
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		FenetreDeJeu.DUREE_MAX_ATTENTE_AVANT_DEMO = attenteAvantDemo;
		fdj = new FenetreDeJeu();
	}

	void clic(int x, int y) {
		surEdt(() -> fdj.mouseClicked(new MouseEvent(fdj, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	/** Un clic qui ouvre une boîte modale : il ne rend la main qu'à sa fermeture, il part donc sans l'attendre. */
	void clicModal(int x, int y) {
		SwingUtilities.invokeLater(() -> fdj.mouseClicked(new MouseEvent(fdj, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false)));
	}

	void bouge(int x, int y) {
		surEdt(() -> fdj.mouseMoved(new MouseEvent(fdj, MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, x, y, 0, false)));
	}

	void touche(int code) {
		surEdt(() -> fdj.keyPressed(new KeyEvent(fdj, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Lance une partie 1P depuis le menu et attend la fin du compte à rebours. */
	void lancePartieSolo() {
		bouge(300, 140);
		clic(300, 140);
		attend(() -> "PlayerSolo".equals(FenetreDeJeu.getActivePanel()), 5);
		attend(() -> champ(fdj.pSolo, "coupleBoule") != null, 10);
	}

	/** Fait tomber les couples au plus vite jusqu'à ce que la boîte qui montre ce texte s'ouvre. */
	JDialog joueJusquA(String texte) {
		long fin = System.currentTimeMillis() + 180_000;
		while (dialogue(texte) == null) {
			if (System.currentTimeMillis() > fin) fail("pas de boîte « " + texte + " »");
			touche(KeyEvent.VK_DOWN);
			pause(40);
		}
		return dialogue(texte);
	}

	public static void surEdt(Runnable r) {
		try {
			SwingUtilities.invokeAndWait(r);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static void attend(BooleanSupplier condition, int secondes) {
		long fin = System.currentTimeMillis() + secondes * 1000L;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > fin) fail("attente de plus de " + secondes + " s");
			pause(20);
		}
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** La boîte de dialogue affichée qui contient ce texte, ou null. */
	public static JDialog dialogue(String texte) {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && trouve(w, JLabel.class, texte) != null) return (JDialog) w;
		return null;
	}

	public static void clique(Container boite, String texteBouton) {
		AbstractButton bouton = trouve(boite, AbstractButton.class, texteBouton);
		surEdt(bouton::doClick);
	}

	/** Premier composant de ce type dont le texte contient celui cherché (tout composant si texte est null). */
	public static <T extends Component> T trouve(Container c, Class<T> type, String texte) {
		for (Component enfant : c.getComponents()) {
			if (type.isInstance(enfant)) {
				String t = enfant instanceof JLabel ? ((JLabel) enfant).getText() : enfant instanceof AbstractButton ? ((AbstractButton) enfant).getText() : "";
				if (texte == null || (t != null && t.contains(texte))) return type.cast(enfant);
			}
			if (enfant instanceof Container) {
				T trouve = trouve((Container) enfant, type, texte);
				if (trouve != null) return trouve;
			}
		}
		return null;
	}

	/** Lance ce programme dans une autre JVM et rend son code de sortie, s'il finit seul dans la minute. */
	public static int codeDeSortie(Class<?> programme) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), programme.getName())
				.redirectOutput(ProcessBuilder.Redirect.DISCARD).redirectError(ProcessBuilder.Redirect.DISCARD).start();
		if (!p.waitFor(60, TimeUnit.SECONDS)) {
			p.destroyForcibly();
			fail(programme.getName() + " ne s'est pas terminé");
		}
		return p.exitValue();
	}

	/** Nombre de points de cette couleur que le panneau dessine dans ce rectangle. */
	public static int points(JComponent panneau, Color couleur, int x1, int y1, int x2, int y2) {
		BufferedImage image = new BufferedImage(600, 420, BufferedImage.TYPE_INT_RGB);
		surEdt(() -> panneau.paint(image.getGraphics()));
		int n = 0;
		for (int x = x1; x < x2; x++)
			for (int y = y1; y < y2; y++)
				if (image.getRGB(x, y) == couleur.getRGB()) n++;
		return n;
	}

	/** Lit un attribut privé, pour constater l'état du jeu. */
	public static Object champ(Object objet, String nom) {
		try {
			for (Class<?> c = objet.getClass(); c != null; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (f.getName().equals(nom)) {
						f.setAccessible(true);
						return f.get(objet);
					}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
		throw new IllegalArgumentException(nom);
	}
}

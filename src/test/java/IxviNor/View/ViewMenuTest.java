/*
 * Builds a menu view over a MenuController and checks that close hides its content panel and
 * display shows it again.
 */
package IxviNor.View;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import IxviNor.Joueur;
import IxviNor.Controller.MenuController;

/** Job 12 : la vue du menu montre et cache son panneau. */
class ViewMenuTest {

	@Test
	void displayMontreLePanneauEtCloseLeCache() {
		ViewMenu vue = new ViewMenu(new MenuController());
		vue.buildPanel();
		JPanel panneau = (JPanel) Joueur.champ(vue, "contentPane");
		// Closing first means the final assertion shows that display turned the panel back on.
		vue.close();
		assertFalse(panneau.isVisible());
		vue.display();
		assertTrue(panneau.isVisible());
	}
}

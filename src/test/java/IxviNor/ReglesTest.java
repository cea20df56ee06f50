package IxviNor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Les règles sur lesquelles reposent les parties : tableau, couple, boule et durée affichée. */
class ReglesTest {

	static Joueur joueur;

	@BeforeAll
	static void ouvre() {
		// le tableau lit le niveau (4 par défaut) et la vitesse dans la fenêtre de jeu
		joueur = new Joueur(3_600_000);
	}

	/** Pose une boule de ce type dans la case, comme l'y fixerait sa chute. */
	static Boule pose(TableauDeBoule t, int colonne, int ligne, String type) {
		Boule b = new Boule(t.getABS0() + Partie.IMAGEDIM * colonne + Partie.IMAGEDIM / 2,
				t.getORD0() + Partie.IMAGEDIM * (TableauDeBoule.HAUTEUR - ligne) + Partie.IMAGEDIM / 2, t, type);
		assertEquals(0, b.fixe(false));
		return b;
	}

	/** Pose une ligne de boules à partir de la colonne 0. */
	static TableauDeBoule ligne(String... types) {
		TableauDeBoule t = new TableauDeBoule(200, 6);
		for (int x = 0; x < types.length; x++) pose(t, x, 0, types[x]);
		return t;
	}

	/** Le mangeage de PlayerSolo.play : rend le nombre d'aliments mangés, le tableau purgé. */
	static int mange(TableauDeBoule t) {
		int aliments = t.mangeBoules();
		while (t.comporteDesAliments()) t.mangeUnAliment(false);
		t.purgeAlimentsManges();
		return aliments;
	}

	@Nested
	class Tableau {

		@Test
		void lesExemplesDeScoreDeLAide() {
			TableauDeBoule t = ligne();
			assertEquals(3, t.calculeScore(2, 1));
			assertEquals(15, t.calculeScore(5, 1));
			assertEquals(7, t.calculeScore(3, 2));

			// un chien mange 2 os : 2 + 1
			t = ligne("A", "0", "0");
			assertEquals(2, mange(t));
			assertEquals(3, t.getScoreSurMangeage());
			assertTrue(t.isVide());

			// un singe mange 5 bananes : 5 + 4 + 3 + 2 + 1
			t = ligne("B", "1", "1", "1", "1", "1");
			assertEquals(5, mange(t));
			assertEquals(15, t.getScoreSurMangeage());
			assertTrue(t.isVide());

			// deux lapins mangent 3 carottes : 6 + 1
			t = ligne("D", "3", "3", "3", "D");
			assertEquals(3, mange(t));
			assertEquals(7, t.getScoreSurMangeage());
			assertTrue(t.isVide());
		}

		@Test
		void unAnimalNeMangeQueLaSuiteDeSonAliment() {
			// os en L touchant le chien, une banane au bout, des os hors de portée
			TableauDeBoule t = ligne("A", "0", "1", "0", "0");
			pose(t, 1, 1, "0");
			pose(t, 2, 1, "0");
			assertEquals(3, mange(t));
			assertEquals(6, t.getScoreSurMangeage());
			assertFalse(t.presenceBoule(0, 0));
			assertFalse(t.presenceBoule(1, 1));
			assertFalse(t.presenceBoule(2, 1));
			assertEquals("1", t.getBoule(2, 0).getType());
			assertEquals("0", t.getBoule(3, 0).getType());

			// sans animal de son type, rien n'est mangé
			t = ligne("A", "1", "1", "2");
			assertEquals(0, mange(t));
			assertEquals(0, t.getScoreSurMangeage());
			assertEquals(4, compte(t));
		}

		int compte(TableauDeBoule t) {
			int n = 0;
			for (int x = 0; x < TableauDeBoule.LARGEUR; x++)
				for (int y = 0; y < TableauDeBoule.HAUTEUR; y++)
					if (t.presenceBoule(x, y)) n++;
			return n;
		}

		@Test
		void initRemplitSansMettreUnAnimalContreSonAliment() {
			TableauDeBoule t = new TableauDeBoule(200, 6);
			t.init(1);
			assertTrue(t.isVide());
			t.init(2);
			assertEquals(3 * TableauDeBoule.LARGEUR, compte(t));
			for (int essai = 0; essai < 30; essai++) {
				t.init(TableauDeBoule.HAUTEUR - 1);
				assertEquals(TableauDeBoule.LARGEUR * TableauDeBoule.HAUTEUR, compte(t));
				for (int x = 0; x < TableauDeBoule.LARGEUR; x++)
					for (int y = 0; y < TableauDeBoule.HAUTEUR; y++)
						assertFalse(t.isOppositeTypeOfBouleInVector(t.getBoule(x, y), t.getBoulesAdjacentesStrictes(x, y)), x + "," + y);
				assertEquals(0, t.mangeBoules());
			}
		}

		@Test
		void leSpecialRetireToutesLesBoulesDuTypeSurLequelIlTombe() {
			TableauDeBoule t = ligne("0", "2", "0", "1", "2", "1");
			CoupleBoule special = new CoupleBoule(t, t.getLevel(), "Special", "Special");
			while (special.peutDescendre(4)) special.descend(4);
			assertEquals(0, special.fixe(false));
			assertSame(special.getBoule1(), t.getBoule(2, 1));
			assertSame(special.getBoule2(), t.getBoule(3, 1));

			// sous les deux boules spéciales : un os et une banane, soit 2 os et 2 bananes sur le tableau
			assertEquals(4, t.calculeBoulesASupprimer(special.getBoule1(), special.getBoule2()));
			t.vireBoulesSpecial();
			assertEquals(2, compte(t));
			assertEquals("2", t.getBoule(1, 0).getType());
			assertEquals("2", t.getBoule(4, 0).getType());
		}

		@Test
		void lesBoulesDansLeVideTombentSurCeQuiLesPorte() {
			TableauDeBoule t = ligne("0", "1");
			Boule haute = pose(t, 0, 4, "2");
			Boule surLeTrou = pose(t, 1, 3, "3");
			pose(t, 2, 2, "0");
			t.calculeLesBoulesDansLeVide();
			assertEquals(3, t.getNombreDeBoulesDansLeVide());
			while (t.comporteDesBoulesDansLeVide()) t.descendLesBoulesDansLeVide(false);
			assertSame(haute, t.getBoule(0, 1));
			assertSame(surLeTrou, t.getBoule(1, 1));
			assertTrue(t.presenceBoule(2, 0));
			assertEquals(5, compte(t));
			assertEquals(Partie.IMAGEDIM * (TableauDeBoule.HAUTEUR - 1) + Partie.IMAGEDIM / 2, haute.getY());
		}
	}

	@Nested
	class Couple {

		TableauDeBoule t = new TableauDeBoule(200, 6);
		CoupleBoule c = new CoupleBoule(t, t.getLevel());

		/** Descend le couple à la ligne 9 (il part de la ligne 11). */
		void descendALaLigne9() {
			c.descend(2 * Partie.IMAGEDIM);
			assertEquals(9, c.getBoule1().getLigne());
		}

		@Test
		void leCoupleVaJusquAuxMursEtPasAuDela() {
			assertEquals(2, c.getBoule1().getColonne());
			assertFalse(c.peutTranslater(0));
			while (c.peutTranslater(-1)) c.translate(-1);
			assertEquals(0, c.getBoule1().getColonne());
			while (c.peutTranslater(1)) c.translate(1);
			assertEquals(TableauDeBoule.LARGEUR - 1, c.getBoule2().getColonne());
		}

		@Test
		void lesBoulesArretentLeCouple() {
			descendALaLigne9();
			pose(t, 1, 9, "0");
			assertFalse(c.peutTranslater(-1));
			assertTrue(c.peutTranslater(1));
			pose(t, 3, 8, "0");
			assertFalse(c.peutDescendre(1));
			// la boule 2 tournerait sous la boule 1 : la case est libre, puis prise
			assertTrue(c.peutTourner(1));
			pose(t, 2, 8, "0");
			assertFalse(c.peutTourner(1));
		}

		@Test
		void leCoupleTourneDansLesDeuxSens() {
			descendALaLigne9();
			c.tourne(1);
			assertEquals(c.getBoule1().getX(), c.getBoule2().getX());
			assertEquals(8, c.getBoule2().getLigne());
			c.tourne(1);
			assertEquals(9, c.getBoule2().getLigne());
			assertEquals(1, c.getBoule2().getColonne());
			c.tourne(-1);
			c.tourne(-1);
			assertEquals(9, c.getBoule2().getLigne());
			assertEquals(3, c.getBoule2().getColonne());
		}

		@Test
		void contreUnMurLeCoupleSeDecaleEtEntreDeuxBoulesIlSInverse() {
			descendALaLigne9();
			c.tourne(1);
			while (c.peutTranslater(-1)) c.translate(-1);
			// boule 1 en haut, en colonne 0 : la boule 2 ne peut aller à gauche, le couple se couche à droite
			c.tourne(1);
			assertEquals(0, c.getBoule1().getColonne());
			assertEquals(1, c.getBoule2().getColonne());
			assertEquals(8, c.getBoule1().getLigne());
			assertEquals(8, c.getBoule2().getLigne());

			c = new CoupleBoule(t, t.getLevel());
			descendALaLigne9();
			c.tourne(1);
			for (int y = 8; y <= 9; y++) {
				pose(t, 1, y, "0");
				pose(t, 3, y, "0");
			}
			// boule 1 en haut, bloquée des deux côtés : les deux boules échangent leur place
			c.tourne(1);
			assertEquals(8, c.getBoule1().getLigne());
			assertEquals(9, c.getBoule2().getLigne());
			assertEquals(2, c.getBoule2().getColonne());
		}
	}

	@Test
	void lesTypesDeBoule() {
		TableauDeBoule t = new TableauDeBoule(200, 6);
		Boule bambou = new Boule(0, 0, t, "2");
		Boule panda = new Boule(0, 0, t, "C");
		assertTrue(bambou.isAliment() && !bambou.isAnimal());
		assertTrue(panda.isAnimal() && !panda.isAliment());
		assertEquals(2, bambou.getType(0));
		assertEquals(2, panda.getType(0));
		assertEquals('C', bambou.getTypeEstMangePar());
		for (String type : new String[] {"Special", "Mange"}) {
			Boule b = new Boule(0, 0, t, type);
			assertEquals(-1, b.getType(0));
			assertFalse(b.isAliment() || b.isAnimal());
		}
		boolean aliment = false, animal = false;
		for (int i = 0; i < 200; i++) {
			Boule b = new Boule(0, 0, t, 4);
			assertTrue(b.getType().matches("[0-3]|[A-D]"), b.getType());
			aliment |= b.isAliment();
			animal |= b.isAnimal();
		}
		assertTrue(aliment && animal);
	}

	@Test
	void laDureeDeLaPartieSAfficheEnHeuresMinutesSecondesMillisecondes() {
		PlayerSolo p = joueur.fdj.pSolo;
		assertEquals("005ms", p.calculeAfficheDuree(new Date(0), new Date(5)));
		assertEquals("01s 234ms", p.calculeAfficheDuree(new Date(0), new Date(1234)));
		assertEquals("01min 01s 001ms", p.calculeAfficheDuree(new Date(0), new Date(61001)));
		assertEquals("1H 02min 03s 004ms", p.calculeAfficheDuree(new Date(0), new Date(3723004)));
	}
}

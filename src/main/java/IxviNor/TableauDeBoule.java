package IxviNor;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics;
import java.io.File;
import java.net.URL;
import java.util.Vector;

/** 
 * Un Tableau des boules regroupe la logique de jeu du joueur courant, à savoir, le tableau de boules et leurs positions. Stocke 
 * les boules dans leur matrice.
 */
public class TableauDeBoule {
	
	/** La largeur de la matrice */
	public static final int LARGEUR = 6;
	/** La hauteur de la matrice */
	public static final int HAUTEUR = 11;
	
	/** L'abscice de l'origine du Tableau de Boule. */
	public int ABS0;
	
	/** L'ordonnée de l'origine du Tableau de Boule. */
	public int ORD0;
	
	private Partie partie;
	
	/** LaMatrice qui stocke les boules (aliments ou animal). Les dimensions sont normalisées à l'initialisation, et jamais reconstruite. */
	private Boule[][] tableauBoules = new Boule[LARGEUR][HAUTEUR];
	
	/** L'ensemble des boules lorsque le tableau décide d'effectuer une chute normale. */
	private Vector boulesDansLeVide;
	
	/** Vecteur 2D de l'état des boules mangées, compris dans le Tableau de Boule. 	*/
	private Vector kiMangeKoi;
	
	/**
	 * Index p holds the animal of list p in kiMangeKoi. Both vectors are filled in the same order
	 * and shrink together in mangeUnAliment.
	 */
	private Vector animauxKiMangent;
	
	/** Les boules qui sont à supprimer lors du mode Special. */
	private Vector boulesAVirer;
	
	/** Nombre de point passé lors de la transaction. Ce chiffre est accumulé lors du mouvement et sera répercuté en score après le mouvement. */
	private int scoreSurMangeage;
	
	/** Utilisé en mode spécial, lorsque le tabelau des Boules entame une cascade et clignotera... */
	private int clignotementBoules;
	
	/** Nombre de couple d'Aliments/Animaux utilisés. */
	private int level;
	
	/** Vitesse du jeu. */
	private int vitesse;

	/** Compte le nombre de sets. */
	private int nbSet;
	
	/**
	 * Constructeur du Tableau de Boule
	 * @param abs L'abscisse
	 * @param ord L'ordonnée
	 */
	public TableauDeBoule(int abs, int ord) {
		boulesDansLeVide = new Vector();
		kiMangeKoi = new Vector();
		animauxKiMangent = new Vector();
		boulesAVirer = new Vector();
		// Partie.fdj must already be set before a board is built, because the level and the speed
		// are read from it here.
		level = Partie.fdj.getNbCoupleAlimentsAnimaux();
		vitesse = Partie.fdj.getVitesseDuJeu();
		nbSet = 0;
		ABS0 = abs;
		ORD0 = ord;
		clignotementBoules = 0;
	}
	
	/**
	 * 
	 * @return la variable ABS0
	 */
	public int getABS0() {
		return ABS0;
	}

	/**
	 * 
	 * @return la variable ORD0
	 */
	public int getORD0() {
		return ORD0;
	}

	/**
	 * Initialiser le tableau.
	 * @param hauteurInitiale la hauteur de remplissage initiale
	 */
	public void init(int hauteurInitiale)
	{
		// Initialisation du tableau à "vide"
		for (int x = 0; x<LARGEUR; x++)
			for (int y = 0; y < HAUTEUR; y++)
				tableauBoules[x][y] = null;
		
		// Purge le tableau de boules
		for (int x = 0; x<LARGEUR; x++)
			for (int y = 0; y < hauteurInitiale; y++)
				tableauBoules[x][y] = null;
		
		
		
		// Rempli à la verticalité prévue d'avance
		if(hauteurInitiale != 1)
			for (int x = 0; x<LARGEUR; x++)
				for (int y = 0; y < hauteurInitiale+1; y++)
				{
					// CALCULE DES COORDONNES ACTUELLES
					int absolumentX = 0;
					// A height of 1 leaves the board empty. Any other height fills rows 0 through
					// hauteurInitiale inclusive, so it must not exceed HAUTEUR-1 (10).
					int absolumentY = 0;
					// This is the pixel centre of the cell, with row 0 at the bottom. For example,
					// x=2 and y=0 give (32*2+16, 32*11+16) = (80, 368).
					absolumentX = Partie.IMAGEDIM*x+Partie.IMAGEDIM/2;
					absolumentY = Partie.IMAGEDIM*(HAUTEUR-y)+Partie.IMAGEDIM/2;
					
					boolean bouleMangeVoisin = false;
					// On obtient toutes les boules adjacentes strictement à la boule en cours de génération si présentes
					Vector<Boule> listeBoulesAdjacentes = getBoulesAdjacentesStrictes(x, y);
					// Cells are filled column by column from the bottom, and the board was just
					// emptied, so only the left and lower neighbours exist yet. The ball is drawn
					// again until none of them eats it or is eaten by it.
					Boule b = null;
					do {					
						// On requiert une boule générée
						b = new Boule(absolumentX, absolumentY, this, level);
						
						System.out.print("Boule : " + b.getType() + " | ");
						for(int p = 0; p < listeBoulesAdjacentes.size() ; p++) System.out.print(listeBoulesAdjacentes.get(p).getType() + " ");
						System.out.println();
						
						
						// Si la boule générée mange une voisine ou est mangée par elle, on repart
						if (isOppositeTypeOfBouleInVector(b, listeBoulesAdjacentes)) 
						{
							bouleMangeVoisin = true;
						}
						// Sinon, on accepte cette boule
						else 
							bouleMangeVoisin = false;
					} while (bouleMangeVoisin);
					
					// On ajoute cette bouleMangeVoisin au plateau
					tableauBoules[x][y] = b;
				}
	}
	
	/**
	 * 
	 * @return la variable level
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * 
	 * @return la variable vitesse
	 */
	public int getVitesse() {
		return vitesse;
	}

	/**
	 * Affiche le tableau du joueur en courant sur le contexte graphique g en paramètre.
	 * 
	 * @param g le contexte graphique à dessiner.
	 */
	public void affiche(Graphics g) {
		// Balls queued for special removal are skipped on odd values of clignotementBoules, which
		// makes them blink.
		Boule temp;
		for (int x = 0 ; x <LARGEUR ; x++)
			for (int y = 0 ; y <HAUTEUR ; y++) 
				if ((temp = getBoule(x,y))!=null) 
					if (!boulesAVirer.contains(temp) || clignotementBoules%2 != 1)
						getBoule(x,y).affiche(g);
		// Falling balls were taken out of the matrix, so they are drawn from their own list.
		for(int i = 0; i < getNombreDeBoulesDansLeVide(); i++)
		{
			Boule maBoule = getBouleDansLeVide(i);
			maBoule.affiche(g);
		}	
	}
	
	/**
	 * 
	 * @return the number of the boules actually in air on the board.
	 */
	public int getNombreDeBoulesDansLeVide() {return boulesDansLeVide.size();}
	
	/**
	 * 
	 * @param place the place in list
	 * @return the 'place' element of the boulesDansLeVide
	 */
	public Boule getBouleDansLeVide(int place) {return (Boule)boulesDansLeVide.elementAt(place);}
	
	/** 
	 * Retourne la couleur de la boule à l'absisse et l'ordonnée spécifiés (correspond au tableau)
	 * @param absolumentX Abscisse valide (réalisé par une boucle de la fonction affiche).
	 * @param absolumentY Ordonnée valide (réalisé par une boucle de la fonction affiche).
	 * @return Le type de la boule en cours.
	 */
	public int getCouleur(int absolumentX, int absolumentY) {return tableauBoules[absolumentX][absolumentY].getType(level);}
	
	/** 
	 * Retourne la boule à l'absisse et l'ordonnée spécifiés (correspond au tableau)
	 * @param absolumentX Abscisse valide (réalisé par une boucle de la fonction affiche).
	 * @param absolumentY Ordonnée valide (réalisé par une boucle de la fonction affiche).
	 * @return la boule correspond à la case sinon null
	 */
	public Boule getBoule(int absolumentX, int absolumentY) {
		// Coordinates outside the board give null instead of an array exception.
		if (!presenceBoule(absolumentX, absolumentY)) return null;
		else return tableauBoules[absolumentX][absolumentY];
	}
	
	/**
	 * 
	 * @param absolumentX the abscissa position in the grid
	 * @param absolumentY the ordinance position in the grid
	 * @param boule the ball to be applied
	 * @return 0 if the ball is successfully set else return -1
	 */
	public int setCase(int absolumentX, int absolumentY, Boule boule)
	{
		// Only row HAUTEUR is rejected. Any other out-of-range index throws
		// ArrayIndexOutOfBoundsException.
		if (absolumentY == HAUTEUR) return -1;
		else 
		{
			// The pixel position comes from the ball's own column and row, not from the arguments,
			// so it matches the stored cell only when the two agree.
			boule.setPosition(Partie.IMAGEDIM*boule.getColonne()+Partie.IMAGEDIM/2, Partie.IMAGEDIM*(HAUTEUR-boule.getLigne())+Partie.IMAGEDIM/2);
			tableauBoules[absolumentX][absolumentY] = boule;
			return 0;
		}
	}
	
	/**
	 * Renvoie la colonne de x.
	 * 
	 * @param x l'abscisse
	 * @return la colonne de x.
	 */
	public int getColonne(int x) {return (x-getABS0())/Partie.IMAGEDIM;}
	
	/**
	 * Renvoie la ligne de y.
	 * 
	 * @param y l'ordonnée
	 * @return la ligne y
	 */
	public int getLigne(int y) {return (HAUTEUR-(y-getORD0())/Partie.IMAGEDIM);}
	
	/**
	 * Détermine si une boule existe à la colonne et la ligne en entrée. Hors du tableau, renvoie false.
	 * 
	 * @param colonne la colonne en partie du tableau (symbolique).
	 * @param ligne la ligne en partie du tableau (symbolique).
	 * @return TRUE si une boule existe à la colonne et la ligne en entrée
	 */
	public boolean presenceBoule(int colonne, int ligne) {
		if (ligne>HAUTEUR-1  || ligne < 0 || colonne > LARGEUR-1 || colonne < 0) return false;
		else return (tableauBoules[colonne][ligne]!=null);
	}
	
	/**
	 * Un processus recherchant les bolues en état de chute et les placants dans le flux boulesDansLeVide
	 */
	public void calculeLesBoulesDansLeVide() {
		// In each column, the first empty cell seen from the bottom marks every ball above it as
		// falling. For example, balls at rows 0, 1, 3 and 4 move rows 3 and 4 into the falling
		// list and clear those cells.
		boulesDansLeVide.removeAllElements();
		for (int x = 0; x<LARGEUR; x++)
		{
			boolean enLAir = false;			
			for (int y = 0; y<HAUTEUR ; y++) 
			{
				if (enLAir)
				{
					if (presenceBoule(x, y))
					{
						boulesDansLeVide.addElement(tableauBoules[x][y]);
						tableauBoules[x][y] = null;
					}
				}
				else 
					if (!presenceBoule(x, y)) enLAir = true;
			}
		}
	}
	
	/**
	 * Effectue la descente des boules dans le vide.
	 * 
	 * @param b transmis à la boule lorsqu'elle se fixe
	 */
	public void descendLesBoulesDansLeVide(boolean b) {
	    
	    Boule maBoule;
		// z advances only while a ball keeps falling, because removeElementAt shifts the next ball
		// into slot z.
		for (int z = 0; z<boulesDansLeVide.size() ;) 
		{
			maBoule = (Boule)boulesDansLeVide.elementAt(z);
			// The board origin is added for the peutDescendre test and removed again before the
			// move. A ball that stops reaches fixe with the offset still added.
			maBoule.setPosition(maBoule.getX()+ABS0,maBoule.getY()+ORD0);		
			if (maBoule.peutDescendre(4)) 
			{
				maBoule.setPosition(maBoule.getX()-ABS0,maBoule.getY()-ORD0);
				maBoule.descend(4);
				z++;
			} else 
			{
				maBoule.fixe(b);
				boulesDansLeVide.removeElementAt(z);
			}
		}
	}
	
	/**
	 * 
	 * @return true si la liste des boules dans le vide n'est pas vide
	 */
	public boolean comporteDesBoulesDansLeVide()  {return boulesDansLeVide.size() != 0;}
	
	/**
	 * 
	 * @return true si la liste des aliments à manger n'est pas vide
	 */
	public boolean comporteDesAliments() {return kiMangeKoi.size() != 0 ;}
	
	/**
	 * Méthode à appliquer lors de l'action suivant de Mange.
	 * @param b Si le son est lu ou non.
	 */
	public void mangeUnAliment(boolean b) 
	{
		// Each call advances every list by one step. Either the food at index 1 is eaten and the
		// animal moves onto it, or, when only the animal is left, the animal is marked eaten and
		// the list is dropped.
		for (int p = 0 ; p < kiMangeKoi.size() ; p ++) 
		{
			Vector listeTemp = (Vector)kiMangeKoi.elementAt(p);
			if (listeTemp.size()>1) 
			{
				// Pour rappel, l'animal est à l'indice 0
				for (int x = 0 ; x < LARGEUR ; x++) 
					for (int y = 0 ; y < HAUTEUR ; y++) 
						if (presenceBoule(x,y)) 
						{
							Boule temp = getBoule(x, y);
							if (temp.equals(listeTemp.elementAt(1))) 
							{ 
								temp.setType("Mange");
								// The sound plays on its own thread so the game does not wait for
								// it. Its path is relative to the working directory, and any
								// failure is silently ignored.
								if (b) {
									try 
									{
										(new Thread() 
										{
											@Override
											public void run() 
											{
												String cheminSon = ".//IxviNor//element//sound//mange.wav";
												File f;
												try {
													f = new File(cheminSon);
													URL url = f.toURL();
													AudioClip son1 = Applet.newAudioClip(url);
													son1.play();
												} catch (Exception e) {}												
											}
										}).start();
									} catch (Exception e) {}
								}
							}
						}
				// L'animal prend la position de l'aliment qu'il mange
				((Boule)listeTemp.elementAt(0)).setPosition(((Boule)listeTemp.elementAt(1)).getX(), ((Boule)listeTemp.elementAt(1)).getY());
				// Removing the food after the move makes index 1 the next food on the following
				// call.
				listeTemp.removeElementAt(1); // supprimer l'element se trouvant ala place 1
			}
			else 
			{
				// Plus d'aliment : l'animal est lui aussi marqué comme mangé
				for (int x = 0 ; x < LARGEUR ; x++) 
					for (int y = 0 ; y < HAUTEUR ; y++ ) 
						if (presenceBoule(x, y)) 
						{
							Boule temp = getBoule(x,y);
							if (temp.equals(animauxKiMangent.elementAt(p))) 
							{
								temp.setType("Mange");
								((Boule)animauxKiMangent.elementAt(p)).setType("Mange");
							}
						}
			listeTemp.removeElementAt(0);
			kiMangeKoi.removeElementAt(p);
			animauxKiMangent.removeElementAt(p);
			// La liste suivante glisse à la place p : elle y fait aussi son pas
			p--;
			}
		}
	}

	/**
	 * Affecte le score en cours est retourne le nombre d'aliments mangés en mangeage.
	 * @return le nombre d'aliments mangés en mangeage.
	 */
	public int mangeBoules() 
	{
		//Pour tous les tableaux comportant des boules.
		Vector deja_passe = new Vector();
		Vector vectAliments = new Vector();
		int cpt = 0; // Compteur du nombre de bouboule mangée en une série.
		int nombreAliments = 0;
		int nombreAnimaux = 0;
		kiMangeKoi.clear();
		// The score is rebuilt from zero on every call and then accumulated group by group.
		scoreSurMangeage = 0;
		for (int x = 0; x < LARGEUR ; x++) for (int y = 0; y < HAUTEUR ; y++) 
		{
			// deja_passe holds every ball already returned by getAdjacentes, so a group reached
			// from several of its animals is only counted once.
			if (presenceBoule(x,y) &&  !deja_passe.contains(tableauBoules[x][y])) 
			{
				nombreAliments = 0; nombreAnimaux = 0;
				if (tableauBoules[x][y].isAnimal()) // Vérifie si x,y est un animal.
				{
					vectAliments.clear(); // Nettoie le vecteur de ses anciennes données
					vectAliments = tableauBoules[x][y].getAdjacentes(vectAliments); // Récupère les boules adjacentes
					deja_passe.addAll(vectAliments); // Ajoute toutes les boules ayant été traitées dans deja_passé
					for (int z = vectAliments.size()-1 ; z >= 0 ; z--) // Compter le nombre d'aliments et d'animaux dans la liste de boules adjacentes de x,y
					{
						if (((Boule)vectAliments.elementAt(z)).isAliment()) 
							nombreAliments++; 
						else 
							nombreAnimaux++; // Met à jour nombreAnimaux et nombreAliments
					} 
					// S'il y a plus d'un animal et au moins un aliment, on répartit les aliments entre les animaux.
					if (nombreAnimaux > 1 && nombreAliments > 0) 
					{
						// Walking backwards, the first animal starts a list, the foods that follow
						// join it, and the next animal closes it. That closing animal stays in
						// vectAliments to start the following list.
						for (int u = 0 ; u < nombreAnimaux-1 ; u++)
						{
							Vector listeTemp = new Vector(); // Assurer d'une nouvelle case mémoire du vecteur
							Boolean peutCompleter = false; //Tant qu'il n'y a pas d'Animal, le vecteur ne sera rempli.
							Boolean changeListe = false;
							for (int v = vectAliments.size()-1 ; v >= 0 ; v--) 
							{
								if (!changeListe) 
								{
									if (((Boule)vectAliments.elementAt(v)).isAliment() && peutCompleter) 
									{
										listeTemp.addElement(vectAliments.elementAt(v));
										// L'aliment n'est retiré que si la liste ne compte pas exactement 2 boules
										if (vectAliments.size()!=2) vectAliments.removeElementAt(v);
									} 
									else if (((Boule)vectAliments.elementAt(v)).isAnimal() && peutCompleter) 
									{
										kiMangeKoi.addElement(listeTemp);
										changeListe = true;
									} 
									else if (((Boule)vectAliments.elementAt(v)).isAnimal() && !peutCompleter) 
									{
										listeTemp.addElement(vectAliments.elementAt(v));
										vectAliments.removeElementAt(v);
										peutCompleter = true;
									}
								}
							}
						}
					}
						
					if (nombreAliments > 0)
					{
						// Whatever is left in vectAliments after the split becomes the last list.
						int emplacement = kiMangeKoi.size();
						kiMangeKoi.add(emplacement, new Vector()); 
						for (int y2 = 0 ; y2 < vectAliments.size(); y2++) { // Vecteur à une dimension, associant les boules.
							((Vector)kiMangeKoi.elementAt(emplacement)).addElement(vectAliments.elementAt(y2));
						} 
						// Une liste ne contenant que son animal reçoit un aliment des autres listes
						for (int s = 0 ; s < kiMangeKoi.size() ; s++)
							while (((Vector)kiMangeKoi.elementAt(s)).size() == 1) 
							{
								for (int z = 1 ; z + s < kiMangeKoi.size() ; z++) 
								{
									if (s != kiMangeKoi.size() -1  && ((Vector)kiMangeKoi.elementAt(s+z)).size() > 1) 
									{
										((Vector)kiMangeKoi.elementAt(s)).addElement(((Vector)kiMangeKoi.elementAt(s+z)).elementAt(1));
										if (((Vector)kiMangeKoi.elementAt(s+z)).size()>2) ((Vector)kiMangeKoi.elementAt(s+z)).removeElementAt(1);
									}
								}
								for (int z=1 ; s-z >= 0 ; z++) 
								{
									if (s != 0 && ((Vector)kiMangeKoi.elementAt(s-z)).size()> 1) 
									{
										((Vector)kiMangeKoi.elementAt(s)).addElement(((Vector)kiMangeKoi.elementAt(s-z)).elementAt(1));
										if (((Vector)kiMangeKoi.elementAt(s-z)).size()>2) ((Vector)kiMangeKoi.elementAt(s-z)).removeElementAt(1);
									}
								}
							}
					}
					//On ajoute au compteur le nombre d'aliments qu'on a mangé.
					cpt += nombreAliments;
					// On ajoute la valeur du score calculée au score actuel 
					scoreSurMangeage += calculeScore(nombreAliments, nombreAnimaux);
				}
			} 
		} 
		// Finalement, ajoute l'animal de chaque liste au vecteur animauxKiMangent
		if (!kiMangeKoi.isEmpty())
			for (int x = 0 ; x < kiMangeKoi.size() ; x++) 
				animauxKiMangent.addElement(((Vector)kiMangeKoi.elementAt(x)).elementAt(0));
		// Only foods are counted, summed over every group.
		return cpt;
	}
	
	/**
	 * Retire du tableau les boules de type Mange.
	 */
	public void purgeAlimentsManges() {for (int x = 0; x<LARGEUR; x++) for (int y = 0 ; y < HAUTEUR ; y++) if (presenceBoule(x, y)) getBoule(x,y);
		for (int x = 0; x <LARGEUR; x++) for (int y = 0 ; y < HAUTEUR ; y++) if (presenceBoule(x, y)) 
			{Boule temp = getBoule(x, y);
				if (temp.getType().equals("Mange")) {
					// A removed ball keeps the board origin added to its position.
					temp.setPosition(temp.getX()+ABS0,temp.getY()+ORD0);
					tableauBoules[x][y] = null; 
				}
			}
		for (int x = 0; x <LARGEUR; x++) for (int y = 0 ; y < HAUTEUR ; y++) if (presenceBoule(x, y)) getBoule(x,y);	
	}
	
	/**
	 *  Cette méthode enlève la boule de sa position dans le tableau de boules (case correspondant à nombre Ligne et nombreColonne dans Boule). 
	 * @param boule la boule à enlever du tableau de boule.
	 */
	public void retireBoule(Boule boule) {tableauBoules[boule.getColonne()][boule.getLigne()] = null;}
	
	/**
	 * 
	 * @return la variable scoreSurMangeage
	 */
	public int getScoreSurMangeage() {return scoreSurMangeage;}
	
	/**
	 * Calcule le score en fonction des aliments trouvés.
	 * @param nbAliments nombre d'Aliments mangéa.
	 * @param nbAnimaux  nombre d'animaux mangéa
	 * @return le score en fonction du nombre d'aliments et/ou animaux rencontrés dans une bouboulage.
	 */
	public int calculeScore(int nbAliments, int nbAnimaux) {
		// Foods score 1+2+...+n, plus one point for each animal after the first. For example, 3
		// foods and 2 animals give 6 + 1 = 7.
		int total = 0;
		// Somme de 1 à nbAliments
		for(int t = 1; t < nbAliments+1; t++) total += t;
        // + 1 point par animal supplémentaire
 		total += (nbAnimaux -1);
 		return total;
	}
	
	/**
	 * Une méthode pour rechercher dans le tableau de Boule et placer dans vec toutes les boules dont le type correspond à la 
	 * string en entrée (utilisée par calculeBoulesASupprimer()).
	 * 
	 * @param s le String de la boule à chercher.
	 * @param vec le vecteur propagé et traité fonctionnellement, fourni par réference.
	 */
	public void chercheString(String s, Vector vec) {
	    // Matching is by type string over the whole board, not only near the trigger. Results are
	    // appended to vec, which is not cleared here.
	    for (int x = 0 ; x < LARGEUR ; x++) 
			for (int y = 0 ; y < HAUTEUR ; y++ ) 
			{
				if (presenceBoule(x,y)) 
				{
					Boule temp = getBoule(x, y); 
					if (temp.getType().equals(s)) 
				    vec.addElement(temp);
				}
			}
	}
	
	/**
	 * 
	 * @return la variable clignotementBoules
	 */
	public int getClignotementBoules() {return clignotementBoules;}
	
	/**
	 * 
	 * @param i la nouvelle valeur de la variable clignotementBoules
	 */
	public void setClignotementBoules(int i) {clignotementBoules  = i;}

	/**
	 * Calcule les boules qui doivent être supprimées par l'effet spécial.
	 * @param b1 premiere boule à comparer 
	 * @param b2 deuxiéme boule à comparer
	 * @return Le nombre de boules à supprimées.
	 */
	public int calculeBoulesASupprimer(Boule b1, Boule b2) {
	    
		boulesAVirer.clear();
		
		// On modifie la position Réelle des deux boules en entrée pour les obtenir sur la matrice.
		b1.setPosition(b1.getX()+ABS0, b1.getY()+ORD0);
		b2.setPosition(b2.getX()+ABS0, b2.getY()+ORD0);
		
		int i1 = b1.getColonne();
		int i2 = b2.getColonne();
		int j1 = b1.getLigne();
		int j2 = b2.getLigne();
		b1.setPosition(b1.getX()-ABS0,b1.getY()-ORD0);
		b2.setPosition(b2.getX()-ABS0,b2.getY()-ORD0);

		String aTrouver;
		// A ball on row 0 has nothing below it. Otherwise a ball is assumed to be present directly
		// below, and its type selects the balls to remove.
		if (j1 != 0) {
			aTrouver = getBoule(i1,j1-1).getType();
			if (!aTrouver.equals("Special")) chercheString(aTrouver, boulesAVirer);
		}
		if (j2 != 0) {
			aTrouver = getBoule(i2,j2-1).getType();
			if (!aTrouver.equals("Special")) chercheString(aTrouver, boulesAVirer);
		}
		return boulesAVirer.size();
	}
	
	/**
	 * Enlève du tableau les boules de type Special ainsi que les boules calculées par calculeBoulesASupprimer(boule1,boule2).
	 */
	public void vireBoulesSpecial() {
		for (int x = 0 ; x < LARGEUR ; x++) // pour toutes les colonnes (de 0 à 5).
			for (int y = 0 ; y < HAUTEUR ; y++ ) // pour toutes les rangées (de 0 à 10).
				if (presenceBoule(x,y)) // Si une boule est presente a cette coordonnee
				{
					Boule temp = getBoule(x,y);
					if (temp.getType().equals("Special") || boulesAVirer.contains(temp)) tableauBoules[x][y] = null;
				}
		boulesAVirer.clear(); // Vide la liste des boules à virer
	}
	
	/**
	 * Renvoie les boules directement à gauche, à droite, en dessous et au dessus de la case (x, y).
	 * @param x la colonne
	 * @param y la ligne
	 * @return les boules adjacentes présentes
	 */
	public Vector<Boule> getBoulesAdjacentesStrictes(int x, int y) {
		Vector<Boule> result = new Vector<Boule>();
		Boule temp;
		// Détermine si parmi les boules qui sont à gauche et droite...
		for (int i = x - 1 ; i <= x + 1 ; i+=2) 
		{
			temp = getBoule(i,y);
			if (null != temp) result.add(temp);
		}
		// ... en haut et en bas de la boule [Xa;Ya] existe dans le tableau une autre boule aussi
		for (int j = y - 1 ; j <= y + 1 ; j+=2) {
			temp = getBoule(x,j);
			if (null != temp) result.add(temp);		
		}
		return result;
	}
	
	/**
	 * Détermine si une boule de v mange b ou est mangée par b.
	 * @param b la boule à vérifier dans v
	 * @param v liste de boules à comparer avec...
	 * @return TRUE si un animal de v mange b ou si b mange un aliment de v.
	 */
	public boolean isOppositeTypeOfBouleInVector(Boule b, Vector<Boule> v) {
		Boule temp;
		if (!v.isEmpty())
			for (int i = 0 ; i < v.size() ; i++)
			{
				temp = v.get(i); 
				if (b.isAnimal() && temp.isAliment()) {
					// L'aliment temp est-il mangé par l'animal b ?
					if (temp.getTypeEstMangePar() == b.getType().charAt(0)) return true;
				}
				else if (b.isAliment() && temp.isAnimal()) 
				{
					// L'aliment b est-il mangé par l'animal temp ?
					if (b.getTypeEstMangePar() == temp.getType().charAt(0)) return true;
				}
			}
		return false;
	}
	
	public void debugTableau()
	{
		// The top row is printed first so the output reads like the board.
		for(int j = HAUTEUR-1; j > -1 ; j--)
		{
		   for(int i = 0; i < LARGEUR; i++)
		   {
		      if(null != tableauBoules[i][j] ) System.out.print(tableauBoules[i][j].getType() + " ");
		      else System.out.print("* "); 
		   }
		   System.out.println();
		}
	}
	
	/**
	 * 
	 * @return true si le tableau de Boule est vide, false sinon.
	 */
	public boolean isVide()
	{
		boolean result = false;
		for (int x = 0 ; x < LARGEUR ; x++) 
				for (int y = 0 ; y < HAUTEUR ; y++ ) 
				{
					if (presenceBoule(x,y)) 
					{
						result = true;
						// The break leaves only the inner loop, but result is never reset, so the
						// outcome stays correct.
						break;
					}
				}
			return !result;
	}
}

package IxviNor;

import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

import javax.swing.ImageIcon;

/** Démonstration : deux joueurs ordinateur jouent côte à côte, chacun sur son tableau. */
public class DemoComputer extends Partie{

	//--ATRIBUTS

	//fond du sol
	private Image backGround=null;

	//hauteur initiale des deux tableaux
	private int hauteurDebut;

	//vrai si l'utilisateur a bouge la souris pendant la demo
	private boolean interruptionUtilisateur;

	//vrai si un des tableaux a deborde
	private boolean perdu;

	//le joueur de gauche et celui de droite
	private JoueurComputer joueurGauche;
	private JoueurComputer joueurDroite;


	//--CONSTRUCTEUR

	/**
	 * constructeur de la demo
	 *
	 */
	public DemoComputer(Image backGround,FenetreDeJeu FdJ, int hauteurDebut){

		this.backGround=backGround;
		fdj=FdJ;
		setOpaque(false);
		this.hauteurDebut=hauteurDebut;
	}


	//--METHODES

	/**
	 * Indique que l'utilisateur a agi : la demo s'arrete a son prochain pas
	 */
	public synchronized void setInterruptionUtilisateur(boolean bool){
		interruptionUtilisateur=bool;
	}

	/**
	 * Indique si un des joueurs a perdu
	 */
	public synchronized void setPerdu(Boolean bool){
		perdu=bool;
	}

	//vrai si la demo doit s'arreter
	private synchronized boolean estFinie(){
		return interruptionUtilisateur || perdu;
	}

	/**
	 * Fonction principale de la demo : les deux joueurs jouent jusqu'a l'interruption ou la defaite de l'un d'eux
	 */
	public void play(){

		joueurGauche=new JoueurComputer(40,FenetreDeJeu.IMAGESCOREP1,150);
		joueurDroite=new JoueurComputer(368,FenetreDeJeu.IMAGESCOREP2,230);

		//le joueur de droite joue dans son propre thread, celui de gauche dans celui de la demo
		Thread threadDroite=new Thread(joueurDroite);
		threadDroite.start();
		joueurGauche.run();
		try{
			threadDroite.join();
		}catch(InterruptedException e){}

		fdj.remove(this);
		FenetreDeJeu.setDemoEnExecution(false);
		fdj.relanceMenu();

		//la meme demo sera rejouee au prochain lancement; remise a zero une fois le menu revenu,
		//pour qu'un mouvement de souris d'ici la ne l'arrete pas d'avance
		setInterruptionUtilisateur(false);
		setPerdu(false);
	}

	/**
	 * actualise la demo
	 */
	public void Actualise(){
		attend(15);
		repaint();
	}

	//attente en millisecondes
	private void attend(long duree){
		try{
			Thread.sleep(duree);
		}catch(Exception e){}
	}

	/**
	 * Affiche le fond et les deux joueurs
	 *
	 * @param Graphics g
	 */
	public void paint(Graphics g){
		if(backGround!=null){
			g.drawImage(backGround, 0, 0, getSize().width, getSize().height,this);
		}
		super.paint(g);

		JoueurComputer[] joueurs={joueurGauche,joueurDroite};
		for(JoueurComputer joueur : joueurs){
			if(joueur!=null){
				joueur.affiche(g);
			}
		}
	}


	/** Un joueur ordinateur : son tableau, ses couples de boules et son score */
	private class JoueurComputer implements Runnable{

		//le tableau du joueur
		private TableauDeBoule tableau;

		//le couple de boule courant
		private CoupleBoule coupleBoule;

		//le couple de boule a suivre
		private CoupleBoule next;

		//score total accumule
		private int scoreTotal;

		//chiffres du score et ordonnee de leur affichage
		private ImageIcon[] imagesScore;
		private int ordonneeScore;

		JoueurComputer(int abscisse,ImageIcon[] imagesScore,int ordonneeScore){
			tableau=new TableauDeBoule(abscisse,6);
			tableau.init(hauteurDebut);
			next=new CoupleBoule(tableau,tableau.getLevel());
			this.imagesScore=imagesScore;
			this.ordonneeScore=ordonneeScore;
		}

		/**
		 * Joue couple apres couple, comme PlayerSolo.play(), l'ordinateur menant chaque couple
		 */
		public void run(){

			int nbCoups=1;

			while(!estFinie()){

				//la boule à suivre devient l'active
				coupleBoule=next;
				if((nbCoups%25)==0){
					next=new CoupleBoule(tableau,tableau.getLevel(),"Special","Special");
				}
				else{
					next=new CoupleBoule(tableau,tableau.getLevel());
				}
				nbCoups++;

				//l'ordinateur choisit sa colonne puis y mene le couple pendant sa descente
				int colonneCible=calculeColonneCible();
				while(coupleBoule.peutDescendre(tableau.getVitesse()) && !estFinie()){
					coupleBoule.descend(tableau.getVitesse());
					int sens=Integer.signum(colonneCible-coupleBoule.getBoule1().getColonne());
					if(coupleBoule.peutTranslater(sens)){
						coupleBoule.translate(sens);
					}
					Actualise();
				}
				if(estFinie()){
					break;
				}

				CoupleBoule coupleFixe=coupleBoule;
				if(coupleFixe.fixe(fdj.getSounds())<0){
					//game over
					setPerdu(true);
					break;
				}
				coupleBoule=null;

				//SPECIAL
				if(coupleFixe.getBoule1().getType().equals("Special")){

					descendLesBoulesDansLeVide();

					//supprime toute les boules de la couleur indiquee par la bonus
					int nbBoulesSupprimees=tableau.calculeBoulesASupprimer(coupleFixe.getBoule1(),coupleFixe.getBoule2());

					//fais un clignotement
					tableau.setClignotementBoules(10);
					do{
						attend(500);
						repaint();
						tableau.setClignotementBoules(tableau.getClignotementBoules()-1);
					}while(tableau.getClignotementBoules()>0 && !estFinie());

					tableau.vireBoulesSpecial();
					scoreTotal+=nbBoulesSupprimees*17;
				}

				int combo=0;
				int pointsSupplementaires;
				do{
					descendLesBoulesDansLeVide();

					//mange les aliments
					pointsSupplementaires=tableau.mangeBoules();
					while(tableau.comporteDesAliments() && !estFinie()){
						tableau.mangeUnAliment(fdj.getSounds());
						attend(320);
						Actualise();
					}

					//purge la liste des aliments manges
					tableau.purgeAlimentsManges();

					//incrementation du combo et ajout du score
					combo++;
					scoreTotal+=combo*tableau.getScoreSurMangeage();

				}while(pointsSupplementaires>0 && !estFinie());
			}
		}

		//fait tomber les boules qui sont dans le vide
		private void descendLesBoulesDansLeVide(){
			tableau.calculeLesBoulesDansLeVide();
			while(tableau.comporteDesBoulesDansLeVide() && !estFinie()){
				tableau.descendLesBoulesDansLeVide(fdj.getSounds());
				Actualise();
			}
		}

		/**
		 * Colonne visee par la boule gauche du couple : la premiere dont la boule du dessus mange, ou est mangee par,
		 * la boule du couple qui y tombera; sinon celle ou le couple tombera le plus bas
		 */
		private int calculeColonneCible(){
			int cible=0;
			for(int colonne=0;colonne<TableauDeBoule.LARGEUR-1;colonne++){
				if(mangeLeDessus(colonne,coupleBoule.getBoule1()) || mangeLeDessus(colonne+1,coupleBoule.getBoule2())){
					return colonne;
				}
				if(hauteur(colonne)+hauteur(colonne+1)<hauteur(cible)+hauteur(cible+1)){
					cible=colonne;
				}
			}
			return cible;
		}

		//nombre de boules empilees dans la colonne
		private int hauteur(int colonne){
			int ligne=0;
			while(tableau.presenceBoule(colonne,ligne)){
				ligne++;
			}
			return ligne;
		}

		//vrai si la boule du dessus de la colonne mange la boule ou est mangee par elle
		private boolean mangeLeDessus(int colonne,Boule boule){
			Vector<Boule> dessus=new Vector<Boule>();
			int hauteur=hauteur(colonne);
			if(hauteur>0){
				dessus.add(tableau.getBoule(colonne,hauteur-1));
			}
			return tableau.isOppositeTypeOfBouleInVector(boule,dessus);
		}

		/**
		 * Affiche le tableau, le couple suivant, le couple courant et le score du joueur
		 */
		void affiche(Graphics g){
			g.translate(tableau.getABS0(),tableau.getORD0());
			tableau.affiche(g);
			g.translate(-tableau.getABS0(),-tableau.getORD0());

			CoupleBoule suivant=next;
			suivant.getBoule1().affiche(g);
			suivant.getBoule2().affiche(g);

			CoupleBoule courant=coupleBoule;
			if(courant!=null){
				courant.getBoule1().affiche(g);
				courant.getBoule2().affiche(g);
			}

			//le score, chiffre par chiffre de droite a gauche
			String score=Integer.toString(scoreTotal);
			for(int j=0;j<score.length();j++){
				int chiffre=score.charAt(score.length()-1-j)-'0';
				g.drawImage(imagesScore[chiffre].getImage(),334-16*j,ordonneeScore,null);
			}
		}
	}
}

package IxviNor;

public class CoupleBoule {
	
	//Attributs
	private Boule b1;
	private Boule b2;
	private TableauDeBoule tableau;
	/**
	 * The two start points are one IMAGEDIM apart at half-cell offsets; IMAGEDIM 32 gives x 80
	 * and 112 before ABS0 is added.
	 */
	private static final int DEPARTX1 = 5*Partie.IMAGEDIM/2;
	private static final int DEPARTX2 = 7*Partie.IMAGEDIM/2;
	private static final int DEPARTY = 6;
		
	//Constructeurs
	public CoupleBoule(TableauDeBoule tableau,int maxi){
		this.tableau=tableau;
		b1 = new Boule(DEPARTX1+tableau.getABS0(),DEPARTY+Partie.IMAGEDIM/2,tableau,maxi);
		b2 = new Boule(DEPARTX2+tableau.getABS0(),DEPARTY+Partie.IMAGEDIM/2,tableau,maxi);
	}	
	
	public CoupleBoule(TableauDeBoule tableau,int maxi,String s1,String s2){
		this.tableau=tableau;
		b1 = new Boule(DEPARTX1+tableau.getABS0(),DEPARTY+Partie.IMAGEDIM/2,tableau,s1);
		b2 = new Boule(DEPARTX2+tableau.getABS0(),DEPARTY+Partie.IMAGEDIM/2,tableau,s2);
	}
	
	//Accesseurs
	public Boule getBoule1(){return b1;}
	
	public Boule getBoule2(){return b2;}
	
	//Donne les infos des boules du couple
	public void Show(){
		System.out.println("Affichage : \nBoules 1 - En String : "+b1.getType()+" - En Entier : "+b1.getType(0)+"\nBoules 2 - En String : "+b2.getType()+" - En Entier : "+b2.getType(0));
	}
	
	//Si la boule peut descendre une distance entiere "vitesse" plus bas.
	public boolean peutDescendre(int vitesse){
		// The pair falls as a unit, so one blocked ball stops both.
		return b1.peutDescendre(vitesse) && b2.peutDescendre(vitesse);	
	}
	
	//Descend la boule vers le bas
	public void descend(int vitesse){
		b1.descend(vitesse);
		b2.descend(vitesse);
	}

	//fonction qui retourne la possibilite de translation du couple dans la direction "direction"
	// direction -> -1, translation vers la gauche, direction -> +1 ou 1, translation vers la droite
	public boolean peutTranslater(int direction) {
		//si direction==0 on retourne directement faux
		if (direction==0) return false;
		
	// si l'une des boules est sur la ligne 11, seules les colonnes extremes bloquent
		if ((b1.getLigne()==TableauDeBoule.HAUTEUR) || (b2.getLigne()==TableauDeBoule.HAUTEUR)){
			
			// On row 11 neighbouring balls are ignored and only the edge columns 0 and 5 block.
			if (direction==1){
				
				return ((b1.getColonne()!=5) && (b2.getColonne()!=5));
			
			}else{
				
				return ((b1.getColonne()!=0) && (b2.getColonne()!=0));
				
			}
		}
	// cas 1 : l'une au dessus de l'autre
	//		-> les 2 même colonne
		if (b1.getX() == b2.getX()){
			
			// In a vertical pair each ball moves into its own new cell, so both side cells must be
			// free.
			if (direction==1){
				
	// vérification colonne extrême droite || vérification présence de boules
				
				if ((b1.getColonne()==5) || (tableau.getBoule(b1.getColonne()+1,b1.getLigne())!=null)) return false;
				if ((b2.getColonne()==5) || (tableau.getBoule(b2.getColonne()+1,b2.getLigne())!=null)) return false;
			
			}else{
				
	// vérification colonne extrême gauche || vérification présence de boules

				if ((b1.getColonne()==0) || (tableau.getBoule(b1.getColonne()-1,b1.getLigne())!=null)) return false;
				if ((b2.getColonne()==0) || (tableau.getBoule(b2.getColonne()-1,b2.getLigne())!=null)) return false;				
			
			}
			
			return true;
		}else{

	// cas 2 : les 2 sur la même ligne, donc on ne vérifie que la boule du côté de la translation
			
			Boule bouleGauche = ((b1.getX()) < (b2.getX()) ? b1 : b2);
			Boule bouleDroite = ((b1.getX()) < (b2.getX()) ? b2 : b1);	
			
			// In a horizontal pair the trailing ball moves into the leading ball's cell, so only
			// the leading ball is checked.
			if (direction==1){

				// vérification colonne extrême droite || vérification présence de boules				
				
				if (bouleDroite.getColonne() == 5) return false; 
				if (tableau.getBoule(bouleDroite.getColonne()+1,bouleDroite.getLigne()) == null) return true;
				return false;					

			} else {
				
				// vérification colonne extrême gauche || vérification présence de boules				
				
				if (bouleGauche.getColonne() == 0) return false; 
				// Both balls share a row in this branch, so bouleDroite's row equals
				// bouleGauche's.
				if (tableau.getBoule(bouleGauche.getColonne()-1,bouleDroite.getLigne()) == null) return true;					
				return false;
				
			}			
		}
	}
	
	//fonction qui translate le couple dans la direction "sens"
	public void translate(int sens){
		// Moves one cell width per step with no check; call peutTranslater first.
		b1.setPosition(b1.getX()+sens*Partie.IMAGEDIM,b1.getY());
		b2.setPosition(b2.getX()+sens*Partie.IMAGEDIM,b2.getY());
	}
		

  //Renvoie si le couple peut ou non tourner dans le sens "rotation" (-1 ou 1)
  public boolean peutTourner(int rotation){
    if(rotation==0) return false;
    // A pair touching row 11 or standing vertical may always turn; tourne handles walls by kicking
    // or swapping.
    if((b1.getLigne()<TableauDeBoule.HAUTEUR) && (b2.getLigne()<TableauDeBoule.HAUTEUR)){
      if(b1.getX() == b2.getX()){
	      return true;
      }
      else{
        Boule bouleGauche = ((b1.getX()) < (b2.getX()) ? b1 : b2);
        // For a horizontal pair b2 swings into b1's column. One direction needs cell (b1 column,
        // b2 row - 1) free and not row 0; the other is refused only when b1 is on row 10.
        if(bouleGauche.equals(b1)){   
          if(rotation == 1){
            if(b2.getLigne()==0) return false; //Ligne d'arrivee de la boule
            return tableau.getBoule(b1.getColonne(), b2.getLigne()-1) == null; 
          } 
          return !(b1.getLigne() == 10);
        }
        else{
          if(rotation == -1){
            if(b2.getLigne()==0) return false; //Ligne d'arrivee de la boule
            return tableau.getBoule(b1.getColonne(), b2.getLigne()-1) == null; 
          } 
          return !(b1.getLigne() == 10);
        }
      }
    }
    else{
      return true;
    }
  }


	//Retourne si une boule sera bloque a gauche lors de la rotation par un mur ou une autre boule
	public boolean bloqueGauche(int rotation){
		if(rotation==0) return false;
		// Only a vertical pair can be blocked. Column 0 counts as a wall, and the tested cell is
		// beside b2 on b1's row.
		if(b1.getX() == b2.getX()){
			Boule bouleBas = ((b1.getY()) < (b2.getY()) ? b2 : b1);
			if(bouleBas.equals(b1)){
				if(rotation == -1){
					if(b2.getColonne()==0) return true;	//Colonne d'arrivee de la boule
					return tableau.getBoule(b2.getColonne()-1, b1.getLigne()) != null;
				} return false;
			}
			else{
				if(rotation == 1){
					if(b2.getColonne()==0) return true;	//Colonne d'arrivee de la boule
					return tableau.getBoule(b2.getColonne()-1, b1.getLigne()) != null;
				} return false;
			}
		}	
		else return false;
	}

	//Retourne si une boule sera bloque a droite lors de la rotation par un mur ou une autre boule.
	public boolean bloqueDroite(int rotation){
		if(rotation==0) return false;
		if(b1.getX() == b2.getX()){
			Boule bouleBas = ((b1.getY()) < (b2.getY()) ? b2 : b1);
			if(bouleBas.equals(b1)){
				if(rotation == 1){
					if(b2.getColonne()==5) return true;	//Colonne d'arrivee de la boule
					return tableau.getBoule(b2.getColonne()+1, b1.getLigne()) != null;
				} 
				return false;
			}
			else{
				if(rotation == -1){
					if(b2.getColonne()==5) return true;	//Colonne d'arrivee de la boule
					return tableau.getBoule(b2.getColonne()+1, b1.getLigne()) != null;
				} 
				return false;
			}
		}	
		else return false;
	}

	//Retourne si une boule sera bloque a gauche et a droite lors de la rotation par un mur ou une autre boule.
	public boolean bloqueGaucheDroite(int rotation){
		if(rotation==0) return false;
   	if(b1.getX() == b2.getX()){
      Boule bouleHaut = ((b1.getY()) < (b2.getY()) ? b1 : b2);
      Boule bouleBas = ((b1.getY()) < (b2.getY()) ? b2 : b1);
			//Si la boule basse arrive tout en marchant sur un mur tandis que la boule haute sera bloque par une boule.
			if(bouleBas.getColonne()==5){
        // Against a wall only the opposite side matters: both balls must have a neighbour there.
        // Away from the walls all four side cells must be taken.
        return ((tableau.getBoule(bouleBas.getColonne()-1, bouleBas.getLigne())!=null) && (tableau.getBoule(bouleHaut.getColonne()-1, bouleHaut.getLigne())!=null));
      }
     	else if(bouleBas.getColonne()==0){
        return ((tableau.getBoule(bouleBas.getColonne()+1, bouleBas.getLigne())!=null) && (tableau.getBoule(bouleHaut.getColonne()+1, bouleHaut.getLigne())!=null));
      }
      else{
        return ((tableau.getBoule(bouleBas.getColonne()-1, bouleBas.getLigne())!=null) && (tableau.getBoule(bouleHaut.getColonne()-1, bouleHaut.getLigne())!=null) && (tableau.getBoule(bouleBas.getColonne()+1, bouleBas.getLigne())!=null) && (tableau.getBoule(bouleHaut.getColonne()+1, bouleHaut.getLigne())!=null));
      }
		}
   	else return false;
	}
	
	//fonction qui fait tourner le couple dans le sens "sens" (-1 ou 1)
	public void tourne(int sens){
		//si les 2 sont sur une meme ligne
		if(b1.getX() != b2.getX()){
      Boule bouleGauche = ((b1.getX()) < (b2.getX()) ? b1 : b2);
			//Si la boule gauche est la boule1
			if(bouleGauche.equals(b1)){
        // b2 is placed from b1's coordinates while b1 stays put, so b1 is the pivot.
        b2.setPosition(b1.getX(),b1.getY()+sens*Partie.IMAGEDIM);
      }
      else{
        b2.setPosition(b1.getX(),b1.getY()-sens*Partie.IMAGEDIM);
      }
    }
		else{
      Boule bouleBas = ((b1.getY()) < (b2.getY()) ? b2 : b1);
			//b1 en bas et b2 en haut
			if(bouleBas.equals(b1)){
				if(bloqueGaucheDroite(sens)){
					// When blocked on both sides the balls swap: b2 takes b1's cell first, then b1
					// moves up one cell to b2's old spot. Reversing the order would read b1's new
					// position.
					b2.setPosition(b1.getX(),b1.getY());
					b1.setPosition(b1.getX(),b1.getY()-Partie.IMAGEDIM);
				} 
				else if(bloqueGauche(sens) || bloqueDroite(sens)){
					// When blocked on one side b1 is kicked one cell against sens, and b2 takes
					// b1's former cell.
					b2.setPosition(b1.getX(),b1.getY());
					b1.setPosition(b1.getX()-sens*Partie.IMAGEDIM,b1.getY());
				} 
				else{
					b2.setPosition(b1.getX()+sens*Partie.IMAGEDIM,b1.getY());
				}
			}
			//b1 en haut et b2 en bas
			else{
				if(bloqueGaucheDroite(sens)){
					// b1 takes b2's cell before b2 moves, so b2's new place is computed from its
					// own unchanged coordinates.
					b1.setPosition(b2.getX(),b2.getY());
					b2.setPosition(b2.getX(),b2.getY()-Partie.IMAGEDIM);
				} 
				else if(bloqueGauche(sens) || bloqueDroite(sens)){
					b1.setPosition(b2.getX(),b2.getY());
					b2.setPosition(b2.getX()+sens*Partie.IMAGEDIM,b2.getY());
				} 
				else{
					b2.setPosition(b1.getX()-sens*Partie.IMAGEDIM,b1.getY());
				}
			}
		}
	}
		
	//fonction qui fixe le couple sur le tableau
	public int fixe(boolean b){
		// b1 is fixed before b2, and the two setCase results are summed.
		return b1.fixe(b)+b2.fixe(b);
	}
}

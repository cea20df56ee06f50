package IxviNor;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics;
import java.io.File;
import java.net.URL;
import java.util.Vector;

public class Boule {
  private String type = "0"; //variable qui indique le type, son apparence
  private int x; //abscisse
  private int y; //ordonnee
	private TableauDeBoule tab;

  public Boule(int x,int y,TableauDeBoule tableau,int maxi){
		// Draws a value in 0..2*maxi-1. A value below maxi stays a digit type. A value at or above
		// maxi becomes the letter 'A'+(value-maxi) 60% of the time, otherwise the digit
		// value-maxi. For example, maxi 4 and draw 6 give "C" or "2".
    type = Integer.toString((int)Math.floor(maxi*2*Math.random()));
		if(Integer.parseInt(type)>=maxi){			
			if(Math.random()<0.6){
				type = String.valueOf((char)(65+Integer.parseInt(type)-maxi));
			}
			else{
				type = Integer.toString(Integer.parseInt(type)-maxi);
			} 			
		}
    this.x=x;
    this.y=y;
		this.tab=tableau;
  }

	public Boule(int x,int y,TableauDeBoule tableau){
    this.x=x;
    this.y=y;
		this.tab=tableau;
		type = "Special";
  }

 	public Boule(int x,int y,TableauDeBoule tableau,String texte){
    this.x=x;
    this.y=y;
		this.tab=tableau;
   	type = new String(texte);
  }
	
	public int getX(){return x;}

  public int getY(){return y;}

  public String getType(){return type;}

  /**
   * Gives a food and an animal one shared index: a digit is parsed, a letter gives letter minus
   * 'A'. "2" and "C" both give 2, and "Special" and "Mange" give -1.
   */
  public int getType(int maxi){
		if(type.equals("Special") || type.equals("Mange"))
			return -1; //Vaut -1 pour une boule "Special" ou "Mange"
		else{ 
			try{
				return Integer.parseInt(type);
			} 
			catch(Exception e){ 
				char tabChar = type.charAt(0);
				tabChar-=65;
				return tabChar;
			}	
		}
	}	

	public void setPosition(int newX,int newY){
		x=newX;
    y=newY;
  }

	public void setType(String s){
		type = s;
	}

 	public int getColonne(){return tab.getColonne(x);}

	public int getLigne(){return tab.getLigne(y);}

	//Affiche la boule
	public void affiche(Graphics g){
		// x,y is the ball centre. "Mange" draws nothing, and the vertical offset uses
		// (IMAGEDIM+7)/2, so images sit a few pixels above the centre.
		if(type.equals("Special") || type.equals("Mange")){
			if(type.equals("Special"))
				g.drawImage(FenetreDeJeu.IMAGESPECIAL.getImage(),x-Partie.IMAGEDIM/2,y-(Partie.IMAGEDIM+7)/2,null);
		}
		else{
			if(isAliment())
				g.drawImage(FenetreDeJeu.IMAGEALIMENTS[this.getType(0)].getImage(),x-Partie.IMAGEDIM/2,y-(Partie.IMAGEDIM+7)/2,null);
			else
				g.drawImage(FenetreDeJeu.IMAGEANIMAUX[this.getType(0)].getImage(),x-Partie.IMAGEDIM/2,y-(Partie.IMAGEDIM+7)/2,null);
		}
  }	

	//Retourne si une boule peut descendre d'une distance entiere "distance" vers le bas. Sort de la fenetre ou sur une autre boule.
	public boolean peutDescendre(int distance){
		// Looks at the row holding the ball's lower edge after the move. A negative row counts as
		// blocked.
		int prochaine_ligne=tab.getLigne(this.y+Partie.IMAGEDIM/2+distance);
		if(prochaine_ligne<0) return false;
		return !(tab.presenceBoule(this.getColonne(),prochaine_ligne));
	}

	//Descend la boule d'une distance entiere "distance" vers le bas
	public void descend(int distance){this.y+=distance;}

	//Fixe la boule dans le tableau de boule tab.
  public int fixe(boolean b){
		int t = tab.setCase(this.getColonne(),this.getLigne(),this);
    if(b){
      try{
        // The sound plays on its own thread so loading the file does not delay the caller. The
        // path is relative to the working directory, and every error is ignored.
        Thread thNew = new Thread() {
          public void run(){
            String cheminSon = ".//IxviNor//element//sound//tombe.wav";
            AudioClip son1;
            try{
              File f = new File(cheminSon);
              URL url = f.toURL();
              son1 = Applet.newAudioClip(url);
              son1.play();
            }
              catch(Exception e){}
          }
        };
        thNew.start();
      }
      catch(Exception e){}
    }
		return t;
  }
	
	//Retourne si une boule est un animal ou non
	public boolean isAnimal(){
  	if(type.equals("Special") || type.equals("Mange")) return false;	
  	return this.getType().matches("[A-Z]");
	}	

	//Retourne si une boule est un aliment ou non
	public boolean isAliment(){
  	if(type.equals("Special") || type.equals("Mange")) return false;	
		return this.getType().matches("[0-9]");
	}	

	//Retourne un Vector contenant les boules adjacentes a la boule.
	public Vector getAdjacentes(Vector listes){
    listes.addElement(this); //La premiere boule.
    // The position is shifted by the board origin only to compute the cell, then shifted back, so
    // x and y end up unchanged.
    this.setPosition(this.getX()+tab.getABS0(),this.getY()+tab.getORD0()); //Correction de x et y pour etre par rapport a l'abscisse nulle du tableau/
    int colonne = this.getColonne();
    int ligne = this.getLigne();
    this.setPosition(this.getX()-tab.getABS0(),this.getY()-tab.getORD0());
    // With i = -1 and 1 this checks the left and right columns and also the rows ligne-1 and
    // ligne+1.
    for(int i=-1;i<=1;i+=2){ //on induit -1 ou 1, soit a gauche, soit a droite de la boule
	    if (tab.presenceBoule(colonne+i, ligne)){
        Boule bouleAdjacente = tab.getBoule(colonne+i, ligne);
	      // The contains check stops the recursion from visiting a ball twice, so this flood fill
	      // ends.
	      if(!listes.contains(bouleAdjacente)){
	        // Only foods of the same index are explored further. An animal of the same index is
	        // added as an end point, and only when this ball is a food.
	        if(bouleAdjacente.getType(0) == this.getType(0)){
	          if(bouleAdjacente.isAliment()){
	            bouleAdjacente.getAdjacentes(listes);
	          } 
	          else if (this.isAliment()){
	            listes.addElement(bouleAdjacente);
	          } 
	        } 
	      }     
	    }
      if (tab.presenceBoule(colonne,ligne+i)){
        Boule bouleAdjacente = tab.getBoule(colonne,ligne+i);
        if(!listes.contains(bouleAdjacente)){
          if(bouleAdjacente.getType(0) == this.getType(0)){
            if(bouleAdjacente.isAliment()){
              bouleAdjacente.getAdjacentes(listes);
            } 
            else if (this.isAliment()){
              listes.addElement(bouleAdjacente);
            } 
          } 
        }
      }
    }
		return listes;
  }

  //Cherche une boule de type "cherche" autour de cette boule.
  public Boule chercheAliment(String cherche){
    this.setPosition(this.getX()+tab.getABS0(),this.getY()+tab.getORD0()); //Correction de x et y pour etre par rapport a l'abscisse nulle du tableau/
    int colonne = this.getColonne();
    int ligne = this.getLigne();
    this.setPosition(this.getX()-tab.getABS0(),this.getY()-tab.getORD0());
    // Returns the first match in the order column-1, row-1, column+1, row+1, or null if no
    // neighbour matches.
    for(int i=-1;i<=1;i+=2){ //on induit -1 ou 1, soit a gauche, soit a droite de la boule
    	if (tab.presenceBoule(colonne+i, ligne)){
    		Boule bouleAdjacente = tab.getBoule(colonne+i, ligne);
    		if(bouleAdjacente.getType().equals(cherche)) return bouleAdjacente;
    	}
			if (tab.presenceBoule(colonne,ligne+i)){
    		Boule bouleAdjacente = tab.getBoule(colonne,ligne+i);
  			if(bouleAdjacente.getType().equals(cherche)) return bouleAdjacente;
			}
    }
    return null;
   }

	//Retourne le type en caractere par lequel l'animal est mange
	public char getTypeEstMangePar(){
   	// The type must be numeric: "2" gives 'C', while a letter type makes parseInt throw.
   	return (char)(65+Integer.parseInt(type));
  } 
}

/*
 * Draws an options screen over a background image: Level, Speed, winning-set and Back labels, each
 * coloured from the mouse position and the current settings read from the FenetreDeJeu window.
 * refresh() keeps the calling thread in a loop, repainting about once a second through Actualise()
 * while doRefresh is true. detruit() clears that flag, hides the panel and removes it from the
 * window, so the loop ends after its current sleep.
 */
package IxviNor.gui;

import IxviNor.FenetreDeJeu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class Options extends JPanel {
	private Image backGround = null;
	private FenetreDeJeu fdJ;
	/**
	 * Volatile so that a flag cleared by detruit() on another thread is seen by the refresh()
	 * loop.
	 */
	public volatile Boolean doRefresh;

	public Options(Image backGround, FenetreDeJeu FdJ) {
		super();
		this.backGround = backGround;
		this.fdJ = FdJ;
		this.setOpaque(false);

		doRefresh = true;

		this.setVisible(true);
	}

	/**
	 * Does not return until doRefresh becomes false.
	 */
	public void refresh() {
		while (doRefresh)
			Actualise();
	}

	public void paint (Graphics g) {
		if (backGround != null)
			g.drawImage(backGround,0,0,getSize().width, getSize().height, this);

		// Called after the image so child components paint over it, and before the labels so the
		// text stays on top.
		super.paint(g);

		//Level
		g.setFont(fdJ.policeEcriture35);
		g.setColor(Color.black);
		g.drawString("Level",20,69);

		g.setFont(fdJ.policeEcriture25);
		// Hover wins over selection: the mouse at (100,120) turns Easy white even when level 3 is
		// active; otherwise red marks the current value.
		if(fdJ.xMouse>90 && fdJ.xMouse<170 && fdJ.yMouse>110 && fdJ.yMouse<143)
			g.setColor(Color.white);
		else
			if(fdJ.getNbCoupleAlimentsAnimaux()==3)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("Easy",90,108);

		if(fdJ.xMouse>245 && fdJ.xMouse<360 && fdJ.yMouse>110 && fdJ.yMouse<143)
			g.setColor(Color.white);
		else
			if(fdJ.getNbCoupleAlimentsAnimaux()==4)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("Normal",250,108);

		if(fdJ.xMouse>450 && fdJ.xMouse<525 && fdJ.yMouse>110 && fdJ.yMouse<143)
			g.setColor(Color.white);
		else
			if(fdJ.getNbCoupleAlimentsAnimaux()==5)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("Hard",450,108);
      
      
		//Vitesse
		g.setFont(fdJ.policeEcriture35);
		g.setColor(Color.black);
		g.drawString("Speed",20,166);

		g.setFont(fdJ.policeEcriture25);
		if(fdJ.xMouse>90 && fdJ.xMouse<170 && fdJ.yMouse>210 && fdJ.yMouse<240)
			g.setColor(Color.white);
		else
			if(fdJ.getVitesseDuJeu()==1)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("Slow",90,206);

		if(fdJ.xMouse>245 && fdJ.xMouse<360 && fdJ.yMouse>210 && fdJ.yMouse<240)
			g.setColor(Color.white);
		else
			if(fdJ.getVitesseDuJeu()==2)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("Normal",250,206);

		if(fdJ.xMouse>450 && fdJ.xMouse<525 && fdJ.yMouse>210 && fdJ.yMouse<240)
			g.setColor(Color.white);
		else
			if(fdJ.getVitesseDuJeu()==3)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("Fast",450,206);

      
		//Nombre de set gagnant
		g.setFont(fdJ.policeEcriture35);
		g.setColor(Color.black);
		g.drawString("Number of winning sets",20,264);

		g.setFont(fdJ.policeEcriture25);
		// The stored value 1, 2 or 3 is shown as 1, 3 or 5 winning sets, so value 2 highlights the
		// label "3".
		if(fdJ.xMouse>115 && fdJ.xMouse<135 && fdJ.yMouse>310 && fdJ.yMouse<340)
			g.setColor(Color.white);
		else
			if(fdJ.getNbSetGagnant()==1)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("1",115,305);

		if(fdJ.xMouse>295 && fdJ.xMouse<315 && fdJ.yMouse>310 && fdJ.yMouse<340)
			g.setColor(Color.white);
		else
			if(fdJ.getNbSetGagnant()==2)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("3",296,305);

		if(fdJ.xMouse>480 && fdJ.xMouse<500 && fdJ.yMouse>310 && fdJ.yMouse<340)
			g.setColor(Color.white);
		else
			if(fdJ.getNbSetGagnant()==3)
				g.setColor(Color.red);
			else
				g.setColor(Color.black);
		g.drawString("5",475,305);

      
		g.setFont(fdJ.policeEcriture50);
		if(fdJ.xMouse>250 && fdJ.xMouse<385 && fdJ.yMouse>360 && fdJ.yMouse<410)
			g.setColor(Color.white);
		else
			g.setColor(Color.black);
		g.drawString("Back",251,373);
	}

	public void Actualise() {
		// An interrupted sleep is ignored, so the flag is checked again only after the repaint.
		try{Thread.sleep(1000);}catch(Exception e){}

		repaint();
	}

	public void affiche() {
		this.setVisible(true);
		doRefresh = true;
	}

	public void detruit() {
		doRefresh = false;
		this.setVisible(false);
		// Takes the panel out of the window's container as well as hiding it.
		this.fdJ.remove(this);
	}
}

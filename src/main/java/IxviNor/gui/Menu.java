/*
 * Draws the start menu inside the game window: a background image scaled to the panel, the title,
 * and six choices, each drawn white while the game window's last recorded mouse position lies
 * inside its box and black otherwise. refresh keeps requesting repaints every 10 ms until detruit
 * clears doRefresh, so the hover colours follow the mouse. affiche re-enables the flag but does
 * not start that loop itself.
 */
package IxviNor.gui;

import IxviNor.FenetreDeJeu;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

public class Menu extends JPanel {

	/**Image de fond de cette écran d'acceil */
	private Image backGround = null;
	private FenetreDeJeu fdJ;
	/**
	 * Volatile so that the loop in refresh, running on another thread, sees the false written by
	 * detruit.
	 */
	private volatile Boolean doRefresh;


	/**Constructeur
	 * @param backGround, Image de fond
	 * @param FdJ, la fenêtre de jeu
	 */
	public Menu(Image backGround, FenetreDeJeu FdJ) {
		super();
		this.backGround = backGround;
		fdJ = FdJ;
		setOpaque(false);
		doRefresh = true;
	}


	public void refresh() {

		while (doRefresh) {
			Actualise();
		}

	}


	/**Procedur de tracage graphique de ce menu
	 * @param g, le contexte graphique de base
	 */
	public void paint(Graphics g) {

		// The background is drawn before super.paint, so child components and then the text appear
		// on top of it; with no image the panel stays transparent because it is not opaque.
		if (backGround!=null){
		g.drawImage(backGround, 0, 0, getSize().width, getSize().height, this);
		}

		super.paint(g);

		g.setFont(FenetreDeJeu.policeEcriture50);
		g.setColor(Color.black);
		g.drawString("Baku Baku Animals", 20, 60);


		g.setFont(FenetreDeJeu.policeEcriture35);

		// Boxes are open intervals compared with fdJ's stored mouse coordinates: a mouse at (300,
		// 140) turns "1P" white, while x=279 keeps it black.
		if (fdJ.xMouse > 279 && fdJ.xMouse < 329 && fdJ.yMouse > 126 && fdJ.yMouse < 162) {
			g.setColor(Color.white);
		}
		else{
			g.setColor(Color.black);
		}
		g.drawString("1P", 277  , 128);


		if (fdJ.xMouse > 211 && fdJ.xMouse < 416 && fdJ.yMouse > 175 && fdJ.yMouse < 214) {
			g.setColor(Color.white);
		}
		else{
			g.setColor(Color.black);
		}
		g.drawString("1P vs COM", 207  , 177);


		if (fdJ.xMouse > 215 && fdJ.xMouse < 397 && fdJ.yMouse > 223 && fdJ.yMouse < 263) {
			g.setColor(Color.white);
		}
		else{
			g.setColor(Color.black);
		}
		g.drawString("1P vs 2P", 211  , 226);


		if (fdJ.xMouse > 219 && fdJ.xMouse < 391 && fdJ.yMouse > 269 && fdJ.yMouse < 312) {
			g.setColor(Color.white);
		}
		else{
			g.setColor(Color.black);
		}
		g.drawString("OPTIONS", 215 , 275);


		if (fdJ.xMouse > 254 && fdJ.xMouse < 356 && fdJ.yMouse > 318 && fdJ.yMouse < 359) {
			g.setColor(Color.white);
		}
		else{
			g.setColor(Color.black);
		}
		g.drawString("HELP", 251 , 324);


		if (fdJ.xMouse > 248 && fdJ.xMouse < 367 && fdJ.yMouse > 367 && fdJ.yMouse < 410) {
			g.setColor(Color.white);
		}
		else{
			g.setColor(Color.black);
		}
		g.drawString("ABOUT", 246 , 373);

	}


	public void Actualise() {

		try{
			// About 100 repaint requests per second; an interrupted sleep is swallowed and only
			// shortens the wait.
			Thread.sleep(10);
		}catch(Exception e){}
		repaint();
	}

	public void affiche() {
		setVisible(true);
		doRefresh = true;
	}

	public void detruit() {
		doRefresh = false;
		setVisible(false);
		// Once removed from the game window, calling affiche only sets visibility and the flag; it
		// does not add the panel back.
		fdJ.remove(this);
	}

}

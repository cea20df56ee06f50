package IxviNor;

import java.awt.Font;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Programme Main
 */
public class Launcher
{
	/** Vecteur de la réserve d'images des aliments */
	public static final ImageIcon[] IMAGEALIMENTS = new ImageIcon[5];
	/** Vecteur de la réserve d'images des animaux */
	public static final ImageIcon[] IMAGEANIMAUX = new ImageIcon[5];
	/** Vecteur de la réserve d'images des nombre du joueur 1 */
	public static final ImageIcon[] IMAGESCOREP1 = new ImageIcon[10];
	/** Vecteur de la réserve d'images des nombre du joueur 2 */
	public static final ImageIcon[] IMAGESCOREP2 = new ImageIcon[10];
	/** Vecteur de la réserve d'images du compteur de rebours */
	public static final ImageIcon[] IMAGEREBOURS = new ImageIcon[4];
	/** L'image spéciale non rendue visible */
	public static ImageIcon  IMAGESPECIAL;
	
	/** Noms des images aliments */
	private static final String [] IMAGENAMEALIMENTS = { "IxviNor/element/images/os.gif", "IxviNor/element/images/banane.gif",
	    "IxviNor/element/images/bambou.gif", "IxviNor/element/images/carotte.gif", "IxviNor/element/images/fromage.gif"};

	/** Noms des images animaux */
	private static final String [] IMAGENAMEANIMAUX = { "IxviNor/element/images/chien.gif", "IxviNor/element/images/singe.gif",
	  "IxviNor/element/images/panda.gif", "IxviNor/element/images/lapin.gif", "IxviNor/element/images/souris.gif"};

	/** Noms des images du joueur 1 */
	private static final String [] IMAGENAMESCOREP1 = { "IxviNor/element/images/10.gif", "IxviNor/element/images/11.gif", "IxviNor/element/images/12.gif",
	"IxviNor/element/images/13.gif", "IxviNor/element/images/14.gif", "IxviNor/element/images/15.gif", "IxviNor/element/images/16.gif", "IxviNor/element/images/17.gif", 
	"IxviNor/element/images/18.gif", "IxviNor/element/images/19.gif"};

	/** Noms des images du joueur 2*/
	private static final String [] IMAGENAMESCOREP2 = { "IxviNor/element/images/20.gif", "IxviNor/element/images/21.gif", "IxviNor/element/images/22.gif",
	"IxviNor/element/images/23.gif", "IxviNor/element/images/24.gif", "IxviNor/element/images/25.gif", "IxviNor/element/images/26.gif", "IxviNor/element/images/27.gif", 
	"IxviNor/element/images/28.gif", "IxviNor/element/images/29.gif"};

	/** Noms des images du compte à rebours*/
	private static final String [] IMAGENAMECOMPTEREBOURS = { "IxviNor/element/images/0.gif", "IxviNor/element/images/1.gif", "IxviNor/element/images/2.gif", "IxviNor/element/images/3.gif"};

	/** Nom de l'image spéciale non rendue visible*/
	private static final String IMAGENAMESPECIAL = "IxviNor/element/images/special.gif";

	/**Image de fond pour les options*/
	private static Image fondOptions ;
	
	/** Image de fond pour la partie solo*/
	private static Image fondPlayerSolo;

	/**Image de fond principal*/	
	public static Image fondMenu;
	
	/** Polices d'écriture */
	public static Font policeEcriture25;
	public static Font policeEcriture35;
	public static Font policeEcriture50;
	public static Font policeEcriture75;
	
	/**
	 * Permet d'obtenir l'URL du répertoire de travail de Baku
	 * @param file Le nom du fichier qui est localisé
	 * @return un objet URL représentant l'adresse du fichier passé en paramètre
	 * @throws MalformedURLException S'il y a une erreur de lecture du chemin (chemin invalide)
	 */
	public static URL getURL(String file) throws MalformedURLException {
		URL documentBase;
		// The trailing slash makes the working directory the base; without it, resolving a
		// relative name would replace the last directory segment instead of going inside it.
		documentBase = new URL("file:///"+ System.getProperty("user.dir") + "/");
		// A relative file name is resolved under the working directory, while an absolute URL in
		// file replaces the base entirely.
		return new URL(documentBase, file);
	}
	
	/**
	 * Permet de charger la police d'écriture utilisée dans les menus puis dans la partie de jeu.
	 * Si la police n'est pas trouvée, une police par défaut sera utilisée.
	 */
	public void loadFonts() {
		
		// A failure on any of the font loads sends all four fonts to the Serif fallback, so the
		// fonts are never a mix of both.
		try {
			// Récupération de la police depuis le fichier où elle est localisée
		   
			policeEcriture35 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf")).getFamily(), Font.BOLD, 35);
			policeEcriture50 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf")).getFamily(), Font.BOLD, 50);
			policeEcriture75 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf")).getFamily(), Font.BOLD, 75);

		     // getResourceAsStream with a relative name resolves against this class's package, so
		     // this reads IxviNor/element/font/indigojo.ttf. Each size opens and reads the
		     // file again.
		     policeEcriture25 = (Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf"))).deriveFont(Font.BOLD, 25f);
		     policeEcriture35 = (Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf"))).deriveFont(Font.BOLD, 35f);
		     policeEcriture50 = (Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf"))).deriveFont(Font.BOLD, 50f);
		     policeEcriture75 = (Font.createFont(Font.TRUETYPE_FONT, this.getClass().getResourceAsStream("element/font/indigojo.ttf"))).deriveFont(Font.BOLD, 75f);
		} 
		
		catch (Exception e) {// On donne une police par défaut si on n'arrive pas à récupérer la police de Baku
		   // Whether or not the try block succeeds, all four font fields are set once loadFonts
		   // returns, so later drawing code never sees a null font.
		   System.out.println("Erreur : " + e);
		   policeEcriture25 = new Font("Serif",Font.BOLD, 25);
		   policeEcriture35 = new Font("Serif",Font.BOLD, 35);
		   policeEcriture50 = new Font("Serif",Font.BOLD, 50);
		   policeEcriture75 = new Font("Serif",Font.BOLD, 75);
		}
	}
		
	/**
	 * Chargement des images dans les divers vecteurs
	 */
	public void loadImages() {
		// Each loop bound is hard-coded to its array length (5, 5, 10, 10, 4). A name added
		// without raising both the array size and the bound is never loaded. These paths go
		// through the class loader, so they are absolute from the classpath root, unlike the font
		// path.
		for(int i=0;i<5;i++)   IMAGEALIMENTS[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMEALIMENTS[i]));	
		for(int i=0;i<5;i++)   IMAGEANIMAUX[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMEANIMAUX[i]));
		// Index i of each image array gets the i-th name of its name array, so the order of the
		// names fixes which image a given index shows.
		for(int i=0;i<10;i++)   IMAGESCOREP1[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMESCOREP1[i]));
		for(int i=0;i<10;i++)   IMAGESCOREP2[i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMESCOREP2[i]));
		for(int i=0;i<4;i++)   IMAGEREBOURS [i] = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMECOMPTEREBOURS[i]));
		IMAGESPECIAL = new ImageIcon(getClass().getClassLoader().getResource(IMAGENAMESPECIAL));
	}
	
	/**
	 * 
	 * @param frm cadre pour le média tracking
	 * @param imageFile nom du fichier
	 * @return la donnée image cherchée dans imageFile
	 */
	public Image loadImages(JFrame frm, String imageFile) {
		try {
			// The MediaTracker blocks until the image has finished loading, so the caller gets a
			// complete image rather than one that is still loading in the background.
			MediaTracker mTrack = new MediaTracker(frm);
			Image image = frm.getToolkit()
					.getImage(getClass().getClassLoader().getResource(imageFile));
			mTrack.addImage(image, 0);
			// An interrupt or any other exception ends in the catch block, so callers must handle
			// a null return.
			mTrack.waitForAll();
			return image;
		} 
		catch (Exception e) {
			System.out.println(" getimages : " + e);
			return null;
		}
	}
	
	/**
	 * Main programme
	 * @param args arguments de la ligne de commande
	 */
	public static void main(String[] args) {
		JFrame fenetre = new JFrame();
		
		//Redéfinition de l'image de l'icone
		fenetre.setIconImage(Toolkit.getDefaultToolkit().getImage(
			Launcher.class.getClassLoader().getResource("IxviNor/element/images/icone.jpg")));
		fenetre.setTitle("Baku Baku Animals");
		// The window is placed at 100,100 with a size of 600 by 420 pixels. It is not resizable,
		// which keeps the pixel-based layout fixed.
		fenetre.setBounds(100,100,600,420);
		fenetre.setResizable(false);
	}
}

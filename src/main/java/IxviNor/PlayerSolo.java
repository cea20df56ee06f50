package IxviNor;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.text.MaskFormatter;

public class PlayerSolo extends Partie{

	//--ATRIBUTS

	//fond du sol
	private Image backGround=null;

	//booleen de raffraichissement du jeu
	public Boolean doRefresh;

	//boolen indiquant si le joueur la perdu
	public Boolean perdu;

	//boolen indiquant si le joueur la gagne
	public Boolean gagne;

	//le tableau du joueur
	private TableauDeBoule tableau=null;

	//le couple de boule courant
	private CoupleBoule coupleBoule;

	private boolean doitAfficherCoupleBoule;

	//le couple de boule a suivre
	private CoupleBoule next;

	//pour les rotations de la boule
	private int rotation;

	//pour les deplacements de la boule
	private int translation;

	//vitesse de descente du couple de boule
	private int vitesseDansPartie;

	//vitesse de descente du couple de boule dans les options
	private int vitesseInitialeDesOptions;

	//score total accumule
	private int scoreTotal;

	//combo accumule
	private int combo;

	//secondes restantes du compte a rebours
	private int compteRebours;

	//nombre d'affichages restants pour le clignotement du score
	private int clignotageScore;

	//hauteur initial de la bouteille
	private int hauteurInitiale;

	//durée de la partie
	private String dureePartie;



	//--CONSTRUCTEUR

	/**
	 * constructeur du player 1
	 *
	 */
	public PlayerSolo(Image backGround,FenetreDeJeu FdJ, int hauteurInit){

		this.backGround=backGround;
		fdj=FdJ;
		setOpaque(false);
		doRefresh=true;
		setVisible(true);
		perdu=false;
		gagne=false;
		vitesseDansPartie=0;
		vitesseInitialeDesOptions=0;
		scoreTotal=0;
		combo=0;
		compteRebours=3;
		clignotageScore=0;
		hauteurInitiale=hauteurInit;
		dureePartie="";

		this.doitAfficherCoupleBoule = true;

	}


	//--METHODES
	
	/**
	 * Indique si le joueur a perdu
	 *
	 * @param bool
	 */
	public void setPerdu(Boolean bool){

		perdu = bool;

	}

	/**
	 * Indique si le joueur a gagne
	 * @param bool true si gagne, false sinon
	 */
	public void setGagne(Boolean bool){

		gagne = bool;
	}

	/**
	 * Retourne la fenetre du jeu
	 *
	 * @return la fenetre du jeu
	 */
	public FenetreDeJeu getFenetreDeJeu(){
		return fdj;
	}

	/**
	 * Fonction principale du player
	 *
	 */
	public void play(){
		
		while(doRefresh){
			
			
			if(FenetreDeJeu.getActivePanel().equals("PlayerSolo")){
				//si c'est selectionne
				
				if(tableau==null){
					
					//si pas de tableau encore
					
					tableau=new TableauDeBoule(200,6);

					//etat initial du tableau
					if(fdj.getNbSetGagnant()==3){
						tableau.init(4);
					}
					else{
						tableau.init(fdj.getNbSetGagnant());
					}

					vitesseInitialeDesOptions=tableau.getVitesse();
					vitesseDansPartie=vitesseInitialeDesOptions;

					//on prevoit le premier couple de boule
					next=new CoupleBoule(tableau,tableau.getLevel());

					//countdown
					compteRebours=3;

					//affiche le compte a rebour
					this.doitAfficherCoupleBoule = true;
					repaint();

					do{
						try{
							Thread.sleep(1000);
						}catch(Exception e){}
						attendFinDePause();
						repaint();
						compteRebours--;
					}while(compteRebours>-1);
					
				}

				//initialisation des variables
				int nbCoups=1;
				int pointsSupplementaires=0;

				//date de debut du jeu
				Date debut= new Date();

				do{

					//la boule à suivre devient l'active
					this.doitAfficherCoupleBoule = true;
					coupleBoule=next;
					//creation d'un couple de boule alliee aux tableau
					if((nbCoups%25)==0){
						next=new CoupleBoule(tableau,tableau.getLevel(),"Special","Special");
					}
					else{
						next=new CoupleBoule(tableau,tableau.getLevel());
					}


					//reinitialisation des variables
					setRotation(0);
					setTranslation(0);
					vitesseDansPartie=vitesseInitialeDesOptions;
					combo=0;
					pointsSupplementaires=0;

					//on incremente le nombre de boules
					nbCoups++;

					while(coupleBoule.peutDescendre(vitesseDansPartie)){
						coupleBoule.descend(vitesseDansPartie);
						if(coupleBoule.peutTranslater(getTranslation()))
						{
							coupleBoule.translate(getTranslation());
							setTranslation(0);
						}
						if(coupleBoule.peutTourner(getRotation()))
						{
							coupleBoule.tourne(getRotation());
							setRotation(0);
						}
						Actualise();
					}
					int resultatFixation=coupleBoule.fixe(fdj.getSounds());
					this.doitAfficherCoupleBoule = false;
					repaint();

					if(resultatFixation<0){

						//si game over
						this.setPerdu(true);
					}

					//SPECIAL
					if(coupleBoule.getBoule1().getType().equals("Special")){

						//il peut y avoir des aliments dans le vide
						tableau.calculeLesBoulesDansLeVide();

						CoupleBoule coupleTmp = coupleBoule;
						coupleBoule = null;
						repaint();

						//descend ces boules
						while(tableau.comporteDesBoulesDansLeVide()){
							tableau.descendLesBoulesDansLeVide(fdj.getSounds());
							Actualise();
						}

						//supprime toute les boules de la couleur indiquee par la bonus
						int nbBoulesSupprimees=tableau.calculeBoulesASupprimer(coupleTmp.getBoule1(),coupleTmp.getBoule2());

						//fais un clignotement
						tableau.setClignotementBoules(10);
						do{
							try{
								Thread.sleep(500);
							}catch(Exception e){}
							attendFinDePause();
							repaint();
							tableau.setClignotementBoules(tableau.getClignotementBoules()-1);
						}while(tableau.getClignotementBoules()>0);

						tableau.vireBoulesSpecial();

						//limitation de la vitesse initiale par le bonus special
						if(vitesseInitialeDesOptions<7){
							vitesseInitialeDesOptions++;
						}

						scoreTotal+=nbBoulesSupprimees*17;

					}

					//si il y a pas de  game over (rempli le tableau)
					if(!this.getPerdu()){
						coupleBoule=null;
					}

					do{
						//il peut y avoir des aliments dans le vide
						tableau.calculeLesBoulesDansLeVide();

						//descend ces boules
						while(tableau.comporteDesBoulesDansLeVide()){
							tableau.descendLesBoulesDansLeVide(fdj.getSounds());
							Actualise();
						}




						//mange les aliments
						pointsSupplementaires=tableau.mangeBoules();


						//mange les aliments
						while(tableau.comporteDesAliments()){
							tableau.mangeUnAliment(fdj.getSounds());
							try{
								Thread.sleep(320);
							}catch(Exception e){}

							//clignottage du score
							clignotageScore=10;
							Actualise();
						}

						//purge la liste des aliments manges
						tableau.purgeAlimentsManges();

						//incrementation du combo et ajout du score
						combo++;
						scoreTotal+=combo*tableau.getScoreSurMangeage();

						//si le jeu ne se joue pas en une manche, la partie est gagnee quand le tableau est vide
						if(fdj.getNbSetGagnant()!=1){
							//teste de fin de partie
							if(tableau.isVide()){

								this.setGagne(true);
							}
						}

					}while(pointsSupplementaires >0 );

				}while(!this.getPerdu( )&& !this.getGagne());



				//date de fin du jeu
				Date fin= new Date();
				dureePartie=calculeAfficheDuree(debut,fin);

				doRefresh=false;





				repaint();

				//si perdu
				if(this.getPerdu( )){

					//ajout du score au highscore
					if(fdj.getNbSetGagnant()!=1){ perduSansScore(); }
					else{ perdu(); }
				}
				//si gagne
				if(this.getGagne( )){
					gagne();
				}
			}
		}
	}

	// Return the perdu.
	public synchronized boolean getPerdu() {
		return this.perdu;
	}
	
	// Return the gagne.
	public synchronized boolean getGagne() {
		return this.gagne;
	}

	// Return the rotation.
	public synchronized int getRotation() {
		return this.rotation;
	}

	// Set a new value for the rotation.
	public synchronized void setRotation(int rot) {
		this.rotation=rot;
	}


	// Return the translation.
	public synchronized int getTranslation() {
		return this.translation;
	}

	// Set a new value for the translation.
	public synchronized void setTranslation(int trans) {
		this.translation=trans;
	}

	/**
	 * accelere la descente du couple courant
	 */
	public synchronized void setVitesseDansPartie(){
		this.vitesseDansPartie=4;
	}

	/**
	 * Fonction de raffraichissement
	 *
	 */
	public void refresh(){
		while(doRefresh){
			Actualise();
		}
	}



	/**
	 * Affiche les boules
	 *
	 * @param Graphics g
	 */
	public void paint(Graphics g){
		if(backGround!=null){
			g.drawImage(backGround, 0, 0, getSize().width, getSize().height,this);

		}
		super.paint(g);

		g.setColor(Color.blue);


		if(tableau!=null){
			g.translate(tableau.getABS0(),tableau.getORD0());
			tableau.affiche(g);
			g.translate(-tableau.getABS0(),-tableau.getORD0());

			//affiche le score
			afficheScore(g);
		}

		//compte arebourg, lu une fois : le thread de jeu le décrémente pendant le dessin
		int rebours=compteRebours;
		if(rebours>-1){
			g.drawImage(FenetreDeJeu.IMAGEREBOURS[rebours].getImage(),275,185,null);
		}

		if(next!=null){

			afficheNext(g);
		}
		if(coupleBoule!=null){

			afficheCoupleDeBoules(g);
		}

		//si pause
		g.setColor(Color.black);
		if (FenetreDeJeu.isPause()){
			g.setColor(new Color(0,0,0,150));
			g.fillRect(0,0,600,420);
			g.setFont(FenetreDeJeu.policeEcriture50 );
			g.setColor(Color.white);
			g.drawString("PAUSE",200,200);
		}

		//si perdu
		if(getPerdu()){
			g.setColor(new Color(0,0,0,150));
			g.fillRect(0,0,600,420);
			g.setFont(FenetreDeJeu.policeEcriture50 );
			g.setColor(Color.white);
			g.drawString("GAME OVER",150,200);
		}

		//si gagne
		if(getGagne()){
			g.setColor(new Color(0,0,0,150));
			g.fillRect(0,0,600,420);
			g.setFont(FenetreDeJeu.policeEcriture50 );
			g.setColor(Color.white);
			g.drawString("YOU WIN !",150,200);
		}


	}

	/**
	 * Affiche la boules courrante
	 */
	public void afficheCoupleDeBoules(Graphics g){

		// lu une fois : le thread de jeu peut le remettre à null pendant le dessin
		CoupleBoule couple=coupleBoule;
		if(this.doitAfficherCoupleBoule && couple!=null){
		
			if(couple.getBoule1() !=null) couple.getBoule1().affiche(g);
	
			if(couple.getBoule2()!=null) couple.getBoule2().affiche(g);
		}
	}

	/**
	 * Affiche le couple suivant
	 */
	public void afficheNext(Graphics g){
	next.getBoule1().affiche(g);
	next.getBoule2().affiche(g);
	}

	/**
	 * Affiche le score, chiffre par chiffre de droite a gauche
	 */
	public void afficheScore(Graphics g){

		String score=Integer.toString(scoreTotal);
		int j=0;

		if((clignotageScore%2)==0 ||(getPerdu())){
			for(int i=score.length()-1;i>-1;i--){
				int chiffre=Integer.parseInt(String.valueOf(score.charAt(i)));
				g.drawImage(FenetreDeJeu.IMAGESCOREP1[chiffre].getImage(),542-16*j,179,null);
				j++;
			}
		}

		if(clignotageScore>0){
			clignotageScore--;
		}
	}

	/**
	 * actualise le jeu
	 */
	public void Actualise(){

		try{
			Thread.sleep(15);
		}catch(Exception e){}
		attendFinDePause();
		
		repaint();
	}

	/**
	 * En pause (touche P), le thread de jeu attend ici la reprise, là où il ne tient aucun verrou
	 */
	private void attendFinDePause(){
		if(Thread.currentThread() instanceof ThreadJeuSolo){
			while(((ThreadJeuSolo)Thread.currentThread()).waitIfPaused());
		}
	}


	/**
	 * Fenetre de dialogue si perdu
	 */
	public void perdu(){

		final JDialog saveScore= new JDialog();
		JPanel mainPanel = new JPanel();
		JLabel messageLabel = new JLabel();
		JButton ouiButton = new JButton();
		JButton nonButton = new JButton();

		saveScore.getContentPane().setLayout(new GridBagLayout());
		saveScore.setTitle("Congratulation, you've made "+scoreTotal);
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
		messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		messageLabel.setText("<html>Save your score on the Internet ?</html>");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		mainPanel.add(messageLabel, gridBagConstraints);

		ouiButton.setMnemonic('Y');
		ouiButton.setText("Yes");
		ouiButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				saveScore.setVisible(false);
				nameAndScore();
				saveScore.dispose();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		mainPanel.add(ouiButton, gridBagConstraints);
		
		nonButton.setMnemonic('N');
		nonButton.setText("No");
		nonButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				saveScore.setVisible(false);
				saveScore.dispose();
				detruit();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		mainPanel.add(nonButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		saveScore.getContentPane().add(mainPanel, gridBagConstraints);

		//centre la boite de dialogue a la fenetre principale
		saveScore.setSize(new Dimension(250, 100));
		Rectangle parentBounds=fdj.getBounds();
		Dimension size= saveScore.getSize();
		int x=Math.max(0,parentBounds.x+(parentBounds.width-size.width)/2);
		int y=Math.max(0,parentBounds.y+(parentBounds.height-size.height)/2);
		saveScore.setLocation(new Point(x,y));

		saveScore.setResizable(false);


		saveScore.setVisible(true);


	}

	/**
	 * Fenetre de dialogue si perdu
	 */
	public void perduSansScore(){

		final JDialog boite= new JDialog();
		JPanel mainPanel = new JPanel();
		JLabel messageLabel = new JLabel();
		JButton retourButton = new JButton();

		boite.getContentPane().setLayout(new GridBagLayout());
		boite.setTitle("You've made "+scoreTotal);
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
		messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		messageLabel.setText("<html>Sorry, you lose...</html>");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		mainPanel.add(messageLabel, gridBagConstraints);


		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		retourButton.setMnemonic('B');
		retourButton.setText("Back to menu");
		retourButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				boite.setVisible(false);
				boite.dispose();
				detruit();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		mainPanel.add(retourButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		boite.getContentPane().add(mainPanel, gridBagConstraints);

		//centre la boite de dialogue a la fenetre principale
		boite.setSize(new Dimension(250, 100));
		Rectangle parentBounds=fdj.getBounds();
		Dimension size= boite.getSize();
		int x=Math.max(0,parentBounds.x+(parentBounds.width-size.width)/2);
		int y=Math.max(0,parentBounds.y+(parentBounds.height-size.height)/2);
		boite.setLocation(new Point(x,y));

		boite.setResizable(false);


		boite.setVisible(true);


	}

	/**
	 * Fenetre de dialogue si gagne
	 */
	public void gagne(){

		final JDialog boite= new JDialog();
		JPanel mainPanel = new JPanel();
		JLabel messageLabel = new JLabel();
		JButton retourButton = new JButton();

		boite.getContentPane().setLayout(new GridBagLayout());
		boite.setTitle("Congratulations, you've made "+scoreTotal);
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
		messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		messageLabel.setText("<html>Congratulations !<br>You made it in "+dureePartie+".<br>Can you do it faster ?</html>");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		mainPanel.add(messageLabel, gridBagConstraints);


		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTH;
		retourButton.setMnemonic('B');
		retourButton.setText("Back to menu");
		retourButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				boite.setVisible(false);
				boite.dispose();
				detruit();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		mainPanel.add(retourButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		boite.getContentPane().add(mainPanel, gridBagConstraints);

		//centre la boite de dialogue a la fenetre principale
		boite.setSize(new Dimension(250, 150));
		Rectangle parentBounds=fdj.getBounds();
		Dimension size= boite.getSize();
		int x=Math.max(0,parentBounds.x+(parentBounds.width-size.width)/2);
		int y=Math.max(0,parentBounds.y+(parentBounds.height-size.height)/2);
		boite.setLocation(new Point(x,y));

		boite.setResizable(false);


		boite.setVisible(true);


	}

	/**
	 * Fabrique le masque pour le nom
	 */
	protected MaskFormatter createFormatter(String s) {
		MaskFormatter formatter = null;
		try {
			formatter = new MaskFormatter(s);
		} catch (ParseException exc) {
			System.err.println("formatter is bad: " + exc.getMessage());
			System.exit(-1);
		}
		return formatter;
	}

	/**
	 * Fenetre de dialogue demandant le nom du joueur
	 */
	public void nameAndScore(){

		final JDialog namePlayer= new JDialog();
		JPanel mainPanel = new JPanel();
		JLabel messageLabel = new JLabel();
		final JFormattedTextField yourName=new JFormattedTextField(createFormatter("**********"));
		JButton okButton = new JButton();

		namePlayer.getContentPane().setLayout(new GridBagLayout());
		namePlayer.setTitle("Please enter your name");
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
		messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		messageLabel.setText("<html>What's your name ?</html>");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		mainPanel.add(messageLabel, gridBagConstraints);

		yourName.setText("Your Name");
		yourName.setColumns(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		mainPanel.add(yourName, gridBagConstraints);

		okButton.setMnemonic('O');
		okButton.setText("OK");
		okButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				namePlayer.setVisible(false);
				highScore(yourName.getText().trim());
				namePlayer.dispose();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		mainPanel.add(okButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		namePlayer.getContentPane().add(mainPanel, gridBagConstraints);

		//centre la boite de dialogue a la fenetre principale
		namePlayer.setSize(new Dimension(250, 100));
		Rectangle parentBounds=fdj.getBounds();
		Dimension size= namePlayer.getSize();
		int x=Math.max(0,parentBounds.x+(parentBounds.width-size.width)/2);
		int y=Math.max(0,parentBounds.y+(parentBounds.height-size.height)/2);
		namePlayer.setLocation(new Point(x,y));

		namePlayer.setResizable(false);


		namePlayer.setVisible(true);


	}

	/**
	 * Soumet le nom et le score et afficge les hi-scores
	 */
	public void highScore(String nomJoueur){

		//VALEUR QUI S°AFFICHE
		String response=null;

		//BOITE DE DIALOGUE
		final JDialog boite= new JDialog();
		


		try {

			// ETABLIT UNE CONNEXION
			HttpURLConnection cnx=null;
			URL url = new URL("http://www.scores.example/bakubaku/score.php");
			cnx = (HttpURLConnection) url.openConnection();

			cnx.setRequestMethod("POST");

			// INDIQUE QUE TU VAS LIRE
			cnx.setDoInput(true);

			// INDIQUE QUE TU VAS ECRIRE
			cnx.setDoOutput(true);

			// DEBUT DE LA CONNEXION
			cnx.connect();

			// PREPARE LE TRANSFERT DES DONNÉES
			String donneesPost=URLEncoder.encode("nom", "UTF-8") + "=" + URLEncoder.encode(nomJoueur.trim(), "UTF-8")+"&"+URLEncoder.encode("score", "UTF-8") + "=" + URLEncoder.encode(Integer.toString(scoreTotal), "UTF-8");

			// ENVOIE LES DONNEES
			OutputStreamWriter out = new OutputStreamWriter(cnx.getOutputStream());
			out.write(donneesPost); // ICI LES DONNEES SONT TRANSMISES
			out.flush();
			out.close();

			// ENVOI TERMINE


			// DEBUT DE LA LECTURE
			InputStream in = null;
			StringBuffer inBuffer = new StringBuffer();
			in = cnx.getInputStream();

			// LIT LE TEXTE LU
			int inChar;
			while ((inChar = in.read()) != -1) {
				inBuffer.append((char)inChar);
			}

			// DONNEES RECUES DANS LA STRING RESPONSE
			response = inBuffer.toString();

			// FERME L'ENTRÉE
			in.close();

			// DECONNECTE
			cnx.disconnect();

		} catch (Exception e) {

			// SI UNE ERREUR S'EST PRODUITE, VOICI CE QUI EST FAIT

			e.printStackTrace();
			response = "Connexion impossible.";

		}


		JPanel mainPanel = new JPanel();
		JLabel messageLabel = new JLabel();
		JButton closeButton = new JButton();

		boite.getContentPane().setLayout(new GridBagLayout());
		boite.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		boite.setTitle("Hi-scores");
		mainPanel.setLayout(new GridBagLayout());
		mainPanel.setBorder(new EmptyBorder(new Insets(11, 11, 12, 12)));
		messageLabel.setBackground(UIManager.getDefaults().getColor("Panel.background"));
		messageLabel.setText("<html>"+response+"</html>");


		// AFFICHE LA RESPONSE
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;

		JScrollPane scrollPane = new JScrollPane(messageLabel);
		scrollPane.setPreferredSize(new Dimension(600,195));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(0, 0, 24, 0);
		mainPanel.add(scrollPane,gridBagConstraints);



		// AFFICHE LE BOUTON
		closeButton.setMnemonic('C');
		closeButton.setText("Close");
		closeButton.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				boite.setVisible(false);
				boite.dispose();
				detruit();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
		mainPanel.add(closeButton, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		boite.getContentPane().add(mainPanel, gridBagConstraints);

		//centre la boite de dialogue a la fenetre principale
		Rectangle parentBounds=fdj.getBounds();
		boite.setSize(new Dimension(250, 375));
		Dimension size= boite.getSize();
		int x=Math.max(0,parentBounds.x+(parentBounds.width-size.width)/2);
		int y=Math.max(0,parentBounds.y+(parentBounds.height-size.height)/2);
		boite.setLocation(new Point(x,y));
		boite.setResizable(false);
		boite.setVisible(true);


	}

	/**
	 * active le jeu
	 */
	public void affiche(){
		this.setVisible(true);
		doRefresh=true;
	}

	/**
	 * detruit le jeu
	 */
	public void detruit(){

		perdu=false;
		gagne=false;
		next=null;
		coupleBoule=null;
		vitesseDansPartie=0;
		vitesseInitialeDesOptions=0;
		scoreTotal=0;
		combo=0;
		compteRebours=3;
		clignotageScore=0;

		fdj.remove(this);
		doRefresh=true;
		tableau=null;
		this.doitAfficherCoupleBoule = true;

		fdj.relanceMenu();
	}

	/**Calcule et affiche la duree de la partie*/
	public String calculeAfficheDuree(Date debut, Date fin){

		long diff=fin.getTime()-debut.getTime();
		String millisecondes=Long.toString(diff%1000);
		diff=diff/1000;
		String secondes=Long.toString(diff%60);
		diff=diff/60;
		String minutes=Long.toString(diff%60);
		diff=diff/60;
		String heures=Long.toString(diff%60);
		diff=diff/60;

		if(millisecondes.length()==1){
			millisecondes="0"+millisecondes;
		}
		if(millisecondes.length()==2){
			millisecondes="0"+millisecondes;
		}
		if(secondes.length()==1){
			secondes="0"+secondes;
		}
		if(minutes.length()==1){
			minutes="0"+minutes;
		}

		StringBuffer retour=new StringBuffer();
		if(!("0".equals(heures))){
			retour.append(heures);
			retour.append("H ");
		}
		if(!("00".equals(minutes))||!("0".equals(heures))){
			retour.append(minutes);
			retour.append("min ");
		}
		if(!("00".equals(secondes))||!("00".equals(minutes))||!("0".equals(heures))){
			retour.append(secondes);
			retour.append("s ");
		}
		retour.append(millisecondes);
		retour.append("ms");

		return retour.toString();

	}
}

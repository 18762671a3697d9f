/*
 * Main window that switches between four pages: home, game, scores and rules. The page listeners
 * run on the Swing event thread, set one page flag true and the others false, and raise miseAJour.
 * verif is a loop that the constructor enters and never leaves. It polls that flag, installs the
 * matching container with the shared menu bar, and between rebuilds it animates the rules page or
 * polls the game page for its end. Because verif never returns, the thread that builds the window
 * keeps running this loop.
 */
package com.torrotec.vue;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Fenetre extends JFrame {
	
	
	/*Attributs*/
	/*********/
	private boolean accueil = true;
	private boolean jeux = false;
	private boolean score = false;
	private boolean regle = false;
	
	/**
	 * The page panels are created once and reused for every switch.
	 */
	private PageJeux pageJeux = new PageJeux();
	private PageRegles pageRegles = new PageRegles();
	private PageScores pageScores = new PageScores();
	
	//DIFFERENTS CONTAINER
		private JPanel boutonsAccueil = new JPanel();
	
	private JPanel containerJeux = new JPanel();
		private JPanel containerScores = new JPanel();
		private JPanel containerRegles = new JPanel();
	private JPanel containerAccueil = new JPanel();
	/**
	 * containerMenu holds the menu bar and is moved into whichever container is shown.
	 */
	private JPanel containerMenu = new JPanel();
	
	//ACCUEIL
	private AccueilPanel accueilPage = new AccueilPanel();
	private JButton nouveauJeux = new JButton("Nouvelle partie ?");
	private JButton scores = new JButton("Scores !");
	
	//MENU 
	private JMenuBar menuBar = new JMenuBar();
	private JMenu fichier = new JMenu("Fichier");
	private JMenu aPropos = new JMenu("à Propos !");
	private JMenuItem nouvellePartie = new JMenuItem("Nouvelle partie ?"); 
	private JMenuItem afficheScores = new JMenuItem("Scores top 10"); 
	private JMenuItem fermer = new JMenuItem("Quitter"); 
	private JMenuItem regles = new JMenuItem("Régles du jeux"); 
	private JMenuItem credit = new JMenuItem("?"); 


	
	
	//CONTROLE D'ELEMENT SPECIAUX
	// Volatile: written by the listeners on the event thread and read by the loop in verif.
	private volatile boolean miseAJour = true;
	private JOptionPane jop1 = new JOptionPane();
	private JOptionPane jop2 = new JOptionPane();
	

	
	/**
	 * anim is the frame index passed to the rules page, cycling from 0 to 7; finie holds the last
	 * status the game page returned.
	 */
	private int anim=0;
	private int finie = 0;

	/*Constructeur par défaut*/
	/**********************/
	public Fenetre(){

		
		//BOUTONS
		nouveauJeux.addActionListener(new BoutonNouveauJeuxListener());
		nouvellePartie.addActionListener(new BoutonNouveauJeuxListener());
		scores.addActionListener(new BoutonScoresListener());
		afficheScores.addActionListener(new BoutonScoresListener());
			regles.addActionListener(new BoutonRegleListener());
				credit.addActionListener(new BoutonCreditListener());

		
		this.setTitle("Le jeux du PenduZ v0.6");//on choisit un titre
        // Fixed 800 by 650 size; the preferred sizes set below use the same 800-pixel width.
        this.setSize(800, 650); //taille
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); //fermeture
        this.setLocationRelativeTo(null); //centré à l'écran
        this.setResizable(false);
        
        verif();
    }
	
	/*Méthode*/
	/********/
	
	public void verif(){
		while(true){
		
			if(miseAJour){		//quand le boolean est à jour à true ,la fenetre est redessiné
				// The flag is cleared before the rebuild, so a click during the rebuild sets it
				// again and causes another pass instead of being lost.
				miseAJour = false;
					
					//CONTAINER DE LA FENETRE
					
					if(accueil){ 
						this.setContentPane(containerAccueil);
						containerAccueil.setLayout(new BorderLayout());
					
							//AjoutBoutons
							fichier.add(nouvellePartie);
							
							// fermer gets its quit listener at the first rebuild only.
							if(fermer.getActionListeners().length == 0)
								fermer.addActionListener(new ActionListener(){
								public void actionPerformed(ActionEvent arg0) {
									System.exit(0);
								}});
							
							// Swing removes a component from its old parent when it is added
							// again, so re-adding the same menu items, menu bar and containerMenu
							// at each rebuild moves them instead of duplicating them.
							fichier.add(afficheScores);
							fichier.add(fermer);
								aPropos.add(regles);
								aPropos.add(credit);
							menuBar.add(fichier);
							menuBar.add(aPropos);
							containerAccueil.add(containerMenu, BorderLayout.NORTH);
								containerMenu.setPreferredSize(new Dimension(800, 30));
								containerMenu.add(menuBar);
									menuBar.setPreferredSize(new Dimension(800, 30));
							
							containerAccueil.add(accueilPage, 		BorderLayout.CENTER);
							
							//CONTAINER DU BAS
							containerAccueil.add(boutonsAccueil, BorderLayout.SOUTH); 
								boutonsAccueil.setLayout(new GridLayout(1, 2)); 
									boutonsAccueil.add(nouveauJeux);
									boutonsAccueil.add(scores);
									boutonsAccueil.setPreferredSize(new Dimension(800, 50));

					}else if(jeux){
						this.setContentPane(containerJeux);
						containerJeux.setLayout(new BorderLayout());
							
								//AjoutBoutons
								fichier.add(nouvellePartie);
								if(fermer.getActionListeners().length == 0)
									fermer.addActionListener(new ActionListener(){
									public void actionPerformed(ActionEvent arg0) {
										System.exit(0);
									}});
								fichier.add(afficheScores);
								fichier.add(fermer);
									aPropos.add(regles);
									aPropos.add(credit);
								menuBar.add(fichier);
								menuBar.add(aPropos);
								containerJeux.add(containerMenu, BorderLayout.NORTH);
									containerMenu.setPreferredSize(new Dimension(800, 30));
									containerMenu.add(menuBar);
										menuBar.setPreferredSize(new Dimension(800, 30));
						
								// The game page fills the centre, and this page has no bottom
								// button bar.
								containerJeux.add(pageJeux,BorderLayout.CENTER);

							}else if(score){
								this.setContentPane(containerScores);
								containerScores.setLayout(new BorderLayout());
									
										//AjoutBoutons
										fichier.add(nouvellePartie);
										if(fermer.getActionListeners().length == 0)
											fermer.addActionListener(new ActionListener(){
											public void actionPerformed(ActionEvent arg0) {
												System.exit(0);
											}});
										fichier.add(afficheScores);
										fichier.add(fermer);
											aPropos.add(regles);
											aPropos.add(credit);
										menuBar.add(fichier);
										menuBar.add(aPropos);
										containerScores.add(containerMenu, BorderLayout.NORTH);
											containerMenu.setPreferredSize(new Dimension(800, 30));
											containerMenu.add(menuBar);
												menuBar.setPreferredSize(new Dimension(800, 30));
								
										containerScores.add(pageScores,BorderLayout.CENTER);
								
							}else if(regle){
								this.setContentPane(containerRegles);
								containerRegles.setLayout(new BorderLayout());

									//AjoutBoutons
									fichier.add(nouvellePartie);
									if(fermer.getActionListeners().length == 0)
										fermer.addActionListener(new ActionListener(){
										public void actionPerformed(ActionEvent arg0) {
											System.exit(0);
										}});
									fichier.add(afficheScores);
									fichier.add(fermer);
										aPropos.add(regles);
										aPropos.add(credit);
									menuBar.add(fichier);
									menuBar.add(aPropos);
									containerRegles.add(containerMenu, BorderLayout.NORTH);
										containerMenu.setPreferredSize(new Dimension(800, 30));
										containerMenu.add(menuBar);
											menuBar.setPreferredSize(new Dimension(800, 30));
							
									containerRegles.add(pageRegles,BorderLayout.CENTER);
							
									
									
					}
					
					this.setVisible(true);
				
			}
			
			
			//VERIFICATION DU PROGRAMME
			
			if(regle){
				// Rules mode: the frame index advances every 200 ms and wraps after 7, giving an
				// eight-frame cycle of about 1.6 s.
				pageRegles.setI(anim); //transmission de l'indice du tableau
				pageRegles.repaint();
				anim++;
				if(anim>7){
					anim = 0;
				}
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			
			}else if(jeux){
				// Game mode: the game page is asked for its status every 100 ms; 1 returns to
				// home, 2 starts a new game, and any other value keeps playing.
				finie = pageJeux.verificationAvancement();
				pageJeux.repaint();
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				//si la page de jeux demande de revenir sur la page accueil :
				if(finie == 1){
						accueil = true;
						regle = false;
						score = false;
						jeux = false;
						miseAJour = true;
				}else if(finie == 2){
						accueil = false;
						regle = false;
						score = false;
						jeux = true;
						miseAJour = true;
						// Unlike going home, a restart also resets the game page.
						pageJeux.nouveauLancement();
				}
			}
		}
	}

	public boolean isAccueil() {
		return accueil;
	}

	/**
	 * Sets the flag without raising miseAJour, so the page changes only at the next rebuild that
	 * something else triggers.
	 */
	public void setAccueil(boolean accueil) {
		this.accueil = accueil;
	}
	
	/*LES CLASSES*/
	/*************/
	
	
	
		
		class BoutonNouveauJeuxListener implements ActionListener{ 			//si clic sur le bouton nouveau jeux
			/**
			 * Shared by the home button and the menu item; it also resets the game through
			 * nouveauLancement.
			 */
			public void actionPerformed(ActionEvent e){
				accueil = false;
				regle = false;
				score = false;
				jeux = true;
				miseAJour = true;
				pageJeux.nouveauLancement();
			}
		}
		
		/**
		 * Shared by the home Scores button and the menu item; verif builds the scores page but
		 * never polls it.
		 */
		class BoutonScoresListener implements ActionListener{ 			//si clic sur le bouton scores
			public void actionPerformed(ActionEvent arg0) {
				accueil = false;
					regle = false;
				score = true;
				jeux = false;
				miseAJour = true;
			}
		}
		
		/**
		 * The rules animation runs from verif for as long as this flag stays set.
		 */
		class BoutonRegleListener implements ActionListener{ 			//si clic sur le menu règles
			public void actionPerformed(ActionEvent arg0) {
				accueil = false;
				regle = true;
				score = false;
				jeux = false;
				miseAJour = true;
			}
		}
		
		/**
		 * Only shows a dialog; no page flag changes.
		 */
		class BoutonCreditListener implements ActionListener{ 			//si clic sur le menu crédit
			public void actionPerformed(ActionEvent arg0) {
				jop1.showMessageDialog(null, "Créateur du logiciel : MARTIN PAUL (2010)", "Information", JOptionPane.INFORMATION_MESSAGE);

			}
		}
}

/*
 * Swing panel for one hangman round. It holds a 3-by-10 on-screen AZERTY keyboard at the bottom,
 * the remaining-tries label and masked word on the left, and one of eight pre-scaled step images
 * on the right. nouveauLancement draws the word from the shared Word object, resets its counters
 * and builds the masked text, so it runs before letters are played. Each letter click goes through
 * lettreListener, which hands the letter to Word, reads back the tries left and the masked text,
 * and swaps the image when the count changes. verificationAvancement separately detects a win or
 * loss, records the score through Model and returns a code saying whether to stop or go on.
 */
package com.torrotec.vue;

import com.torrotec.model.Model;
import com.torrotec.model.Word;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PageJeux extends JPanel {
	
	private int reponse=0;
	private Font font=new Font("Arial", Font.BOLD, 20);
	private Font font2=new Font("Courier", Font.BOLD, 16);
	private int imageChoisi=0, imageTemp=0;
	private Model mod=new Model();
	private Word word=new Word();
	/**
	 * Tries left as last read from word; starts at 7 and picks the image shown, image number being
	 * 7 minus this value.
	 */
	private int essai =7;
	
	/**
	 * One flag per letter position, cleared and read only in nouveauLancement; a word longer than
	 * 50 letters would index past it.
	 */
	private boolean[] finder=new boolean[50];
	/**
	 * Loop index kept as a field and reused by both loops in nouveauLancement.
	 */
	private int z=0;
	private String motATrouver="", motAffiche="";
	private int longueurMot=0;
	private JPanel containerClavier = new JPanel(), containerMilieu=new JPanel(), containerG=new JPanel(), containerD=new JPanel();
	private JLabel texteDevine=new JLabel(), coupRestant=new JLabel(); 
	/**
	 * 26 letter buttons plus four blank ones that fill the leftover cells of the 3-by-10 keyboard
	 * grid.
	 */
	private JBoutton lettreA=new JBoutton("a"), lettreZ=new JBoutton("z"), lettreE= new JBoutton("e"), 
			lettreR=new JBoutton("r"), lettreT=new JBoutton("t"), lettreY=new JBoutton("y"), lettreU=new JBoutton("u"),
			lettreI=new JBoutton("i"), lettreO=new JBoutton("o"), lettreP=new JBoutton("p"), lettreQ=new JBoutton("q"), 
			lettreS=new JBoutton("s"), lettreD=new JBoutton("d"), lettreF=new JBoutton("f"), lettreG=new JBoutton("g"), 
			lettreH=new JBoutton("h"), lettreJ=new JBoutton("j"), lettreK=new JBoutton("k"), lettreL=new JBoutton("l"), 
			lettreM=new JBoutton("m"), lettreW=new JBoutton("w"), lettreX=new JBoutton("x"), lettreC=new JBoutton("c"), 
			lettreV=new JBoutton("v"), lettreB=new JBoutton("b"), lettreN=new JBoutton("n"), lettreInactive1=new JBoutton(""), 
			lettreInactive2=new JBoutton(""), lettreInactive3=new JBoutton(""), lettreInactive4=new JBoutton("");
	
	private JOptionPane jop1 = new JOptionPane();
	
	/**
	 * Step images 0 to 7, replaced in the constructor by copies scaled to the right pane's size.
	 */
	private ImageIcon image0= new ImageIcon("ressources/images/etape0.jpg"), image1= new ImageIcon("ressources/images/etape1.jpg"),
					image2= new ImageIcon("ressources/images/etape2.jpg"), image3= new ImageIcon("ressources/images/etape3.jpg"),
					image4= new ImageIcon("ressources/images/etape4.jpg"), image5= new ImageIcon("ressources/images/etape5.jpg"),
					image6= new ImageIcon("ressources/images/etape6.jpg"), image7= new ImageIcon("ressources/images/etape7.jpg");
	
	/**
	 * Result code of verificationAvancement: 0 while the round runs, 1 when play ends, 2 after a
	 * win answered Yes.
	 */
	private int fini=0;
	
	public PageJeux(){		
		// Each button gets its own listener instance, but all of them work on the same outer
		// fields, so which instance handles a click makes no difference.
		lettreA.addActionListener(new lettreListener());
		lettreZ.addActionListener(new lettreListener());
		lettreE.addActionListener(new lettreListener());
		lettreR.addActionListener(new lettreListener());
		lettreT.addActionListener(new lettreListener());
		lettreY.addActionListener(new lettreListener());
		lettreU.addActionListener(new lettreListener());
		lettreI.addActionListener(new lettreListener());
		lettreO.addActionListener(new lettreListener());
		lettreP.addActionListener(new lettreListener());
		lettreQ.addActionListener(new lettreListener());
		lettreS.addActionListener(new lettreListener());
		lettreD.addActionListener(new lettreListener());
		lettreF.addActionListener(new lettreListener());
		lettreG.addActionListener(new lettreListener());
		lettreH.addActionListener(new lettreListener());
		lettreJ.addActionListener(new lettreListener());
		lettreK.addActionListener(new lettreListener());
		lettreL.addActionListener(new lettreListener());
		lettreM.addActionListener(new lettreListener());
		lettreW.addActionListener(new lettreListener());
		lettreX.addActionListener(new lettreListener());
		lettreC.addActionListener(new lettreListener());
		lettreV.addActionListener(new lettreListener());
		lettreB.addActionListener(new lettreListener());
		lettreN.addActionListener(new lettreListener());
		
		
		setLayout(new BorderLayout());
		add(containerClavier, BorderLayout.SOUTH);
		add(containerMilieu, BorderLayout.CENTER);
		containerMilieu.setLayout(new GridLayout(1,2));
		containerMilieu.add(containerG);
		containerMilieu.add(containerD);
		containerG.setLayout(new GridLayout(2,1));
		containerG.add(coupRestant);
		containerG.add(texteDevine);
		texteDevine.setHorizontalAlignment(containerG.getHeight()/2);
		coupRestant.setHorizontalAlignment(containerG.getHeight()/2);
		
		// Blanks are disabled and have no listener, so they only pad the grid.
		lettreInactive1.setEnabled(false);
		lettreInactive2.setEnabled(false);
		lettreInactive3.setEnabled(false);
		lettreInactive4.setEnabled(false);
		
		containerG.setBackground(Color.WHITE);
		containerClavier.setBackground(Color.LIGHT_GRAY);
		containerClavier.setPreferredSize(new Dimension(800, 210));
		// 3 rows of 10 with 5-pixel gaps; the adds below fill it row by row, 30 cells in all.
		containerClavier.setLayout(new GridLayout(3, 10, 5, 5));
		
		containerClavier.add(lettreA);
		containerClavier.add(lettreZ);
		containerClavier.add(lettreE);
		containerClavier.add(lettreR);
		containerClavier.add(lettreT);
		containerClavier.add(lettreY);
		containerClavier.add(lettreU);
		containerClavier.add(lettreI);
		containerClavier.add(lettreO);
		containerClavier.add(lettreP);
		containerClavier.add(lettreQ);
		containerClavier.add(lettreS);
		containerClavier.add(lettreD);
		containerClavier.add(lettreF);
		containerClavier.add(lettreG);
		containerClavier.add(lettreH);
		containerClavier.add(lettreJ);
		containerClavier.add(lettreK);
		containerClavier.add(lettreL);
		containerClavier.add(lettreM);
		// Two blanks open the third row and two close it, centring the six letters w to n.
		containerClavier.add(lettreInactive1);
		containerClavier.add(lettreInactive2);
		containerClavier.add(lettreW);
		containerClavier.add(lettreX);
		containerClavier.add(lettreC);
		containerClavier.add(lettreV);
		containerClavier.add(lettreB);
		containerClavier.add(lettreN);
		containerClavier.add(lettreInactive3);
		containerClavier.add(lettreInactive4);
		
		// Each image is scaled once here, so clicks only swap labels and never rescale.
		image0=redim(image0, 400, 375);
		image1=redim(image1, 400, 375);
		image2=redim(image2, 400, 375);
		image3=redim(image3, 400, 375);
		image4=redim(image4, 400, 375);
		image5=redim(image5, 400, 375);
		image6=redim(image6, 400, 375);
		image7=redim(image7, 400, 375);
		
		// Step 0 is shown before any round starts.
		containerD.removeAll();
		containerD.add(new JLabel(image0));

	}
	
	/**
	 * Wraps a scaled copy of the icon's image in a new icon; the icon passed in is left as it was.
	 */
	public static ImageIcon redim(ImageIcon img, int width, int height) {
		return new ImageIcon(img.getImage().getScaledInstance(width, height, Image.SCALE_DEFAULT));
	}
	
	/**
	 * Returns 0 and does nothing while the round runs; otherwise shows the end dialog, scores the
	 * round, resets the counters and returns 1 or 2.
	 */
	public int verificationAvancement(){
		fini=0;
		// Entered only when no tries remain or the found count equals the word length.
		if (word.getCoupEssai() <1 || word.getReussi()==word.getLongueur()){
			
			if (word.getCoupEssai() <1){
				// any button ends the game
				if (jop1.showConfirmDialog(null, "VOUS AVEZ PERDU!\n Le mot était : "+motATrouver+" \n Appui sur n'importe quel boutons !", "Fin de partie",JOptionPane.YES_NO_CANCEL_OPTION) != 10){
					// A loss is recorded with 7 errors and the flag true, the same flag used when
					// a winner declines to continue.
					mod.attributionScore(7, true);
					fini=1;
				}
			}
			else if (word.getReussi() == word.getLongueur()){
				// Errors are 7 minus the tries left; for example, 4 tries left gives 3 errors.
				reponse=jop1.showConfirmDialog(null, "Bravo ! Vous avez gagné avec "+(7-word.getCoupEssai())+" erreurs \n Voulez vous recommencer ?", "Fin de partie",JOptionPane.YES_NO_OPTION);
				// OK_OPTION and YES_OPTION share the value 0, so this is the Yes answer; No or
				// closing the dialog goes to the else branch.
				if (reponse == JOptionPane.OK_OPTION){
					mod.attributionScore((7-word.getCoupEssai()), false);
					fini=2;
				}
				else {
					mod.attributionScore((7-word.getCoupEssai()), true);
					fini=1;
				}
				
			}
			
			// With the counters reset, the test above fails on a later call unless the word length
			// is 0, so the dialog is not shown twice.
			essai=7;
			word.setCoupEssai(7);
			word.setReussi(0);
		}
		return fini;
		
	}

	/**
	 * Draws a new word and resets the image, keyboard, counters (tries and found count) and masked
	 * text.
	 */
	public void nouveauLancement() {
		containerD.removeAll();
		containerD.add(new JLabel(image0));
		// The word is drawn first because its length drives the masked text built below.
		word.WordRandom();
		motATrouver=word.getMotATrouver();
	
		essai=7;
		word.setCoupEssai(essai);
		word.setReussi(0);
		
		// Cleared here because the loop below appends to it.
		motAffiche="";
		
		lettreA.setEnabled(true);
		lettreZ.setEnabled(true);
		lettreE.setEnabled(true);
		lettreR.setEnabled(true);
		lettreT.setEnabled(true);
		lettreY.setEnabled(true);
		lettreU.setEnabled(true);
		lettreI.setEnabled(true);
		lettreO.setEnabled(true);
		lettreP.setEnabled(true);
		lettreQ.setEnabled(true);
		lettreS.setEnabled(true);
		lettreD.setEnabled(true);
		lettreF.setEnabled(true);
		lettreG.setEnabled(true);
		lettreH.setEnabled(true);
		lettreJ.setEnabled(true);
		lettreK.setEnabled(true);
		lettreL.setEnabled(true);
		lettreM.setEnabled(true);
		lettreW.setEnabled(true);
		lettreX.setEnabled(true);
		lettreC.setEnabled(true);
		lettreV.setEnabled(true);
		lettreB.setEnabled(true);
		lettreN.setEnabled(true);
		
		if (essai==7){
			
			word.setCoupEssai(essai);
			
			for ( z=0; z<50; z=z+1) {
				finder[z]=false;
			}
			
			longueurMot = motATrouver.length();
			
			word.setLongueur(longueurMot);
			
			// One "_ " per letter; for example, a 4-letter word gives "_ _ _ _ " (8 characters).
			for ( z=0; z<longueurMot; z=z+1) {
				if (!finder[z]){
					motAffiche=motAffiche+"_ ";
					word.setMotAffiche(motAffiche);
				}
				
			}

			coupRestant.setFont(font);
			texteDevine.setFont(font2);
			coupRestant.setText("IL VOUS RESTE "+essai+" ESSAI");
			texteDevine.setText(word.getMotAffiche());
		}

		
	}
	
	/**
	 * Shared handler for all 26 letter buttons; the clicked button is found through the event
	 * source.
	 */
	class lettreListener implements ActionListener{
		public void actionPerformed(ActionEvent event){
			// Keeps the count from before the click so the image changes only when the count does.
			imageTemp=essai;
			essai = word.getCoupEssai();
			// Writes the hidden word to standard output on every click.
			System.out.println("le mot est : "+word.getMotATrouver());
			// A guess is taken only while tries remain and the word is not complete; otherwise a
			// message is shown and the tries go back to 7.
			if(essai>=1 && word.getReussi()!=word.getMotATrouver().length()){
				((JBoutton)event.getSource()).setEnabled(false);
				word.setLettre((((JBoutton)event.getSource()).getText()).charAt(0));
				// The tries left and the masked text are read back from word right after this
				// call.
				word.comparaison();
				essai = word.getCoupEssai();
						
				coupRestant.setText("IL VOUS RESTE "+essai+" ESSAIS");
				texteDevine.setText(word.getMotAffiche());
			}
			else {

				jop1.showMessageDialog(null, "VEUILLEZ RECOMMENCER UNE PARTIE !","Vous avez perdu !", JOptionPane.INFORMATION_MESSAGE);
				// Going back to 7 shows image0 through the switch below, unless the count was
				// already 7.
				essai=7;
				word.setCoupEssai(essai);
				word.setReussi(0);
			}
			
			
			if(essai!=imageTemp){
				// Tries left n shows image 7-n; for example, 5 left shows image2 and 0 left shows
				// image7. A value outside 0 to 7 leaves the image unchanged.
				switch (essai) {
				case 0: containerD.removeAll();
						containerD.add(new JLabel(image7));
						break;
				case 1: containerD.removeAll();
						containerD.add(new JLabel(image6));
						break;
				case 2: containerD.removeAll();
						containerD.add(new JLabel(image5));
						break;
				case 3: containerD.removeAll();
						containerD.add(new JLabel(image4));
						break;
				case 4: containerD.removeAll();
						containerD.add(new JLabel(image3));
						break;
				case 5: containerD.removeAll();
						containerD.add(new JLabel(image2));
						break;
				case 6: containerD.removeAll();
						containerD.add(new JLabel(image1));
						break;
				case 7: containerD.removeAll();
						containerD.add(new JLabel(image0));
						break;
	
				}
			}
		}
	}


}

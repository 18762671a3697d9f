/*
 * Static rules screen for the hangman game. On each repaint it fills the panel grey, draws a
 * title, the rules text and the points table, then reads the step image chosen by i from disk and
 * draws it in the lower-right area. setI changes which image is chosen, and it shows only on the
 * next repaint.
 */
package com.torrotec.vue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class PageRegles extends JPanel {
	
	/**
	 * Index of the step image drawn, 0 to 7; any other value draws no image.
	 */
	private int i=0;
	
	/**
	 * Painted without calling the superclass, which works because fillRect covers the whole panel
	 * first.
	 */
	public void paintComponent(Graphics g){
		
		Font font=new Font("Courier", Font.BOLD, 20);
		Font font2=new Font("Courier", Font.BOLD, 30);
		Font font3=new Font("Arial", Font.BOLD, 15);
		
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(Color.GREEN);
		g.setFont(font2);
		// The title starts a quarter of the way across, so it moves as the panel is resized.
		g.drawString("Le jeux du PENDU !", (int)(this.getWidth()*0.25), 20);
		g.setColor(Color.ORANGE);
		g.setFont(font);
		g.drawString("Régles du jeux :", 0, 50);
		g.setFont(font3);
		g.drawString("Vous avez 7 chances pour trouver le mot caché ! Et si vous réussissez, on recommence !", 20, 100);
		g.drawString("Plus vous trouvez de mots, et plus votre score sera important ! Alors à vous de jouer !", 20, 120);

		g.setFont(font);
		g.drawString("TABLE DES POINTS :", 0, 170);
		g.setFont(font3);
		g.drawString("Mot trouvé avec 0 erreur : ....... 100 points", 50, 220);
		g.drawString("Mot trouvé avec 1 erreur : ........ 50 points", 50, 240);
		g.drawString("Mot trouvé avec 2 erreur : ........ 35 points", 50, 260);
		g.drawString("Mot trouvé avec 3 erreur : ........ 25 points", 50, 280);
		g.drawString("Mot trouvé avec 4 erreur : ........ 15 points", 50, 300);
		g.drawString("Mot trouvé avec 5 erreur : ........ 10 points", 50, 320);
		g.drawString("Mot trouvé avec 6 erreur : ........ 05 points", 50, 340);
		
		g.drawString("Bonne chance à tous !", 30, 380);
		
		// The file is read again on every paint and drawn at 180x180 from (600, 400); if reading
		// fails, the stack trace is printed and the text still shows.
		if (i==0){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape0.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==1){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape1.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==2){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape2.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==3){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape3.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==4){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape4.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==5){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape5.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==6){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape6.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		else if (i==7){
			try {
				g.drawImage(ImageIO.read(new File("ressources/images/etape7.jpg")), 600, 400, 180, 180, this);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		
		
	}

	public int getI() {
		return i;
	}

	/**
	 * Stores the index without repainting, so a caller has to trigger a repaint to show the new
	 * image.
	 */
	public void setI(int i) {
		this.i = i;
	}
	
	
}

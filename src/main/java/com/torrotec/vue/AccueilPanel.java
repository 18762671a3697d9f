/*
 * Paints the welcome page: a light gray background over the whole panel, a title, an image loaded
 * from disk and two lines of text about the game.
 */
package com.torrotec.vue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

public class AccueilPanel extends JPanel{
	
	/*Constructeur par défaut*/
	/**********************/
	
	public AccueilPanel(){}
	
	
	
	/*Méthode*/
	/********/
	
	@Override
	public void paintComponent(Graphics g) //Paint servant à l'affichage des données de la page accueil
	{
		
		Font font = new Font("Courier", Font.BOLD, 20);
		Font font2 = new Font("Arial", Font.BOLD, 15);
		
			g.setColor(Color.LIGHT_GRAY); 
			g.fillRect(0, 0, this.getWidth(), this.getHeight());
		
		g.setColor(Color.BLACK);
		g.setFont(font);
		// x positions are fractions of the panel width; for example, on an 800-pixel-wide panel,
		// 0.25 puts the title at x 200.
		g.drawString("BIENVENUE DANS LE JEUX DU PENDU-Z",(int)(this.getWidth()*0.25),20);
		
		
		
		try {
			// The image is read from the file on every repaint; if reading fails, the trace is
			// printed and the text is still drawn.
			Image img = ImageIO.read(new File("ressources/images/accueil.jpg"));
			g.drawImage(img, (int)(this.getWidth()*0.18), 30, this);
		} catch (IOException e){
			e.printStackTrace();
		}
		
		g.setFont(font2);
		g.drawString("Vous avez 7 coups pour trouver le mot caché ! Et si vous réussissez... Et bien vous pouvez recommencer !",(int)(this.getWidth()*0.02),450);
		g.drawString("Votre score grandira de plus en plus si vous trouvez plusieurs mots ! Alors à vous de jouer !",(int)(this.getWidth()*0.08),470);
	}

}

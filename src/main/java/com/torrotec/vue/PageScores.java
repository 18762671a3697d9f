/*
 * Leaderboard screen. On each repaint it asks its own Model instance to compute the top scores,
 * reads the name and score arrays back, and draws ten ranked lines under a title.
 */
package com.torrotec.vue;

import com.torrotec.model.Model;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JPanel;

public class PageScores extends JPanel{
	
	private String[] nomTop=new String[10];
	private String[] scoreTop=new String[10];
	/**
	 * A separate Model instance, distinct from the one PageJeux creates.
	 */
	Model mod=new Model();
	
	public void paintComponent(Graphics g){
		
		// The scores are computed again on every paint, before the arrays are read.
		mod.definitionScore();
		nomTop=mod.getNomTop();
		scoreTop=mod.getScoreTop();
		Font font=new Font("Courier", Font.BOLD, 30);
		Font font2=new Font("Arial", Font.BOLD, 15);
		
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		g.setColor(Color.ORANGE);
		g.setFont(font);
		g.drawString("CLASSEMENT DES JOUEURS : ", 50, 40);
		g.setColor(Color.GREEN);
		g.setFont(font2);
		// Indexes 0 to 9 need both arrays to hold at least ten entries; rows are 20 pixels apart,
		// from y=220 to y=400.
		g.drawString(" 1 er      : "+nomTop[0]+" avec : "+scoreTop[0]+" Points !", 50, 220);
		g.drawString(" 2 eme  : "+nomTop[1]+" avec : "+scoreTop[1]+" Points !", 50, 240);
		g.drawString(" 3 eme  : "+nomTop[2]+" avec : "+scoreTop[2]+" Points !", 50, 260);
		g.drawString(" 4 eme  : "+nomTop[3]+" avec : "+scoreTop[3]+" Points !", 50, 280);
		g.drawString(" 5 eme  : "+nomTop[4]+" avec : "+scoreTop[4]+" Points !", 50, 300);
		g.drawString(" 6 eme  : "+nomTop[5]+" avec : "+scoreTop[5]+" Points !", 50, 320);
		g.drawString(" 7 eme  : "+nomTop[6]+" avec : "+scoreTop[6]+" Points !", 50, 340);
		g.drawString(" 8 eme  : "+nomTop[7]+" avec : "+scoreTop[7]+" Points !", 50, 360);
		g.drawString(" 9 eme  : "+nomTop[8]+" avec : "+scoreTop[8]+" Points !", 50, 380);
		g.drawString("10 eme : "+nomTop[9]+" avec : "+scoreTop[9]+" Points !", 50, 400);

		
		
	}

	
}

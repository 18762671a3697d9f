package com.torrotec;

import com.torrotec.vue.Fenetre;

/**
 * Lancement du jeu : la fenêtre ne rend jamais la main (boucle verif).
 */
public class Main {
	
	/*Méthode*/
	/********/
	
	public static void main(String[] args){
		new Fenetre();
	}
}

/*
 * A JButton whose constructor only sets its text to name.
 */
package com.torrotec.vue;

import javax.swing.JButton;

public class JBoutton extends JButton {
	
	/*Constructeur*/
	/********/
	
	public JBoutton(String name){
		this.setText(name);
	}
}

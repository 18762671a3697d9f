/*
 * Holds only an empty constructor and an inner ActionListener whose actionPerformed does nothing.
 */
package com.torrotec.observer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class observer {
	
	
	
	/*Constructeur par défaut*/
	/**********************/
	
	public observer(){}
	
	
	
	class BoutonListener implements ActionListener{
		public void actionPerformed(ActionEvent arg0) {
		}
	}

}

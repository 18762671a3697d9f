package com.torrotec.controler;

/**
 * Holds no state or behaviour; only a default constructor is defined.
 */
public class Controler {
	
	/*Constructeur par défaut*/
	/**********************/
	
	public Controler(){}
	
}

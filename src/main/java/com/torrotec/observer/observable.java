package com.torrotec.observer;

/**
 * Holds no state; only a default constructor is defined.
 */
public class observable {
	
	
	
	/*Constructeur par défaut*/
	/**********************/
	
	public observable(){}

}

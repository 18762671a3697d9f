/*
 * Holds one round of a word-guessing game: WordRandom picks a line of the word list as the
 * lowercase word to find, and comparaison checks the current letter against it. Matches are
 * written into the display string, which keeps each letter of the word at an even index, and are
 * counted in reussi; a guess with no match costs one of the seven tries. The caller sets lettre
 * before each comparaison and sets longueur and motAffiche to fit the chosen word.
 */
package com.torrotec.model;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class Word {
	
	
	/*Attributs*/
	/*********/
	private String motATrouver = "";
	/**
	 * Letter k of the word sits at index 2k, so this needs at least 2*longueur-1 characters.
	 */
	private String motAffiche = "";
	/**
	 * Number of characters comparaison checks; it must not exceed the word's length, or charAt
	 * throws.
	 */
	private int longueur = 1;
	
	private char lettre;
	
	/**
	 * Tries left; only comparaison lowers it.
	 */
	private int coupEssai = 7;
	
	private int i=1;
	private int compt=0;
	private String ligne;
	private int nbre;
	private boolean valide = false;
	private int reussi = 0;
	
	/*Méthode*/
	/********/
	
	public void comparaison(){
		// Built once from the current display; each match edits it and copies it back to
		// motAffiche.
		StringBuffer buffer = new StringBuffer(motAffiche);

		valide = false;
		//minuscule
		if(lettre == 'e'){
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre ='ê';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre ='é';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre ='è';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
		}else if(lettre == 'i'){
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre = 'î';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre = 'ï';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
		}else if(lettre == 'a'){
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre = 'à';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre = 'â';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
		}else if(lettre == 'c'){
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre = 'ç';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
		}else if(lettre == 'o'){
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
			lettre = 'ô';
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
		}	else{
			// Any other letter is matched exactly, case included.
			for(compt = 0; compt < longueur; compt++){					
				if(lettre == motATrouver.charAt(compt)){	
					valide = true;
					buffer.setCharAt(compt*2, lettre);
					motAffiche = buffer.toString();
					reussi++;
				}
			}
		}
		
		// valide is set by a match in any loop above, so a try is lost only when no form of the
		// letter appears.
		if(valide == false){
			coupEssai-=1;
		}
		
		
	}
	
	public void WordRandom(){
	
		//Variable
		i=1;
		// nbre ranges from 1 to 22740. i advances two per line read, so nbre 2k-1 and 2k both pick
		// line k, from line 1 to line 11370.
		nbre = (int)(Math.random() * 22740) + 1;
		motATrouver="";
				
		String fichier ="ressources/word.txt";
				
		try
		{

			InputStream ips=new FileInputStream(fichier);
			InputStreamReader ipsr=new InputStreamReader(ips);
			BufferedReader br = new BufferedReader(ipsr);
					
			// If the file ends before the chosen line, the last read is null and motATrouver ends
			// as null, either by leaving the loop or through the exception from toLowerCase.
			do{
				ligne=br.readLine();
				motATrouver = ligne;
				if (i!=nbre){
					i++;
				}
				if (i==nbre){
					motATrouver = ligne.toLowerCase();
					break;
				}
				i++;
			}
			while (ligne!=null);
				br.close();
		}
		catch(Exception e){
			System.out.println(e.toString());
		}
				
	}
	
	
	
	/*Getter Setter*/
	/***************/
	public String getMotATrouver() {
		return motATrouver;
	}

	

	public String getMotAffiche() {
		return motAffiche;
	}

	public void setMotAffiche(String motAffiche) {
		this.motAffiche = motAffiche;
	}

	public int getCoupEssai() {
		return coupEssai;
	}

	public void setCoupEssai(int coupEssai) {
		this.coupEssai = coupEssai;
	}

	


	public char getLettre() {
		return lettre;
	}


	public void setLettre(char lettre) {
		this.lettre = lettre;
	}




	public int getLongueur() {
		return longueur;
	}




	public void setLongueur(int longueur) {
		this.longueur = longueur;
	}




	public int getReussi() {
		return reussi;
	}




	public void setReussi(int reussi) {
		this.reussi = reussi;
	}


	
}

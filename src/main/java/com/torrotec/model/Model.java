/*
 * Keeps a running score and a top-ten table stored on disk as alternating name and score lines.
 * attributionScore adds points per word and, at the end of a game, loads the table with
 * definitionScore, finds the first slot the total beats, asks for a name and passes it to
 * ecritureScore, which shifts lower entries down and rewrites the file. score is static, so all
 * Model instances share it, and the field i is the loop counter used by all three methods.
 */
package com.torrotec.model;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import javax.swing.JOptionPane;

public class Model {
	
	
	/*Attributs*/
	/*********/
	private JOptionPane jop1 = new JOptionPane();
	
	
	/**
	 * Slots 0 to 9 hold the table; slot 10 is scratch space for the shift in ecritureScore.
	 */
	private String[] nomTop = new String[11];
	private String[] scoreTop = new String[11];
	
	private int i = 0;
	private static int score = 0;
	
	/*Constructeur par défaut*/
	/**********************/
	
	public Model(){}
	
	
	public void model(){}

	/*Méthode*/
	/********/
	
	public void attributionScore(int coup,boolean newPartie){
		int tempScore = 0;
			
		boolean enregistre = false;
		
			//SCORE
			switch(coup){
			// Points fall as coup rises: 0 gives 100, 1 gives 50, down to 6 giving 5; 7 or any
			// other value adds nothing.
			case 0:
				score+=100;
				break;
			case 1:
				score+=50;
				break;
			case 2:
				score+=35;
				break;
			case 3:
				score+=25;
				break;
			case 4:
				score+=15;
				break;
			case 5:
				score+=10;
				break;
			case 6:
				score+=5;
				break;
			case 7:
				score+=0;
				break;
			default:
				break;
		}
			if(newPartie == true){
				//VERIFICATION SI LE SCORE EST DANS LE TOP 10 .
				
				definitionScore();
				for (i = 0; i<10; i++) {
					
			         	try {
			         		// Empty slots are written to the file by string concatenation as the
			         		// text "null", so they read back here as a score of 0.
			         		if("null".equals(scoreTop[i])){
			         			scoreTop[i] = "0";
			         		}
			         		tempScore = Integer.parseInt(scoreTop[i]);
			         		} catch (Exception e) {
			         			System.out.println(e.toString());
			         		}
			         	
			         	// The first slot whose score is at or below the total wins, so a tie ranks
			         	// above the old entry; enregistre stops any further prompt.
			         	if((score >= tempScore) && enregistre == false){
			         		String nom = jop1.showInputDialog(null,"Veuillez entrez votre nom pour être affiché dans le TOP 10 !","Top 10 !",  JOptionPane.QUESTION_MESSAGE);
							ecritureScore(i,nom,score);
							enregistre = true;
			         	}

			         	
				} 
			
				if(enregistre == false){
					jop1.showMessageDialog(null, "Votre score n'est pas assez grand pour être dans le TOP 10 ! \n " +
							"Retentez votre chance !", "Top 10 !", JOptionPane.INFORMATION_MESSAGE);

			}

			}
			
			if(newPartie == true){
				score = 0;
			}
				
					
		
	}
	
	/**
	 * Example with nb 2 and entries A to J: C is parked in slot 10, the new entry takes slot 2,
	 * slots 3 to 8 move to 4 to 9, C returns to slot 3, and J is dropped.
	 */
	private void ecritureScore(int nb,String nom, int score){
		
		String fichier ="ressources/fichierScores.txt";
		boolean ok = false;
		int j=0;
		try{
			
			i=0;
			
			// Opening the stream empties the file before the new table is written.
			OutputStream ops = new FileOutputStream(fichier);
			OutputStreamWriter opsr = new OutputStreamWriter(ops);
			BufferedWriter bw = new BufferedWriter(opsr);


			for(i=0;i<10;i++)
				{
					if((i==nb) && ok == false){
						
						nomTop[10]    = nomTop[i]; //transfert de stockage temporaire
						scoreTop[10]    = scoreTop[i]; //idem
						nomTop[i]    = nom; 			//insertion du nom et du score
						scoreTop[i]    = ""+score;		//insertion du nom et du score
						for(j=9;j>i+1;j--){				//parcours du tableau pour un décalage automatique
							nomTop[j]    = nomTop[j-1];
							scoreTop[j]    = scoreTop[j-1];
						}
						nomTop[i+1]    = nomTop[10];		//redéfinition des données
						scoreTop[i+1]    = scoreTop[10];	//redéfinition des données
						
						ok = true;
					}
				}
			
			
			//Ecriture du texte dans le fichier
			bw.write (nomTop[0]+"\r\n"+
					        scoreTop[0]+"\r\n"+
					        nomTop[1]+"\r\n"+
					        scoreTop[1]+"\r\n"+
					        nomTop[2]+"\r\n"+
					        scoreTop[2]+"\r\n"+
					        nomTop[3]+"\r\n"+
					        scoreTop[3]+"\r\n"+
					        nomTop[4]+"\r\n"+
					        scoreTop[4]+"\r\n"+
					        nomTop[5]+"\r\n"+
					        scoreTop[5]+"\r\n"+
					        nomTop[6]+"\r\n"+
					        scoreTop[6]+"\r\n"+
					        nomTop[7]+"\r\n"+
					        scoreTop[7]+"\r\n"+
					        nomTop[8]+"\r\n"+
					        scoreTop[8]+"\r\n"+
					        nomTop[9]+"\r\n"+
					        scoreTop[9]+"\r\n"
					   );
			bw.flush();			
			ok=false;
			bw.close();
		}
		catch(Exception e){
			System.out.println(e.toString());
		}
	}
	
	
	/**
	 * Even line k fills nomTop[k/2] and odd line k fills scoreTop[(k-1)/2]; slots without a line
	 * keep their old value.
	 */
	public void definitionScore(){
		
		String fichier ="ressources/fichierScores.txt";
		try
		{
			i=0;
			
			InputStream ips=new FileInputStream(fichier);
			InputStreamReader ipsr=new InputStreamReader(ips);
			BufferedReader br = new BufferedReader(ipsr);
			
			String ligne;
			while ((ligne=br.readLine())!=null){
			
				if(i%2 == 0){
					nomTop[i/2] = ligne;
				}else{
					scoreTop[(i-1)/2] = ligne;
				}
			       
				i++;
			}
			br.close();
		}
		catch(Exception e){
		System.out.println(e.toString());
		}
		
	}
	
	public int getScore() {
		return score;
	}
	public void setScore(int score) {
		Model.score = score;
	}
	
	public String[] getNomTop() {
		return nomTop;
	}


	public void setNomTop(String[] nomTop) {
		this.nomTop = nomTop;
	}

	public String[] getScoreTop() {
		return scoreTop;
	}


	public void setScoreTop(String[] scoreTop) {
		this.scoreTop = scoreTop;
	}

}

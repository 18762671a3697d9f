/*
 * Checks the points scale of Model and the case where a finished game's score is too low for the
 * top 10. The player's score file is saved before each test and restored after it. The score is
 * reset through a throwaway Model, because the checks read it back through other Model instances.
 */
package com.torrotec.model;

import static com.torrotec.Aide.*;
import static org.junit.Assert.assertEquals;

import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ModelTest {
	
	@Before
	public void garder() throws Exception {
		sauverScores();
		new Model().setScore(0);
	}
	
	@After
	public void rendre() throws Exception {
		rendreScores();
	}
	
	@Test
	public void baremeDesPoints(){
		Model model = new Model();
		// Points given for each error count from 0 to 8: 100 for 0 errors, 5 for 6 errors, and
		// nothing for 7 or 8 errors.
		int[] points = {100, 50, 35, 25, 15, 10, 5, 0, 0};
		int total = 0;
		// The score is never reset inside the loop, so it builds up. For example, after the pass
		// with 2 errors it must be 100 + 50 + 35 = 185.
		for(int erreurs = 0; erreurs < points.length; erreurs++){
			model.attributionScore(erreurs, false);
			total += points[erreurs];
			assertEquals(total, model.getScore());
		}
	}
	
	@Test
	public void unScoreQueToutLeTop10DepasseNEntrePas() throws Exception {
		String[] top = {"A", "90", "B", "80", "C", "70", "D", "60", "E", "50",
				"F", "40", "G", "30", "H", "20", "I", "10", "J", "6"};
		ecrireScores(top);
		// The end-of-game call shows a modal message, so it runs on its own thread. This thread
		// answers the message and then waits for that thread to finish.
		Thread fin = new Thread(() -> new Model().attributionScore(6, true));
		fin.start();
		repondre(dialogue("Votre score n'est pas assez grand pour être dans le TOP 10 !"), null, JOptionPane.OK_OPTION);
		fin.join();
		// Six errors earn 5 points, which is below J's 6, so the file must be left byte for byte
		// as written.
		assertEquals(String.join(" ", top), lireScores());
		assertEquals(0, new Model().getScore());
	}
}

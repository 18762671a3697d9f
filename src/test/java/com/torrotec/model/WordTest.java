/*
 * Tests Word in two ways: how letters are revealed in a word set through reflection, and which
 * word is drawn when Math.random is seeded.
 */
package com.torrotec.model;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Random;

import org.junit.Test;

public class WordTest {
	
	@Test
	public void lesAccentsSeRevelentAvecLeurLettreEtUnRateCouteUnEssai() throws Exception {
		Word word = new Word();
		Field mot = Word.class.getDeclaredField("motATrouver");
		mot.setAccessible(true);
		// The word is set directly in the private field. The length and display are then set to
		// match its 14 characters, with one "_ " per letter.
		mot.set(word, "cçaàâeéèêiîïoô");
		word.setLongueur(14);
		word.setMotAffiche("_ ".repeat(14));
		// These five keys reveal all 14 characters, accented ones included. Every key hits, so the
		// try count stays at 7.
		for(char l : "caeio".toCharArray()){
			word.setLettre(l);
			word.comparaison();
		}
		assertEquals("c ç a à â e é è ê i î ï o ô ", word.getMotAffiche());
		assertEquals(14, word.getReussi());
		assertEquals(7, word.getCoupEssai());
		
		// A key found nowhere in the word costs one try, from 7 to 6, and leaves the display
		// unchanged.
		word.setLettre('z');
		word.comparaison();
		assertEquals(6, word.getCoupEssai());
		assertEquals("c ç a à â e é è ê i î ï o ô ", word.getMotAffiche());
	}
	
	@Test
	public void leTirageLePlusBasDonneLaPremiereLigne() throws Exception {
		// Math.random() suit un Random partagé : une graine dont le premier tirage vaut moins
		// de 1/22740 donne le plus petit index.
		long graine = 0;
		// Tries seeds 0, 1, 2 and so on until the first nextDouble times 22740 is below 1.
		while(new Random(graine).nextDouble() * 22740 >= 1){
			graine++;
		}
		// Reseeds the JDK's private generator behind Math.random. This needs reflective access
		// into java.lang.
		Field f = Class.forName("java.lang.Math$RandomNumberGeneratorHolder").getDeclaredField("randomNumberGenerator");
		f.setAccessible(true);
		((Random) f.get(null)).setSeed(graine);
		
		Word word = new Word();
		word.WordRandom();
		// The expected word is the first line of ressources/word.txt.
		assertEquals(Files.readAllLines(Paths.get("ressources/word.txt")).get(0), word.getMotATrouver());
	}
}

package com.torrotec;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Supplier;

import javax.swing.DebugGraphics;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import static org.junit.Assert.fail;

/**
 * Outils des tests : attente, boîtes de dialogue, champs privés, dessin et fichier des scores.
 */
public class Aide {
	
	public static final Path SCORES = Paths.get("ressources/fichierScores.txt");
	private static byte[] scoresAvant;
	
	/** Attend, 15 s au plus, que la condition rende autre chose que null ou false. */
	public static <T> T attendre(String quoi, Supplier<T> condition){
		long fin = System.currentTimeMillis() + 15000;
		while(System.currentTimeMillis() < fin){
			T t = condition.get();
			if(t != null && !Boolean.FALSE.equals(t)){
				return t;
			}
			pause(20);
		}
		fail("attendu : " + quoi);
		return null;
	}
	
	public static void pause(long ms){
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
	
	/** La boîte de dialogue visible dont le message contient texte. */
	public static JOptionPane dialogue(String texte){
		return attendre("la boîte « " + texte + " »", () -> {
			for(Window w : Window.getWindows()){
				if(w instanceof JDialog && w.isShowing()){
					JOptionPane p = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					if(String.valueOf(p.getMessage()).contains(texte)){
						return p;
					}
				}
			}
			return null;
		});
	}
	
	/** Répond comme le joueur : saisie (ou null) puis bouton. */
	public static void repondre(JOptionPane p, String saisie, int bouton){
		SwingUtilities.invokeLater(() -> {
			if(saisie != null){
				p.setInputValue(saisie);
			}
			p.setValue(bouton);
		});
	}
	
	public static Object champ(Object o, String nom){
		try {
			Field f = o.getClass().getDeclaredField(nom);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	
	/** Ce que le composant dessine, lu dans le journal de DebugGraphics. */
	public static String dessin(JComponent c) throws Exception {
		ByteArrayOutputStream journal = new ByteArrayOutputStream();
		DebugGraphics.setLogStream(new PrintStream(journal, true, "UTF-8"));
		DebugGraphics g = new DebugGraphics(new BufferedImage(800, 650, BufferedImage.TYPE_INT_RGB).createGraphics());
		g.setDebugOptions(DebugGraphics.LOG_OPTION);
		SwingUtilities.invokeAndWait(() -> c.paint(g));
		DebugGraphics.setLogStream(System.out);
		return journal.toString("UTF-8");
	}
	
	/** Garde le fichier des scores du joueur, puis le rend. */
	public static void sauverScores() throws Exception {
		scoresAvant = Files.exists(SCORES) ? Files.readAllBytes(SCORES) : null;
	}
	
	public static void rendreScores() throws Exception {
		if(scoresAvant == null){
			Files.deleteIfExists(SCORES);
		}else{
			Files.write(SCORES, scoresAvant);
		}
	}
	
	/** Écrit les lignes nom, score… comme le jeu, ou efface le fichier si aucune. */
	public static void ecrireScores(String... lignes) throws Exception {
		Files.deleteIfExists(SCORES);
		if(lignes.length > 0){
			Files.write(SCORES, (String.join("\r\n", lignes) + "\r\n").getBytes(StandardCharsets.UTF_8));
		}
	}
	
	public static String lireScores() throws Exception {
		return String.join(" ", Files.readAllLines(SCORES, StandardCharsets.UTF_8));
	}
}

/*
 * Launches the game once, as Main does, and finds its showing window. Each test then drives the
 * window by clicking menu items and letter buttons on the Swing thread. Results are read from
 * labels and private fields through reflection, and from painted text through DebugGraphics logs.
 * All tests share that one window and run in name order. The score file is saved before the class
 * and restored after it, and the score is reset before each test.
 */
package com.torrotec.vue;

import static com.torrotec.Aide.*;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.torrotec.Main;
import com.torrotec.model.Model;
import com.torrotec.model.Word;

/**
 * Un test par job de ../shared/JOBS.md, sur la fenêtre lancée comme le fait Main. Le premier
 * trouve la page d'accueil du lancement.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FenetreTest {
	
	private static final String ALPHABET = "abcdefghijklmnopqrstuvwxyz";
	/**
	 * Ten name/score pairs in the file format, sorted from highest to lowest. The last entry is J
	 * with 50.
	 */
	private static final String[] TOP = {"A", "500", "B", "400", "C", "300", "D", "200", "E", "100",
			"F", "90", "G", "80", "H", "70", "I", "60", "J", "50"};
	private static Fenetre fenetre;
	private static PageJeux jeux;
	
	@BeforeClass
	public static void lancer() throws Exception {
		sauverScores();
		// Main.main runs on a daemon thread, so the test thread is not held by it and the JVM can
		// still end after the tests.
		Thread t = new Thread(() -> Main.main(new String[0]));
		t.setDaemon(true);
		t.start();
		// Polls the frames until a showing Fenetre appears, for at most the 15 s allowed by
		// attendre.
		fenetre = attendre("la fenêtre", () -> {
			for(Frame f : Frame.getFrames()){
				if(f instanceof Fenetre && f.isShowing()){
					return (Fenetre) f;
				}
			}
			return null;
		});
		// Read only once. Later reads of labels, the gallows and the word therefore expect the
		// window to keep this same PageJeux.
		jeux = (PageJeux) champ(fenetre, "pageJeux");
	}
	
	@AfterClass
	public static void rendre() throws Exception {
		rendreScores();
	}
	
	@Before
	public void scoreAZero(){
		new Model().setScore(0);
	}
	
	/*Outils*/
	/********/
	
	private static List<Component> tous(Component c, List<Component> l){
		l.add(c);
		// Menu items live in a popup, not among the menu's children, so without getMenuComponents
		// the Fichier items would never be found.
		if(c instanceof JMenu){
			for(Component m : ((JMenu) c).getMenuComponents()){
				tous(m, l);
			}
		}else if(c instanceof Container){
			for(Component m : ((Container) c).getComponents()){
				tous(m, l);
			}
		}
		return l;
	}
	
	private static <T extends Component> T trouver(Class<T> type, String texte){
		for(Component c : tous(fenetre.getContentPane(), new ArrayList<>())){
			// The first match in depth-first order wins. When a text is given, the component is
			// cast to AbstractButton, so the type must be a button type.
			if(type.isInstance(c) && (texte == null || texte.equals(((AbstractButton) c).getText()))){
				return type.cast(c);
			}
		}
		return null;
	}
	
	private static void clic(AbstractButton b) throws Exception {
		// Waits until the click's listeners have finished. A click that opens a modal dialog would
		// block here, which is why the credits and quit tests click through invokeLater instead.
		SwingUtilities.invokeAndWait(b::doClick);
	}
	
	private static <T extends Component> T page(Class<T> type){
		// The page has changed once a component of that class is in the content pane.
		return attendre(type.getSimpleName(), () -> trouver(type, null));
	}
	
	private static String texte(String label){
		return ((JLabel) champ(jeux, label)).getText();
	}
	
	private static Object gibet(){
		// The gallows picture is the icon of the first child of containerD. It is compared by
		// identity with the image0 to image7 fields.
		return ((JLabel) ((Container) champ(jeux, "containerD")).getComponent(0)).getIcon();
	}
	
	/** La touche du clavier qui révèle ce caractère (é par e, ç par c…). */
	private static char base(char c){
		// For example, 'é' is at index 0 and gives 'e', and 'ç' is at index 7 and gives 'c'. Any
		// other character is returned unchanged.
		int k = "éèêîïàâçô".indexOf(c);
		return k < 0 ? c : "eeeiiaaco".charAt(k);
	}
	
	private static boolean dansLeMot(String mot, char l){
		return mot.chars().anyMatch(c -> base((char) c) == l);
	}
	
	private static Word nouvellePartie() throws Exception {
		clic(trouver(JMenuItem.class, "Nouvelle partie ?"));
		page(PageJeux.class);
		return (Word) champ(jeux, "word");
	}
	
	private static void taper(char l) throws Exception {
		clic(trouver(JBoutton.class, "" + l));
	}
	
	private static void gagnerSansErreur() throws Exception {
		String mot = nouvellePartie().getMotATrouver();
		for(char l : ALPHABET.toCharArray()){
			// Taps each key that occurs in the word exactly once, so there are no errors. For the
			// word "été", only 'e' and 't' are tapped.
			if(dansLeMot(mot, l)){
				taper(l);
			}
		}
	}
	
	private static String[] textes(JMenu menu){
		List<String> l = new ArrayList<>();
		for(Component c : menu.getMenuComponents()){
			// Every menu entry is cast to JMenuItem, so a separator in the menu would throw here.
			l.add(((JMenuItem) c).getText());
		}
		return l.toArray(new String[0]);
	}
	
	/*Jobs*/
	/******/
	
	@Test
	public void job01Lancement() throws Exception {
		assertEquals("Le jeux du PenduZ v0.6", fenetre.getTitle());
		assertEquals(new Dimension(800, 650), fenetre.getSize());
		String d = dessin(page(AccueilPanel.class));
		assertTrue(d.contains("\"BIENVENUE DANS LE JEUX DU PENDU-Z\""));
		assertTrue(d.contains("Drawing image: BufferedImage"));
		assertTrue(d.contains("\"Vous avez 7 coups pour trouver le mot caché !"));
		assertTrue(d.contains("\"Votre score grandira de plus en plus"));
		assertArrayEquals(new String[]{"Nouvelle partie ?", "Scores top 10", "Quitter"}, textes(trouver(JMenu.class, "Fichier")));
		assertArrayEquals(new String[]{"Régles du jeux", "?"}, textes(trouver(JMenu.class, "à Propos !")));
		assertNotNull(trouver(JButton.class, "Nouvelle partie ?"));
		// La boucle de verif tourne assez longtemps pour être compilée : le clic doit encore
		// changer de page.
		pause(2000);
		clic(trouver(JButton.class, "Scores !"));
		page(PageScores.class);
	}
	
	@Test
	public void job02NouvellePartieEnCoursDeMot() throws Exception {
		Word word = nouvellePartie();
		// The key for the first character always hits, so at least one character counts as found.
		taper(base(word.getMotATrouver().charAt(0)));
		assertTrue(word.getReussi() > 0);
		
		nouvellePartie();
		// The word is read after the second game starts, from the Word obtained in the first one.
		// The checks therefore expect that object to hold the new word.
		String mot = word.getMotATrouver();
		assertEquals("_ ".repeat(mot.length()), texte("texteDevine"));
		// A fresh game shows "ESSAI" in the singular, while after a tap the label reads "ESSAIS".
		assertEquals("IL VOUS RESTE 7 ESSAI", texte("coupRestant"));
		assertSame(champ(jeux, "image0"), gibet());
		for(char l : ALPHABET.toCharArray()){
			assertTrue(trouver(JBoutton.class, "" + l).isEnabled());
		}
		assertEquals(0, word.getReussi());
	}
	
	@Test
	public void job03Lettre() throws Exception {
		String mot = nouvellePartie().getMotATrouver();
		char l = base(mot.charAt(0));
		taper(l);
		assertFalse(trouver(JBoutton.class, "" + l).isEnabled());
		StringBuilder attendu = new StringBuilder();
		for(char c : mot.toCharArray()){
			// For the word "élan" and key 'e', the expected display is "é _ _ _ ".
			attendu.append(base(c) == l ? c : '_').append(' ');
		}
		assertEquals(attendu.toString(), texte("texteDevine"));
		assertEquals("IL VOUS RESTE 7 ESSAIS", texte("coupRestant"));
		
		// Taps only the first key absent from the word: 7 tries become 6, and the gallows moves to
		// image1.
		for(char m : ALPHABET.toCharArray()){
			if(!dansLeMot(mot, m)){
				taper(m);
				break;
			}
		}
		assertEquals("IL VOUS RESTE 6 ESSAIS", texte("coupRestant"));
		assertSame(champ(jeux, "image1"), gibet());
	}
	
	@Test
	public void job04Gagner() throws Exception {
		gagnerSansErreur();
		// YES means playing on. The label returning to the fresh-game text shows that a new word
		// was drawn, and a 0-error game adds 100 points.
		repondre(dialogue("Bravo ! Vous avez gagné avec 0 erreurs"), null, JOptionPane.YES_OPTION);
		attendre("un nouveau mot", () -> texte("coupRestant").equals("IL VOUS RESTE 7 ESSAI"));
		assertEquals(100, new Model().getScore());
	}
	
	@Test
	public void job05Perdre() throws Exception {
		ecrireScores();
		String mot = nouvellePartie().getMotATrouver();
		int rates = 0;
		for(char l : ALPHABET.toCharArray()){
			// Stops after exactly seven misses, taken in alphabetical order.
			if(rates < 7 && !dansLeMot(mot, l)){
				taper(l);
				rates++;
			}
		}
		repondre(dialogue("VOUS AVEZ PERDU!\n Le mot était : " + mot + " "), null, JOptionPane.YES_OPTION);
		// Sans fichier des scores, 0 point entre en tête.
		repondre(dialogue("Veuillez entrez votre nom"), "Toto", JOptionPane.OK_OPTION);
		page(AccueilPanel.class);
		// The file is expected to start with Toto 0, followed by null null for the next empty
		// slot.
		assertTrue(lireScores().startsWith("Toto 0 null null"));
	}
	
	@Test
	public void job06Top10() throws Exception {
		ecrireScores(TOP);
		gagnerSansErreur();
		// NO ends the game. 100 points beat J's 50, so the game asks for a name.
		repondre(dialogue("Bravo ! Vous avez gagné avec 0 erreurs"), null, JOptionPane.NO_OPTION);
		repondre(dialogue("Veuillez entrez votre nom"), "Toto", JOptionPane.OK_OPTION);
		page(AccueilPanel.class);
		// À égalité, le nouveau score passe devant l'ancien ; J sort du top 10.
		assertEquals("A 500 B 400 C 300 D 200 Toto 100 E 100 F 90 G 80 H 70 I 60", lireScores());
		assertEquals(0, new Model().getScore());
	}
	
	@Test
	public void job07Scores() throws Exception {
		ecrireScores(TOP);
		clic(trouver(JMenuItem.class, "Scores top 10"));
		String d = dessin(page(PageScores.class));
		assertTrue(d.contains("\"CLASSEMENT DES JOUEURS : \""));
		// The first rank is written "1 er" with extra spaces, and the tenth "10 eme".
		assertTrue(d.contains("\" 1 er      : A avec : 500 Points !\""));
		assertTrue(d.contains("\"10 eme : J avec : 50 Points !\""));
	}
	
	@Test
	public void job08Regles() throws Exception {
		clic(trouver(JMenuItem.class, "Régles du jeux"));
		PageRegles regles = page(PageRegles.class);
		String d = dessin(regles);
		assertTrue(d.contains("\"Régles du jeux :\""));
		// This line matches the 5 points for 6 errors checked in ModelTest.
		assertTrue(d.contains("\"Mot trouvé avec 6 erreur : ........ 05 points\""));
		assertTrue(d.contains("Drawing image: BufferedImage"));
		Set<Integer> vues = new HashSet<>();
		// add returns true only for a value not seen before, so the wait ends when the eighth
		// distinct image index appears.
		attendre("les images 0 à 7", () -> vues.add(regles.getI()) && vues.size() == 8);
	}
	
	@Test
	public void job09Credits() throws Exception {
		// The credits message is modal, so the click is queued rather than awaited.
		SwingUtilities.invokeLater(trouver(JMenuItem.class, "?")::doClick);
		repondre(dialogue("Créateur du logiciel : MARTIN PAUL (2010)"), null, JOptionPane.OK_OPTION);
	}
	
	@Test
	public void job10Quitter() throws Exception {
		List<Integer> sorties = new CopyOnWriteArrayList<>();
		// Turns every System.exit into a recorded status plus a SecurityException, and allows
		// every other permission.
		System.setSecurityManager(new SecurityManager(){
			public void checkPermission(Permission p){}
			public void checkExit(int statut){
				sorties.add(statut);
				throw new SecurityException("sortie");
			}
		});
		try {
			SwingUtilities.invokeLater(trouver(JMenuItem.class, "Quitter")::doClick);
			// The Quitter menu item must exit with status 0.
			attendre("Quitter", () -> sorties.contains(0));
			sorties.clear();
			// Closing the window must also exit with status 0.
			SwingUtilities.invokeLater(() -> fenetre.dispatchEvent(new WindowEvent(fenetre, WindowEvent.WINDOW_CLOSING)));
			attendre("la fermeture", () -> sorties.contains(0));
		} finally {
			// Removes the manager so later code in the JVM can exit normally.
			System.setSecurityManager(null);
		}
	}
}

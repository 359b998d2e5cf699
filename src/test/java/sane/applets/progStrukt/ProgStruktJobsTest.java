/*
 * Drives the progStrukt applet inside a started workstation and checks that the truth table, the
 * ROM, PLA and PAL structures, the three input rows and the server data agree after each action.
 * open fetches private fields through Ui.field. Tests then act through Ui's click, enter, item and
 * press helpers, and closeAll ends every test. The asserts read a row's first server element
 * through its low three bits: y0 set gives 1, y1 gives 2, and bits 1 and 2 give 6 for y1 and y2.
 */
package sane.applets.progStrukt;

import static org.junit.Assert.*;
import static sane.WorkstationFixture.*;

import java.awt.Choice;
import java.awt.Color;
import java.awt.TextField;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.SaneWorkstation;
import sane.applets.fHasards.Ui;

/** The jobs of the progStrukt applet, started from its workstation tab. */
public class ProgStruktJobsTest {
	SaneWorkstation w;
	MyApplet a;
	Wertetabelle tab;
	Input y0, y1, y2;

	@Before
	public void open() throws Exception {
		w = start();
		a = startApplet(w, MyApplet.class);
		tab = Ui.field(a, "tab");
		y0 = Ui.field(a, "y0");
		y1 = Ui.field(a, "y1");
		y2 = Ui.field(a, "y2");
	}

	@After
	public void close() {
		closeAll();
	}

	void structure(int index) throws Exception {
		Choice c = Ui.field(a, "choice");
		// Choice.select fires no ItemEvent, so Ui.item delivers one with the selected label to
		// make the applet switch structure.
		c.select(index);
		Ui.item(c, c.getSelectedItem());
	}

	/** Minterm i as a conjunction of all four variables. */
	static String minterm(int i) {
		String s = "";
		for (int b = 3; b >= 0; b--)
			s += ((i >> b & 1) == 1 ? "" : "/") + "x" + b + (b > 0 ? "&" : "");
		return s;
	}

	/**
	 * Joins minterms from inclusive to exclusive with "+". For example, terms(0, 15) gives fifteen
	 * terms.
	 */
	static String terms(int from, int to) {
		String s = minterm(from);
		for (int i = from + 1; i < to; i++)
			s += "+" + minterm(i);
		return s;
	}

	@Test
	public void chosenStructureGetsTheThreeFormulas() throws Exception {
		PLA pla = Ui.field(a, "pla");
		PAL pal = Ui.field(a, "pal");
		structure(1);
		assertTrue(pla.isVisible());
		assertArrayEquals(tab.getY0(), pla.getY0());
		assertArrayEquals(tab.getY2(), pla.getY2());
		structure(2);
		assertTrue(pal.isVisible() && !pla.isVisible());
		assertArrayEquals(tab.getY1(), pal.getY1());
		// In the starting function, y2 is set on all of rows 4 to 7.
		assertEquals(4, tab.getY2()[4] + tab.getY2()[5] + tab.getY2()[6] + tab.getY2()[7]);
	}

	@Test
	public void tickedInputsReachStructureAndTable() throws Exception {
		java.awt.Checkbox x2 = Ui.field(a, "cb_x2");
		// setState fires no event either, so Ui.item passes the change on to the applet.
		x2.setState(true);
		Ui.item(x2, "x2");
		assertEquals((byte) 1, (byte) Ui.field(tab, "x2"));
		assertEquals((byte) 1, (byte) Ui.field(Ui.field(a, "rom"), "x2"));
		assertEquals((byte) 1, (byte) Ui.field(Ui.field(a, "pla"), "x2"));
		assertEquals((byte) 0, (byte) Ui.field(tab, "x1"));
	}

	@Test
	public void clicksInRomPlaAndPalFollowToTableFieldsAndServer() throws Exception {
		// A click on word 0 of the ROM sets y0 in row 0. This shows up as the table bit, as the
		// first minterm of y0's kdnf, and as value 1 on the server.
		Ui.click(Ui.field(a, "rom"), 40, 196);
		assertEquals(1, tab.getY0()[0]);
		assertEquals("(/x3 & /x2 & /x1 & /x0)", y0.kdnf.getText().substring(0, 23));
		assertEquals(1, w.getSaneDataFromServer().getLambda(0).getFirstElement() & 7);
		Ui.click(Ui.field(a, "rom"), 25, 196); // left of word 0
		assertEquals(1, tab.getY0()[0]);

		structure(1);
		PLA pla = Ui.field(a, "pla");
		Ui.picture(pla);
		Ui.click(pla, 40, 30);
		assertEquals(0, tab.getY2()[4]);
		assertEquals(1, tab.getY2()[12]);
		assertEquals("(x3&x2)", y2.input.getText());
		Ui.click(pla, 25, 30); // left of the first column
		assertEquals("(x3&x2)", y2.input.getText());
		// Clicking past the right edge widens the PLA to five columns, and clicking inside it
		// narrows it back to four.
		Ui.click(pla, (int) Ui.field(pla, "right_edge") + 3, 11);
		assertEquals((byte) 5, (byte) Ui.field(pla, "width"));
		Ui.picture(pla);
		Ui.click(pla, (int) Ui.field(pla, "right_edge") - 10, 11);
		assertEquals((byte) 4, (byte) Ui.field(pla, "width"));
		Ui.click(pla, 55, 196);
		assertEquals(1, tab.getY0()[2]);
		// Row 14 ends with y0, y1 and y2 all set, so its low bits are 7.
		assertEquals(7, w.getSaneDataFromServer().getLambda(14).getFirstElement() & 7);

		structure(2);
		Ui.click(Ui.field(a, "pal"), 25, 30); // left of the first column
		assertEquals("(x3&x2)", y2.input.getText());
		Ui.click(Ui.field(a, "pal"), 40, 30);
		assertEquals(1, tab.getY2()[4]);
		assertEquals("(x2)", y2.input.getText());
		Ui.click(Ui.field(a, "pal"), 40, 34); // 4 px below the upper x3 line
		assertEquals("(x3&x2)", y2.input.getText());
		Ui.click(Ui.field(a, "pal"), 40, 36); // on the dot of the lower x3 line
		assertEquals("(/x3&x2)", y2.input.getText());
	}

	@Test
	public void tableClickRebuildsStructureAndFields() throws Exception {
		structure(1);
		Ui.click(tab, 225, 32);
		assertEquals(1, tab.getY0()[0]);
		assertArrayEquals(tab.getY0(), ((PLA) Ui.field(a, "pla")).getY0());
		assertEquals("(/x3&/x2&/x1)+(x0)", y0.input.getText());
		assertEquals(1, w.getSaneDataFromServer().getLambda(0).getFirstElement() & 7);
	}

	@Test
	public void typedFormulaFillsKdnfTableAndStructure() throws Exception {
		// x3&x1 + x3&/x1 covers rows 8 to 15. The kdnf therefore starts at row 8, and row 2 stays
		// clear in the table, the ROM and the server.
		Ui.enter(y1.input, "x3&x1 + x3&/x1");
		assertTrue(y1.kdnf.getText().startsWith("(x3 & /x2 & /x1 & /x0)"));
		assertEquals(1, tab.getY1()[8]);
		assertEquals(0, tab.getY1()[2]);
		assertArrayEquals(tab.getY1(), ((ROM) Ui.field(a, "rom")).getY1());
		assertEquals(2, w.getSaneDataFromServer().getLambda(8).getFirstElement() & 7);
		// Minimising shortens only the input to (x3). The kdnf text stays as it was.
		Ui.press(y1.min);
		assertEquals("(x3)", y1.input.getText());
		assertTrue(y1.kdnf.getText().startsWith("(x3 & /x2 & /x1 & /x0)"));
	}

	@Test
	public void badFormulaAndOverflowsShowTheirErrors() throws Exception {
		TextField errors = Ui.field(a, "errors");
		// The unclosed bracket marks y1 red and makes y0 and y2 read-only. The error also appears
		// in the details dialog.
		Ui.enter(y1.input, "x0&(x1");
		assertEquals(a.languageSupport.getValue("EXP_error_paren"), errors.getText());
		assertEquals(Color.red, y1.input.getForeground());
		assertFalse(y0.input.isEditable() || y2.input.isEditable());
		assertEquals(a.languageSupport.getValue("EXP_error_paren"), Ui.dialog(Ui.field(a, "details")));

		Ui.enter(y1.input, "x1");
		structure(1);
		// Fifteen distinct minterms are more product terms than the PLA holds.
		Ui.enter(y0.input, terms(0, 15));
		assertEquals(a.languageSupport.getValue("EXP_error_PLA_full"), errors.getText());

		Ui.enter(y0.input, "x0");
		structure(2);
		// Nine minterms on one output overflow the PAL.
		Ui.enter(y0.input, terms(0, 9));
		assertEquals(a.languageSupport.getValue("EXP_error_PAL_overflow"), errors.getText());
		assertEquals(Color.red, y0.input.getForeground());
		assertFalse(y1.input.isEditable() || y2.input.isEditable());
	}

	@Test
	public void negatedGroupIsNoDnfInThePla() throws Exception {
		structure(1);
		// A negated group is rejected as not in DNF while the PLA is chosen.
		Ui.enter(y0.input, "/(x1&x0)");
		String noDnf = a.languageSupport.getValue("EXP_no_DNF");
		assertEquals(noDnf, ((TextField) Ui.field(a, "errors")).getText());
		assertEquals(Color.red, y0.input.getForeground());
		assertEquals(noDnf, Ui.dialog(Ui.field(a, "details")));
	}

	@Test
	public void languageChoiceRelabels() throws Exception {
		Ui.language(a.selector, "English");
		assertEquals("Programmable structures", ((java.awt.Label) Ui.field(a, "heading")).getText());
		assertEquals(a.languageSupport.getValue("MinLabel"), y0.min.getLabel());
		assertNotEquals("Minimieren", y0.min.getLabel());
	}

	@Test
	public void editInAnotherAppletAndTabSelectionReimport() throws Exception {
		// Both applets share the workstation, so a table click in progStrukt appears in fHasards'
		// data object.
		sane.applets.fHasards.MyApplet f = startApplet(w, sane.applets.fHasards.MyApplet.class);
		Ui.click(tab, 225, 32);
		assertEquals(1, f.getSaneDataObject().getLambda(0).getFirstElement());
		for (int i = 0; i < 16; i++)
			w.getSaneDataFromServer().setBelegung(i, new sane.data.BelegungsIndex(i == 3 ? 6 : 0));
		tabs(w).setSelectedComponent(tab(w, MyApplet.class));
		// Lets queued events run before the table is read.
		flush();
		byte[] none = new byte[16], only3 = new byte[16];
		only3[3] = 1;
		assertArrayEquals(none, tab.getY0());
		assertArrayEquals(only3, tab.getY2());
		assertTrue(Arrays.equals(only3, tab.getY1()));
	}
}

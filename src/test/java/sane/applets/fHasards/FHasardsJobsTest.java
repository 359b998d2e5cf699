/*
 * Drives the fHasards applet from its workstation tab, with a fresh workstation and applet started
 * before each test. Clicks, typed expressions, checkbox and choice events and button presses go
 * through Ui and run on the event thread. Each test then compares the Karnaugh map's value table,
 * the input and KDNF fields, painted pixels of the map and timing graph, and the lambda values on
 * the server. Reselecting the applet's tab after a server change checks that the shared data flows
 * back into the map.
 */
package sane.applets.fHasards;

import static org.junit.Assert.*;
import static sane.WorkstationFixture.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.SaneWorkstation;
import sane.data.BelegungsIndex;

/** The jobs of the fHasards applet, started from its workstation tab. */
public class FHasardsJobsTest {
	/**
	 * Set anew in open before each test, so no map or field state carries between tests.
	 */
	SaneWorkstation w;
	MyApplet a;

	@Before
	public void open() throws Exception {
		w = start();
		a = startApplet(w, MyApplet.class);
	}

	@After
	public void close() {
		closeAll();
	}

	/** Clicks the map cell in display column col and row row. */
	void cell(int col, int row) throws Exception {
		Ui.picture(a.karnaugh);
		// The click point is (col + 2) * 37 + 5 on each axis, so display cell (0, 0) is clicked at
		// (79, 79).
		Ui.click(a.karnaugh, (col + 2) * 37 + 5, (row + 2) * 37 + 5);
	}

	int boxes() {
		// The checked variable boxes read as a four-bit index; x2 and x0 checked gives 4 + 1 = 5.
		return (a.x3.getState() ? 8 : 0) + (a.x2.getState() ? 4 : 0) + (a.x1.getState() ? 2 : 0) + (a.x0.getState() ? 1 : 0);
	}

	@Test
	public void mapCellClickChangesFunctionFieldsAndServer() throws Exception {
		// Bit 0 of the server's row 0 starts at 0 and must turn to 1 once cell (0, 0) is clicked,
		// showing that the click reaches the shared data.
		assertEquals(0, w.getSaneDataFromServer().getLambda(0).getFirstElement() & 1);
		cell(0, 0);
		assertEquals(1, a.karnaugh.getValueTab()[0]);
		// The field no longer holds the start function "(x0)", because the map change rewrote it.
		assertNotEquals("(x0)", a.input.input.getText());
		assertTrue(a.input.kdnf.getText().startsWith("(/x3 & /x2 & /x1 & /x0)"));
		assertEquals(1, w.getSaneDataFromServer().getLambda(0).getFirstElement() & 1);
	}

	@Test
	public void typedExpressionIsTakenMinimizedAndShownAsKdnf() throws Exception {
		// The expression reduces to x1, so indices 2 and 3 head the KDNF and index 1 stays 0; the
		// min button later shortens the typed text to "(x1)".
		Ui.enter(a.input.input, "x1&x2 + x1&/x2");
		assertEquals("x1&x2 + x1&/x2", a.input.input.getText());
		assertTrue(a.input.kdnf.getText().startsWith("(/x3 & /x2 & x1 & /x0) + (/x3 & /x2 & x1 & x0)"));
		assertEquals(1, a.karnaugh.getValueTab()[2]);
		assertEquals(0, a.karnaugh.getValueTab()[1]);
		assertEquals(1, w.getSaneDataFromServer().getLambda(2).getFirstElement() & 1);
		Ui.press(a.input.min);
		assertEquals("(x1)", a.input.input.getText());
		assertTrue(a.input.kdnf.getText().startsWith("(/x3 & /x2 & x1 & /x0)"));
	}

	@Test
	public void badExpressionShowsErrorAndDetailsDialog() throws Exception {
		// An unclosed bracket puts EXP_error_paren in the error label and enables the details
		// button, whose dialog repeats the same text.
		Ui.enter(a.input.input, "x0&(x1");
		assertEquals(a.languageSupport.getValue("EXP_error_paren"), a.errors.getText());
		assertTrue(a.details.isEnabled());
		assertEquals(a.languageSupport.getValue("EXP_error_paren"), Ui.dialog(a.details));
	}

	@Test
	public void hazardsArePickedSteppedAndDrawn() throws Exception {
		// The function is 1 only at index 0; with static 0-hazards on, checking x0 changes both
		// the map and the timing graph.
		Ui.enter(a.input.input, "/x3&/x2&/x1&/x0");
		a.stat0Has.setState(true);
		int[] plain = Ui.picture(a.karnaugh), noGraph = Ui.picture(a.graph);
		a.x0.setState(true);
		Ui.item(a.x0, a.x0);
		assertFalse(Arrays.equals(plain, Ui.picture(a.karnaugh)));
		assertFalse(Arrays.equals(noGraph, Ui.picture(a.graph)));
		Set<Integer> starts = new HashSet<Integer>();
		// Twelve presses of next only ever land on cells 1, 2, 4 and 8, the cells that differ from
		// cell 0 in exactly one variable.
		for (int i = 0; i < 12; i++) {
			Ui.press(a.next);
			starts.add(boxes());
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 2, 4, 8)), starts);
		// Choosing "3" in the choice enables the dynamic 0-1 hazard box.
		a.c.select(1);
		Ui.item(a.c, "3");
		assertTrue(a.dyn01Has.isEnabled());
		Ui.press(a.all);
		int[] all = Ui.picture(a.karnaugh);
		// Pressing all with static 0-hazards switched off must paint a different map from pressing
		// it with them on.
		a.stat0Has.setState(false);
		Ui.press(a.all);
		assertFalse(Arrays.equals(all, Ui.picture(a.karnaugh)));
	}

	/**
	 * The timeout fails the test after ten seconds instead of letting it wait forever.
	 */
	@Test(timeout = 10000)
	public void nextWrapsToTheFirstHazardWhenNoneStartsAtOrAfterTheCheckedCell() throws Exception {
		// With x3 checked, the start cell is 8; next must come back to a hazard starting at cell
		// 1, where only x0 is set.
		Ui.enter(a.input.input, "/x3&/x1&x0 + /x3&x2&x1");
		a.stat1Has.setState(true);
		a.x3.setState(true);
		Ui.item(a.x3, a.x3);
		int[] plain = Ui.picture(a.karnaugh);
		Ui.press(a.next);
		assertEquals(1, boxes());
		assertFalse(Arrays.equals(plain, Ui.picture(a.karnaugh)));
	}

	@Test
	public void timingDiagramGoesWithTheDrawnPath() throws Exception {
		// The graph is blank before any path is drawn.
		int[] noGraph = Ui.picture(a.graph);
		Ui.enter(a.input.input, "/x3&/x2&/x1&/x0");
		a.stat0Has.setState(true);
		a.x0.setState(true);
		Ui.item(a.x0, a.x0);
		assertFalse(Arrays.equals(noGraph, Ui.picture(a.graph)));
		// Turning the hazard kind off and sending the x0 event again clears the graph, and so does
		// typing a new function after it is turned back on.
		a.stat0Has.setState(false);
		Ui.item(a.x0, a.x0);
		assertArrayEquals(noGraph, Ui.picture(a.graph));
		a.stat0Has.setState(true);
		Ui.item(a.x0, a.x0);
		Ui.enter(a.input.input, "x0");
		assertArrayEquals(noGraph, Ui.picture(a.graph));
	}

	@Test
	public void helpScreenOpensAndCloses() {
		Ui.press(a.startHelp);
		assertTrue(a.hilfe.isVisible());
		assertFalse(a.funktion.isVisible());
		assertEquals(a.languageSupport.getValue("Hilfe"), a.hilfetextArea.getText());
		Ui.press(a.endHelp);
		assertTrue(a.funktion.isVisible());
		assertFalse(a.hilfe.isVisible());
	}

	@Test
	public void languageChoiceRelabels() {
		Ui.language(a.selector, "English");
		assertEquals("Function hazards", a.heading.getText());
		assertEquals("next", a.next.getLabel());
	}

	@Test
	public void tabSelectionReimportsSharedData() throws Exception {
		// Only row 5 is set to 1 on the server; switching to the first tab and back makes the
		// applet read these rows into its map.
		for (int i = 0; i < 16; i++)
			w.getSaneDataFromServer().setBelegung(i, new BelegungsIndex(i == 5 ? 1 : 0));
		tabs(w).setSelectedIndex(0);
		tabs(w).setSelectedComponent(tab(w, MyApplet.class));
		flush();
		assertEquals(1, a.karnaugh.getValueTab()[5]);
		assertEquals(0, a.karnaugh.getValueTab()[1]);
	}
}

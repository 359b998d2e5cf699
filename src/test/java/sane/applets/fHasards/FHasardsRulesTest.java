/*
 * Checks the pieces the fHasards jobs rest on. Minimierung is tested on a 16-entry value table,
 * Hasard counting on 4x4 maps, and KarnaughPos on wrapping moves and direction lookup. With a
 * running applet, it also checks how display cells map to table indices, what next does when there
 * is no hazard, and that the function fields survive a language change and a window resize.
 */
package sane.applets.fHasards;

import static org.junit.Assert.*;
import static sane.WorkstationFixture.*;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sane.SaneWorkstation;

/** Rules the fHasards jobs rest on. */
public class FHasardsRulesTest {

	/**
	 * Closes whatever the fixture opened, including the workstations started by the applet tests.
	 */
	@After
	public void close() {
		closeAll();
	}

	@Test
	public void minimizationOfOnes6_7_9_14_15() {
		// Ones at 6, 7, 14 and 15 all have x2 and x1 set and merge into (x2&x1); 9 = 1001 has no
		// one-variable neighbour among them and stays a full product.
		byte[] tab = new byte[16];
		for (int i : new int[] { 6, 7, 9, 14, 15 })
			tab[i] = 1;
		Minimierung m = new Minimierung();
		// The minimized text is lowercased and then rewritten with &, + and / before it is
		// compared.
		assertEquals("(x2&x1)+(x3&/x2&/x1&x0)", m.Formel_Aenderung(m.Minimization(tab).toLowerCase(), "&", "+", "/"));
	}

	/**
	 * Walks every hazard the map yields for the given number of variables and counts those whose
	 * kind equals kind; reset must come before the walk.
	 */
	static int count(byte[][] map, int vars, int kind) {
		Hasard h = new Hasard(map);
		int n = 0;
		h.reset(vars);
		while (h.isNext(vars))
			if (h.getNext(vars).art == kind)
				n++;
		return n;
	}

	@Test
	public void hazardCountsPerFunction() {
		// "one" has a single 1 at [0][0], zeroOnce has a single 0 there, and x0 is 1 in display
		// columns 1 and 2.
		byte[][] one = new byte[4][4], x0 = new byte[4][4], zeroOnce = new byte[4][4];
		one[0][0] = 1;
		for (int y = 0; y < 4; y++)
			for (int x = 0; x < 4; x++) {
				x0[y][x] = (byte) (x == 1 || x == 2 ? 1 : 0);
				zeroOnce[y][x] = (byte) (x + y == 0 ? 0 : 1);
			}
		// A lone 1 gives 12 hazards of kind 0 and none of kind 1, and a lone 0 mirrors this with
		// kind 1; the x0 map gives none of any kind for 2 to 4 variables.
		assertEquals(12, count(one, 2, 0));
		assertEquals(0, count(one, 2, 1));
		assertEquals(12, count(zeroOnce, 2, 1));
		assertEquals(0, count(zeroOnce, 2, 0));
		for (int vars = 2; vars <= 4; vars++)
			for (int kind = 0; kind < 4; kind++)
				assertEquals(0, count(x0, vars, kind));
	}

	@Test
	public void mapMovesWrapAround() {
		// Moving N then W from (0, 0) wraps to (3, 3), and moving S then O wraps back to (0, 0).
		KarnaughPos p = new KarnaughPos((short) 0, (short) 0);
		p.moveto(KarnaughPos.N);
		p.moveto(KarnaughPos.W);
		assertEquals(3, p.getY());
		assertEquals(3, p.getX());
		p.moveto(KarnaughPos.S);
		p.moveto(KarnaughPos.O);
		assertEquals(0, p.getY());
		assertEquals(0, p.getX());
		assertEquals(KarnaughPos.W, p.getDir((short) 3, (short) 0));
		assertEquals(KarnaughPos.N, p.getDir((short) 0, (short) 3));
		assertEquals(KarnaughPos.O, new KarnaughPos((short) 3, (short) 0).getDir(p));
		// A cell that is not next to p in any direction gives -1.
		assertEquals(-1, p.getDir((short) 1, (short) 1));
	}

	@Test
	public void mapCellsAndSharedDataFollowTheTableIndex() throws Exception {
		SaneWorkstation w = start();
		MyApplet a = startApplet(w, MyApplet.class);
		Ui.picture(a.karnaugh);
		// display column 2 is x1x0 = 11, display row 3 is x3x2 = 10: index 11
		Ui.click(a.karnaugh, 4 * 37 + 5, 5 * 37 + 5);
		assertEquals(0, a.karnaugh.getValueTab()[11]);
		// Clicking cell 11 leaves its table value at 0 and puts 10 into the server's row 11.
		assertEquals(10, w.getSaneDataFromServer().getLambda(11).getFirstElement());
		// the repeated column 4 is column 0 again: index 0
		Ui.click(a.karnaugh, 6 * 37 + 5, 2 * 37 + 5);
		assertEquals(1, a.getSaneDataObject().getLambda(0).getFirstElement());
		assertEquals(1, w.getSaneDataFromServer().getLambda(0).getFirstElement());
	}

	@Test
	public void nextWithoutHazardKeepsTheStartCell() throws Exception {
		// With both static hazard kinds on and the start cell at index 3, next finds no hazard and
		// leaves x1 and x0 checked.
		MyApplet a = startApplet(start(), MyApplet.class);
		a.stat0Has.setState(true);
		a.stat1Has.setState(true);
		a.x1.setState(true);
		a.x0.setState(true);
		Ui.press(a.next);
		assertFalse(a.x3.getState());
		assertFalse(a.x2.getState());
		assertTrue(a.x1.getState() && a.x0.getState());
	}

	@Test
	public void fieldsKeepTheFunctionAfterStartLanguageChangeAndResize() throws Exception {
		MyApplet a = startApplet(start(), MyApplet.class);
		// The start function "(x0)" is 1 at indices 1 and 3, so its KDNF opens with these two
		// products.
		String kdnf = "(/x3 & /x2 & /x1 & x0) + (/x3 & /x2 & x1 & x0)";
		assertEquals("(x0)", a.input.input.getText());
		assertTrue(a.input.kdnf.getText().startsWith(kdnf));
		Ui.language(a.selector, "English");
		Window f = SwingUtilities.getWindowAncestor(a);
		// The frame is made 40 by 30 pixels larger and validated so that the applet lays out again
		// before the fields are read.
		f.setSize(f.getWidth() + 40, f.getHeight() + 30);
		f.validate();
		flush();
		assertEquals("(x0)", a.input.input.getText());
		assertTrue(a.input.kdnf.getText().startsWith(kdnf));
	}
}

/*
 * Tests the progStrukt parts, mostly outside the GUI. Minimierung turns a 16-row output column
 * into a formula and a cover array, and Translate turns that array into rows of four bytes. PLA
 * and PAL take such rows per output and fire an action event when they overflow. The last two
 * tests start the full applet to check layout and kept functions.
 */
package sane.applets.progStrukt;

import static org.junit.Assert.*;
import static sane.WorkstationFixture.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import sane.applets.fHasards.Ui;

/** Rules the progStrukt jobs rest on. */
public class ProgStruktRulesTest {

	@After
	public void close() {
		closeAll();
	}

	static String minimized(byte[] tab) {
		Minimierung m = new Minimierung();
		// The result is lowercased before the symbols are rewritten to &, + and /. For example,
		// (X1&-X0)/(X2) becomes (X1&/X0)+(X2).
		return m.Formel_Aenderung(m.Minimization(tab).toLowerCase(), "&", "+", "/");
	}

	@Test
	public void minimizationAndFormulaSymbols() {
		byte[] odd = new byte[16], majority = new byte[16];
		for (int i = 0; i < 16; i++) {
			odd[i] = (byte) (i & 1);
			// odd is x0 itself, and majority is true when at least two of x0..x2 are set, with x3
			// ignored.
			majority[i] = (byte) (Integer.bitCount(i & 7) >= 2 ? 1 : 0);
		}
		assertEquals("(x0)", minimized(odd));
		assertEquals("(x1&x0)+(x2&x0)+(x2&x1)", minimized(majority));
		assertEquals("0", minimized(new byte[16]));
		assertEquals("(X1&/X0)+(X2)", new Minimierung().Formel_Aenderung("(X1&-X0)/(X2)", "&", "+", "/"));
	}

	@Test
	public void translateTurnsTheCoverIntoStructureRows() {
		byte[] odd = new byte[16];
		for (int i = 1; i < 16; i += 2)
			odd[i] = 1;
		Minimierung m = new Minimierung();
		m.Minimization(odd);
		// Byte b of a row stands for x_b: 1 means set and 2 means free. The cover x0 is therefore
		// {1,2,2,2}, the rows after it are all 2, and an empty table gives a row of 2s.
		byte[][] rows = new Translate().convert(m.Minimization_array());
		assertArrayEquals(new byte[] { 1, 2, 2, 2 }, rows[0]);
		assertArrayEquals(new byte[] { 2, 2, 2, 2 }, rows[1]);
		m = new Minimierung();
		m.Minimization(new byte[16]);
		assertArrayEquals(new byte[] { 2, 2, 2, 2 }, new Translate().convert(m.Minimization_array())[0]);
	}

	/**
	 * Row r holds minterm from + r, bit by bit, while r < to - from. The remaining rows are all 2.
	 */
	static byte[][] minterms(int from, int to) {
		byte[][] rows = new byte[16][4];
		for (int r = 0; r < 16; r++)
			for (int b = 0; b < 4; b++)
				rows[r][b] = (byte) (r < to - from ? (r + from) >> b & 1 : 2);
		return rows;
	}

	static List<String> events(Component c) {
		final List<String> got = new ArrayList<String>();
		// Collects each action command, so an overflow shows up as its command text.
		ActionListener l = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				got.add(e.getActionCommand());
			}
		};
		if (c instanceof PLA) ((PLA) c).addActionListener(l);
		else ((PAL) c).addActionListener(l);
		return got;
	}

	@Test
	public void structuresStoreTheirWordsAndReportOverflow() {
		byte[] five = new byte[16];
		five[5] = 1;

		PLA pla = new PLA();
		List<String> plaEvents = events(pla);
		// These settings raise no event. Only the later y0 of the single x0 term yields PLA_voll.
		pla.setY2(minterms(0, 16));
		pla.setY1(minterms(4, 6));
		pla.setY0(minterms(5, 6));
		assertEquals(0, pla.getY1()[3]);
		assertEquals(1, pla.getY1()[5]);
		assertArrayEquals(five, pla.getY0());
		assertTrue(plaEvents.isEmpty());
		byte[][] x0 = minterms(0, 0);
		x0[0] = new byte[] { 1, 2, 2, 2 };
		pla.setY0(x0);
		assertEquals("[PLA_voll]", plaEvents.toString());

		PAL pal = new PAL();
		List<String> palEvents = events(pal);
		pal.setY0(minterms(5, 6));
		pal.setY1(minterms(0, 8));
		assertArrayEquals(five, pal.getY0());
		assertEquals(1, pal.getY1()[7]);
		assertEquals(0, pal.getY1()[8]);
		assertTrue(palEvents.isEmpty());
		// Eight minterms on y1 fit, but nine on y2 fire PAL_volly2.
		pal.setY2(minterms(0, 9));
		assertEquals("[PAL_volly2]", palEvents.toString());
	}

	@Test
	public void errorRowAndLanguageChoiceAreVisibleAfterStart() throws Exception {
		MyApplet a = startApplet(start(), MyApplet.class);
		for (String name : new String[] { "errors", "error_label", "details", "choice_label" }) {
			Component c = Ui.field(a, name);
			// Each part must have been laid out with a visible size after start.
			assertTrue(name, c.getWidth() > 20 && c.getHeight() > 10);
		}
		assertTrue(a.selector.getHeight() > 20);
	}

	@Test
	public void fieldsKeepTheFunctionsAfterStartLanguageChangeAndResize() throws Exception {
		MyApplet a = startApplet(start(), MyApplet.class);
		Input y1 = Ui.field(a, "y1");
		// The starting function puts x1 into y1, and the same text and kdnf must survive the
		// language change and the resize.
		String kdnf = "(/x3 & /x2 & x1 & /x0) + (/x3 & /x2 & x1 & x0)";
		assertEquals("(x1)", y1.input.getText());
		assertTrue(y1.kdnf.getText().startsWith(kdnf));
		Ui.language(a.selector, "English");
		Window f = SwingUtilities.getWindowAncestor(a);
		f.setSize(f.getWidth() - 40, f.getHeight() + 30);
		f.validate();
		flush();
		assertEquals("(x1)", y1.input.getText());
		assertTrue(y1.kdnf.getText().startsWith(kdnf));
		java.awt.Choice c = Ui.field(a, "choice");
		// select fires no ItemEvent, so Ui.item triggers the switch to PLA.
		c.select(1);
		Ui.item(c, "PLA");
		assertEquals(1, ((Wertetabelle) Ui.field(a, "tab")).getY1()[2]);
	}
}

/*
 * Checks the rules behind the Karnaugh plan, mostly without the GUI: mapping between cell bytes
 * and the y/h* indices, formulas produced from typed indices, header rotation, the length-limited
 * documents, and the drawn OR symbol. Global holds static settings shared by every test, so setUp
 * resets them before building a fresh KarnaughPlan on the event thread. The index and parse
 * helpers write text fields on the event thread and read back what the plan's listeners wrote into
 * the partner field.
 */
package sane.applets.karnaugh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static sane.applets.karnaugh.KarnaughJobsTest.edt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.math.BigInteger;

import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.WorkstationFixture;

/** The rules the jobs rest on: index mapping, parsing, minimising, rotation, documents, data. */
public class KarnaughRulesTest {

	KarnaughPlan k;

	@Before
	public void setUp() throws Exception {
		// These Global fields are static, so a test that changes varAnz or whatToSearch would leak
		// into the next test without this reset.
		Global.varAnz = 3; Global.whatToSearch = 1; Global.hActive = true; Global.yOverH = false;
		edt(() -> k = new KarnaughPlan(new MyApplet()));
	}

	@After
	public void tearDown() {
		WorkstationFixture.closeAll();
	}

	/** Sets the count and both indices as the index fields do; returns the y text written. */
	String index(int vars, String y, String h) throws Exception {
		// The count is set before the fields change, so the listeners work with the new number of
		// variables.
		Global.varAnz = vars;
		// h is written before y, so the y text read afterwards reflects both indices. For example,
		// y "80" and h "8" over three variables give x0&x1.
		edt(() -> { k.inputField_hIndex.setText(h); k.inputField_yIndex.setText(y); });
		return k.inputField_y.getText();
	}

	String parse(String y) throws Exception {
		edt(() -> k.inputField_y.setText(y));
		// A red background marks a formula the plan rejected. Otherwise the index the plan derived
		// from the formula is returned.
		return k.inputField_y.getBackground() == Color.red ? "red" : k.inputField_yIndex.getText();
	}

	@Test
	public void inputAndIndexMapBothWays() {
		byte[] in = new byte[64];
		// Cell value 1 sets a bit in the y index and value 2 sets one in the h index. Cells 0 and
		// 63 give y 8000000000000001 and cell 3 gives h 8.
		in[0] = 1; in[3] = 2; in[63] = 1;
		BigInteger[] ix = Global.inputToIndex(in);
		assertEquals("8000000000000001", ix[0].toString(16));
		assertEquals("8", ix[1].toString(16));
		assertArrayEquals(in, Global.indexToInput(ix[0], ix[1]));
		BigInteger one = BigInteger.ONE;
		// With hActive off, the h bit of cell 0 is ignored and the y bit alone decides.
		Global.hActive = false;
		assertEquals(1, Global.indexToInput(one, one)[0]);
		Global.yOverH = true; // y wins where it is set; for zeros a clear y wins
		assertEquals(1, Global.indexToInput(one, one)[0]);
		// For the product search, a clear y with h set yields 0, and both set yield 2.
		Global.whatToSearch = 0;
		assertEquals(0, Global.indexToInput(BigInteger.ZERO, one)[0]);
		assertEquals(2, Global.indexToInput(one, one)[0]);
	}

	@Test
	public void minimalFormsUseDontCaresAndBothSearches() throws Exception {
		// Cell 7 is a one and cell 3 a don't-care, so the pair merges into x0&x1. ff covers all
		// eight cells, giving the constant 1.
		assertEquals("x0&x1", index(3, "80", "8"));
		assertEquals("1", index(3, "ff", "0"));
		assertEquals("x0&!x1 | !x0&x1", index(2, "6", "0"));
		assertEquals("x0", index(1, "2", "0"));
		Global.whatToSearch = 0;
		// ee leaves cells 0 and 4 at zero, and h makes cell 0 a don't-care. The zeros 0 and 4 then
		// merge into the single maxterm (x0|x1).
		assertEquals("(x0|x1)", index(3, "ee", "1"));
		assertEquals("0", index(3, "0", "0"));
	}

	@Test
	public void rotatedHeadersKeepEveryCellsIndex() throws Exception {
		for (int vars = 3; vars <= 4; vars++) {
			Global.varAnz = vars;
			edt(k::newVariablenAnzahl);
			Karnaugh m = k.kx[0];
			// After each turn, every cell's index must still equal the bits read off its headers.
			// Horizontal headers give bits 0 and 1, and the first vertical header gives bit 2. The
			// second vertical header is multiplied by vars - 3, so it adds bit 3 only with four
			// variables.
			for (int turn = 0; turn < 4; turn++) {
				m.rotate_horizontal(vars);
				m.rotate_vertikal(vars);
				for (int x = 0; x < 4; x++)
					for (int y = 0; y < (vars == 3 ? 2 : 4); y++)
						assertEquals(vars + " vars, turn " + turn, m.matrix[x][y].index, m.horizontal[x][0].value
								| m.horizontal[x][1].value << 1 | m.vertikal[0][y].value << 2 | (vars - 3) * m.vertikal[1][y].value << 3);
			}
		}
	}

	@Test
	public void countChangeReadsHStarAgainUnderY() throws Exception {
		Global.yOverH = true;
		edt(() -> { k.inputField_h.setText("x0|x1"); k.inputField_y.setText("x0"); });
		// The count is raised after both formulas are typed, so newVariablenAnzahl has to re-read
		// them over 16 cells. x0 then marks the odd cells (a per nibble). h* keeps only cells 2,
		// 6, 10 and 14, where x1 holds and y is clear (4 per nibble).
		Global.varAnz = 4;
		edt(k::newVariablenAnzahl);
		assertEquals("aaaa", k.inputField_yIndex.getText());
		assertEquals("4444", k.inputField_hIndex.getText()); // x1 where y leaves it
	}

	@Test
	public void documentsRefuseLongAndNonHexInsertsWhole() throws Exception {
		// The document holds at most four hex characters. "2g" fails for its g and "234" for the
		// length, so each is rejected whole. "Bc" is accepted with its case kept, giving aBc1.
		HexadecimalDocument d = new HexadecimalDocument(4);
		d.insertString(0, "a1", null);
		d.insertString(2, "2g", null);
		d.insertString(2, "234", null);
		d.insertString(1, "Bc", null);
		assertEquals("aBc1", d.getText(0, d.getLength()));
		JTextField f = new JTextField();
		f.setDocument(new SetMaxText(2));
		// Three characters exceed the limit of two, so none of them is inserted.
		f.setText("abc");
		assertEquals("", f.getText());
	}

	@Test
	public void hStarPassWritesHStarTextWhateverYCoverIsChosen() throws Exception {
		// h 8000 marks cell 15, and the expected h text is that cell as a conjunction of all four
		// variables.
		index(4, "e7", "8000");
		edt(() -> k.min_choice.setSelectedIndex(1));
		edt(() -> k.dispatchEvent(new MouseEvent(k, MouseEvent.MOUSE_PRESSED, 0, 0, 165, 270, 1, false)));
		assertEquals("x0&x1&x2&x3", k.inputField_h.getText());
	}

	@Test
	public void coverOfOnlyDontCaresIsTheConstant() throws Exception {
		// Only cell 0 is a don't-care and no cell is a one, so the cover falls back to the
		// constant 0. In the product search, eight ones give 1.
		index(3, "0", "1");
		assertEquals("0", k.generateString(true));
		Global.whatToSearch = 0;
		index(3, "ff", "1");
		assertEquals("1", k.generateString(true));
	}

	@Test
	public void productOfSumsIndexStaysWithinTheVariables() throws Exception {
		Global.whatToSearch = 0;
		edt(() -> k.inputField_h.setText("1")); // no don't-care, as KNF writes it
		// x0 over three variables is true at cells 1, 3, 5 and 7, which is aa: eight bits and no
		// more.
		assertEquals("aa", parse("x0"));
	}

	@Test
	public void orGateShowsGreaterEqualOne() throws Exception {
		// Sum form first, then product form. The sum form's label box is offset from the plan's x
		// and centred on the first gate. The product form's box is at that gate's corner.
		for (int search = 1; search >= 0; search--) {
			Global.whatToSearch = search;
			Schaltplan s = new Schaltplan(30, 30, search == 1 ? "x0&x1 | !x2" : "(x0|x1) & (!x2)");
			Gatter g = (Gatter) s.gatter.get(0);
			BufferedImage img = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_INT_RGB);
			s.paint(img.getGraphics());
			Rectangle box = search == 1 ? new Rectangle(s.x + 201, g.y + g.height / 2 - 14, 28, 26)
					: new Rectangle(g.x + 1, g.y + 1, 28, 26);
			BufferedImage ref = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
			Graphics r = ref.getGraphics();
			r.setColor(Color.white);
			r.fillRect(0, 0, 40, 30);
			r.setColor(Color.black);
			r.setFont(s.getFont());
			r.drawString("\u22651", 5, 20);
			// Both sides are cut to their dark-pixel bounding box, so a shifted but identical
			// glyph still matches.
			assertEquals(ink(ref, new Rectangle(0, 0, 40, 30)), ink(img, box));
		}
	}

	/** The dark pixels inside the area, cut to their bounding box, one text row per pixel row. */
	static String ink(BufferedImage img, Rectangle area) {
		Rectangle box = null;
		for (int x = area.x; x < area.x + area.width; x++)
			for (int y = area.y; y < area.y + area.height; y++)
				if ((img.getRGB(x, y) & 0xff) < 100)
					box = box == null ? new Rectangle(x, y, 1, 1) : box.union(new Rectangle(x, y, 1, 1));
		String s = "";
		for (int y = box.y; y < box.y + box.height; y++, s += "\n")
			for (int x = box.x; x < box.x + box.width; x++)
				s += (img.getRGB(x, y) & 0xff) < 100 ? '#' : '.';
		return s;
	}
}

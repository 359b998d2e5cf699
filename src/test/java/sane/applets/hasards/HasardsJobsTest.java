/*
 * Drives the hazard applet through its own widgets: the value table, the formula field with its
 * operator fields, the language and tab buttons, and the function- and structure-hazard pages.
 * Each test starts a new workstation and applet and closes them afterwards. Actions are dispatched
 * as events on the event thread. Results are read from the applet's public fields and from the
 * workstation's shared data, which the applet updates on every change of its function. A test
 * function is written as a 16-character 0/1 string indexed by cell number, with X0 as bit 0.
 */
package sane.applets.hasards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.swing.JTabbedPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.BrowserStandIn;
import sane.SaneWorkstation;
import sane.WorkstationFixture;
import sane.data.BelegungsIndex;

/** The applet's jobs, driven from its workstation tab through its own widgets. */
public class HasardsJobsTest {

	/**
	 * The workstation and applet of the running test, set up anew before each test.
	 */
	private SaneWorkstation w;
	private MyApplet a;

	@Before
	public void start() throws Exception {
		w = WorkstationFixture.start();
		a = WorkstationFixture.startApplet(w, MyApplet.class);
	}

	@After
	public void close() {
		WorkstationFixture.closeAll();
	}

	/**
	 * Sends a single one-click mouse event of the given id at (x, y) with no modifiers.
	 */
	private static void mouse(Component c, int id, int x, int y) throws Exception {
		WorkstationFixture.onEventThread(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false)));
	}

	/** Picks item i of the choice as a user does. */
	private static void choose(Choice c, int i) {
		WorkstationFixture.onEventThread(() -> {
			c.select(i);
			c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c.getItem(i), ItemEvent.SELECTED));
		});
	}

	/**
	 * Fires the button's action event directly, as a click would, without needing it on screen.
	 */
	private static void click(Button b) throws Exception {
		WorkstationFixture.onEventThread(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	/**
	 * Types a formula into the input field and presses the apply button.
	 */
	private void apply(String formel) throws Exception {
		a.TEXTFIELD_Eingabe.setText(formel);
		click(a.BUTTON_Parsen);
	}

	/**
	 * The tab panel keeps its labels in a private field "labels", read here by reflection. Tests
	 * can then follow label changes and tab widths.
	 */
	private String[] tabLabels() throws Exception {
		Field f = a.tabPanel1.getClass().getDeclaredField("labels");
		f.setAccessible(true);
		return (String[]) f.get(a.tabPanel1);
	}

	/** Y of the workstation's shared data, index by index. */
	private byte[] shared() {
		byte[] y = new byte[16];
		for (int i = 0; i < 16; i++)
			y[i] = (byte) (w.getSaneDataFromServer().getLambda(i).getFirstElement() & 1);
		return y;
	}

	/**
	 * Turns a 16-character 0/1 string into the byte table, character i giving cell i.
	 */
	private static byte[] table(String bits) {
		byte[] b = new byte[16];
		for (int i = 0; i < 16; i++)
			b[i] = (byte) (bits.charAt(i) - '0');
		return b;
	}

	@Test
	public void tabsAlongTheBottomShowTheirCard() throws Exception {
		// The tabs sit in a row 15 px above the panel's bottom edge. Each is its label's width
		// plus 20 px wide, with the first starting at x = 6. Pressing 5 px into tab i must leave
		// only card i visible.
		FontMetrics fm = a.tabPanel1.getFontMetrics(a.tabPanel1.getFont());
		int x = 6, y = a.tabPanel1.getHeight() - 15;
		String[] labels = tabLabels();
		for (int i = 0; i < 4; i++) {
			mouse(a.tabPanel1, MouseEvent.MOUSE_PRESSED, x + 5, y);
			for (int j = 0; j < 4; j++)
				assertEquals(i == j, a.tabPanel1.getComponent(j).isVisible());
			x += fm.stringWidth(labels[i]) + 20;
		}
	}

	@Test
	public void overviewLabelOpensItsInfoDialogAndOkClosesIt() throws Exception {
		// The event is queued without waiting. The dialog is then found by polling the open
		// windows every 50 ms for up to 5 s.
		EventQueue.invokeLater(() -> a.label3D2.dispatchEvent(
				new MouseEvent(a.label3D2, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false)));
		InfoDialog d = null;
		for (int i = 0; i < 100 && d == null; i++) {
			Thread.sleep(50);
			for (Window win : Window.getWindows())
				if (win instanceof InfoDialog && win.isVisible())
					d = (InfoDialog) win;
		}
		assertEquals("Funktionshasards ...", d.Title.getText());
		click(d.button1);
		assertFalse(d.isVisible());
	}

	@Test
	public void tableClickTogglesYShowsFormulaResetsPagesAndPushes() throws Exception {
		// The applet starts with the function X0.
		assertEquals("(X0)", a.TEXTFIELD_Eingabe_Error.getText());
		// Enabled first so the next assertion shows that the table click disables it.
		a.SB_Alle.enable();
		// Table rows lie 15 px apart from y = 40, so y = 77 hits cell 2. Cell 2 turns from 0 to 1,
		// which gives the extra term /X3&/X2&X1.
		mouse(a.ValueTable, MouseEvent.MOUSE_PRESSED, 140, 40 + 15 * 2 + 7);

		byte[] y = table("0111010101010101");
		assertArrayEquals(y, a.B_BYTES);
		assertEquals("(/X3&/X2&X1)+(X0)", a.TEXTFIELD_Eingabe_Error.getText().replace(" ", ""));
		assertFalse(a.SB_Alle.isEnabled());
		assertArrayEquals(new Identify().Identify(y), a.FktHasard.b_bytes2);
		assertArrayEquals(y, shared());
	}

	@Test
	public void badFormulaKeepsTheFunctionThenApplyUpdatesAndPushes() throws Exception {
		byte[] x0 = table("0101010101010101");
		// "X0+" ends in an operator, so it fails. The field shows the error, and both the table
		// and the shared data keep X0.
		apply("X0+");
		assertEquals("Fehler - siehe Statuszeile", a.TEXTFIELD_Eingabe_Error.getText());
		assertTrue(((BrowserStandIn) w.getAppletContext()).getStatusLine().getText().startsWith("Fehler: letztes Zeichen"));
		assertArrayEquals(x0, a.B_BYTES);
		assertArrayEquals(x0, shared());

		apply("X0&X1 + /X0&X2");
		// X0&X1 is 1 in cells 3, 7, 11 and 15, and /X0&X2 in cells 4, 6, 12 and 14. Together they
		// read 0001 1011 per half.
		byte[] y = table("0001101100011011");
		assertArrayEquals(y, a.ValueTable.getBytes());
		assertEquals("(X1&X0)+(X2&/X0)", a.TEXTFIELD_Eingabe_Error.getText().replace(" ", ""));
		assertArrayEquals(y, shared());
		assertArrayEquals(new Identify().Identify(y), a.FktHasard.b_bytes2);
	}

	@Test
	public void ownOperatorSymbolsAndDuplicatesFallBackToDefaults() throws Exception {
		a.TEXTFIELD_Und.setText("*");
		a.TEXTFIELD_Oder.setText("|");
		a.TEXTFIELD_Negation.setText("!");
		// With "*", "|" and "!", the formula is 1 where X0=0 and X1=1 (cells 2, 6, 10, 14) and in
		// all cells 8..15 where X3=1.
		apply("!X0 * X1 | X3");
		assertArrayEquals(table("0010001011111111"), a.B_BYTES);
		assertEquals("(X1*!X0)|(X3)", a.TEXTFIELD_Eingabe_Error.getText().replace(" ", ""));

		// OR now equals AND. On applying, all three symbols return to "&", "+" and "/", and the
		// formula is read with them.
		a.TEXTFIELD_Oder.setText("*");
		apply("X0 & X1");
		assertEquals("&+/", a.TEXTFIELD_Und.getText() + a.TEXTFIELD_Oder.getText() + a.TEXTFIELD_Negation.getText());
		assertArrayEquals(table("0001000100010001"), a.B_BYTES);
	}

	@Test
	public void languageButtonSwitchesEveryTextAndBack() throws Exception {
		// The button toggles between German and English. A second click restores the German texts.
		click(a.BUTTON_GtoE);
		assertEquals("Overview", tabLabels()[0]);
		assertEquals("apply", a.BUTTON_Parsen.getLabel());
		assertEquals("'AND'", a.LABEL_Und.getText());
		assertEquals("dyn. struct. Hazard", a.SB_dyntostat.getLabel());
		apply("X0+");
		assertEquals("Error - look at status line", a.TEXTFIELD_Eingabe_Error.getText());

		click(a.BUTTON_GtoE);
		assertEquals("Übersicht", tabLabels()[0]);
		assertEquals("übernehmen", a.BUTTON_Parsen.getLabel());
		assertEquals("'UND'", a.LABEL_Und.getText());
	}

	@Test
	public void functionHazardsAllNextAndDynamicExamples() throws Exception {
		apply("X0&X1 + /X0&X2");
		// The "all" button keeps b_bytes2 equal to Identify's result for the current table.
		click(a.FHAllBtn);
		assertTrue(a.FktHasard.allClick);
		assertArrayEquals(new Identify().Identify(a.B_BYTES), a.FktHasard.b_bytes2);

		click(a.FHNextBtn);
		assertTrue(a.FktHasard.nextClick);
		assertEquals(18, a.FktHasard.counter);

		// In dynamic mode the example choice replaces the "all" button and offers three examples.
		click(a.FktDynStatBtn);
		assertTrue(a.Fkt_Auswahl.isVisible() && !a.FHAllBtn.isVisible());
		assertEquals(3, a.Fkt_Auswahl.getItemCount());
		choose(a.Fkt_Auswahl, 1);
		assertTrue(a.FktHasard.dynClick);
		assertEquals(1, a.FktHasard.example);
		assertArrayEquals(table("1111110111111110"), a.FktHasard.b_bytes);
		String text = a.Fkt_Auswahl.getItem(1);
		// The example's table equals its own formula (the text after '='), parsed with the default
		// symbols.
		assertArrayEquals(a.FktHasard.b_bytes, new Parser().Parse(text.substring(text.indexOf('=') + 1), "&", "+", "/"));
	}

	/** The function-hazard page as it paints itself. */
	private BufferedImage shown() throws Exception {
		// Paints the function-hazard page into a 600x500 image off screen, so pixels can be
		// checked.
		BufferedImage img = new BufferedImage(600, 500, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setBackground(Color.white);
		WorkstationFixture.onEventThread(() -> a.FktHasard.paint(g));
		return img;
	}

	/** The cells the diagram's rows x0..x3 (30 px apart, high 10 px above low) show at each given x. */
	private static int[] diagramCells(BufferedImage img, int... xs) {
		int[] cells = new int[xs.length];
		for (int r = 0; r < 4; r++)
			for (int k = 0; k < xs.length; k++)
				if (img.getRGB(xs[k], 40 + 30 * r) == Color.black.getRGB())
					cells[k] |= 1 << r;
		return cells;
	}

	@Test
	public void functionHazardDiagramsChangeTheInputsOfTheirArcs() throws Exception {
		// For this function each Next press moves to the next hazard's counter value, from 0x09 to
		// 0x0A.
		apply("X1&/X3 + X0&X3");
		click(a.FHNextBtn);
		assertEquals(0x09, a.FktHasard.counter);
		// Cells 4 (0100) and 14 (1110): x1 and x3 change, x0 stays 0 and x2 stays 1.
		assertArrayEquals(new int[] {14, 4}, diagramCells(shown(), 380, 480));
		click(a.FHNextBtn);
		assertEquals(0x0A, a.FktHasard.counter);
		// Cells 6 (0110) and 15 (1111): x0 and x3 change, x1 and x2 stay 1. Between x=410 and 440
		// the inputs stand on the arc's middle cell 14 (1110): x3 changes first, then x0.
		assertArrayEquals(new int[] {6, 14, 15}, diagramCells(shown(), 380, 425, 480));
	}

	@Test
	public void tableChangeInDynamicModeGoesBackToStaticMode() throws Exception {
		click(a.FktDynStatBtn);
		choose(a.Fkt_Auswahl, 2);
		assertTrue(a.FktHasard.dynClick);
		// Clicking a table cell while an example is shown leaves dynamic mode, relabels the button
		// "dynamisch", and takes the table's function again.
		mouse(a.ValueTable, MouseEvent.MOUSE_PRESSED, 140, 40 + 15 * 2 + 7);
		assertFalse(a.FktHasard.dynClick);
		assertEquals("dynamisch", a.FktDynStatBtn.getLabel());
		assertArrayEquals(a.B_BYTES, a.FktHasard.b_bytes);
	}

	@Test
	public void functionChangeClearsTheShownDiagram() throws Exception {
		apply("X1&/X3 + X0&X3");
		click(a.FHNextBtn);
		apply("X0");
		// The picture right after changing to X0 must already be blank in the diagram area.
		BufferedImage img = shown();
		// X0 has no hazard: "Nächster" finds none, and a repaint still shows no diagram.
		click(a.FHNextBtn);
		BufferedImage next = shown();
		// This rectangle covers the diagram's four rows at x from 350 to 510.
		for (int x = 350; x <= 510; x++)
			for (int y = 30; y <= 175; y++) {
				assertEquals(Color.white.getRGB(), img.getRGB(x, y));
				assertEquals(Color.white.getRGB(), next.getRGB(x, y));
			}
	}

	@Test
	public void structureHazardsButtonsAllAvoidanceZeroHazardAndDynamicExamples() throws Exception {
		// Next starts disabled because the starting function X0 has no structure hazard.
		assertFalse(a.SB_Next.isEnabled());
		apply("X0&X1 + /X0&X2");
		assertTrue(a.SB_Next.isEnabled() && a.SB_Vermeidung.isEnabled());

		click(a.SB_Alle);
		String formel = a.strukturHasard.getFormel();
		click(a.SB_Vermeidung);
		// In this formula "/" is the OR symbol. The first avoidance click appends the covering
		// term X2&X1, and the second removes it again.
		assertEquals(formel + "/(X2&X1)", a.strukturHasard.getFormel());
		click(a.SB_Vermeidung);
		assertEquals(formel, a.strukturHasard.getFormel());

		click(a.SB_0to1);
		assertEquals("Anzeige von statischen '0' Strukturhasards", a.LABEL_Status.getText());
		assertTrue(a.strukturHasard._0_Hasard);

		click(a.SB_dyntostat);
		assertTrue(a.SC_Auswahl.isVisible() && !a.SB_Alle.isVisible());
		// Example 2 in dynamic structure mode shows its fixed formula. Avoidance then appends a
		// term ending "(X2&-X1&X0))".
		choose(a.SC_Auswahl, 2);
		assertEquals("Y =  (-X3 + -X1) & ((X3 & -X1) + (-X3 & X2 & X0))", a.strukturHasard.dyn_Formel);
		click(a.SB_Vermeidung);
		assertTrue(a.strukturHasard.dyn_Formel.endsWith("(X2&-X1&X0))"));
	}

	@Test
	public void structureHazardSearchFindsOnlyUncoveredSingleChanges() throws Exception {
		apply("X0&X1 + /X0&X2");
		click(a.SB_Alle);
		// Cells 7-6 and 15-14: X0 changes while X1 = X2 = 1, leaving one block for the other.
		assertArrayEquals(new String[] {"X1X0-X3X2", "X2-X0-X3X1", "X1X0X3X2", "X2-X0X3X1", "keiner"},
				java.util.Arrays.copyOf(a.strukturHasard.Treffer, 5));
		// Blocks that touch only where they overlap leave no single change uncovered.
		apply("X0&X1 + X2&X3");
		// X0&X1 + X2&X3 has no single-variable change left uncovered, so the search reports none
		// and both buttons are disabled.
		assertEquals("kein Hasard", a.strukturHasard.Blocks);
		assertFalse(a.SB_Next.isEnabled() || a.SB_Vermeidung.isEnabled());
	}

	@Test
	public void selectingTheTabReimportsSharedData() throws Exception {
		// Cell 0 of the shared data is set to 1 here. The applet takes the change only when its
		// tab is selected.
		w.getSaneDataFromServer().setBelegung(0, new BelegungsIndex(1));
		JTabbedPane tabs = WorkstationFixture.tabs(w);
		Component tab = WorkstationFixture.tab(w, MyApplet.class);
		WorkstationFixture.onEventThread(() -> tabs.setSelectedComponent(tab));
		assertEquals(1, a.B_BYTES[0]);
		assertEquals(1, a.ValueTable.getBytes()[0]);
		assertArrayEquals(new Identify().Identify(a.B_BYTES), a.FktHasard.b_bytes2);
		// Cell 0 now adds the term /X3&/X2&/X1 to X0.
		assertEquals("(/X3&/X2&/X1)+(X0)", a.TEXTFIELD_Eingabe_Error.getText().replace(" ", ""));
	}
}

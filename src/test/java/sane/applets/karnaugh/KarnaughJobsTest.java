/*
 * Drives the Karnaugh applet after starting it from its workstation tab, using its menus, dialogs,
 * map, value table, circuit and keypad. The applet keeps its settings in static Global fields, so
 * setUp resets them before each test and then switches to three variables. Every action runs on
 * the event thread through edt and waits there until it is done. Results are read from the map's
 * fields and input fields, from Global, and from the workstation's shared data. In a hex index,
 * bit i stands for cell i, with x0 as the lowest bit of the cell number. Cells marked h* (value 2)
 * appear as prohibited rows in the shared data.
 */
package sane.applets.karnaugh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sane.WorkstationFixture.find;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.AppletPanel;
import sane.SaneWorkstation;
import sane.WorkstationFixture;
import sane.data.BelegungsIndex;

/** The applet's jobs, started from its workstation tab and driven through its own components. */
public class KarnaughJobsTest {

	/**
	 * An action allowed to throw checked exceptions, so tests can pass component calls to edt as
	 * lambdas.
	 */
	interface Step { void run() throws Exception; }

	SaneWorkstation w;
	MyApplet applet;
	KarnaughPlan k;

	@Before
	public void setUp() throws Exception {
		// Global is static and outlives a test, so count, search mode, h* and priority are reset
		// before each start.
		Global.varAnz = Global.maxVars; Global.whatToSearch = 1; Global.hActive = true; Global.yOverH = false;
		w = WorkstationFixture.start();
		AppletPanel tab = WorkstationFixture.tab(w, MyApplet.class);
		// Presses the tab's start button, which creates the applet the rest of the test uses.
		for (JButton b : all(tab, JButton.class, new ArrayList<>()))
			if (b.getText().startsWith("start")) edt(b::doClick); // on the event thread, as a click runs
		applet = (MyApplet) tab.getAppletConnector().getApplet();
		k = find(applet, KarnaughPlan.class);
		edt(() -> item(0, 2).doClick()); // Variables: 3
	}

	@After
	public void tearDown() {
		WorkstationFixture.closeAll();
	}

	/**
	 * Runs the step and waits for it to finish. A checked exception inside is rethrown wrapped in
	 * a RuntimeException, so the test fails instead of losing it.
	 */
	static void edt(Step s) throws Exception {
		EventQueue.invokeAndWait(() -> { try { s.run(); } catch (Exception e) { throw new RuntimeException(e); } });
	}

	/**
	 * Menus by position: 0 variable count, 1 minimal form, 2 language, 3 configuration, 4
	 * examples, 5 help.
	 */
	JMenuItem item(int menu, int i) {
		return applet.getJMenuBar().getMenu(menu).getItem(i);
	}

	static void mouse(Component c, int id, int x, int y) throws Exception {
		edt(() -> c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false)));
	}

	/**
	 * Sets h* before y, both as hex indices. The map and formulas then follow the typed text.
	 */
	void index(String y, String h) throws Exception {
		edt(() -> { k.inputField_hIndex.setText(h); k.inputField_yIndex.setText(y); });
	}

	/**
	 * Collects, depth first, every component of the type below root, including inside nested
	 * containers.
	 */
	static <T extends Component> List<T> all(Container root, Class<T> type, List<T> into) {
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) into.add(type.cast(c));
			if (c instanceof Container) all((Container) c, type, into);
		}
		return into;
	}

	/** The shown dialog that holds a component of the type. */
	static JDialog shown(Class<? extends Component> marker) {
		for (Window win : Window.getWindows())
			if (win instanceof JDialog && win.isVisible() && !all((JDialog) win, marker, new ArrayList<>()).isEmpty())
				return (JDialog) win;
		return null;
	}

	/** OK, Abort, Apply in the order the dialogs add them. */
	static JButton button(JDialog d, int i) {
		return all(d, JButton.class, new ArrayList<>()).get(i);
	}

	/** Renames variable i through Configuration, Variables..., OK. */
	void rename(int i, String name) throws Exception {
		edt(() -> item(3, 0).doClick());
		JDialog d = shown(Checkbox.class);
		// Sets the i-th name field and presses OK, in one event-thread step.
		edt(() -> { all(d.getContentPane(), JTextField.class, new ArrayList<>()).get(i).setText(name); button(d, 0).doClick(); });
	}

	@Test
	public void typedExpressionsFollowToMapAndIndices() throws Exception {
		edt(() -> k.inputField_y.setText("x0x1|!x2"));
		assertEquals(Color.green, k.inputField_y.getBackground());
		// "x0x1|!x2" covers cells 0..3 (x2=0) and 7 (x0&x1). Bits 0, 1, 2, 3 and 7 give 0x8f.
		assertEquals("8f", k.inputField_yIndex.getText());
		assertEquals("1: !x2 | x0&x1", k.min_choice.getItemAt(0));
		edt(() -> k.inputField_h.setText("x0&!x1&x2"));
		// x0&!x1&x2 is cell 5 (binary 101), so the h index is 0x20.
		assertEquals("20", k.inputField_hIndex.getText());
		assertEquals(2, k.kx[0].matrix[1][1].value); // x0=1, x1=0, x2=1
		// An unbalanced bracket turns the field red.
		edt(() -> k.inputField_y.setText("(x0|x1"));
		assertEquals(Color.red, k.inputField_y.getBackground());
	}

	@Test
	public void hexIndexGivesMinimalFormsAndComboPicksCover() throws Exception {
		// e7 (cells 0, 1, 2, 5, 6, 7) has two minimal covers of three terms each. The first fills
		// the y field.
		index("e7", "0");
		assertEquals(2, k.min_choice.getItemCount());
		assertEquals("!x1&!x2 | x0&x2 | !x0&x1", k.inputField_y.getText());
		edt(() -> k.min_choice.setSelectedIndex(1));
		assertEquals("!x0&!x2 | x0&!x1 | x1&x2", k.generateString(true));
		assertEquals(1, Global.selectedInd);
	}

	@Test
	public void clickedCellCyclesAndReachesWorkstation() throws Exception {
		index("0", "0");
		// Point (165, 210) is the top-left cell, which starts as cell 0. Each press cycles it 0,
		// 1, h*, 0.
		mouse(k, MouseEvent.MOUSE_PRESSED, 165, 210); // cell 0
		assertEquals("1", k.inputField_yIndex.getText());
		assertEquals("!x0&!x1&!x2", k.inputField_y.getText());
		assertEquals(1, w.getSaneDataFromServer().getLambda(0).getFirstElement() & 1);
		mouse(k, MouseEvent.MOUSE_PRESSED, 165, 210);
		assertEquals("0", k.inputField_yIndex.getText());
		assertEquals("1", k.inputField_hIndex.getText());
		// The second press makes the cell h*, which clears y and reaches the workstation as a
		// prohibited row.
		assertTrue(w.getSaneDataFromServer().getLambda(0).isProhibitet());
		mouse(k, MouseEvent.MOUSE_PRESSED, 165, 210);
		assertEquals("0", k.inputField_hIndex.getText());
	}

	@Test
	public void draggedHeadersRotateGrayCode() throws Exception {
		// Dragging the column header one column right swaps the two Gray code values of the first
		// header row.
		mouse(k, MouseEvent.MOUSE_PRESSED, 165, 150);
		mouse(k, MouseEvent.MOUSE_DRAGGED, 195, 150);
		mouse(k, MouseEvent.MOUSE_RELEASED, 195, 150);
		assertEquals(0, k.kx[0].horizontal[0][0].value);
		assertEquals(1, k.kx[0].horizontal[0][1].value);
		// Dragging the row header down one row swaps the rows as well. The top-left cell is then 6
		// (x0=0, x1=1, x2=1).
		mouse(k, MouseEvent.MOUSE_PRESSED, 135, 210);
		mouse(k, MouseEvent.MOUSE_DRAGGED, 135, 240);
		assertEquals(1, k.kx[0].vertikal[0][0].value);
		assertEquals(6, k.kx[0].matrix[0][0].index); // x0=0, x1=1, x2=1 now top left
		index("0", "0");
		mouse(k, MouseEvent.MOUSE_PRESSED, 165, 210);
		// The same press at the top-left now sets bit 6, which gives 0x40.
		assertEquals("40", k.inputField_yIndex.getText());
	}

	@Test
	public void rowDragThenCountChangeKeepsGrayOrder() throws Exception {
		mouse(k, MouseEvent.MOUSE_PRESSED, 135, 210);
		mouse(k, MouseEvent.MOUSE_DRAGGED, 135, 240); // the two rows swap
		mouse(k, MouseEvent.MOUSE_RELEASED, 135, 240);
		// Switching to four variables and back to three must restore plain Gray order after the
		// drag. Cell index is gray(x) in the low two bits and gray(y) shifted by two.
		for (int vars = 4; vars >= 3; vars--) {
			final int item = vars - 1;
			edt(() -> item(0, item).doClick());
			for (int x = 0; x < 4; x++)
				for (int y = 0; y < vars - 1; y++)
					assertEquals(vars + " vars", (x ^ x >> 1) | (y ^ y >> 1) << 2, k.kx[0].matrix[x][y].index);
		}
		index("e7", "0");
		mouse(k, MouseEvent.MOUSE_PRESSED, 165, 210); // cell 0
		// Cell 0 is top-left again, so the press clears bit 0 of e7 and gives e6.
		assertEquals("e6", k.inputField_yIndex.getText());
	}

	@Test
	public void renamingKeepsHStar() throws Exception {
		edt(() -> item(0, 3).doClick()); // 4 variables
		// With four variables, "100" is bit 8, so cell 8 (x3=1, all others 0) is h*.
		index("e7", "100");
		rename(0, "c");
		assertEquals("e7", k.inputField_yIndex.getText());
		assertEquals("100", k.inputField_hIndex.getText());
		// The new name shows in the h* formula, while the index and the shared prohibited row are
		// unchanged.
		assertEquals("!c&!x1&!x2&x3", k.inputField_h.getText());
		assertTrue(w.getSaneDataFromServer().getLambda(8).isProhibitet());
	}

	@Test
	public void renamingInKnfKeepsY() throws Exception {
		edt(() -> item(1, 1).doClick()); // KNF
		index("8f", "0");
		rename(1, "b");
		assertEquals("8f", k.inputField_yIndex.getText());
		assertEquals("0", k.inputField_hIndex.getText());
		// The KNF lists the zero cells' clauses with the new name b. Cell 4 is 0 in 0x8f, and the
		// shared data keeps that.
		assertEquals("(b|!x2) & (x0|!x2)", k.inputField_y.getText());
		assertEquals(0, w.getSaneDataFromServer().getLambda(4).getFirstElement() & 1);
	}

	@Test
	public void restartShowsMenusMapAndKeypadAlike() throws Exception {
		// Tooltips off and a renamed variable must survive a stop and start of the applet.
		edt(() -> item(3, 2).doClick()); // tooltips off
		rename(0, "a");
		for (JButton b : all(WorkstationFixture.tab(w, MyApplet.class), JButton.class, new ArrayList<>()))
			if (b.getText().startsWith("stop")) { edt(b::doClick); edt(b::doClick); } // stop, start
		applet = (MyApplet) WorkstationFixture.tab(w, MyApplet.class).getAppletConnector().getApplet();
		k = find(applet, KarnaughPlan.class);
		edt(() -> k.inputField_y.setText(""));
		edt(() -> SwingUtilities.processKeyBindings(new KeyEvent(k.inputField_y, KeyEvent.KEY_PRESSED, 0,
				KeyEvent.CTRL_MASK, KeyEvent.VK_NUMPAD4, KeyEvent.CHAR_UNDEFINED))); // the keypad's first name
		assertEquals(Color.green, k.inputField_y.getBackground());
		assertTrue(item(0, Global.varAnz - 1).isSelected());
		// With n variables the map has 2^n cells, so the index has 2^n / 4 = 1 << (n - 2) hex
		// digits.
		assertEquals(1 << Global.varAnz - 2, k.inputField_yIndex.getText().length());
		// The tooltip menu item and the ToolTipManager must agree after the restart.
		assertEquals(item(3, 2).isSelected(), ToolTipManager.sharedInstance().isEnabled());
	}

	@Test
	public void keypadAndCtrlNumpadTypeIntoField() throws Exception {
		edt(() -> { k.inputField_y.setText("0"); k.inputField_h.setText("0"); });
		for (int code : new int[] {KeyEvent.VK_NUMPAD4, KeyEvent.VK_NUMPAD2, KeyEvent.VK_NUMPAD5})
			edt(() -> SwingUtilities.processKeyBindings(new KeyEvent(k.inputField_y, KeyEvent.KEY_PRESSED, 0,
					KeyEvent.CTRL_MASK, code, KeyEvent.CHAR_UNDEFINED)));
		assertEquals("x0&x1", k.inputField_y.getText());
		// x0&x1 is cells 3 and 7, so the index is 0x88.
		assertEquals("88", k.inputField_yIndex.getText());
		edt(() -> k.inputField_h.requestFocusInWindow());
		// The keypad types into the field that owns the focus, so the test waits up to 1 s for the
		// h field to get it.
		for (int i = 0; i < 50 && !k.inputField_h.isFocusOwner(); i++) Thread.sleep(20);
		for (JButton b : all(k, JButton.class, new ArrayList<>()))
			if (b.getActionCommand().equals("1") || b.getActionCommand().equals("6"))
				edt(b::doClick);
		// The keypad buttons with action commands "1" and "6" type "!x2" into the h field. !x2 is
		// cells 0..3, so the index is f.
		assertEquals("!x2", k.inputField_h.getText());
		assertEquals("f", k.inputField_hIndex.getText());
	}

	@Test
	public void valueTableCellCyclesAndRecomputes() throws Exception {
		index("0", "0");
		// Tab 1 is the value table. Its cells cycle 0, 1, h* as the map's cells do.
		edt(() -> find(applet, JTabbedPane.class).setSelectedIndex(1));
		Wertetabelle t = find(applet, Wertetabelle.class);
		mouse(t.y_vector[5], MouseEvent.MOUSE_PRESSED, 5, 5);
		assertEquals(1, t.y_vector[5].getValue());
		assertEquals("x0&!x1&x2", k.generateString(true));
		assertEquals(1, w.getSaneDataFromServer().getLambda(5).getFirstElement() & 1);
		mouse(t.y_vector[5], MouseEvent.MOUSE_PRESSED, 5, 5);
		// The second press makes cell 5 h*, stored as 2 in Global.input.
		assertEquals(2, Global.input[5]);
	}

	@Test
	public void circuitDrawsCoverAndHighlightsHoveredGate() throws Exception {
		index("8f", "0");
		edt(() -> find(applet, JTabbedPane.class).setSelectedIndex(2));
		Schaltplan s = find(applet, Schaltplan.class);
		// 0x8f gives two terms, !x2 and x0&x1, so two gates. In gate 0 input 2 is 2, marking the
		// negated x2.
		assertEquals(2, s.gatter.size());
		assertEquals(2, ((Gatter) s.gatter.get(0)).in[2]); // !x2
		Gatter g = (Gatter) s.gatter.get(1);
		// Hovering gate 1 marks input 1 in the circuit and in the second equation view alike. A
		// point near the output line sets ausgang, and an empty corner clears both.
		mouse(s, MouseEvent.MOUSE_MOVED, g.x + 5, g.y + 5);
		assertEquals(1, s.eingang);
		assertEquals(1, all(applet.getContentPane(), Gleichungen.class, new ArrayList<>()).get(1).eingang);
		mouse(s, MouseEvent.MOUSE_MOVED, s.x + 210, g.y);
		assertTrue(s.ausgang);
		mouse(s, MouseEvent.MOUSE_MOVED, 2, 2);
		assertEquals(-1, s.eingang);
		assertFalse(s.ausgang);
	}

	@Test
	public void variablesAndMinimalFormMenus() throws Exception {
		index("e7", "0");
		edt(() -> item(1, 1).doClick()); // KNF
		// In KNF the e7 cover lists clauses of the zero cells 3 and 4.
		assertEquals("1: (x0|x1|!x2) & (!x0|!x1|x2)", k.min_choice.getItemAt(0));
		assertEquals("e7", k.inputField_yIndex.getText());
		edt(() -> item(0, 3).doClick()); // 4 variables: the text is read again
		assertEquals(4, Global.varAnz);
		// The formula has no x3, so under four variables the upper half of the cells repeats the
		// lower and the index becomes e7e7.
		assertEquals("e7e7", k.inputField_yIndex.getText());
	}

	@Test
	public void languageRelabelsEverythingAndHelpShows() throws Exception {
		JTabbedPane tabs = find(applet, JTabbedPane.class);
		edt(() -> item(2, 1).doClick()); // en
		assertEquals("Circuit", tabs.getTitleAt(2));
		assertEquals("Input:", k.eingabeLabel.getText());
		assertEquals("Minimal form", applet.getJMenuBar().getMenu(1).getText());
		edt(() -> item(5, 0).doClick());
		// The help dialog stays open, and its text follows a later language switch.
		JDialog help = shown(JTextArea.class);
		JTextArea text = all(help.getContentPane(), JTextArea.class, new ArrayList<>()).get(0);
		assertTrue(text.getText().startsWith("Karnaugh applet - help"));
		edt(() -> item(2, 0).doClick()); // de
		assertEquals("Schaltplan", tabs.getTitleAt(2));
		assertTrue(text.getText().startsWith("Karnaugh-Applet - Hilfe"));
		edt(() -> item(5, 1).doClick());
		assertEquals("About", shown(JLabel.class).getTitle());
	}

	@Test
	public void variablesDialogSetsCountAndNames() throws Exception {
		index("e7", "0");
		edt(() -> item(3, 0).doClick());
		JDialog d = shown(Checkbox.class);
		List<JTextField> names = all(d.getContentPane(), JTextField.class, new ArrayList<>());
		List<Checkbox> counts = all(d.getContentPane(), Checkbox.class, new ArrayList<>());
		// Abort discards the typed name and count, so three variables and the name x0 stay.
		edt(() -> { names.get(0).setText("a"); counts.get(3).setState(true); button(d, 1).doClick(); });
		assertEquals(3, Global.varAnz);
		assertEquals("x0", Global.variables[0]);
		// Apply takes the name and four variables, re-reads the y text and keeps the dialog open.
		// OK then closes it.
		edt(() -> button(d, 2).doClick());
		assertEquals(4, Global.varAnz);
		assertTrue(item(0, 3).isSelected());
		assertEquals("e7e7", k.inputField_yIndex.getText());
		assertEquals("!x1&!x2 | a&x2 | !a&x1", k.inputField_y.getText());
		edt(() -> button(d, 0).doClick());
		assertFalse(d.isVisible());
	}

	@Test
	public void operatorsDialogTakesDistinctSingleChars() throws Exception {
		index("8", "0");
		edt(() -> item(3, 1).doClick());
		JDialog d = shown(Label.class);
		List<JTextField> ops = all(d.getContentPane(), JTextField.class, new ArrayList<>());
		// "|" is already the OR symbol, so OK restores "&" and the dialog stays open. An empty
		// field also keeps '&'.
		edt(() -> { ops.get(0).setText("|"); button(d, 0).doClick(); });
		assertTrue(d.isVisible());
		assertEquals("&", ops.get(0).getText());
		edt(() -> { ops.get(0).setText(""); button(d, 0).doClick(); });
		assertEquals('&', Global.undOp);
		// A distinct single character is taken, the dialog closes, and the formula is redrawn with
		// it. 0x8 is cell 3, which gives x0*x1*!x2.
		edt(() -> { ops.get(0).setText("*"); button(d, 0).doClick(); });
		assertFalse(d.isVisible());
		assertEquals('*', Global.undOp);
		assertEquals("x0*x1*!x2", k.inputField_y.getText());
	}

	@Test
	public void configurationSwitches() throws Exception {
		edt(() -> item(3, 2).doClick());
		assertFalse(ToolTipManager.sharedInstance().isEnabled());
		edt(() -> item(3, 2).doClick());
		assertTrue(ToolTipManager.sharedInstance().isEnabled());
		// h* c (cells 2 and 3) overlaps y 8 (cell 3). Switching h* off shows 0 on gray, and
		// switching it on again restores c.
		index("8", "c");
		edt(() -> item(3, 3).doClick()); // h* off
		assertEquals("0", k.inputField_hIndex.getText());
		assertEquals(Color.gray, k.inputField_hIndex.getBackground());
		edt(() -> item(3, 3).doClick());
		assertEquals("c", k.inputField_hIndex.getText());
		// By default h* wins the shared cell 3, giving 2. "y over h*" makes y win, giving 1.
		assertEquals(2, Global.input[3]);
		edt(() -> item(3, 4).doClick()); // y over h*
		assertEquals(1, Global.input[3]);
	}

	@Test
	public void examplesSetTheIndex() throws Exception {
		// Example 0 replaces both indices with e7 and 0.
		index("0", "5");
		edt(() -> item(4, 0).doClick());
		assertEquals("e7", k.inputField_yIndex.getText());
		assertEquals("0", k.inputField_hIndex.getText());
		assertEquals(2, k.min_choice.getItemCount());
	}

	@Test
	public void selectingTheTabReimportsSharedData() throws Exception {
		index("0", "0");
		w.getSaneDataFromServer().setBelegung(2, new BelegungsIndex(1));
		JTabbedPane tabs = WorkstationFixture.tabs(w);
		// Selecting another tab and then this one makes the applet import the shared data again,
		// here cell 2 set to 1.
		edt(() -> tabs.setSelectedIndex(0));
		edt(() -> tabs.setSelectedComponent(WorkstationFixture.tab(w, MyApplet.class)));
		assertEquals(1, Global.input[2]);
		assertTrue(new BigInteger(k.inputField_yIndex.getText(), 16).testBit(2));
	}
}

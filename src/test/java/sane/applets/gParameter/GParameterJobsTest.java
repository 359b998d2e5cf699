/*
 * Drives the gParameter applet from its workstation tab through its AWT parts, with a fresh
 * workstation and applet started before each test. Helpers walk the component tree depth-first to
 * find buttons, checkboxes, text areas and frames by label or type. Events are dispatched on the
 * event thread with a wait until they finish, and error dialogs are read through their private
 * message key. Most tests choose index sets in a truth table's lambda column through its menu,
 * then compare the table model, the G tables pane, the function text and the server's lambda rows.
 * Other tests cover tab reselection, the toolbar, the new table wizard, import and export, full
 * screen, help and the language choice.
 */
package sane.applets.gParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.SaneWorkstation;
import sane.WorkstationFixture;
import sane.applets.gParameter.context.ExternalFrame;
import sane.applets.gParameter.context.GPContext;
import sane.applets.gParameter.context.ImageButton;
import sane.applets.gParameter.context.TableWizard;
import sane.applets.gParameter.context.UserControl;
import sane.applets.gParameter.context.datatransfer.ImportExportDialog;
import sane.applets.gParameter.core.GPWizard;
import sane.applets.gParameter.core.GTable;
import sane.applets.gParameter.core.GTablesControl;
import sane.applets.gParameter.core.GTablesPane;
import sane.applets.gParameter.core.InfoDialog;
import sane.applets.gParameter.core.truthtable.Selector;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.applets.gParameter.core.truthtable.TruthTableView;
import sane.data.BelegungsIndex;

/** The applet's jobs, started from the workstation tab and driven through its components. */
public class GParameterJobsTest {

	/**
	 * Set anew in start before each test.
	 */
	private SaneWorkstation w;
	private MyApplet applet;

	@Before
	public void start() throws Exception {
		w = WorkstationFixture.start();
		applet = WorkstationFixture.startApplet(w, MyApplet.class);
	}

	@After
	public void close() {
		WorkstationFixture.closeAll();
	}

	/**
	 * Depth-first, with each parent added before its children; callers pick results by position,
	 * so this order decides which text area or image button index 0 means.
	 */
	static <T> List<T> all(Component root, Class<T> type, List<T> found) {
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				all(c, type, found);
		return found;
	}

	/**
	 * Returns the first button in tree order whose label matches, and throws when there is none,
	 * so a lookup also works as an assertion that the button exists.
	 */
	static Button button(Component root, String label) {
		for (Button b : all(root, Button.class, new ArrayList<Button>()))
			if (b.getLabel().equals(label))
				return b;
		throw new IllegalArgumentException(label);
	}

	/** Runs the step on the event thread, as AWT runs a user's input, and waits for it. */
	static void onEdt(Runnable step) {
		WorkstationFixture.onEventThread(step);
		WorkstationFixture.flush();
	}

	/**
	 * Each event is dispatched on the event thread and followed by a flush.
	 */
	static void send(Component c, java.awt.AWTEvent e) {
		onEdt(() -> c.dispatchEvent(e));
	}

	static void click(Button b) {
		// The label is passed as the action command.
		send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
	}

	static void toggle(Checkbox box, boolean state) {
		// The checkbox state is set before the event so that the listener reads the new state.
		box.setState(state);
		send(box, new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void mouse(Component c, int id, int x, int y) {
		// Mouse events carry a click count of 1 and no modifiers.
		send(c, new MouseEvent(c, id, 0, 0, x, y, 1, false));
	}

	/** Opens the index set menu of a row in the view's lambda column, ticks the labels and confirms. */
	static void chooseIndexSet(TruthTableView view, int column, int row, String... labels) {
		// Scans pixel by pixel for the first x and y that the view maps to the wanted column and
		// row, then moves the mouse 2 pixels inside that cell.
		int x = 0, y = 0;
		while (view.getColumn(x) != column)
			x++;
		while (view.getRow(y) != row)
			y++;
		mouse(view, MouseEvent.MOUSE_MOVED, x + 2, y + 2);
		Selector selector = WorkstationFixture.find(view, Selector.class);
		// The first release on the selector opens its menu; the checkboxes are then ticked only if
		// their label is listed, so passing no labels unticks all of them, and the second release
		// confirms.
		mouse(selector, MouseEvent.MOUSE_RELEASED, 1, 1);
		for (Checkbox box : all(view, Checkbox.class, new ArrayList<Checkbox>()))
			box.setState(Arrays.asList(labels).contains(box.getLabel()));
		mouse(selector, MouseEvent.MOUSE_RELEASED, 1, 1);
	}

	/** The message key of the error dialog on screen, which is then closed; null if none shows. */
	static String shownError() {
		// The dialog is hidden before its key is returned, so a later call does not report the
		// same error again.
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f instanceof InfoDialog)
				try {
					Field key = InfoDialog.class.getDeclaredField("msg_key");
					key.setAccessible(true);
					f.hide();
					return (String) key.get(f);
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
		return null;
	}

	String value(String key) {
		// Looks up the displayed text for a key in the current language, so buttons are found by
		// the same labels the user sees.
		return WorkstationFixture.find(applet, GPContext.class).getBundleSupport().getValue(key);
	}

	@Test
	public void lambdaColumnMenuDefinesNonDeterministicRowWithGTable() {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		// Choosing Y0 and Y2 for row 2 makes the row non-deterministic: it gets a G table, and the
		// server's row 2 holds the elements 0 and 2.
		chooseIndexSet(wizard.getMainTableView(), 4, 2, "Y0", "Y2");

		assertEquals("{Y0,Y2}", wizard.getMainLambda().getLambdaElement(2).getIndexSetString());
		assertNotNull(WorkstationFixture.find(applet, GTablesPane.class).getElement(2));
		assertEquals(Arrays.asList(0, 2), w.getSaneDataFromServer().getLambda(2).getElements());
	}

	@Test
	public void standardSolutionWritesGExpressionsAndMainFunctions() {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 3, "Y1", "Y2");
		// The standard solution gives row 3 the vector g0, /g0, and the first text area's
		// functions must contain no "?".
		click(button(applet, value("MainTruthTable.StandardSolutionButton")));

		String[] row3 = wizard.getMainLambda().getLambdaElement(3).getBinVector();
		assertEquals(Arrays.asList("g0", "/g0"), Arrays.asList(row3));
		String functions = all(applet, TextArea.class, new ArrayList<TextArea>()).get(0).getText();
		assertTrue(functions, functions.startsWith("[KDNF] y1 = ") && !functions.contains("?"));
		BelegungsIndex shared = w.getSaneDataFromServer().getLambda(3);
		// On the server the G parameters sit in reverse order to the vector: index 1 holds g0 and
		// index 0 holds /g0.
		assertEquals("g0", shared.getGParameter(1).toString());
		assertEquals("/g0", shared.getGParameter(0).toString());
	}

	@Test
	public void gTablesTabsChoiceHFunctionsVariationAndErrors() throws Exception {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 3, "Y1", "Y2");
		chooseIndexSet(wizard.getMainTableView(), 4, 4, "Y0", "Y3");
		GTablesPane pane = WorkstationFixture.find(applet, GTablesPane.class);
		// After two rows are defined, the pane shows the table of the last one, row 4; releasing
		// on tab "3" switches to row 3.
		assertEquals(4, pane.getActiveItem().row);
		mouse(pane.tabpanel.findTabItem(value("TabPanel.Label") + " 3"), MouseEvent.MOUSE_RELEASED, 1, 1);
		assertEquals(3, pane.getActiveItem().row);
		TextField focused = WorkstationFixture.find(pane.getActiveItem(), TextField.class);
		onEdt(() -> focused.requestFocus());
		// The control's private active table is read as well, so that the pane and the control are
		// checked to agree after each Ctrl+Tab.
		Field active = GTablesControl.class.getDeclaredField("active");
		active.setAccessible(true);
		for (int row : new int[] {4, 3}) { // Ctrl+Tab twice, each press to the focus owner
			Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
			send(owner, new KeyEvent(owner, KeyEvent.KEY_PRESSED, 0, KeyEvent.CTRL_DOWN_MASK, KeyEvent.VK_TAB, '\t'));
			assertEquals(row, pane.getActiveItem().row);
			assertEquals(row, ((GTable) active.get(WorkstationFixture.find(pane, GTablesControl.class))).row);
		}

		GTable g = pane.getActiveItem();
		Button h = button(pane, value("GTables.HButton"));
		// With no choices in the G table, the H button reports a question mark error.
		click(h);
		assertEquals("Error.Questionmark", shownError());
		TruthTableView view = WorkstationFixture.find(g, TruthTableView.class);
		chooseIndexSet(view, 2, 0, "Y1");
		chooseIndexSet(view, 2, 1); // confirmed untouched, the undefined row takes no choice left from row 0
		click(h);
		assertEquals("Error.Questionmark", shownError());
		chooseIndexSet(view, 2, 1, "Y1");
		// Choosing Y1 in both rows gives Error.Elements; Y2 in row 1 clears it.
		click(h);
		assertEquals("Error.Elements", shownError());
		chooseIndexSet(view, 2, 1, "Y2");
		// With minimization off, the H function is written in KDNF.
		toggle(checkbox(pane, value("GTables.MinimizationButton")), false);
		click(h);
		TextField h1 = WorkstationFixture.find(g, TextField.class);
		assertEquals("[KDNF] h1 = g0", h1.getText());
		assertEquals(Arrays.asList("g0", "/g0"), Arrays.asList(wizard.getMainLambda().getLambdaElement(3).getBinVector()));
		// Variation swaps the G function and also swaps the main table's vector for row 3.
		click(button(pane, value("GTables.VariationButton")));
		assertEquals("[KDNF] h1 = /g0", h1.getText());
		assertEquals(Arrays.asList("/g0", "g0"), Arrays.asList(wizard.getMainLambda().getLambdaElement(3).getBinVector()));
	}

	@Test
	public void functionsButtonShowsYFunctionsOrQuestionmarkError() {
		Button functions = button(applet, value("MainTruthTableFunctions.FunctionsButton"));
		click(functions);
		String text = all(applet, TextArea.class, new ArrayList<TextArea>()).get(0).getText();
		// Imported from the shared table: rows 2, 3, 6, 7 hold Y2 or Y3, row 1 is prohibited.
		assertEquals("[KDNF] y1 = /x2&x1&/x0+/x2&x1&x0+x2&x1&/x0+x2&x1&x0\n[KDNF] y0 = /x2&x1&x0+x2&/x1&x0+x2&x1&x0", text);

		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 3, "Y1", "Y2");
		// Once row 3 becomes non-deterministic and has no solution, the functions button reports
		// TotalQuestionmark.
		click(functions);
		assertEquals("MainTruthTableFunctions.Error.TotalQuestionmark", shownError());
	}

	@Test
	public void tabSelectionReimportsAndTableViewShowsGParameters() throws Exception {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 3, "Y1", "Y2");
		chooseIndexSet(wizard.getMainTableView(), 4, 7, "Y0", "Y3");
		click(button(applet, value("MainTruthTable.StandardSolutionButton")));
		// After the standard solution for rows 3 and 7, the labels of the tab's client data view
		// must show the G parameters.
		List<String> shown = new ArrayList<String>();
		for (javax.swing.JLabel label : all(WorkstationFixture.tab(w, MyApplet.class).getClientDataView(), javax.swing.JLabel.class, new ArrayList<javax.swing.JLabel>()))
			shown.add(label.getText().trim());
		assertTrue(shown.toString(), shown.contains("g0") && shown.contains("/g0"));

		// Only the server's row 5 is changed; switching to the first tab and back makes the applet
		// read the rows again.
		w.getSaneDataFromServer().getLambda(5).getElements().set(0, 2);
		javax.swing.JTabbedPane tabs = WorkstationFixture.tabs(w);
		Component own = WorkstationFixture.tab(w, MyApplet.class);
		onEdt(() -> tabs.setSelectedIndex(0));
		onEdt(() -> tabs.setSelectedComponent(own));
		assertEquals("Y2", wizard.getMainLambda().getLambdaElement(5).getIndexSetString());
		// The reimport keeps row 3's index set and G vector as they were.
		assertEquals("{Y1,Y2}", wizard.getMainLambda().getLambdaElement(3).getIndexSetString());
		assertEquals(Arrays.asList("g0", "/g0"), Arrays.asList(wizard.getMainLambda().getLambdaElement(3).getBinVector()));
		Field cells = TruthTableView.class.getDeclaredField("cellbuffer");
		cells.setAccessible(true);
		// Row 7 of the view's cell buffer holds the G vector in columns 5 and 6.
		String[] last = ((String[][]) cells.get(wizard.getMainTableView()))[7];
		assertEquals(Arrays.asList(wizard.getMainLambda().getLambdaElement(7).getBinVector()), Arrays.asList(last[5], last[6]));
		chooseIndexSet(wizard.getMainTableView(), 4, 0, "Y3"); // a later edit pushes row 3 again
		assertEquals("g0", w.getSaneDataFromServer().getLambda(3).getGParameter(1).toString());
	}

	/** The toolbar's image buttons: new table, import/export, full screen, help. */
	ImageButton toolbarButton(int i) {
		// The index follows the depth-first order of all.
		return all(applet, ImageButton.class, new ArrayList<ImageButton>()).get(i);
	}

	/**
	 * Returns the first visible frame of the given type, or null when none is on screen.
	 */
	static <T extends Frame> T shown(Class<T> type) {
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && type.isInstance(f))
				return type.cast(f);
		return null;
	}

	/**
	 * Finds the first checkbox with this exact label and throws when there is none.
	 */
	static Checkbox checkbox(Component root, String label) {
		for (Checkbox box : all(root, Checkbox.class, new ArrayList<Checkbox>()))
			if (box.getLabel().equals(label))
				return box;
		throw new IllegalArgumentException(label);
	}

	@Test
	public void toolbarFoldsAndNewTableWizardReplacesTheTable() {
		UserControl bar = WorkstationFixture.find(applet, UserControl.class);
		// A release near the top left of the bar latches it and hides its content; a second
		// release shows the content again.
		mouse(bar, MouseEvent.MOUSE_RELEASED, 1, 5);
		assertTrue(bar.isLatched() && !bar.getContentPane().isVisible());
		mouse(bar, MouseEvent.MOUSE_RELEASED, 1, 5);
		assertTrue(bar.getContentPane().isVisible());

		mouse(toolbarButton(0), MouseEvent.MOUSE_RELEASED, 1, 1);
		TableWizard dialog = shown(TableWizard.class);
		// Cancel closes the wizard; the second opening is then driven through the same dialog
		// object found on the first.
		click(button(dialog, value("TableWizard.cancel_button")));
		assertNull(shown(TableWizard.class));
		mouse(toolbarButton(0), MouseEvent.MOUSE_RELEASED, 1, 1);
		List<Checkbox> boxes = all(dialog, Checkbox.class, new ArrayList<Checkbox>());
		boxes.get(1).setState(true); // 2 inputs
		boxes.get(7).setState(true); // 1 output
		click(button(dialog, value("TableWizard.ok_button")));

		TruthTableModel table = WorkstationFixture.find(applet, GPWizard.class).getMainLambda();
		// The new table has 2 inputs and 1 output; row 1 starts as {Y0,Y1} with its own G table
		// while row 3 is deterministic, and the server and the applet parameters follow the new
		// size.
		assertEquals(2, table.getInCardinality());
		assertEquals(1, table.getOutCardinality());
		assertEquals("{Y0,Y1}", table.getLambdaElement(1).getIndexSetString());
		assertTrue(table.getLambdaElement(3).isDeterminiert());
		assertNotNull(WorkstationFixture.find(applet, GTablesPane.class).getElement(1));
		assertEquals(2, applet.getAppletParameters().getActiveInputVariables());
		assertEquals(Arrays.asList(0, 1), w.getSaneDataFromServer().getLambda(1).getElements());
		TruthTableView detached = new TruthTableView(table, false);
		detached.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 20)); // before it is added anywhere
		// Even with no parent, the view's preferred height must exceed five times the 20-point
		// font.
		assertTrue(detached.getPreferredSize().height > 5 * 20);
	}

	@Test
	public void importExportDialogExportsMarksImportsAndReportsErrors() {
		mouse(toolbarButton(1), MouseEvent.MOUSE_RELEASED, 1, 1);
		ImportExportDialog dialog = shown(ImportExportDialog.class);
		List<TextArea> areas = all(dialog, TextArea.class, new ArrayList<TextArea>());
		TextArea in = areas.get(0), out = areas.get(1);
		// The export text lists one row per line as index, set and vector, with * for a prohibited
		// row.
		assertTrue(out.getText(), out.getText().startsWith("0 | Y0 | 0 0\n1 | *  | * *\n2 | Y2 | 1 0\n"));
		click(button(dialog, value("ImpExpDlg.mark")));
		// Mark must select the whole export text.
		assertEquals(out.getText(), out.getSelectedText());

		in.setText("0 | Y0\nx | Y1");
		click(button(dialog, value("ImpExpDlg.import")));
		// A row index that is not a number is refused with ImpExpDlg.rowindex, and clear empties
		// the input area.
		assertEquals("ImpExpDlg.rowindex", shownError());
		click(button(dialog, value("ImpExpDlg.clear")));
		assertEquals("", in.getText());
		in.setText("0 | Y0       | 0\n1 | {Y0,Y1}  | g0");
		click(button(dialog, value("ImpExpDlg.import")));
		TruthTableModel table = WorkstationFixture.find(applet, GPWizard.class).getMainLambda();
		// A valid import sets row 1 to {Y0,Y1} with g0 as its vector and pushes the row to the
		// server.
		assertEquals("{Y0,Y1}", table.getLambdaElement(1).getIndexSetString());
		assertEquals("g0", table.getLambdaElement(1).getBinVectorElement(0));
		assertEquals(Arrays.asList(0, 1), w.getSaneDataFromServer().getLambda(1).getElements());
		click(button(dialog, value("buttons.CloseButton")));
		assertNull(shown(ImportExportDialog.class));
	}

	@Test
	public void fullScreenHelpAndLanguageChoice() {
		Component content = WorkstationFixture.find(applet, GPWizard.class).getParent();
		// Full screen moves the wizard's parent into an ExternalFrame; the front button leaves
		// that frame visible, and default mode puts the content back into the applet.
		mouse(toolbarButton(2), MouseEvent.MOUSE_RELEASED, 1, 1);
		ExternalFrame frame = shown(ExternalFrame.class);
		assertTrue(frame.isAncestorOf(content));
		click(button(applet, value("FullScreenControl.ToFrontButton")));
		assertTrue(frame.isVisible());
		click(button(applet, value("FullScreenControl.DefaultModeButton")));
		assertNull(shown(ExternalFrame.class));
		assertTrue(applet.isAncestorOf(content));

		mouse(toolbarButton(3), MouseEvent.MOUSE_RELEASED, 1, 1);
		Frame help = null;
		for (Frame f : Frame.getFrames())
			if (f.isVisible() && f.getTitle().endsWith("/sane/applets/gParameter/help/Hilfe.html"))
				help = f;
		assertNotNull(help);

		java.awt.Choice choice = WorkstationFixture.find(applet, java.awt.Choice.class);
		choice.select("English");
		// Choosing English relabels the applet; looking up "Standard solution" throws unless that
		// button has taken its English label.
		send(choice, new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, "English", ItemEvent.SELECTED));
		assertEquals("Language:", WorkstationFixture.find(applet, java.awt.Label.class).getText());
		button(applet, "Standard solution");
	}
}

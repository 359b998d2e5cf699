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
import java.awt.Event;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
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
import sane.applets.gParameter.context.GPContext;
import sane.applets.gParameter.core.GPWizard;
import sane.applets.gParameter.core.GTable;
import sane.applets.gParameter.core.GTablesPane;
import sane.applets.gParameter.core.InfoDialog;
import sane.applets.gParameter.core.truthtable.Selector;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.applets.gParameter.core.truthtable.TruthTableView;
import sane.data.BelegungsIndex;

/** The applet's jobs, started from the workstation tab and driven through its components. */
public class GParameterJobsTest {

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

	static <T> List<T> all(Component root, Class<T> type, List<T> found) {
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				all(c, type, found);
		return found;
	}

	static Button button(Component root, String label) {
		for (Button b : all(root, Button.class, new ArrayList<Button>()))
			if (b.getLabel().equals(label))
				return b;
		throw new IllegalArgumentException(label);
	}

	static void click(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
		WorkstationFixture.flush();
	}

	static void toggle(Checkbox box, boolean state) {
		box.setState(state);
		box.dispatchEvent(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, box, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
		WorkstationFixture.flush();
	}

	static void mouse(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false));
		WorkstationFixture.flush();
	}

	/** Opens the index set menu of a row in the view's lambda column, ticks the labels and confirms. */
	static void chooseIndexSet(TruthTableView view, int column, int row, String... labels) {
		int x = 0, y = 0;
		while (view.getColumn(x) != column)
			x++;
		while (view.getRow(y) != row)
			y++;
		mouse(view, MouseEvent.MOUSE_MOVED, x + 2, y + 2);
		Selector selector = WorkstationFixture.find(view, Selector.class);
		mouse(selector, MouseEvent.MOUSE_RELEASED, 1, 1);
		for (Checkbox box : all(view, Checkbox.class, new ArrayList<Checkbox>()))
			box.setState(Arrays.asList(labels).contains(box.getLabel()));
		mouse(selector, MouseEvent.MOUSE_RELEASED, 1, 1);
	}

	/** The message key of the error dialog on screen, which is then closed; null if none shows. */
	static String shownError() {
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
		return WorkstationFixture.find(applet, GPContext.class).getBundleSupport().getValue(key);
	}

	@Test
	public void lambdaColumnMenuDefinesNonDeterministicRowWithGTable() {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 2, "Y0", "Y2");

		assertEquals("{Y0,Y2}", wizard.getMainLambda().getLambdaElement(2).getIndexSetString());
		assertNotNull(WorkstationFixture.find(applet, GTablesPane.class).getElement(2));
		assertEquals(Arrays.asList(0, 2), w.getSaneDataFromServer().getLambda(2).getElements());
	}

	@Test
	public void standardSolutionWritesGExpressionsAndMainFunctions() {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 3, "Y1", "Y2");
		click(button(applet, value("MainTruthTable.StandardSolutionButton")));

		String[] row3 = wizard.getMainLambda().getLambdaElement(3).getBinVector();
		assertEquals(Arrays.asList("g0", "/g0"), Arrays.asList(row3));
		String functions = all(applet, TextArea.class, new ArrayList<TextArea>()).get(0).getText();
		assertTrue(functions, functions.startsWith("[KDNF] y1 = ") && !functions.contains("?"));
		BelegungsIndex shared = w.getSaneDataFromServer().getLambda(3);
		assertEquals("g0", shared.getGParameter(1).toString());
		assertEquals("/g0", shared.getGParameter(0).toString());
	}

	@Test
	public void gTablesTabsChoiceHFunctionsVariationAndErrors() {
		GPWizard wizard = WorkstationFixture.find(applet, GPWizard.class);
		chooseIndexSet(wizard.getMainTableView(), 4, 3, "Y1", "Y2");
		chooseIndexSet(wizard.getMainTableView(), 4, 4, "Y0", "Y3");
		GTablesPane pane = WorkstationFixture.find(applet, GTablesPane.class);
		assertEquals(4, pane.getActiveItem().row);
		mouse(pane.tabpanel.findTabItem(value("TabPanel.Label") + " 3"), MouseEvent.MOUSE_RELEASED, 1, 1);
		assertEquals(3, pane.getActiveItem().row);
		pane.tabpanel.postEvent(new Event(pane.tabpanel, 0, Event.KEY_PRESS, 0, 0, Event.TAB, Event.CTRL_MASK));
		assertEquals(4, pane.getActiveItem().row);
		mouse(pane.tabpanel.findTabItem(value("TabPanel.Label") + " 3"), MouseEvent.MOUSE_RELEASED, 1, 1);

		GTable g = pane.getActiveItem();
		Button h = button(pane, value("GTables.HButton"));
		click(h);
		assertEquals("Error.Questionmark", shownError());
		TruthTableView view = WorkstationFixture.find(g, TruthTableView.class);
		chooseIndexSet(view, 2, 0, "Y1");
		chooseIndexSet(view, 2, 1, "Y1");
		click(h);
		assertEquals("Error.Elements", shownError());
		chooseIndexSet(view, 2, 1, "Y2");
		for (Checkbox box : all(pane, Checkbox.class, new ArrayList<Checkbox>()))
			if (box.getLabel().equals(value("GTables.MinimizationButton")))
				toggle(box, false);
		click(h);
		TextField h1 = WorkstationFixture.find(g, TextField.class);
		assertEquals("[KDNF] h1 = g0", h1.getText());
		assertEquals(Arrays.asList("g0", "/g0"), Arrays.asList(wizard.getMainLambda().getLambdaElement(3).getBinVector()));
		click(button(pane, value("GTables.VariationButton")));
		assertEquals("[KDNF] h1 = /g0", h1.getText());
		assertEquals(Arrays.asList("/g0", "g0"), Arrays.asList(wizard.getMainLambda().getLambdaElement(3).getBinVector()));
	}
}

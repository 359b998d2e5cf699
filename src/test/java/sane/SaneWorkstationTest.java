/*
 * Drives the whole workstation window through its Swing components as a user would, starting it
 * fresh for each test and disposing every frame afterwards. The helpers all and button search the
 * component tree. Each click or edit runs on the event thread, and flush waits for the events
 * those steps queue, so the asserts see the settled state in the server data, the tab views and a
 * running applet.
 */
package sane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sane.WorkstationFixture.*;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import sane.applets.fHasards.MyApplet;
import sane.data.BelegungsIndex;
import sane.data.FunctionIndexPanel;
import sane.data.SaneDataObject;
import sane.data.SaneDataObjectVisualizer;

public class SaneWorkstationTest {
	private SaneWorkstation w;

	@Before
	public void start() {
		w = WorkstationFixture.start();
	}

	@After
	public void close() {
		closeAll();
	}

	/**
	 * Depth first and in component order, with the root included; tests rely on this order, for
	 * example get(0) being the first index field.
	 */
	static <T extends Component> List<T> all(Component root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root))
			found.add(type.cast(root));
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents())
				found.addAll(all(c, type));
		return found;
	}

	/**
	 * Labels are trimmed before the compare, so only outer spaces are ignored; the double space
	 * inside "-  FunktionsIndex" must match.
	 */
	static AbstractButton button(Component root, String text) {
		for (AbstractButton b : all(root, AbstractButton.class))
			if (text.equals(b.getText().trim()))
				return b;
		throw new AssertionError("no button " + text);
	}

	@Test
	public void opensOneTabPerAppletWithItsViews() {
		JTabbedPane tabs = tabs(w);
		assertEquals(7, tabs.getTabCount());
		assertEquals("BMABAA", tabs.getTitleAt(0));
		for (int i = 0; i < 7; i++) {
			AppletPanel tab = (AppletPanel) tabs.getComponentAt(i);
			button(tab, "start " + tab.getAppletName());
			assertNotNull(find(tab, SaneDataObjectVisualizer.class));
			// Every row starts out holding its own number, so output y0 is 1 on the odd rows; read
			// from row 15 down to row 0, that is 1010 1010 1010 1010, hex aaaa.
			assertEquals("aaaa", all(find(tab, FunctionIndexPanel.class), JTextField.class).get(0).getText());
		}
	}

	@Test
	public void startButtonOpensTheAppletAndStopClosesIt() throws Exception {
		AppletPanel tab = tab(w, MyApplet.class);
		AbstractButton button = button(tab, "start fHasards");
		// The click runs on the event thread as a real one does; flush lets the applet's window
		// come up before isShowing is checked.
		onEventThread(button::doClick);
		flush();
		SaneApplet applet = tab.getAppletConnector().getApplet();
		assertTrue(applet.isShowing());
		assertEquals("stop fHasards", button.getText());

		onEventThread(button::doClick);
		assertNull(tab.getAppletConnector().getApplet());
		assertFalse(applet.isShowing());
		assertEquals("start fHasards", button.getText());
	}

	@Test
	public void hexIndexReachesTheTableViewAndTheRunningApplet() throws Exception {
		MyApplet applet = startApplet(w, MyApplet.class);
		AppletPanel tab = tab(w, MyApplet.class);
		// ff00 sets y0 to 1 on rows 15 to 8 and to 0 on rows 7 to 0, so row 8 reads 1 and row 7
		// reads 0 in the server, the client view and the applet.
		onEventThread(() -> all(tab.getFunctionIndexPanel(), JTextField.class).get(0).setText("ff00"));

		// Only bit 0 is compared, because the other outputs of row 8 keep their values.
		assertEquals(1, w.getSaneDataFromServer().getLambda(8).getFirstElement() & 1);
		assertEquals(0, tab.getClientDataView().getSaneDataFromClient().getLambda(7).getFirstElement() & 1);
		assertEquals(1, applet.getSaneDataObject().getLambda(8).getFirstElement());
		assertEquals(0, applet.getSaneDataObject().getLambda(7).getFirstElement());
	}

	@Test
	public void plusAddsAFieldAndMinusClearsTheLastOne() throws Exception {
		AppletPanel tab = tab(w, MyApplet.class);
		// Selecting the tab first makes its panel visible, so the new field can be checked for
		// isShowing and a width.
		onEventThread(() -> tabs(w).setSelectedComponent(tab));
		FunctionIndexPanel panel = tab(w, MyApplet.class).getFunctionIndexPanel();
		onEventThread(button(panel, "+ FunktionsIndex")::doClick);
		flush();
		List<JTextField> fields = all(panel, JTextField.class);
		assertEquals(5, fields.size());
		assertTrue(fields.get(4).isShowing() && fields.get(4).getWidth() > 0);

		// Two removals take the five fields down to three; the index behind the fourth field reads
		// 0 in the server, while index 2 keeps f0f0.
		onEventThread(button(panel, "-  FunktionsIndex")::doClick);
		onEventThread(button(panel, "-  FunktionsIndex")::doClick);
		assertEquals(3, all(panel, JTextField.class).size());
		assertEquals("0", w.getSaneDataFromServer().getFunctionIndex(3).toString(16));
		assertEquals("f0f0", w.getSaneDataFromServer().getFunctionIndex(2).toString(16));
	}

	@Test
	public void outputCheckboxChoosesWhichOutputTheAppletShows() throws Exception {
		MyApplet applet = startApplet(w, MyApplet.class);
		List<JCheckBox> boxes = all(tab(w, MyApplet.class).getClientDataView(), JCheckBox.class);
		assertEquals(4, boxes.size());
		assertTrue(boxes.get(3).isSelected()); // y0, the rightmost column

		// The boxes run y3 to y0 from left to right, so box 1 is y2 and the mapping becomes 4 =
		// 1<<2. Row 4 (0100) has y2 set, and row 8 (1000) does not.
		onEventThread(boxes.get(1)::doClick); // y2 = f0f0
		assertEquals(4, (int) applet.getAppletParameters().getMappingOutputVariables());
		assertEquals(1, applet.getSaneDataObject().getLambda(4).getFirstElement());
		assertEquals(0, applet.getSaneDataObject().getLambda(8).getFirstElement());
	}

	@Test
	public void selectingATabReimportsTheSharedData() throws Exception {
		// Giving row 0 the value 15 turns on its y0 bit, so y0's index, read from row 15 down,
		// ends in b: aaab.
		w.getSaneDataFromServer().setBelegung(0, new BelegungsIndex(15));
		onEventThread(() -> tabs(w).setSelectedIndex(1));
		assertEquals("aaab", all(tabs(w).getComponentAt(1), JTextField.class).get(0).getText());
	}

	@Test
	public void functionIndexRowsOutlastAShortEntryAndAnEmptyFieldIsZero() throws Exception {
		List<JTextField> fields = all(tab(w, MyApplet.class).getFunctionIndexPanel(), JTextField.class);
		onEventThread(() -> {
			// "f" keeps y0 only on rows 3 to 0, and the empty field clears y1 on every row. Row 3
			// (0011) becomes 1, row 15 (1111) keeps y3 and y2 and becomes 12, and there are still
			// 4 input variables.
			fields.get(0).setText("f");
			fields.get(1).setText("");
		});
		SaneDataObject data = w.getSaneDataFromServer();
		assertEquals(4, data.getNumberOfInputVariables());
		assertEquals(1, data.getLambda(3).getFirstElement());
		assertEquals(12, data.getLambda(15).getFirstElement());
	}
}

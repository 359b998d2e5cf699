package sane.applets.fHasards;

import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;

import sane.WorkstationFixture;

/** Test helper for the AWT applets: clicks, typing, the modal error dialog and private fields. */
public class Ui {

	/** Dispatches the events on the event thread, where user input arrives, and waits for what they queue. */
	static void send(Component c, java.awt.AWTEvent... events) {
		try {
			EventQueue.invokeAndWait(() -> {
				for (java.awt.AWTEvent e : events)
					c.dispatchEvent(e);
			});
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		WorkstationFixture.flush();
	}

	/** Paints the component on the event thread, as the screen does, and returns what it drew. */
	public static int[] picture(Component c) throws Exception {
		java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(c.getWidth(), c.getHeight(),
				java.awt.image.BufferedImage.TYPE_INT_RGB);
		EventQueue.invokeAndWait(() -> c.paint(img.getGraphics()));
		return img.getRGB(0, 0, c.getWidth(), c.getHeight(), null, 0, c.getWidth());
	}

	public static void click(Component c, int x, int y) {
		send(c, new MouseEvent(c, MouseEvent.MOUSE_MOVED, 0, 0, x, y, 0, false),
				new MouseEvent(c, MouseEvent.MOUSE_CLICKED, 0, 0, x, y, 1, false));
	}

	public static void press(Button b) {
		send(b, new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	/** Types the text into the area and presses Enter at its end. */
	public static void enter(final TextArea t, final String text) throws Exception {
		EventQueue.invokeAndWait(() -> {
			t.setText(text);
			t.setCaretPosition(text.length());
			t.insert("\n", text.length());
		});
		WorkstationFixture.flush();
	}

	/** Sets a checkbox or choice item as a user click does. */
	public static void item(java.awt.ItemSelectable c, Object item) {
		send((Component) c, new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	/** Picks a language in the selector's choice. */
	public static void language(Component selector, String lang) {
		Choice c = WorkstationFixture.find(selector, Choice.class);
		c.select(lang);
		item(c, lang);
	}

	/** Presses the button later, waits for the modal dialog it opens, returns its message and closes it with OK. */
	public static String dialog(final Button b) throws Exception {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
			}
		});
		for (int i = 0; i < 100; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof Dialog && w.isVisible()) {
					String msg = WorkstationFixture.find(w, Label.class).getText();
					press(WorkstationFixture.find(w, Button.class));
					return w.isVisible() ? null : msg;
				}
			Thread.sleep(50);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (T) f.get(o);
	}
}

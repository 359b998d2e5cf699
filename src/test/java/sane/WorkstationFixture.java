package sane;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Frame;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

import sane.communication.AppletConnector;

/**
 * Test helper: starts the workstation through SaneWorkstation.main, as a user does, and finds its
 * tabs, connectors and components. Tests run under Xvfb.
 */
public class WorkstationFixture {

	/** Runs main and returns the workstation of the window it opened. */
	public static SaneWorkstation start() {
		SaneWorkstation.main(new String[0]);
		flush();
		Frame[] frames = Frame.getFrames();
		for (int i = frames.length - 1; i >= 0; i--) {
			if (frames[i].isVisible() && frames[i] instanceof JFrame) {
				SaneWorkstation w = find(frames[i], SaneWorkstation.class);
				if (w != null)
					return w;
			}
		}
		throw new IllegalStateException("no workstation window");
	}

	public static JTabbedPane tabs(SaneWorkstation w) {
		return find(w, JTabbedPane.class);
	}

	/** The tab whose connector runs the given applet class. */
	public static AppletPanel tab(SaneWorkstation w, Class<? extends SaneApplet> appletClass) throws Exception {
		String name = appletClass.getConstructor().newInstance().getName();
		JTabbedPane tabs = tabs(w);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			AppletPanel tab = (AppletPanel) tabs.getComponentAt(i);
			if (tab.getAppletName().equals(name))
				return tab;
		}
		throw new IllegalArgumentException(name);
	}

	public static AppletConnector connector(SaneWorkstation w, Class<? extends SaneApplet> appletClass) throws Exception {
		return tab(w, appletClass).getAppletConnector();
	}

	/** Starts the applet on the event thread, as its tab's button does, and returns it. */
	public static <T extends SaneApplet> T startApplet(SaneWorkstation w, Class<T> appletClass) throws Exception {
		final AppletConnector connector = connector(w, appletClass);
		EventQueue.invokeAndWait(new Runnable() {
			public void run() {
				connector.startApplet();
			}
		});
		flush();
		return appletClass.cast(connector.getApplet());
	}

	/** The first component of the type, depth first. */
	public static <T> T find(Component root, Class<T> type) {
		if (type.isInstance(root))
			return type.cast(root);
		if (root instanceof Container)
			for (Component c : ((Container) root).getComponents()) {
				T found = find(c, type);
				if (found != null)
					return found;
			}
		return null;
	}

	/** Runs the step on the event thread, as a user's input is, and waits for it. */
	public static void onEventThread(Runnable step) {
		try {
			EventQueue.invokeAndWait(step);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until the events queued so far have run. */
	public static void flush() {
		onEventThread(new Runnable() {
			public void run() {
			}
		});
	}

	/** Closes every window the test opened. */
	public static void closeAll() {
		onEventThread(() -> {
			for (Frame f : Frame.getFrames())
				f.dispose();
		});
	}
}

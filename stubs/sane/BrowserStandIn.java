package sane;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

/**
 * Stand-in for the web browser that used to host the workstation applet (not a rebuilt browser):
 * the applet stub and context that SaneWorkstation.main hands to the workstation. Status texts go to
 * a status line under the tabs, documents open in a plain window, and there are no page parameters.
 */
@SuppressWarnings("deprecation")
public class BrowserStandIn implements AppletStub, AppletContext {
	private final Applet applet;
	private final JLabel statusLine = new JLabel(" ");
	private final Map<String, InputStream> streams = new HashMap<String, InputStream>();

	public BrowserStandIn(Applet applet) {
		this.applet = applet;
		applet.setStub(this);
	}

	/** The line under the tabs that shows the texts passed to showStatus. */
	public JLabel getStatusLine() {
		return statusLine;
	}

	// ----------------- AppletStub
	public boolean isActive() {
		return true;
	}

	/** The class path root the program was started from. */
	public URL getDocumentBase() {
		return getCodeBase();
	}

	public URL getCodeBase() {
		return BrowserStandIn.class.getProtectionDomain().getCodeSource().getLocation();
	}

	/** A standalone start has no page, so no parameter is set. */
	public String getParameter(String name) {
		return null;
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		applet.setSize(width, height);
	}

	// ----------------- AppletContext
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return name != null && name.equals(applet.getName()) ? applet : null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	/** Opens the document in a window of its own. */
	public void showDocument(URL url) {
		showDocument(url, "_blank");
	}

	public void showDocument(URL url, String target) {
		try {
			JEditorPane page = new JEditorPane(url);
			page.setEditable(false);
			JFrame window = new JFrame(url.toString());
			window.add(new JScrollPane(page));
			window.setSize(600, 500);
			window.setVisible(true);
		} catch (IOException e) {
			showStatus(e.toString());
		}
	}

	public void showStatus(String status) {
		statusLine.setText(status == null || status.length() == 0 ? " " : status);
	}

	public void setStream(String key, InputStream stream) throws IOException {
		streams.put(key, stream);
	}

	public InputStream getStream(String key) {
		return streams.get(key);
	}

	public Iterator<String> getStreamKeys() {
		return streams.keySet().iterator();
	}
}

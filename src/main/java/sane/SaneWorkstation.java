/*
 * Acts as both the shared-data server and the host applet. It keeps the one SaneDataObject and
 * gives it 16 initial rows, with row 1 prohibited. For each registered SaneApplet class it builds
 * one AppletConnector and one AppletPanel tab. When a client pushes data, the shared object is
 * replaced and the other connectors import it. Selecting a tab makes that tab's connector import,
 * so the visible tab reflects the current data.
 */
package sane;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLookAndFeel;

import sane.applets.bmabaa.MyApplet;
import sane.communication.AppletConnector;
import sane.communication.SaneDataClient;
import sane.communication.SaneDataServer;
import sane.data.SaneDataObject;

public class SaneWorkstation extends JApplet implements SaneDataServer {
	private static final long					serialVersionUID	= -2714045039128763274L;

	private List<Class<? extends SaneApplet>>	appletClasses		= new ArrayList<Class<? extends SaneApplet>>();

	private SaneDataObject						saneDataObject		= new SaneDataObject();
	private List<AppletConnector>				clientList			= new LinkedList<AppletConnector>();

	private JTabbedPane							tabbedPane			= new JTabbedPane();

	public SaneDataObject getSaneDataFromServer() {
		return saneDataObject;
	}
	
	/**
	 * Returns the largest active output count among connectors that have parameters. The result is
	 * 0 when the list is empty or no connector has parameters.
	 */
	public int getActiveOutputVariables() {
		int max = 0;
		for (AppletConnector client : this.clientList)
			if (client.getAppletParameters() != null && client.getAppletParameters().getActiveOutputVariables()>max)
				max = client.getAppletParameters().getActiveOutputVariables();  
		
		return max;
	}

	/**
	 * The shared object is replaced with the client's export rather than merged into it. Every
	 * listed connector that is not the calling object, compared by identity, then imports.
	 */
	public void updateFromClient(SaneDataClient client) {
		saneDataObject = client.getSaneDataFromClient();
		for (SaneDataClient c : clientList) {
			if (c != client)
				c.updateFromServer();
		}
	}

	public void init() {
		setSize(622, 505);
		setLayout(new GridLayout(1, 1));
		try {
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		} catch (UnsupportedLookAndFeelException e) {
			e.printStackTrace();
		}

		// Creates rows 0 to 15 through addBelegung(i, i).
		for (int i = 0; i < 16; ++i)
			saneDataObject.addBelegung(i, i);

		// This must run after the loop, because row 1 has to exist before it can be marked
		// prohibited.
		saneDataObject.getLambda(1).setProhibited(true);

		appletClasses.add(MyApplet.class);
		appletClasses.add(sane.applets.fHasards.MyApplet.class);
		appletClasses.add(sane.applets.gParameter.MyApplet.class);
		appletClasses.add(sane.applets.hasards.MyApplet.class);
		appletClasses.add(sane.applets.karnaugh.MyApplet.class);
		appletClasses.add(sane.applets.progStrukt.MyApplet.class);
		appletClasses.add(sane.applets.qmc.MyApplet.class);

		// The list order sets the tab order. The panel creates its views, so the connector
		// receives them only after the panel is built. Adding the panel as an observer is what
		// keeps its start/stop label current.
		for (Class<? extends SaneApplet> appletClass : appletClasses) {
			AppletConnector connector = new AppletConnector(appletClass, this);
			clientList.add(connector);

			AppletPanel tab = new AppletPanel(connector);
			tabbedPane.add(tab);
			connector.setClientDataView(tab.getClientDataView());
			connector.setFunctionIndexPanel(tab.getFunctionIndexPanel());
			connector.addObserver(tab);
		}

		// The cast holds because only AppletPanel instances are added as tabs.
		tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				AppletPanel tab = (AppletPanel) tabbedPane.getSelectedComponent();
				tab.getAppletConnector().updateFromServer();
			}
		});

		this.add(tabbedPane);
	}

	/**
	 * Runs the workstation standalone in a frame. init is called by hand here because no browser
	 * calls it, and it runs before the frame is shown.
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame();
		frame.setSize(640, 550);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		SaneWorkstation work = new SaneWorkstation();
		frame.add(work);
		frame.add(new BrowserStandIn(work).getStatusLine(), java.awt.BorderLayout.PAGE_END);
		work.init();
		frame.setVisible(true);
	}
}

/*
 * Builds one tab for an applet connector, with the data visualizer in the centre, the function
 * index panel on the right, and a start/stop button above a read-only wrapped description. The
 * button decides on each click whether to start or stop by asking the connector whether it
 * currently holds an applet. Its label is changed only in update, so it follows the running state
 * only when this panel has been added as an observer of its connector.
 */
package sane;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import sane.communication.AppletConnector;
import sane.data.FunctionIndexPanel;
import sane.data.SaneDataObjectVisualizer;

public class AppletPanel extends JPanel implements Observer {
	private static final long	serialVersionUID	= -3021506772338008236L;

	private String				appletName			= "";

	private AppletConnector		appletConnector;

	private SaneDataObjectVisualizer	clientDataView;

	private FunctionIndexPanel	functionIndexPanel;

	/**
	 * On each click the action starts the applet if the connector holds none, and stops it
	 * otherwise. The label is not touched here; it changes when the connector notifies its
	 * observers.
	 */
	private JButton				startStopButton		= new JButton(
														new AbstractAction() {
															private static final long	serialVersionUID	= -6246404957643765942L;

															public void actionPerformed(ActionEvent e) {
																if (appletConnector
																		.getApplet() == null)
																	appletConnector
																			.startApplet();
																else
																	appletConnector
																			.stopApplet();
															}
														});

	public AppletPanel(AppletConnector appletConnector) {
		super();

		// The name is read from the parameter before the field is assigned. setName also supplies
		// the tab title when the panel is added to a JTabbedPane with add(Component).
		appletName = appletConnector.getAppletName();
		setName(appletName);
		setLayout(new BorderLayout());

		this.appletConnector = appletConnector;

		clientDataView = new SaneDataObjectVisualizer(appletConnector);
		add(clientDataView, BorderLayout.CENTER);
		functionIndexPanel = new FunctionIndexPanel(appletConnector);
		add(functionIndexPanel, BorderLayout.LINE_END);

		JPanel top = new JPanel(new BorderLayout());
		add(top, BorderLayout.PAGE_START);

		// The label starts as "start" because no applet is running when the panel is built.
		startStopButton.setText("start " + appletName);
		top.add(startStopButton, BorderLayout.PAGE_START);

		// The description is the connector's own text followed by a fixed sentence that prompts
		// the user to pick output variables once the applet runs.
		JTextArea description = new JTextArea(appletConnector
				.getAppletDescription()
				+ " Nach dem Start des Applets können die gewünschten Ausgangsvariablen des globalen SaneDataObject der WorkStation per Klick ausgewählt werden:");
		description.setEditable(false);
		description.setLineWrap(true);
		description.setWrapStyleWord(true);
		top.add(description, BorderLayout.PAGE_END);
	}

	public AppletConnector getAppletConnector() {
		return appletConnector;
	}

	public String getAppletName() {
		return appletName;
	}

	public SaneDataObjectVisualizer getClientDataView() {
		return clientDataView;
	}

	public FunctionIndexPanel getFunctionIndexPanel() {
		return functionIndexPanel;
	}

	/**
	 * Both tests check the source, so notifications from any other Observable leave the label
	 * alone. For the connector, the label reads "start" while it holds no applet and "stop" while
	 * it holds one.
	 */
	public void update(Observable o, Object arg) {
		if (o == appletConnector && appletConnector.getApplet() == null)
			startStopButton.setText("start " + appletName);
		if (o == appletConnector && appletConnector.getApplet() != null)
			startStopButton.setText("stop " + appletName);
	}
}

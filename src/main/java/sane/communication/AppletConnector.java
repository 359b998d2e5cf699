/*
 * Opens one applet class in its own frame and passes data between that applet, two registered
 * views and the workstation. The connector is the server for the applet and the views, and the
 * client toward the workstation. updateFromClient routes each change by sender identity and
 * refreshes other parties, never the sender. Both views must be set through the setters before
 * startApplet or updateFromServer runs, since those calls use them without a null check.
 */
package sane.communication;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.JApplet;
import javax.swing.JFrame;

import sane.AppletParameters;
import sane.SaneApplet;
import sane.SaneWorkstation;
import sane.data.SaneDataObject;

public class AppletConnector extends Observable implements SaneDataClient, SaneDataServer{
	
	private Class<? extends SaneApplet> appletClass;
	private SaneDataObject saneDataObject;
	private SaneWorkstation workstation;
	/**
	 * Null whenever no applet is running; it is the guard for startApplet, stopApplet and the
	 * update methods.
	 */
	private SaneApplet activeApplet = null;
	private JFrame appletFrame;
	private SaneDataClient clientDataView, functionIndizes;
	private String appletName, appletDescription;
	
	public AppletConnector(Class<? extends SaneApplet> appletClass, SaneWorkstation workstation) {
		// A temporary instance made with the public no-argument constructor, used only to read the
		// name and description before any applet is started.
		SaneApplet s = null;
		try {
			s = (SaneApplet) appletClass.getConstructor().newInstance();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		appletName = s.getName();
		appletDescription = s.getDescription();
		this.appletClass = appletClass;
		this.workstation = workstation;
		saneDataObject = workstation.getSaneDataFromServer();
	}
	
	public void setClientDataView(SaneDataClient clientDataView){
		this.clientDataView = clientDataView;
	}
	
	public void setFunctionIndexPanel(SaneDataClient functionIndizes){
		this.functionIndizes = functionIndizes;
	}
	
	public void startApplet(){
		if(activeApplet == null){
			try {
				// The class must have a public constructor taking a SaneDataServer and a JApplet;
				// the connector passes itself as server, so the applet's data goes through this
				// object.
				activeApplet = (SaneApplet) appletClass.getConstructor(SaneDataServer.class, JApplet.class).newInstance(this, workstation);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			appletFrame = new JFrame(appletName);
			appletFrame.setContentPane(activeApplet);
			// Closing the window runs stopApplet, so the applet is destroyed and the views are
			// refreshed.
			appletFrame.addWindowListener(new WindowAdapter(){
				@Override
				public void windowClosing(WindowEvent e) {
					super.windowClosing(e);
					stopApplet();
				}
			});
			// init runs before getDefaultSize is read, so the size may depend on initialisation. The
			// frame gets its peer first, as a browser page would, so components added in init can
			// report their preferred sizes.
			appletFrame.addNotify();
			activeApplet.init();
			
			Dimension d = activeApplet.getDefaultSize();
			appletFrame.getContentPane().setPreferredSize(d);
			
			appletFrame.pack();
			appletFrame.setLocation(960, 0);
			appletFrame.setVisible(true);
			activeApplet.updateFromServer();
			clientDataView.updateFromServer();
			functionIndizes.updateFromServer();
			// Observable only notifies after setChanged, so observers see every start; stopApplet
			// uses the same pair to report the stop.
			setChanged();
			notifyObservers();
		}
	}

	public void stopApplet(){
		if(activeApplet != null){
			appletFrame.dispose();
			appletFrame = null;
			// Both references are cleared, so a later startApplet builds a fresh instance instead
			// of doing nothing.
			activeApplet.destroy();
			activeApplet = null;
			clientDataView.updateFromServer();
			functionIndizes.updateFromServer();
			setChanged();
			notifyObservers();
		}
	}
	
	public SaneApplet getApplet(){
		return activeApplet;
	}

	/* (non-Javadoc)
	 * @see sane.communication.SaneDataClient#getSaneDataFromClient()
	 */
	@Override
	public SaneDataObject getSaneDataFromClient() {
		// Same object as getSaneDataFromServer returns; the connector passes itself to
		// workstation.updateFromClient, so this is the data it offers there.
		return saneDataObject;
	}

	/* (non-Javadoc)
	 * @see sane.communication.SaneDataClient#updateFromServer()
	 */
	@Override
	public void updateFromServer() {
		saneDataObject = workstation.getSaneDataFromServer();
		if(activeApplet != null){
			activeApplet.updateFromServer();
		}
		clientDataView.updateFromServer();
		functionIndizes.updateFromServer();
	}
	
	/* (non-Javadoc)
	 * @see sane.communication.SaneDataServer#getSaneDataFromServer()
	 */
	@Override
	public SaneDataObject getSaneDataFromServer() {
		return saneDataObject;
	}

	/* (non-Javadoc)
	 * @see sane.communication.SaneDataServer#updateFromClient(sane.communication.SaneDataClient)
	 */
	@Override
	public void updateFromClient(SaneDataClient client) {
		// A sender matching none of the three references is ignored.
		if(client == activeApplet){
			saneDataObject = activeApplet.getSaneDataFromClient();
			// Entries holding nothing or a single zero that are not prohibited are dropped before
			// the workstation is told.
			saneDataObject.clear();
			workstation.updateFromClient(this);
			clientDataView.updateFromServer();
			functionIndizes.updateFromServer();
		}else if(client == clientDataView){
			// Edits from the data view are neither stored here nor sent to the workstation; only
			// the running applet pulls again.
			if(activeApplet != null){
				activeApplet.updateFromServer();
			}
		}else if(client == functionIndizes){
			// Same path as an applet change, but the panel is not refreshed, so actualizeUI does
			// not rebuild the fields being edited.
			saneDataObject = functionIndizes.getSaneDataFromClient();
			saneDataObject.clear();
			workstation.updateFromClient(this);
			if(activeApplet != null){
				activeApplet.updateFromServer();
			}
			clientDataView.updateFromServer();
		}
	}
	
	/**
	 * 
	 * @return Returns the AppletParameters of the active applet
	 */
	public AppletParameters getAppletParameters(){
		if(activeApplet != null){
			return activeApplet.getAppletParameters();
		}else{
			return null;
		}
	}
	
	/**
	 * 
	 * @return Returns the name of the applet.
	 */
	public String getAppletName(){
		return appletName;
	}
	
	/**
	 * 
	 * @return Returns the description of the applet.
	 */
	public String getAppletDescription(){
		return appletDescription;
	}

	@Override
	public int getActiveOutputVariables() {
		return workstation.getActiveOutputVariables();
	}
}

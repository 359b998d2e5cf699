package sane.communication;

import sane.data.SaneDataObject;

/**
 * Holds the shared data; a client passes itself to updateFromClient so the server knows the
 * sender.
 */
public interface SaneDataServer {
	
	/**
	 * Returns the set saneData on the server side.
	 */
	public SaneDataObject getSaneDataFromServer();
	
	/**
	 * Notifies the server, that a client has
	 * stored new saneData in the server.
	 */
	public void updateFromClient(SaneDataClient client);
	
	/**
	 * Returns the Number of active Output Variables set in
	 * the SaneWorkstation
	 */
	public int getActiveOutputVariables();

}

package sane.communication;

import sane.data.SaneDataObject;

/**
 * Receives data from a SaneDataServer and offers its own edited data back.
 */
public interface SaneDataClient {

	/**
	 * Returns the SaneDataObject in which the client has stored
	 * its generated data.
	 */
	public SaneDataObject getSaneDataFromClient();
	
	/**
	 * Notifies the client that new saneData are
	 * available/requested from the server side.
	 */
	public void updateFromServer();
}

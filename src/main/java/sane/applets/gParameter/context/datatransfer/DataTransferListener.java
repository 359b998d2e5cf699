package sane.applets.gParameter.context.datatransfer;

import sane.applets.gParameter.core.truthtable.TruthTableModel;

/**
 * This interface is to allow listeners import data definition elements
 * from a central dialog.
 * So getting data is a multicasting process. Each registered listener
 * gets notified when a table has been imported.
 */
public interface DataTransferListener {
	// transfer element from central location to all listeners
	public void importTable (TruthTableModel table);
}

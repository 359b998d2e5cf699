/*
 * Base class for applets that work as clients of a shared SaneDataServer. updateToServer makes the
 * server call getSaneDataFromClient, which merges the applet's rows into a clone of the server
 * object through the output mask. updateFromServer pulls the server rows into the applet in the
 * applet's compact bit numbering. The constructor calls initAppletParameters before subclass field
 * initializers run, so an override cannot rely on subclass fields. Parameter, code-base and
 * context lookups go to parentApplet when one is given.
 */
package sane;

import java.applet.AppletContext;
import java.awt.Dimension;
import java.net.URL;
import java.util.List;

import javax.swing.JApplet;

import sane.communication.SaneDataClient;
import sane.communication.SaneDataServer;
import sane.data.BelegungsIndex;
import sane.data.SaneDataObject;
import sane.tools.BitTools;

public abstract class SaneApplet extends JApplet implements SaneDataClient {
	private static final long	serialVersionUID	= -2199498825666034167L;

	protected SaneDataServer	server				= null;
	protected JApplet			parentApplet		= null;
	protected boolean			serverConnection	= false;

	protected AppletParameters appletParameters;
	
	public SaneApplet() {
		this(null, null);
	}

	public SaneApplet(SaneDataServer server, JApplet parentApplet) {
		super();
		this.server = server;
		this.parentApplet = parentApplet;		
		initAppletParameters();
	}

	public void updateToServer(String reason) {
		if (server != null && serverConnection)
			server.updateFromClient(this);
	}

	public SaneDataObject getSaneDataFromClient() {
		return exportSaneDataObject();
	}

	/**
	 * serverConnection is false while setSaneDataObject runs, so any updateToServer call made
	 * during the import is ignored. This keeps the import from being sent straight back to the
	 * server.
	 */
	public void updateFromServer() {
		serverConnection = false;
		setSaneDataObject(importSaneDataObject());
		serverConnection = true;
	}

	abstract public Dimension getDefaultSize();

	abstract public SaneDataObject getSaneDataObject();

	abstract public void setSaneDataObject(SaneDataObject clientSaneDataObject);
	
	abstract protected void initAppletParameters();
	
	public AppletParameters getAppletParameters() {
		return appletParameters;
	}

	/**
	 * Each row in the applet's object is merged and then written into a clone of the server
	 * object. Rows the applet lacks keep the server's entry. Applet bit k goes to the k-th
	 * position the mask's bit iterator yields. For example, take a mask yielding positions 1 then
	 * 2, server element 0b1001 and applet element 0b10. Bit 1 becomes 0 and bit 2 becomes 1, which
	 * gives 0b1101.
	 */
	private SaneDataObject exportSaneDataObject() {
		SaneDataObject serverSaneDataObject = server
				.getSaneDataFromServer();
		SaneDataObject appletSaneDataObject = this.getSaneDataObject();
		SaneDataObject newSaneDataObject = serverSaneDataObject.clone();

		for (Integer i : appletSaneDataObject) {
			BelegungsIndex serverBelegungsIndex = serverSaneDataObject.getLambda(i);
			BelegungsIndex ownBelegungsIndex = appletSaneDataObject.getLambda(i);

			BelegungsIndex newBelegungsIndex = new BelegungsIndex();
			// A row the applet prohibits takes the server's entry as it stands and then has its
			// prohibited flag set.
			if (ownBelegungsIndex.isProhibitet()) {
				newBelegungsIndex = serverBelegungsIndex.clone();
				newBelegungsIndex.setProhibited(true);
			} else {
				newBelegungsIndex.setProhibited(false);
				Integer newIndex = 0;
				// When the server has no entry, the merge starts from 0, so only the mask
				// positions carry any bits.
				if (serverBelegungsIndex == null) {
					Integer map = appletParameters.getMappingOutputVariables();
					Integer ownIndex = ownBelegungsIndex.getFirstElement();
					int k = 0;
					for (Integer j : BitTools.getBitIterator(map)) {
						newIndex = BitTools.setBit(newIndex, j, BitTools.testBit(ownIndex, k));
						k++;
					}
				} else if (serverBelegungsIndex.isDeterministic()) {
					Integer map = appletParameters.getMappingOutputVariables();
					newIndex = serverBelegungsIndex.getFirstElement();
					Integer ownIndex = ownBelegungsIndex.getFirstElement();
					int k = 0;
					for (Integer j : BitTools.getBitIterator(map)) {
						newIndex = BitTools.setBit(newIndex, j, BitTools.testBit(ownIndex, k));
						k++;
					}
					if (serverBelegungsIndex.isProhibitet() && !appletParameters.isUsingHStern())
						newBelegungsIndex.setProhibited(true);
				} else { // serverBelegungsIndex is non deterministic
					Integer map = appletParameters.getMappingOutputVariables();
					newIndex = serverBelegungsIndex.getFirstElement();
					Integer ownIndex = ownBelegungsIndex.getFirstElement();
					int k = 0;
					for (Integer j : BitTools.getBitIterator(map)) {
						newIndex = BitTools.setBit(newIndex, j, BitTools.testBit(ownIndex, k));
						k++;
					}
					if (serverBelegungsIndex.isProhibitet() && !appletParameters.isUsingHStern())
						newBelegungsIndex.setProhibited(true);
				}
				// The merged entry holds one element, except a non-deterministic row of an applet
				// with G-parameters: each of its elements is merged the same way, and each formula
				// goes to the output of its mask bit.
				newBelegungsIndex.addElement(newIndex);
				// newIndex, merged from the first elements, is the base for every element, so the
				// bits outside the mask come from the server's first element.
				if (appletParameters.isUsingGParameter() && !ownBelegungsIndex.isDeterministic()) {
					List<Integer> map = BitTools.getBitIterator(appletParameters.getMappingOutputVariables());
					newBelegungsIndex.getElements().clear();
					for (Integer ownIndex : ownBelegungsIndex.getElements()) {
						int element = newIndex, k = 0;
						for (Integer j : map)
							element = BitTools.setBit(element, j, BitTools.testBit(ownIndex, k++));
						newBelegungsIndex.addElement(element);
					}
					// The applet's G-parameter k is stored under j, the k-th mask position.
					int k = 0;
					for (Integer j : map) {
						if (ownBelegungsIndex.getGParameter(k) != null)
							newBelegungsIndex.addGParameter(j, ownBelegungsIndex.getGParameter(k));
						k++;
					}
				}
			}
			newSaneDataObject.setBelegung(i, newBelegungsIndex);
		}
		return newSaneDataObject;
	}

	/**
	 * Builds a fresh object from all server rows, keeping only the bits at mask positions and
	 * packing them into low bits: mask position j becomes bit k. For a mask yielding positions 1
	 * then 2, server element 0b1101 gives 0b10. This is the reverse of the export mapping.
	 */
	private SaneDataObject importSaneDataObject() {
		SaneDataObject serverSaneDataObject = server
				.getSaneDataFromServer();

		SaneDataObject tempSaneDataObject = new SaneDataObject();

		for (Integer i : serverSaneDataObject) {
			BelegungsIndex serverBelegungsIndex = serverSaneDataObject.getLambda(i);
			BelegungsIndex newBelegungsIndex = new BelegungsIndex();
			// Prohibited server rows become empty, prohibited entries only for applets using
			// H-Stern. For other applets, the prohibited flag is not set on the new entry here.
			if (serverBelegungsIndex.isProhibitet() && appletParameters.isUsingHStern()) {
				newBelegungsIndex.setProhibited(true);
			} else if (serverBelegungsIndex.isDeterministic()) {
				Integer map = appletParameters.getMappingOutputVariables();
				Integer newIndex = 0;
				int k = 0;
				for (Integer j : BitTools.getBitIterator(map)) {
					if (BitTools.testBit(serverBelegungsIndex.getFirstElement(), j))
						newIndex = newIndex | 1 << k;
					k++;
				}
				newBelegungsIndex.addElement(newIndex);
			}
			else { // serverBelegungsIndex is non deterministic
				Integer map = appletParameters.getMappingOutputVariables();
				Integer newIndex = 0;
				int k = 0;
				for (Integer j : BitTools.getBitIterator(map)) {
					if (BitTools.testBit(serverBelegungsIndex.getFirstElement(), j))
						newIndex = newIndex | 1 << k;
					k++;
				}
				newBelegungsIndex.addElement(newIndex);
				// An applet with G-parameters takes every element of the row, each one the same way.
				if (appletParameters.isUsingGParameter()) {
					newBelegungsIndex.getElements().clear();
					for (Integer element : serverBelegungsIndex.getElements()) {
						newIndex = 0;
						k = 0;
						for (Integer j : BitTools.getBitIterator(map)) {
							if (BitTools.testBit(element, j))
								newIndex = newIndex | 1 << k;
							k++;
						}
						// Distinct server elements can collapse to the same packed value when they
						// differ only outside the mask, so duplicates are skipped.
						if (!newBelegungsIndex.getElements().contains(newIndex))
							newBelegungsIndex.addElement(newIndex);
					}
					// Each formula comes back from the output of its mask bit, as export sends it.
					k = 0;
					for (Integer j : BitTools.getBitIterator(map)) {
						if (serverBelegungsIndex.getGParameter(j) != null)
							newBelegungsIndex.addGParameter(k, serverBelegungsIndex.getGParameter(j));
						k++;
					}
				}
			}
			tempSaneDataObject.setBelegung(i, newBelegungsIndex);
		}
		return tempSaneDataObject;
	}

	abstract public String getName();

	abstract public String getDescription();

	/**
	 * If the applet has a parent, the parent's applet environment answers this call and the two
	 * below. Otherwise the inherited JApplet versions do.
	 */
	public String getParameter(String name) {
		if (parentApplet == null)
			return super.getParameter(name);
		else
			return parentApplet.getParameter(name);
	}

	public URL getCodeBase() {
		if (parentApplet == null)
			return super.getCodeBase();
		else
			return parentApplet.getCodeBase();
	}

	public AppletContext getAppletContext() {
		if (parentApplet == null)
			return super.getAppletContext();
		else
			return parentApplet.getAppletContext();
	}
}

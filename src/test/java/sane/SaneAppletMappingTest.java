/*
 * Checks how an applet's output mapping picks bits of the workstation's shared rows, in both
 * directions. Each test builds a fresh workstation and a minimal applet that only stores the data
 * object it is handed. The test then sets a mapping bitmask and pulls from the server. The asserts
 * trace which row values reach the applet and which come back on export, including how rows marked
 * prohibited travel with and without H-Stern.
 */
package sane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;

import org.junit.Before;
import org.junit.Test;

import sane.communication.SaneDataServer;
import sane.data.BelegungsIndex;
import sane.data.SaneDataObject;

/** The index mapping between the workstation's rows and an applet's own output bits. */
public class SaneAppletMappingTest {

	/** Holds whatever the workstation hands it, with the given parameters. */
	static class TableApplet extends SaneApplet {
		private static final long serialVersionUID = 1L;
		SaneDataObject data;

		TableApplet(SaneDataServer server, AppletParameters parameters) {
			super(server, null);
			appletParameters = parameters;
		}

		protected void initAppletParameters() {
		}

		public SaneDataObject getSaneDataObject() {
			return data;
		}

		public void setSaneDataObject(SaneDataObject data) {
			this.data = data;
		}

		public Dimension getDefaultSize() {
			return null;
		}

		public String getName() {
			return "table";
		}

		public String getDescription() {
			return "";
		}
	}

	private SaneWorkstation server;

	@Before
	public void start() {
		server = new SaneWorkstation();
		server.init(); // rows 0..15 hold their own number, row 1 is prohibited
	}

	private TableApplet applet(int mapping, boolean hStern) {
		// Only the seventh argument, hStern, differs between the tests; the mapping is set before
		// updateFromServer so that the import uses it.
		TableApplet applet = new TableApplet(server, new AppletParameters(4, 4, 4, 1, 4, 2, hStern, false));
		applet.getAppletParameters().setMappingOutputVariables(mapping);
		applet.updateFromServer();
		return applet;
	}

	@Test
	public void importTakesTheMappedBitsInTheirOrder() {
		SaneDataObject own = applet(6, false).data; // y1 -> bit 0, y2 -> bit 1
		// Mapping 6 takes y1 into bit 0 and y2 into bit 1: row 2 (0010) gives 1, row 4 (0100)
		// gives 2, row 14 (1110) gives 3, and row 9 (1001) gives 0.
		assertEquals(1, own.getLambda(2).getFirstElement());
		assertEquals(2, own.getLambda(4).getFirstElement());
		assertEquals(3, own.getLambda(14).getFirstElement());
		assertEquals(0, own.getLambda(9).getFirstElement());
		// Without H-Stern, the server's prohibited mark on row 1 does not reach the applet.
		assertFalse(own.getLambda(1).isProhibitet());
	}

	@Test
	public void exportWritesOnlyTheMappedBits() {
		TableApplet applet = applet(4, false);
		applet.data.setBelegung(3, new BelegungsIndex(1));
		applet.data.setBelegung(7, new BelegungsIndex(0));
		SaneDataObject exported = applet.getSaneDataFromClient();
		// Mapping 4 writes own bit 0 into y2 only: row 3 (0011) becomes 0111 = 7, row 7 (0111)
		// loses y2 and becomes 3, and row 9 stays 9.
		assertEquals(7, exported.getLambda(3).getFirstElement());
		assertEquals(3, exported.getLambda(7).getFirstElement());
		assertEquals(9, exported.getLambda(9).getFirstElement());
		assertTrue(exported.getLambda(1).isProhibitet()); // the server's mark stays without H-Stern
	}

	@Test
	public void hSternImportsAProhibitedRowEmptyAndExportsItsOwnMark() {
		// Mapping 1 ties y0 to own bit 0; with H-Stern, the prohibited row arrives marked and with
		// no elements.
		TableApplet applet = applet(1, true);
		assertTrue(applet.data.getLambda(1).isProhibitet());
		assertEquals(0, applet.data.getLambda(1).getNumberOfElements());

		BelegungsIndex dontCare = new BelegungsIndex();
		dontCare.setProhibited(true);
		applet.data.setBelegung(6, dontCare);
		SaneDataObject exported = applet.getSaneDataFromClient();
		assertTrue(exported.getLambda(6).isProhibitet());
		assertEquals(6, exported.getLambda(6).getFirstElement()); // the server's value is kept
	}
}

/*
 * Checks the truth-table model, the variation stepper and the QMC minimiser directly, then drives
 * a running applet through its main table, its data mapping, the import and export dialog and the
 * standard-solution button. The applet tests open a workstation through WorkstationFixture and
 * reach the applet's GPContext by searching its component tree. Table edits on a shown table go
 * through GParameterJobsTest.onEdt. Every test ends with closeAll, so no workstation carries over
 * into the next test.
 */
package sane.applets.gParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.TextArea;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import sane.SaneWorkstation;
import sane.applets.gParameter.context.GPContext;
import sane.applets.gParameter.context.datatransfer.ImportExportDialog;
import sane.applets.gParameter.core.QMC;
import sane.applets.gParameter.core.VariationAlgorithm;
import sane.applets.gParameter.core.truthtable.TruthTableElement;
import sane.applets.gParameter.core.truthtable.TruthTableException;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.WorkstationFixture;
import sane.data.BelegungsIndex;
import sane.data.SaneDataObject;
import sane.tools.i18n.BundleSupport;

/** The rules the jobs rest on: the truth table model, variation, minimisation. */
public class GParameterRulesTest {

	/**
	 * Closes every workstation that a test opened, so each applet test starts from a fresh one.
	 */
	@After
	public void close() {
		WorkstationFixture.closeAll();
	}

	/**
	 * Returns the id of the TruthTableException that defining the set throws, or -1 when the set
	 * is accepted. This lets one assertion check which rule rejected the input.
	 */
	static int failure(TruthTableElement row, String set) {
		try {
			row.defineIndexSet(set);
		} catch (TruthTableException e) {
			return e.id;
		}
		return -1;
	}

	/**
	 * A set may be given as text with mixed Y and bare indices, or as an int array. It is stored
	 * sorted as "{Y1,Y3}".
	 */
	@Test
	public void indexSetsAreSortedInRangeAndOnce() throws Exception {
		TruthTableModel t = new TruthTableModel(2, 2);
		TruthTableElement row = t.getLambdaElement(0);
		row.defineIndexSet("{Y3,1}");
		assertEquals("{Y1,Y3}", row.getIndexSetString());
		assertFalse(row.isDeterminiert());
		// Y1 (01) and Y3 (11) differ in output bit 1, so that column is undetermined. Bit 0 is
		// also "?" here.
		assertEquals(Arrays.asList("?", "?"), Arrays.asList(row.getBinVector()));
		row.defineIndexSet(new int[] {2});
		// The vector reads from the highest output bit down, so index 2 (binary 10) gives "1",
		// "0".
		assertEquals(Arrays.asList("1", "0"), Arrays.asList(row.getBinVector()));

		// With two outputs the valid indices are 0..3, so Y4 is out of range.
		assertEquals(TruthTableException.OUT_OF_RANGE, failure(row, "Y4"));
		assertEquals(TruthTableException.MULTIPLE_OCCURENCES, failure(row, "{Y1,Y1}"));
		// A "*" anywhere in the set makes the whole row prohibited, and the row then prints as "*"
		// alone.
		row.defineIndexSet("{Y1,*}");
		assertTrue(row.isProhibited() && row.isDeterminiert());
		assertEquals("*", row.getIndexSetString());
		// A model built with the two false flags rejects "*" instead of marking the row.
		assertEquals(TruthTableException.PROHIBITED_NOT_ALLOWED, failure(new TruthTableModel(1, 1, false, false).getLambdaElement(0), "*"));
		assertEquals("?", t.getLambdaElement(1).getIndexSetString());
	}

	/**
	 * Two inputs and one output give rows 0..3. Row 0 (y=0) adds nothing, row 1 adds the minterm
	 * /x1&x0, and row 2 (either value) adds its minterm ANDed with the row's g expression. The
	 * prohibited row 3 is left out.
	 */
	@Test
	public void yExpressionIsSumOfMintermsWithRowExpressions() throws Exception {
		TruthTableModel t = new TruthTableModel(2, 1);
		t.getLambdaElement(0).defineIndexSet("Y0");
		t.getLambdaElement(1).defineIndexSet("Y1");
		t.getLambdaElement(2).defineIndexSet("{Y0,Y1}");
		t.getLambdaElement(2).setGExpression("g1+g0", 0);
		t.getLambdaElement(3).setProhibited();
		assertEquals("/x1&x0+x1&/x0&(g1+g0)", t.getYExpression(0));
		t.getLambdaElement(2).setGExpression("/g0", 0);
		assertEquals("y0 = /x1&x0+x1&/x0&/g0", t.getAllYEquations()[0]);
		// Once rows 1 and 2 hold only Y0, no minterm is left and the expression becomes the
		// constant "0".
		t.getLambdaElement(1).defineIndexSet("Y0");
		t.getLambdaElement(2).defineIndexSet("Y0");
		assertEquals("0", t.getYExpression(0));
	}

	/**
	 * The stepper moves to the next pattern that uses every valid element at least once, and it
	 * wraps around. With elements {1,2}, [1,2] goes to [2,1] and back to [1,2].
	 */
	@Test
	public void variationStepsToNextPatternHoldingEveryElement() {
		VariationAlgorithm v = new VariationAlgorithm();
		v.setValidElements(new int[] {1, 2});
		v.setPattern(new int[] {1, 2});
		assertEquals("[2, 1]", Arrays.toString(v.getNextValidPattern()));
		assertEquals("[1, 2]", Arrays.toString(v.getNextValidPattern()));
		// A pattern too short to hold both elements steps to the first two-element pattern, [2,1].
		v.setPattern(new int[] {1});
		assertEquals("[2, 1]", Arrays.toString(v.getNextValidPattern()));

		v.setValidElements(new int[] {0, 1, 2});
		// [0,1,2,2] passes [0,1,2,x] patterns and lands on [0,2,0,1], the next one holding 0, 1
		// and 2.
		v.setPattern(new int[] {0, 1, 2, 2});
		assertEquals("[0, 2, 0, 1]", Arrays.toString(v.getNextValidPattern()));
	}

	/**
	 * "b" is the low bit of a minterm number, so minterm 3 is a&b and 1 is /a&b. The don't care at
	 * 1 lets 3 merge with it into "b". An empty on-set gives "0".
	 */
	@Test
	public void qmcMinimizesWithDontCares() {
		QMC q = new QMC();
		String[] ab = {"a", "b"};
		assertEquals("b", q.Minimize(ab, new int[] {3}, new int[] {1}).elementAt(0));
		assertEquals("a&b", q.Minimize(ab, new int[] {3}, new int[0]).elementAt(0));
		assertEquals("0", q.Minimize(ab, new int[0], new int[0]).elementAt(0));
		assertEquals("/a&b+a&/b", q.Minimize(ab, new int[] {1, 2}, new int[0]).elementAt(0));
		// /b&d is covered by /a&d, /c&d and a&/b&c together, so it must go.
		assertEquals("a&/b&c+/a&d+/c&d+b&/d", q.Minimize(new String[] {"a", "b", "c", "d"},
				new int[] {1, 3, 4, 5, 6, 7, 9, 10, 11, 12, 13, 14}, new int[0]).elementAt(0));
	}

	/**
	 * Starts a new workstation and an applet of this package inside it.
	 */
	static MyApplet startApplet() throws Exception {
		return WorkstationFixture.startApplet(WorkstationFixture.start(), MyApplet.class);
	}

	/**
	 * The applet's GPContext, found by walking its component tree.
	 */
	static GPContext context(MyApplet applet) {
		return WorkstationFixture.find(applet, GPContext.class);
	}

	/**
	 * Checks how table rows reach the applet's own data object, and how the output mapping moves
	 * them to and from the workstation's shared data.
	 */
	@Test
	public void dataMappingCarriesRowsAndGParametersThroughTheMask() throws Exception {
		SaneWorkstation w = WorkstationFixture.start();
		MyApplet applet = WorkstationFixture.startApplet(w, MyApplet.class);
		TruthTableModel t = context(applet).getMainTable();
		GParameterJobsTest.onEdt(() -> {
			try {
				t.getLambdaElement(2).defineIndexSet("{Y0,Y3}");
			} catch (TruthTableException e) {
				throw new IllegalStateException(e);
			}
		});
		// Column 0 is output bit 1 and column 1 is bit 0, so "g0" lands on g-parameter 1 and "/g0"
		// on g-parameter 0.
		t.getLambdaElement(2).setGExpression("g0", 0);
		t.getLambdaElement(2).setGExpression("/g0", 1);
		SaneDataObject own = applet.getSaneDataObject();
		assertEquals(Arrays.asList(0, 3), own.getLambda(2).getElements());
		assertEquals("g0", own.getLambda(2).getGParameter(1).toString());
		assertEquals("/g0", own.getLambda(2).getGParameter(0).toString());
		// A row that was never given an index set shows up prohibited in the data object.
		assertTrue(own.getLambda(1).isProhibitet());

		// Own bit 0 goes to shared bit 1, own bit 1 to shared bit 3; the other shared bits stay.
		applet.getAppletParameters().setMappingOutputVariables(0b1010);
		// The shared row 2 first holds index 4, so only bit 2 is set. That bit is not in the mask,
		// so it must survive in every sent element.
		SaneDataObject shared = WorkstationFixture.connector(w, MyApplet.class).getSaneDataFromServer();
		shared.setBelegung(2, new BelegungsIndex(4));
		BelegungsIndex sent = applet.getSaneDataFromClient().getLambda(2);
		// Own 0 sets no mapped bit and keeps 4. Own 3 (11) sets shared bits 1 and 3, so 2+8+4 =
		// 14.
		assertEquals(Arrays.asList(4, 14), sent.getElements());
		assertEquals("/g0", sent.getGParameter(1).toString());
		assertEquals("g0", sent.getGParameter(3).toString());

		// Back from shared to own: 2 and 3 both have bit 1, so they give Y1. 8 has bit 3, so it
		// gives Y2. Shared bit 0 has no own bit.
		shared.setBelegung(5, new BelegungsIndex(2, 3, 8));
		shared.getLambda(5).addGParameter(3, "g1"); // back to own bit 1, the first column
		GParameterJobsTest.onEdt(() -> applet.updateFromServer());
		assertEquals("{Y1,Y2}", t.getLambdaElement(5).getIndexSetString());
		// Own bit 0 varies between Y1 and Y2, so the second column stays "?".
		assertEquals(Arrays.asList("g1", "?"), Arrays.asList(t.getLambdaElement(5).getBinVector()));
	}

	/**
	 * A prohibited row and a row with no set both leave their data entries with no elements.
	 */
	@Test
	public void rowsWithoutIndexAddNoElement() throws Exception {
		MyApplet applet = startApplet();
		TruthTableModel fresh = new TruthTableModel(1, 1);
		fresh.getLambdaElement(0).defineIndexSet("*");
		GParameterJobsTest.onEdt(() -> context(applet).setMainTable(fresh, true));

		SaneDataObject own = applet.getSaneDataObject();
		assertTrue(own.getLambda(0).isProhibitet());
		assertEquals(0, own.getLambda(0).getNumberOfElements() + own.getLambda(1).getNumberOfElements());
	}

	/**
	 * Exports a table, imports the text back, and checks that the re-export is identical. Then
	 * each malformed text must show its error key and must reach no listener.
	 */
	@Test
	public void importReadsTheExportBackAndRejectsMalformedTables() throws Exception {
		BundleSupport support = context(startApplet()).getBundleSupport();
		ImportExportDialog dialog = new ImportExportDialog(support);
		TruthTableModel[] got = new TruthTableModel[1];
		// The listener stores the imported table, so got[0] staying null proves a rejected import
		// delivered nothing.
		dialog.addDataTransferListener(table -> got[0] = table);
		TruthTableModel t = new TruthTableModel(1, 2);
		t.getLambdaElement(0).defineIndexSet("{Y1,Y2}");
		t.getLambdaElement(0).setGExpression("g0+/g1", 1);
		t.getLambdaElement(1).defineIndexSet("*");
		dialog.show(t);
		List<TextArea> areas = GParameterJobsTest.all(dialog, TextArea.class, new ArrayList<TextArea>());
		String export = areas.get(1).getText();
		// The export lists each row as "row | set | column values". The g expression sits in the
		// second column because it was set for index 1.
		assertEquals("0 | {Y1,Y2} | ? g0+/g1\n1 | *       | * *     ", export);
		Button importButton = GParameterJobsTest.button(dialog, support.getValue("ImpExpDlg.import"));
		areas.get(0).setText(export);
		GParameterJobsTest.click(importButton);
		dialog.show(got[0]);
		assertEquals(export, areas.get(1).getText());

		// Each pair is an input text and the error key it must raise. Examples are an empty text,
		// a row with too few fields, row indices skipping from 0 to 2, three rows, and a Y2 beyond
		// one output's range.
		String[][] bad = {{"", "empty"}, {"0 | Y0 | 0\n1 | Y1", "countTokens"}, {"0 | Y0 | 0\n2 | Y1 | 1", "indexseries"},
				{"0 | Y0 | 0\n1 | Y1 | 1\n2 | Y0 | 0", "countRows"}, {"0 | Y0 | 0", "noInVars"}, {"0 | Y0\n1 | Y1", "noOutVars"},
				{"0 | Y2 | 0\n1 | Y0 | 0", "IndexSet"}, {"0 | Y0 | 0\nx | Y0 | 0", "rowindex"}};
		for (String[] b : bad) {
			got[0] = null;
			areas.get(0).setText(b[0]);
			GParameterJobsTest.click(importButton);
			assertEquals("ImpExpDlg." + b[1], GParameterJobsTest.shownError());
			assertNull(got[0]);
		}
	}

	/** A G table of six g-inputs minimizes within the timeout. */
	@Test(timeout = 20000)
	public void gTableOfSixGInputsMinimizesWithoutDontCares() throws Exception {
		MyApplet applet = startApplet();
		TruthTableModel t = new TruthTableModel(1, 6);
		// 59 of the 64 indices of six outputs, leaving out 13, 19, 23, 42 and 47. Every output
		// column then has both values in the set and needs a g expression.
		int[] set = new int[59];
		for (int i = 0, y = 0; y < 64; y++)
			if (!Arrays.asList(13, 19, 23, 42, 47).contains(y))
				set[i++] = y;
		t.getLambdaElement(0).defineIndexSet(set);
		t.getLambdaElement(1).defineIndexSet("Y5");
		GParameterJobsTest.onEdt(() -> context(applet).setMainTable(t, true));
		GParameterJobsTest.click(GParameterJobsTest.button(applet, context(applet).getBundleSupport().getValue("MainTruthTable.StandardSolutionButton")));
		// The button must fill every column of row 0 with an expression before the 20 s timeout.
		assertFalse(Arrays.asList(t.getLambdaElement(0).getBinVector()).contains("?"));
	}
}

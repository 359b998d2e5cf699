package sane.applets.gParameter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

import sane.applets.gParameter.context.GPContext;
import sane.applets.gParameter.core.GPWizard;
import sane.applets.gParameter.core.QMC;
import sane.applets.gParameter.core.VariationAlgorithm;
import sane.applets.gParameter.core.truthtable.TruthTableElement;
import sane.applets.gParameter.core.truthtable.TruthTableException;
import sane.applets.gParameter.core.truthtable.TruthTableModel;
import sane.WorkstationFixture;

/** The rules the jobs rest on: the truth table model, variation, minimisation. */
public class GParameterRulesTest {

	@After
	public void close() {
		WorkstationFixture.closeAll();
	}

	static int failure(TruthTableElement row, String set) {
		try {
			row.defineIndexSet(set);
		} catch (TruthTableException e) {
			return e.id;
		}
		return -1;
	}

	@Test
	public void indexSetsAreSortedInRangeAndOnce() throws Exception {
		TruthTableModel t = new TruthTableModel(2, 2);
		TruthTableElement row = t.getLambdaElement(0);
		row.defineIndexSet("{Y3,1}");
		assertEquals("{Y1,Y3}", row.getIndexSetString());
		assertFalse(row.isDeterminiert());
		assertEquals(Arrays.asList("?", "?"), Arrays.asList(row.getBinVector()));
		row.defineIndexSet(new int[] {2});
		assertEquals(Arrays.asList("1", "0"), Arrays.asList(row.getBinVector()));

		assertEquals(TruthTableException.OUT_OF_RANGE, failure(row, "Y4"));
		assertEquals(TruthTableException.MULTIPLE_OCCURENCES, failure(row, "{Y1,Y1}"));
		row.defineIndexSet("{Y1,*}");
		assertTrue(row.isProhibited() && row.isDeterminiert());
		assertEquals("*", row.getIndexSetString());
		assertEquals(TruthTableException.PROHIBITED_NOT_ALLOWED, failure(new TruthTableModel(1, 1, false, false).getLambdaElement(0), "*"));
		assertEquals("?", t.getLambdaElement(1).getIndexSetString());
	}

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
		t.getLambdaElement(1).defineIndexSet("Y0");
		t.getLambdaElement(2).defineIndexSet("Y0");
		assertEquals("0", t.getYExpression(0));
	}

	@Test
	public void variationStepsToNextPatternHoldingEveryElement() {
		VariationAlgorithm v = new VariationAlgorithm();
		v.setValidElements(new int[] {1, 2});
		v.setPattern(new int[] {1, 2});
		assertEquals("[2, 1]", Arrays.toString(v.getNextValidPattern()));
		assertEquals("[1, 2]", Arrays.toString(v.getNextValidPattern()));
		v.setPattern(new int[] {1});
		assertEquals("[2, 1]", Arrays.toString(v.getNextValidPattern()));

		v.setValidElements(new int[] {0, 1, 2});
		v.setPattern(new int[] {0, 1, 2, 2});
		assertEquals("[0, 2, 0, 1]", Arrays.toString(v.getNextValidPattern()));
	}

	@Test
	public void qmcMinimizesWithDontCares() {
		QMC q = new QMC();
		String[] ab = {"a", "b"};
		assertEquals("b", q.Minimize(ab, new int[] {3}, new int[] {1}).elementAt(0));
		assertEquals("a&b", q.Minimize(ab, new int[] {3}, new int[0]).elementAt(0));
		assertEquals("0", q.Minimize(ab, new int[0], new int[0]).elementAt(0));
		assertEquals("/a&b+a&/b", q.Minimize(ab, new int[] {1, 2}, new int[0]).elementAt(0));
	}

	static MyApplet startApplet() throws Exception {
		return WorkstationFixture.startApplet(WorkstationFixture.start(), MyApplet.class);
	}

	static GPContext context(MyApplet applet) {
		return WorkstationFixture.find(applet, GPContext.class);
	}

	@Test
	public void standardSolutionOfTheDefaultTable() throws Exception {
		MyApplet applet = startApplet();
		Frame frame = new Frame();
		GPWizard wizard = new GPWizard(applet, context(applet).getBundleSupport());
		frame.add(wizard);
		frame.pack();
		GParameterJobsTest.onEdt(() -> wizard.showStandardSolution());

		TruthTableModel t = wizard.getMainLambda();
		assertEquals(Arrays.asList("g0", "/g0"), Arrays.asList(t.getLambdaElement(3).getBinVector()));
		assertEquals(Arrays.asList("g2", "/g2&g1"), Arrays.asList(t.getLambdaElement(4).getBinVector()));
		assertEquals("/x2&/x1&x0+/x2&x1&x0&g0+x2&/x1&/x0&g2+x2&x1&x0", t.getYExpression(0));
	}
}

/*
 * Checks SaneDataObject on small tables built by the rows helper: how the input and output
 * variable counts are derived, how output bits become per-output function indexes, which rows
 * clear keeps, and what clone copies. Each test builds its own table, so no state is shared
 * between tests.
 */
package sane.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;

import org.junit.Test;

import sane.data.formula.Formula;
import sane.data.formula.Operators;

public class SaneDataObjectTest {

	/**
	 * Row i gets firstElements[i] as its first element, so the argument at position i describes
	 * row i.
	 */
	private static SaneDataObject rows(int... firstElements) {
		SaneDataObject data = new SaneDataObject();
		for (int i = 0; i < firstElements.length; i++)
			data.addBelegung(i, firstElements[i]);
		return data;
	}

	@Test
	public void variableCountsFollowHighestRowAndElement() {
		// The highest row is 4 (binary 100) and the highest element is 5 (binary 101), both three
		// bits wide, so both counts are 3.
		SaneDataObject data = rows(0, 5, 2, 1, 0);
		assertEquals(3, data.getNumberOfInputVariables());
		assertEquals(3, data.getNumberOfOutputVariables());
		assertEquals(1, new SaneDataObject().getNumberOfInputVariables());
		// A second element on row 1 makes that row non-deterministic.
		data.addBelegung(1, 6);
		assertFalse(data.getLambda(1).isDeterministic());
	}

	@Test
	public void functionIndexTransposesOutputBits() {
		// Output bit 0 is set in rows 1 and 3, giving binary 1010 = 0xA, and output bit 1 is set
		// in rows 2 and 3, giving binary 1100 = 0xC. No row sets output bit 2, so its index is 0.
		SaneDataObject data = rows(0, 1, 2, 3);
		assertEquals(BigInteger.valueOf(0xA), data.getFunctionIndex(0));
		assertEquals(BigInteger.valueOf(0xC), data.getFunctionIndex(1));
		assertEquals(BigInteger.ZERO, data.getFunctionIndex(2));
	}

	@Test
	public void clearDropsEmptyRowsButKeepsProhibitedOnes() {
		// Row 0 holds only 0 and is dropped. Row 1 also holds only 0 but is prohibited, so it
		// stays. Row 2 holds 3, so it stays.
		SaneDataObject data = rows(0, 0, 3);
		data.getLambda(1).setProhibited(true);
		data.clear();
		// The row numbers go into a sorted set, so the check does not depend on the order in which
		// the data object iterates them.
		java.util.Set<Integer> kept = new java.util.TreeSet<Integer>();
		for (Integer i : data)
			kept.add(i);
		assertEquals("[1, 2]", kept.toString());
	}

	@Test
	public void cloneKeepsElementsProhibitionAndFormulasWithTheirOperators() {
		SaneDataObject data = rows(0, 0);
		BelegungsIndex row = data.getLambda(1);
		row.addElement(3);
		row.setProhibited(true);
		row.setGParameter(0, new Formula("/x0+x1", new Operators('&', '+', '/')));

		SaneDataObject copy = data.clone();
		BelegungsIndex copied = copy.getLambda(1);
		assertEquals("[0, 3]", copied.getElements().toString());
		assertTrue(copied.isProhibitet());
		// The formula must be a separate object in the copy. Its toString must still give the text
		// with '/' and '+', so the copy keeps the formula's own operators.
		assertNotSame(row.getGParameter(0), copied.getGParameter(0));
		assertEquals("(/x0+x1)", copied.getGParameter(0).toParsedString());
		assertEquals("/x0+x1", copied.getGParameter(0).toString());
	}
}

/*
 * Checks how ParserEval turns a disjunction of conjunctions over x0 to x3 into a table with one
 * row per conjunction. Each row holds one byte per variable at that variable's index: 1 for a
 * plain literal, 0 for a negated one, 2 where the variable is absent. ParserEval also builds a
 * 16-entry truth table and a canonical form, and reports NO_DNF or UNKNOWN_VAR through
 * ParserException.
 */
package sane.data.logicalExpression;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ParserEvalTest {

	/**
	 * The row these tests expect wherever no conjunction is stored.
	 */
	private static final byte[] UNUSED = { 2, 2, 2, 2 };

	@Test
	public void constantTrueInAConjunctionLeavesTheOtherSide() throws ParserException {
		byte[][] rows = new ParserEval("1&x0").getExpArray();
		assertArrayEquals(new byte[] { 1, 2, 2, 2 }, rows[0]);
		assertArrayEquals(UNUSED, rows[1]);

		rows = new ParserEval("x1&1").getExpArray();
		assertArrayEquals(new byte[] { 2, 1, 2, 2 }, rows[0]);
	}

	@Test
	public void negatedConstantsAreConstants() throws ParserException {
		// /0 is true and comes out as the two rows /x0 and x0, whose disjunction covers every
		// input.
		byte[][] rows = new ParserEval("/0").getExpArray();
		assertArrayEquals(new byte[] { 0, 2, 2, 2 }, rows[0]);
		assertArrayEquals(new byte[] { 1, 2, 2, 2 }, rows[1]);
		assertArrayEquals(UNUSED, rows[2]);

		rows = new ParserEval("/0&x0").getExpArray();
		assertArrayEquals(new byte[] { 1, 2, 2, 2 }, rows[0]);
		assertArrayEquals(UNUSED, rows[1]);

		// A conjunction that is false drops out, so the first row stays unused.
		assertArrayEquals(UNUSED, new ParserEval("/1").getExpArray()[0]);
		assertArrayEquals(UNUSED, new ParserEval("0&x2").getExpArray()[0]);
	}

	@Test
	public void conjunctionsBecomeRowsOfLiterals() throws ParserException {
		byte[][] rows = new ParserEval("x0&/x2+x3").getExpArray();
		assertArrayEquals(new byte[] { 1, 2, 0, 2 }, rows[0]);
		assertArrayEquals(new byte[] { 2, 2, 2, 1 }, rows[1]);
		assertArrayEquals(UNUSED, rows[2]);
		// x0&/x0 can never hold, so it leaves no row either.
		assertArrayEquals(UNUSED, new ParserEval("x0&/x0&x1").getExpArray()[0]);
	}

	@Test
	public void notADisjunctionOfConjunctionsIsRefused() throws ParserException {
		try {
			new ParserEval("(x0+x1)&x2").getExpArray();
			fail();
		} catch (ParserException e) {
			assertEquals(ParserException.NO_DNF, e.Type);
		}
	}

	@Test
	public void truthTableAndCanonicalForm() throws ParserException {
		byte[] table = new ParserEval("x0&/x1").getKDNFArray();
		// Index i holds x0 in bit 0 and x1 in bit 1, so x0&/x1 is 1 exactly when i&3 is 1, for
		// example at 1, 5, 9 and 13.
		for (int i = 0; i < 16; i++)
			assertEquals("row " + i, (i & 3) == 1 ? 1 : 0, table[i]);

		// The canonical form lists the literals from x3 down to x0, whatever order the input uses.
		assertEquals("(/x3 & x2 & /x1 & x0)", new ParserEval("x0&x2&/x1&/x3").getKDNF());
		assertEquals("0", new ParserEval("x0&/x0").getKDNF());
		assertEquals(1, new ParserEval("1").getKDNFArray()[9]);
	}

	@Test
	public void onlyX0ToX3AreKnown() throws ParserException {
		try {
			new ParserEval("x0&y").getKDNFArray();
			fail();
		} catch (ParserException e) {
			assertEquals(ParserException.UNKNOWN_VAR, e.Type);
		}
	}
}

package sane.applets.hasards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules the applet's jobs rest on: parsing, minimising, and finding function hazards. */
public class HasardsRulesTest {

	private static byte[] table(String bits) {
		byte[] b = new byte[16];
		for (int i = 0; i < 16; i++)
			b[i] = (byte) (bits.charAt(i) - '0');
		return b;
	}

	private static byte[] parse(String formel) {
		return new Parser().Parse(formel, "&", "+", "/").clone();
	}

	@Test
	public void parseGivesAndPrecedenceAndPushesNestedNegations() {
		assertArrayEquals(table("0101011101010101"), parse("x0 + X1&X2&/X3"));
		// A negation holds for its own variable only, not for the rest of the formula.
		assertArrayEquals(table("1101110111011101"), parse("/X1 + X1&X0"));
		assertArrayEquals(table("0101010101010101"), parse("/(/(X0))"));
		assertArrayEquals(table("1010101010101010"), parse("/(/(/(X0)))"));
		assertArrayEquals(table("0010001000100010"), parse("/(X0+/(X1))"));
		assertArrayEquals(table("0001000000010000"), parse("/(/(X0&X1)+X2)"));
		assertArrayEquals(table("1111101111111011"), parse("/(X0&/(X1+/(X2)))"));
		// An AND group closes at the ')' of its bracket.
		assertArrayEquals(table("0000000100001111"), parse("(X3+X0&X1)&X2"));
		assertArrayEquals(table("1111111111111111"), parse("1"));
		assertArrayEquals(table("0000000000000000"), parse(""));
	}

	@Test
	public void minimizationAndOwnSymbols() {
		Minimierung m = new Minimierung();
		assertEquals("1", m.Minimization(table("1111111111111111")));
		assertEquals("0", m.Minimization(table("0000000000000000")));
		String formel = m.Minimization(table("0001101100011011"));
		assertEquals("(X1&X0)/(X2&-X0)", formel);
		assertEquals("(X1 AND X0) OR (X2 AND NOT X0)", m.Formel_Aenderung(formel, " and ", " or ", "not "));
		// Swapped default symbols do not turn back into each other.
		assertEquals("(X1/X0)&(X2/-X0)", m.Formel_Aenderung(formel, "/", "&", "-"));
		assertArrayEquals(table("0001101100011011"), parse(m.Formel_Aenderung(formel, "&", "+", "/")));
	}

	@Test
	public void identifyMarksTheCellsBetweenEqualDiagonalCells() {
		// Cells 2 and 11 (both 0) enclose cells 10 and 3: a 1 in cell 3 is a hazard, one in 13 is not.
		byte[] only3 = new byte[16], only13 = new byte[16];
		only3[3] = 1;
		only13[13] = 1;
		assertEquals(1, new Identify().Identify(only3)[59]);
		assertEquals(0, new Identify().Identify(only13)[59]);
		// Reference cell 1 with a 0 between gives 2; equal cells give nothing.
		only3[2] = only3[11] = 1;
		only3[3] = 0;
		assertEquals(2, new Identify().Identify(only3)[59]);
		assertEquals(0, new Identify().Identify(new byte[16])[59]);
	}
}

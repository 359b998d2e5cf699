/*
 * Checks Formula parsing and printing. Constants become Bit leaves, toLogicalParsedString folds
 * constants away, a VariableAssignment is substituted before that folding, operator characters can
 * be given per formula, and text that does not parse becomes constant false.
 */
package sane.data.formula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sane.data.formula.expression.Bit;

public class FormulaTest {

	@Test
	public void constantsAreBitLeavesAndPrintAsDigits() {
		Formula one = new Formula("1");
		assertTrue(one.getParsedFormula() instanceof Bit);
		assertEquals("1", one.toParsedString());
		assertEquals("", one.getVariables().toString());
		// Under the default operators '&', '|' and '!': 0&a folds to 0, 1&a folds to a, and a|!a
		// folds to 1.
		assertEquals("0", new Formula("0&a").toLogicalParsedString());
		assertEquals("a", new Formula("1&a").toLogicalParsedString());
		assertEquals("1", new Formula("a|!a").toLogicalParsedString());
	}

	@Test
	public void assignmentReducesToConstants() {
		VariableAssignment assignment = new VariableAssignment("a", true);
		assertEquals("b", new Formula("a&b", assignment).toLogicalParsedString());
		assertEquals("0", new Formula("!a", assignment).toLogicalParsedString());
		// With a set to true, the right-hand operand of the outer '|' is 1, so the whole
		// expression folds to 1 whatever b is.
		assertEquals("1", new Formula("!(!a|b)|a", assignment).toLogicalParsedString());
	}

	@Test
	public void ownOperatorsAreReadAndWritten() {
		Operators gParameterOps = new Operators('&', '+', '/');
		Formula f = new Formula("/a+b", gParameterOps);
		assertEquals("(/a+b)", f.toParsedString());
		assertTrue(f.getVariables().containsVariable("a") && f.getVariables().containsVariable("b"));
	}

	@Test
	public void malformedTextBecomesFalse() {
		assertEquals("0", new Formula("(a").toParsedString());
		// '+' is not a default operator, so a+b fails to parse just like the unbalanced and empty
		// cases.
		assertEquals("0", new Formula("a+b").toParsedString());
		assertEquals("0", new Formula("()").toParsedString());
		assertEquals("0", new Formula("a&").toParsedString());
	}
}

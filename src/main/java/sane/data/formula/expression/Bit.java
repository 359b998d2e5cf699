package sane.data.formula.expression;

import sane.data.formula.Operators;
import sane.data.formula.VariableAssignment;
import sane.data.formula.VariableList;

/**
 * A constant leaf of a FormulaTree: logical 0 or 1.
 */
public class Bit implements FormulaTree {
	// ----------------- member
	private boolean value;

	// ----------------- constructor
	public Bit(boolean value) {
		this.value = value;
	}

	// ----------------- methods
	public boolean getValue() {
		return value;
	}

	@Override
	public VariableList getVariables() {
		// A fresh list, because And and Or append to the list they receive.
		return new VariableList();
	}

	@Override
	public FormulaTree parseLogical(VariableAssignment assignment) {
		return new Bit(value);
	}

	@Override
	public String toString() {
		return value ? "1" : "0";
	}

	@Override
	public String toString(Operators operators) {
		return this.toString();
	}

	@Override
	public int depth() {
		return 1;
	}

	@Override
	public void printTree(int d) {
		for (int i = 0; i < d; i++) {
			System.out.print("    ");
		}
		System.out.println(this.toString());
	}
}

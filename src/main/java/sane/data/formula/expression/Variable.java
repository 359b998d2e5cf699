/*
 * Leaf of the formula tree that names one variable, whose name may end in a numeric index that
 * getBezeichnung and getIndex split off. Equality compares the string form, and parseLogical
 * replaces the variable with a Bit when the assignment contains it.
 */
package sane.data.formula.expression;

import sane.data.formula.Formula;
import sane.data.formula.Operators;
import sane.data.formula.VariableAssignment;
import sane.data.formula.VariableList;

public class Variable implements FormulaTree {

	// ----------------- member
	private String name;

	// ----------------- constructor
	public Variable(String name) {
		this.name = name;
	}

	// ----------------- methods
	@Override
	public VariableList getVariables() {
		return new VariableList(this);
	}

	/**
	 * Liefert nur Bezeichnung ohne Index
	 * 
	 * @return
	 */
	public String getBezeichnung() {
		int i = 0;
		// Scans up to the first character that Formula.isNumber accepts; everything before it is
		// the name part, e.g. x12 gives x.
		while (i < name.length() && !Formula.isNumber(name.charAt(i)))
			i++;
		return name.substring(0, i);
	}

	/**
	 * Liefert nur den Index ohne Bezeichnung, oder null falls kein Index vorhanden ist
	 * 
	 * @return
	 */
	public Integer getIndex() {
		int i = 0;
		while (i < name.length() && !Formula.isNumber(name.charAt(i)))
			i++;
		if (i < name.length()) {
			// The rest, from the first such character to the end, is parsed as a whole, so x12
			// gives 12.
			return Integer.valueOf(name.substring(i, name.length()));
		} else {
			return null;
		}

	}

	/**
	 * Ob die Variable (oder ein String) die gleiche toString Darstellung besitzt.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Variable) {
			// A String argument also compares equal when it matches the name.
			return ((Variable) o).toString().equals(this.toString());
		} else if (o instanceof String) {
			return ((String) o).equals(this.toString());
		} else {
			return super.equals(o);
		}
	}

	@Override
	public FormulaTree parseLogical(VariableAssignment assignment) {
		if (assignment.containsVariable(this)) {
			return new Bit(assignment.getAssignment(this));
		} else {
			return this;
		}
	}

	@Override
	public String toString() {
		return name;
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

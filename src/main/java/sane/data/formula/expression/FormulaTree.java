package sane.data.formula.expression;

import sane.data.formula.Operators;
import sane.data.formula.VariableAssignment;
import sane.data.formula.VariableList;

public interface FormulaTree {

	/**
	 * Gibt alle Variablen dieses Teilbaums zurück. Ohne Vorzeichen!
	 * @return
	 */
	public VariableList getVariables();

	public String toString();
	public String toString(Operators operators);

	/**
	 * And, Or, Not and Variable never change this tree. Assigned variables become Bits, and
	 * unassigned subtrees may be shared with the result.
	 */
	public FormulaTree parseLogical(VariableAssignment assignment);

	/**
	 * A leaf counts as 1.
	 */
	public int depth();

	/**
	 * Gibt den Baum aus, eingerückt mit vier Leerzeichen pro Ebene.
	 * @param level
	 */
	public void printTree(int level);

}

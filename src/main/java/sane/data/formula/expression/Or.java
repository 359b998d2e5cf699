/*
 * Represents a disjunction of two subtrees and mirrors And. parseLogical reduces both children,
 * lets a true operand decide the result, drops false ones, merges equal variables and turns a
 * variable beside its own negation into true. Otherwise it returns a new Or of the reduced
 * children.
 */
package sane.data.formula.expression;

import sane.data.formula.Operators;
import sane.data.formula.VariableAssignment;
import sane.data.formula.VariableList;

public class Or implements FormulaTree{
	// ----------------- member
	private FormulaTree left;
	private FormulaTree right;
	
	// ----------------- constructor
	public Or(FormulaTree left, FormulaTree right) {
		this.left = left;
		this.right = right;
	}
	
	// ----------------- methods
	public FormulaTree getLeft() {
		return left;
	}
	
	public FormulaTree getRight() {
		return right;
	}

	@Override
	public VariableList getVariables() {
		// Variables of the right side are appended to the left list, skipping ones already
		// present.
		VariableList list = left.getVariables();
		list.add(right.getVariables());
		return list;
	}

	/**
	 * Verrechnet schon alle Belegungen, die in der Liste der Variablen vorkommen.
	 */
	@Override
	public FormulaTree parseLogical(VariableAssignment assignment) {
		FormulaTree logicalLeft = left.parseLogical(assignment);
		FormulaTree logicalRight = right.parseLogical(assignment);
		
		// Prüfe ob links oder rechts ein logischer Wert ist.
		if(logicalLeft instanceof Bit && ((Bit) logicalLeft).getValue()){
			// A true operand decides the disjunction, e.g. x OR 1 yields Bit(true) without looking
			// at x.
			return new Bit(true);
		}
		
		if(logicalRight instanceof Bit && ((Bit) logicalRight).getValue()){
			return new Bit(true);
		}
		
		if(logicalLeft instanceof Bit && !((Bit) logicalLeft).getValue()){
			// False is neutral, so the reduced other side is returned unchanged.
			return logicalRight;
		}
		
		if(logicalRight instanceof Bit && !((Bit) logicalRight).getValue()){
			return logicalLeft;
		}
		
		// Nun ist keins von links und rechts ein logischer Wert
		// Check ob gleicher string
		if(logicalLeft instanceof Variable && logicalLeft instanceof Variable){
			if(((Variable) logicalLeft).equals(logicalRight)){
				return logicalLeft;
			}
		}
		
		// Prüfe vorzeichen ungleich
		if(logicalLeft instanceof Variable && logicalRight instanceof Not
				&& ((Variable) logicalLeft).equals(((Not) logicalRight).getNext())){
			// a OR not a covers both values of a and reduces to true.
			return new Bit(true);
		}
		
		// Prüfe vorzeichen ungleich
		if(logicalRight instanceof Variable && logicalLeft instanceof Not
				&& ((Variable) logicalRight).equals(((Not) logicalLeft).getNext())){
			return new Bit(true);
		}
		
		Or result = new Or(logicalLeft, logicalRight);
		return result;
	}
	
	@Override
	public String toString(){
		// This form is always parenthesized, so an Or nested inside an And keeps its grouping in
		// the output.
		return "("+left+Operators.getStandardOrOp()+right+")";
	}
	
	@Override
	public String toString(Operators operators){
		return "("+left.toString(operators)+operators.getOrOp()+right.toString(operators)+")";
	}

	@Override
	public int depth() {
		int leftDeph = left.depth() + 1;
		int rightDepth = right.depth() + 1;
		return (leftDeph > rightDepth ) ? leftDeph: rightDepth;
	}
	
	@Override
	public void printTree(int d){
		left.printTree(d+1);
		for (int i = 0; i < d; i++) {
			System.out.print("    ");
		}
		System.out.println("OR");
		right.printTree(d+1);
	}
}

/*
 * Represents a conjunction of two subtrees and simplifies it under a partial assignment.
 * parseLogical first reduces both children, then applies constant and identity rules, and falls
 * back to a new And of the reduced children. getVariables merges the variable lists of both sides,
 * and the string forms leave out the operator when the left operand carries a numeric index.
 */
package sane.data.formula.expression;

import sane.data.formula.Operators;
import sane.data.formula.VariableAssignment;
import sane.data.formula.VariableList;

public class And implements FormulaTree {
	// ----------------- member
	private FormulaTree left;
	private FormulaTree right;
	
	// ----------------- constructor
	public And(FormulaTree left, FormulaTree right) {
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
		// The left list is extended in place with the right one; duplicates are skipped by
		// VariableList.add.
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
		if(logicalLeft instanceof Bit && !((Bit) logicalLeft).getValue()){
			// A false operand makes the whole conjunction false whatever the other side is, e.g. x
			// AND 0 yields Bit(false).
			return new Bit(false);
		}
		
		if(logicalRight instanceof Bit && !((Bit) logicalRight).getValue()){
			return new Bit(false);
		}
		
		if(logicalLeft instanceof Bit && ((Bit) logicalLeft).getValue()){
			// A true operand is neutral, so the other reduced side is returned as it is.
			return logicalRight;
		}
		
		if(logicalRight instanceof Bit && ((Bit) logicalRight).getValue()){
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
			// A variable next to its own negation, such as a AND not a, reduces to false.
			return new Bit(false);
		}
		
		// Prüfe vorzeichen ungleich
		if(logicalRight instanceof Variable && logicalLeft instanceof Not
				&& ((Variable) logicalRight).equals(((Not) logicalLeft).getNext())){
			return new Bit(false);
		}
		
		And result = new And(logicalLeft, logicalRight);
		return result;
	}
	
	@Override
	public String toString(){
		// When the left side is an indexed variable such as x1, the operands are concatenated
		// without an operator, e.g. x1 and y give x1y.
		if(left instanceof Variable && ((Variable)left).getIndex() != null ){
			return left.toString()+right;
		}
		return left.toString()+Operators.getStandardAndOp()+right;
	}
	
	@Override
	public String toString(Operators operators){
		if((left instanceof Variable && ((Variable)left).getIndex() != null) || 
				(left instanceof Not && ((Not)left).getNext() instanceof Variable && ((Variable) ((Not)left).getNext()).getIndex() != null) ){
			return left.toString(operators)+right.toString(operators);
		}
		return left.toString(operators)+operators.getAndOp()+right.toString(operators);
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
		System.out.println("AND");
		right.printTree(d+1);
	}
}

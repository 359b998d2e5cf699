/*
 * Represents the negation of one subtree. parseLogical reduces the child first, then folds
 * constants, removes a double negation and pushes the negation inward over And and Or by De
 * Morgan's laws. The string form adds parentheses only when the child is deeper than a leaf.
 */
package sane.data.formula.expression;

import sane.data.formula.Operators;
import sane.data.formula.VariableAssignment;
import sane.data.formula.VariableList;

public class Not implements FormulaTree {
	// ----------------- member
	private FormulaTree next;
	
	// ----------------- constructor
	public Not(FormulaTree next){
		this.next = next;
	}
	
	// ----------------- methods
	public FormulaTree getNext() {
		return next;
	}

	@Override
	public VariableList getVariables() {
		return next.getVariables();
	}

	/**
	 * Verrechnet schon alle Belegungen, die in der Liste der Variablen vorkommen.
	 */
	@Override
	public FormulaTree parseLogical(VariableAssignment assignment) {
		FormulaTree logicalNext = next.parseLogical(assignment);
		
		// Prüfe ob Variale oder logischer Wert
		if(logicalNext instanceof Bit && ((Bit) logicalNext).getValue() == true){
			return new Bit(false);
		}
		
		if(logicalNext instanceof Bit && ((Bit) logicalNext).getValue() == false){
			return new Bit(true);
		}
		
		if(logicalNext instanceof Not){
			return((Not) logicalNext).getNext(); // !!a = a
		}
		
		if(logicalNext instanceof And){ // !(a*b) = (!a) + (!b);
			// The new Not nodes wrap the already reduced operands but are not reduced themselves,
			// so for not(a AND not b) the right side stays Not(Not(b)) until a later parseLogical.
			Not left = new Not(((And) logicalNext).getLeft());
			Not right= new Not(((And) logicalNext).getRight());
			return new Or(left, right);
		}
		
		if(logicalNext instanceof Or){ // !(a+b) = (!a) * (!b);
			Not left = new Not(((Or) logicalNext).getLeft());
			Not right= new Not(((Or) logicalNext).getRight());
			return new And(left, right);
		}
		
		Not result = new Not(logicalNext);
		return result;
	}
	
	@Override
	public String toString(){
		// A depth of 1 means the child is a single leaf, which is prefixed directly, while a
		// deeper child such as an And is wrapped in parentheses.
		return (next.depth()<=1) ? (Operators.getStandardNotOp()+next.toString()):(Operators.getStandardNotOp()+"("+next+")"); 
	}
	
	@Override
	public String toString(Operators operators){
		return (next.depth()<=1) ? (operators.getNotOp()+next.toString(operators)):(operators.getNotOp()+"("+next.toString(operators)+")"); 
	}

	@Override
	public int depth() {
		return next.depth()+1;
	}
	
	@Override
	public void printTree(int d){
		next.printTree(d+1);
		for (int i = 0; i < d; i++) {
			System.out.print("    ");
		}
		System.out.println("NOT");
	}
}

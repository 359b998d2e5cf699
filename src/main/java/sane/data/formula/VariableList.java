/*
 * Keeps an ordered list of variables without duplicates, where two variables count as the same
 * when their equals method matches. Every add path funnels into add(Variable), which checks
 * containsVariable first. Lookups and removal scan the elements through iterator(), so a subclass
 * that overrides iterator changes what they search.
 */
package sane.data.formula;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sane.data.formula.expression.Variable;

public class VariableList implements Iterable<Variable>{
	// ----------------- member
	private List<Variable> list;
	
	// ----------------- constructor
	public VariableList() {
		list = new ArrayList<Variable>();
	}
	public VariableList(VariableList list) {
		this();
		this.add(list);
	}
	public VariableList(List<Variable> list) {
		this();
		this.add(list);
	}
	public VariableList(Variable... list) {
		this();
		this.add(list);
	}
	public VariableList(String ...list){
		this();
		this.add(list);
	}
	
	
	// ----------------- methods
	public void add(Variable... list){
		for (Variable v : list) {
			this.add(v);
		}
	}
	
	public void add(String... list){
		for (String s : list) {
			this.add(new Variable(s));
		}
	}
	
	/**
	 * A variable already present is skipped, so the first inserted instance stays and later equal
	 * ones are dropped.
	 */
	public void add(Variable variable){
		if(!containsVariable(variable)){
			list.add(variable);
		}
	}
	
	public void add(VariableList list){
		for (Variable v : list) {
			this.add(v);
		}
	}
	
	public void add(List<Variable> list){
		for (Variable v : list) {
			this.add(v);
		}
	}
	
	public void remove(String variable){
		remove(new Variable(variable));
	}
	
	public void remove(Variable variable){
		if(containsVariable(variable)){
			list.remove(getVar(variable));
		}
	}
	
	/**
	 * Returns the stored instance equal to the argument, or null when none matches; the loop does
	 * not stop early, so with several matches the last one wins.
	 */
	public Variable getVar(Variable variable){
		Variable ret = null;
		for (Variable v : this) {
			if(v.equals(variable)) ret = v;
		}
		return ret;
	}
	
	public Variable getVar(String s){
		return getVar(new Variable(s));
	}
	
	public boolean containsVariable(Variable variable){
		boolean ret = false;
		for (Variable v : this) {
			if(v.equals(variable)) ret = true;
		}
		return ret;
	}
	
	public boolean containsVariable(String variable){
		return containsVariable(new Variable(variable));
	}
	
	
	public String toString(){
		String s = "";
		for (Variable v : this) {
			s += v+" ";
		}
		return s;
	}

	@Override
	public Iterator<Variable> iterator() {
		return list.iterator();
	}

}

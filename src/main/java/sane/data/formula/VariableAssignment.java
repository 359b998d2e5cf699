package sane.data.formula;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import sane.data.formula.expression.Variable;

/**
 * Keeps its own map instead of the inherited list. Because iterator is overridden, the inherited
 * containsVariable and getVar search the map keys.
 */
public class VariableAssignment extends VariableList{
	// ----------------- member
	private HashMap<Variable, Boolean> list;

	// ----------------- constructor
	public VariableAssignment(){
		list = new HashMap<Variable, Boolean>();
	}
	public VariableAssignment(String variable, boolean belegung){
		this();
		this.add(variable, belegung);
	}
	public VariableAssignment(Variable variable, boolean b){
		this();
		this.add(variable, b);
	}
	/**
	 * Constructors without a value go through the overridden add(Variable), so every listed
	 * variable starts as false.
	 */
	public VariableAssignment(VariableList list){
		this();
		this.add(list);
	}
	public VariableAssignment(List<Variable> list){
		this();
		this.add(list);
	}
	public VariableAssignment(Variable...list){
		this();
		this.add(list);
	}
	public VariableAssignment(String...list){
		this();
		this.add(list);
	}
	
	// ----------------- methods
	/**
	 * Entweder Variable mit dem Wert false hinzufügen oder den vorhandenen Wert mit false überschreiben.
	 */
	public void add(Variable v){
		add(v, false);
	}
	
	/**
	 * Variable mit dem Wert hinzufügen. Falls die Variable bereits vorhanden ist,
	 * wird der vorherige Wert überschrieben.
	 * @param v
	 * @param b
	 */
	public void add(Variable v, boolean b){
		// Variable.equals compares names only, so the stored key instance from getVar is reused.
		// Putting v itself could add a second entry for the same name.
		if(containsVariable(v)){
			list.put(getVar(v), b);
		}else{
			list.put(v, b);
		}
	}

	/**
	 * Neue Variable hinzufügen oder den vorhandenen Wert überschreiben.
	 */
	public void add(String v, boolean b){
		this.add(new Variable(v), b);
	}
	
	/**
	 * Fügt der Liste alle Variablen mit ihrer Belegung hinzu. Übernimmt einfach alles aus der übergebenen
	 * Liste. 
	 * @param list
	 */
	public void addVariableAssignment(VariableAssignment list){
		for (Variable v : list) {
			this.add(v, list.getAssignment(v));
		}
	}
	
	/**
	 * Gibt den Wert der Variabel zurück. Falls die Variable nicht vorhanden ist, wird false zurückgegeben.
	 * @param variable
	 * @return
	 */
	public boolean getAssignment(Variable variable){
		if(containsVariable(variable)){
			return list.get(getVar(variable));
		}else{
			return false;
		}
	}
	
	
	/**
	 * Entfernt die Variable aus der Liste, falls sie vorhanden ist.
	 */
	@Override
	public void remove(Variable v){
		if(containsVariable(v)){
			list.remove(getVar(v));
		}
	}
	
	/**
	 * Gibt eine Übersicht über alle Variablen zurück
	 */
	@Override
	public String toString(){
		// Map order is unspecified and the result ends with a space, e.g. "a:true b:false ".
		String s = "";
		for (Variable v : this) {
			s += v+":"+getAssignment(v)+" ";
		}
		return s;
	}
	
	/**
	 * Iteriert über alle Variablen der Belegung.
	 */
	@Override
	public Iterator<Variable> iterator(){
		return list.keySet().iterator();
	}

	
	
}

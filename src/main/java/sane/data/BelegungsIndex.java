package sane.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sane.data.formula.Formula;

/**
 * <p>
 * Container class for simulating the BelegungsIndex, which is
 * formally defined as &#955;<sub>i</sub> := <b>2</b><sup>J<sub>i</sub></sup>
 * with J<sub>i</sub> &#8838; [0,k-1]. <br\>
 * It's used like a HashSet, because each BelegungsIndex can occure only
 * once. A common BelegungsIndex does not contain any double values.</p>
 * 
 * 
 */
public class BelegungsIndex{

	/**
	 * Representation of J<sub>i</sub> as an ArrayList, because there are no
	 * two equal J<sub>i</sub> in any BelegungsIndex.
	 */
	private ArrayList<Integer> elements = new ArrayList<>();
	
	/**
	 * Container for the g parameters
	 */
	private HashMap<Integer, Formula> gParameter = new HashMap<>();
	
	/**
	 * Boolean for h := * , which describes a BelegungsIndex that
	 * should be ignored.
	 */
	private boolean hStern = false;
	
	/**
	 * Constructor init an empty ArrayList
	 */
	public BelegungsIndex(){
	}
	
	/**
	 * Constructor init with a first element
	 */
	public BelegungsIndex(int index){
		elements.add(index);
	}
	
	/**
	 * Constructor init with some elements
	 */
	public BelegungsIndex(int... indizes){
		addElements(indizes);
	}
	
	/**
	 * helpfunction to set or resetf := *
	 * @param h
	 */
	public void setProhibited(boolean h){
		hStern = h;
	}
	
	/**
	 * the getter for f := *
	 * @return 
	 */
	public boolean isProhibitet(){
		return hStern;
	}
	
	/**
	 * set a g parameter for this Belegungsindex
	 * @param index 
	 * @param formula 
	 */
	public void setGParameter(int index, Formula formula){
		// Replaces any formula already stored at this index, as addGParameter does.
		gParameter.put(index, formula);
	}
	
	/**
	 * Return all g parameters for this belegungsindex
	 * @return 
	 */
	public Map<Integer, Formula> getGParameter(){
		// Returns the live map, so changes to it change this index.
		return gParameter;
	}
	
	/**
	 * Return the formula f for this index
	 */
	public Formula getGParameter(int index){
		// Null when no formula is set for the index.
		return gParameter.get(index) != null ? gParameter.get(index) : null;
	}
	
	/**
	 * Reset the gParameter
	 */
	public void resetGParameter(){
		gParameter.clear();
	} 
	
	public void addGParameter(int index, Formula formula){
		gParameter.put(index, formula);
	}
	
	public void addGParameter(int index, String formula){
		addGParameter(index, new Formula(formula));
	}
	
	/**
	 * Add an element to this BelegungsIndex.
	 * @param index The valued index to add
	 */
	public void addElement(int index){
		// No duplicate check, so the same value added twice is stored twice.
		elements.add(index);
	}
	
	/**
	 * Add some elements
	 * @param indizes Values, which have to be added
	 */
	public void addElements(int... indizes){
		for(int element : indizes){
			addElement(element);
		}
	}
	
	/**
	 * Remove an element with a certain index.
	 * @param index Index of the element, wich should be removed
	 */
	public void removeElement(int index){
		// Because the argument is a primitive int, this removes by list position and not by value;
		// an out-of-range position throws IndexOutOfBoundsException.
		elements.remove(index);
	}
		
	/**
	 * Returns the first element of the Belegungsindex
	 * @return 
	 */
	public int getFirstElement(){
		// An empty list reads as 0, the same as a stored 0.
		return elements.size() > 0 ? elements.get(0):0;
	}
	
	/**
	 * Getter for the elements.
	 * @return The List of the elements.
	 */
	public List<Integer> getElements(){
		// The live list, not a copy.
		return elements;
	}
	
	/** @return the smallest Element in the BelegungsIndex */
	public int getMinElement(){		
		return elements.size() <= 0 ? 0 : Collections.min(elements);
	}
	
	/** @return the biggest Element in the BelegungsIndex */
	public int getMaxElement(){
		return elements.size() <= 0 ? 0 : Collections.max(elements);
	}
	
	/** @return the number of elements */
	public int getNumberOfElements(){
		return elements.size();
	}
	
	/** 
	 * A BelegungsIndex is deterministic, if there is a smaller or an equal
	 * number of elements than 1.
	 * @return true, if there is a smaller or an equal number of elements than 1,
	 * otherwise false.
	 */
	public boolean isDeterministic(){
		return elements.size() <= 1;
	}	
	
	public boolean isNull(){
		// True for [] and [0]; false for [0, 3] or [2].
		if(getFirstElement() == 0 && elements.size() <= 1){
			return true;
		}
		else
			return false;
	}
	
	@Override
	public String toString(){
		String s = "";
		if(isProhibitet()){
			s = "*";
		}
			
		if(elements.size() > 0){
			String result = "";
			for(Integer e:elements){
				result += "Y"+e+", ";
			}
			// Cuts the trailing ", ": [1, 3] prints "Y1, Y3", with "*" appended when prohibited.
			result = result.substring(0, result.length() - 2);
			return result + s;
		}else{
			// An empty index prints as Y0.
			return "Y0" + s;
		}
	}
	
	@Override
	public BelegungsIndex clone(){
		BelegungsIndex clone = new BelegungsIndex();
		for(Integer i : elements){
			clone.addElement(i);
		}
		for(Integer i : gParameter.keySet()){
			// Each formula is rebuilt from its text with its own operators, so the clone shares no
			// Formula object with this one.
			clone.addGParameter(i, new Formula(gParameter.get(i).toString(), gParameter.get(i).getOperators()));
		}
		clone.setProhibited(isProhibitet());
		return clone;
	}

}

package sane.data;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import sane.tools.BitTools;

/**
 * <p>
 * This class describes the main SaneDataStructure for safety analysis. To achieve a easy way of access
 * for Iterating over all BelegungsIndizes is a Hashmap with Key: MappingIndex i and values BelegungsIndex
 * &#955;<sub>i</sub> implemented which start with the first MappingIndex i=0. </p>
 * 
 * If a MappingIndex i tn the map does not exist, it can be created while querying the BelegungsIndex via the
 * method <code>getLambda(int)</code>.
 * 
 */

public class SaneDataObject implements Iterable<Integer>{

	/**
	 * Container for the HashMap with the BelegungsIndizes.
	 */
	private HashMap<Integer, BelegungsIndex> lambda = new HashMap<>();
	
	
	public void clear(){
		// Keys are copied first because removing while iterating keySet would throw
		// ConcurrentModificationException.
		Set<Integer> keys = new HashSet<>();
		for(Integer i : lambda.keySet()){
			keys.add(i);
		}
		
		for(Integer i : keys){
			// Keeps prohibited entries even when they hold nothing or only 0.
			if(lambda.get(i).isNull() && !lambda.get(i).isProhibitet()){
				lambda.remove(i);
			}
		}
	}
	
	/**
	 * Getter for the BelegungsIndex &#955;<sub>i</sub> with a certain
	 * index i. If this MappingIndex does not exist, it will be created.
	 * @param i MappingIndex i
	 * @return BelegungsIndex &#955;<sub>i</sub>
	 */
	public BelegungsIndex getLambda(int i){
		// Reading creates the entry, so callers such as toString and getFunctionIndex add keys as
		// a side effect.
		if(lambda.get(i) == null)
			lambda.put(i, new BelegungsIndex());
		return lambda.get(i);
	}
	
	
	
	/**
	 * Replaces the old BelegungsIndex with the new BelegungsIndex with a certain
	 * index.
	 * @param index
	 * @param belegung
	 */
	public void setBelegung(int index, BelegungsIndex belegung){
		lambda.remove(index);
		lambda.put(index, belegung);
	}
	
	/**
	 * Add another index to a certain BelegungsIndex at the specified MappingIndex.
	 * @param index
	 * @param belegung
	 */
	public void addBelegung(int index, int belegung){
		if(lambda.get(index) == null){
			lambda.put(index, new BelegungsIndex(belegung));
		}else{
			lambda.get(index).addElement(belegung);
		}
	}
	
	/**
	 * calculates the log<sub>2</sub>(x+1), which represents the number of
	 * variables for x.
	 * For example, the log<sub>2</sub>(3+1) = 2 (binary cast:) 00, 01, 10, 11
	 * 
	 * @param x maximal MappingIndex with BelegungsIndex &#955;<sub>i</sub> != 0
	 * @return the number of variables needed to reconstruct the Mappingindex
	 */
	private int varLog(int x){
		// ceil(log2(x + 1)), at least 1: x = 3 gives 2, x = 4 gives 3, x = 0 or -1 gives 1.
		return Math.max((int) Math.ceil(Math.log(x + 1) / Math.log(2)), 1);
	}
	
	/**
	 * returns the number of input variables
	 * @return number of input variables
	 */
	public int getNumberOfInputVariables(){
		// With no entries, -1 is passed, which yields 1 input variable.
		int maxConfig = lambda.keySet().size() > 0 ? Collections.max(lambda.keySet()) : -1;
		return varLog(maxConfig);
	}
	
	/**
	 * 
	 * @return number of output variables
	 */
	public int getNumberOfOutputVariables(){
		
		int max = 0;
		for(Integer i : lambda.keySet()){
			// The largest element value across all entries sets the count, e.g. 5 gives 3 output
			// variables.
			if(lambda.get(i).getMaxElement() > max){
				max = lambda.get(i).getMaxElement();
			}
		}
		return varLog(max);
	}
	
	private String bigIntToBinString(BigInteger bigInt, int length){
		String result = "";
		BigInteger help;
		// Keeps only the low length bits, then pads with zeros to length: (5, 4) gives "0101".
		if(length < bigInt.bitLength()){
			help = bigInt.and((BigInteger.valueOf(2).pow(length)).add(BigInteger.valueOf(-1)));
			// max(1) lets 0 count as one digit, so (0, 3) gives "000".
			for(int i = length; i > help.max(BigInteger.valueOf(1)).bitLength(); i--){
				result += "0";
			}
			return result + help.toString(2);
			
		}else{
			for(int i = length; i > bigInt.max(BigInteger.valueOf(1)).bitLength(); i--){
				result += "0";
			}
			return result + bigInt.toString(2);
		}
		
	}
	
	@Override
	public String toString(){
		int length = getNumberOfInputVariables();
		String output = "";
		for(int i = 0; i< Math.pow(2, length); i++){
			// getLambda inserts an empty entry for every missing row it visits.
			if(getLambda(i).isProhibitet()){
				output += i + ": " + bigIntToBinString(BigInteger.valueOf(i), length) +"     *\n";
			}else if(lambda.get(i) != null){
				output += i + ": " + bigIntToBinString(BigInteger.valueOf(i), length) + "     " + lambda.get(i) + "\n";
			}else{
				output += i + ": " + bigIntToBinString(BigInteger.valueOf(i), length) + "     " + "0\n";
			}
		}
		return output;
	}
	
	@Override
	public SaneDataObject clone(){
		SaneDataObject clone = new SaneDataObject();
		for(Integer i : lambda.keySet()){
			clone.setBelegung(i, lambda.get(i).clone());
		}
		return clone;
	}
	
	public int size(){
		// The highest key, not the number of entries; throws NoSuchElementException when empty.
		return Collections.max(lambda.keySet());
	}

	@Override
	public Iterator<Integer> iterator() {		
		// Keys come out in HashMap order, which is not defined.
		return lambda.keySet().iterator();
	}
	
	/**
	 * Bit i of the result is bit index of row i's first element; other elements are ignored and an
	 * out-of-range index gives 0.
	 */
	public BigInteger getFunctionIndex(int index){
		if(index < 0 || index >= getNumberOfOutputVariables())
			return BigInteger.valueOf(0);
		
		BigInteger result = BigInteger.valueOf(0);
		
		for(int i = 0; i < 1 << getNumberOfInputVariables(); i++){
			if(BitTools.testBit(getLambda(i).getFirstElement(), index)){
				result = result.setBit(i);
			}
		}
		
		return result;
	}
}

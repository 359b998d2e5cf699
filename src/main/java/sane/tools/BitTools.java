package sane.tools;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * This class helps to access and manipulate integer "Bit-Maps" . 
 * This means some semantic is "bound" to each bit. 
 *
 */
public class BitTools{

    //***********************************************************************************
    //**                                                                               **
    //**                                  Functions                                    **
    //**                                                                               **
    //***********************************************************************************
    
	/**
	 * Takes the  lowest bits of an integer .
	 * @param map the integer
	 * @param count number of bits to take
	 */
	public static final int takeLowestBits(int map, int count) {
		int result;
		// The mask is 2^count - 1, so only the lowest count bits survive. For example, count 3
		// gives mask 7 (binary 111), and map 13 (1101) becomes 5 (101).
		BigInteger tmp = BigInteger.valueOf( (long)Math.pow(2,count) - 1 );
		result = tmp.and(BigInteger.valueOf(map)).intValue();
		return result;
	}

	/**
	 * Gives back the index of the highest bit of an integer 
	 * @param map - the integer
	 */
	public static final int indexOfHighestBit(int map) {
		// This is ceil(log2(map+1)) - 1. For example, map 8 gives ceil(3.17) - 1 = 3. For map 0
		// the result is -1, which max raises to 0.
		return Math.max(((int) Math.ceil(Math.log(map+1) / Math.log(2)) -1),0);
	}
	
	/**
	 * Returns a List with the INDEXES of  
	 * set bits 
	 * @param map the int to be read
	 */
	public static List<Integer> getBitIterator(Integer map) {
		List<Integer> res = new ArrayList<Integer>();
		// The bound includes the highest index. For map 0 only bit 0 is tested, so the list is
		// empty. For map 5 the list is [0, 2].
		for(int i = 0;i<=indexOfHighestBit(map);i++){
			if(testBit(map,i)){
				res.add(i);
			}
		}
		return res;
	}
	
	/**
	 * Tests whether a bit is set in a map
	 * @param map - the int to be read
	 * @param index postion of the bit to be read
	 * @return true if the bit is set
	 */
	public static boolean testBit(int map, int index){
		// Java uses only the low five bits of an int shift distance, so index 32 tests bit 0
		// again.
		if ( (map & (1 <<index)) != 0){
			return true;
		}else{
			return false;
		}
	}
	/**
	 * Sets or unsets Bit(s) in a map
	 * @param map - the int to be set
	 * @param index the index of the bit
	 * @param value - true if the bit has to be set
	 */
	public static int setBit(int map, int index,boolean value){
		if (value){
			map = (map | (1 <<index));
		}else{
			// The complement of the single-bit mask clears that bit and keeps all the others.
			map = (map & ~(1 <<index));
		}
		return map;
	}
	
}

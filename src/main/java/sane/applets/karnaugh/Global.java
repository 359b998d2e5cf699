/*
 * Static state shared across the Karnaugh code: variable names, operator characters, and a 64-cell
 * table whose cells are 0, 1 or 2. inputToIndex and indexToInput convert between that byte table
 * and two BigInteger bit sets: bit i of the first means cell i is 1, and bit i of the second means
 * it is 2.
 */
package sane.applets.karnaugh;

import java.math.BigInteger;
import java.util.Observable;

class Global extends Observable {
	//Globale Daten
	
	public static int varAnz = 6;
	public static int maxVars = 6;
	public static String variables[] = {"x0","x1","x2","x3","x4","x5"};
	public static char undOp = '&';
	public static char oderOp = '|';
	public static char nichtOp = '!';
	public static String clusterFormula[] = new String[64];
	public static boolean yOverH = false;
	public static boolean hActive = true;
	public static String hRemaind = "";
	public static int selectedInd = 1;
	public static int gnumberOfPosibilities=0;
	
	public static int[] numbervariables = {0,2,1,3,4,5};
	
	public static byte input[] = new byte[64];
	public static BigInteger y_index = BigInteger.valueOf(0);
	public static BigInteger h_index = BigInteger.valueOf(0);
	public static int whatToSearch = 1;

	
	/**
	 * Starts from the current y_index and h_index and sets or clears bits 0 to 63, so higher bits
	 * carry over. BigInteger is immutable, so the static fields stay unchanged. Example: input
	 * {1,2,0,...} sets bit 0 in index[0] and bit 1 in index[1].
	 */
	public static BigInteger[] inputToIndex(byte[] input) {
		BigInteger[] index = new BigInteger[]{y_index,h_index};
		for (int i=0;i<64;i++) {
			index[0] = input[i] == 1 ? index[0].setBit(i):index[0].clearBit(i);
			index[1] = input[i] == 2 ? index[1].setBit(i):index[1].clearBit(i);
		}
		return index;
	}
	
	/**
	 * Bit priority depends on the flags. With yOverH and whatToSearch 1, a y bit gives 1 before an
	 * h bit gives 2. With yOverH otherwise, a clear y bit gives 0 and a set h bit gives 2. With
	 * hActive, h comes first. Otherwise only y counts.
	 */
	public static byte[] indexToInput(BigInteger y_index, BigInteger h_index) {
		byte[] input = new byte[64];
		for(int i=0;i<64;i++) {
			if(yOverH){
				if(whatToSearch==1){
					input[i] = y_index.testBit(i) ? (byte)1 : h_index.testBit(i) ? (byte)2 : (byte)0;
				}else{
					input[i] = !y_index.testBit(i) ? (byte)0 : h_index.testBit(i) ? (byte)2 : (byte)1;
				}
			}
			else if(hActive)
				input[i] = h_index.testBit(i) ? (byte)2 : y_index.testBit(i) ? (byte)1 : (byte)0;
			else
				input[i] = y_index.testBit(i) ? (byte)1: (byte)0;
		}
		return input;
	}
	
}

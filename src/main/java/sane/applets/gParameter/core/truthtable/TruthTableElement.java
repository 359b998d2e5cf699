/*
 * Holds one row of a truth table: a sorted set of distinct output indexes, a prohibited flag, and
 * a vector of column strings sized by the model's output cardinality. The index set can be defined
 * from ints or from text like "{Y1,Y3}", and each index passes through insertIndex. The column
 * vector is then rebuilt: a single index becomes its binary digits and several indexes become "?".
 * Each change is reported to the parent model's observers as a TruthTableChange.
 */
package sane.applets.gParameter.core.truthtable;

import java.util.StringTokenizer;
import java.util.Vector;

public class TruthTableElement {

  private TruthTableModel parent;
  private int row;
  private Vector index_set = new Vector(4);
  private String[] bin_vector;
  private String is_string;
  private boolean prohibited = false;
    /* symbol for a prohibited entry */
  public static final String PROHIBITED_SYMBOL = "*";
  public static final String UNDEFINED_SYMBOL  = "?";

  TruthTableElement(TruthTableModel parent, int row) {
      this.parent = parent;
      this.row = row;
      bin_vector = new String[parent.getOutCardinality()];
  }

  private void addIndex(int index) throws TruthTableException {

    insertIndex(index);
  }

  /**
   * A leading Y is dropped, so "Y3" and "3" both give index 3. Non-numeric text makes parseInt
   * throw NumberFormatException.
   */
  private void addIndex(String index)
    throws TruthTableException {

      /* ignore leading 'Y' */
    if (index.charAt(0) == 'Y')
      index = index.substring(1);
    insertIndex(Integer.parseInt(index));
  }

  /**
   * The old set is read before the reset so observers get both sets. If insertIndex rejects an
   * index, the ones before it stay stored and no change is sent.
   */
  public void defineIndexSet(int[] set) 
    throws TruthTableException {

    int[] old_AB = getIndexSet();
    int size = set.length;
        //reinit
    index_set = new Vector(size); 
    for (int i=0;i<size;i++)
      insertIndex(set[i]);
    initBinVector();

    TruthTableChange change = new TruthTableChange();
    change.row = this.row;
    change.oldAB = old_AB;
    change.newAB = this.getIndexSet();
    parent.notifyObservers(change);
  }

  public void defineIndexSet(String set) 
    throws TruthTableException {

    int[] old_AB = getIndexSet();
    index_set = new Vector(); //reinit
    // Braces and commas are delimiters, so "{Y1, Y3}" yields "Y1" and "Y3" after trimming. A "*"
    // token stops parsing and marks the row prohibited with the set left empty, and observers then
    // get only the SET_PROHIBITED change.
    StringTokenizer st = new StringTokenizer(set,"{,}");

    while(st.hasMoreTokens()) {
      String s;
      if ((s = st.nextToken().trim()).equals(TruthTableElement.PROHIBITED_SYMBOL)) {
        /* abort! */
        setProhibited();
        return;

      } else addIndex(s);
    }
    initBinVector();

    TruthTableChange change = new TruthTableChange();
    change.row = this.row;
    change.oldAB = old_AB;
    change.newAB = this.getIndexSet();
    parent.notifyObservers(change);
  }

  /**
   * Returns null, not an empty array, when no index is set, and callers test for null.
   */
  public int[] getIndexSet() {

    int size = index_set.size();
    int[] is = null;
    if (size > 0) {
      is = new int[size];
      for (int i=0;i<size;i++)
        is[i] = ((Integer)index_set.elementAt(i)).intValue();
      return is;
    } else 
      return is;
  }

  /**
   * Forms: "*" when prohibited, "?" when empty, "Y2" for one index, and "{Y1,Y3}" for several,
   * where the last comma is overwritten by '}'.
   */
  public String getIndexSetString() {
    if (isProhibited()) {
        String is_string;
        return is_string = new String(PROHIBITED_SYMBOL);
    }
      else {
        int[] index_set = this.getIndexSet();
        if (index_set == null) {
            String is_string;
            return is_string = new String(UNDEFINED_SYMBOL);
        }

      StringBuffer buffer = new StringBuffer();
      if (index_set.length != 1) {
        buffer.append('{');
        for (int i=0;i<index_set.length;i++)
          buffer.append('Y').append(index_set[i]).append(',');
        buffer.setCharAt(buffer.length() - 1,'}');
      } else  buffer.append('Y').append(index_set[0]);

      String is_string = buffer.toString();
      return is_string;
    }
  }

  /**
   * Only rows without a fixed output take free expressions, so a determined row's binary digits or
   * "*" marks are not overwritten. setBinVectorElement writes regardless.
   */
  public void setGExpression(String g_expression, int column) {

      if (!isDeterminiert())
          setBVElement(g_expression,column);
  }

  public void setBinVectorElement(String expression, int column) {
      setBVElement(expression,column);
  }

  public boolean isDefined() {
      if (getIndexSet() == null && isProhibited() == false)
          return false;
      else return true;
  }

  /**
   * Fills every column from the set's only index.
   */
  private void setBinVectorDet() {

    int size = this.bin_vector.length;
    int index = ((Integer)index_set.elementAt(0)).intValue();
    String[] bin = getBinaryRepresentation(
        index,size);
    for (int i=0;i<size;i++)
      setBVElement(bin[i],i);
  }

  private void setBinVectorUndefined() {

      for (int i=0;i<bin_vector.length;i++)
          setBVElement(UNDEFINED_SYMBOL,i);
  }

  private void setBinVectorProhibited() {

      for (int i=0;i<bin_vector.length;i++)
          setBVElement(PROHIBITED_SYMBOL,i);
  }

  private void setBVElement(String expr, int col) {
      bin_vector[col] = expr;
  }

  /**
   * An unset cell is stored as "?" on its first read.
   */
  public String getBinVectorElement(int column) {
      if (bin_vector[column] == null)
          bin_vector[column] = UNDEFINED_SYMBOL;
      return bin_vector[column];
  }

  public String[] getBinVector() {
      // Unset cells read as "?" and are filled in one by one; cells already set are kept.
      for (int i=0;i<bin_vector.length;i++)
          if (bin_vector[i] == null)
              bin_vector[i] = UNDEFINED_SYMBOL;
      return bin_vector;
  }

  /**
   * Sets every column to "*" but keeps the index set. Throws PROHIBITED_NOT_ALLOWED when the model
   * forbids prohibited entries.
   */
  public void setProhibited() throws TruthTableException {

    if (parent.isProhibitedAllowed()) {
      this.prohibited = true;
      setBinVectorProhibited();
      
      parent.notifyObservers(new TruthTableChange(this.row,TruthTableChange.SET_PROHIBITED));
    } else  throw new TruthTableException(TruthTableException.PROHIBITED_NOT_ALLOWED);
  }

  public boolean isProhibited() { return prohibited; }

  public boolean isDeterminiert() {

    if ((this.index_set.size() == 1)||(this.isProhibited()))
      return true;
    else  return false;
  }

  private void insertIndex(int index) throws TruthTableException {

    // Valid range is 0 to getMaxIndex() - 1. Insertion clears the prohibited flag.
    if ((index >= 0) && (index < parent.getMaxIndex())) {
        /* each index may occur only once; keep the set sorted */
        int where = 0;
        int size  = this.index_set.size();
        int element = -1;
        // element starts at -1, which no valid index equals, so on an empty set the index goes in
        // at 0. For [1,4], inserting 3 stops at where 1 and gives [1,3,4], and inserting 4 stops
        // on 4 and throws. A larger index leaves element below it, so it is appended.
        for (;(where<size)&&
            ((element = ((Integer)index_set.elementAt(where)).intValue()) < index);where++);
        if (element != index) {
          index_set.insertElementAt(new Integer(index),where);
            this.is_string = null;
            this.prohibited = false;
        } else throw new TruthTableException(TruthTableException.MULTIPLE_OCCURENCES);
    } else  throw new TruthTableException(TruthTableException.OUT_OF_RANGE);
  }

  /**
   * Pads the binary string with leading "0" entries up to min_length, so 2 with length 3 gives
   * "0","1","0".
   */
  private String[] getBinaryRepresentation(int number, int min_length) {

    int y_card = min_length;
    String[] beleg_array = new String[y_card];
    String beleg_str = Integer.toBinaryString(number);
    int beleg_str_len = beleg_str.length();
    int tofill = y_card - (beleg_str_len);
    int i;

    for (i=0;i<tofill;i++)
      beleg_array[i] = new String("0");
    for (int j=0;i<y_card;i++)
      beleg_array[i] = String.valueOf(beleg_str.charAt(j++));
    return beleg_array;
  }

  private void initBinVector() {

    if (isDeterminiert()) setBinVectorDet();
    else  setBinVectorUndefined();
  }
}

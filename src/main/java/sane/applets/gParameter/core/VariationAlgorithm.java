/*
 * Steps through fixed-length int patterns like an odometer whose digits cycle through the valid
 * elements in their given order, and returns only patterns that contain every valid element.
 * setValidElements must come first: it builds the successor table. setPattern ignores a start
 * pattern when no elements are set or when the pattern is shorter than the element list.
 */
package sane.applets.gParameter.core;

import java.util.Hashtable;

public class VariationAlgorithm {
  int[] validElements;
  int[] pattern;
  Hashtable nextLUT;
  int overflowElement;

  public void setValidElements(int[] elementSet) {
    this.validElements = elementSet;
    constructLookupTable();
  }
  /**
   * tells the variator object which pattern 
   * to start with
   */
  public void setPattern(int[] pattern) {
    if (
         this.validElements != null &&
         pattern.length >= this.validElements.length
       )
     this.pattern = pattern;
      
  }

  /**
   * Advances the last position, and when it wraps to the first valid element it carries one place
   * left. With elements {0,1}, [0,1] becomes [1,0]. Patterns that miss an element are skipped, and
   * the result becomes the start for the next call.
   */
  public int[] getNextValidPattern() {

    boolean done = false;
    int len = this.pattern.length;
    int[] rp = new int[len];
     
    System.arraycopy(this.pattern,0,rp,0,len);
    
    do {

      int level= len-1;
      done = true;
      do {
        rp[level] = getSuccessorOf(rp[level]);
        if (rp[level] == overflowElement) {
          if (--level < 0)
            done = false;
        } else done = false;
      } while (done);
    } while (!check(rp));

    this.pattern = rp;
    return rp;
  }

  private void constructLookupTable() {

    int len = validElements.length;
    nextLUT = new Hashtable(len);
    for (int i=0;i<len-1;i++)
      nextLUT.put(
           new Integer(validElements[i]),
           new Integer(validElements[i+1])
         );
    nextLUT.put(
         new Integer(validElements[len-1]),
         new Integer(validElements[0])
       );
    overflowElement = validElements[0];
  }

  private int getSuccessorOf(int element) {
    return ((Integer)nextLUT.get(new Integer(element))).intValue();
  }

  /**
   * returns true if every element of validElements
   * is contained in the given pattern
   */
  private boolean check(int[] pattern) {
    
    for (int i=0;i<validElements.length;i++) {
      if (!isElementOfPattern(validElements[i],pattern))
        return false;
    }
    return true;
  }
  
  private boolean isElementOfPattern(int element, int[] pattern) {
    
    for (int i=0;i<pattern.length;i++)
      if (pattern[i] == element)
        return true;
    return false;
  }
}

package sane.applets.bmabaa;

/** Class to represent sets.
 */
public class mySet{
    /** maximum number of elements (size of power set) */
    protected int maxElements=0;
    /** Term for AND logic operation with this set model */
    protected final String AND=" * ";
    /** Term for OR logic operation with this set model */
    protected final String OR=" + ";
    /** Term for NOT (negation = complement) with this set model */
    protected final String NOT="/";
    /** name of set */
    private String name;
    /** array of set elements (initially all null) with maximum length maxElements */
    protected element[] elements;
    /** array of ground set elements with maximum length maxElements */
    protected element[] groundSet;

    /** Constructor with given name and ground set. */
    public mySet(String n,element[] g) {
        // With a null ground set, maxElements stays 0 and elements stays null, so the loops over
        // maxElements see an empty set. isEmpty and isAll then both return true.
        name=n;
        if (g!=null)
        {
        maxElements=g.length;
        elements=new element[maxElements];
        for (int i=0;i<maxElements;i++) elements[i]=null;
        }
        groundSet=g;
    }
    /** get name of set */
    public String getName() {return name;}
    /** set name of set */
    public void setName(String s) {name=s;}
    /** get maximum number of elements (size of power set) */
    public int getMaxElements() {return maxElements;}
    /** get ground set associated with this set */
    public element[] getGroundSet() {return groundSet;}

//---------   Property method

    /** Test if set is empty = \emptyset
     * @return true if set is empty, otherwise false
     */
    public boolean isEmpty() {
        boolean Result;

        Result=false;
        // Result becomes true as soon as any slot is occupied, so the negation reports emptiness.
        for (int i=0;i<maxElements;i++) Result=Result||(elements[i]!=null);
        return !Result;
    }
    /** Test if set contains ground set.
     * @return true if set contains ground set,
     * otherwise false
     */
    public boolean isAll() {
        boolean Result;

        Result=true;
        // A set with zero slots counts as holding the whole ground set.
        for (int i=0;i<maxElements;i++) Result=Result && (elements[i]!=null);
        return Result;
    }
    /** Test if set i'th element is in set.
     @return true if i'th element is in set; otherwise false
     @param index Index of element to be checked
     */
    public boolean indexIsElement(int index) {
        if ((index<0)||(index>=maxElements)) return false;
        else if (elements[index]!=null) return true;
        else return false;

    }
    /** Test if element el is already in set.
     * @param el Element to be checked
     * @return true if element is already in set;
     * otherwise false
     */
     public boolean isElement(element el) {
        boolean Result=false;
        // Compares by reference, so an equal but distinct element object is not found.
        for (int i=0;i<maxElements;i++)
            if (el == elements[i]) Result=true;
        return Result;
    }
    /** Test if element named name is already in set.
     * @param name Name of element to be checked
     * @return true if element is already in set;
     * otherwise false
     */
    public boolean isElement(String name) {
        int i;
        boolean Result;

        Result=false;
        for (i=0;i<maxElements;i++) {
            // Matches by name among occupied slots only; a null name throws on compareTo.
            if ((elements[i] != null) && (name.compareTo(elements[i].getName())==0)) Result=true;
        }
        return Result;
    }

//---------   Action methods

    /** Remove all set elements */
    public void clear() {
        for (int i=0;i<maxElements;i++) elements[i]=null;
    }
    /** Add element el to set, if element is not already in set.
     * @param el Element to be added to set
     * @return true if element is not already in set,
     * otherwise false
     */
    public boolean add(element el) {
        boolean Result;
        int i;

        Result=true;
        // The slot comes from the element's own index, and the element object itself is stored,
        // not the ground set entry at that index.
        i=el.getIndex();
        if ((i<0)||(i>=maxElements)) Result=false;
        else {
            if (elements[i]!=null) Result=false;
            else elements[i]=el;
        }
        return Result;
    }
    /** Add element named name to set, if element is not already in set.
     * @param name Name of element to be added to set
     * @return true if element is not already in set,
     * otherwise false
     */
    public boolean add(String name) {
        boolean Result;
        int i;

        Result=false;
        // Returns false if the name is already present. Otherwise it returns true only if some
        // ground set element has that name, and every matching ground element is added.
        if (!isElement(name)) {
           for (i=0;i<maxElements;i++)
                if (name.compareTo(groundSet[i].getName())==0) {
                    Result=true;
                    elements[i]=groundSet[i];
                }
        }
        else Result=false;
        return Result;
    }
    /** Add i'th element to set, if element is not already in set.
     @param i Index of element to be added to set
     @return true if element is not already in set,
     otherwise false
     */
    public boolean addIndex(int i) {
        boolean Result;

        Result=true;
        if ((i<0)||(i>=maxElements)) Result=false;
        else {
            // Returns false for an occupied slot without replacing it, so adding twice is
            // harmless.
            if (elements[i]!=null) Result=false;
            else elements[i]=groundSet[i];
        }
        return Result;
    }
    /** Remove element el from set, if element is in set.
     * @param el Element to be removed from set
     * @return true if element el is was in set before; otherwise false
     */
    public boolean remove(element el) {
        boolean Result;
        int i;

        Result=true;
        i=el.getIndex();
        if ((i<0)||(i>=maxElements)) Result=false;
        else {
            if (elements[i]!=null) {
                Result=true;
                elements[i]=null;
            }
            else Result=false;
        }
        return Result;
    }
    /** Remove element named name from set, if element is in set.
     * @param name Name of element to be removed from set
     * @return true if element named name is was in set before;
     * otherwise false
     */
    public boolean remove(String name) {
        boolean Result;
        int i;

        Result=false;
        for (i=0;i<maxElements;i++) {
            // Removes every occupied slot whose element carries this name, not just the first.
            if ((elements[i] != null) && (name.compareTo(elements[i].getName())==0)) {
                elements[i]=null;
                Result=true;
            }
        }
        return Result;
    }
    /** Remove i'th element from set, if element is in set.
     @param i Index of element to be removed from set
     @return true if element with index i was in set before; otherwise false
     */
    public boolean removeIndex(int i) {
        boolean Result;

        Result=true;
        if ((i<0)||(i>=maxElements)) Result=false;
        else {
            if (elements[i]!=null) {
                Result=true;
                elements[i]=null;
            }
            else Result=false;
        }
        return Result;
    }

//---------  Display methods

    /** Display elements of set as a list in braces "{" "}".
      * @return String representation of set elements
      */
    public String showElements() {
        String Result;
        int i,cnt;

        if (!isEmpty()) {
            Result=name+"={ ";
            cnt=0;
            // Elements appear in index order, not in the order they were added.
            for(i=0;i<maxElements;i++) if (elements[i]!=null) {
                if (cnt!=0) Result=Result+", ";
                Result=Result+elements[i].getName();
                cnt++;
            }
            Result=Result+" }";
        }
        else Result=name+"=0";
        return Result;
    }
    /** Display elements of set in canonical disjunctive normal form (CDNF) (elements only, without braces "{" "}".
      * @return String representation of set elements
      */
    public String showCDNF() {
        String Result;
        int i,j,k,cnt;
        String name="";

        name=this.name;
        // The name must not be empty, since charAt(0) is read. A name starting with 'M' is
        // rewritten, for example "M1" becomes "h1(x)".
        if (name.charAt(0)=='M') name='h'+name.substring(1)+"(x)";
        // The whole ground set is printed as constant 1 and the empty set as constant 0, before
        // any minterm is built.
        if (isAll()) Result=name+"=1";
            else
        if (!isEmpty()) {
            Result=name+" =";
            cnt=0;
            for(i=0;i<maxElements;i++) if (elements[i]!=null) {
                if (cnt!=0) {
                    // After every third minterm the output wraps onto an indented new line.
                    if ((cnt % 3)==0) Result=Result+OR+"\n         ";
                    else Result=Result+OR;
                }
                // Only bits 3 down to 0 are printed, so each index is shown as a four-variable
                // minterm. For example, index 5 gives "/x3 * x2 * /x1 * x0".
                for (j=3;j>=0;j--) {
                    // k is the bit mask 8, 4, 2, 1 for j = 3..0.
                    k=(int)Math.round(Math.pow(2,j));
                    if ( (i & k)!=0) Result=Result+"x"+j;
                    else Result=Result+NOT+"x"+j;
                    if (j>0) Result=Result+AND;
                }
                cnt++;
                }
        }
        else Result=name+"=0";
        return Result;
    }
    /** Display elements of set in shortened canonical disjunctive normal form (CDNF) (elements only, without braces "{" "}".
      * @return String representation of set elements
      */
    public String shortShowCDNF() {
        String Result;
        int i,cnt;
        String name="";

        name=this.name;
        if (name.charAt(0)=='M') name='h'+name.substring(1)+"(k)";
        if (isAll()) Result=name+"=1";
            else
        if (!isEmpty()) {
            Result=name+" =";
            cnt=0;
            for(i=0;i<maxElements;i++) if (elements[i]!=null) {
                if (cnt!=0) Result=Result+OR;
                // Lists minterm indices only; for example, the set {1,5} gives "h... = k1 + k5".
                Result=Result+" k"+i;
                cnt++;
            }
        }
        else Result=name+"=0";
        return Result;
    }
    /** Display elements of set in complemented canonical conjunctive normal form (CCNF) (= CDNF of complement of set; elements only, without braces "{" "}".
      * @return String representation of set elements
      */
    public String showCCNF() {
        String Result;
        int i,j,k,cnt;
        String name="";

        name=this.name;
        if (name.charAt(0)=='M') name='h'+name.substring(1)+"(x)";
        if (isAll()) Result=name+"=1";
            else
        if (!isEmpty()) {
            Result=name+" = (";
            cnt=0;
            // The maxterms come from the slots not in the set.
            for(i=0;i<maxElements;i++) if (elements[i]==null) {
                if (cnt!=0) {
                    if ((cnt % 3)==0) Result=Result+AND+"\n         (";
                    else Result=Result+AND+"(";
                }
                for (j=3;j>=0;j--) {
                    k=(int)Math.round(Math.pow(2,j));
                    // Bits are inverted compared with the CDNF: a 0 bit prints xj and a 1 bit
                    // prints /xj. For example, absent index 5 gives "(x3 + /x2 + x1 + /x0)".
                    if ( (i & k)==0) Result=Result+"x"+j;
                    else Result=Result+NOT+"x"+j;
                    if (j>0) Result=Result+OR;
                }
                Result=Result+")";
                cnt++;
            }
        }
        else Result=name+"=0";
        return Result;
    }
    /** Display elements of set in shortened complemented canonical conjunctive normal form (CCNF) (= CDNF of complement of set; indices of Dontcare elements only, without braces "{" "}".
      * @return String representation of dontcare elements
      */
    public String shortShowCCNF() {
        String Result;
        int i,cnt;
        String name="";

        name=this.name;
        if (name.charAt(0)=='M') name='h'+name.substring(1)+"(d)";
        if (isAll()) Result=name+"=1";
            else
        if (!isEmpty()) {
            Result=name+" =";
            cnt=0;
            // Lists the absent indices as d-terms joined by AND; for example, with 16 slots and
            // only 0 absent, the output is "h... = d0".
            for(i=0;i<maxElements;i++) if (elements[i]==null) {
                if (cnt!=0) Result=Result+AND;
                Result=Result+" d"+i;
                cnt++;
            }
        }
        else Result=name+"=0";
        return Result;
    }


//--------- Set algebra methods

    /** Create set consisting of intersection of this set with other set (=> result only contains elements which are in both sets)
     @param other The second argument for forming the intersection; should be assigned to
     name of resulting set; please make sure, that sets have the same size
     @return The generated set of all elements that are in both sets
     */
    public mySet conjunction(mySet other) {
        int i=0;
        // The result shares this set's ground set, and its slots hold ground set elements, not the
        // operands' element objects.
        mySet Result=new mySet("tempSet",groundSet);

        // The loop is bounded by the shorter ground set; slots beyond it stay null from the
        // constructor.
        for (i=0;i<Math.min(groundSet.length,other.groundSet.length);i++) {
            if ((elements[i]!=null)&&(other.elements[i]!=null))
                Result.elements[i]=Result.groundSet[i];
            else Result.elements[i]=null;
        }
        return Result;
    }
    /** Create set consisting of union of this set with other set (result contains all elements at least contained in onw of the sets)
     @param other The second argument for forming the union; should be assigned to
     name of resulting set; please make sure, that sets have the same size
     @return The generated set of all elements that are in both original sets combined
     */
    public mySet disjunction(mySet other) {
        int i=0;
        mySet Result=new mySet("tempSet",groundSet);

        for (i=0;i<Math.min(groundSet.length,other.groundSet.length);i++) {
            if ((elements[i]==null)&&(other.elements[i]==null))
                Result.elements[i]=null;
            else Result.elements[i]=Result.groundSet[i];
        }
        return Result;
    }
    /** Create complement of set (all elements currently in set are removed, all non-existing elements are added)
     @return The generated complement set
     */
    public mySet complement() {
        int i=0;
        mySet Result=new mySet("tempSet",groundSet);

        // Runs over this ground set only, so the result never depends on another set's size.
        for (i=0;i<groundSet.length;i++) {
            if (elements[i]==null) Result.elements[i]=Result.groundSet[i];
            else Result.elements[i]=null;
        }
        return Result;
    }
    /** Create set resulting from implication between this set and other set (Result contains all elements except those which are in this set, but not in other set; i.e. A => B = \bar A \cup B)
     @param other The second argument for forming the implication; should be assigned to
     name of resulting set; please make sure, that sets have the same size
     @return The generated set of all elements except those that are in this set, but not in other set
     */
    public mySet implication(mySet other) {
        int i=0;
        mySet Result=new mySet("tempSet",groundSet);

        for (i=0;i<Math.min(groundSet.length,other.groundSet.length);i++) {
            if ((elements[i]!=null)&&(other.elements[i]==null))
                Result.elements[i]=null;
            else Result.elements[i]=Result.groundSet[i];
        }
        return Result;
    }
    /** Create equivalence set of this set and other set (Result only contains elements which are in this set and in other set, or are not in this set and also not in other set)
     @param other The second argument for forming the equivalence; should be assigned to
     name of resulting set; please make sure, that sets have the same size
     @return The generated equivalence set of this set and of other set
     */
    public mySet equivalence(mySet other) {
        int i=0;
        mySet Result=new mySet("tempSet",groundSet);

        // If the ground set lengths differ, no slot is filled and an empty set is returned.
        if (groundSet.length==other.groundSet.length) {
            for (i=0;i<groundSet.length;i++) {
                if (((elements[i]==null)&&(other.elements[i]==null))||((elements[i]!=null)&&(other.elements[i]!=null)))
                    Result.elements[i]=Result.groundSet[i];
                else Result.elements[i]=null;
            }
        }
        return Result;
    }
    /** Create difference set of this set without other set (=this set without common elements)
     @param other The second argument for forming difference set; should be assigned to
     name of resulting set; please make sure, that sets have the same size
     @return The generated set difference
     */
    public mySet without(mySet other) {
        int i=0;
        mySet Result=new mySet("tempSet",groundSet);

        // Iterates this set's maxElements, so other must have at least as many slots or indexing
        // fails.
        for (i=0;i<maxElements;i++) {
            if (elements[i]!=null) {
                if (other.elements[i]==null) Result.elements[i]=Result.groundSet[i];
                else Result.elements[i]=null;
            }
            else Result.elements[i]=null;
        }
        return Result;
    }
} // End of class mySet

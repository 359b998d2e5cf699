package sane.data.logicalExpression;

/**
 * Truth table and DNF handling for expressions over x0 to x3. The 16 elements are the 2^4 value
 * combinations.
 */
public class ParserEval {

    public int maxElements = 16;
    private byte[] kdnf = new byte[maxElements];
    private byte[][] exp = new byte[maxElements][4];
    private boolean expOcc = false ;
    private Parser p;
    String[] vars = null;

    public ParserEval(String InfixExp) throws ParserException
    {
        p = new Parser(InfixExp);
        vars = p.getVars();
    }

    public ParserEval(String InfixExp, String Operators) throws ParserException
    {
        p = new Parser(InfixExp, Operators);
        vars = p.getVars();
    }


    /**
     * gets the truth table of the parser. the parsers variables are enumerated. it is
     * is expected that the variables are of the type x0,x1,...
     * @return a byte array containing at index i the result (0 or 1)
     *         of the i`th variable combination
     * @throws ParserException
     */
    public byte[] getKDNFArray() throws ParserException {

        if (!expOcc) {

            if (vars != null) {
                int vars_cnt = 0;
                // Every variable must be exactly one of x0, x1, x2, x3. Counting stops at the
                // first other name, and the check below then throws UNKNOWN_VAR.
                while (vars_cnt < vars.length) {
                    // checks if the variable has allowed name
                    if (
                            (vars[vars_cnt].compareTo("x0") == 0) ||
                                    (vars[vars_cnt].compareTo("x1") == 0) ||
                                    (vars[vars_cnt].compareTo("x2") == 0) ||
                                    (vars[vars_cnt].compareTo("x3") == 0)
                            ) {
                        vars_cnt++;
                    } else break;

                }

                if (vars_cnt != vars.length) throw new ParserException(ParserException.UNKNOWN_VAR);

                // the value of the parser is get for every combination
                for (int i = 0; i < maxElements; i++) {

                    // Bit j of i is the value of xj, with x3 as the highest bit: i = 5 (0101) sets
                    // x0 and x2 true, x1 and x3 false.
                    for (int j = 3; j >= 0; j--) {

                        int k = (int) Math.round(Math.pow(2, j));
                        try {
                            if ((i & k) != 0) {
                                p.setVar("x" + j, true);
                                continue;
                            } else p.setVar("x" + j, false);
                        } catch (ParserException exp2) {
                            // UNKNOWN_VAR only means xj does not occur in the expression, so it is
                            // skipped; any other failure is reported as UNKNOWN_ERR.
                            if (exp2.Type != ParserException.UNKNOWN_VAR) {
                                throw new ParserException(ParserException.UNKNOWN_ERR);
                            }
                        }

                    }

                    if (p.eval()) {
                        kdnf[i] = 1;
                    } else {
                        kdnf[i] = 0;
                    }
                }
            } else {
                // Without variables the expression is a constant. All rows become 1 if it is true;
                // otherwise they keep the array's initial zeros.
                if (p.eval()) {
                    for (int i = 0; i < maxElements; i++) {
                        kdnf[i] = 1;
                    }
                }
            }
        }

        return kdnf;

    }



    /**
     * gets a string containing the KDNF of the parsing string
     * @return String containing the KDNF
     * @throws ParserException
     */
    public String getKDNF() throws ParserException {

        // variable containing the solution
        String output = "";

        // enumerates the existing conjunctions
        byte EK=0;



        // gets for every variable combination ( (x0,x1,x2,x3)=(0,0,0,0), (0,0,0,1),...,(1,1,1,1) allover 16 )
        // the string value
        getKDNFArray();


        // enumerate all variable combinations
        for (int i=0; i<maxElements; i++) {

            // check if the preparsed string value is true for the recent variable combination
            if (kdnf[i] == 1) {

                // needs or sign ( p.getORchar() )
                if (EK != 0) output += " " + p.getORchar() + " ";


                // Each true row becomes a minterm over all four variables, x3 first, with the NEG
                // character before each variable whose bit is 0. Row 5 with default characters
                // gives "(/x3 & x2 & /x1 & x0)".
                output += "(";

                // enumerates the variables

                for (int j=3; j>=0; j--) {

                    // check if there should be a negation sign
                    if ( (i & (int) Math.pow(2,j)) >> j == 0) output += p.getNEGchar();

                    output += "x" + j;

                    if (j != 0) output += " " + p.getANDchar() + " ";
                }

                output += ")";

                // up
                EK++;

            }

        }

        // No true row gives "0", the false constant the parser reads back.
        if (output.equals("")) {output = "0";}

        return output;

    }



    /**
     * Returns the first conjunction (the leftmost subtree that is no OR node)
     * of the parse tree.
     * @param pt the parse tree
     * @return the first conjunction, or null if there is none
     */
    protected ParseTree getFirstConj(ParseTree pt) {

        // OR nodes with a null child, as left by delFirstConj, are passed over to the next
        // conjunction.
        if (pt == null) return null;

        if (pt.getType() == ParseTree.OR) {

            // down, left
            ParseTree ht = getFirstConj(pt.getLeft());

            if (ht != null) return ht;

            // down, right
            ht = getFirstConj(pt.getRight());
            return ht;

        } else {

            return pt;

        }

    }

    /**
     * Builds new OR nodes with the removed side set to null, leaving the input tree unchanged. A
     * root that is not an OR node yields null.
     */
    protected ParseTree delFirstConj(ParseTree pt) {

        if (pt == null) return null;

        if (pt.getType() == ParseTree.OR) {

            // down, left

            if ( (pt.getLeft()) != null) {

                // branch: no more possible left

                if (pt.getLeft().getType() != ParseTree.OR) {

                    ParseTree ht = new ParseTree(ParseTree.OR, null, pt.getRight());
                    return ht;

                } else

                    return new ParseTree(ParseTree.OR, delFirstConj(pt.getLeft()), pt.getRight());

            } else if ( (pt.getRight()) != null) {

                // branch: no more possible right

                if (pt.getRight().getType() != ParseTree.OR) {

                    ParseTree ht = null;
                    return ht;

                } else {
                    // branch: no more possible right
                    ParseTree ht = new ParseTree(ParseTree.OR, null, delFirstConj(pt.getRight()));
                    return ht;
                }


            }

        }

        return null;

    }

    /**
     * True when no node in the subtree is an OR node; pt must not be null.
     */
    protected boolean noOr(ParseTree pt) {

        boolean b = ! (pt.getType() == ParseTree.OR);

        if (pt.getLeft() != null) {
            b = b && noOr( pt.getLeft() );
        };

        if (pt.getRight() != null) {
            b = b && noOr( pt.getRight() );
        };

        return b ;

    }

    /**
     * Maps a conjunction to slots for x0 to x3, where 0 is negated, 1 plain and 2 absent; "x0 &
     * /x2" gives {1,2,0,2}. A constant has ParseTree.AND in slot 0 and its value in slot 1. A
     * negated group, such as "/(x1&x0)", is no DNF.
     */
    protected byte[] makeExpArray(ParseTree pt) throws ParserException {

        byte[] b = {2, 2, 2, 2};

        if ( pt.getType() == ParseTree.AND ) {

            byte[] hb1 = makeExpArray(pt.getLeft());
            byte[] hb2 = makeExpArray(pt.getRight());

            // if either conjunct is the constant false => return { false }
            if ( ( (hb1[0] == ParseTree.AND) && (hb1[1] == 0) ) || ( (hb2[0] == ParseTree.AND) && (hb2[1] == 0) ) )
            {	b[0] = ParseTree.AND;
                b[1] = 0;
            }

                // x is true and node and return y
            else if ( (hb1[0] == ParseTree.AND) && (hb1[1] == 1) ) {

                for (int i=0; i<4; i++) {
                    b[i] = hb2[i];
                }

            } else if ( (hb2[0] == ParseTree.AND) && (hb2[1] == 1) ) {

                for (int i=0; i<4; i++) {
                    b[i] = hb1[i];
                }

            } else {

                for (int i=0; i<4; i++) {

                    if ( (hb1[i] == 1 && hb2[i] == 2) || (hb1[i] == 2 && hb2[i] == 1) ) {
                        b[i] = 1;
                    } else if ( (hb1[i] == 0 && hb2[i] == 2) || (hb1[i] == 2 && hb2[i] == 0) ) {
                        b[i] = 0;
                    } else if (hb1[i] == hb2[i]) {
                        b[i] = hb1[i];
                    } else {
                        b[0] = ParseTree.AND;
                        b[1] = 0;
                        b[2] = 2;
                        b[3] = 2;
                        break;
                    }

                }

            }



        } else if ( pt.getType() == ParseTree.NEG ) {

            if ( (pt.getLeft()).getType() == ParseTree.CONSTANT )
            {
                b[0] = ParseTree.AND;

                if (!(Boolean) pt.getLeft().getValue()) {
                    b[1] = 1;
                } else b[1] = 0;

            }

            else if ( (pt.getLeft()).getType() == ParseTree.IDENTIFIER )
            {

                // Names match case-insensitively; a name other than x0 to x3 leaves every slot at
                // 2.
                String st = (String) pt.getLeft().getValue();
                st = st.toUpperCase();

                if (st.equals("X0")) {b[0] = 0;}
                if (st.equals("X1")) {b[1] = 0;}
                if (st.equals("X2")) {b[2] = 0;}
                if (st.equals("X3")) {b[3] = 0;}

            } else throw new ParserException(ParserException.NO_DNF);

        } else {

            if (pt.getType() == ParseTree.CONSTANT) {
                b[0] = ParseTree.AND;
                if ( (Boolean) pt.getValue()) {
                    b[1] = 1;
                } else b[1] = 0;
            }

            if (pt.getType() == ParseTree.IDENTIFIER)
            {
                String st = (String) pt.getValue();
                st = st.toUpperCase();

                if (st.equals("X0")) {b[0] = 1;}
                if (st.equals("X1")) {b[1] = 1;}
                if (st.equals("X2")) {b[2] = 1;}
                if (st.equals("X3")) {b[3] = 1;}

            }

        }

        return b;

    }


    /**
     * gets an array containing the and connected expressions of the
     * parse tree
     * array of type { x0, x1, x2, x3 } and x0, x1, x2 or x3 with
     *   { 0 = false, 1 = true, 2 = x is not used in the expression }
     * @return byte array containing the and connected expressions
     * of the parse tree
     * @throws ParserException
     */
    public byte[][] getExpArray() throws ParserException {

        byte i = 0;

        byte[] se = new byte[4];

        // Conjunctions are taken from the left one at a time; delFirstConj does not change the
        // parser's tree.
        ParseTree pt = p.getParseTree();
        ParseTree st = null;

        /**
         * Get the first conjunction of the parse tree pt and remove it from the tree.
         * Once there is none left, getFirstConj() returns null and the loop ends.
         */
        while ( (st = getFirstConj(pt)) != null ) {

            // Each conjunction must be free of OR. In "(x0+x1)&x2" the first conjunction is the
            // whole AND node, so the expression is not a DNF.
            if (!noOr(st)) throw new ParserException(ParserException.NO_DNF);

            if ( i >= maxElements ) throw new ParserException(ParserException.OVERFLOW);

            // A false constant adds no row, and a conjunction naming none of x0 to x3 is dropped.
            se = makeExpArray(st);

            /**
             * the conjunction is a constant
             */
            if ( se[0] == ParseTree.AND ) {

                /**
                 * constant true: add x0 and /x0, which together cover everything
                 */
                if ( se[1] == 1 ) {

                    if ( i + 1 >= maxElements ) throw new ParserException(ParserException.OVERFLOW);

                    exp[i][0] = 0;
                    exp[i+1][0] = 1;
                    exp[i][1] = 2;
                    exp[i+1][1] = 2;
                    exp[i][2] = 2;
                    exp[i+1][2] = 2;
                    exp[i][3] = 2;
                    exp[i+1][3] = 2;

                    i++;
                    i++;

                }

            } else if (!(se[0] == 2 && se[1] == 2 && se[2] == 2 && se[3] == 2)) {

                for (int j=0; j<4; j++) {

                    exp[i][j] = se[j];
                }

                i++;
            }

            pt = delFirstConj(pt);
        }

        // Unused rows are filled with 2 in every slot, so rows from an earlier call do not remain.
        for ( ; i<maxElements; i++) {

            for (int j=0; j<4; j++) {
                exp[i][j] = 2;
            }

        }

        return exp;
    }

}

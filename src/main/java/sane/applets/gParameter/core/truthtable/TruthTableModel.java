package sane.applets.gParameter.core.truthtable;

import java.util.Observable;

/**
 * This class implements a model (Model/View/Controller) for a truth table.
 */
public class TruthTableModel extends Observable
{
    private TruthTableElement[] elements;
    private int max_index = -1;
    private int in_card,out_card;
    private int numRows;
    private String[] in_vars, out_vars;
    private boolean nd_allowed = true;
    private boolean phd_allowed = true;
    public static final String AND_SYMBOL = "&";
    public static final String OR_SYMBOL = "+";
    public static final String NOT_SYMBOL = "/";

    /**
      * This creates a new truth table model. This implementation has two
      * predicates that define which kinds of automatons you would like to
      * describe. nd_allowed defines if nondeterministic automatons are allowed.
      * phd_allowed defines that you can define (lamba)ip values that are prohibited.
      * @param inputvector_cardinality defines lambda's input space cardinality
      * @param outputvector_cardinality defines lambda's output space cardinality
      * @param nd_allowed if true defines that you may create  non determinated automatons
      * @param phd_allowed if true defines that you may define prohibited values
      */
    public TruthTableModel( int inputvector_cardinality, int outputvector_cardinality, boolean nd_allowed, boolean phd_allowed )
    {
        in_card = inputvector_cardinality;
        out_card = outputvector_cardinality;

        this.nd_allowed = nd_allowed;
        this.phd_allowed = phd_allowed;

        // One row per input assignment: 3 inputs give 8 rows.
        numRows = (int) Math.pow( 2, in_card );
        elements = new TruthTableElement[numRows];
        // Default names keep the variable arrays filled for views reading them.
        setInputVariablesPrefix( "x" );
        setOutputVariablesPrefix( "y" );
    }

    /**
      * Constructs a new TruthTableModel which allows ND and PHD lambda.
      * @see #TruthTableModel(int, int, boolean, boolean)
      */
    public TruthTableModel( int inputvector_cardinality, int outputvector_cardinality )
    {
        this( inputvector_cardinality, outputvector_cardinality, true, true );
    }

    /**
      * Returns the TruthTableElement at row index <code>row</code>.
      * @param row defines the row of the element
      */
    public TruthTableElement getLambdaElement( int row )
    {
        // Elements are created on first access, so row lookups must go through here rather than
        // the array.
        if( elements[row] == null ) elements[row] = new TruthTableElement( this, row );
        return elements[row];
    }

    public boolean isProhibitedAllowed()
    {
        return phd_allowed;
    }

    /**
      * Returns lambda's output space cardinality
      */
    public int getOutCardinality()
    {
        return out_card;
    }
    /**
      * Returns lambda's input space cardinality
      */
    public int getInCardinality()
    {
        return in_card;
    }

    public int getNumRows()
    {
        return numRows;
    }

    /**
      * Returns <code>true</code> if this truth table (Lambda) is
      * totally determinated.
      * This method returns <code>false</code> if at least one
      * TruthTableElement is not determinated.
      * @see TruthTableElement#isDeterminiert()
      */
    public boolean isDeterminiert()
    {
        int rows = getNumRows();
        for( int i = 0; i < rows; i++ )
        {
            if( getLambdaElement( i ).isDeterminiert() == false )
            {
                return false;
            }
        }
        return true;
    }

    /**
      * This method returns all row indexes which are defined
      * but not determinated (in other words: nondeterministic).
      */
    public int[] getNDRows()
    {
        int[] buffer = new int[numRows];
        TruthTableElement le;
        int j = 0;
        for( int i = 0; i < numRows; i++ )
        {
            le = getLambdaElement( i );
            if( ( le.isDeterminiert() == false ) && le.isDefined() )
            {
                buffer[j++] = i;
            }
        }
        // Only the first j matches are copied, so the result is empty when no row is
        // nondeterministic.
        int[] theNDRows = new int[j];
        System.arraycopy( buffer, 0, theNDRows, 0, j );
        return theNDRows;
    }

    public void setInputVariables( String[] variables )
    {
        in_vars = variables;
    }

    public void setInputVariablesPrefix( String prefix )
    {
        int in_card = getInCardinality();
        int suffix = in_card - 1;
        String[] variables = new String[in_card];
        for( int i = 0; i < in_card; i++ )
        {
            // Names count down: cardinality 3 with prefix "x" gives x2, x1, x0. Index 0 is the
            // most significant bit, the same order getBinaryRepresentation uses.
            variables[i] = new String().concat( prefix ).concat( String.valueOf( suffix-- ) );
        }
        setInputVariables( variables );
    }

    public String[] getInputVariables()
    {
        return in_vars;
    }

    public void setOutputVariables( String[] variables )
    {
        out_vars = variables;
    }

    public void setOutputVariablesPrefix( String prefix )
    {
        int out_card = getOutCardinality();
        int suffix = out_card - 1;
        String[] variables = new String[out_card];
        for( int i = 0; i < out_card; i++ )
        {
            variables[i] = new String().concat( prefix ).concat( String.valueOf( suffix-- ) );
        }
        setOutputVariables( variables );
    }

    public String[] getOutputVariables()
    {
        return out_vars;
    }

    public boolean isNDAllowed()
    {
        return nd_allowed;
    }

    /**
     * Observable delivers nothing unless the changed flag is set, so the flag is set first and
     * every call reaches the observers.
     */
    public void notifyObservers( TruthTableChange change )
    {
        setChanged();
        super.notifyObservers( change );
    }

    public void notifyObservers()
    {
        notifyObservers( null );
    }

    /**
     * One label per index below getMaxIndex: two outputs give Y0 to Y3.
     */
    public String[] getValidIndexes()
    {
        int max = getMaxIndex();
        String[] set = new String[max];
        for( int i  = 0; i < set.length; i++ )
        {
            set[i] = new StringBuilder( "Y" ).append( Integer.toString( i ) ).toString();
        }
        return set;
    }

    public int getMaxIndex()
    {
        // -1 marks the cache unset. out_card is fixed after construction, so 2^out_card is
        // computed once, e.g. 4 for two outputs.
        if( max_index == -1 ) max_index = (int) Math.pow( 2, getOutCardinality() );
        return max_index;
    }

    /**
     * Builds a sum of minterms for one output column. Prohibited rows and rows holding "0" are
     * left out. A "1" adds the bare minterm, and any other value is ANDed onto it. With inputs x1,
     * x0 and "1" in rows 1 and 3 the result is "/x1&x0+x1&x0".
     */
    public String getYExpression( int column )
    {
        String[] in_vars = getInputVariables();
        StringBuffer buffer = new StringBuffer();
        int rows = getNumRows();
        for( int i = 0; i < rows; i++ )
        {
            TruthTableElement elem = getLambdaElement( i );
            String expr;
            if( !elem.isProhibited() )
            {
                expr = elem.getBinVectorElement( column );
                if( !expr.equals( "0" ) )
                {
                    buffer.append( getExpression( getBinaryRepresentation( i, in_vars.length ), in_vars ) );
                    if( !expr.equals( "1" ) ) buffer.append( AND_SYMBOL ).append( checkParenthesis( expr ) );
                    buffer.append( OR_SYMBOL );
                }
            }
        }
        String retStr = buffer.toString();
        // Drops the trailing OR_SYMBOL. A column with no non-"0" entry in any allowed row yields
        // "0".
        if( retStr.length() > 0 ) return retStr.substring( 0, retStr.length() - OR_SYMBOL.length() );
        return new String( "0" );
    }

    /**
     * Wraps the given expression in parentheses if it contains an OR.
     *
     * @param expression The expression to be checked.
     * @return The expression, in parentheses if needed.
     */
    private String checkParenthesis( String expression )
    {
        char[] expr = expression.toCharArray();
        boolean or_found = false;
        for( int i = 0; i < expr.length; i++ )
        {
            // Tests for the literal '+', which equals OR_SYMBOL, so the two must change together.
            // The parentheses make the appended AND apply to the whole sum.
            if( expr[i] == '+' )
            {
                or_found = true;
                break;
            }
        }
        if( or_found )
        {
            StringBuffer buffer = new StringBuffer( expr.length + 2 );
            buffer.append( "(" ).append( expr ).append( ")" );
            return buffer.toString();
        }
        return expression;
    }

    /**
     * Builds one minterm in which a "0" bit negates its variable. binary_rep and variables are
     * paired by index, so variables must be at least as long.
     */
    private String getExpression( String[] binary_rep, String[] variables )
    {
        int elements = binary_rep.length;
        StringBuffer buffer = new StringBuffer();
        for( int i = 0; i < elements; i++ )
        {
            if( binary_rep[i].equals( "0" ) )
            {
                buffer.append( NOT_SYMBOL ).append( variables[i] );
            }
            else
            {
                buffer.append( variables[i] );
            }
            buffer.append( AND_SYMBOL );
        }
        // Strips the one-character AND_SYMBOL after the last variable. At least one variable is
        // needed, since an empty array gives substring(0, -1).
        return buffer.toString().substring( 0, buffer.length() - 1 );
    }

    public String[] getAllYExpressions()
    {
        int out_card = getOutCardinality();
        String[] out_vars = getOutputVariables();
        String[] functions = new String[out_card];
        for( int i = 0; i < out_card; i++ )
        {
            functions[i] = new String( getYExpression( i ) );
        }
        return functions;
    }

    public String[] getAllYEquations()
    {
        int out_card = getOutCardinality();
        String[] out_vars = getOutputVariables();
        String[] functions = new String[out_card];
        for( int i = 0; i < out_card; i++ )
        {
            functions[i] = new String( new StringBuilder( String.valueOf( out_vars[i] ) ).append( " = " ).append( getYExpression( i ) ).toString() );
        }
        return functions;
    }

    /*
     * Returns the indexes of all rows whose output in the given column
     * is "1" or "*".
     */
    public int[] getMOS( int column )
    {
        int max_length = getNumRows();
        int[] cache = new int[max_length];
        int counter = 0;
        for( int i = 0; i < max_length; i++ )
        {
            String elem = getLambdaElement( i ).getBinVectorElement( column );
            if( elem.equals( "1" ) || elem.equals( "*" ) ) cache[counter++] = i;
        }
        int[] mos = new int[counter];
        System.arraycopy( cache, 0, mos, 0, counter );
        cache = null;
        return mos;
    }

    /**
     * Pads with leading "0"s to min_length, most significant bit first: 5 with length 4 gives
     * "0","1","0","1". number must fit in min_length bits, or only its leading min_length digits
     * are kept.
     */
    public String[] getBinaryRepresentation( int number, int min_length )
    {
        int y_card = min_length;
        String[] beleg_array = new String[y_card];
        String beleg_str = Integer.toBinaryString( number );
        int beleg_str_len = beleg_str.length();
        int tofill = y_card - beleg_str_len;
        int i;
        for( i = 0; i < tofill; i++ ) beleg_array[i] = new String( "0" );
        for( int j = 0; i < y_card; i++ ) beleg_array[i] = String.valueOf( beleg_str.charAt( j++ ) );
        return beleg_array;
    }
}

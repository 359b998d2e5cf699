package sane.data.logicalExpression;

/**
 * Thrown by Parser and ParserEval; Type holds one of the codes below.
 */
public class ParserException extends Exception {

    /** Used to store the type of the exception
    */
    public int Type;

    /** Used to store the position of the unknown Character
    */
    public int UnknownCharPos;

    /** Type indicating that an unknown error occured
    */
    public static final int UNKNOWN_ERR = -1;

    /** Type indicating that the expression is Malformed.
    */
    public static final int MALFORMED_EXPR = 0;

    /** Type indicating that the brackets were mismatched
    */
    public static final int MISMATCHED_PAREN = 1;

    /** Type indicating that the given operator characters are invalid.
    */
    public static final int OPERATOR = 2;

    /** Type indicating that an unknown character occured.
    */
    public static final int UNKNOWN_CHAR = 3;

    /** Type indicating that a unknown variable has been detected.
    */
    public static final int UNKNOWN_VAR = 4;

    /** Type indicating that the expression is no disjunctive normal form.
    */
    public static final int NO_DNF = 5;

    /** Type indicating that the the bitset is full
    */
    public static final int OVERFLOW = 6;

    public static final int NO_BLOCK = 7;


    public ParserException(int Type)
    {
        this.Type = Type;
    }

    /**
     * Used for UNKNOWN_CHAR. The position is a zero-based index into the expression as given,
     * since the appended space comes after it.
     */
    public ParserException(int Type, int UnknownCharPos)
    {
        this.Type = Type;
        this.UnknownCharPos = UnknownCharPos;
    }
}

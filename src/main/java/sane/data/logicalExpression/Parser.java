package sane.data.logicalExpression;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Recursive-descent parser in which NEG binds tighter than AND, AND tighter than OR, and
 * parentheses group. Parsing runs in the constructor, so a constructed Parser always holds a
 * complete tree.
 */
public class Parser {
    /** Used to store the parsed String (the string may be shorter)
    */
    private String InfixExp = null;

    /** Used to store the index of the char, that is being processed
    */
    private int InfixExpIdx = 0;

    /** Used to store the current lookahead token
    */
    private Token token = null;

    /** Used to store the data of the parsed boolean expression in a SYNTAX-TREE
    */
    private ParseTree parsetree = null;

    /** Used to store the Variables and its values in a {@link Hashtable}
    */
    private Hashtable Variables = new Hashtable(4);

    /** Used to store the char for the NEG operator.
    * Standard is '/'
    */
    private char NEG_char = '/';

    /** Used to store the char for the AND operator.
    * Standard is '&'
    */
    private char AND_char = '&';

    /** Used to store the char for the OR operator.
    * Standard is '+'
    */
    private char OR_char = '+';

    /** Constructs a parser.
      * @param InfixExp The String containing the boolean Expression (variables of the type x0 are allowed!)
      * @exception ParserException Error in the Expression, Malformed Expression, or Unknown Char in the Expression occured
      */
    public Parser(String InfixExp) throws ParserException
    {
        // The trailing space ends an identifier at the end of input. Without it the letter loop in
        // scan runs off the string, and the last identifier becomes EOI.
        this.InfixExp = InfixExp + " ";

        this.parse();
    }

    /** Constructs a parser with special signs for the NEG, AND and OR operator.
      * @param InfixExp The String containing the boolean Expression (variables of the type x0 are allowed!)
      * @param Operators A 3 char long string with the NEG, AND and OR character for the operators in it's order
      * @exception ParserException Error in the Expression, Malformed Expression, or Unknown Char in the Expression occured
      */
    public Parser(String InfixExp, String Operators) throws ParserException
    {
        this.InfixExp = InfixExp + " ";

        if(Operators == null    ||
           Operators.length()<3 )
        {
            throw new ParserException(ParserException.OPERATOR);
        }

        for(int i=0; i<3; i++)
        {
            // Letters, digits and whitespace are refused because scan reads them as identifiers,
            // constants or gaps before it compares operator characters.
            if(Character.isWhitespace(Operators.charAt(i)) ||
               Character.isLetterOrDigit(Operators.charAt(i)) ) {
                throw new ParserException(ParserException.OPERATOR);
            }
        }

        if((Operators.charAt(0) == Operators.charAt(1)) ||
           (Operators.charAt(0) == Operators.charAt(2)) ||
           (Operators.charAt(1) == Operators.charAt(2)) )
        {
            throw new ParserException(ParserException.OPERATOR);
        }

        this.NEG_char = Operators.charAt(0);
        this.AND_char = Operators.charAt(1);
        this.OR_char = Operators.charAt(2);

        parse();
    }

    /**
      * Scans the next token from the Infix Expression
      * @return The next token (EOI when the end of the input is reached)
      * @exception ParserException Unknown Char occured
      */
    private Token scan() throws ParserException
    {
        try
        {
            while(Character.isWhitespace(InfixExp.charAt(InfixExpIdx)))
            {
                InfixExpIdx++;
            }

            if(Character.isLetter(InfixExp.charAt(InfixExpIdx)))
            {
                String founded_id = new String();
                while(Character.isLetterOrDigit(InfixExp.charAt(InfixExpIdx)))
                {
                    founded_id = founded_id + InfixExp.charAt(InfixExpIdx++);
                }

                return new Token(founded_id);
            }

            // Operator characters are compared in the order NEG, AND, OR, so if two of them are
            // the same character the earlier one wins.
            if(InfixExp.charAt(InfixExpIdx) == NEG_char)
            {
                InfixExpIdx++;
                return new Token(Token.NEG);
            }

            if(InfixExp.charAt(InfixExpIdx) == AND_char)
            {
                InfixExpIdx++;
                return new Token(Token.AND);
            }

            if(InfixExp.charAt(InfixExpIdx) == OR_char)
            {
                InfixExpIdx++;
                return new Token(Token.OR);
            }

            // The index moves before the switch; the default case steps back so the reported
            // position is that of the unknown character.
            switch(InfixExp.charAt(InfixExpIdx++))
            {
                case '(': return new Token(Token.LPAREN);
                case ')': return new Token(Token.RPAREN);
                case '0': return new Token(new Boolean(false));
                case '1': return new Token(new Boolean(true));
                default:
                    InfixExpIdx--;
                    throw new ParserException(ParserException.UNKNOWN_CHAR,InfixExpIdx);
            }
        }
        catch(StringIndexOutOfBoundsException e)
        {
            // Running past the end of the string is the end-of-input signal.
            return new Token(Token.EOI);
        }
    }

    /**
      * Parses the infix expression
      * @exception ParserException Error in the Expression, Malformed Expression, or Unknown Char in the Expression occured
      */
    private void parse() throws ParserException
    {
        // check brackets
        int cnt = 0;
        try
        {
            // Brackets are balanced over the whole string before any token is read. A ')' without
            // an earlier '(' fails at once; an unclosed '(' fails at the end.
            for(int i=0; true; i++)
            {
                if(InfixExp.charAt(i) == '(')
                    cnt++;
                if(InfixExp.charAt(i) == ')')
                    cnt--;

                if(cnt<0) throw new ParserException(ParserException.MISMATCHED_PAREN);
            }
        }
        catch(StringIndexOutOfBoundsException e)
        {
            if(cnt != 0) throw new ParserException(ParserException.MISMATCHED_PAREN);
        }

    // Every parse method expects token to already hold the current lookahead.
    token = scan();
    parsetree = expression();

    // Input left over after a complete expression, as in "x0 x1", is malformed.
    if( (token.getType()) != Token.EOI) throw new ParserException(ParserException.MALFORMED_EXPR);

    InfixExp = null;
    }


    private ParseTree expression() throws ParserException
    {
        ParseTree pt = AND_term();

        while(token.getType() == Token.OR)
        {
            token = scan();
            // Left-associative: "a+b+c" becomes OR(OR(a,b),c).
            pt = new ParseTree(Token.OR, pt, AND_term());
        }
        return pt;
    }

    private ParseTree AND_term() throws ParserException
    {
        ParseTree pt = NEG_term();
        while(token.getType() == Token.AND)
        {
            token = scan();
            pt = new ParseTree(Token.AND, pt, NEG_term());
        }
        return pt;
    }

    private ParseTree NEG_term() throws ParserException
    {
        int NEG_Count = 0;

        while(token.getType() == Token.NEG)
        {
            token = scan();
            NEG_Count ++;
        }

        // Repeated negations collapse by parity: "//x" is x, and "///x" is a single NEG node with
        // the operand in Left.
        if((NEG_Count & 1) == 1) return new ParseTree(Token.NEG,ID_term(),null); else return ID_term();
    }

    private ParseTree ID_term() throws ParserException
    {
        ParseTree pt = null;
        switch(token.getType())
        {
            case Token.IDENTIFIER:
                // Each name found is registered as false; setVar only accepts names registered
                // here.
                Variables.put(((String)token.getValue()),Boolean.FALSE);
                pt = new ParseTree((String)token.getValue());
                token = scan();
                break;
            case Token.LPAREN:
                token = scan();
                pt = expression();
                if( (token.getType()) == Token.RPAREN)
                {
                    token = scan();
                }
                else throw new ParserException(ParserException.MALFORMED_EXPR);
                break;
            case Token.CONSTANT:
                pt = new ParseTree((Boolean)token.getValue());
                token = scan();
                break;
            default:
                throw new ParserException(ParserException.MALFORMED_EXPR);
        }
        return pt;
    }

    /**
      * Sets the value of a Variable.
      * @param VarName The Name of the variable.
      * @param VarValue The new value of the variable.
      * @exception ParserException The Variable specified doesnt exist, therefor the value could not be set
      */
    public void setVar(String VarName, boolean VarValue) throws ParserException
    {
        if(Variables.isEmpty()) throw new ParserException(ParserException.UNKNOWN_VAR);

        // check if key exists
        if(! (Variables.containsKey(VarName)))
        {
            throw new ParserException(ParserException.UNKNOWN_VAR);
        }
        else Variables.put(VarName,new Boolean(VarValue));
    }

    /**
      * Returns a list of Variables.
      * @return The list of the variables (one dimensional String-array).
      */
    public String[] getVars()
    {
        // Returns null, not an empty array, when the expression has no variables. The order
        // follows the Hashtable, not the expression.
        if(Variables.isEmpty()) return null;

        Enumeration e = Variables.keys();
        String[] VarList = new String[Variables.size()];

        for(int VarListIdx=0; e.hasMoreElements(); VarListIdx++)
        {
            VarList[VarListIdx] = (String)e.nextElement();
        }

        return VarList;
    }

    /**
      * Returns the parse tree.
      * @return The parsetree.
      */
    public ParseTree getParseTree()
    {
        return parsetree;
    }

    /**
      * Returns the Variables. Type is defined as Hashtable of Boolean.
      */
    protected Hashtable getVariables()
    {
        // This is the table eval reads, so changes to it change results.
        return Variables;
    }

    /**
      * Returns the char for the NEG operator.
      */
    public char getNEGchar()
    {
        return NEG_char;
    }

    /**
      * Returns the char for the AND operator.
      */
    public char getANDchar()
    {
        return AND_char;
    }

    /**
      * Returns the char for the OR operator.
      */
    public char getORchar()
    {
        return OR_char;
    }

    /**
      * Evaluates the parsetree.
      */
    public boolean eval()
    {
        return eval(parsetree);
    }

    /**
     * && and || short-circuit, so the right subtree is not evaluated once the left decides. A
     * variable never set with setVar evaluates as false.
     */
    private boolean eval(ParseTree pt) {
        boolean result = true;

        switch (pt.getType()) {
            case ParseTree.CONSTANT:
                result = ((Boolean) pt.getValue()).booleanValue();
                break;
            case ParseTree.IDENTIFIER:
                result = ((Boolean) Variables.get(pt.getValue())).booleanValue();
                break;
            case ParseTree.NEG:
                result = !(eval(pt.getLeft()));
                break;
            case ParseTree.AND:
                if ( eval(pt.getLeft()) && eval(pt.getRight()) ) result = true; else result = false;
                break;
            case ParseTree.OR:
                if ( eval(pt.getLeft()) || eval(pt.getRight()) ) result = true; else result = false;
                break;
        }
        return result;
    }

}

/*
 * Turns a typed Boolean formula over the four inputs X0 to X3 into a 16-entry truth table. Parse
 * maps the user's own AND, OR and NOT spellings onto '&', '/' and '-' and strips spaces
 * (formel_Aenderung), then checks the text with testeEingabe, which posts any error message as an
 * AWT event to the enclosing MyApplet. A formula that passes is rewritten by formelAnpassung,
 * which pushes negations into brackets and wraps each AND chain in brackets. RealParse then
 * evaluates the rewritten text once for each of the 16 input combinations. The field Formel
 * carries the formula between these steps, and Result is the single array that every Parse call
 * fills and returns.
 */
package sane.applets.hasards;

import java.awt.Container;
import java.awt.Event;

class Parser extends clickableValueTable {
    /**
     * Working formula shared by Parse, testeEingabe and formelAnpassung; after a successful Parse
     * it holds the rewritten, bracketed text that was evaluated.
     */
    String Formel;
    /**
     * Truth table indexed by X3*8+X2*4+X1*2+X0, each entry 0 or 1. The same array object is
     * returned by every Parse call, so a later call overwrites what an earlier caller holds; entry
     * 15 is set to 2 when a formula is rejected.
     */
    byte[] Result = new byte[16];

    public void Parser() {
    }

    /**
     * Rewrites the user's operator tokens into the internal signs '&', '/' and '-' and removes all
     * spaces. For example, "X0 AND X1 OR -X2" with tokens "AND", "OR" and "-" becomes "X0&X1/-X2".
     */
    public String formel_Aenderung(String formel, String und, String oder, String minus) {
        // Replacement runs in two phases through these placeholders, so the output of one
        // replacement is never caught by a later one. With und "+" and oder "&", a direct rewrite
        // would turn "+" into "&" and the OR pass would then turn it into "/". Via "___^___" it
        // survives as '&'.
        String Replaceintern1 = "___^___";
        String Replaceintern2 = "___°___";
        String Replaceintern3 = "___'___";
        String Zwischen;

        // Tokens are upper-cased because Parse upper-cases the formula before calling, so matching
        // ignores case.
        und = und.toUpperCase();
        oder = oder.toUpperCase();
        minus = minus.toUpperCase();
        // Skipped when the token already is '&'. Otherwise each pass splices the placeholder over
        // the leftmost occurrence until none remains.
        if ((und.length() != 1) || (und.charAt(0) != '&'))
            while (formel.indexOf(und) != -1) {
                Zwischen = formel.substring(0, formel.indexOf(und));
                Zwischen = Zwischen.concat(Replaceintern1);
                Zwischen = Zwischen.concat(formel.substring(formel.indexOf(und) + und.length(), formel.length()));
                formel = Zwischen;
            }
        if ((oder.length() != 1) || (oder.charAt(0) != '/'))
            while (formel.indexOf(oder) != -1) {
                Zwischen = formel.substring(0, formel.indexOf(oder));
                Zwischen = Zwischen.concat(Replaceintern2);
                Zwischen = Zwischen.concat(formel.substring(formel.indexOf(oder) + oder.length(), formel.length()));
                formel = Zwischen;
            }
        ;
        if ((minus.length() != 1) || (minus.charAt(0) != '-'))
            while (formel.indexOf(minus) != -1) {
                Zwischen = formel.substring(0, formel.indexOf(minus));
                Zwischen = Zwischen.concat(Replaceintern3);
                Zwischen = Zwischen.concat(formel.substring(formel.indexOf(minus) + minus.length(), formel.length()));
                formel = Zwischen;
            }
        ;
        // Second phase: the placeholders become the internal signs. The length tests below always
        // pass here, because each placeholder is seven characters long.
        und = "___^___";
        oder = "___°___";
        minus = "___'___";
        if ((und.length() != 1) || (und.charAt(0) != '&'))
            while (formel.indexOf(und) != -1) {
                Zwischen = formel.substring(0, formel.indexOf(und));
                Zwischen = Zwischen.concat("&");
                Zwischen = Zwischen.concat(formel.substring(formel.indexOf(und) + und.length(), formel.length()));
                formel = Zwischen;
            }
        ;
        if ((oder.length() != 1) || (oder.charAt(0) != '/'))
            while (formel.indexOf(oder) != -1) {
                Zwischen = formel.substring(0, formel.indexOf(oder));
                Zwischen = Zwischen.concat("/");
                Zwischen = Zwischen.concat(formel.substring(formel.indexOf(oder) + oder.length(), formel.length()));
                formel = Zwischen;
            }
        ;
        if ((minus.length() != 1) || (minus.charAt(0) != '-'))
            while (formel.indexOf(minus) != -1) {
                Zwischen = formel.substring(0, formel.indexOf(minus));
                Zwischen = Zwischen.concat("-");
                Zwischen = Zwischen.concat(
                        formel.substring(formel.indexOf(minus) + minus.length(), formel.length()));
                formel = Zwischen;
            }
        ;
        // Deletes every blank one at a time; the later steps read characters by position and
        // expect none.
        if (formel.length() > 0)
            while (formel.indexOf(" ") != -1) {
                Zwischen = formel.substring(0, formel.indexOf(" "));
                Zwischen = Zwischen.concat(formel.substring(formel.indexOf(" ") + " ".length(), formel.length()));

                formel = Zwischen;
            }
        ;
        return (formel);
    }

    /**
     * Returns the truth table for ParseIn, with und, oder and minus naming the user's AND, OR and
     * NOT tokens. Steps run in a fixed order: normalise, validate, rewrite, evaluate.
     * formelAnpassung and RealParse rely on text that has already passed testeEingabe.
     */
    public byte[] Parse(String ParseIn, String und, String oder, String minus) {



        byte lauf = 0;
        // Upper-casing lets "x0" be typed in lower case.
        ParseIn = ParseIn.toUpperCase();
        // Empty input is treated as the constant 0.
        if (ParseIn.length() == 0) ParseIn = "0";
        Formel = ParseIn;
        // The constant shortcuts look at the text before spaces are removed, so only a bare "1" or
        // "0" matches them.
        if ((ParseIn.length() == 1) && (ParseIn.charAt(0) == '1')) {
            for (lauf = 0; lauf < 16; lauf++) Result[lauf] = (byte) 1;
            return (Result);
        }
        if ((ParseIn.length() == 1) && (ParseIn.charAt(0) == '0')) {
            for (lauf = 0; lauf < 16; lauf++) Result[lauf] = (byte) 0;
            return (Result);
        }
        Formel = formel_Aenderung(Formel, und, oder, minus);
        // On rejection, only Result[15] is overwritten with 2; entries 0 to 14 keep the values
        // from the previous call.
        if (testeEingabe(Formel)) {
            // Must run before evaluation: RealParse gives AND no precedence over OR, and the
            // brackets inserted here supply it.
            formelAnpassung();
            // The argument order is X3, X2, X1, X0, so the entry index is the input bits read as a
            // binary number. Entry 6 (0110) evaluates with X2=1, X1=1 and the others 0. Any
            // nonzero return is stored as 1.
            if (RealParse((byte) 0, (byte) 0, (byte) 0, (byte) 0, Formel) == 0) Result[0] = (byte) 0;
            else Result[0] = (byte) 1;
            if (RealParse((byte) 0, (byte) 0, (byte) 0, (byte) 1, Formel) == 0) Result[1] = (byte) 0;
            else Result[1] = (byte) 1;
            if (RealParse((byte) 0, (byte) 0, (byte) 1, (byte) 0, Formel) == 0) Result[2] = (byte) 0;
            else Result[2] = (byte) 1;
            if (RealParse((byte) 0, (byte) 0, (byte) 1, (byte) 1, Formel) == 0) Result[3] = (byte) 0;
            else Result[3] = (byte) 1;
            if (RealParse((byte) 0, (byte) 1, (byte) 0, (byte) 0, Formel) == 0) Result[4] = (byte) 0;
            else Result[4] = (byte) 1;
            if (RealParse((byte) 0, (byte) 1, (byte) 0, (byte) 1, Formel) == 0) Result[5] = (byte) 0;
            else Result[5] = (byte) 1;
            if (RealParse((byte) 0, (byte) 1, (byte) 1, (byte) 0, Formel) == 0) Result[6] = (byte) 0;
            else Result[6] = (byte) 1;
            if (RealParse((byte) 0, (byte) 1, (byte) 1, (byte) 1, Formel) == 0) Result[7] = (byte) 0;
            else Result[7] = (byte) 1;
            if (RealParse((byte) 1, (byte) 0, (byte) 0, (byte) 0, Formel) == 0) Result[8] = (byte) 0;
            else Result[8] = (byte) 1;
            if (RealParse((byte) 1, (byte) 0, (byte) 0, (byte) 1, Formel) == 0) Result[9] = (byte) 0;
            else Result[9] = (byte) 1;
            if (RealParse((byte) 1, (byte) 0, (byte) 1, (byte) 0, Formel) == 0) Result[10] = (byte) 0;
            else Result[10] = (byte) 1;
            if (RealParse((byte) 1, (byte) 0, (byte) 1, (byte) 1, Formel) == 0) Result[11] = (byte) 0;
            else Result[11] = (byte) 1;
            if (RealParse((byte) 1, (byte) 1, (byte) 0, (byte) 0, Formel) == 0) Result[12] = (byte) 0;
            else Result[12] = (byte) 1;
            if (RealParse((byte) 1, (byte) 1, (byte) 0, (byte) 1, Formel) == 0) Result[13] = (byte) 0;
            else Result[13] = (byte) 1;
            if (RealParse((byte) 1, (byte) 1, (byte) 1, (byte) 0, Formel) == 0) Result[14] = (byte) 0;
            else Result[14] = (byte) 1;
            if (RealParse((byte) 1, (byte) 1, (byte) 1, (byte) 1, Formel) == 0) Result[15] = (byte) 0;
            else Result[15] = (byte) 1;

        } else Result[15] = 2;

        return (Result);
    }

    /**
     * Recursive evaluator that returns 0 or 1 for the given inputs, or -1 when the text fits none
     * of its shapes. It reads left to right and short-circuits: the right side of an operator is
     * the whole rest of the text. So "X0&X1/X2" would mean X0&(X1/X2), which is why Parse brackets
     * AND chains first.
     */
    public int RealParse(int X3, int X2, int X1, int X0, String formel) {
        int Klammer = 0;
        String Term_1 = "";


        // Base cases: the whole text is one variable, and its input value is returned.
        if ((formel.length() == 2) && (formel.charAt(0) == 'X') && (formel.charAt(1) == '0'))
            return (X0);

        if ((formel.length() == 2) && (formel.charAt(0) == 'X') && (formel.charAt(1) == '1'))
            return (X1);

        if ((formel.length() == 2) && (formel.charAt(0) == 'X') && (formel.charAt(1) == '2'))
            return (X2);

        if ((formel.length() == 2) && (formel.charAt(0) == 'X') && (formel.charAt(1) == '3'))
            return (X3);

        // A leading negation covers only the variable right after it.
        if (formel.charAt(0) == '-') {
            // "-Xn" with more after it is read as the group "(-Xn)", so the flip stays within it.
            if (formel.length() > 3)
                return (RealParse(X3, X2, X1, X0, "(".concat(formel.substring(0, 3)).concat(")").concat(formel.substring(3))));
            // Exactly "-Xn": flip that input and evaluate the bare variable. For example, "-X2"
            // with X2=1 evaluates "X2" with X2=0 and returns 0.
            if ((formel.charAt(1) == 'X') && (formel.charAt(2) == '0'))
                return (RealParse(X3, X2, X1, 1 - X0, formel.substring(1, formel.length())));

            if ((formel.charAt(1) == 'X') && (formel.charAt(2) == '1'))
                return (RealParse(X3, X2, 1 - X1, X0, formel.substring(1, formel.length())));

            if ((formel.charAt(1) == 'X') && (formel.charAt(2) == '2'))
                return (RealParse(X3, 1 - X2, X1, X0, formel.substring(1, formel.length())));

            if ((formel.charAt(1) == 'X') && (formel.charAt(2) == '3'))
                return (RealParse(1 - X3, X2, X1, X0, formel.substring(1, formel.length())));
        }
        ;







        // Splits off the bracketed group at the front as Term_1, then combines it with the rest
        // through the operator that follows.
        if (formel.charAt(0) == '(') { // Klammerung


            formel = formel.substring(1, formel.length());

            // Klammer counts unclosed '(' marks. The first character is checked here because the
            // loop below only inspects the character after the one it moves.
            Klammer = 1;
            if (formel.charAt(0) == '(') Klammer++;
//          Term_1 sammeln, bis die passende ')' erreicht ist

            do {
                // Moves one character into Term_1. The loop ends with the matching ')' at the
                // front, e.g. "(X0/X1)&X2" gives Term_1 "X0/X1" and leaves ")&X2".
                Term_1 = Term_1.concat(formel.substring(0, 1));

                formel = formel.substring(1, formel.length());
                if (formel.charAt(0) == ')') Klammer--;
                if (formel.charAt(0) == '(') Klammer++;
            }
            while (Klammer != 0);
            // Drops the matching ')', leaving "&X2" in that example.
            formel = formel.substring(1, formel.length());

//          jetzt formel ohne (Term_1)
            if (formel.length() == 0)
                return (RealParse(X3, X2, X1, X0, Term_1));

            // AND: a 0 group decides the result without looking at the rest.
            if (formel.charAt(0) == '&')
                if (RealParse(X3, X2, X1, X0, Term_1) == 0) return (0);
                else return (RealParse(X3, X2, X1, X0, formel.substring(1, formel.length())));

            // OR: a 1 group decides the result; otherwise the rest alone gives the value. Any
            // other character after the group falls through to -1.
            if (formel.charAt(0) == '/')
                if (RealParse(X3, X2, X1, X0, Term_1) == 1) return (1);
                else return (RealParse(X3, X2, X1, X0, formel.substring(1, formel.length())));


        }
        ;
        // A variable followed by an operator, e.g. "X1&...". The variable's value may decide the
        // result at once; otherwise evaluation moves on to the text after the operator.
        if (formel.charAt(0) == 'X') {
            formel = formel.substring(1, formel.length());
//          jetzt formel ohne das fuehrende 'X'

            if (formel.charAt(0) == '0') {
                // AND with X0=0 returns 0 at once; otherwise the value of "X0&rest" equals the
                // value of rest.
                if (formel.charAt(1) == '&') {
                    if (X0 == 0) return (0);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }
                if (formel.charAt(1) == '/') {
                    // OR with X0=1 returns 1; otherwise the value is that of rest.
                    if (X0 == 1) return (1);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }

            }
            ;
            if (formel.charAt(0) == '1') {
                if (formel.charAt(1) == '&') {
                    if (X1 == 0) return (0);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }
                if (formel.charAt(1) == '/') {
                    if (X1 == 1) return (1);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }

            }
            ;
            if (formel.charAt(0) == '2') {
                if (formel.charAt(1) == '&') {
                    if (X2 == 0) return (0);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }
                if (formel.charAt(1) == '/') {
                    if (X2 == 1) return (1);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }

            }
            ;
            if (formel.charAt(0) == '3') {
                if (formel.charAt(1) == '&') {
                    if (X3 == 0) return (0);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }
                if (formel.charAt(1) == '/') {
                    if (X3 == 1) return (1);
                    else return (RealParse(X3, X2, X1, X0, formel.substring(2, formel.length())));
                }

            }
            ;
            // Reached when the digit is not 0 to 3 or the variable is followed by something other
            // than '&' or '/'.
            return (-1);
        }


        return (-1);
    }

    /**
     * Rewrites Formel into the shape RealParse expects. Double negations are dropped, each "-("
     * group is turned by De Morgan's rules into a group of negated variables, and every AND chain
     * is wrapped in brackets so it binds tighter than OR. It must run on text that passed
     * testeEingabe, because the scans index neighbouring characters without bounds checks.
     */
    public void formelAnpassung() {

        String Term_1 = "";
        int lauf;
        int Klammer;
        // Works on a copy; the result is written back to Formel only at the end.
        String Aendern = Formel;
        String Working = "";

        Klammer = 0;
        boolean setzen = false;
        // entferne '--' in negation
        while (Aendern.indexOf("--") != -1) {
            // Each pair of adjacent minus signs cancels, so "---X0" becomes "-X0".
            Term_1 = Aendern.substring(0, Aendern.indexOf("--"));
            Term_1 = Term_1.concat(Aendern.substring(Aendern.indexOf("--") + "--".length(), Aendern.length()));
            Aendern = Term_1;
        }

        // Each "-(" is pushed into its bracket from the innermost (last) one outwards, so a pushed
        // negation never meets a "-(" inside its bracket.
        while (Aendern.indexOf("-(") != -1)
        for (lauf = Aendern.lastIndexOf("-("); lauf < Aendern.length(); lauf++) {

            // Removes the '-' and enters negation mode. For example, "-(X0&-X1)" is processed into
            // "(-X0/X1)".
            if ((Aendern.charAt(lauf) == '-') && (Aendern.charAt(lauf + 1) == '(')) {
//                '-(' gefunden
                Working = Aendern.substring(0, lauf);
                Working = Working.concat(Aendern.substring(lauf + 1, Aendern.length()));
                Aendern = Working;
                setzen = true;
                Klammer++;
                // After the removal lauf points at '(', so this steps past it.
                lauf++;
            }
//                  Negation vor die Variable setzen
            if ((Aendern.charAt(lauf) == 'X') && (setzen == true)) {
                // Prefixes the variable with '-' and moves lauf onto the 'X', so the check below
                // does not see the '-' just inserted.
                Working = Aendern.substring(0, lauf);
                Working = Working.concat("-".concat(Aendern.substring(lauf, Aendern.length())));
                Aendern = Working;
                lauf++;
            }
//                 doppelte Negation erkennen
            if ((Aendern.charAt(lauf) == '-') && (setzen == true)) {
                // A '-' already standing before a variable cancels the pushed negation, so
                // "-(-X0)" becomes "(X0)".
                Working = Aendern.substring(0, lauf);
                Working = Working.concat(Aendern.substring(lauf + 1, Aendern.length()));
                Aendern = Working;
            }
            // De Morgan: inside a negated group AND becomes OR and OR becomes AND.
            if ((Aendern.charAt(lauf) == '&') && (setzen == true)) {
                Working = Aendern.substring(0, lauf);
                Working = Working.concat("/".concat(Aendern.substring(lauf + 1, Aendern.length())));
                Aendern = Working;
            } else if ((Aendern.charAt(lauf) == '/') && (setzen == true)) {
                Working = Aendern.substring(0, lauf);
                Working = Working.concat("&".concat(Aendern.substring(lauf + 1, Aendern.length())));
                Aendern = Working;
            }
            // Nested brackets raise the depth, so negation mode ends only at the ')' matching the
            // negated group; the scan then runs on to the end without changes.
            if ((Aendern.charAt(lauf) == '(') && (setzen == true))
                Klammer++;
            if ((Aendern.charAt(lauf) == ')') && (setzen == true)) {
                if (--Klammer == 0) setzen = false;
            }
        }
//              UND-Verknuepfungen einklammern
        for (lauf = 0; lauf < Aendern.length(); lauf++) {
            // Finds where the left operand of this '&' starts and inserts '(' there. The operand
            // may be "Xn" at the very start, "-Xn", "Xn", or a bracketed group ending just before
            // the '&'.
            if (Aendern.charAt(lauf) == '&') {
                if (lauf == 2)
                    Aendern = "(".concat(Aendern);
                else if (Aendern.charAt(lauf - 3) == '-')
                    Aendern = Aendern.substring(0, lauf - 3).concat("(".concat(Aendern.substring(lauf - 3, Aendern.length())));
                else if (Aendern.charAt(lauf - 2) == 'X')
                    Aendern = Aendern.substring(0, lauf - 2).concat("(".concat(Aendern.substring(lauf - 2, Aendern.length())));
                else if (Aendern.charAt(lauf - 1) == ')') {
                    // Walks left from inside the group to its matching '(' and inserts the new '('
                    // in front of it; if the start of the text is reached first, the '(' is
                    // prepended.
                    int lauf2 = lauf - 2;
                    Klammer = 1;
                    do {
                        if (lauf2 == -1) {
                            Klammer--;
                            Aendern = "(".concat(Aendern);
                        } else if (Aendern.charAt(lauf2) == '(') {
                            if (--Klammer == 0)
                                Aendern = Aendern.substring(0, lauf2).concat("(".concat(Aendern.substring(lauf2, Aendern.length())));
                        } else if (Aendern.charAt(lauf2) == ')')
                            Klammer++;
                        lauf2--;
                    } while (Klammer != 0);
                }
//                  schliessende ')' setzen

                Klammer = 1;
                // The inserted '(' moved the '&' to lauf+1, so two steps land on the first
                // character of the right operand.
                lauf++;
                lauf++;
                do {
                    // A bracketed group on the right is skipped whole. Klammer starts at 2 and
                    // falls back to 1 at its matching ')'.
                    if (Aendern.charAt(lauf) == '(') {
//                              tiefer hinein
                        Klammer = 2;
                        do {
                            lauf++;
                            if (Aendern.charAt(lauf) == '(')
                                Klammer++;
                            if (Aendern.charAt(lauf) == ')')
                                Klammer--;
                        } while (Klammer != 1);
                        lauf++;
                    }
                    // At the last character the chain runs to the end, so ')' is appended.
                    // Example: "X0&X1&X2" becomes "(X0&X1&X2)", and the second '&' is passed over
                    // inside the same bracket.
                    if (lauf + 1 >= Aendern.length()) {
                        Klammer--;

                        Aendern = Aendern.concat(")");
                        lauf = -1 + Aendern.length();
                    } else if ((Aendern.charAt(lauf) == '/') || (Aendern.charAt(lauf) == ')')) {
                        // An OR or a closing bracket ends the AND chain: "X0&X1/X2" becomes
                        // "(X0&X1)/X2".
                        Klammer--;
                        Aendern = Aendern.substring(0, lauf).concat(")").concat(Aendern.substring(lauf, Aendern.length()));

                    }
                    lauf++;
                } while (Klammer != 0);
            }
        }
        Formel = Aendern;
        return;
    }

    /**
     * Returns true only when the formula is well formed. On the first problem found, it puts a
     * German or English message, chosen by B_DEUTSCH, into an event, sends it to the applet and
     * returns false. The pair checks read the field Formel and the bracket count reads the
     * parameter; Parse passes the same text for both.
     */
    public boolean testeEingabe(String formel) {
        String Ergebnis = "";
        // The message travels in the event's arg field under event id 10004.
        Event _event = new Event(this, 10004, "");

        // Messages go to the MyApplet among the ancestors. A parser outside the applet (as in
        // StrukturHasards.Optimize) has none and must only get formulas that pass.
        Container parent = getParent();
        while (parent != null && !(parent instanceof MyApplet)) {
            parent = parent.getParent();
        }

        MyApplet _parent = (MyApplet) parent;

        // Empty text is rejected without a message, as when the input held only spaces.
        if (Formel.length() == 0) return (false);
        // Checks run in this order and only the first match is reported: an operator, negation or
        // '(' followed by something that cannot follow it, then two variables in a row.
        if (Formel.indexOf("&&") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'UND' gefolgt von 'UND'";
            else _event.arg = "Error: sequence of 'AND' and 'AND' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("&/") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'UND' gefolgt von 'ODER'";
            else _event.arg = "Error: sequence of 'AND' and 'OR' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("&)") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'UND' gefolgt von ')'";
            else _event.arg = "Error: sequence of 'AND' and ')' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("//") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'ODER' gefolgt von 'ODER'";
            else _event.arg = "Error: sequence of 'OR' and 'OR' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("/&") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'ODER' gefolgt von 'UND'";
            else _event.arg = "Error: sequence of 'OR' and 'AND' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("/)") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'ODER' gefolgt von ')'";
            else _event.arg = "Error: sequence of 'OR' and ')' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("-&") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'NEGATION' gefolgt von 'UND'";
            else _event.arg = "Error: sequence of 'NEGATION' and 'AND' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("-/") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'NEGATION' gefolgt von 'ODER'";
            else _event.arg = "Error: sequence of 'NEGATION' and 'OR' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("-)") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'NEGATION' gefolgt von ')'";
            else _event.arg = "Error: sequence of 'NEGATION' and ')' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("(&") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: '(' gefolgt von 'UND'";
            else _event.arg = "Error: sequence of '(' and 'AND' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("(/") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: '(' gefolgt von 'ODER'";
            else _event.arg = "Error: sequence of '(' and 'OR' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("()") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: '(' gefolgt von ')'";
            else _event.arg = "Error: sequence of '(' and ')' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf(")(") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: ')' gefolgt von '('";
            else _event.arg = "Error: sequence of ')' and '(' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X0X0") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X0' gefolgt von 'X0'";
            else _event.arg = "Error: sequence of 'X0' and 'X0' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X0X1") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X0' gefolgt von 'X1'";
            else _event.arg = "Error: sequence of 'X0' and 'X1' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X0X2") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X0' gefolgt von 'X2'";
            else _event.arg = "Error: sequence of 'X0' and 'X2' ";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X0X3") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X0' gefolgt von 'X3'";
            else _event.arg = "Error: sequence of 'X0' and 'X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X1X0") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X1' gefolgt von 'X0'";
            else  _event.arg = "Error: sequence of 'X1' and 'X0'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X1X1") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X1' gefolgt von 'X1'";
            else _event.arg = "Error: sequence of 'X1' and 'X1'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X1X2") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X1' gefolgt von 'X2'";
            else _event.arg = "Error: sequence of 'X1' and 'X2'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X1X3") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X1' gefolgt von 'X3'";
            else _event.arg = "Error: sequence of 'X1' and 'X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X2X0") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X2' gefolgt von 'X0'";
            else _event.arg = "Error: sequence of 'X2' and 'X0'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X2X1") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X2' gefolgt von 'X1'";
            else _event.arg = "Error: sequence of 'X2' and 'X1'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X2X2") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X2' gefolgt von 'X2'";
            else _event.arg = "Error: sequence of 'X2' and 'X2'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X2X3") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X2' gefolgt von 'X3'";
            else _event.arg = "Error: sequence of 'X2' and 'X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X3X0") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X3' gefolgt von 'X0'";
            else _event.arg = "Error: sequence of 'X3' and 'X0'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X3X1") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X3' gefolgt von 'X1'";
            else _event.arg = "Error: sequence of 'X3' and 'X1'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X3X2") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X3' gefolgt von 'X2'";
            else _event.arg = "Error: sequence of 'X3' and 'X2'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("X3X3") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X3' gefolgt von 'X3'";
            else _event.arg = "Error: sequence of 'X3' and 'X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("0(") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X0' gefolgt von '('";
            else _event.arg = "Error: sequence of 'X0' and '('";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("1(") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X1' gefolgt von '('";
            else _event.arg = "Error: sequence of 'X1' and '('";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("2(") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X2' gefolgt von '('";
            else _event.arg = "Error: sequence of 'X2' and '('";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("3(") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X3' gefolgt von '('";
            else _event.arg = "Error: sequence of 'X3' and '('";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf(")X") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: ')' gefolgt von 'VARIABLE'";
            else _event.arg = "Error: sequence of ')' and 'X0 or X1 or X2 or X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("0-X") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X0' gefolgt von 'NEGATION' gefolgt von 'VARIABLE'";
            else _event.arg = "Error: sequence of 'X0' and 'NEGATION' and 'X0 or X1 or X2 or X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("1-X") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X1' gefolgt von 'NEGATION' gefolgt von 'VARIABLE'";
            else _event.arg = "Error: sequence of 'X1' and 'NEGATION' and 'X0 or X1 or X2 or X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("2-X") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X2' gefolgt von 'NEGATION' gefolgt von 'VARIABLE'";
            else _event.arg = "Error: sequence of 'X2' and 'NEGATION' and 'X0 or X1 or X2 or X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if (Formel.indexOf("3-X") != -1) {
            if (B_DEUTSCH) _event.arg = "Fehler: 'X3' gefolgt von 'NEGATION' gefolgt von 'VARIABLE'";
            else _event.arg = "Error: sequence of 'X3' and 'NEGATION' and 'X0 or X1 or X2 or X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if ((Formel.charAt(Formel.length() - 1) == '-') || (Formel.charAt(Formel.length() - 1) == '(') || (Formel.charAt(Formel.length() - 1) == '&') || (Formel.charAt(Formel.length() - 1) == '/')) {
            if (B_DEUTSCH) _event.arg = "Fehler: letztes Zeichen ist eine 'NEGATION' oder ein 'UND' oder ein 'ODER' oder eine '(' oder eine 'VARIABLE'";
            else _event.arg = "Error: last Signe is a 'NEGATION' or an 'AND' or an 'OR' or an '(' or an 'X0 or X1 or X2 or X3'";
            _parent.handleEvent(_event);
            return (false);
        } else if ((Formel.charAt(0) == ')') || (Formel.charAt(0) == '&') || (Formel.charAt(0) == '/')) {
            if (B_DEUTSCH) _event.arg = "Fehler: erstes Zeichen ist eine ')' oder ein 'UND' oder ein 'ODER'";
            else _event.arg = "Error: first Signe is a ')' or an 'AND' or an 'OR'";
            _parent.handleEvent(_event);
            return (false);
        } else {
            // At least one of X0 to X3 must appear.
            if ((Formel.indexOf("X0") == -1) && (Formel.indexOf("X1") == -1) && (Formel.indexOf("X2") == -1) && (Formel.indexOf("X3") == -1)) {
                if (B_DEUTSCH) _event.arg = "Fehler: keine 'VARIABLE' vorhanden ";
                else _event.arg = "Error: no 'X0' and 'X1' and 'X2' and 'X3' exists";
                _parent.handleEvent(_event);
                return (false);
            } else {


                int Klammer_zu = 0;
                int Klammer_auf = 0;
                // Counts brackets by deleting them one at a time; only the two totals are
                // compared.
                while (formel.indexOf("(") != -1) {
                    Klammer_auf++;
                    Ergebnis = formel.substring(0, formel.indexOf("("));
                    Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf("(") + 1, formel.length()));
                    formel = Ergebnis;

                }
                while (formel.indexOf(")") != -1) {
                    Klammer_zu++;
                    Ergebnis = formel.substring(0, formel.indexOf(")"));
                    Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf(")") + 1, formel.length()));
                    formel = Ergebnis;

                }
                // The message gives the difference, e.g. three '(' and one ')' reports 2 open
                // brackets.
                if (Klammer_zu != Klammer_auf) {
                    if (Klammer_zu > Klammer_auf) {
                        Klammer_zu = Klammer_zu - Klammer_auf;
                        if (Klammer_zu == 1)
                            if (B_DEUTSCH) _event.arg = "Fehler: es geht eine Klammer zu viel zu";
                            else _event.arg = "Error: there is one closed bracket to much";
                        else if (B_DEUTSCH) _event.arg = "Fehler: es gehen ".concat(String.valueOf(Klammer_zu).concat(" Klammern zu viel zu"));
                        else _event.arg = "Error: there are ".concat(String.valueOf(Klammer_zu).concat(" closed brackets to much"));

                    } else {
                        Klammer_zu = Klammer_auf - Klammer_zu;
                        if (Klammer_zu == 1)
                            if (B_DEUTSCH) _event.arg = "Fehler: es geht eine Klammer zu viel auf";
                            else _event.arg = "Error: there is one open bracket to much";
                        else if (B_DEUTSCH) _event.arg = "Fehler: es gehen ".concat(String.valueOf(Klammer_zu).concat(" Klammern zu viel auf"));
                        else _event.arg = "Error: there are ".concat(String.valueOf(Klammer_zu).concat(" open brackets to much"));
                    }
                    _parent.handleEvent(_event);
                    return (false);
                } else {
                    // '_' is used as a marker below, so an underscore already in the text is
                    // refused, without a message.
                    if (formel.indexOf("_") != -1) return (false);
                    else {
                        // Operators become markers, so that deleting the variables cannot join
                        // leftovers into a new "Xn" pattern.
                        formel = formel.replace('/', '_');
                        formel = formel.replace('-', '_');
                        formel = formel.replace('&', '_');
                        formel = formel.replace('(', '_');
                        formel = formel.replace(')', '_');
                        // Deletes every valid variable; "X4" stays, because only X0 to X3 are
                        // removed.
                        while (formel.indexOf("X0") != -1) {
                            Ergebnis = formel.substring(0, formel.indexOf("X0"));
                            Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf("X0") + 2, formel.length()));
                            formel = Ergebnis;
                        }
                        while (formel.indexOf("X1") != -1) {
                            Ergebnis = formel.substring(0, formel.indexOf("X1"));
                            Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf("X1") + 2, formel.length()));
                            formel = Ergebnis;
                        }
                        while (formel.indexOf("X2") != -1) {
                            Ergebnis = formel.substring(0, formel.indexOf("X2"));
                            Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf("X2") + 2, formel.length()));
                            formel = Ergebnis;
                        }
                        while (formel.indexOf("X3") != -1) {
                            Ergebnis = formel.substring(0, formel.indexOf("X3"));
                            Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf("X3") + 2, formel.length()));
                            formel = Ergebnis;
                        }
                        // Drops the markers, leaving only characters that belong to no token.
                        while (formel.indexOf("_") != -1) {
                            Ergebnis = formel.substring(0, formel.indexOf("_"));
                            Ergebnis = Ergebnis.concat(formel.substring(formel.indexOf("_") + 1, formel.length()));
                            formel = Ergebnis;
                        }


                        // Anything left is reported inside quotes, e.g. "X0&Y" leaves "Y".
                        if (formel.length() == 0) return (true);
                        else if (B_DEUTSCH) _event.arg = "Fehler: ungueltige Eingaben in der Formel vorhanden  '".concat(formel.concat("'"));
                        else _event.arg = "Error: invalid Signes in the Input Stream   '".concat(formel.concat("'"));
                        _parent.handleEvent(_event);

                        return (false);

                    }


                }
            }
        }

    }
};

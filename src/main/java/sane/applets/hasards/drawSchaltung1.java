/*
 * Draws a two-level logic circuit for a formula in disjunctive normal form onto an AWT Graphics:
 * four vertical input rails, one AND stage per bracketed term, and an OR stage that joins the
 * terms. Zeichne_Schaltung drives everything. It rejects formulas with more than seven '/'
 * separators and may rewrite the negations. It then gets a scale factor and usable height from
 * Skalierung, draws the rails with Gitter, calls And once per term in formula order, and calls Or
 * once at the end. And and Or each compute gate coordinates from the same Height and scale with
 * matching formulas, so the points where And ends its term wires must keep agreeing with where Or
 * places its gates. The OrAndLogik field is set on every drawing call and is read by both And and
 * Or.
 */
package sane.applets.hasards;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Every drawing method returns the Graphics it was given after drawing on it, and callers reassign
 * g from that return value. The only instance state is OrAndLogik, which Zeichne_Schaltung
 * overwrites at the start of each drawing.
 */
class drawSchaltung1 {

    /**
     * Set from the orandLogik argument on every Zeichne_Schaltung call. In arc mode it also moves
     * wire ends by 4*scale, so they meet the flat back of an AND outline or reach into the concave
     * back of an OR outline.
     */
    private boolean OrAndLogik = false;               // Wenn true werden UND- und ODER-Gatter vertauscht gezeichnet

    /**
     * Counts the input sizes of the terms and the separators in formel, estimates the unscaled
     * pixel size the drawing needs, and returns the factor that fits it into Height. Here mode is
     * the already inverted flag, where true means arc symbols. Zeichne_Schaltung reads scale[0] as
     * the factor, scale[3] as the height to lay out on, and scale[2] as the '/' count, which is
     * the number of terms minus one.
     */
    private double[] Skalierung(double Width, double Height, String formel, boolean mode) {
        double scale[] = new double[4];                // Rueckgabewert [0]=Skalierungsfaktor  [1]=Anzahl '&' [2]=Anzahl '/' [3]=skalierte Hoehe (2. faktor)

        // anzahl[0] counts the X's of the term being scanned, and anzahl[k] for k from 1 to 4
        // counts the terms with exactly k inputs. A term with five or more X's lands in none of
        // these slots.
        byte anzahl[] = new byte[5];                   // Anzahl Eingange der Gatter
        double Need_Height = 0, Need_Width = 0;        // Grosse, die ein Group von Gatter per Default benoetigt
        // anzahl[0] is not set here: it starts at zero because Java zeroes new arrays, and it is
        // reset at every '('.
        anzahl[4] = 0;
        anzahl[1] = 0;
        anzahl[2] = 0;
        anzahl[3] = 0;
        scale[1] = 0;
        scale[2] = 0;
        int lauf = 0;

        // A '(' resets the per-term count, each 'X' adds an input, and ')' files the finished term
        // by its input count; '&' and '/' are totalled directly into scale[1] and scale[2].
        // Example "(X0-X1)/(X2)": anzahl[2]=1, anzahl[1]=1, scale[2]=1.
        while (lauf < formel.length()) {
            if (formel.charAt(lauf) == '(')
                anzahl[0] = 0;
            else if (formel.charAt(lauf) == ')') {
                if (anzahl[0] == 1)
                    anzahl[1]++;
                else if (anzahl[0] == 2)
                    anzahl[2]++;
                else if (anzahl[0] == 3)
                    anzahl[3]++;
                else if (anzahl[0] == 4)
                    anzahl[4]++;
            }
            else if (formel.charAt(lauf) == 'X')
                anzahl[0]++;
            else if (formel.charAt(lauf) == '&')
                scale[1] += 1;
            else if (formel.charAt(lauf) == '/')
                scale[2] += 1;
            lauf++;
        }

        // Arc symbols are 27 units high whatever their input count, so the height depends only on
        // the separator count n: (n+1)*27 for the gates, 20 per gap and 30 of margin. Example n=2
        // gives 3*27+40+30=151. The width steps because 2 to 4 terms share one OR gate while more
        // terms need two levels.
        if (mode) {
            if (scale[2] == 0)
                Need_Width = 150;
            else if (scale[2] == 1)
                Need_Width = 217;
            else if (scale[2] < 4)
                Need_Width = 232;
            else
                Need_Width = 322;
            Need_Height = ((scale[2] + 1) * 27) + (scale[2] * 20) + 30;

        }
        else {
            // Rectangle boxes are 18 units for one input plus 7 per extra input (18, 25, 32, 39),
            // so the height sums every term's box, plus 20 per gap and 30. Example "(X0-X1)/(X2)":
            // 25+18+20+30=93.
            if (scale[2] == 0)
                Need_Width = 150;
            else if (scale[2] == 1)
                Need_Width = 174;
            else if (scale[2] < 4)
                Need_Width = 271;
            else
                Need_Width = 373;

            Need_Height = ( ((anzahl[1] * 18) + (anzahl[2] * 25) + (anzahl[3] * 32) + (anzahl[4] * 39) + (scale[2] * 20) + 30));
        }

        // Maps the needed height onto Height minus the 15-pixel band where Gitter writes the rail
        // labels. Example: Height 315 and Need_Height 150 give 2.0.
        scale[0] = (Height - 15) / Need_Height;
        scale[3] = Height;

        // With at least one separator, a factor larger than Width allows is replaced by
        // Width/Need_Width, and scale[3] shrinks Height by the same ratio. Continuing the example
        // with Width 300 and Need_Width 232: 1.293 is below 2.0, so scale[3]=157.5*1.293≈203.7 and
        // scale[0]=1.293. A single term keeps the factor based on height alone.
        if (scale[2] != 0 && scale[0] > Width / Need_Width) {                      // Not Sinnvolle Skalierung ?
            scale[3] = (Height / scale[0]) * (Width / Need_Width);     // zweiter Faktor
            scale[0] = Width / Need_Width;
        }
        return scale;
    }

    /**
     * Draws the four input rails at x offsets 20, 40, 60 and 80 for X3, X2, X1 and X0, running
     * from y+15 down to y+Height, with their labels at y+10. And hard-codes the same offsets for
     * junction dots and wire starts, so changing them here means changing them there too.
     */
    protected Graphics Gitter(Graphics g, int Height, int x, int y) {

        Font font = new Font("Neue Schrift", 6, 10);
        g.setFont(font);
        g.drawLine(20 + x, 15 + y, 20 + x, (Height) + y);
        g.drawString("X3", 15 + x, 10 + y);
        g.drawLine(40 + x, 15 + y, 40 + x, (Height) + y);
        g.drawString("X2", 35 + x, 10 + y);
        g.drawLine(60 + x, 15 + y, 60 + x, (Height) + y);
        g.drawString("X1", 55 + x, 10 + y);
        g.drawLine(80 + x, 15 + y, 80 + x, (Height) + y);
        g.drawString("X0", 75 + x, 10 + y);

        return g;
    }

    /**
     * Draws a 6-pixel circle centred on (x, y). And uses the filled form for a tap on a rail and
     * the hollow form as an inversion bubble. Callers that end a wire at a bubble stop it at the
     * circle's edge, 3 pixels from the centre.
     */
    private Graphics Punkt(Graphics g, int x, int y, boolean mode) {
        // mode = Verbindungspunkt am Gitter (T-Stueck)

        if (mode) {
            g.fillOval(x - 3, y - 3, 6, 6);
        }
        else {
            g.drawArc(x - 3, y - 3, 6, 6, 0, 360);
        }
        return g;
    }

    /**
     * Draws the gate for one term, the input wires from the rails, and the output wire to this
     * term's input slot (x_1, y_1) on the OR stage. Count_Gatter is the total number of terms and
     * number is this term's 1-based index; together they pick the slot, which must match where Or
     * draws its gates for the same Height and scale. A term with a single variable gets no gate,
     * and its wire starts on the rail itself.
     */
    private Graphics And(Graphics g, double scale, String formel, boolean mode, int Pos_Y, int Width, int Height, int Count_Gatter, int number, int xx, int yy) {
        /* Ladet And-gatter in Group mehrstufige Schaltung */
        /* mode     = true-> Gattersymbole mit Boegen,     */
        /*            false-> Rechtecke                    */
        /* pos_y    = Y-Position des Gatters               */
        /* scale    = Skalierungsfaktor                    */
        /* Width    = Grosse des Applets in X-Richtung     */
        /* Count_Gatter = Anzahl der UND-Gatter            */

        Pos_Y = Pos_Y + yy;
        // Counter is the number of X's in the term, which is the gate's input count. It selects
        // the box size, the first input offset and the single-variable path.
        byte Counter = 0;
        // For each variable, [0] is 1 when it appears in the term and [1] is 1 when it appears
        // without a leading '-'.
        byte x0[] = new byte[2]; // [0]=1 wenn Variable vorkommt
        byte x1[] = new byte[2]; // [1]=1 wenn Variable normal und nicht negiert
        byte x2[] = new byte[2];
        byte x3[] = new byte[2];
        // Left edge of the gate column; it moves right as scale grows, so larger gates keep clear
        // of the X0 rail at 80.
        int Pos_X = (int) (110 + 30 * (scale / 4)) + xx;                   // X-Position des Gatters
        // Vertical offset of the topmost input wire inside the gate. Each further input adds
        // 7*scale to it.
        int Pos_Line = (int) (9 * scale);  // & = +9 bei anderen Gatterzahlen anpassen
        double safe_scale = 0.0;
        int x, y, x_1, y_1;
        x = 0;
        y = 0;
        x_1 = 0;
        y_1 = 0;
        // Ends up holding the negation state of the last variable found in the checks below, where
        // X3 is checked last. It is read only together with Counter == 1, where it tells whether
        // the single variable carries a bubble.
        boolean einzelfall = true;                                      // wird benoetigt, falls ein
        Font font = new Font("Neue Schrift", 10, (int) (13 * scale));  // Inverter gezeichnet wird
        g.setFont(font);

        // Counts inputs as X characters, so "X0" and "-X0" each count once.
        for (int lauf = 0; lauf < formel.length(); lauf++) { // Anzahl an eingaengen bestimmen
            if (formel.charAt(lauf) == 'X')
                Counter++;
        }


        // A variable counts as negated when "-X0" occurs anywhere in the term, even if X0 also
        // occurs without the '-'.
        if (formel.indexOf("X0") != -1) {
            x0[0] = 1;                                                  // Start-Variablen fuer Routine
            if (formel.indexOf("-X0") != -1) {
                einzelfall = true;                             // -x wird benoetigt
                x0[1] = 0;
            }
            else {
                einzelfall = false;
                x0[1] = 1;
            }
        }
        else
            x0[0] = 0;
        if (formel.indexOf("X1") != -1) {
            x1[0] = 1;
            if (formel.indexOf("-X1") != -1) {
                einzelfall = true;
                x1[1] = 0;
            }
            else {
                einzelfall = false;
                x1[1] = 1;
            }
        }
        else
            x1[0] = 0;
        if (formel.indexOf("X2") != -1) {
            x2[0] = 1;
            if (formel.indexOf("-X2") != -1) {
                einzelfall = true;
                x2[1] = 0;
            }
            else {
                einzelfall = false;
                x2[1] = 1;
            }
        }

        else
            x2[0] = 0;
        if (formel.indexOf("X3") != -1) {
            x3[0] = 1;
            if (formel.indexOf("-X3") != -1) {
                einzelfall = true;
                x3[1] = 0;
            }
            else {
                einzelfall = false;
                x3[1] = 1;
            }
        }
        else
            x3[0] = 0;

        // In arc mode the symbols are drawn with safe_scale capped at 2. The target formulas below
        // mix scale and safe_scale exactly as Or does when it places its gates.
        if (mode) {  // Schleife bestimmt Anfangspunkte bei mehrstufigen Schaltungen
            if (scale > 2)
                safe_scale = 2;                  // Schleife, die dafuer sorgt, dass bei vielen Eingaengen
            else                                // die Schaltung nicht zu gross gezeichnet wird
                safe_scale = scale;
            // Terms 1 to 4. With at most four terms they feed the single OR gate centred in the
            // height, with slots spaced 27*safe_scale/(Count_Gatter+1); two terms, for example,
            // sit at 1/3 and 2/3 of the gate height. With five or more terms they feed the upper
            // first-level gate centred at a quarter of the height, with slots spaced by fifths.
            if (number < 5) { // Anfangspunkte der Linien (oberste Ebene)
                if (Count_Gatter < 5) {
                    if (Count_Gatter == 2) {
                        // x_1 equals the left edge Or computes for its single gate plus
                        // 3*safe_scale, which is the depth of the OR symbol's concave back arc.
                        x_1 = 110 + (int) (30 * (scale / 4)) + (int) (safe_scale * 60) + 30 + (int) (30 * (safe_scale / 6)) + (int) (3 * safe_scale);
                        y_1 = 15 + (Height - 15) / 2 - (int) (13.5 * scale) + (int) (number * 27 * safe_scale / 3);
                    }
                    else if (Count_Gatter == 3) {
                        x_1 = 110 + (int) (30 * (scale / 4)) + (int) (safe_scale * 60) + 30 + (int) (30 * (safe_scale / 6)) + (int) (3 * safe_scale);
                        y_1 = 15 + (Height - 15) / 2 - (int) (13.5 * scale) + (int) (number * 27 * safe_scale / 4);
                    }
                    else {
                        x_1 = 110 + (int) (30 * (scale / 4)) + (int) (safe_scale * 60) + 30 + (int) (30 * (safe_scale / 6)) + (int) (3 * safe_scale);
                        y_1 = 15 + (Height - 15) / 2 - (int) (13.5 * scale) + (int) (number * 27 * safe_scale / 5);
                    }

                }
                else {
                    x_1 = 110 + (int) (30 * (scale / 4)) + (int) (safe_scale * 60) + 20 + (int) (30 * (safe_scale / 6)) + (int) (3 * safe_scale);
                    y_1 = (Height - 15) / 4 - (int) (13.5 * scale) + 15 + (int) (number * 27 * scale / 5);
                }
            }
            else { // Anfangspunkte der Linien  (unterste Ebene)
                // Terms 5 and up. With five to seven terms they run straight to the final gate,
                // 40+120*safe_scale further right, whose first slot is fed by the upper gate. With
                // eight terms they feed a second first-level gate at three quarters of the height.
                if (Count_Gatter < 8) {
                    if (Count_Gatter == 5) {
                        x_1 = 110 + (int) (30 * (scale / 4)) + 40 + (int) (safe_scale * 120) + (int) (30 * (scale / 6)) + (int) (3 * safe_scale);
                        // With five terms the only lower term uses the 4/5 slot of the final gate:
                        // 108 is 4*27.
                        y_1 = (int) ((Height - 15 - 27 * scale) / 2) + 15 + (int) ((108 * scale) / 5);
                    }
                    else if (Count_Gatter == 6) {
                        x_1 = 110 + (int) (30 * (scale / 4)) + 40 + (int) (safe_scale * 120) + (int) (30 * (scale / 6)) + (int) (3 * safe_scale);
                        // With six terms, number-3 puts term 5 at 2/4 and term 6 at 3/4 of the
                        // final gate height.
                        y_1 = (int) ((Height - 15 - 27 * scale) / 2) + 15 + (int) ((number - 3) * 27 * scale / 4);
                    }
                    else if (Count_Gatter == 7) {
                        x_1 = 110 + (int) (30 * (scale / 4)) + 40 + (int) (safe_scale * 120) + (int) (30 * (scale / 6)) + (int) (3 * safe_scale);
                        // With seven terms, terms 5, 6 and 7 sit at 2/5, 3/5 and 4/5, while Or
                        // brings the upper gate's output in at 1/5.
                        y_1 = (int) ((Height - 15 - 27 * scale) / 2) + 15 + (int) ((number - 3) * 27 * scale / 5);
                    }
                }
                else {
                    x_1 = 110 + (int) (30 * (scale / 4)) + (int) (safe_scale * 60) + 20 + (int) (30 * (safe_scale / 6)) + (int) (3 * safe_scale);
                    // With eight terms, terms 5 to 8 sit at 1/5 to 4/5 of the lower first-level
                    // gate.
                    y_1 = 3 * ((Height - 15) / 4) - (int) (13.5 * scale) + 15 + (int) ((number - 4) * 27 * scale / 5);
                }
            }

            // From here the symbol and input offsets use the capped factor; x_1 and y_1 are
            // already fixed.
            scale = safe_scale;
            // Any input count other than one gets a gate, whose output point (x, y) is the right
            // tip at 45*scale and half height.
            if (Counter != 1) {
                x = Pos_X + (int) (45 * scale);        // Aenderungen hier benoetigen Aenderungen im else-teil
                y = Pos_Y + (int) (scale * 13.5);
                // Draws the AND outline: flat back, straight top and bottom, and a half-ellipse
                // front. Under OrAndLogik it draws the same OR outline that Or uses.
                if (!OrAndLogik) {
                    g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27 * scale));   // Vorderteil des "&" oder "1" gatters
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30 * scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * scale), Pos_X + (int) (30 * scale), Pos_Y + (int) (27 * scale));
                    g.drawArc(Pos_X + (int) (15 * scale), Pos_Y,  (int) (30 * scale), (int) (27 * scale), 270, 180);
                }
                else {
                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (6 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (3 * safe_scale) + (int) (45 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (22 * safe_scale), Pos_Y + (int) (27 * safe_scale));
                }
                // Centres the input wires on the 27-unit body: two inputs sit at 10 and 17, three
                // at 6, 13 and 20, and four at 3, 10, 17 and 24, all times scale. Any other count
                // keeps the 9*scale set when Pos_Line was declared.
                if (Counter == 2) {
                    Pos_Line = (int) (10 * scale);                          // Startposition fuer erste Eingangslinie
                }
                else if (Counter == 3) {
                    Pos_Line = (int) (6 * scale);
                }
                else if (Counter == 4) {
                    Pos_Line = (int) (3 * scale);
                }

            }
            else {
                // With a single variable the output wire starts on that variable's rail, half the
                // 27-unit slot below Pos_Y, and a junction dot marks the tap.
                if (x3[0] == 1)                       // Variable Position an X-Gitter bestimmen
                    x = 20 + xx;
                if (x2[0] == 1)
                    x = 40 + xx;
                if (x1[0] == 1)
                    x = 60 + xx;
                if (x0[0] == 1)
                    x = 80 + xx;
                y = Pos_Y + (int) (scale * 13.5);
                g = Punkt(g, x, y, true);
            }
        } // ende von "if mode"
        else {
            // hier wird eine Quick'n Dirty-Loesung fuer zuviel eingaenge verwendet...
            if (scale > 4.6) {
                // Schleife, die dafuer sorgt, dass bei vielen eingaengen die Schaltung nicht zu gross gezeichnet wird
                if (Counter == 2) {
                    // For a factor above 4.6 in rectangle mode, Pos_Y is moved up by a fixed 49,
                    // 64 or 76 pixels for 2, 3 or 4 inputs. The box, Pos_Line and the font are
                    // then drawn at the fixed factor 3.5.
                    Pos_Y = Pos_Y - 37 - 12;   // Ausgangslage -18-19
                }
                else if (Counter == 3) {
                    Pos_Y = Pos_Y - 48 - 16;
                }
                else if (Counter == 4) {
                    Pos_Y = Pos_Y - 57 - 19;
                }
                // Or applies the same 4.6 to 3.5 cap in rectangle mode, so its boxes shrink in
                // step with these.
                scale = 3.5;
                Pos_Line = (int) (9 * scale);
                font = new Font("Neue Schrift", 10, 39);
                g.setFont(font);
            }

            // With up to four terms, the single OR box is centred in the height and is
            // 18+7*(Count_Gatter-1) units tall, and slot k sits 9+7*(k-1) units below its top.
            // Three terms, for example, give a 32-unit box with slots at 9, 16 and 23. With a
            // single term y_1 keeps its start value of 0, and it is not read because routing below
            // needs Count_Gatter > 1.
            if (Count_Gatter < 5) {
                // Same left edge that Or computes for its single box; rectangle inputs end right
                // at the box edge.
                x_1 = 110 + (int) (30 * (scale / 4)) + (int) (scale * 17) + 55 + (int) (30 * (scale / 6)); // x-Punkt an dem zusammengefuehrt wird
                if (Count_Gatter == 4) {                             // Y-Punkt an dem zusammengefuehrt wird
                    y_1 = (Height - 15) / 2 - (int) ((39 * scale) / 2) + 15 + (int) (9 * scale);
                }
                else if (Count_Gatter == 3)
                    y_1 = (Height - 15) / 2 - (int) ((32 * scale) / 2) + 15 + (int) (9 * scale);
                else if (Count_Gatter == 2)
                    y_1 = (Height - 15) / 2 - (int) ((25 * scale) / 2) + 15 + (int) (9 * scale);
                y_1 = y_1 + (int) ((number - 1) * 7 * scale);
            }
            else {                                          // me-ebene
                // With five or more terms, terms 1 to 4 feed a 39-unit box centred at one third of
                // the height.
                if (number < 5) {                             // obere ebene
                    x_1 = 110 + (int) (30 * (scale / 4)) + (int) (scale * 17) + 70 + (int) (30 * (scale / 6));
                    y_1 = (Height - 15) / 3 - (int) ((39 * scale) / 2) + 15 + (int) (9 * scale);
                    y_1 = y_1 + (int) ((number - 1) * 7 * scale);
                }
                else {                                     // untere Ebene
                    // With eight terms, terms 5 to 8 feed a second 39-unit box centred at two
                    // thirds. With five to seven terms they go two columns right to about the left
                    // edge of the final box. That box is 18+7*(Count_Gatter-4) units tall and its
                    // first slot belongs to the upper box, so number-4 puts term 5 in slot 2.
                    if (Count_Gatter == 8) {
                        x_1 = 110 + (int) (30 * (scale / 4)) + (int) (scale * 17) + 70 + (int) (30 * (scale / 6));
                        y_1 = 2 * (Height - 15) / 3 - (int) ((39 * scale) / 2) + 15 + (int) (9 * scale);
                        y_1 = y_1 + (int) ((number - 5) * 7 * scale);
                    }
                    else {
                        x_1 = 110 + (int) (30 * (scale / 4)) + (int) (2 * scale * 17) + 140 + (int) (28 * (scale / 6));
                        y_1 = (Height - 15) / 2 - (int) (((Count_Gatter - 4) * 7 + 18) * scale / 2) + 15 + (int) ((9) * scale);
                        y_1 = y_1 + (int) ((number - 4) * 7 * scale);
                    }
                }
            }

            // A single variable gets a junction on its rail at 9 units below Pos_Y, the height of
            // a box's first slot. Otherwise the box is 17 units wide and 25, 32 or 39 units tall
            // for 2, 3 or any other input count, and its output (x, y) is at the middle of the
            // right edge.
            if (Counter == 1) {
                y = Pos_Y + (int) (9 * scale);
                if (x3[0] == 1)              // "Punkt-Symbol fuer OderSchaltung"
                    x = 20 + xx;
                if (x2[0] == 1)
                    x = 40 + xx;
                if (x1[0] == 1)
                    x = 60 + xx;
                if (x0[0] == 1)
                    x = 80 + xx;
                g = Punkt(g, x, y, true);
            }
            else if (Counter == 2) {
                g.drawRect(Pos_X, Pos_Y, (int) (17 * scale), (int) (25 * scale));
                y = Pos_Y + (int) (12.5 * scale);
                x = Pos_X + (int) (17 * scale);
            }
            else if (Counter == 3) {
                g.drawRect(Pos_X, Pos_Y, (int) (17 * scale), (int) (32 * scale));
                y = Pos_Y + (int) (16 * scale);
                x = Pos_X + (int) (17 * scale);
            }
            else {
                g.drawRect(Pos_X, Pos_Y, (int) (17 * scale), (int) (39 * scale));
                y = Pos_Y + (int) (19.5 * scale);
                x = Pos_X + (int) (17 * scale);
            }
            // Labels the box "&", or under OrAndLogik a large "1" with a small ">" over "=" to its
            // left, together forming the greater-or-equal-one mark.
            if (Counter != 1) {
                if (!OrAndLogik)                  // -10.5 setzt das Zeichen mittig
                    g.drawString("&", (int) (17 * scale) + (int) (scale * -10.5) + Pos_X, (int) (scale * 12) + Pos_Y);
                else {
                    font = new Font("neue Font", 6, (int) (15 * scale));
                    g.setFont(font);
                    g.drawString("1", (int) (17 * scale) + (int) (scale * -10.5) + Pos_X, (int) (scale * 12) + Pos_Y);
                    font = new Font("neue Font", 6, (int) (7 * scale));
                    g.setFont(font);
                    g.drawString(">", (int) (17 * scale) + (int) (scale * -13.5) + Pos_X, (int) (scale * 7) + Pos_Y);
                    g.drawString("=", (int) (17 * scale) + (int) (scale * -13.5) + Pos_X, (int) (scale * 11) + Pos_Y);
                }
            }
       }

        // Applied after every branch, so targets computed relative to the grid move together with
        // it.
        x_1 = x_1 + xx;  // xx und yy sind moegliche Verschiebungen der Positon des Einzelgatters, weil eine
        y_1 = y_1 + yy;  // Mehrfachgatterschaltung gezeichnet wird

        if (OrAndLogik && mode)
            x_1 = x_1 - (int) (4 * scale); // Bei OR-Logik darf & & xy-Leitung nicht zusammenhaengen

        // Routing to the OR stage happens only with more than one term; otherwise the output is
        // finished in the branches further down.
        if (Count_Gatter > 1) {                 // wird als Zusammenfuehrungspunkt gezeichnet
            if (mode) {
                // A wire starting left of 100+xx comes from a rail, which means a single-variable
                // term. It is first extended to near the column where gate outputs end, so every
                // term wire starts its dog-leg from about the same x.
                if (x < 100 + xx) {
                    g.drawLine(x, y, (int) (60 * scale) + 80 + 30 + xx, y);
                    x = (int) (60 * scale) + 80 + 30 + xx;
                }
            }
            else {
                if (x < 100 + xx) {
                    g.drawLine(x, y, (int) (17 * scale) + 80 + 30 + xx, y);
                    x = (int) (17 * scale) + 80 + 30 + xx;
                }
            }

            // A negated lone variable shows its negation as a bubble at the OR input, and the wire
            // is shortened by 5 pixels to meet that bubble.
            if (einzelfall && Counter == 1) { // nur x oder -x am Gatter
                g = Punkt(g, x_1 - 1, y_1, false);
                x_1 = x_1 - 5;
            }
            // Each wire runs horizontally to a bend column, then vertically to y_1, then
            // horizontally to x_1. The bend depends on number, so the vertical runs of
            // neighbouring terms fall at different x. With up to four terms the first and last
            // bend at 2/3 of the span and the inner ones at 1/3. Example: x=200 and x_1=260 put
            // the outer bends at 240 and the inner at 220.
            if (Count_Gatter < 5) {
                if (number != Count_Gatter && number != 1) {
                    g.drawLine(x, y, x + ((x_1 - x) / 3), y);
                    g.drawLine(x + ((x_1 - x) / 3), y, x + ((x_1 - x) / 3), y_1);
                    g.drawLine(x + ((x_1 - x) / 3), y_1, x_1, y_1);
                }
                else {
                    g.drawLine(x, y, x + (int) ((x_1 - x) / 1.5), y);
                    g.drawLine(x + (int) ((x_1 - x) / 1.5), y, x + (int) ((x_1 - x) / 1.5), y_1);
                    g.drawLine(x + (int) ((x_1 - x) / 1.5), y_1, x_1, y_1);
                }
            }
            else {
                // In the upper group of five or more terms, terms 1 and 4 bend at 2/3. Terms 2 and
                // 3 bend at 1/3 and 1/2 in arc mode (divisor 5-number) and at 1/2 and 1/3 in
                // rectangle mode (divisor number).
                if (number == 4 || number == 1) {
                    g.drawLine(x, y, x + (int) ((x_1 - x) / 1.5), y);
                    g.drawLine(x + (int) ((x_1 - x) / 1.5), y, x + (int) ((x_1 - x) / 1.5), y_1);
                    g.drawLine(x + (int) ((x_1 - x) / 1.5), y_1, x_1, y_1);
                }
                if (mode) {
                    if (number == 3 || number == 2) {
                        g.drawLine(x, y, x + ((x_1 - x) / (5 - number)), y);
                        g.drawLine(x + ((x_1 - x) / (5 - number)), y, x + ((x_1 - x) / (5 - number)), y_1);
                        g.drawLine(x + ((x_1 - x) / (5 - number)), y_1, x_1, y_1);
                    }
                }
                else {
                    if (number == 3 || number == 2) {
                        g.drawLine(x, y, x + ((x_1 - x) / (number)), y);
                        g.drawLine(x + ((x_1 - x) / (number)), y, x + ((x_1 - x) / (number)), y_1);
                        g.drawLine(x + ((x_1 - x) / (number)), y_1, x_1, y_1);
                    }
                }
                // Lower terms that go straight to the final gate (five to seven terms) bend 10
                // pixels further right and use a span widened by 10. The divisor is 9-number in
                // arc mode (4, 3, 2 for terms 5 to 7) and faktor-number in rectangle mode (3, 2,
                // and 1.7 for term 7). Example in rectangle mode, term 6, x=200, x_1=390: the bend
                // is at 200+10+200/2=310.
                if (number > 4 && Count_Gatter < 8) {
                    if (mode) {
                        g.drawLine(x, y, x + 10 + ((x_1 - x + 10) / (9 - number)), y);        // X-Werte nicht so klein, dass
                        g.drawLine(x + 10 + ((x_1 - x + 10) / (9 - number)), y,
                                x + 10 + ((x_1 - x + 10) / (9 - number)), y_1);       // -Logik uerbergreicht.!
                        g.drawLine(x + 10 + ((x_1 - x + 10) / (9 - number)), y_1, x_1, y_1);
                    }
                    else {
                        double faktor = 8.0;
                        if (number == 7)
                            faktor = 8.7;
                        g.drawLine(x, y, x + 10 + ((int) ((x_1 - x + 10) / (faktor - number))), y);        // X-Werte nicht so klein, dass
                        g.drawLine(x + 10 + ((int) ((x_1 - x + 10) / (faktor - number))), y,
                                x + 10 + ((int) ((x_1 - x + 10) / (faktor - number))), y_1);       // -Logik uerbergreicht.!
                        g.drawLine(x + 10 + ((int) ((x_1 - x + 10) / (faktor - number))), y_1, x_1, y_1);
                    }

                }

                else {
                    // In the eight-term lower group, terms 5 and 8 bend at 2/3, and terms 6 and 7
                    // at 1/3 and 1/2 (divisor 9-number).
                    if (number == 5 || number == 8) {
                        g.drawLine(x, y, x + (int) ((x_1 - x) / 1.5), y);
                        g.drawLine(x + (int) ((x_1 - x) / 1.5), y, x + (int) ((x_1 - x) / 1.5), y_1);
                        g.drawLine(x + (int) ((x_1 - x) / 1.5), y_1, x_1, y_1);
                    }
                    if (number == 6 || number == 7) {
                        g.drawLine(x, y, x + ((x_1 - x) / (9 - number)), y);        // X-Werte nicht so klein, dass
                        g.drawLine(x + ((x_1 - x) / (9 - number)), y, x + ((x_1 - x) / (9 - number)), y_1);       // -Logik uerbergreicht.!
                        g.drawLine(x + ((x_1 - x) / (9 - number)), y_1, x_1, y_1);
                    }
                }
            }
        }
        else if (Counter == 1) {                                      // Einzelne Variable
            // One term with one variable: Or draws nothing without a '/', so the rail wire runs
            // straight to xx+130, gets a bubble at xx+133 if negated, and is labelled "Y".
            g.drawLine(x, y, xx + 130, y);     // direkt auf den Ausgang
            if (einzelfall) {
                g = Punkt(g, xx + 133, y, false);
            }
            font = new Font("neue Font", 6, 20);
            g.setFont(font);
            g.drawString("Y", xx + 140, y + 8);
        }
        else {                                     // Einzelgatter
            // One gated term: Or draws nothing without a '/', so the gate gets its own 30-pixel
            // output stub and the "Y" label.
            g.drawLine(x, y, x + 30, y);
            font = new Font("neue Font", 6, 20);
            g.setFont(font);
            g.drawString("Y", x + 40, y + 8);
        }

     // mehrere eingaenge muessen verbunden werden. Punkt fuer x's an X-Gitter zeichnen

        if (OrAndLogik && mode)             // damit bei Verwendung OrAndLogik Verbindung zw. & und xy-Leitung hergestellt
            Pos_X += (int) (4 * scale);     // werden muss

      /* ***************** */
      /* linien am Gatter  */
      /* ***************** */

        if (Counter != 1) {
            // Inputs are drawn in rail order X3, X2, X1, X0 from top to bottom, each taking the
            // next 7*scale slot, with a junction dot on the rail. A negated input's wire stops at
            // Pos_X-4 and a bubble is centred at Pos_X-1, so the 3-pixel circle spans the gap to
            // the gate outline.
            if (x3[0] == 1) {
                g = Punkt(g, 20 + xx, Pos_Y + Pos_Line, true);                // linie zum X-Gitter
                if (x3[1] == 0) {                                              // Inverter ?
                    g = Punkt(g, Pos_X - 1, Pos_Y + Pos_Line, false);           // Ja -> Kreis am Gatter
                    g.drawLine(20 + xx, Pos_Y + Pos_Line, Pos_X - 4, Pos_Y + Pos_Line); // -4 Ausgleich des 4er Abstandes
                }
                else {                                                             // nein -> Linie zum Gatter
                    g.drawLine(20 + xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                }
                Pos_Line += (int) (7 * scale);
            }

            if (x2[0] == 1) {
                g = Punkt(g, 40 + xx, Pos_Y + Pos_Line, true);
                if (x2[1] == 0) {
                    g = Punkt(g, Pos_X - 1, Pos_Y + Pos_Line, false);
                    g.drawLine(40 + xx, Pos_Y + Pos_Line, Pos_X - 4, Pos_Y + Pos_Line); // -4 Ausgleich des 4er Abstandes
                }
                else
                    g.drawLine(40 + xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                Pos_Line += (int) (7 * scale);
            }

            if (x1[0] == 1) {
                g = Punkt(g, 60 + xx, Pos_Y + Pos_Line, true);
                if (x1[1] == 0) {
                    g = Punkt(g, Pos_X - 1, Pos_Y + Pos_Line, false);
                    g.drawLine(60 + xx, Pos_Y + Pos_Line, Pos_X - 4, Pos_Y + Pos_Line); // -4 Ausgleich des 4er Abstandes
                }
                else
                    g.drawLine(60 + xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                Pos_Line += (int) (7 * scale);
            }

            if (x0[0] == 1) {
                g = Punkt(g, 80 + xx, Pos_Y + Pos_Line, true);
                if (x0[1] == 0) {
                    g = Punkt(g, Pos_X - 1, Pos_Y + Pos_Line, false);
                    g.drawLine(80 + xx, Pos_Y + Pos_Line, Pos_X - 4, Pos_Y + Pos_Line);   // -4 Ausgleich des 4er Abstandes
                }
                else
                    g.drawLine(80 + xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                Pos_Line += (int) (7 * scale);
            }
       }              // ende von "if counter<>1
        return g;
    }

    /**
     * Draws the OR stage from the '/' count alone. No separator means nothing is drawn, since And
     * finishes the output then. One to three separators give a single gate. Four to six give an
     * upper first-level gate for terms 1 to 4 and a final gate for its output plus the remaining
     * terms. Seven add a lower first-level gate for terms 5 to 8. The gate positions repeat the
     * formulas And uses for its targets.
     */
    private Graphics Or(Graphics g, double scale, String formel, boolean mode, int Height, int x, int y) {
        byte anzahl[] = new byte[6];
        byte Count_Or = 0;
        int Pos_X = 110 + (int) (30 * (scale / 4)) + x;                        // X-Position des Gatters
        int Pos_Y = 0 + y;
        double safe_scale = 0.0;

     // byte Count_Or = Anzahl der Gatter der ersten Ebene
     // anzahl[5] = Anzahl '/' in der Formel
     // anzahl[0] = Anzahl Eingaenge des letzten Gatters

        Font font = new Font("neue Font", 6, 20);
        g.setFont(font);

        for (int lauf = 0; lauf < 6; lauf++)
            anzahl[lauf] = 0;


        for (int lauf = 0; lauf < formel.length(); lauf++) {
            if (formel.charAt(lauf) == '/')
                anzahl[5]++;
        }                                      // zaehlt Gattereingaenge von Ausgangsgatter

        // Example: "(X0)/(X1)/(X2)/(X3)/(-X0)" has four separators, so Count_Or is 2: the upper
        // gate takes terms 1 to 4 and the final gate takes its output plus term 5.
        if (anzahl[5] > 6)
            Count_Or = 3;                   // Anzahl der Eingaenge wird
        else if (anzahl[5] > 3)              // gesetzt
            Count_Or = 2;
        else if (anzahl[5] == 0)
            Count_Or = 0;
        else
            Count_Or = 1;


        // Arc symbols use safe_scale capped at 2, while some vertical positions keep the uncapped
        // scale, exactly as in And's targets.
        if (mode) {                                      // bestimmt Zeichenstart fuer die Gatter

            if (scale > 2)
                safe_scale = 2;                  // Schleife, die dafuer sorgt, dass bei vielen Eingaengen
            else                                // die Schaltung nicht zu gross gezeichnet wird
                safe_scale = scale;

            if (Count_Or == 1) {

                // Left edge of the column And aims at, with And adding 3*safe_scale for the
                // concave back. The gate is centred vertically below the 15-pixel label band.
                Pos_X = Pos_X + (int) (safe_scale * 60) + 30 + (int) (30 * (safe_scale / 6));
                Pos_Y = (Height - 15) / 2 - (int) (13.5 * scale) + 15 + y;
                // Draws the OR outline as two half-ellipse arcs, the concave back and the pointed
                // front, joined by top and bottom lines. Under OrAndLogik it draws the AND outline
                // instead.
                if (!OrAndLogik) {

                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (6 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (3 * safe_scale) + (int) (45 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (22 * safe_scale), Pos_Y + (int) (27 * safe_scale));

                }
                else {
                    g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27 * safe_scale));   // Vorderteil des "&" oder "1" gatters
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (30 * safe_scale), Pos_Y + (int) (27 * safe_scale));
                    g.drawArc(Pos_X + (int) (15 * safe_scale), Pos_Y,  (int) (30 * safe_scale), (int) (27 * safe_scale), 270, 180);
                }
                // A 40-pixel output stub, with "Y" written 5 pixels past its end.
                g.drawLine(Pos_X + (int) (45 * safe_scale), Pos_Y + (int) (safe_scale * 13.5), Pos_X + (int) (45 * safe_scale) + 40,
                        Pos_Y + (int) (safe_scale * 13.5));
                g.drawString("Y", Pos_X + (int) (45 * safe_scale) + 45, Pos_Y + (int) (safe_scale * 13.5) + 7);
            }
            else if (Count_Or > 1) {

                // 110+30 waere ganz rechts / Ganz rechts minus Gatter-breite + Trennungsstrich
                // + Pfeil-Durchbruch = Anfangsposition

                Pos_X = Pos_X + (int) (safe_scale * 60) + 20 + (int) (30 * (safe_scale / 6));
                // The upper gate sits at a quarter of the height. Its output runs 10*safe_scale
                // right, down to the 1/5 slot of the final gate, then right to the final gate's
                // back. Under OrAndLogik that last segment is 4*scale shorter, so it stops at the
                // flat back of the AND outline.
                Pos_Y = (Height - 15) / 4 - (int) (13.5 * scale) + 15 + y;

                if (!OrAndLogik) {

                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (6 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (3 * safe_scale) + (int) (45 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (22 * safe_scale), Pos_Y + (int) (27 * safe_scale));

                    g.drawLine(Pos_X + (int) (45 * safe_scale), Pos_Y + (int) (safe_scale * 13.5),                          // Verbindungslinie rechts
                            Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5));
                    g.drawLine(Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5), Pos_X + (int) (55 * safe_scale),
                                           y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (27 * safe_scale / 5));
                    g.drawLine(Pos_X + (int) (55 * safe_scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (27 * safe_scale / 5),
                            Pos_X + (int) (60 * safe_scale) + 20 + (int) (3 * safe_scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (27 * safe_scale / 5));

                }
                else {
                    g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27 * safe_scale));   // Vorderteil des "&" oder "1" gatters
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (30 * safe_scale), Pos_Y + (int) (27 * safe_scale));
                    g.drawArc(Pos_X + (int) (15 * safe_scale), Pos_Y,  (int) (30 * safe_scale), (int) (27 * safe_scale), 270, 180);

                    g.drawLine(Pos_X + (int) (45 * safe_scale), Pos_Y + (int) (safe_scale * 13.5),                          // Verbindungslinie rechts
                            Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5));
                    g.drawLine(Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5), Pos_X + (int) (55 * safe_scale),
                                           y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (27 * safe_scale / 5));
                    g.drawLine(Pos_X + (int) (55 * safe_scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (27 * safe_scale / 5),
                            Pos_X + (int) (60 * safe_scale) + 20 + (int) (3 * safe_scale) - (int) (4 * scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (27 * safe_scale / 5));

                }

                // With seven separators a second first-level gate at three quarters of the height
                // feeds the 4/5 slot of the final gate.
                if (Count_Or == 3) {
                    Pos_Y = 3 * ((Height - 15) / 4) - (int) (13.5 * scale) + 15 + y;
                    if (!OrAndLogik) {

                        g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (6 * safe_scale), (int) (27 * safe_scale), 270, 180);
                        g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (3 * safe_scale) + (int) (45 * safe_scale), (int) (27 * safe_scale), 270, 180);
                        g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22 * safe_scale), Pos_Y);
                        g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (22 * safe_scale), Pos_Y + (int) (27 * safe_scale));

                        g.drawLine(Pos_X + (int) (45 * safe_scale), Pos_Y + (int) (safe_scale * 13.5),                          // Verbindungslinie rechts
                                Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5));
                        g.drawLine(Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5), Pos_X + (int) (55 * safe_scale),
                                   y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (4 * (27 * safe_scale) / 5));
                        g.drawLine(Pos_X + (int) (55 * safe_scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (4 *(27 * safe_scale) / 5),
                                   Pos_X + (int) (60 * safe_scale) + 20 + (int) (3 * safe_scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (4 * (27 * safe_scale) / 5));

                    }
                    else {
                        g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27 * safe_scale));   // Vorderteil des "&" oder "1" gatters
                        g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30 * safe_scale), Pos_Y);
                        g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (30 * safe_scale), Pos_Y + (int) (27 * safe_scale));
                        g.drawArc(Pos_X + (int) (15 * safe_scale), Pos_Y,  (int) (30 * safe_scale), (int) (27 * safe_scale), 270, 180);

                        g.drawLine(Pos_X + (int) (45 * safe_scale), Pos_Y + (int) (safe_scale * 13.5),                          // Verbindungslinie rechts
                                Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5));
                        g.drawLine(Pos_X + (int) (55 * safe_scale), Pos_Y + (int) (safe_scale * 13.5), Pos_X + (int) (55 * safe_scale),
                                        y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (4 * (27 * safe_scale) / 5));
                        g.drawLine(Pos_X + (int) (55 * safe_scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (4 *(27 * safe_scale) / 5),
                                   Pos_X + (int) (60 * safe_scale) + 20 + (int) (3 * safe_scale) - (int) (4 * scale), y + 15 + (int) ((Height - 15 - 27 * safe_scale) / 2) + (int) (4 * (27 * safe_scale) / 5));
                    }
                }
                // The final gate sits 20+60*safe_scale further right and is centred vertically;
                // this is where And sends terms 5 to 7 when there are five to seven terms.
                Pos_X = Pos_X + 20 + (int) (safe_scale * 60);
                Pos_Y = (int) ((Height - 15 - 27 * scale) / 2) + 15 + y;
                if (!OrAndLogik) {

                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (6 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawArc(Pos_X - (int) (3 * safe_scale), Pos_Y, (int) (3 * safe_scale) + (int) (45 * safe_scale), (int) (27 * safe_scale), 270, 180);
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (22 * safe_scale), Pos_Y + (int) (27 * safe_scale));
                }
                else {
                    g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27 * safe_scale));   // Vorderteil des "&" oder "1" gatters
                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30 * safe_scale), Pos_Y);
                    g.drawLine(Pos_X, Pos_Y + (int) (27 * safe_scale), Pos_X + (int) (30 * safe_scale), Pos_Y + (int) (27 * safe_scale));
                    g.drawArc(Pos_X + (int) (15 * safe_scale), Pos_Y,  (int) (30 * safe_scale), (int) (27 * safe_scale), 270, 180);
                }

                font = new Font("neue Font", 6, 15);
                g.setFont(font);
                g.drawLine(Pos_X + (int) (45 * safe_scale), Pos_Y + (int) (safe_scale * 13.5), Pos_X + (int) (45 * safe_scale) + 40,
                        Pos_Y + (int) (safe_scale * 13.5));
                g.drawString("Y", Pos_X + (int) (45 * safe_scale) + 45, Pos_Y + (int) (safe_scale * 13.5) + 5);
            }
        }
        else {

            // Rectangle mode uses the same 4.6 to 3.5 cap as And.
            if (scale > 4.6) {
                safe_scale = 3.5;
                // Schleife, die dafuer sorgt, dass bei vielen Eingaengen die Schaltung nicht zu gross gezeichnet wird
            }
            else
                safe_scale = scale;

            Pos_X = 110 + (int) (30 * (safe_scale / 4)) + x;

            // Single box, 18+7*separators units tall, which gives one slot per term, centred in
            // the drawing area. The output leaves from the area's vertical centre, which is also
            // the box centre because the box is centred there.
            if (Count_Or == 1) {
                Pos_X = Pos_X + (int) (safe_scale * 17) + 55 + (int) (30 * (safe_scale / 6));
                Pos_Y = (Height - 15) / 2 - (int) (((18 + anzahl[5] * 7) * safe_scale) / 2) + 15 + y;
                g.drawRect(Pos_X, Pos_Y, (int) (17 * safe_scale), (int) ((18 + anzahl[5] * 7) * safe_scale));
                font = new Font("neue Font", 6, (int) (15 * safe_scale));
                g.setFont(font);
                if (!OrAndLogik) {
                   g.drawString("1", (int) (17 * safe_scale) + (int) (safe_scale * -9.5) + Pos_X, (int) (safe_scale * 12) + Pos_Y);
                   font = new Font("neue Font", 6, (int) (7 * safe_scale));
                   g.setFont(font);
                   g.drawString(">", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 7) + Pos_Y);
                   g.drawString("=", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 11) + Pos_Y);
                }
                else
                    g.drawString("&", (int) (17 * safe_scale) + (int) (safe_scale * -10.5) + Pos_X, (int) (safe_scale * 13) + Pos_Y);

                font = new Font("neue Font", 6, (int) (10 * safe_scale));
                g.setFont(font);
                g.drawLine(Pos_X + (int) (17 * safe_scale), y + 15 + (Height - 15) / 2,
                        Pos_X + (int) (17 * safe_scale) + 40, y + 15 + (Height - 15) / 2);
                g.drawString("Y", Pos_X + (int) (17 * safe_scale) + 45, y + 22 + (Height - 15) / 2);
            }

            else if (Count_Or > 1) {                                           // more than one
                // The upper box takes terms 1 to 4, is 39 units tall and is centred at a third of
                // the height. Its output runs 35 pixels right, then to the final box's first
                // input, then 35 more to the final box's left edge at Pos_X+17*safe_scale+70.
                Pos_X = Pos_X + (int) (safe_scale * 17) + 70 + (int) (30 * (safe_scale / 6));
                Pos_Y = (Height - 15) / 3 - (int) (((39) * safe_scale) / 2) + 15 + y;
                g.drawRect(Pos_X, Pos_Y, (int) (17 * safe_scale), (int) (39 * safe_scale));

                font = new Font("neue Font", 6, (int) (15 * safe_scale));
                g.setFont(font);
                if (!OrAndLogik) {
                    g.drawString("1", (int) (17 * safe_scale) + (int) (safe_scale * -9.5) + Pos_X, (int) (safe_scale * 12) + Pos_Y);
                    font = new Font("neue Font", 6, (int) (7 * safe_scale));
                    g.setFont(font);
                    g.drawString(">", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 7) + Pos_Y);
                    g.drawString("=", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 11) + Pos_Y);
                }
                else
                    g.drawString("&", (int) (17 * safe_scale) + (int) (safe_scale * -10.5) + Pos_X, (int) (safe_scale * 13) + Pos_Y);


                g.drawLine(Pos_X + (int) (17 * safe_scale), Pos_Y + (int) (19.5 * safe_scale), Pos_X + (int) (17 * safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale));
                // Places the final box's first slot above the area centre. That box is 18+7k units
                // tall with k = separators-3, its first slot is 9 units from its top, so the slot
                // lies 3.5k units above centre: 4 separators give 3.5, 5 give 7, 6 give 10.5. With
                // 7 separators k is 1, so the offset is 3.5.
                double dummy = 0;
                if (anzahl[5] == 7)
                    dummy = 3.5 * safe_scale;
                if (anzahl[5] == 6)
                    dummy = 10.5 * safe_scale;
                if (anzahl[5] == 5)
                    dummy = 7.0 * safe_scale;
                if (anzahl[5] == 4)
                    dummy = 3.5 * safe_scale;

                g.drawLine(Pos_X + (int) (17 * safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale),
                        Pos_X + (int) (17 * safe_scale) + 35, y + 15 + (int) (((Height - 15) / 2 - dummy)));
                g.drawLine(Pos_X + (int) (17 * safe_scale) + 35, y + 15 + (int) (((Height - 15) / 2 - dummy)),
                        Pos_X + (int) (17 * safe_scale) + 70, y + 15 + (int) (((Height - 15) / 2 - dummy)));

                // The lower box takes terms 5 to 8 and is 18+7*(separators-4) units tall, which is
                // 39 for seven separators; it is centred at two thirds. This block runs only with
                // seven separators, so only the 3.5 value below takes effect, putting the wire 7
                // units below the first slot.
                if (Count_Or == 3) {
                    Pos_Y = 2 * (Height - 15) / 3 - (int) (((18 + (anzahl[5] - 4) * 7) * safe_scale) / 2) + 15 + y;
                    g.drawRect(Pos_X, Pos_Y, (int) (17 * safe_scale), (int) ((18 + (anzahl[5] - 4) * 7) * safe_scale));
                    font = new Font("neue Font", 6, (int) (15 * safe_scale));
                    g.setFont(font);

                    if (!OrAndLogik) {
                        g.drawString("1", (int) (17 * safe_scale) + (int) (safe_scale * -9.5) + Pos_X, (int) (safe_scale * 12) + Pos_Y);
                        font = new Font("neue Font", 6, (int) (7 * safe_scale));
                        g.setFont(font);
                        g.drawString(">", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 7) + Pos_Y);
                        g.drawString("=", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 11) + Pos_Y);
                    }
                    else
                        g.drawString("&", (int) (17 * safe_scale) + (int) (safe_scale * -10.5) + Pos_X, (int) (safe_scale * 13) + Pos_Y);
                    g.drawLine(Pos_X + (int) (17 * safe_scale), Pos_Y + (int) (19.5 * safe_scale),
                            Pos_X + (int) (17 * safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale));
                    if (anzahl[5] == 7)
                        dummy = 3.5 * safe_scale;
                    if (anzahl[5] == 6)
                        dummy = 9.0 * safe_scale;
                    if (anzahl[5] == 5)
                        dummy = 7.0 * safe_scale;
                    if (anzahl[5] == 4)
                        dummy = 3.5 * safe_scale;
                    g.drawLine(Pos_X + (int) (17 * safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale),
                            Pos_X + (int) (17 * safe_scale) + 35, y + 15 + (int) ((Height - 15) / 2 + (7 * safe_scale) - dummy));
                    g.drawLine(Pos_X + (int) (17 * safe_scale) + 35, y + 15 + (int) ((Height - 15) / 2 + (7 * safe_scale) - dummy),
                            Pos_X + (int) (17 * safe_scale) + 70, y + 15 + (int) ((Height - 15) / 2 + (7 * safe_scale) - dummy));
                }

                // Number of inputs of the final box minus one. For 4 to 6 separators it takes the
                // upper output plus separators-3 remaining terms, and for 7 it takes just the two
                // first-level outputs. Example: 5 separators give 2, a 32-unit box with 3 slots.
                if (anzahl[5] == 7)       // number of elements at last or-gate(rectangle)
                    anzahl[0] = 1;
                else
                    anzahl[0] = (byte) (anzahl[5] - 3);

                // The final box sits 17*safe_scale+70 right of the first-level column, which is
                // exactly where the connecting wires end.
                Pos_X = Pos_X + (int) (safe_scale * 17) + 70;
                Pos_Y = (Height - 15) / 2 - (int) (((18 + anzahl[0] * 7) * safe_scale) / 2) + 15 + y;
                g.drawRect(Pos_X, Pos_Y, (int) (17 * safe_scale), (int) ((18 + anzahl[0] * 7) * safe_scale));

                font = new Font("neue Font", 6, (int) (15 * safe_scale));
                g.setFont(font);
                if (!OrAndLogik) {
                    g.drawString("1", (int) (17 * safe_scale) + (int) (safe_scale * -9.5) + Pos_X, (int) (safe_scale * 12) + Pos_Y);
                    font = new Font("neue Font", 6, (int) (7 * safe_scale));
                    g.setFont(font);
                    g.drawString(">", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 7) + Pos_Y);
                    g.drawString("=", (int) (17 * safe_scale) + (int) (safe_scale * -13) + Pos_X, (int) (safe_scale * 11) + Pos_Y);
                }
                else
                    g.drawString("&", (int) (17 * safe_scale) + (int) (safe_scale * -10.5) + Pos_X, (int) (safe_scale * 13) + Pos_Y);
                font = new Font("neue Font", 6, (int) (15 * safe_scale));
                g.setFont(font);
                // The output line is drawn at the area's vertical centre, which is where the
                // centred final box has its middle.
                g.drawLine(Pos_X + (int) (17 * safe_scale), y + 15 + (Height - 15) / 2,
                        Pos_X + (int) (17 * safe_scale) + 40, y + 15 + (Height - 15) / 2);
                g.drawString("Y", Pos_X + (int) (17 * safe_scale) + 45, y + 22 + (Height - 15) / 2);
            }
        }
        return g;
    }

    /**
     * Formel is a sequence of bracketed terms such as "(X0-X1)/(X2)"; each term uses the variables
     * X0 to X3, each with an optional '-' for negation. The parser cuts at the first ')' and skips
     * exactly one character after it. Mode true selects rectangle symbols and the German message;
     * x and y shift the whole drawing, and Width and Height bound it.
     */
    protected Graphics Zeichne_Schaltung(Graphics g, String Formel, boolean Mode, int x, int y,
                                      int Width, int Height, boolean orandLogik) {
        // Mode = true -> Rechteck-Symbole und deutsche Meldung
        // Formel = Disjunktive Normalform

        String Formel_1 = Formel;
        double scale[] = new double[4];
        String formel = "";
        double Position = 0;
        int Counter = 0;
        int Real_Count = 0;
        OrAndLogik = orandLogik;


        // Counts the '/' separators, which is the number of terms minus one. More than seven,
        // which means more than eight terms, shows a red message instead of a circuit.
        for (Real_Count = 0; Real_Count < Formel.length(); Real_Count++) {
            if (Formel.charAt(Real_Count) == '/')
                Counter++;
        }
        if (Counter > 7) {
            g.setColor(Color.red);
            g.setFont(new Font("new font", 6, 15));
            if (!Mode) {
                g.drawString("Circuit diagram doesn't shown, ", x + 50, y + 50);
                g.drawString("because it's too vast !", x + 50, y + 65);
            }
            else {
                g.drawString("Schaltung wird aus Gr\u00fcnden der", x + 50, y + 50);
                g.drawString("\u00dcbersichtlichkeit weggelassen !", x + 50, y + 65);
            }
            return g;
        }
        // Eight terms get a fixed height of 290 and a single term gets 100, overriding the
        // caller's Height before scaling.
        if (Counter == 7)
            Height = 290;
        if (Counter == 0)                // Schaltung unabhaengig von Eingaengen
            Height = 100;                // un-abhaengig Signalen

        if (OrAndLogik) { // Negationen vertauschen: -X wird X, X wird -X
            String formel1 = Formel_1;
            for (Real_Count = 0; Real_Count < formel1.length(); Real_Count++) {
                // Example: "(X0-X1)" becomes "(-X0X1)". Each X gets a '-' inserted before it and
                // the index steps past that '-'. When a '-' is removed, the X that moves into its
                // place is skipped by the loop increment, so it stays plain.
                if (formel1.charAt(Real_Count) == '-') {
                    formel1 = formel1.substring(0, Real_Count).concat(formel1.substring(Real_Count + 1, formel1.length()));
                }
                else if (formel1.charAt(Real_Count) == 'X') {
                    formel1 = formel1.substring(0, Real_Count).concat("-". concat(formel1.substring(Real_Count, formel1.length())));
                    Real_Count++;
                }
            }
            // Only the terms handed to And use the rewritten text; Or later gets the original
            // Formel, which has the same '/' count.
            Formel_1 = formel1;
        }  // OrAndLogik wahr


        Real_Count = 0;
        Counter = 0;

        // Resets the colour, since the error path may have left the Graphics set to red on an
        // earlier call.
        g.setColor(Color.black);
        // From here on Mode true means arc symbols, which is the meaning Skalierung, And and Or
        // expect.
        if (Mode)
            Mode = false;
        else
            Mode = true;    // Mode invertieren

        // Height becomes the possibly reduced scale[3], which the rails and every gate then use;
        // this must happen before Gitter.
        scale = Skalierung(Width, Height, Formel_1, Mode);
        Height = (int) scale[3];
        g = Gitter(g, Height, x, y);

        // Each pass takes the text between the leading '(' and the first ')' as one term, advances
        // Position, and cuts the string past ")" and one separator. The loop ends when nothing is
        // left.
        while (Formel_1.length() != 0) {
            formel = "";
            Real_Count++;
            formel = Formel_1.substring(1, Formel_1.indexOf(")"));
            // Position is the top of the term's slot, before the 15-pixel band is added. Arc mode
            // advances by a fixed 27 units plus a 20-unit gap. Rectangle mode advances by the
            // previous term's box height, using Counter before it is recounted below. Example in
            // rectangle mode at scale 1 with a two-input first term: 15, then 15+25+20=60.
            if (Real_Count == 1)
                Position = 15 * scale[0];
            else {
                if(Mode) {
                    Position = Position + 27 * scale[0] + 20 * scale[0];
                }
                else {
                    Position = Position + ((Counter - 1) * 7 + 18) * scale[0] + 20 * scale[0];
                }
            }
            Counter = 0;
            for (int lauf = 0; lauf < formel.length(); lauf++) {
                if (formel.charAt(lauf) == 'X')
                    Counter++;
            }

            // The +2 skips the ')' and the separator character; if nothing follows them the rest
            // is cleared and the loop ends.
            if (Formel_1.indexOf(")") + 2 < Formel_1.length())
                Formel_1 = Formel_1.substring(Formel_1.indexOf(")") + 2, Formel_1.length());
            else
                Formel_1 = "";

            // A single term is centred vertically instead; Height is an int here, so the halving
            // truncates.
            if (Real_Count == 1 && Formel_1.length() == 0 && Mode)
                Position = (Height - 54) / 2;
            if (Real_Count == 1 && Formel_1.length() == 0 && !Mode)
                Position = (Height - 15) / 2;

            // Adds the 15-pixel label band to Position. Count_Gatter is the separator count plus
            // one, and Real_Count is the 1-based term index that picks the OR slot.
            g = And(g, scale[0], formel, Mode, (int) (Position + 15), Width, (int) scale[3], (int) (scale[2] + 1), Real_Count, x, y);

        }
        // Or reads only the '/' count, which the rewrite leaves unchanged.
        Formel_1 = Formel;
        g = Or(g, scale[0], Formel_1, Mode, (int) scale[3], x, y);
        return g;
    }

    /**
     * Creates a drawer whose OrAndLogik starts false until the first Zeichne_Schaltung call sets
     * it.
     */
    protected drawSchaltung1() {  // Konstruktor
    }

}

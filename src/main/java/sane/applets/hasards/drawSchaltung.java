/*
 * Draws logic-circuit diagrams with AWT from a formula of '/'-separated terms. Each term becomes
 * one And gate wired to four vertical input columns, and a single Or gate collects the terms into
 * output Y. drawSchaltung stores its arguments in fields, then drawLines draws the input columns
 * and drawGatter walks the terms, calling And, verbindeLeitung and drawLinie for each before
 * placing the Or. Beispiel instead draws one of three fixed example circuits. The helpers share
 * state through fields (Symbole, Logik, scale, X, Y, Wechsel), so a helper called outside
 * drawSchaltung uses whatever the last call stored, and each method hands the Graphics back for
 * the caller to reassign.
 */
package sane.applets.hasards;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

class drawSchaltung
{
/**
 * Re-entry guard for And and Or. It is set just before one delegates to the other, so the callee
 * draws its own shape instead of bouncing back, and it is cleared once a shape has been drawn.
 */
private boolean Wechsel = false;
/**
 * Multiplies every gate dimension and pin offset. The only assignment in the code sets it back to
 * 0.8, so a cast like (int)(27 * scale) gives 21.
 */
private double scale = 0.8;
/**
 * Formula stored by drawSchaltung: terms separated by '/', each ending in ')' and naming inputs
 * X3..X0, with a leading '-' marking a negated input.
 */
private String Formel = "";
/**
 * Origin of the diagram. The input columns sit at X, X+20, X+40 and X+60, and verbindeLeitung
 * reads this field rather than its x parameter when placing the pin dots.
 */
private int X = 0;
private int Y = 0;
/**
 * Chooses rectangular symbols (true) or curved gate outlines (false), which changes gate heights,
 * pin offsets and where the output line starts.
 */
private boolean Symbole = false;
/**
 * When set, each And call draws the Or shape and each Or call draws the And shape, and
 * verbindeLeitung inverts every input polarity.
 */
private boolean Logik = false;
private boolean Farbe = false;
/**
 * When set, drawLines runs the input columns down to Y+350 instead of Y+150, and drawGatter draws
 * no gates.
 */
private boolean Maximal = false;


/**
 * Draws one of three fixed examples at (x, y). Inputs are wired straight into a blue Or gate; two
 * or three first-level And gates (white, magenta, and red with vermeidung) feed a dark-gray Or;
 * both Ors feed a black final And with output Y. Nummer 1, 2 or 3 selects the input wiring, and
 * any other value draws only the gates and the outputs. Logik and scale are read but not set here,
 * so they keep the values from the last drawSchaltung call.
 */
protected Graphics Beispiel (Graphics g,int Nummer,int x,int y,boolean symbole,boolean vermeidung)
{
    int _y;
    int _x;

    Symbole = symbole;
        _y = 0;
        _x = 0;
    // _x is how far right of a gate's left edge its output leaves: outlines are 36 wide (arc at
    // 12, width 24) and rectangles 16. With _y, y + 15 - _y lands on the gate's vertical middle,
    // at 10 of 21 for outlines and 15 of 30 for rectangles.
    if (!symbole)
    {
        _y = 5;
        _x = 36;
    }else{
        _x = 16;
    }

    g.setColor(Color.black);
    // Gitter is drawn first so everything after it lies on top, and its returned Graphics is used
    // from here on.
    g = new drawSchaltung1().Gitter (g,160,x,y);

    if (vermeidung)
    {
        g = And (g,x + 130,y + 55 ,Color.white);
        g = And (g,x + 130,y + (35 * 2) + 20,Color.magenta);
        g = And (g,x + 130,y + (35 * 3) + 20,Color.red);
        // These drawLinie calls pass gesamt = nummer = 1, which at scale 0.8 leaves the end y
        // unchanged. The explicit -5, 0 and +5 offsets are what spread the wires over the
        // dark-gray gate's inputs.
        g = drawLinie (g,x + 130 + _x,y + 70 - _y,x + 130 + 75,y + 105 - 5 - _y,1,1,Color.white);
        g = drawLinie (g,x + 130 + _x,y + (35 * 2) + 20 + 15 - _y,x + 130 + 75,y + 105 - _y,1,1,Color.magenta);
        g = drawLinie (g,x + 130 + _x,y + (35 * 3) + 20 + 15 - _y,x + 130 + 75,y + 105 + 5 - _y,1,1,Color.red);

    }else{
        g = And (g,x + 130,y + 68 ,Color.white);
        g = And (g,x + 130,y + (35 * 3) + 6,Color.magenta);
        g = drawLinie (g,x + 130 + _x,y + 68 + 15 - _y,x + 130 + 75,y + 105 - 5 - _y,1,1,Color.white);
        g = drawLinie (g,x + 130 + _x,y + (35 * 3) + 6 + 15 - _y,x + 130 + 75,y + 105 + 5 - _y,1,1,Color.magenta);

    }

    g = Or (g,x + 130 + 75,y + 20 ,Color.blue);
    g = Or (g,x + 130 + 75,y + (35 * 2) + 20 ,Color.darkGray);
    g = And (g,x + 130 + 150,y + 67,Color.black);

    // Output stub of the final gate, 30 pixels long from its right edge.
    g.drawLine(x + 130  + 150  + _x,y + 67 + 15 - _y,x + 130  + 150  + _x + 30,y + 67 + 15 - _y);

    g = drawLinie (g,x + 130 + 75 + _x, y + 20 + 15 - _y,x + 130 + 150,y + 67 + 10 - _y,1,1,Color.blue);
    g = drawLinie (g,x + 130 + 75 + _x, y + (35 * 2) + 20 + 15 - _y,x + 130 + 150,y + 67 + 20 - _y,1,1,Color.darkGray);
    g.setFont(new Font("Neue Schrift", 6, 10));
    g.setColor(Color.blue);
    g.drawString("Y0",x + 265,y + 67 + 5 - _y);
    g.setColor(Color.darkGray);
    g.drawString("Y1",x + 265,y + 67 + 30 - _y);
    g.setColor(Color.black);
    g.drawString("Y",x + 130  + 150  + _x + 35,y + 67 + 19 - _y);

    // Each drawLinie runs from an input column (x+20, x+40, x+60 or x+80) to a gate's left edge,
    // with a filled Punkt on the column. A wire ending 3 short of the gate, plus a hollow Punkt at
    // gate x - 1, marks a negated input.
    switch (Nummer)
    {
        case 1:
            // Stops 3 short with a ring at x+204, so in example 1 the blue gate's first input is
            // negated.
            g = drawLinie (g,x + 40  ,y + 20 + 10 - _y,x + 130 + 75 - 3,y + 20 + 10  - _y,1,1,Color.blue);
            g = Punkt (g,x + 40 ,y + 20 + 10 - _y,true,Color.blue);
            g = Punkt (g,x + 130 + 74,y + 20 + 10 - _y,false,Color.blue);

            g = drawLinie (g,x + 60  ,y + 20 + 20 - _y,x + 130 + 75,y + 20 + 20 - _y,1,1,Color.blue);
            g = Punkt (g,x + 60 ,y + 20 + 20 - _y,true,Color.blue);

            if (vermeidung)
            {
                g = drawLinie (g,x + 40  ,y + 55 + 10 - _y,x + 130,y + 55 + 10 - _y,1,1,Color.white);
                g = Punkt (g,x + 40 ,y + 55 + 10 - _y,true,Color.white);
                g = drawLinie (g,x + 60  ,y + 55 + 20 - _y,x + 130,y + 55 + 20 - _y,1,1,Color.white);
                g = Punkt (g,x + 60 ,y + 55 + 20 - _y,true,Color.white);

                g = drawLinie (g,x + 20  ,y + 90 + 10 - _y,x + 130,y + 90 + 10 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 20 ,y + 90 + 10 - _y,true,Color.magenta);
                g = drawLinie (g,x + 60  ,y + 90 + 15 - _y,x + 130 - 3,y + 90 + 15 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 60 ,y + 90 + 15 - _y,true,Color.magenta);
                g = Punkt (g,x + 130 -1,y + 90 + 15 - _y,false,Color.magenta);
                g = drawLinie (g,x + 80  ,y + 90 + 20 - _y,x + 130,y + 90 + 20 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 80 ,y + 90 + 20 - _y,true,Color.magenta);


                g = drawLinie (g,x + 20  ,y + 125 + 10 - _y,x + 130,y + 125 + 10 - _y,1,1,Color.red);
                g = Punkt (g,x + 20 ,y + 125 + 10 - _y,true,Color.red);
                g = drawLinie (g,x + 40  ,y + 125 + 15 - _y,x + 130,y + 125 + 15 - _y,1,1,Color.red);
                g = Punkt (g,x + 40 ,y + 125 + 15 - _y,true,Color.red);
                g = drawLinie (g,x + 80  ,y + 125 + 20 - _y,x + 130,y + 125 + 20 - _y,1,1,Color.red);
                g = Punkt (g,x + 80 ,y + 125 + 20 - _y,true,Color.red);

            }else{
                g = drawLinie (g,x + 40  ,y + 68 + 10 - _y,x + 130,y + 68 + 10 - _y,1,1,Color.white);
                g = Punkt (g,x + 40 ,y + 68 + 10 - _y,true,Color.white);
                g = drawLinie (g,x + 60  ,y + 68 + 20 - _y,x + 130,y + 68 + 20 - _y,1,1,Color.white);
                g = Punkt (g,x + 60 ,y + 68 + 20 - _y,true,Color.white);

                g = drawLinie (g,x + 20  ,y + (35 * 3) + 6 + 10 - _y,x + 130,y + (35 * 3) + 6 + 10 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 20 ,y + (35 * 3) + 6 + 10 - _y,true,Color.magenta);
                g = drawLinie (g,x + 60  ,y + (35 * 3) + 6 + 15 - _y,x + 130 - 3,y + (35 * 3) + 6 + 15 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 60 ,y + (35 * 3) + 6 + 15 - _y,true,Color.magenta);
                g = Punkt (g,x + 130 -1,y + (35 * 3) + 6 + 15 - _y,false,Color.magenta);
                g = drawLinie (g,x + 80  ,y + (35 * 3) + 6 + 20 - _y,x + 130,y + (35 * 3) + 6 + 20 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 80 ,y + (35 * 3) + 6 + 20 - _y,true,Color.magenta);

            }

        break;
        case 2:
            // Example 2 negates the blue gate's second input instead of its first.
            g = drawLinie (g,x + 40  ,y + 20 + 10 - _y,x + 130 + 75,y + 20 + 10 - _y,1,1,Color.blue);
            g = Punkt (g,x + 40 ,y + 20 + 10 - _y,true,Color.blue);
            g = drawLinie (g,x + 80  ,y + 20 + 20 - _y,x + 130 + 75 - 3,y + 20 + 20 - _y,1,1,Color.blue);
            g = Punkt (g,x + 80 ,y + 20 + 20 - _y,true,Color.blue);
            g = Punkt (g,x + 130 + 75 -1,y + 20 + 20 - _y,false,Color.blue);

            if (vermeidung)
            {
                g = drawLinie (g,x + 40  ,y + 55 + 10 - _y,x + 130,y + 55 + 10 - _y,1,1,Color.white);
                g = Punkt (g,x + 40 ,y + 55 + 10 - _y,true,Color.white);
                g = drawLinie (g,x + 60  ,y + 55 + 15 - _y,x + 130,y + 55 + 15 - _y,1,1,Color.white);
                g = Punkt (g,x + 60 ,y + 55 + 15 - _y,true,Color.white);
                g = drawLinie (g,x + 80  ,y + 55 + 20 - _y,x + 130,y + 55 + 20 - _y,1,1,Color.white);
                g = Punkt (g,x + 80 ,y + 55 + 20 - _y,true,Color.white);

                g = drawLinie (g,x + 20  ,y + 90 + 10 - _y,x + 130,y + 90 + 10 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 20 ,y + 90 + 10 - _y,true,Color.magenta);
                g = drawLinie (g,x + 40  ,y + 90 + 15 - _y,x + 130 - 3,y + 90 + 15 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 40 ,y + 90 + 15 - _y,true,Color.magenta);
                g = Punkt (g,x + 130 -1,y + 90 + 15 - _y,false,Color.magenta);
                g = drawLinie (g,x + 60  ,y + 90 + 20 - _y,x + 130,y + 90 + 20 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 60 ,y + 90 + 20 - _y,true,Color.magenta);

                g = drawLinie (g,x + 20  ,y + 125 + 10 - _y,x + 130,y + 125 + 10 - _y,1,1,Color.red);
                g = Punkt (g,x + 20 ,y + 125 + 10 - _y,true,Color.red);
                g = drawLinie (g,x + 60  ,y + 125 + 15 - _y,x + 130,y + 125 + 15 - _y,1,1,Color.red);
                g = Punkt (g,x + 60 ,y + 125 + 15 - _y,true,Color.red);
                g = drawLinie (g,x + 80  ,y + 125 + 20 - _y,x + 130,y + 125 + 20 - _y,1,1,Color.red);
                g = Punkt (g,x + 80 ,y + 125 + 20 - _y,true,Color.red);

            }else{
                g = drawLinie (g,x + 40  ,y + 68 + 10 - _y,x + 130,y + 68 + 10 - _y,1,1,Color.white);
                g = Punkt (g,x + 40 ,y + 68 + 10 - _y,true,Color.white);
                g = drawLinie (g,x + 60  ,y + 68 + 15 - _y,x + 130,y + 68 + 15 - _y,1,1,Color.white);
                g = Punkt (g,x + 60 ,y + 68 + 15 - _y,true,Color.white);
                g = drawLinie (g,x + 80  ,y + 68 + 20 - _y,x + 130,y + 68 + 20 - _y,1,1,Color.white);
                g = Punkt (g,x + 80 ,y + 68 + 20 - _y,true,Color.white);

                g = drawLinie (g,x + 20  ,y + (35 * 3) + 5 + 10 - _y,x + 130,y + (35 * 3) + 5 + 10 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 20 ,y + (35 * 3) + 5 + 10 - _y,true,Color.magenta);
                g = drawLinie (g,x + 40  ,y + (35 * 3) + 5 + 15 - _y,x + 130 - 3,y + (35 * 3) + 5 + 15 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 40 ,y + (35 * 3) + 5 + 15 - _y,true,Color.magenta);
                g = Punkt (g,x + 130 -1,y + (35 * 3) + 5 + 15 - _y,false,Color.magenta);
                g = drawLinie (g,x + 60  ,y + (35 * 3) + 5 + 20 - _y,x + 130,y + (35 * 3) + 5 + 20 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 60 ,y + (35 * 3) + 5 + 20 - _y,true,Color.magenta);


            }
        break;
        case 3:
            // Example 3 feeds the blue gate without negation and puts the negations on the
            // first-level gates.
            g = drawLinie (g,x + 20  ,y + 20 + 10 - _y,x + 130 + 75,y + 20 + 10 - _y,1,1,Color.blue);
            g = Punkt (g,x + 20 ,y + 20 + 10 - _y,true,Color.blue);
            g = drawLinie (g,x + 60  ,y + 20 + 20 - _y,x + 130 + 75,y + 20 + 20 - _y,1,1,Color.blue);
            g = Punkt (g,x + 60 ,y + 20 + 20 - _y,true,Color.blue);

            if (vermeidung)
            {
                g = drawLinie (g,x + 20  ,y + 55 + 10 - _y,x + 130,y + 55 + 10 - _y,1,1,Color.white);
                g = Punkt (g,x + 20 ,y + 55 + 10 - _y,true,Color.white);
                g = drawLinie (g,x + 60  ,y + 55 + 20 - _y,x + 130 - 3,y + 55 + 20 - _y,1,1,Color.white);
                g = Punkt (g,x + 60 ,y + 55 + 20 - _y,true,Color.white);
                g = Punkt (g,x + 130 -1,y + 55 + 20 - _y,false,Color.white);

                g = drawLinie (g,x + 20  ,y + 90 + 10 - _y,x + 130 -3,y + 90 + 10 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 20 ,y + 90 + 10 - _y,true,Color.magenta);
                g = Punkt (g,x + 130 -1,y + 90 + 10 - _y,false,Color.magenta);
                g = drawLinie (g,x + 40  ,y + 90 + 15 - _y,x + 130,y + 90 + 15 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 40 ,y + 90 + 15 - _y,true,Color.magenta);
                g = drawLinie (g,x + 80  ,y + 90 + 20 - _y,x + 130,y + 90 + 20 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 80 ,y + 90 + 20 - _y,true,Color.magenta);

                g = drawLinie (g,x + 40  ,y + 125 + 10 - _y,x + 130,y + 125 + 10 - _y,1,1,Color.red);
                g = Punkt (g,x + 40 ,y + 125 + 10 - _y,true,Color.red);
                g = drawLinie (g,x + 60  ,y + 125 + 15 - _y,x + 130 -3,y + 125 + 15 - _y,1,1,Color.red);
                g = Punkt (g,x + 60 ,y + 125 + 15 - _y,true,Color.red);
                g = Punkt (g,x + 130 -1,y + 125 + 15 - _y,false,Color.red);
                g = drawLinie (g,x + 80  ,y + 125 + 20 - _y,x + 130,y + 125 + 20 - _y,1,1,Color.red);
                g = Punkt (g,x + 80 ,y + 125 + 20 - _y,true,Color.red);

            }else{
                g = drawLinie (g,x + 20  ,y + 68 + 10 - _y,x + 130,y + 68 + 10 - _y,1,1,Color.white);
                g = Punkt (g,x + 20 ,y + 68 + 10 - _y,true,Color.white);
                g = drawLinie (g,x + 60  ,y + 68 + 20 - _y,x + 130 -3,y + 68 + 20 - _y,1,1,Color.white);
                g = Punkt (g,x + 60 ,y + 68 + 20 - _y,true,Color.white);
                g = Punkt (g,x + 130 -1,y + 68 + 20 - _y,false,Color.white);

                g = drawLinie (g,x + 20  ,y + (35 * 3) + 5 + 10 - _y,x + 130 -3,y + (35 * 3) + 5 + 10 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 20 ,y + (35 * 3) + 5 + 10 - _y,true,Color.magenta);
                g = Punkt (g,x + 130 -1,y + (35 * 3) + 5 + 10 - _y,false,Color.magenta);
                g = drawLinie (g,x + 40  ,y + (35 * 3) + 5 + 15 - _y,x + 130,y + (35 * 3) + 5 + 15 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 40 ,y + (35 * 3) + 5 + 15 - _y,true,Color.magenta);
                g = drawLinie (g,x + 80  ,y + (35 * 3) + 5 + 20 - _y,x + 130,y + (35 * 3) + 5 + 20 - _y,1,1,Color.magenta);
                g = Punkt (g,x + 80 ,y + (35 * 3) + 5 + 20 - _y,true,Color.magenta);

            }

        break;
    }

    return g;
}


/**
 * Every argument goes into a field before drawLines and drawGatter run, because both read the
 * fields rather than parameters. The columns are drawn first so gates and wires paint over them.
 */
protected Graphics drawSchaltung (Graphics g,String formel,int x,int y,boolean symbole,boolean logik,boolean farbe,boolean maximal)
{
    Formel = formel;
    X = x;
    Y = y;
    Symbole = symbole;
    Logik = logik;
    Farbe = farbe;
    Maximal = maximal;

    g = drawLines (g);
    g = drawGatter (g);
    return g;
}

/**
 * Lays the terms out top to bottom with one And per term, then draws the collecting Or and the
 * output Y. The term count is one more than the number of '/' characters, so a formula without '/'
 * counts as one term.
 */
private Graphics drawGatter (Graphics g)
{
    String formel = Formel;
    int Anzahl = 1;
    int lauf;

    for (lauf = 0;lauf < formel.length ();lauf++)
        if (formel.charAt (lauf) == '/') Anzahl++;

    int anzahl = Anzahl;

    int Height;
    int Width;

    // Unscaled gate height and the x offset of the Or gate from X, chosen by symbol style.
    if (!Symbole)
    {
        Height = 28;
        Width = 180;
    }else{
        Height = 38;
        Width = 165;
    }

    Color farbig = Color.black;

    g.setColor (farbig);
    // With Maximal set, nothing beyond the pen colour is drawn here.
    if (!Maximal)
    {
        scale = 0.8;

        // Vertical gap between gates in the 135-pixel band. For three outline gates: 3*28*0.8 =
        // 67.2 -> 67, and (135-67)/4 = 17, so gates start at Y+32 and step 17+22 = 39.
        int Abstand = (135 - (int)((double)(Anzahl * Height) * scale)) / (Anzahl + 1);

        int Position = Y + 15 + Abstand;

        while (Anzahl != 0)
        {
            // Anzahl counts down from the term total. With three terms the top gate is blue, the
            // middle white and the bottom red; with two, blue then white; with one or more than
            // three, all white.
            if (Anzahl == 1 && anzahl == 3) farbig = Color.red;
            else if (Anzahl == 2 && anzahl == 3) farbig = Color.white;
            else if (Anzahl == 3 && anzahl == 3) farbig = Color.blue;
            else if (Anzahl == 2 && anzahl == 2) farbig = Color.blue;
            else farbig = Color.white;

            g.setColor (farbig);
            g = And (g,X + 100,Position,farbig);
            // Only the text before the first ')' is passed on, so each term needs a ')'. Without
            // one, indexOf gives -1 and substring throws.
            g = verbindeLeitung (g,formel.substring (0,formel.indexOf (")")),X + 100,Position,farbig);

            // Drops the handled term. On the last term no '/' remains and formel stays as it is.
            if (formel.indexOf ("/") != -1) formel = formel.substring (formel.indexOf ("/") + 1,formel.length ());

            if (!Symbole)
            {
                // The output wire runs from the gate's right edge (X+100+21+16 for outlines) to
                // the Or's input side at Y+82. anzahl and Anzahl tell drawLinie which input slot
                // to use.
                if (!Logik) g = drawLinie (g,X + 100 + (int)(27 * scale) + (int)(20 * scale),Position + (int)(13.5 * scale) ,X + Width + 2,Y + 15 + 67,anzahl,Anzahl,farbig);
                else g = drawLinie (g,X + 100 + (int)(27 * scale) + (int)(20 * scale),Position + (int)(13.5 * scale) ,X + Width,Y + 15 + 67,anzahl,Anzahl,farbig);
            }else  g = drawLinie (g,X + 100 + (int)(20 * scale),Position + (int)(19 * scale) ,X + Width,Y + 15 + 67,anzahl,Anzahl,farbig);

            Anzahl--;
            Position = Position + Abstand + (int)((double)Height * scale);

        }

        // Places the Or so its middle sits near Y+82: for outlines (135-22)/2 = 56, so its top is
        // at Y+71.
        g = Or (g,X + Width,Y + 15 + (135 - (int)((double)Height * scale)) / 2,Color.black);

        g.setFont(new Font("neue Font",6, 15));

        if (!Symbole)
        {
            // Output line and the Y label start at the Or's right edge, which differs between the
            // two styles.
            g.drawLine(X + Width + (int)(27 * scale) + (int)(20 * scale),Y + 15 + 67,X + 40 + Width+ (int)(27 * scale),Y + 15 + 67);
            g.drawString("Y",X + 43 + Width+ (int)(27 * scale),Y + 15 + 73);
            return g;

        }else{
            g.drawLine(X + Width + (int)(20 * scale),Y + 15 + 67,X + Width + (int)(10 * scale) + 40,Y + 15 + 67);
            g.drawString("Y",X + Width + (int)(20 * scale) + 40,Y + 15 + 73);
            return g;
        }

    }else{

        return g;
    }

}

/**
 * Draws a three-segment wire: horizontal to the midpoint between x1 and x2, then vertical, then
 * horizontal into x2. The end y moves within a 28-unit band split into gesamt+1 steps, with the
 * numbering reversed so that nummer = gesamt lands highest.
 */
private Graphics drawLinie (Graphics g,int x1,int y1,int x2,int y2,int gesamt,int nummer,Color farbe)
{
        g.setColor(farbe);

        nummer = gesamt - nummer + 1;

        // At scale 0.8 with gesamt 3, a passed nummer of 3 becomes 1, giving -11 + int(5.6) = -6.
        // A passed nummer of 1 becomes 3, giving -11 + 16 = +5. With gesamt 1 the result is -11 +
        // 11 = 0.
        y2 = y2 - (int)(14 * scale) + (int)((double)(((nummer * 28))) * scale / (1 + gesamt));

        g.drawLine (x1,y1,x2 - (x2 - x1 ) / 2,y1);
        g.drawLine (x2 - (x2 - x1 ) / 2,y1,x2 - (x2 - x1 ) / 2,y2);
        g.drawLine (x2 - (x2 - x1 ) / 2,y2,x2,y2);

        return g;
}

/**
 * Connects one term's inputs to the And gate at (x, y). It finds which of X3..X0 appear and
 * whether each is negated, picks the pin spacing from how many appear, then draws the inputs top
 * to bottom in X3, X2, X1, X0 order.
 */
private Graphics verbindeLeitung (Graphics g,String formel,int x,int y,Color farbe)
{
    byte anzahl = 0;
    int anfang = 0;
    int abstand = 0;

    // Index [0] is 1 when the input is present and 2 when absent; index [1] is 0 for negated and 1
    // for plain.
    byte X3[] = new byte [2];

    byte X2[] = new byte [2];

    byte X1[] = new byte [2];

    byte X0[] = new byte [2];

    g.setColor(farbe);

    // The '-X3' test must come first because indexOf("X3") also matches inside '-X3'; the same
    // holds for X2, X1 and X0 below.
    if (formel.indexOf("-X3") != -1)
    {
        X3[0] = 1 ;
        X3[1] = 0;
        anzahl++;

    } else
    if (formel.indexOf("X3") != -1)
    {
        X3[0] = 1 ;
        X3[1] = 1;
        anzahl++;

    }else X3[0] = 2;

    if (formel.indexOf("-X2") != -1)
    {
        X2[0] = 1 ;
        X2[1] = 0;
        anzahl++;

    }else
    if (formel.indexOf("X2") != -1)
    {
        X2[0] = 1 ;
        X2[1] = 1;
        anzahl++;

    }else X2[0] = 2;

    if (formel.indexOf("-X1") != -1)
    {
        X1[0] = 1 ;
        X1[1] = 0;
        anzahl++;

    }else
    if (formel.indexOf("X1") != -1)
    {
        X1[0] = 1 ;
        X1[1] = 1;
        anzahl++;

    }else X1[0] = 2;

    if (formel.indexOf("-X0") != -1)
    {
        X0[0] = 1 ;
        X0[1] = 0;
        anzahl++;

    }else
    if (formel.indexOf("X0") != -1)
    {
        X0[0] = 1 ;
        X0[1] = 1;
        anzahl++;

    }else X0[0] = 2;

    // Inverts every polarity, absent inputs included. Absent inputs are skipped later anyway
    // because their [0] is 2.
    if (Logik)
    {
       if (X3[1] == 1) X3[1] = 0; else X3[1] = 1;
       if (X2[1] == 1) X2[1] = 0; else X2[1] = 1;
       if (X1[1] == 1) X1[1] = 0; else X1[1] = 1;
       if (X0[1] == 1) X0[1] = 0; else X0[1] = 1;
    }

    // First pin offset and pin step by input count. For outlines with three inputs, int(6*0.8) = 4
    // and int(7.5*0.8) = 6, so pins sit at y+4, y+10 and y+16. With no inputs the single-input
    // values apply, but nothing is drawn.
    if (Symbole)
    {
        if (anzahl == 4)
        {
            anfang = (int)(10 * scale);
            abstand = (int)(6 * scale);

        }else{
            if (anzahl == 3)
            {
                anfang = (int)(10 * scale);
                abstand = (int)(9 * scale);

            }else{
                if (anzahl == 2)
                {
                    anfang = (int)(10 * scale);
                    abstand = (int)(18 * scale);

                }else{
                    anfang = (int)(19 * scale);
                    abstand = (int)(0 * scale);

                }

            }

        }

    }else{
        if (anzahl == 4)
        {
            anfang = (int)(3 * scale);
            abstand = (int)(7 * scale);

        }else{
            if (anzahl == 3)
            {
                anfang = (int)(6 * scale);
                abstand = (int)(7.5 * scale);

            }else{
                if (anzahl == 2)
                {
                    anfang = (int)(8 * scale);
                    abstand = (int)(12 * scale);

                }else{
                    anfang = (int)(13.5 * scale);
                    abstand = (int)(0 * scale);

                }

            }

        }

    }

     // Puts a dot on the column taken from field X (not parameter x), then a wire to the gate. A
     // negated input stops 3 short and gets a ring at x-1; each drawn input advances anfang by one
     // step.
     if (X3[0] == 1)
     {
         g = Punkt (g,X,y + anfang,true,farbe);

         if (X3[1] == 0)
         {
            g = Punkt (g,x - 1,y + anfang,false,farbe);
            g.drawLine(X,y + anfang,x - 3,y + anfang);

         }else g.drawLine(X,y + anfang,x,y + anfang);

         anfang += abstand;
     }

     if (X2[0] == 1)
     {
         g = Punkt (g,X + 20,y + anfang,true,farbe);

         if (X2[1] == 0)
         {
            g = Punkt (g,x - 1,y + anfang,false,farbe);
            g.drawLine(X + 20,y + anfang,x - 3,y + anfang);

         }else g.drawLine(X + 20,y + anfang,x,y + anfang);

         anfang += abstand;
     }

     if (X1[0] == 1)
     {
         g = Punkt (g,X + 40,y + anfang,true,farbe);

         if (X1[1] == 0)
         {
            g = Punkt (g,x - 1,y + anfang,false,farbe);
            g.drawLine(X + 40,y + anfang,x - 3,y + anfang);

         }else g.drawLine(X + 40,y + anfang,x,y + anfang);
         anfang += abstand;
     }

     if (X0[0] == 1)
     {
         g = Punkt (g,X + 60,y + anfang,true,farbe);

         if (X0[1] == 0)
         {
            g = Punkt (g,x - 1,y + anfang,false,farbe);
            g.drawLine(X + 60,y + anfang,x - 3,y + anfang);

         }else g.drawLine(X + 60,y + anfang,x,y + anfang);
         anfang += abstand;
     }

     return g;

}

/**
 * mode true draws a filled 6-pixel dot centred on (x, y) for a junction; false draws a 4-pixel
 * ring, used for negation at a gate input.
 */
private Graphics Punkt (Graphics g,int x,int y,boolean mode,Color farbe)
{
    g.setColor(farbe);

    if (mode)
    {
        g.fillOval(x - 3,y - 3,6,6);

    }else g.drawArc(x - 2,y - 2,4,4,0,360);
    return g;
}

private Graphics Or (Graphics g,int x,int y,Color farbe)
{
    g.setColor (farbe);

    if (!Wechsel && Logik)
    {
        Wechsel = true;
        g = And (g,x,y,farbe);
        return g;
    }

    if (Symbole)
    {
        g.drawRect(x,y,(int)(20 * scale),(int)(38 * scale));
        g.setFont(new Font("neue Font",6, 15));
        g.drawString("1",x + ((int)(15 * scale - 10 * (scale / 2))),y + (int)(15 * scale));
        g.setFont(new Font("neue Font",6, 7));
        g.drawString(">",x + (int)(15 * scale - 8 * scale),y + (int)(10 * scale));
        g.drawString("=",x + (int)(15 * scale - 8 * scale),y + (int)(13 * scale));

    }else{

       g.drawArc(x - (int)(3 * scale),y,(int)(6 * scale),(int)(27 * scale),270,180);
       g.drawArc(x - (int)(3 * scale),y,(int)(3 * scale) + (int)(45 * scale),(int)(27 * scale),270,180);
       g.drawLine(x,y,x + (int)(22 * scale),y);
       g.drawLine(x,y + (int)(27 * scale),x + (int)(22 * scale),y + (int)(27 * scale));

    }

    // Cleared after drawing so that the next And or Or call can delegate again.
    Wechsel = false;
    return g;
}

private Graphics And (Graphics g,int x,int y,Color farbe)
{
    g.setColor (farbe);

    if (!Wechsel && Logik)
    {
        Wechsel = true;
        g = Or (g,x,y,farbe);
        return g;
    }

    if (Symbole)
    {
        g.drawRect(x,y,(int)(20 * scale),(int)(38 * scale));
        g.setFont(new Font("neue Font",6, 15));
        g.drawString("&",x + ((int)(13 * scale - 10 * (scale / 2))),y + (int)(17 * scale));

    }else{
        g.drawLine(x,y,x,y + (int)(27 * scale));
        g.drawLine(x,y,x + (int)(30 * scale),y);
        g.drawLine(x,y + (int)(27 * scale),x + (int)(30 * scale),y + (int)(27 * scale));
        g.drawArc(x + (int)(15 * scale),y,(int)(30 * scale),(int)(27 * scale),270,180);
    }

    Wechsel = false;
    return g;
}

/**
 * Draws the four input columns X3..X0 at X, X+20, X+40 and X+60, from Y+15 downward and labelled
 * above at Y+10. The columns reach Y+350 under Maximal and Y+150 otherwise.
 */
private Graphics drawLines (Graphics g)
{
    g.setFont(new Font("Neue Schrift", 6, 10));
    g.setColor(Color.black);

    int y = 0;

    if (Maximal) y = 350 + Y;
    else y = 150 + Y;

    g.drawLine (X,Y + 15,X,y);
    g.drawString("X3",X - 5 ,Y + 10);
    g.drawLine (X + 20,Y + 15,X + 20,y);
    g.drawString("X2",X + 15,Y + 10);
    g.drawLine (X + 40,Y + 15,X + 40,y);
    g.drawString("X1",X + 35,Y + 10);
    g.drawLine (X + 60,Y + 15,X + 60,y);
    g.drawString("X0",X + 55,Y + 10);

    return g;
}


}

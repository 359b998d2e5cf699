/*
 * Renders a four-variable Karnaugh map with framed blocks, red arrows between the two cells of a
 * structural hazard, and timing diagrams of the signals around that transition. paint takes one of
 * two paths. With dynamisch set, it draws one of three fixed examples, chosen by the length of
 * dyn_Formel; each example overwrites the 16-entry Bytes table for the drawing and restores it
 * afterwards. Otherwise it draws the current Bytes, the blocks parsed from Formel or Blocks, and,
 * when Hasard is set, the arrows and pulses built from the Treffer strings. Every map, block and
 * arrow helper works relative to Pos_x/Pos_y, so those must be set first, and each helper returns
 * the Graphics it was given.
 */
package sane.applets.hasards;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * Its only state of its own is the map origin Pos_x/Pos_y, which several methods reassign or shift
 * between calls; everything else it draws comes from shared fields such as Bytes, Formel, Blocks,
 * dyn_Formel, Treffer and the mode flags.
 */
class drawStrukturHasard extends varStrukturHasard {

 /**
  * Map and block coordinates are offsets from this corner. paint and the example methods reassign
  * it before drawing, and BSP_drawImpulse leaves Pos_x 290 px further right when it returns.
  */
 private int Pos_x = 40;  // Position des Zeichenfensters und des Karnaughplanes
 private int Pos_y = 10;

 //////////////////////////////////////////////////////////////////////////////
 // Darstellung des Beispiels
 //////////////////////////////////////////////////////////////////////////////

 private Graphics drawBeispiel_1 (Graphics g) {
  // The copy lets the fixed example pattern below be written into the shared Bytes table for
  // drawing, with the user's own table put back at the end.
  byte[] S_Bytes = new byte [16];    // Sichern der eigentlichen Eingabe

  for (int laufS = 0; laufS <16; laufS ++) S_Bytes[laufS] = Bytes[laufS];    // Sichern

  // Index is x3*8 + x2*4 + x1*2 + x0, the same layout drawKarnaugh uses to place Bytes into the
  // map.
  Bytes [0]  = 0; Bytes [1]  = 0; Bytes [2]  = 0; Bytes [3]  = 0;
  Bytes [4]  = 0; Bytes [5]  = 0; Bytes [6]  = 1; Bytes [7]  = 1;
  Bytes [8]  = 0; Bytes [9]  = 1; Bytes [10] = 0; Bytes [11] = 0;
  Bytes [12] = 0; Bytes [13] = 0; Bytes [14] = 1; Bytes [15] = 1;

  // Reset on every call because BSP_drawImpulse leaves Pos_x shifted by 290; without it the next
  // repaint would start 290 px further right.
  Pos_x = 30; Pos_y = 0;

  // Zeichnen

  g = drawKarnaugh (g);           // Frame zeichnen
  // drawBlocks reads dyn_Formel here, because paint only reaches this method while dynamisch is
  // set.
  g = drawBlocks (g);             // Blocks der Nullen zeichnen

  // Hasard

  g = drawPfeil (Pos_x + 40 + 45, Pos_y + 40 + 75,
                 Pos_x + 40 + 75, Pos_y + 40 + 75, g);   // Zeichnen des Pfeils

  // Schaltung darstellen (nicht gespeichert)

  g = new drawSchaltung ().Beispiel (g, 1, Pos_x + 200, Pos_y, Schalt_Mode, dyn_Vermeidung);
  // The arrow joins the map-relative cell centres (85,115) and (115,115): columns x1x0=01 and 11
  // in row x3x2=11. Only x1 differs between them, which is why "X1" is the variable drawn in the
  // timing diagram.
  g = BSP_drawImpulse (g, "X1");

  for (int laufS = 0; laufS <16; laufS ++) Bytes[laufS] = S_Bytes[laufS];    // Wiederherstellen der eigentlichen Eingabe

  return g;
 }

 /***********************************************************************/

 private Graphics drawBeispiel_2 (Graphics g) {
  byte[] S_Bytes = new byte [16];    // Sichern der eigentlichen Eingabe

  for (int laufS = 0; laufS <16; laufS ++) S_Bytes[laufS] = Bytes[laufS];    // Sichern

  Bytes [0]  = 0; Bytes [1]  = 0; Bytes [2]  = 0; Bytes [3]  = 0;
  Bytes [4]  = 0; Bytes [5]  = 0; Bytes [6]  = 0; Bytes [7]  = 1;
  Bytes [8]  = 0; Bytes [9]  = 0; Bytes [10] = 1; Bytes [11] = 0;
  Bytes [12] = 0; Bytes [13] = 0; Bytes [14] = 0; Bytes [15] = 1;

  Pos_x = 30; Pos_y = 0;

  // Zeichnen

  g = drawKarnaugh (g);           // Frame zeichnen
  g = drawBlocks (g);             // Blocks der Nullen zeichnen

  // Hasard

  g = drawPfeil (Pos_x + 40 + 75, Pos_y + 40 + 75,
                 Pos_x + 40 + 75, Pos_y + 40 + 105,   // Zeichnen des Pfeils
                 g);

  // Schaltung darstellen (nicht gespeichert)

  g = new drawSchaltung ().Beispiel (g, 2, Pos_x + 200, Pos_y, Schalt_Mode, dyn_Vermeidung);
  // Arrow cells (115,115) and (115,145) are both in column x1x0=11, in rows x3x2=11 and 10, so x2
  // is the variable that changes and is labelled here.
  g = BSP_drawImpulse (g, "X2");

  for (int laufS = 0; laufS <16; laufS ++) Bytes[laufS] = S_Bytes[laufS];    // Wiederherstellen der eigentlichen Eingabe

  return g;
 }

 /***********************************************************************/

 private Graphics drawBeispiel_3 (Graphics g) {
  byte[] S_Bytes = new byte [16];    // Sichern der eigentlichen Eingabe

  for (int laufS = 0; laufS <16; laufS ++) S_Bytes[laufS] = Bytes[laufS];    // Sichern

  Bytes [0]  = 0; Bytes [1]  = 0; Bytes [2]  = 0; Bytes [3]  = 0;
  Bytes [4]  = 0; Bytes [5]  = 0; Bytes [6]  = 0; Bytes [7]  = 1;
  Bytes [8]  = 1; Bytes [9]  = 1; Bytes [10] = 0; Bytes [11] = 0;
  Bytes [12] = 1; Bytes [13] = 1; Bytes [14] = 0; Bytes [15] = 0;

  Pos_x = 30; Pos_y = 0;

  // Zeichnen

  g = drawKarnaugh (g);           // Frame zeichnen
  g = drawBlocks (g);             // Blocks der Nullen zeichnen

  // Hasard

  g = drawPfeil (Pos_x + 40 + 45, Pos_y + 40 + 45,
                 Pos_x + 40 + 45, Pos_y + 40 + 75,
                 g);

  // Schaltung darstellen (nicht gespeichert)

  g = new drawSchaltung ().Beispiel (g, 3, Pos_x + 200, Pos_y, Schalt_Mode, dyn_Vermeidung);
  // Arrow cells (85,85) and (85,115) are both in column x1x0=01, in rows x3x2=01 and 11, so x3 is
  // the changing variable.
  g = BSP_drawImpulse (g, "X3");

  for (int laufS = 0; laufS <16; laufS ++) Bytes[laufS] = S_Bytes[laufS];    // Wiederherstellen der eigentlichen Eingabe

  return g;
 }

 /***********************************************************************/

 private Graphics BSP_drawImpulse (Graphics g, String X_var) {
  // Draws two timing diagrams 290 px apart: the left one for the P0-to-P1 transition and the right
  // one for P1 to P0. Rows are 25 px apart below the map: X at 215, then P0, P1 and either P2, Y1,
  // Y0, Y or just Y1, Y0, Y. On each row a high level is 12 px above the baseline and a low level
  // 1 px below it, between the small "1" and "0" marks.
  g.setFont (new Font ("new font", 5, 14));
  g.setColor (Color.black);

  String Variable  = "";
  int    _x1       = 0;
  int    _x2       = 0;
  int    _x_kn     = 0;
  int    _y1       = 0;
  int    _y2       = 0;
  int    _y_kn     = 0;

  //////////////////////////
  // '1' - '0' Strukturhasard
  //////////////////////////

  if (Schalt_Mode)  Variable = "\u00dcbergang von P0 zu P1 (1 - 0 Hasard)";
  else              Variable = "Transition of P0 to P1 (1 - 0 Hazard)";

  g.drawString (Variable, Pos_x, Pos_y + 185);  // Überschrift

  if (Schalt_Mode)  Variable = "\u00dcbergang von P1 zu P0 (0 - 1 Hasard)";
  else              Variable = "Transition of P1 to P0 (0 - 1 Hazard)";

  g.drawString (Variable, Pos_x + 290, Pos_y + 185);

  // Achsen beschriften

  g.setFont (new Font ("new font", 5, 13));
  g.setColor (Color.black);

  g.drawString (X_var, Pos_x, Pos_y + 215);  // X - Beschriftung

  g.setColor (Color.white);
  g.drawString ("P0",  Pos_x, Pos_y + 240);  // P0

  g.setColor (Color.magenta);
  g.drawString ("P1",  Pos_x, Pos_y + 265);  // P1

  // With dyn_Vermeidung an extra P2 row is inserted, which pushes Y1, Y0 and Y down by one 25-px
  // step; the trace section further down must follow the same row layout.
  if (dyn_Vermeidung) {  // Vermeidung der Strukturhasards
   g.setColor (Color.red);
   g.drawString ("P2",  Pos_x, Pos_y + 290);  // P2

   g.setColor (Color.darkGray);
   g.drawString ("Y1",  Pos_x, Pos_y + 315);  // Y1

   g.setColor (Color.blue);
   g.drawString ("Y0",  Pos_x, Pos_y + 340);  // Y0
   g.setColor (Color.black);
   g.drawString ("Y",   Pos_x, Pos_y + 365);  // Y
  }
  else {                 // ohne Vermeidung der Strukturhasards
   g.setColor (Color.darkGray);
   g.drawString ("Y1",  Pos_x, Pos_y + 290);  // Y1

   g.setColor (Color.blue);
   g.drawString ("Y0",  Pos_x, Pos_y + 315);  // Y0

   g.setColor (Color.black);
   g.drawString ("Y",   Pos_x, Pos_y + 340);  // Y
  }

  // Startzustand

  g.setFont (new Font ("new font", 5, 7));
  g.setColor (Color.black);     // x
  g.drawString ("1", Pos_x + 20, Pos_y + 215 - 7);
  g.drawString ("0", Pos_x + 20, Pos_y + 215 + 3);

  // All left-hand traces run from x+45 to x+180, and the knee is where the level changes. X starts
  // high at baseline-12 and falls to baseline+1 at x+90.
  _x1       = Pos_x + 45;
  _y1       = Pos_y + 215 - 12;
  _x_kn     = Pos_x + 90;
  _y_kn     = Pos_y + 215 + 1;
  _x2       = Pos_x + 180;
  _y2       = Pos_y + 215 + 1;

  // Zeichnen
  g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

  g.setColor (Color.white);    // P0
  g.drawString ("1", Pos_x + 20, Pos_y + 240 - 7);
  g.drawString ("0", Pos_x + 20, Pos_y + 240 + 3);

  // P0 falls at x+110 while P1 rises only at x+120, so neither is high for 10 px.
  _y1       = Pos_y + 240 - 12;
  _y2       = Pos_y + 240 + 1;
  _x_kn     = Pos_x + 110;
  _y_kn     = Pos_y + 240 + 1;

  g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

  g.setColor (Color.magenta);  // P1
  g.drawString ("1", Pos_x + 20, Pos_y + 265 - 7);
  g.drawString ("0", Pos_x + 20, Pos_y + 265 + 3);

  _y1       = Pos_y + 265 + 1;
  _y2       = Pos_y + 265 - 12;
  _x_kn     = Pos_x + 120;
  _y_kn     = Pos_y + 265 - 12;

  g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

  // Without avoidance, Y1 is high with a 10-px low pulse at x+110 and Y0 falls at x+130. Y takes
  // two calls: first high with a low pulse from x+110 to x+120 and back high up to x+130, then a
  // second call from x+122 that steps down at x+130 and stays low to x+180.
  if (!dyn_Vermeidung) {  // Ohne Vermeidung der Strukturhasards

   g.setColor (Color.darkGray);    // Y1
   g.drawString ("1", Pos_x + 20, Pos_y + 290 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 290 + 3);

   _y1       = Pos_y + 290 - 12;
   _y2       = Pos_y + 290 - 12;
   _x_kn     = Pos_x + 110;
   _y_kn     = Pos_y + 290 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   g.setColor (Color.blue);  // Y0
   g.drawString ("1", Pos_x + 20, Pos_y + 315 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 315 + 3);

   _y1       = Pos_y + 315 - 12;
   _y2       = Pos_y + 315 + 1;
   _x_kn     = Pos_x + 130;
   _y_kn     = Pos_y + 315 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   g.setColor (Color.black);  // Y
   g.drawString ("1", Pos_x + 20, Pos_y + 340 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 340 + 3);

   _y1       = Pos_y + 340 - 12;
   _y2       = Pos_y + 340 - 12;
   _x2       = Pos_x + 130;
   _x_kn     = Pos_x + 110;
   _y_kn     = Pos_y + 340 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   _x1       = Pos_x + 122;
   _x2       = Pos_x + 180;
   _y1       = Pos_y + 340 - 12;
   _y2       = Pos_y + 340 + 1;
   _x_kn     = Pos_x + 130;
   _y_kn     = Pos_y + 340 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);
  }
  else {  // Vermeidung der Strukturhasards

   // With avoidance, P2 and Y1 are flat high lines made 2 px thick by hand, and Y0 and Y fall once
   // at x+120 with no pulse.
   _x1       = Pos_x + 45;
   _x2       = Pos_x + 180;

   g.setColor (Color.red);    // P2
   g.drawString ("1", Pos_x + 20, Pos_y + 290 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 290 + 3);

   g.drawLine (_x1, Pos_y + 290 - 12, _x2, Pos_y + 290 - 12);
   g.drawLine (_x1, Pos_y + 290 - 11, _x2, Pos_y + 290 - 11);

   g.setColor (Color.darkGray);    // Y1
   g.drawString ("1", Pos_x + 20, Pos_y + 315 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 315 + 3);

   g.drawLine (_x1, Pos_y + 315 - 12, _x2, Pos_y + 315 - 12);
   g.drawLine (_x1, Pos_y + 315 - 11, _x2, Pos_y + 315 - 11);

   g.setColor (Color.blue);    // Y0
   g.drawString ("1", Pos_x + 20, Pos_y + 340 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 340 + 3);

   _y1       = Pos_y + 340 - 12;
   _y2       = Pos_y + 340 + 1;
   _x_kn     = Pos_x + 120;
   _y_kn     = Pos_y + 340 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   g.setColor (Color.black);    // Y
   g.drawString ("1", Pos_x + 20, Pos_y + 365 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 365 + 3);

   _y1       = Pos_y + 365 - 12;
   _y2       = Pos_y + 365 + 1;
   _x_kn     = Pos_x + 120;
   _y_kn     = Pos_y + 365 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);
  }

  //////////////////////////
  // '0' - '1' Strukturhasard
  //////////////////////////

  Pos_x = Pos_x + 290;

  // Pos_x was moved 290 px right just above, so every Pos_x-relative coordinate from here on lands
  // in the right-hand diagram; the field keeps this value after the method returns.
  g.setFont (new Font ("new font", 5, 13));
  g.setColor (Color.black);

  g.drawString (X_var, Pos_x, Pos_y + 215);  // X - Beschriftung

  g.setColor (Color.white);
  g.drawString ("P0",  Pos_x, Pos_y + 240);  // P0

  g.setColor (Color.magenta);
  g.drawString ("P1",  Pos_x, Pos_y + 265);  // P1

  if (dyn_Vermeidung) {  // Vermeidung der Strukturhasards
   g.setColor (Color.red);
   g.drawString ("P2",  Pos_x, Pos_y + 290);  // P2

   g.setColor (Color.darkGray);
   g.drawString ("Y1",  Pos_x, Pos_y + 315);  // Y1

   g.setColor (Color.blue);
   g.drawString ("Y0",  Pos_x, Pos_y + 340);  // Y0
   g.setColor (Color.black);
   g.drawString ("Y",   Pos_x, Pos_y + 365);  // Y
  }
  else {                 // ohne Vermeidung der Strukturhasards
   g.setColor (Color.darkGray);
   g.drawString ("Y1",  Pos_x, Pos_y + 290);  // Y1

   g.setColor (Color.blue);
   g.drawString ("Y0",  Pos_x, Pos_y + 315);  // Y0

   g.setColor (Color.black);
   g.drawString ("Y",   Pos_x, Pos_y + 340);  // Y
  }

  // Startzustand

  g.setFont (new Font ("new font", 5, 7));
  g.setColor (Color.black);     // x
  g.drawString ("1", Pos_x + 20, Pos_y + 215 - 7);
  g.drawString ("0", Pos_x + 20, Pos_y + 215 + 3);

  // Mirror of the left side: X rises at x+90, P0 rises at x+120 and P1 falls at x+110.
  _x1       = Pos_x + 45;
  _y1       = Pos_y + 215 + 1;
  _x_kn     = Pos_x + 90;
  _y_kn     = Pos_y + 215 - 12;
  _x2       = Pos_x + 180;
  _y2       = Pos_y + 215 - 12;

  // Zeichnen

  g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

  g.setColor (Color.white);    // P0
  g.drawString ("1", Pos_x + 20, Pos_y + 240 - 7);
  g.drawString ("0", Pos_x + 20, Pos_y + 240 + 3);

  _y1       = Pos_y + 240 + 1;
  _y2       = Pos_y + 240 - 12;
  _x_kn     = Pos_x + 120;
  _y_kn     = Pos_y + 240 - 12;

  g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

  g.setColor (Color.magenta);  // P1
  g.drawString ("1", Pos_x + 20, Pos_y + 265 - 7);
  g.drawString ("0", Pos_x + 20, Pos_y + 265 + 3);

  _y1       = Pos_y + 265 - 12;
  _y2       = Pos_y + 265 + 1;
  _x_kn     = Pos_x + 110;
  _y_kn     = Pos_y + 265 + 1;

  g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

  // Without avoidance, Y0 rises at x+100. Y is low with a 10-px high pulse from x+100 to x+110 and
  // low again until x+120, then a second call from x+112 rises at x+120.
  if (!dyn_Vermeidung) {

   g.setColor (Color.darkGray);  // Y1
   g.drawString ("1", Pos_x + 20, Pos_y + 290 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 290 + 3);

   _y1       = Pos_y + 290 - 12;
   _y2       = Pos_y + 290 - 12;
   _x_kn     = Pos_x + 110;
   _y_kn     = Pos_y + 290 + 1;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   g.setColor (Color.blue);  // Y0
   g.drawString ("1", Pos_x + 20, Pos_y + 315 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 315 + 3);

   _y1       = Pos_y + 315 + 1;
   _y2       = Pos_y + 315 - 12;
   _x_kn     = Pos_x + 100;
   _y_kn     = Pos_y + 315 - 12;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   g.setColor (Color.black);  // Y
   g.drawString ("1", Pos_x + 20, Pos_y + 340 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 340 + 3);

   _y1       = Pos_y + 340 + 1;
   _y2       = Pos_y + 340 + 1;
   _x2       = Pos_x + 120;
   _x_kn     = Pos_x + 100;
   _y_kn     = Pos_y + 340 - 12;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   _x1       = Pos_x + 112;
   _x2       = Pos_x + 180;
   _y1       = Pos_y + 340 + 1;
   _y2       = Pos_y + 340 - 12;
   _x_kn     = Pos_x + 120;
   _y_kn     = Pos_y + 340 - 12;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);
  }
  else {     // Vermeidung der Strukturhasards

   // With avoidance, Y0 and Y rise once at x+95 and show no pulse.
   _x1       = Pos_x + 45;
   _x2       = Pos_x + 180;

   g.setColor (Color.red);  // P2
   g.drawString ("1", Pos_x + 20, Pos_y + 290 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 290 + 3);

   g.drawLine (_x1, Pos_y + 290 - 12, _x2, Pos_y + 290 - 12);
   g.drawLine (_x1, Pos_y + 290 - 11, _x2, Pos_y + 290 - 11);

   g.setColor (Color.darkGray);  // Y1
   g.drawString ("1", Pos_x + 20, Pos_y + 315 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 315 + 3);

   g.drawLine (_x1, Pos_y + 315 - 12, _x2, Pos_y + 315 - 12);
   g.drawLine (_x1, Pos_y + 315 - 11, _x2, Pos_y + 315 - 11);

   g.setColor (Color.blue);  // Y0
   g.drawString ("1", Pos_x + 20, Pos_y + 340 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 340 + 3);

   _y1       = Pos_y + 340 + 1;
   _y2       = Pos_y + 340 - 12;
   _x_kn     = Pos_x + 95;
   _y_kn     = Pos_y + 340 - 12;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);

   g.setColor (Color.black);  // Y
   g.drawString ("1", Pos_x + 20, Pos_y + 365 - 7);
   g.drawString ("0", Pos_x + 20, Pos_y + 365 + 3);

   _y1       = Pos_y + 365 + 1;
   _y2       = Pos_y + 365 - 12;
   _x_kn     = Pos_x + 95;
   _y_kn     = Pos_y + 365 - 12;

   g = BSP_drawLinie (g, _x1, _y1, _x_kn, _y_kn, _x2, _y2);
  }

  return g;
 }

 /***********************************************************************/

 private Graphics BSP_drawLinie (Graphics g, int x1, int y1, int x_kn, int y_kn, int x2, int y2) {

  // Draws a 2-px-thick trace, each segment twice and 1 px apart, from x1 at level y1 to the knee
  // x_kn. When y1 equals y2 it makes a pulse: it jumps to y_kn, holds for 10 px, returns to y1 and
  // runs on to x2. Otherwise it steps once to y_kn and runs on to x2, so the final level is y_kn
  // and y2 only chooses the case. Every call in this class passes y_kn equal to y2 for a step.
  g.drawLine (x1, y1, x_kn, y1);   // Anfangsstück
  g.drawLine (x1, y1 + 1, x_kn, y1 + 1);

  if (y1 == y2) {   // kurzer Impuls, danach zurück auf den Anfangswert
   g.drawLine (x_kn, y1, x_kn, y_kn);
   g.drawLine (x_kn + 1, y1, x_kn + 1, y_kn);

   g.drawLine (x_kn ,y_kn, x_kn + 10, y_kn);
   g.drawLine (x_kn, y_kn + 1, x_kn + 10, y_kn + 1);

   g.drawLine (x_kn + 10, y_kn, x_kn + 10, y1);
   g.drawLine (x_kn + 11, y_kn, x_kn + 11, y1);

   // Example: a knee at x+110 ends the pulse at x+120, and the trace then runs flat at y1 to x2.
   g.drawLine (x_kn + 10, y1, x2, y1);
   g.drawLine (x_kn + 10, y1 + 1, x2, y1 + 1);
  }
  else {            // einfacher Übergang

   g.drawLine (x_kn, y1, x_kn, y_kn);
   g.drawLine (x_kn + 1, y1, x_kn + 1, y_kn);

   g.drawLine (x_kn , y_kn, x2, y_kn);
   g.drawLine (x_kn, y_kn + 1, x2, y_kn + 1);
  }

  return g;
 }

 //////////////////////////////////////////////////////////////////////////////
 // Ausgabe des gezeichneten
 //////////////////////////////////////////////////////////////////////////////

 @Override
 public void paint (Graphics g) {

  // With dynamisch set, one of three fixed examples is chosen purely by the length of dyn_Formel;
  // otherwise the user's own map is drawn.
  if (dynamisch) {  // Darstellen der dynamischen Schaltung

   // Each example is reached from two lengths, one in each group here. A length that matches none
   // of the six draws nothing at all.
   if (dyn_Formel.length() == 47) g = drawBeispiel_1 (g);       // Ohne Vermeidung
   if (dyn_Formel.length() == 52) g = drawBeispiel_2 (g);
   if (dyn_Formel.length() == 49) g = drawBeispiel_3 (g);

   if (dyn_Formel.length() == 60) g = drawBeispiel_1 (g);       // Mit Vermeidung
   if (dyn_Formel.length() == 69) g = drawBeispiel_2 (g);
   if (dyn_Formel.length() == 63) g = drawBeispiel_3 (g);
  }
  else {  // Es gibt einen Programmlauf

   // Only the horizontal origin depends on AllClick; both choices put the map 15 px from the top.
   if (AllClick) {
    Pos_x = 10;
    Pos_y = 15;         // Position des Karnaughfeldes
   }
   else {
    Pos_x = 30;
    Pos_y = 15;         // Position des Karnaughfeldes
   }

   // The map and blocks are painted before the red arrows so that the arrows end up on top.
   if (Hasard) {        // Hasards gefunden
    g = drawKarnaugh (g);       // Darstellen des Karnaughfeldes
    g = drawBlocks (g);         // Darstellen der Blöcke
    g = drawHasards (g);        // Zeichnen der Hasards

    // Zeichnen der Schaltung
    if (AllClick)
     g = new drawSchaltung1 ().Zeichne_Schaltung (g, Formel, Schalt_Mode, 200, 13, 300, 800, _0_Hasard);
    else
     g = new drawSchaltung ().drawSchaltung (g, Blocks, 300, 16, Schalt_Mode, _0_Hasard, Vermeidung, false);

    // drawImpuls reads only the first two Treffer entries, which are the same pair drawHasards
    // draws first.
    g = drawImpuls (g);
   }
   else {               // Keine Hasards gefunden

    // This position replaces the one chosen from AllClick above.
    Pos_x = 10; Pos_y = 15;           // Position des Karnaughplanes
    g = drawKarnaugh (g);             // Karnaughplan zeichnen

    // Zeichnen der Schaltung

    if ((Formel.charAt(0) != '1') && (Formel.charAt(0) != '0'))
     g = new drawSchaltung1().Zeichne_Schaltung (g, Formel, Schalt_Mode, 200, 13, 300, 500, _0_Hasard);

    // drawBlocks reads Formel when AllClick is true and Blocks otherwise; this call sits between
    // setAllClick(true) and setAllClick(false).
    setAllClick (true);

    g = drawBlocks (g);               // Blöcke Zeichnen

    setAllClick (false);

    if (Schalt_Mode) g.setColor (Color.red); // Nachricht an den Anwender
    else g.setColor (Color.red);

    g.setFont (new Font ("new font", 6, 15));

    // Schalt_Mode selects German text and its absence English text; _0_Hasard decides whether the
    // message names a '0' or a '1' hazard.
    if (Schalt_Mode)   {
     if (_0_Hasard) g.drawString ("Kein '0' Strukturhasard ", 10, 230);
     else g.drawString ("Kein '1' Strukturhasard ", 10, 230);

     g.drawString ("gefunden !", 10, 245);
    }
    else   {
     if (_0_Hasard) g.drawString ("No '0' structural Hazard ", 10, 230);
     else g.drawString ("No '1' structural Hazard ", 10, 230);

     g.drawString ("found !", 10, 245);
    }
   }
  }
 }

 /***********************************************************************/

 private Graphics drawHasards(Graphics g) {
  // Walks Treffer in pairs, each pair being the two cells of one hazard, and draws a red arrow
  // between them; an entry of length 6 ends the list. A cell is located by which negated variables
  // its string holds: -X1 and -X0 pick the column, -X3 and -X2 the row, and an absent negation
  // matches the column or row labelled 1 for that variable.
  String [] Pfeil = new String [2];
  byte lauf  = 0;
  int [] x = new int [2];
  int [] y = new int [2];

  // lauf is a byte index that advances two per arrow. The loop condition is tested only before
  // each pair, so the length-6 entry must directly follow a complete pair.
  while (Treffer[lauf].length() != 6) {
   for (byte laufEcken = 0; laufEcken < 2; laufEcken ++) {
    Pfeil[laufEcken] = Treffer[lauf];
    // Centres lie 15 px into 30-px cells that start at offset 40. Both negations give 55
    // (x1x0=00), only -X1 gives 85 (01), neither gives 115 (11) and only -X0 gives 145 (10). Rows
    // use -X3/-X2 in the same way.
    lauf ++;

    // Berechnen des Anfangs-X-Punktes

    if ((Pfeil[laufEcken].indexOf ("-X1") != -1) && (Pfeil[laufEcken].indexOf ("-X0") != -1))
     x[laufEcken] = 55;
    else if (Pfeil[laufEcken].indexOf ("-X1") != -1) x[laufEcken] = 85;
    else if (Pfeil[laufEcken].indexOf ("-X0") != -1) x[laufEcken] = 145;
    else x[laufEcken] = 115;

    // Berechnen des Anfangs-Y-Punktes

    if ((Pfeil[laufEcken].indexOf ("-X3") != -1) && (Pfeil[laufEcken].indexOf ("-X2") != -1))
     y[laufEcken] = 55;
    else if (Pfeil[laufEcken].indexOf ("-X3") != -1) y[laufEcken] = 85;
    else if (Pfeil[laufEcken].indexOf ("-X2") != -1) y[laufEcken] = 145;
    else y[laufEcken] = 115;
   }

   // Without AllClick only the first pair is drawn: lauf jumps to the terminator, so the while
   // loop ends after one arrow.
   if (!AllClick)
    for (; Treffer[lauf].length() != 6; lauf ++);  // Ungenutze hasards überspringen

   // The centres are map-relative and become screen positions only here, after both ends are
   // known.
   x[0]  = x[0] + Pos_x;        // Zeichnen
   x[1]  = x[1] + Pos_x;        // Zeichnen
   y[0]  = y[0] + Pos_y;        // Zeichnen
   y[1]  = y[1] + Pos_y;        // Zeichnen

   g.setColor (Color.red);
   g = drawPfeil(x[0], y[0], x[1], y[1], g);
  }

  return g;
 }

 /***********************************************************************/

 private Graphics drawPfeil (int x1, int y1, int x2, int y2, Graphics g) {

  // Hier wird schon der Pfeil gezeichnet !!

  int temp = 0;
  // Sorting both ends lets the code below assume x1 <= x2 and y1 <= y2, so the order of the pair
  // does not matter.
  if (x1 > x2) {     // die Blöcke sind von rechts nach links geordnet
   temp = x2;
   x2 = x1;
   x1 = temp;
  }

  if (y1 > y2) {    // Die Blöcke sind von unten nach oben geordnet
   temp = y2;
   y2 = y1;
   y1 = temp;
  }
  g.setColor (Color.red);

  // Neighbouring cells are 30 px apart, so any gap over 35 (e.g. centres 55 and 145) is drawn as
  // two stubs running from the cells out to the border lines at x+40 and x+160, instead of a line
  // across the map.
  if (y1 == y2) {     // Die Blöcke liegen auf einer Höhe
   if (x2 - x1 > 35) {  // über die Ränder des Karnaugh
    y1 = y1 - 1;

    x2 = x2 + 5;
    x1 = x1 - 5;

    // Each line is drawn three times, 1 px apart, for a 3-px band; y1 was moved up by 1 so that
    // the band is centred on the cell row.
    for (temp = 0; temp < 3; temp ++) {
     g.drawLine (x2, y1 + temp, 160 + Pos_x, y1 + temp);   // Eckenlinien
     g.drawLine (x1, y1 + temp, 40 + Pos_x, y1 + temp);   // Eckenlinien
    }
    // The heads sit at the cell ends of the stubs and point at the cells: direction 4 points left
    // and 2 points right.
    g = drawSpitze (g, 4, x2 - 2, y1 + 1);
    g = drawSpitze (g, 2, x1 + 2, y1 + 1);
   }
   else {                    // mitte
    // Direct arrow between side-by-side cells, pulled in 5 px at each end. Example: 85..115
    // becomes 90..110, with heads at 112 pointing right and 88 pointing left.
    y1 = y1 - 1;

    x2 = x2 - 5;
    x1 = x1 + 5;

    for (temp = 0; temp < 3; temp ++) g.drawLine (x1, y1 + temp, x2, y1 + temp);

    g = drawSpitze (g, 2, x2 + 2, y1 + 1);
    g = drawSpitze (g, 4, x1 - 2, y1 + 1);
   }
  }
  else {                      // Blocks liegen untereinander
   // Vertical version of the same rule, with 7-px margins and heads 3 (pointing down) and 1
   // (pointing up).
   if (y2 - y1 > 35) {    // Hier Außerhalb des Karnaugh zeichnen
    x1 = x1 - 1;

    y2 = y2 + 7;
    y1 = y1 - 7;

    for (temp = 0; temp < 3; temp ++) {
     g.drawLine (x1 + temp, y1, x1 + temp, 40 + Pos_y);
     g.drawLine (x1 + temp, y2, x1 + temp, 160 + Pos_y);
    }

    g = drawSpitze (g, 3, x1 + 1, y1 + 2);
    g = drawSpitze (g, 1, x1 + 1, y2 - 2);
   }
   else {                 // Hier mitte des Karnaughs
    x1 = x1 - 1;

    y2 = y2 - 7;
    y1 = y1 + 7;

    for (temp = 0; temp < 3; temp ++) g.drawLine (x1 + temp, y1, x1 + temp, y2);

    g = drawSpitze (g, 3, x1 + 1, y2 + 2);
    g = drawSpitze (g, 1, x1 + 1, y1 - 2);
   }
  }

  temp = x1;
  x2 = x1;
  temp = y2;
  y2 = y1;

  return g;
 }

 /***********************************************************************/

 private Graphics drawSpitze(Graphics g, int Richtung, int x, int y) {
  // Draws an open arrowhead of two 6-px strokes with its tip at (x,y): 1 points up, 2 right, 3
  // down and 4 left. Any other value draws only the colour change.
  g.setColor(Color.red);
  switch (Richtung) {
   case 1 : g.drawLine (x, y, x - 4, y + 6);    // oben
    g.drawLine (x, y, x + 4, y + 6);
    break;

   case 2 : g.drawLine (x, y, x - 6, y - 4);    // rechts
    g.drawLine (x, y, x - 6, y + 4);
    break;

   case 3 : g.drawLine (x, y, x - 4, y - 6);    // unten
    g.drawLine (x, y, x + 4, y - 6);
    break;

   case 4 : g.drawLine (x, y, x + 6, y - 4);    // links
    g.drawLine (x, y, x + 6, y + 4);
    break;
  }
  return g;
 }

 /***********************************************************************/

 private Graphics drawImpuls(Graphics g) {
  // Acts only when neither of the first two Treffer entries is the length-6 terminator; otherwise
  // it draws nothing.
  String Variable = "";
  byte   Zustand  = 0;

  if ((Treffer[0].length() != 6) && (Treffer[1].length() != 6)) {

   // Suchen der Variablen Achse

   if (((Treffer[0].indexOf ("-X0") == -1) || (Treffer[1].indexOf ("-X0") == -1)) &&
       ((Treffer[0].indexOf ("-X0") != -1) || (Treffer[1].indexOf ("-X0") != -1))) {

    // A variable qualifies when its negated form occurs in exactly one of the two entries, meaning
    // it differs between the two hazard cells. The start level is 0 if the first entry holds the
    // negation. The checks run X0 to X3 and a later match overwrites an earlier one, so when there
    // are several candidates the highest-numbered one is used.
    Variable = "X0";
    if (Treffer[0].indexOf ("-X0") != -1) Zustand = 0;    // Anfangszustand
    else Zustand = 1;
   }

   if (((Treffer[0].indexOf ("-X1") == -1) || (Treffer[1].indexOf ("-X1") == -1)) &&
       ((Treffer[0].indexOf ("-X1") != -1) || (Treffer[1].indexOf ("-X1") != -1))) {

    Variable = "X1";
    if (Treffer[0].indexOf ("-X1") != -1) Zustand = 0;
    else Zustand = 1;
   }

   if (((Treffer[0].indexOf ("-X2") == -1) || (Treffer[1].indexOf ("-X2") == -1)) &&
       ((Treffer[0].indexOf ("-X2") != -1) || (Treffer[1].indexOf ("-X2") != -1))) {

    Variable = "X2";
    if (Treffer[0].indexOf ("-X2") != -1) Zustand = 0;
    else Zustand = 1;
   }

   if (((Treffer[0].indexOf ("-X3") == -1) || (Treffer[1].indexOf ("-X3") == -1)) &&
       ((Treffer[0].indexOf ("-X3") != -1) || (Treffer[1].indexOf ("-X3") != -1))) {

    Variable = "X3";
    if (Treffer[0].indexOf ("-X3") != -1) Zustand = 0;
    else Zustand = 1;
   }

   // Drawn only without AllClick. The second diagram, at x=310, starts from the opposite level
   // because it shows the reverse transition. If no variable qualified, Variable stays empty and
   // Zustand stays 0.
   if (!AllClick) {
    drawImpuls (g, 30, 210, Variable, Zustand, true, false);         // 1. Hasard

    drawImpuls (g, 310, 210, Variable, (byte)(1 - Zustand), false, false);   // 2. Hasard
   }
  }

  return g;
 }

 /***********************************************************************/

 private Graphics drawImpuls(Graphics g, int x, int y, String Variable, byte Zustand, boolean P0toP1, boolean withP2) {

  // Draws one timing diagram at (x,y): the changing variable, then Y, an optional P2 row, P0 and
  // P1. When Vermeidung is set, Y sits 20 px lower to make room for P2, and y is shifted back and
  // forth around each section to keep that offset.
  g.setFont (new Font ("new font", 5, 14));
  g.setColor (Color.black);
  g.drawString (Variable, x, y + 30);

  if (Schalt_Mode) {  // deutsche Beschriftung
   if (P0toP1) Variable = "\u00dcbergang von P0 zu P1";
   else        Variable = "\u00dcbergang von P1 zu P0";
  }
  else {
   if (P0toP1) Variable = "Transition of P0 to P1";
   else        Variable = "Transition of P1 to P0";
  }

  g.drawString (Variable, x, y);

  // The 20-px shift is applied for the Y label and undone straight away; it is applied again after
  // P2 and undone before P0.
  if (Vermeidung) y = y + 20;
  g.drawString ("Y", x, y + 130);   // Y Achse

  g.setFont (new Font ("new font", 5, 7));
  g.setColor (Color.black);

  g.drawString ("1", x + 20, y + 123);
  g.drawString ("0", x + 20, y + 133);

  if (Vermeidung) y = y - 20;
  g.drawString ("1", x + 20, y + 23);
  g.drawString ("0", x + 20, y + 33);

  // Zustand 0 means the variable starts low (y+30) and steps high (y+20) at x+110; Zustand 1 is
  // the reverse.
  if (Zustand == 0) {   // Startwert = 0
   g.drawLine (x + 50, y + 30, x + 110, y + 30);
   g.drawLine (x + 50, y + 31, x + 110, y + 31);

   g.drawLine (x + 110, y + 31, x + 110, y + 20);
   g.drawLine (x + 111, y + 31, x + 111, y + 20);

   g.drawLine (x + 111, y + 20, x + 191, y + 20);
   g.drawLine (x + 111, y + 21, x + 191, y + 21);
  }
  else {                                            // Startwert = 1
   g.drawLine (x + 50, y + 20, x + 110, y + 20);
   g.drawLine (x + 50, y + 21, x + 110, y + 21);

   g.drawLine (x + 110, y + 31, x + 110, y + 20);
   g.drawLine (x + 111, y + 31, x + 111, y + 20);

   g.drawLine (x + 111, y + 30, x + 191, y + 30);
   g.drawLine (x + 111, y + 31, x + 191, y + 31);
  }

  g.setColor (Color.red);

  /////////////// P2 (falls notwendig)  ///////////////

  if (Vermeidung) {
   g.setFont (new Font ("new font", 5, 14));
   g.setColor (Color.red);
   g.drawString ("P2", x, y + 120);

   g.setFont (new Font ("new font", 5, 7));
   g.setColor (Color.red);    // x
   g.drawString ("1", x + 20, y + 113);
   g.drawString ("0", x + 20, y + 123);

   // P2 is flat: high (y+110) unless _0_Hasard is set, in which case it is low (y+120).
   if (!_0_Hasard) {
    g.drawLine (x + 50, y + 110, x + 190, y + 110);
    g.drawLine (x + 50, y + 111, x + 190, y + 111);
   }
   else {
    g.drawLine (x + 50, y + 120, x + 190, y + 120);
    g.drawLine (x + 50, y + 121, x + 190, y + 121);
   }

   y = y + 20; // Verschiebung des Y - Wertes
  }

  /////////////// Zeichnen des moglichen Y - Zustandes ///////////////

  g.setColor (Color.black);
  // Without Vermeidung, Y shows a 10-px pulse from x+121 to x+131 against its resting level: a dip
  // to low for the '1'-'0' case and a spike to high for '0'-'1'. With Vermeidung it is a flat line
  // at the resting level.
  if (!_0_Hasard) {   // '1'- '0' Übergang
   if (Vermeidung) {
    g.drawLine (x + 50, y + 120, x + 190, y + 120);
    g.drawLine (x + 50, y + 121, x + 190, y + 121);
   }
   else
   {
    g.drawLine (x + 50, y + 120, x + 120, y + 120);   // Übergang P0-P1
    g.drawLine (x + 50, y + 121, x + 120, y + 121);

    g.drawLine (x + 121, y + 120, x + 121, y + 130);
    g.drawLine (x + 121, y + 121, x + 121, y + 131);

    g.drawLine (x + 121, y + 131, x + 130, y + 131);
    g.drawLine (x + 121, y + 130, x + 130, y + 130);

    g.drawLine (x + 131, y + 120, x + 131, y + 130);
    g.drawLine (x + 131, y + 121, x + 131, y + 131);

    g.drawLine (x + 131, y + 120, x + 190, y + 120);
    g.drawLine (x + 131, y + 121, x + 190, y + 121);
   }
  }
  else {              // '0' - '1' Übergang
   if (Vermeidung) {
    g.drawLine (x + 50, y + 130, x + 190, y + 130);
    g.drawLine (x + 50, y + 131, x + 190, y + 131);
   }
   else
   {
    g.drawLine (x + 50, y + 130, x + 120, y + 130);   // Übergang P0-P1
    g.drawLine (x + 50, y + 131, x + 120, y + 131);

    g.drawLine (x + 121, y + 130, x + 121, y + 120);
    g.drawLine (x + 121, y + 131, x + 121, y + 121);

    g.drawLine (x + 121, y + 121, x + 130, y + 121);
    g.drawLine (x + 121, y + 120, x + 130, y + 120);

    g.drawLine (x + 131, y + 130, x + 131, y + 120);
    g.drawLine (x + 131, y + 131, x + 131, y + 121);

    g.drawLine (x + 131, y + 130, x + 190, y + 130);
    g.drawLine (x + 131, y + 131, x + 190, y + 131);
   }
  }

  ///////////////  //   /////////////////////////////
  // Zeichnen P0 //           Dynamisch
  ///////////////  //   /////////////////////////////

  if (Vermeidung) y = y - 20;
  // y is back at its unshifted value here, so P0 and P1 sit on the same rows whether or not P2 is
  // shown.
  g.setColor (Color.blue);
  g.drawString ("1", x + 20, y + 53);
  g.drawString ("0", x + 20, y + 63);

  g.setFont (new Font ("new font", 5, 14));
  g.setColor (Color.blue);

  g.drawString ("P0", x, y + 60);

  // P0 and P1 step at x+120 and x+130 in opposite directions. Example: with !_0_Hasard and P0toP1,
  // P0 falls at x+120 and P1 rises at x+130, so both are low for the 10 px that line up with the Y
  // pulse. The other three cases keep the same overlap, low for !_0_Hasard and high for _0_Hasard.
  if (!_0_Hasard) {
   if (P0toP1) {  // '1' - '0' Übergang
    g.drawLine (x + 50, y + 50, x + 120, y + 50);
    g.drawLine (x + 50, y + 51, x + 120, y + 51);

    g.drawLine (x + 120, y + 61, x + 120, y + 50);
    g.drawLine (x + 121, y + 61, x + 121, y + 50);

    g.drawLine (x + 121, y + 60, x + 191, y + 60);
    g.drawLine (x + 121, y + 61, x + 191, y + 61);
   }
   else {  // '0' - '1' Übergang
    g.drawLine (x + 50, y + 60, x + 130, y + 60);
    g.drawLine (x + 50, y + 61, x + 130, y + 61);

    g.drawLine (x + 130, y + 61, x + 130, y + 50);
    g.drawLine (x + 131, y + 61, x + 131, y + 50);

    g.drawLine (x + 131, y + 50, x + 191, y + 50);
    g.drawLine (x + 131, y + 51, x + 191, y + 51);
   }
  }
  else {
   if (P0toP1) {  // '1' - '0' Übergang
    g.drawLine (x + 50, y + 60, x + 120, y + 60);
    g.drawLine (x + 50, y + 61, x + 120, y + 61);

    g.drawLine (x + 120, y + 61, x + 120, y + 50);
    g.drawLine (x + 121, y + 61, x + 121, y + 50);

    g.drawLine (x + 121, y + 50, x + 191, y + 50);
    g.drawLine (x + 121, y + 51, x + 191, y + 51);
   }
   else {  // '0' - '1' Übergang
    g.drawLine (x + 50, y + 50, x + 130, y + 50);
    g.drawLine (x + 50, y + 51, x + 130, y + 51);

    g.drawLine (x + 130, y + 61, x + 130, y + 50);
    g.drawLine (x + 131, y + 61, x + 131, y + 50);

    g.drawLine (x + 131, y + 60, x + 191, y + 60);
    g.drawLine (x + 131, y + 61, x + 191, y + 61);
   }
  }

  /////////////// Zeichnen von P1 //////////////////
  ///////////////                  //////////////////
  ///////////////  Dynamisch       //////////////////
  ///////////////                  //////////////////

  g.setColor (Color.white);
  g.drawString ("P1", x, y + 90);

  g.setFont (new Font ("new font", 5, 7));
  g.setColor (Color.white);   // x
  g.drawString ("1", x + 20, y + 83);
  g.drawString ("0", x + 20, y + 93);

  if (!_0_Hasard) {
   if (P0toP1) {  // '1' - '0' Übergang
    g.drawLine (x + 50, y + 90, x + 130, y + 90);
    g.drawLine (x + 50, y + 91, x + 130, y + 91);

    g.drawLine (x + 130, y + 91, x + 130, y + 80);
    g.drawLine (x + 131, y + 91, x + 131, y + 80);

    g.drawLine (x + 131, y + 80, x + 191, y + 80);
    g.drawLine (x + 131, y + 81, x + 191, y + 81);
   }
   else {  // '0' - '1' Übergang
    g.drawLine (x + 50, y + 80, x + 120, y + 80);
    g.drawLine (x + 50, y + 81, x + 120, y + 81);

    g.drawLine (x + 120, y + 91, x + 120, y + 80);
    g.drawLine (x + 121, y + 91, x + 121, y + 80);

    g.drawLine (x + 121, y + 90, x + 191, y + 90);
    g.drawLine (x + 121, y + 91, x + 191, y + 91);
   }
  }
  else {
   if (P0toP1) {  // '1' - '0' Übergang
    g.drawLine (x + 50, y + 80, x + 130, y + 80);
    g.drawLine (x + 50, y + 81, x + 130, y + 81);

    g.drawLine (x + 130, y + 91, x + 130, y + 80);
    g.drawLine (x + 131, y + 91, x + 131, y + 80);

    g.drawLine (x + 131, y + 90, x + 191, y + 90);
    g.drawLine (x + 131, y + 91, x + 191, y + 91);
   }
   else {  // '0' - '1' Übergang
    g.drawLine (x + 50, y + 90, x + 120, y + 90);
    g.drawLine (x + 50, y + 91, x + 120, y + 91);

    g.drawLine (x + 120, y + 91, x + 120, y + 80);
    g.drawLine (x + 121, y + 91, x + 121, y + 80);

    g.drawLine (x + 121, y + 80, x + 191, y + 80);
    g.drawLine (x + 121, y + 81, x + 191, y + 81);
   }
  }
  return g;
 }

 /***********************************************************************/

 private Graphics drawBlocks(Graphics g) {      // Zeichnet alle Blöcke

  // The formula is dyn_Formel in dynamic mode, and otherwise Formel with AllClick set or Blocks
  // without it.
  String h_formel = dyn_Formel;            // Hilfsvariable
  if(!dynamisch) {
   if (AllClick)
    h_formel = Formel;
   else
    h_formel = Blocks;
  }

  String t_formel = "";            // Hilfsvariable

  // Blockkoordinaten

  byte [] x3 = new byte [2];    // x3
  byte [] x2 = new byte [2];    // x2
  byte [] x1 = new byte [2];    // x1
  byte [] x0 = new byte [2];    // x0


  // st/en are the block's start and end on each axis; an_w/en_w carry the extent computed in each
  // pass of the loop below.
  int st_x       = 0;    // Anfangs x-Koordinate
  int en_x       = 0;    // End x - Koordinate
  int st_y       = 0;    // Anfangs y-Koordinate
  int en_y       = 0;    // End y - Koordinate
  int an_w       = 0;
  int en_w       = 0;

  // Counts the blocks drawn so far; the count selects the colour and how far each block is inset.
  byte BlockNumber = 0;  // Anzahl der gezeichneten Blöcke

  // Hier wird überprüft, ob überhaupt Werte vorhanden sind

  if ((h_formel.charAt(0) != '1') && (h_formel.charAt(0) != '0')) {   // Hier gibt es was zu tun

   // A formula starting with '1' or '0' is a constant with no terms. Otherwise it is read as terms
   // that each begin with one opening character and end at ')', separated by one character.
   // charAt(0) needs a non-empty formula.
   while (h_formel.length() != 0)     // bis zum Ende durchsuchen
   {
    // Example: for the text (X0*-X1)+(X3) this pass takes X0*-X1 and the remainder becomes (X3).
    // When ')' falls within the last two characters, the remainder is empty and the loop ends.
    t_formel = h_formel.substring (1, h_formel.indexOf (")"));       // Klammern entfernen

    if (h_formel.indexOf (")") + 2 < h_formel.length())       // String verkürzen
     h_formel = h_formel.substring (h_formel.indexOf (")") + 2, h_formel.length());
    else h_formel = "";

    // Suchen der Variablen

    // x0

    if (t_formel.indexOf ("X0") != -1) {   // Wenn Variable X0 vorhanden ist

     // [0] flags whether the variable occurs in the term and [1] holds its value: 0 when written
     // with a leading '-', else 1. indexOf("X0") also finds the X0 inside -X0, so both forms set
     // the flag.
     x0 [0] = 1;                          // Kennzeichnung
     if (t_formel.indexOf ("-X0") != -1) x0 [1] = 0;   // x0 = 0
     else x0 [1] = 1;                                  // x0 = 1
    }
    else {
     x0 [0] = 0;   // Keine Berücksichtigung
     x0 [1] = 0;
    }

    // x1

    if (t_formel.indexOf ("X1") != -1) {   // Wenn Variable X1 vorhanden ist
     x1 [0] = 1;
     if (t_formel.indexOf ("-X1") != -1) x1 [1] = 0;   // x1 = 0
     else x1 [1] = 1;                                  // x1 = 1
    }
    else {
     x1 [0] = 0;   // Keine Berücksichtigung
     x1 [1] = 0;
    }

    // x2

    if (t_formel.indexOf ("X2") != -1) {   // Wenn Variable X2 vorhanden ist
     x2 [0] = 1;
     if (t_formel.indexOf ("-X2") != -1) x2 [1] = 0;   // x2 = 0
     else x2 [1] = 1;                                  // x2 = 1
    }
    else {
     x2 [0] = 0;   // Keine Berücksichtigung
     x2 [1] = 0;
    }

    // x3

    if (t_formel.indexOf ("X3") != -1) {   // Wenn Variable X3 vorhanden ist
     x3 [0] = 1;
     if (t_formel.indexOf ("-X3") != -1) x3 [1] = 0;   // x3 = 0
     else x3 [1] = 1;                                  // x3 = 1
    }
    else {
     x3 [0] = 0;   // Keine Berücksichtigung
     x3 [1] = 0;
    }

    /////////// Berechnen der Koordinaten der Blocks  /////////////

    for (int lauf = 0; lauf < 2; lauf ++)
    {
     // Pass 0 computes the horizontal extent from x1/x0. Pass 1 first stores that extent in
     // st_x/en_x, then reuses the same table for x3/x2 to get the vertical extent, which stays in
     // an_w/en_w for st_y/en_y below.
     if (lauf == 1) {       // Im zweiten Lauf x3/x2 statt x1/x0 auswerten
      x1 [0] = x3 [0];
      x1 [1] = x3 [1];

      x0 [0] = x2 [0];
      x0 [1] = x2 [1];

      // X - Koordinaten

      st_x  = 8 + an_w;    // Änderung der x-Koordinaten
      en_x  = 8 + en_w;
     }

     // x1 und x0 = 0

     if ((x0 [0] == 0) && (x1 [0] == 0)) {
      // Extents are map-relative pixels set 3 px inside the 30-px cells that start at 40; 43..157
      // covers all four columns or rows.
      an_w  = 43;     // Ganzer Block
      en_w  = 157;
     }

     else if ((x0 [0] == 0) && (x1 [0] == 1)) {
      if (x1 [1] == 0) {              // 0 0

       an_w  = 43;    // Unterer Teil
       en_w  = 97;
      }
      else {     // 0 1

       an_w  = 103;     // Oberer Teil
       en_w  = 157;
      }
     }

     else if ((x0 [0] == 1) && (x1 [0] == 0)) {
      // x0 = 0 without x1 spans the first and last columns (133..157 and 43..67). A start greater
      // than the end marks a block that wraps over the map edge, and the branches further down
      // draw it in pieces.
      if (x0 [1] == 0) {             // 1 0

       an_w  = 133;    // Rechter Teil
       en_w  = 67;
      }
      else {     // 1 1

       an_w  = 73;     // linker Teil
       en_w  = 127;
      }
     }

     // über alle x1 und x0 enthalten

     else if ((x0 [1] == 0) && (x1 [1] == 0)) {  // 0 0

      // With both variables present a single column is chosen, in the order of the map labels: 00
      // gives 43..67, x1=0/x0=1 gives 73..97, 11 gives 103..127 and 10 gives 133..157.
      an_w  = 43;    // Linkes unteres Eck
      en_w  = 67;
     }

     else if ((x0 [1] == 1) && (x1 [1] == 0)) {  // 0 1

      an_w  = 73;    // Linkes oberes Eck
      en_w  = 97;
     }

     else if ((x0 [1] == 1) && (x1 [1] == 1)) {  // 1 1

      an_w  = 103;    // Rechtes oberes eck
      en_w  = 127;
     }

     else {  // 1 0

      an_w  = 133;    // Rechtes unteres Eck
      en_w  = 157;
     }
    }
    // The +8 and +10 here cancel the -8 and -10 below, so a block lands at Pos plus its extent;
    // e.g. an_w 73 gives st_x = Pos_x + 73.
    st_y = 10 + an_w;    // Änderung der y-Koordinaten
    en_y = 10 + en_w;

    // Farbe wählen

    switch (BlockNumber) {
     // Each further block gets the next colour and is pulled in one more pixel on every side
     // (block 1 by 1 px, block 7 and later by 7), so overlapping blocks stay apart.
     case 0 : g.setColor (Color.blue);   // Blau

      break;

     case 1 : g.setColor (Color.white);  // weiß

      st_y = st_y + 1;
      st_x = st_x + 1;
      en_y = en_y - 1;
      en_x = en_x - 1;
      break;

     // Blocks 2 and 3 swap red and magenta between dynamic and normal mode.
     case 2 : if (dynamisch) g.setColor (Color.magenta);   // rot bzw.magenta für
      else g.setColor (Color.red);    // das Vermeiden

      st_y = st_y + 2;
      st_x = st_x + 2;
      en_y = en_y - 2;
      en_x = en_x - 2;
      break;

     case 3 : if (dynamisch) g.setColor (Color.red);   // rot bzw.magenta für
      else g.setColor (Color.magenta);    // das Vermeiden

      st_y = st_y + 3;
      st_x = st_x + 3;
      en_y = en_y - 3;
      en_x = en_x - 3;
      break;

     case 4 : g.setColor (Color.green);    // grün

      st_y = st_y + 4;
      st_x = st_x + 4;
      en_y = en_y - 4;
      en_x = en_x - 4;
      break;

     case 5: g.setColor (Color.darkGray);    // dunkel grau

      st_y = st_y + 5;
      st_x = st_x + 5;
      en_y = en_y - 5;
      en_x = en_x - 5;
      break;

     case 6: g.setColor (Color.cyan);    // Meeresblau

      st_y = st_y + 6;
      st_x = st_x + 6;
      en_y = en_y - 6;
      en_x = en_x - 6;
      break;

     case 7: g.setColor (Color.yellow);    // gelb

      st_y = st_y + 7;
      st_x = st_x + 7;
      en_y = en_y - 7;
      en_x = en_x - 7;
      break;

     default : g.setColor (Color.black);   // Für Defaultwerte schwarz

      st_y = st_y + 7;
      st_x = st_x + 7;
      en_y = en_y - 7;
      en_x = en_x - 7;
      break;

    }

    BlockNumber ++;

    st_x = st_x + Pos_x - 8;
    en_x = en_x + Pos_x - 8;
    st_y = st_y + Pos_y - 10;
    en_y = en_y + Pos_y - 10;

    //  Blöcke

    if ((st_x <= en_x) && (st_y <= en_y)) {
     // An ordinary block is outlined twice, the second outline 1 px larger all round, for a 2-px
     // frame; drawRoundRect with zero arcs draws a plain rectangle.
     g.drawRoundRect (st_x, st_y, en_x - st_x, en_y - st_y, 0, 0);   // Ganzer Block (B)
     g.drawRoundRect (st_x - 1, st_y - 1, en_x - st_x + 2, en_y - st_y + 2, 0, 0);
    }

    // ##################Wenn es über die Ränder des Karnaugh geht###############

    else if ((st_x > en_x) && (st_y > en_y)) {
     // Oben
     g.drawLine (40 + Pos_x ,en_y, en_x, en_y);
     // Wrap in both directions: the block is split into the four map corners, each drawn as its
     // two inner edges running out to the border lines at 40 and 160. All eight lines are then
     // repeated 1 px further out.
     g.drawLine (en_x, 40 + Pos_y, en_x, en_y);

     g.drawLine (160 + Pos_x, st_y, st_x, st_y);
     g.drawLine (st_x, 160 + Pos_y, st_x, st_y);

     g.drawLine (160 + Pos_x, en_y, st_x, en_y);
     g.drawLine (st_x, 40 + Pos_y, st_x, en_y);

     g.drawLine (40 + Pos_x, st_y, en_x, st_y);
     g.drawLine (en_x, 160 + Pos_y, en_x, st_y);

     // Rand

     st_y = st_y - 1;
     // Moving start and end 1 px outward redraws the same outline one pixel wider, for a 2-px
     // frame.
     en_y = en_y + 1;

     st_x = st_x - 1;
     en_x = en_x + 1;

     g.drawLine (40 + Pos_x ,en_y, en_x, en_y);
     g.drawLine (en_x, 40 + Pos_y, en_x, en_y);

     g.drawLine (160 + Pos_x, st_y, st_x, st_y);
     g.drawLine (st_x, 160 + Pos_y, st_x, st_y);

     g.drawLine (160 + Pos_x, en_y, st_x, en_y);
     g.drawLine (st_x, 40 + Pos_y, st_x, en_y);

     g.drawLine (40 + Pos_x, st_y, en_x, st_y);
     g.drawLine (en_x, 160 + Pos_y, en_x, st_y);
    }

    /////////Über den rechten Rand ... ////////

    else if (st_x > en_x) {
     // Oben
     g.drawLine (40 + Pos_x, st_y, en_x, st_y);
     // Wrap left to right only: a left piece from the border at 40 to en_x and a right piece from
     // st_x to the border at 160, each open on the border side.
     g.drawLine (en_x, st_y, en_x, en_y);
     g.drawLine (en_x, en_y, 40 + Pos_x, en_y);

     g.drawLine (160 + Pos_x, st_y, st_x, st_y);
     g.drawLine (st_x, st_y, st_x, en_y);
     g.drawLine (st_x, en_y, 160 + Pos_x, en_y);

     // Rand

     st_y = st_y - 1;
     en_y = en_y + 1;

     st_x = st_x - 1;
     en_x = en_x + 1;

     g.drawLine (40 + Pos_x, st_y, en_x, st_y);
     g.drawLine (en_x, st_y, en_x, en_y);
     g.drawLine (en_x, en_y, 40 + Pos_x, en_y);

     g.drawLine (160 + Pos_x, st_y, st_x, st_y);
     g.drawLine (st_x, st_y, st_x, en_y);
     g.drawLine (st_x, en_y, 160 + Pos_x, en_y);
    }

    ///////////Über den unteren Rand

    else {
     // Oben

     g.drawLine (st_x, 40 + Pos_y, st_x, en_y);
     // Remaining case, start y greater than end y: a top piece from the border at 40 down to en_y
     // and a bottom piece from st_y to the border at 160.
     g.drawLine (st_x, en_y, en_x, en_y);
     g.drawLine (en_x, en_y, en_x, 40 + Pos_y);

     g.drawLine (st_x, 160 + Pos_y, st_x, st_y);
     g.drawLine (st_x, st_y, en_x, st_y);
     g.drawLine (en_x, st_y, en_x, 160 + Pos_y);

     // Rand

     st_y = st_y - 1;
     en_y = en_y + 1;

     st_x = st_x - 1;
     en_x = en_x + 1;

     g.drawLine (st_x, 40 + Pos_y, st_x, en_y);
     g.drawLine (st_x, en_y, en_x, en_y);
     g.drawLine (en_x, en_y, en_x, 40 + Pos_y);

     g.drawLine (st_x, 160 + Pos_y, st_x, st_y);
     g.drawLine (st_x, st_y, en_x, st_y);
     g.drawLine (en_x, st_y, en_x, 160 + Pos_y);
    }
   }  // Ende der Schleife über die Blöcke
  }  // Ende der Eingabe
  else
   if  (h_formel.charAt(0) == '1') {  // Nur 1er vorhanden
    // A formula starting with '1' frames the whole cell area; one starting with '0' draws no
    // block.
    g.setColor(Color.blue);
    // rechteck

    g.drawRoundRect(43 + Pos_x, 43 + Pos_y, 114, 114, 0, 0); // äußeres Rechteck (B)
    g.drawRoundRect(43 + 1 + Pos_x, 43 + 1 + Pos_y, 112, 112, 0, 0); // inneres Rechteck (B)
   }

  return g;
 }

 /***********************************************************************/

 private Graphics drawKarnaugh(Graphics g) {

  // Draws a 160-px square with the 120-px cell area in its lower right, split into 4×4 cells of 30
  // px starting at offset 40; the diagonal and the labels in the top-left corner name Y and the
  // variables.
  g.setColor (Color.black);
  g.drawRect (Pos_x, Pos_y, 160, 160);   // Äußeres Rechteck
  g.drawRect (Pos_x + 40, Pos_y + 40, 120, 120);  // inneres Rechteck

  // Ecklinien

  g.drawLine (Pos_x + 40, Pos_y + 40, Pos_x + 23, Pos_y + 23);
  g.drawLine (Pos_x, Pos_y + 23, Pos_x + 23, Pos_y + 23);

  g.drawLine (Pos_x + 23, Pos_y, Pos_x + 23, Pos_y + 23);

  // Kästchen

  g.drawLine (Pos_x + 40, Pos_y + 70, Pos_x + 160, Pos_y + 70);
  g.drawLine (Pos_x + 40, Pos_y + 100, Pos_x + 160, Pos_y + 100);
  g.drawLine (Pos_x + 40, Pos_y + 130, Pos_x + 160, Pos_y + 130);
  g.drawLine (Pos_x + 70, Pos_y + 40, Pos_x + 70, Pos_y + 160);
  g.drawLine (Pos_x + 100, Pos_y + 40, Pos_x + 100, Pos_y + 160);
  g.drawLine (Pos_x + 130, Pos_y + 40, Pos_x + 130, Pos_y + 160);

  /////// Belegen des Karnaugh

  g.setFont (new Font ("new", 5, 12));
  g.setColor (Color.black);

  g.drawString ("Y", Pos_x + 10,  Pos_y + 17);
  g.drawString ("x0", Pos_x + 30, Pos_y + 14);
  g.drawString ("x1", Pos_x + 30, Pos_y + 27);
  g.drawString ("x2", Pos_x + 22, Pos_y + 44);
  g.drawString ("x3", Pos_x + 4,  Pos_y + 44);
  // Row labels give x3x2 as 00, 01, 11, 10 from top to bottom, and column labels give x1x0 as 00,
  // 01, 11, 10 from left to right, so neighbouring rows or columns differ in one bit.
  g.drawString ("0", Pos_x + 7,  Pos_y + 60);   // Zustand x3x2
  g.drawString ("0", Pos_x + 25, Pos_y + 60);
  g.drawString ("0", Pos_x + 7,  Pos_y + 90);
  g.drawString ("1", Pos_x + 25, Pos_y + 90);
  g.drawString ("1", Pos_x + 7,  Pos_y + 120);
  g.drawString ("1", Pos_x + 25, Pos_y + 120);
  g.drawString ("1", Pos_x + 7,  Pos_y + 150);
  g.drawString ("0", Pos_x + 25, Pos_y + 150);

  g.drawString ("0", Pos_x + 52,  Pos_y + 14);   // Zustand x1x0
  g.drawString ("0", Pos_x + 52,  Pos_y + 27);
  g.drawString ("1", Pos_x + 82,  Pos_y + 14);
  g.drawString ("0", Pos_x + 82,  Pos_y + 27);
  g.drawString ("1", Pos_x + 112, Pos_y + 14);
  g.drawString ("1", Pos_x + 112, Pos_y + 27);
  g.drawString ("0", Pos_x + 142, Pos_y + 14);
  g.drawString ("1", Pos_x + 142, Pos_y + 27);

  // Werte

  if (Bytes[0] == 1) g.drawString ("1", Pos_x + 52, Pos_y + 60);
  else  g.drawString ("0", Pos_x + 52, Pos_y + 60);

  // Bytes is indexed x3*8 + x2*4 + x1*2 + x0, so each row shows its base index plus 0, 1, 3, 2.
  // For example, row x3x2=11 holds 12, 13, 15, 14 and the last row, x3x2=10, holds 8, 9, 11, 10.
  // Any value other than 1 is shown as 0.
  if (Bytes[1] == 1) g.drawString ("1", Pos_x + 81, Pos_y + 60);
  else  g.drawString ("0", Pos_x + 82, Pos_y + 60);

  if (Bytes[3] == 1) g.drawString ("1", Pos_x + 112, Pos_y + 60);
  else  g.drawString ("0", Pos_x + 112, Pos_y + 60);

  if (Bytes[2] == 1) g.drawString ("1", Pos_x + 142, Pos_y + 60);
  else  g.drawString ("0", Pos_x + 142, Pos_y + 60);

  ////////////////////////////////

  if (Bytes[4] == 1) g.drawString ("1", Pos_x + 52, Pos_y + 90);
  else g.drawString ("0", Pos_x + 52, Pos_y + 90);

  if (Bytes[5] == 1) g.drawString ("1", Pos_x + 82, Pos_y + 90);
  else g.drawString ("0", Pos_x + 82, Pos_y + 90);

  if (Bytes[7] == 1) g.drawString ("1", Pos_x + 112, Pos_y + 90);
  else g.drawString ("0", Pos_x + 112, Pos_y + 90);

  if (Bytes[6] == 1) g.drawString ("1", Pos_x + 142, Pos_y + 90);
  else g.drawString ("0", Pos_x + 142, Pos_y + 90);

  // 3. Teil

  if (Bytes[12] == 1) g.drawString ("1", Pos_x + 52, Pos_y + 120);
  else g.drawString ("0", Pos_x + 52, Pos_y + 120);

  if (Bytes[13] == 1) g.drawString ("1", Pos_x + 82, Pos_y + 120);
  else g.drawString ("0", Pos_x + 82, Pos_y + 120);

  if (Bytes[15] == 1) g.drawString ("1", Pos_x + 112, Pos_y + 120);
  else g.drawString ("0", Pos_x + 112, Pos_y + 120);

  if (Bytes[14] == 1) g.drawString ("1", Pos_x + 142, Pos_y + 120);
  else g.drawString ("0", Pos_x + 142, Pos_y + 120);

  // 4. Teil

  if (Bytes[8] == 1) g.drawString ("1", Pos_x + 52, Pos_y + 150);
  else g.drawString ("0", Pos_x + 52, Pos_y + 150);

  if (Bytes[9] == 1) g.drawString ("1", Pos_x + 82, Pos_y + 150);
  else g.drawString ("0", Pos_x + 82, Pos_y + 150);

  if (Bytes[11] == 1) g.drawString ("1", Pos_x + 112, Pos_y + 150);
  else g.drawString ("0", Pos_x + 112, Pos_y + 150);

  if (Bytes[10] == 1) g.drawString ("1", Pos_x + 142, Pos_y + 150);
  else g.drawString ("0", Pos_x + 142, Pos_y + 150);

  return g;
 }

 protected void drawStrukturHasard(){
 }

 /***********************************************************************/

 }

/*
 * Draws a two-level gate diagram onto an AWT Graphics for a formula made of parenthesised product
 * terms such as (X1&-X0) joined by '/'. Zeichne_Schaltung is the entry point. It sets the shared
 * OrAndLogik flag, rejects more than seven '/', and may flip every literal's negation. It then
 * gets a scale and drawing height from Skalierung, draws the input rails with Gitter, and calls
 * And once per term with a running vertical position. Or then draws the second-level gates and the
 * Y output that And's wires end on. And and Or repeat the same coordinate formulas, so a layout
 * change in one must be mirrored in the other.
 */
package sane.applets.hasards;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

    /**
     * An instance carries only the OrAndLogik flag. Each Zeichne_Schaltung call overwrites it
     * before And and Or read it, so all drawing in one call uses the same gate roles.
     */
    class drawSchaltung2 {


	/**
	 * When true, first-stage terms are drawn with OR outlines or ≥1 labels, and the second stage
	 * with AND outlines or & labels. That is the reverse of the false case. Zeichne_Schaltung
	 * pairs this with flipping every literal's negation.
	 */
	private boolean OrAndLogik = false;	


    	/**
    	 * Works out how large to draw the diagram. It counts terms by input count and '/'
    	 * separators, then derives the unscaled height and width the layout needs. It returns the
    	 * scale that fits the given height, or a smaller one set by the width when a multi-term
    	 * diagram would overflow. Here mode is the already inverted flag, true for curved
    	 * outlines. An empty formel counts nothing and is sized as if it had no separator.
    	 */
    	private double[] Skalierung(double Width, double Height, String formel, boolean mode) {

      	  	double[] scale = new double[4]; // 0 = Scale | 1 = Breakpoint AND | 2= Breakpoint OR | 3= New_Height
  
    		// anzahl[0] is the running X count inside the current parentheses and restarts at each
    		// '('. At ')' the term is tallied in anzahl[1..4] by its input count. Terms with more
    		// than four X are not tallied. Java zero-fills the array, so the explicit resets below
    		// only restate that.
    		byte anzahl [] = new byte[5]; // Wieviel welches Gatter
	      	double Need_Height = 0, Need_Width=0;
    
      	  // variableninitialisierungen und zuweisungen	
      	  	anzahl[4]=0;		
      	  	anzahl[1]=0;
    		anzahl[2]=0; anzahl[3]=0;
    		scale[1] =0;
	  		scale[2] = 0;
    
   		  	// One pass classifies each character, with '&' tallied in scale[1] and '/' in
   		  	// scale[2]. So scale[2]+1 is the number of terms when terms are joined by single '/'
   		  	// characters.
   		  	for (int lauf = 0; lauf < formel.length(); lauf++) {
  		      if (	formel.charAt(lauf) == '(') anzahl[0] = 0; 
	  		   else
	  		      if (	formel.charAt(lauf) == ')') { 
		  		  		if (	anzahl[0] == 1)	anzahl[1]++;
					  else if (	anzahl[0] == 2) anzahl[2]++;
					  else if (	anzahl[0] == 3) anzahl[3]++;
					  else if (	anzahl[0] == 4) anzahl[4]++; 
		  		     }
		  			else if (		formel.charAt(lauf) == 'X') anzahl[0]++;	// Grˆsster wert
		  			    else if (		formel.charAt(lauf) == '&') scale[1] = scale[1] + 1;
		  			         else if (		formel.charAt(lauf) == '/') scale[2] = scale[2] + 1;
       			}
    
       			
                            // The needed width steps up with the '/' count because the second
                            // stage grows from nothing (one term), to one gate (two to four
                            // terms), to two columns (five or more terms). Curved and box layouts
                            // use different step values.
                            if (mode) {
                                if (scale[2]==0) Need_Width=150;
                                else if (scale[2]==1) Need_Width=217;
                                     else if (scale[2]<4) Need_Width=232;
                                         else Need_Width=322;
                            } else {
                                if (scale[2]==0) Need_Width=150;
                                else if (scale[2]==1) Need_Width=174;
                                    else if (scale[2]<4) Need_Width=271;
                                        else Need_Width=373;
                            }
		      	// Curved gates are all 27 units tall, so the height is one gate, plus 47 per '/'
		      	// (a 27 gate and a 20 gap), plus a 30 margin. Boxes are 18 units plus 7 per input
		      	// beyond the first, so each term adds 18, 25, 32 or 39. Example: (X1&X0)/(-X2) in
		      	// box mode needs 25 + 18 + 20 + 30 = 93.
		      	if (mode) Need_Height = (27) + (scale[2]*27) + (20 *scale[2]) + 30 ; 
		    	else Need_Height =	anzahl[1] * 18 + anzahl[2] * 25 + anzahl[3] * 32 + anzahl[4] * 39 + (scale[2]*20) + 30;
		      	// 15 pixels are held back for the rail labels that Gitter draws above y+15. Height
		      	// 300 with the 93 above gives (300-15)/93 ≈ 3.06.
		      	scale[0] = (Height -15)/ Need_Height;
    scale[3] = Height;
    
    	// If the height-driven scale would make a multi-term diagram wider than Width, the width
    	// ratio wins instead. A single term (no '/') always keeps the height scale.
    	if ((scale[2]==0) || (scale[0] <= (Width / Need_Width))) {	//Nutze die HŒhe voll aus, wenn es nicht matscht
    	} else { 									  	//sonst drucke es verkleinert
						// The drawing height shrinks in proportion. Continuing the example with
						// Width 400 and Need_Width 174, the width ratio is about 2.30. So scale[3]
						// becomes (300 / 3.06) * 2.30 ≈ 225, and scale[0] becomes 2.30.
						scale[3] = ((Height /scale[0]) * (Width / Need_Width));
						scale[0] = (Width / Need_Width);
	}

	return scale;
	}
	
	/**
	 * Draws the four input rails, X3 leftmost at x+20 through X0 at x+80, each from y+15 down to
	 * y+Height with its label above. And uses exactly these x positions for junction dots and
	 * input wires.
	 */
	protected Graphics Gitter(Graphics g, int Height, int x, int y) {	// Voraussetzungen schaffen	
	
	
		Font font = new Font("Neue Schrift", 6,10); 
		g.setFont(font);
	
		g.drawLine(20+x, 15+y, 20+x, Height+y);	
		g.drawString("X3",15+x,10+y);	  
		g.drawLine(40+x, 15+y, 40+x, Height+y);
		g.drawString("X2",35+x,10+y);	
		g.drawLine(60+x, 15+y, 60+x, Height+y);
		g.drawString("X1",55+x,10+y);	
		g.drawLine(80+x, 15+y, 80+x, Height+y);
		g.drawString("X0",75+x,10+y);	
	
		return g;
	}

        /**
         * Marks a point with a 6-pixel circle centred on (x, y). It is filled when mode is true,
         * as used for junctions on the rails, and hollow otherwise, as used for negation bubbles.
         * It returns the same Graphics so calls can be chained.
         */
        private Graphics Punkt(Graphics g, int x, int y, boolean mode) {


                if (mode) {
                    g.fillOval(x-3,y-3,6,6); // Gef¸llt
                }  else g.drawArc(x-3,y-3,6,6,0,360);

                return g;
        }

	
	/**
	 * Draws one product term: its gate (or, for a one-literal term, just a junction on the rail),
	 * the input wires from the rails, and the wire from its output. That wire goes to the matching
	 * second-stage input drawn by Or, or straight to the Y label when this is the only term. Pos_Y
	 * is the gate's top relative to yy, Height the drawing height, Count_Gatter the total number
	 * of terms, number this term's 1-based index, and xx/yy the origin. The target point x_1, y_1
	 * repeats Or's layout formulas.
	 */
	private Graphics And(Graphics g, double scale, String formel, boolean mode, int Pos_Y,  int Width, int Height, int Count_Gatter, int number, int xx, int yy ) { // Zeichnet Und

        Pos_Y = Pos_Y + yy;
        // Counter is the number of X in the term, that is, its inputs. A value of 1 means a bare
        // literal with no gate of its own.
        byte Counter = 0; // Grˆsster Wert
		// For each variable, index 0 is 1 when it occurs in the term. Index 1 is 0 when it occurs
		// negated and 1 otherwise.
		byte x0[] = new byte[2];
		byte x1[] = new byte[2]; 
		byte x2[] = new byte[2];
		byte x3[] = new byte[2];

		// Left edge of the gate. At scale 2 and xx 0 it is 110 + 15 = 125, right of the X0 rail at
		// 80.
		int Pos_X = (int) (110 + 30 * (scale / 4)) + xx;
		// Vertical offset of the top input wire inside the gate. It is reset for multi-input gates
		// and grows by 7*scale per drawn input.
		int Pos_Line = (int) (9 * scale);
		int x=0, y=0;
        int x_1=0,y_1=0;
        // Each present variable overwrites this, in the order X0, X1, X2, X3, so it ends as the
        // negation status of the last one found. It is only read when the term has one literal,
        // where that is the literal itself. A term with no X leaves it true.
        boolean einzelfall = true;
        double safe_scale=0.0;
	   	
		Font font = new Font("Neue Schrift", 10, (int) (13*scale) ); 
		g.setFont(font);
		
		for (int lauf = 0; lauf<formel.length(); lauf++) {		
			if     (formel.charAt(lauf) == 'X' )  Counter++;	// Grˆsster wert
        }    

		// Presence and negation come from substring searches, so the order of literals in the term
		// does not matter. A term holding both X0 and -X0 is treated as negated.
		if (formel.indexOf("X0") != -1) { x0[0] = 1; // Existiert 2 , Ne = NICHT 3
   			      			if (formel.indexOf("-X0") != -1) {		
                                                einzelfall = true;	
						x0[1] = 0; 			//NICHT 
					} else { einzelfall=false;
                                        x0[1] = 1; 		} // Normal
						
				} else x0[0] = 0;

		if (formel.indexOf("X1") != -1) { x1[0] = 1; 
   			      			if (formel.indexOf("-X1") != -1) {		
                                                einzelfall = true;
						x1[1] = 0; 
					} else {
                                            einzelfall=false;
                                            x1[1] = 1; 		}
						
				} else x1[0] = 0;

		if (formel.indexOf("X2") != -1) { x2[0] = 1; 
   			      			if (formel.indexOf("-X2") != -1) {
                                                einzelfall = true;
						x2[1] = 0; 
					} else { einzelfall=false; 
                                        x2[1] = 1; }
						
				} else x2[0] = 0;

		if (formel.indexOf("X3") != -1) { x3[0] = 1; 
   			      			if (formel.indexOf("-X3") != -1) {
                                                einzelfall = true;
						x3[1] = 0; 			
					} else {einzelfall=false; x3[1] = 1;}
						
				} else x3[0] = 0;
                
  			// In curved mode the target x_1, y_1 on the second-stage input is worked out first,
  			// partly with the unclamped scale. safe_scale caps gate size at 2.
  			if (mode) {			// Verkleinerung berechnen je nach Verschaltung
                    	  if (scale > 2) { safe_scale =2.0; } else safe_scale = scale;

			      // Terms 1 to 4 feed the first (or only) second-stage gate. Terms 5 to 8 feed the
			      // output gate or, with eight terms, the lower of two first-column gates.
			      if (number < 5) {				  						    // Einzelgatter
					  if (Count_Gatter < 5) {												    // 1-4 Gatter
						if (Count_Gatter==2) {										  // 2 Gatter				
						   // With two terms the inputs sit at 1/3 and 2/3 of the OR gate's
						   // 27*scale height. Example: Height 200 and scale 2 give 15 + 92 - 27 +
						   // 18 = 98 for term 1 and 116 for term 2, while Or places that gate from
						   // 80 to 134.
						   x_1 = 110 + (int) (30*(scale/4)) + (int) (safe_scale*60) + 30 + (int) (30*(safe_scale/6)) + (int) (3 * safe_scale);
						   y_1 = 15 + (Height-15)/2 - (int) (27*scale/2) + (int) (number*27*(safe_scale)/3);
						    
						} else if (Count_Gatter==3) {								  // 3 Gatter				
							x_1 = 110 + (int) (30*(scale/4)) + (int) (safe_scale*60) + 30 + (int) (30*(safe_scale/6)) + (int) (3 * safe_scale);
							// Three terms use quarters and four terms use fifths of the gate
							// height, spreading the inputs evenly over the gate.
							y_1 = 15 + (Height-15)/2 - (int) (27*scale/2) + (int) (number*27*(safe_scale)/4);

						} else {														// 4 Gatter
							x_1 = 110 + (int) (30*(scale/4)) + (int) (safe_scale*60) + 30 + (int) (30*(safe_scale/6)) + (int) (3 * safe_scale);
							y_1 = 15 + (Height-15)/2 - (int) (27*scale/2) + (int) (number*27*(safe_scale)/5);
 							}
						
					  } else {  													// 5-8 Gatter
						// With five or more terms, terms 1 to 4 go to an OR gate centred at a
						// quarter of the height, entering at fifths of its height.
						x_1 = 110 + (int) (30*(scale/4)) + (int) (safe_scale*60) + 20 + (int) (30*(safe_scale/6)) + (int) (3 * safe_scale);
						y_1 = (Height-15)/4 - (int) (27*scale/2) + 15 + (int) (number*27*(scale)/5);
					  }
			      } else { 							  		// Zweifachgatter

						if (Count_Gatter < 8) {									// 5-7 Gatter
							if (Count_Gatter ==5) {
								x_1 = 110 + (int) (30*(scale/4)) + 40  + (int) (safe_scale*120) + (int) (30*(scale/6)) + (int) (3 * safe_scale);
							    // With five terms, term 5 alone enters the output gate at 4/5 of
							    // its height, below the wire arriving from the first-column gate
							    // at 1/5. Six and seven terms spread terms 5 onward over quarters
							    // or fifths, counted from number-3.
							    y_1 = (int) ((Height-15-27*scale)/ (double) 2) + 15 + (int) (108*(scale)/5);
							} else	if (Count_Gatter ==6) {
								x_1 = 110 + (int) (30*(scale/4)) + 40  + (int) (safe_scale*120) + (int) (30*(scale/6)) + (int) (3 * safe_scale);
								y_1 = (int) ((Height-15-27*scale)/ (double) 2) + 15 + (int) ((number-3)*27*(scale)/4);
									} else {
									x_1 = 110 + (int) (30*(scale/4)) + 40  + (int) (safe_scale*120) + (int) (30*(scale/6)) + (int) (3 * safe_scale);
									y_1 = (int) ((Height-15-27*scale)/ (double) 2) + 15 + (int) ((number-3)*27*(scale)/5);
									}						
							   } else {														// 8 Gatter
 								// With eight terms, terms 5 to 8 feed a second OR gate centred at
 								// three quarters of the height, laid out like the first.
 								x_1 = 110 + (int) (30*(scale/4)) + (int) (safe_scale*60) + 20 + (int) (30*(safe_scale/6)) + (int) (3 * safe_scale);
								y_1 =	3* ((Height-15)/4) - (int) (27*scale/2) + 15 + (int) ((number-4)*27*(scale)/5);
							}
					  }
                        // From here the gate and its wires use the capped scale.
                        scale = safe_scale;
        
		  	  // A gate is drawn for two or more inputs. Its output point is at its right end
		  	  // (45*scale) and half its height.
		  	  if (Counter != 1) {		// 2 & 3 & 4
  		    			x = Pos_X + (int) (45*scale);
  		    			y = Pos_Y + (int) (scale*27/2);
	
            if (!OrAndLogik) {
                // Standard AND outline: a flat back, top and bottom edges, and a half ellipse
                // closing the front.
                g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (scale*27));	// 1.
    			g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (scale*30), Pos_Y);  	// 2.
    			g.drawLine(Pos_X, Pos_Y + (int) (scale*27), Pos_X + (int) (scale*30), Pos_Y + (int) (scale*27));		// 3.
    			g.drawArc(Pos_X + (int) (15*scale), Pos_Y, (int) (30*scale), (int)(27*scale), 270, 180);   	// 4.
            } else {

                // With OrAndLogik the first stage uses the OR outline instead: a shallow curved
                // back, the outer front curve, and short top and bottom edges.
                g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (6*safe_scale), (int)(27*safe_scale), 270, 180);   	// 1. Zweifachbˆgen
    			g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (3*safe_scale)+(int) (45*safe_scale), (int)(27*safe_scale), 270, 180);   	// 2.

                g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22*safe_scale), Pos_Y);  	// 3. Linien
    			g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (22*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.
            }

			
			  		// The first input offset depends on the input count so the inputs sit evenly,
			  		// 7*scale apart. At scale 2, two inputs fall at 20 and 34, and four at 6, 20,
			  		// 34 and 48, inside the 54-pixel gate.
			  		if (Counter == 2) Pos_Line	= (int) (10*scale);
			  	 	else if (Counter == 3) Pos_Line = (int) (6*scale);
							else if (Counter == 4) Pos_Line = (int) (3*scale);			
		  	 		   }
			  else { 		// 1 
                            		// For a bare literal the output wire starts on that variable's
                            		// rail, marked with a junction dot at the gate's mid-height.
                            		if (x3[0] == 1) x = 20+xx;	
                            		if (x2[0] == 1) x = 40+xx;
                           		if (x1[0] == 1) x = 60+xx;
                            		if (x0[0] == 1) x = 80+xx;
			   			y = Pos_Y + (int) (scale*27/2);	
                        g = Punkt(g, x, y, true);
			   
			   }} else {				  		// Standard   ---------------------------------------------------------------------------------------------------------------------------------------------
			// In box mode a scale above 4.6 is replaced by 3.5, together with the input spacing
			// and label font. The box is raised by an amount that grows with its input count. Or
			// applies the same 4.6/3.5 cap, keeping the target points below on its boxes.
			if (scale > 4.6) { 
		
			  	 if 	(Counter == 2)  Pos_Y = Pos_Y - 37 - 12;
			  	 else if (Counter == 3) Pos_Y = Pos_Y - 48 - 16;						//Font neu anpassen
						else if (Counter == 4) Pos_Y = Pos_Y - 57 - 19;				
				   scale = 3.5;
				   Pos_Line = (int) (9 * scale);
			
				   font = new Font("Neue Schrift", 10,  39); 
				   g.setFont(font);
			}
			// Up to four terms feed one box of height (18 + 7*(Count_Gatter-1))*scale, centred in
			// the drawing. Its first input is 9*scale below the top and the rest are 7*scale
			// apart. Example: three terms, Height 200 and scale 2 give 92 - 32 + 15 + 18 = 93 for
			// term 1 and 107 for term 2.
			if (Count_Gatter < 5) {
                                    x_1 = 110 + (int) (30*(scale/4)) + (int) (17*scale) + 55 + (int) (30*(scale/6));
									
									if (Count_Gatter ==4)    y_1 = (Height-15)/2 - (int) (39*scale/2) + 15 + (int) (9*scale);
									else if (Count_Gatter ==3) y_1 = (Height-15)/2 - (int) (32*scale/2) + 15 + (int) (9*scale);
											else if (Count_Gatter ==2) y_1 = (Height-15)/2 - (int) (25*scale/2) + 15 + (int) (9*scale);
			
        			y_1=y_1+(int) ((number-1)*7*scale);			
			    } else { 			// 5-8 Gatter

				// With five or more terms, terms 1 to 4 go to a four-input box centred at a third
				// of the height.
				if (number < 5) {			// 1. Spalte
				x_1 = 110 + (int) (30*(scale/4)) + (int) (17*scale) + 70 + (int) (30*(scale/6));
					y_1 = (Height-15)/3 - (int) (39*scale/2) + 15 + (int) (9*scale);	
    				y_1=y_1+(int) ((number-1)*7*scale);				
											
  				} else {										// 2. Spalte
						// With eight terms, terms 5 to 8 go to a second four-input box centred at
						// two thirds of the height.
						if (Count_Gatter ==8) {
						 	x_1 = 110 + (int) (30*(scale/4)) + (int) (17*scale) + 70 + (int) (30*(scale/6));
							y_1 = 2 * (Height-15)/3 - (int) (39*scale/2) + 15 + (int) (9*scale);
                            y_1=y_1+(int) ((number-5)*7*scale);						

						} else {
                                                                       // With five to seven terms, terms 5 onward skip the
                                                                       // first column and enter the output box, whose
                                                                       // height 18 + 7*(Count_Gatter-4) matches the box Or
                                                                       // draws. Using number-4 leaves that box's first
                                                                       // input free for the first-column box.
                                                                       x_1 = 110 + (int) (30*(scale/4)) + (int) (17*2*scale) + 70 + 70 + (int) (28*(scale/6));
						
                                                                       y_1 = (Height-15)/2 - (int) (((Count_Gatter-4)*7+18)*scale/2) + 15 + (int) (9*scale);
                                                                        y_1=y_1+(int) ((number-4)*7*scale);
                                                                       }
			  }
                        }
		  // For a bare literal in box mode, the wire starts 9*scale below the term's top, on the
		  // variable's rail.
		  if (Counter == 1) {		// 1
			  	y =  (Pos_Y + (int) (9*scale));	
			  	
				
						if (x3[0] == 1) x = 20+xx;	
						if (x2[0] == 1) x = 40+xx;
						if (x1[0] == 1) x = 60+xx;
						if (x0[0] == 1) x = 80+xx;		
                        g = Punkt(g, x, y, true);				

		  	  } else if (Counter == 2) {			// 2
			  		// Box heights of 25, 32 and 39 times scale hold two, three and four inputs.
			  		// The output point is the middle of the right edge.
			  		g.drawRect(Pos_X, Pos_Y, (int) (17*scale), (int) (25*scale));
			 	 	y =  Pos_Y + (int) (25*scale/2);
					x =  Pos_X + (int) (17*scale);
				  	}  else if (Counter == 3) {	// 3
					g.drawRect(Pos_X, Pos_Y, (int) (17*scale), (int) (32*scale));
			 	 	y =  Pos_Y + (int) (32*scale/2);
					x =  Pos_X + (int) (17*scale);
					} else {						// 4 (14)
					 g.drawRect(Pos_X, Pos_Y, (int) (17*scale), (int) (39*scale));
			 	 	 y =  Pos_Y + (int) (39*scale/2);
					 x =  Pos_X + (int) (17*scale);		
					}
		  	// The label is & for an AND box or, with OrAndLogik, a ≥1 mark built from a large 1
		  	// and a small > over = at its left.
		  	if (Counter != 1) {
                if (!OrAndLogik) {
     				g.drawString(	"&", (int) (17*scale) + (int) (scale*(-10.5)) + Pos_X, (int) (scale*12) + Pos_Y); // AND ZEICHEN
	   	    	} else {
                   	font = new Font("neue Font", 6, (int) (15*scale) ); 
			       	g.setFont(font);
					g.drawString(			"1", (int) (17*scale) + (int) (scale*(-10.5)) + Pos_X, (int) (scale*12) + Pos_Y); // ODER ZEICHEN
		
                	font = new Font("neue Font", 6, (int) (7*scale) ); 
	       			g.setFont(font);
					g.drawString(			">", (int) (17*scale) + (int) (scale*(-13.5)) + Pos_X, (int) (scale*7) + Pos_Y); // ODER ZEICHEN
					g.drawString(			"=", (int) (17*scale) + (int) (scale*(-13.5)) + Pos_X, (int) (scale*11) + Pos_Y ); // ODER ZEICHEN
		   	    }
		  	} 
			}     x_1 = x_1 + xx;
                        y_1 = y_1 + yy;

	  			// With OrAndLogik in curved mode the second stage has a flat AND back, so the wire
	  			// ends 4*scale further left. Or draws its own connecting wires with the same
	  			// shift.
	  			if ((OrAndLogik) && (mode)) x_1 = x_1 - (int) (4*scale);

                    	// With several terms, each output is routed to the second stage; otherwise
                    	// the output goes straight to the Y label.
                    	if (Count_Gatter > 1) {																	// > 1
					  if (mode) {
				  	  	// An x below 100+xx can only be a rail position (rails end at 80+xx), that
				  	  	// is, a bare literal. Its wire is first extended to a fixed column right
				  	  	// of the rails before routing.
				  	  	if (x<100+xx) {
                                                    g.drawLine(x, y, (int) (60*scale) + 80 + 30 +xx, y);
                                                    x = (int) (60*scale) + 80 + 30 + xx;
						}
				       } else {
				   	  if (x<100+xx) {
				   	  	 g.drawLine(x, y, (int) (17*scale) + 80  + 30 +xx, y);
                                                        x = (int) (17*scale) + 80 + 30 + xx;
						}
                            }
                
		       // A negated bare literal has no gate to carry a bubble. So the bubble is drawn at
		       // the second-stage input, and the wire stops 5 pixels short of it.
		       if (einzelfall && (Counter==1)) {
                        g = Punkt(g, x_1-1, y_1, false);
						x_1 = x_1 -5;
		       }

					// Zeichnet  kleine Pfeile

						if (Count_Gatter < 5) {		// 1. Spalte
							// Wires run horizontal, vertical, horizontal, and the bend's x differs
							// per term so vertical runs do not overlap. With up to four terms, the
							// outer terms bend two thirds of the way across and the inner ones one
							// third. For x 200 and x_1 260 that is 240 and 220.
							if ((number == Count_Gatter) || (number ==1)) {			// Kleine Pfeile unten oder oben
									  g.drawLine(x, y, x + (int) ((x_1-x)/1.5), y);
									  g.drawLine(x + (int) ((x_1-x)/1.5), y, x + (int) ((x_1-x)/1.5), y_1);
									  g.drawLine(x + (int) ((x_1-x)/1.5), y_1, x_1 , y_1);
									} else {											// Ansonsten unten und 3 Verschiedene hoch, wenn 3 & 4
										  g.drawLine(x, y, x + (x_1-x)/3, y);
										  g.drawLine(x + (x_1-x)/3, y, x + (x_1-x)/3, y_1);
										  g.drawLine(x + (x_1-x)/3, y_1, x_1, y_1);
									}

					   } else {		// 2. Spalte
						// With five or more terms, terms 1 and 4, the outer inputs of the
						// first-column gate, bend at two thirds.
						if ((number == 4) || (number ==1)) {					// Wenn Oben/Unten Pfeile
									  g.drawLine(x, y, x + (int) ((x_1-x)/1.5), y);
									  g.drawLine(x + (int) ((x_1-x)/1.5), y, x + (int) ((x_1-x)/1.5), y_1);
									  g.drawLine(x + (int) ((x_1-x)/1.5), y_1, x_1, y_1);


										}
						if (mode) { 
						   if ((number == 3) || (number ==2)) {						// Wenn Mittel Pfeile
									  // In curved mode, term 2 bends at 1/3 and term 3 at 1/2 of
									  // the way (divisors 3 and 2). Box mode below swaps them:
									  // term 2 at 1/2 and term 3 at 1/3.
									  g.drawLine(x, y, x + (x_1-x) / (5-number), y);
									  g.drawLine(x + (x_1-x) / (5-number), y, x + (x_1-x) / (5-number), y_1); 	
									  g.drawLine(x + (x_1-x) / (5-number), y_1, x_1, y_1);
						   }
						} else {
						  if ((number == 3) || (number ==2)) {						// Wenn Mittel Pfeile
									  
									g.drawLine(x, y, x + (x_1-x) / (number), y);
									  g.drawLine(x + (x_1-x) / (number), y, x + (x_1-x) / (number), y_1);	
									  g.drawLine(x + (x_1-x) / (number), y_1, x_1, y_1);
						   }
						}

						// With fewer than eight terms, terms 5 to 7 run further right to the
						// output gate. Their bend starts 10 pixels on and is set by a divisor. In
						// curved mode, 9-number gives 4, 3 and 2 for terms 5, 6 and 7.
						if ((number > 4) && (Count_Gatter < 8)) { 	// Wenn ganz Unten 					// Zeichnet unter Pfeil
						if (mode) { 
									  g.drawLine(x, y, x +10 + (x_1-x+10) / (9-number), y);
									  g.drawLine(x +10 + (x_1-x+10) / (9-number), y, x+10+ (x_1-x+10) / (9-number), y_1); 
									  g.drawLine(x +10+ (x_1-x+10) / (9-number), y_1, x_1, y_1); 
						} else { 
                                                                        // Box mode divisors are 8-number, giving 3 and 2 for
                                                                        // terms 5 and 6. For term 7, faktor 8.7 makes the
                                                                        // divisor 1.7 rather than 1.
                                                                        double faktor=8.0;
                                                                        if (number == 7) faktor = 8.7;
									g.drawLine(x, y, x +10+ (int) ((x_1-x+10) / (faktor-number)), y);
									g.drawLine(x +10+  (int) ((x_1-x+10) / (faktor-number)), y, x+ 10 + (int) ((x_1-x+10) /(faktor-number)), y_1);
									g.drawLine(x +10+ (int) ((x_1-x+10) / (faktor-number)), y_1, x_1, y_1);
							}  	  
						} else {
							// With eight terms, terms 5 and 8 are the outer inputs of the second
							// first-column gate and bend at two thirds. Terms 6 and 7 use
							// 9-number, that is 3 and 2.
							if ((number == 5) || (number ==8)) {					// Wenn oben Pfeile
										  g.drawLine(x, y, x + (int) ((x_1-x)/1.5), y);
							  			  g.drawLine(x + (int) ((x_1-x)/1.5), y, x + (int) ((x_1-x)/1.5), y_1);
										  g.drawLine(x + (int) ((x_1-x)/1.5), y_1, x_1, y_1);
							} 
							if ((number == 6) || (number ==7))	{				// Wenn 2. Mittel
										  g.drawLine(x, y, x + (x_1-x) / (9-number), y);
										  g.drawLine(x + (x_1-x) / (9-number), y, x + (x_1-x) / (9-number), y_1); 
										  g.drawLine(x + (x_1-x) / (9-number), y_1, x_1, y_1);
							}  
					    } 
						
  				  }

					 } else if (Counter == 1){		// Or-Chen = 1
					
						   	      // When the only term is a bare literal, the rail is wired
						   	      // straight to the Y label at xx+140, with a bubble before it
						   	      // when negated.
						   	      g.drawLine(x, y, xx + 130, y);
                              if (einzelfall) g = Punkt(g, xx + 133, y, false);

					   font = new Font("neue Font", 6, 20); 
				       g.setFont(font);
			   	   	  
				       g.drawString(		"Y", xx + 140, y+8); 	
					 } else { 	// Or-Chen != 1											// 1er Gatter

						   	      // When the only term has a gate, its output runs 30 pixels to
						   	      // the Y label.
						   	      g.drawLine(x, y, x + 30, y);
					   font = new Font("neue Font", 6, 20); 
					   g.setFont(font);
						       g.drawString(		"Y", x + 40, y+8); 	
	
							}
	                                        
	  				  // With OrAndLogik in curved mode the gate's back is the OR curve, reaching
	  				  // up to 3*scale right of Pos_X. So the input wires are extended 4*scale to
	  				  // meet it.
	  				  if (OrAndLogik && mode) Pos_X = Pos_X + (int) (4*scale);	 // vergrˆﬂert

			// Input wires are drawn for gates only. Each present variable gets a junction dot on
			// its rail and a wire to the gate, stacked top to bottom as X3, X2, X1, X0, whatever
			// their order in the term.
			if (Counter != 1) {		// Eingangslinien
				if (x3[0] == 1) {					// OBERE LINIE
							g = Punkt(g,  20+xx, Pos_Y + Pos_Line, true);
								if (x3[1] == 0) { //NICHT
									// A negated input gets a bubble centred at Pos_X-1 with radius
									// 3, and its wire stops at Pos_X-4, where the bubble begins.
									g = Punkt(g, Pos_X-1, Pos_Y + Pos_Line, false);	 								
									g.drawLine(20+xx, Pos_Y + Pos_Line, Pos_X-4, Pos_Y + Pos_Line);
								} else 
									g.drawLine(20+xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                                 // The next present variable goes 7*scale lower.
                                 Pos_Line += (int) (7*scale);
							}
				if (x2[0] == 1) {		// OBERE "LINIE"  
							g = Punkt(g, 40+xx, Pos_Y + Pos_Line, true);
								if (x2[1] == 0) { //NICHT
									g = Punkt(g, Pos_X-1, Pos_Y + Pos_Line, false);	
									g.drawLine(40+xx, Pos_Y + Pos_Line, Pos_X-4, Pos_Y + Pos_Line);
                                                                    } else 
									g.drawLine(40+xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                                                                Pos_Line += (int) (7*scale);
                                                        }
                                
				if (x1[0] == 1 ) {	// OBERE "LINIE" 
							g = Punkt(g, 60+xx, Pos_Y + Pos_Line, true);
								if (x1[1] == 0) { //NICHT
									g = Punkt(g, Pos_X-1, Pos_Y + Pos_Line, false);	
									g.drawLine(60+xx, Pos_Y + Pos_Line, Pos_X-4, Pos_Y + Pos_Line);
									} else
									g.drawLine(60+xx, Pos_Y + Pos_Line, Pos_X, Pos_Y + Pos_Line);
                                                                Pos_Line += (int) (7*scale);
							}
							
				if (x0[0] == 1) {	// OBERE "LINIE"  
							g = Punkt(g, 80+xx, Pos_Y + Pos_Line, true);
								if (x0[1] == 0) { //NICHT
									g = Punkt(g, Pos_X-1, Pos_Y + Pos_Line, false);	
									g.drawLine(80+xx, Pos_Y + Pos_Line   , Pos_X-4, Pos_Y + Pos_Line);
								} else 
									g.drawLine(80+xx, Pos_Y + Pos_Line   , Pos_X, Pos_Y + Pos_Line);
                                                                Pos_Line += (int) (7*scale);
							} 
			}   //if fŸr Counter =! 1
                

       return g;
	}

	
    /**
     * Draws the second stage from the count of '/' in the whole formula, then the output wire and
     * Y label. One term gets nothing, two to four terms get one gate, and five to eight terms get
     * a first column feeding an output gate. Gate positions and input points must agree with the
     * targets And computes for each term's wire. x and y are the drawing origin and Height the
     * drawing height.
     */
    private Graphics Or(Graphics g, double scale, String formel, boolean mode, int Height, int x, int y) { 		// Zeichnet Oder

		byte anzahl [] = new byte[6]; 
	    byte Count_Or=0;
		int Pos_X  = 110 + (int) (30 * (scale / 4))+x;
		int Pos_Y = 0+y;
        	double safe_scale=0.0;

		Font font = new Font("neue Font", 6, 20); 
		g.setFont(font);
				
		for (int lauf = 0; lauf<6; lauf++) {	
                    anzahl[lauf] = 0;
        }
	  	for (int lauf = 0; lauf<formel.length(); lauf++) {		
	     if (formel.charAt(lauf) == '/' ) anzahl[5]++;
		}

	// The '/' count sets the layout: 0 gives no gate, 1–3 one gate, 4–6 one first-column gate plus
	// an output gate, and 7 or more two first-column gates plus an output gate.
	if (anzahl[5] > 6) Count_Or = 3; 
	   else if (anzahl[5] >3) Count_Or = 2;
	   	else if (anzahl[5] == 0) Count_Or = 0;
			else Count_Or = 1;
	

	   	// Curved mode caps gate size at scale 2, as And does.
	   	if (mode) {					// verkleinert bei Ÿberbreite
                          if (scale > 2) safe_scale = 2; else  safe_scale = scale;
	
			// One gate, centred vertically, drawn with the OR outline, or the AND outline under
			// OrAndLogik.
			if (Count_Or ==1) {		// 1 
				Pos_X =  Pos_X + (int) (safe_scale*60) + 30 + (int) (30*(safe_scale/6));
                Pos_Y = (Height-15)/2 - (int) (27*scale/2) + 15 + y;
				
                if (!OrAndLogik) {
                    g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (6*safe_scale), (int)(27*safe_scale), 270, 180);   	// 1. Zweifachbˆgen
    			    g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (3*safe_scale)+(int) (45*safe_scale), (int)(27*safe_scale), 270, 180);   	// 2.

                    g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22*safe_scale), Pos_Y);  	// 3. Linien
    			    g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (22*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.
                } else {
                    g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (safe_scale*27));	// 1.
    		    	g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (safe_scale*30), Pos_Y);  	// 2.
    	    		g.drawLine(Pos_X, Pos_Y + (int) (safe_scale*27), Pos_X + (int) (safe_scale*30), Pos_Y + (int) (safe_scale*27));		// 3.
    		    	g.drawArc(Pos_X + (int) (15*safe_scale), Pos_Y, (int) (30*safe_scale), (int)(27*safe_scale), 270, 180);   	// 4.
                }

			g.drawLine(Pos_X + (int) (45*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
				   Pos_X + (int) (45*safe_scale) + 40, Pos_Y + (int) (safe_scale*27/2));	 // wagerechte Linie Output
                  
			g.drawString(		"Y", Pos_X + (int) (45*safe_scale) +45, Pos_Y + (int) (safe_scale*27/2) + 7 ); // Output Text
									
									
                    } else if (Count_Or >1) {
                               // The first-column gate is centred at a quarter of the height. Its
                               // output runs 10*safe_scale right, then vertically to 1/5 of the
                               // output gate's height, then across to that gate.
                               Pos_X =  Pos_X + (int) (safe_scale*60) + 20 + (int) (30*(safe_scale/6));					//2. Spalte Position X 

           						Pos_Y = (Height-15)/4 - (int) (27*scale/2) + 15 + y;
                                    if (!OrAndLogik) {
                                        g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (6*safe_scale), (int)(27*safe_scale), 270, 180);   	// 1. Zweifachbˆgen
    			                        g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (3*safe_scale)+(int) (45*safe_scale), (int)(27*safe_scale), 270, 180);   	// 2.

                                        g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22*safe_scale), Pos_Y);  	// 3. Linien
    			                        g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (22*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.

					g.drawLine(Pos_X + (int) (45*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
							   Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2));	 // wagerechte Linie Priorit‰t zu
							   g.drawLine(Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
								   Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (27*safe_scale/5));
							   g.drawLine( Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (27*safe_scale/5),
									 			   Pos_X + (int) (60*safe_scale) + 20 + (int) (3 * safe_scale), 
												   y + 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (27*safe_scale/5) ); // Erweitert
                                    } else {
                                        g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27*safe_scale));	// 1.
    	           		            g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30*safe_scale), Pos_Y);  	// 2.
    		       			        g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (30*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.
    		     		            g.drawArc(Pos_X + (int) (15*safe_scale), Pos_Y, (int) (30*safe_scale), (int)(27*safe_scale), 270, 180);   	// 4.

					g.drawLine(Pos_X + (int) (45*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
							   Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2));	 // wagerechte Linie Priorit‰t zu
							   g.drawLine(Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
								   Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (27*safe_scale/5));
							   // Under OrAndLogik the wire ends 4*scale earlier, matching the
							   // shift And applies to its own wires into an AND-shaped second
							   // stage.
							   g.drawLine( Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (27*safe_scale/5),
									 			   Pos_X + (int) (60*safe_scale) + 20 + (int) (3 * safe_scale) - (int) (4*scale), 
												   y + 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (27*safe_scale/5) ); // Erweitert
                                    }

			               // With eight terms, a second first-column gate sits at three quarters
			               // of the height, wired to 4/5 of the output gate's height.
			               if (Count_Or ==3) { 							// 3 Or  
           							Pos_Y = 3 * ((Height-15)/4) - (int) (27*scale/2) + 15 + y;
                                    if (!OrAndLogik) {
                                        g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (6*safe_scale), (int)(27*safe_scale), 270, 180);   	// 1. Zweifachbˆgen
    			                        g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (3*safe_scale)+(int) (45*safe_scale), (int)(27*safe_scale), 270, 180);   	// 2.

                                        g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22*safe_scale), Pos_Y);  	// 3. Linien
    			                        g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (22*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.

					g.drawLine(Pos_X + (int) (45*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
							   Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2));	 // wagerechte Linie Priorit‰t zu
							   g.drawLine(Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
								   Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (4*(27*safe_scale)/5));
							   g.drawLine( Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (4*(27*safe_scale)/5),
									 			   Pos_X + (int) (60*safe_scale) + 20 + (int) (3 * safe_scale), 
												   y + 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (4*(27*safe_scale)/5) ); // Erweitert
                                    } else {
                                        g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (27*safe_scale));	// 1.
    	           		            g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (30*safe_scale), Pos_Y);  	// 2.
    		       			        g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (30*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.
    		     		            g.drawArc(Pos_X + (int) (15*safe_scale), Pos_Y, (int) (30*safe_scale), (int)(27*safe_scale), 270, 180);   	// 4.

					g.drawLine(Pos_X + (int) (45*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
							   Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2));	 // wagerechte Linie Priorit‰t zu
							   g.drawLine(Pos_X + (int) (55*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
								   Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (4*(27*safe_scale)/5));
							   g.drawLine( Pos_X + (int) (55*safe_scale), y+ 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (4*(27*safe_scale)/5),
									 			   Pos_X + (int) (60*safe_scale) + 20 + (int) (3 * safe_scale) - (int) (4*scale), 
												   y + 15 + (int) ((Height-15-27*safe_scale)/2) + (int) (4*(27*safe_scale)/5) ); // Erweitert
                                    }

		        	   } 
					// The output gate is centred vertically, to the right of the first column.
					Pos_X = Pos_X + 20 + (int) (safe_scale*60);			// Ausgangsgatter
					Pos_Y = (int) ((Height-15-27*scale)/2) + 15 + y;
                                if (!OrAndLogik) {
                                        g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (6*safe_scale), (int)(27*safe_scale), 270, 180);   	// 1.
    			                        g.drawArc(Pos_X - (int) (3*safe_scale), Pos_Y, (int) (3*safe_scale)+(int) (45*safe_scale), (int)(27*safe_scale), 270, 180);   	// 2.

                                        g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (22*safe_scale), Pos_Y);  	// 3
    			                        g.drawLine(Pos_X, Pos_Y + (int) (27*safe_scale), Pos_X + (int) (22*safe_scale), Pos_Y + (int) (27*safe_scale));		// 3.
                                    } else {  
                                        g.drawLine(Pos_X, Pos_Y, Pos_X, Pos_Y + (int) (safe_scale*27));	// 1.
    		        		        g.drawLine(Pos_X, Pos_Y, Pos_X + (int) (safe_scale*30), Pos_Y);  	// 2.
    		        			    g.drawLine(Pos_X, Pos_Y + (int) (safe_scale*27), Pos_X + (int) (safe_scale*30), Pos_Y + (int) (safe_scale*27));		// 3.
    			            	    g.drawArc(Pos_X + (int) (15*safe_scale), Pos_Y, (int) (30*safe_scale), (int)(27*safe_scale), 270, 180);   	// 4.
                                }

		                                
                                        font = new Font("neue Font", 6,	 15); 
 			  		                g.setFont(font);


			             	   	  

		    		  g.drawLine(Pos_X + (int) (45*safe_scale), Pos_Y + (int) (safe_scale*27/2), 
				              Pos_X + (int) (45*safe_scale) + 40, Pos_Y + (int) (safe_scale*27/2));	 // wagerechte Linie Output
				   
			          g.drawString(		"Y", Pos_X + (int) (45*safe_scale) +45, Pos_Y + (int) (safe_scale*27/2) + 5 ); // Output Text

		    }    } else { 

                            // Box mode uses the same cap as And: above 4.6 the scale becomes 3.5.
                            if (scale > 4.6) 	safe_scale = 3.5;  else  safe_scale = scale;

			       Pos_X = 110 + (int) (30 * (safe_scale / 4))+x;

			 // One box with one input per term, height (18 + 7 per '/')*safe_scale, centred.
			 // Example: three '/' at scale 2 gives a 78-pixel box.
			 if (Count_Or ==1) {
                            Pos_X =  Pos_X  +  (int) (17*safe_scale) + 55 + (int) (30*(safe_scale/6));									
        				        Pos_Y = (Height-15)/2 - (int) ((18+(anzahl[5] *7))*safe_scale/2) + 15 + y;
					g.drawRect(Pos_X, Pos_Y, (int) (17*safe_scale), (int) ((18+(anzahl[5] *7))*safe_scale));
							       
					  font = new Font("neue Font", 6, (int) (15*safe_scale) ); 
			 	      g.setFont(font);

				if (!OrAndLogik) {
					g.drawString(			"1", (int) (17*safe_scale) + (int) (safe_scale*(-9.5)) + Pos_X, (int) (safe_scale*12) + Pos_Y); // ODER ZEICHEN
                font = new Font("neue Font", 6, (int) (7*safe_scale) ); 
	       			g.setFont(font);
					g.drawString(			">", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*7) + Pos_Y); // ODER ZEICHEN
					g.drawString(			"=", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*11) + Pos_Y ); // ODER ZEICHEN
		
				} else g.drawString(	"&", (int) (17*safe_scale) + (int) (safe_scale*(-10.5)) + Pos_X, (int) (safe_scale*13) + Pos_Y); // Zeichnet Ausgangsgatter AND ZEICHEN

					font = new Font("neue Font", 6, (int) (10*safe_scale) ); 
	       			g.setFont(font);
				   	// The output wire leaves at the drawing's vertical centre and runs 40 pixels,
				   	// with the Y label after it.
				   	g.drawLine(Pos_X + (int) (17*safe_scale), y + 15 + (Height-15)/2, Pos_X + (int) (17*safe_scale) + 40, y + 15 + (Height-15)/2);	
					g.drawString(	"Y", Pos_X + (int) (17*safe_scale) + 45, y+22 + (Height-15)/2 );
				   
				}   else if (Count_Or >1) { 
					// The first-column box always has four inputs (39 units) and is centred at a
					// third of the height.
					Pos_X = Pos_X  +(int) (17*safe_scale) + 70 + (int) (30*(safe_scale/6));	// Position 2 Spalte
					Pos_Y = (Height-15)/3 - (int) (39*safe_scale/2) + 15 + y;
					g.drawRect(Pos_X, Pos_Y, (int) (17*safe_scale), (int) (39*safe_scale)); // Gatter 3

					font = new Font("neue Font", 6, (int) (15*safe_scale) ); 
 				    g.setFont(font);
				 	
					if (!OrAndLogik) {
						g.drawString(			"1", (int) (17*safe_scale) + (int) (safe_scale*(-9.5)) + Pos_X, (int) (safe_scale*12) + Pos_Y); // ODER ZEICHEN
        
                        font = new Font("neue Font", 6, (int) (7*safe_scale) ); 
	       			    g.setFont(font);
						g.drawString(			">", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*7) + Pos_Y); // ODER ZEICHEN
						g.drawString(			"=", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*11) + Pos_Y ); // ODER ZEICHEN
				    } else g.drawString(	"&", (int) (17*safe_scale) + (int) (safe_scale*(-10.5)) + Pos_X, (int) (safe_scale*13) + Pos_Y); 		// Zeichnet Ausgangsgatter AND ZEICHEN
                    
					// Its output leaves at 19.5*safe_scale, the middle of the 39-unit box. It is
					// routed 35 pixels right, then vertically, then 35 more into the output box.
					g.drawLine(Pos_X + (int) (17*safe_scale), Pos_Y + (int) (19.5 * safe_scale), Pos_X + (int) (17*safe_scale) + 35 , Pos_Y + (int) (19.5 * safe_scale)); // Linie
						  		 
					// dummy is how far above the drawing's centre the output box's first input
					// lies, set from the '/' count. Example: four '/' gives a two-input output box
					// of height 25, with its top at centre - 12.5 and its first input 9 lower.
					// That is centre - 3.5, matching 3.5*safe_scale.
					double dummy=0.0;
					if (anzahl[5]==7) dummy= 3.5*safe_scale;
					if (anzahl[5]==6) dummy= 10.5*safe_scale;
					if (anzahl[5]==5) dummy= 7*safe_scale;
					if (anzahl[5]==4) dummy= 3.5*safe_scale;
					g.drawLine(Pos_X + (int) (17*safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale),
								    Pos_X + (int) (17*safe_scale) + 35, y +15 + (int) (((Height-15)/2) - dummy)); // Linie (senkrecht)
					g.drawLine(Pos_X + (int) (17*safe_scale) + 35, y +15  + (int) (((Height-15)/2) - dummy),	
								    Pos_X + (int) (17*safe_scale) +70, y +15 + (int) (((Height-15)/2) - dummy)); // Linie (wagerecht)
							// With eight terms, a second four-input box sits at two thirds of the
							// height. It is wired to the output box's input 7*safe_scale below the
							// first one.
							if (Count_Or ==3) {
							   Pos_Y = 2 * (Height-15)/3 - (int) ((18+((anzahl[5]-4)*7))*safe_scale/2) + 15 +y;
							   g.drawRect(Pos_X, Pos_Y, 	(int) (17*safe_scale), (int) ((18+((anzahl[5]-4)*7))*safe_scale)); // Gatter 3

								
								font = new Font("neue Font", 6, (int) (15*safe_scale) ); 
	       						g.setFont(font);
							
								if (!OrAndLogik) {
									g.drawString(			"1", (int) (17*safe_scale) + (int) (safe_scale*(-9.5)) + Pos_X, (int) (safe_scale*12) + Pos_Y); // ODER ZEICHEN
           
                                    font = new Font("neue Font", 6, (int) (7*safe_scale) ); 
	       			    			g.setFont(font);

									g.drawString(			">", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*7) + Pos_Y); // ODER ZEICHEN
									g.drawString(			"=", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*11) + Pos_Y ); // ODER ZEICHEN
		           
						        } else g.drawString(	"&", (int) (17*safe_scale) + (int) (safe_scale*(-10.5)) + Pos_X, (int) (safe_scale*13) + Pos_Y); // Zeichnet Ausgangsgatter AND ZEICHEN

								g.drawLine(Pos_X + (int) (17*safe_scale), Pos_Y + (int) (19.5 * safe_scale), Pos_X + (int) (17*safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale)); // Linie
									  

										if (anzahl[5]==7) dummy= 3.5*safe_scale;
										if (anzahl[5]==6) dummy= 9*safe_scale;
										if (anzahl[5]==5) dummy= 7*safe_scale;
										if (anzahl[5]==4) dummy= 3.5*safe_scale;

										g.drawLine(Pos_X + (int) (17*safe_scale) + 35, Pos_Y + (int) (19.5 * safe_scale),
												    Pos_X + (int) (17*safe_scale) + 35, y +15  + (int) ((Height-15)/2 + (7 * safe_scale) - dummy)); // Linie (senkrecht)
										g.drawLine(Pos_X + (int) (17*safe_scale) + 35, y +15  + (int) ((Height-15)/2 + (7 * safe_scale) - dummy),	
													    Pos_X + (int) (17*safe_scale) +70, y +15 + (int) ((Height-15)/2 + (7 * safe_scale) - dummy)); // Linie (wagerecht)
										}
								// anzahl[0] is reused as the output box's number of inputs beyond
								// the first. It is 1 for eight terms (two column boxes), otherwise
								// the '/' count minus 3, covering the column box plus the terms
								// from 5 on.
								if (anzahl[5]==7) anzahl[0] = 1;
								       else anzahl[0] = (byte) (anzahl[5]-3);
								Pos_X = Pos_X + (int) (17*safe_scale) + 70;
								Pos_Y = (Height-15)/2 - (int) ((18+(anzahl[0]*7))*safe_scale/2) + 15 + y;
								g.drawRect(Pos_X, Pos_Y, (int) (17*safe_scale), (int) ((18+anzahl[0]*7)*safe_scale)); // Gatter 3

								font = new Font("neue Font", 6, (int) (15*safe_scale) ); 
	       						g.setFont(font);
							
								if (!OrAndLogik) {
									g.drawString(			"1", (int) (17*safe_scale) + (int) (safe_scale*(-9.5)) + Pos_X, (int) (safe_scale*12) + Pos_Y); // ODER ZEICHEN
				
									font = new Font("neue Font", 6, (int) (7*safe_scale) ); 
	       							g.setFont(font);
									g.drawString(			">", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*7) + Pos_Y); // ODER ZEICHEN
									g.drawString(			"=", (int) (17*safe_scale) + (int) (safe_scale*(-13)) + Pos_X, (int) (safe_scale*11) + Pos_Y ); // ODER ZEICHEN
		   
                                } else g.drawString(	"&", (int) (17*safe_scale) + (int) (safe_scale*(-10.5)) + Pos_X, (int) (safe_scale*13) + Pos_Y); 		// Zeichnet Ausgangsgatter AND ZEICHEN
				
								font = new Font("neue Font", 6, (int) (15*safe_scale) ); 
								g.setFont(font);
                			   	// The output wire and Y label sit at the drawing's vertical
                			   	// centre, as in the one-box case.
                			   	g.drawLine(Pos_X + (int) (17*safe_scale), y + 15 + (Height-15)/2, Pos_X + (int) (17*safe_scale) + 40, y + 15 + (Height-15)/2);
			
						   		g.drawString(	"Y", Pos_X + (int) (17*safe_scale) + 45, y+22 + (Height-15)/2 );
					   }

			}
	return g;
}



/**
 * Entry point. Formel is a list of parenthesised terms joined by single '/' characters, each
 * holding literals X0–X3, optionally prefixed by '-'. Mode true selects box symbols and the German
 * message, and false selects curved symbols and the English one. x, y is the origin and Width,
 * Height the available area. It returns the same Graphics, either after drawing or after only a
 * red message when there are more than seven '/'.
 */
protected Graphics Zeichne_Schaltung(Graphics g, 	// zeichnet 1. Gatter dann 2. Gatter
										 String Formel, boolean Mode,
										 int x, int y, int Width, int Height, boolean orandLogik) {
	
	String Formel_1 =Formel;
	double[] scale=new double[4];
	String formel = "";
	double Position=0.0;
	int Counter = 0;				// Schauen wie viel "/"
	int Real_Count = 0;

            // The flag is set before any drawing, since And and Or read the field.
            OrAndLogik = orandLogik;
	
			for (Real_Count =0; Real_Count < Formel.length(); Real_Count++) {
			   if     		(Formel.charAt(Real_Count) == '/' ) Counter++;
			}
			// Eight or more terms are not drawn. Instead a two-line message is written in red at
			// x+50, y+50.
			if (Counter >7) { 							
								g.setColor(Color.red);
								g.setFont(new Font("new font", 6,	 15));
							   if (!Mode) {
								g.drawString("Circuit diagram doesn't shown, ", (x+50), (y+50));
								g.drawString("because it's too vast !", (x+50), (y+65));
                               }
								else {
								g.drawString("Schaltung wird aus Gr\u00fcnden der", (x+50), (y+50));
								g.drawString("\u00dcbersichtlichkeit weggelassen !", (x+50), (y+65));
								}
									return g;
			}
		// Eight terms and a single term override the caller's Height with 290 and 100.
		if (Counter ==7) Height = 290;
		if (Counter ==0) Height = 100;
        
        
        // Flips the negation of every literal. Removing a '-' shifts its X into the current index,
        // which the loop's increment then steps past. Any other X gets a '-' inserted before it,
        // and the extra increment skips that X. Example: (-X1&X0) becomes (X1&-X0).
        if (OrAndLogik) {		// Wenn Oder/Und Logik, dann beiKlammer statt vor !
            String formel1 = Formel_1;          
            for (Real_Count =0; Real_Count < formel1.length(); Real_Count++) {
                   if     		(formel1.charAt(Real_Count) == '-' ) formel1 = formel1.substring(0,Real_Count).concat(formel1.substring(Real_Count+1, formel1.length()));
                   else            if (formel1.charAt(Real_Count) == 'X') { formel1 = formel1.substring(0,Real_Count).concat("-".concat(formel1.substring(Real_Count, formel1.length()))); Real_Count++;}
     }
	        Formel_1 = formel1;
        
        }
        
		Real_Count =0;
		Counter=0;
	
	g.setColor(Color.black);
	// Mode is inverted here, so below true means curved gate outlines and false means boxes.
	if (Mode) Mode = false; else Mode= true;
	scale = Skalierung( Width, Height, Formel_1, Mode);

	// Height now follows the possibly reduced drawing height, so rails and gates fit the
	// width-limited scale.
	Height = (int) scale[3];
	
	g = Gitter(g, Height, x, y);
	// One pass per term. Each term must sit in parentheses, since substring(1, indexOf(")"))
	// assumes a leading '(' and throws StringIndexOutOfBoundsException when no ')' remains. An
	// empty formula draws only the rails, and nothing from Or.
	while (Formel_1.length() != 0) {
		formel = "";

		Real_Count++;					// Welches Gatter
		
	   	formel =  Formel_1.substring( 1, Formel_1.indexOf(")") );		// Inhalt der Klammer
	   	
	   	// Sets the top of each gate: 15*scale for the first, then the previous gate's height plus
	   	// a 20*scale gap. In box mode Counter still holds the previous term's input count here.
	   	// For example, three inputs at scale 2 adds (32 + 20)*2 = 104.
	   	if (Real_Count == 1) { 
            Position = 15 * scale[0];
            } else 
            if (Mode) {Position = Position + (27 * scale[0]) + (20 * scale[0]);	
                } else 
                Position = Position+ (((Counter-1)*7+18) * scale[0]) + (20 * scale[0]);	

	   	// Counter is reset only after Position has used it, then recounted for the current term.
	   	Counter = 0;

	   	for (int lauf = 0; lauf < formel.length(); lauf++) {
      		if     		(	formel.charAt(lauf) == 'X' )  Counter++;	// Grˆsster wert
      	}

     	// Skips the ')' and the one separator after it. When nothing follows, the loop ends.
     	if (Formel_1.indexOf(")")+2 < Formel_1.length()) Formel_1 = Formel_1.substring(  (Formel_1.indexOf(")")+2), Formel_1.length());
     	else Formel_1 = "";	

		// A lone term is moved to mid-height. Curved mode subtracts 54, the gate height at the
		// capped scale of 2.
		if ((Real_Count == 1) && (Formel_1.length() == 0)	&& (Mode == true)) //mitte druck
      				Position = (Height-54)/2;
     	if ((Real_Count == 1) && (Formel_1.length() == 0)	&& (Mode == false))	//mitte druck
      				Position = (Height-15)/2;
	       
		// Print	
		g = And(g, scale[0], formel, Mode, (int) (Position+15), Width, (int) scale[3], (int) (scale[2]+1), Real_Count, x, y);
		}
	        										//2. Spalte zeichnen
	Formel_1 = Formel ;
	
	// Or gets the unflipped formula, which makes no difference because it only counts '/'.
	g = Or(g, scale[0], Formel_1, Mode, (int) scale[3], x, y);
			 
	return g;
	}

/**
 * Protected constructor. The instance needs no setup beyond the field default.
 */
protected drawSchaltung2() {}
}

/*
 * Base canvas holding the state of a structural hazard view: the current formula Formel, an
 * alternative otherFormel, a saved copy SafeFormel, a 16-entry output table and several flags.
 * setAllClick, takeotherFormel and setInitialzustand restore Formel from SafeFormel or set
 * Treffer[0] back to "keiner", depending on the flags.
 */
package sane.applets.hasards;

import java.awt.Canvas;

class varStrukturHasard  extends Canvas
{
 protected boolean dyn_Vermeidung = false;

 /**
  * Setting a new dynamic formula always clears dyn_Vermeidung.
  */
 protected void set_dyn_Formel(String Wert)
 {
   dyn_Vermeidung = false;
   dyn_Formel = Wert;
 };

 protected String dyn_Formel = "Y =  (X2 + -X1) & ((X2 & X1) + (X3 & -X1 & X0))";

 protected String getotherFormel()
 {  return otherFormel;}

 protected String getFormel()
 {  return Formel;}

 protected String SafeFormel = "0";
 protected String SafeBlocks = "";
 protected boolean Vermeidung = false;

 protected String otherFormel = "1";
 protected String[] Treffer = new String[40];
 protected boolean AllClick = false;

 protected int Counter = 0;
 protected boolean dynamisch = false;
 protected boolean _0_Hasard = false;

 protected byte[] Bytes = new byte[16];
 protected String Formel = "0";
 protected boolean Hasard = false;
 protected String Blocks = "";
 protected boolean[] noHasard = new boolean[2];

 protected boolean Schalt_Mode = false;

 /**
  * A new instance starts with all outputs at 0 and Schalt_Mode on.
  */
 protected varStrukturHasard()
 {
   for(int lauf=0;lauf<16;lauf++)
    Bytes[lauf] = 0;
   Schalt_Mode = true;
 }

 /**
  * Formel is restored from SafeFormel when AllClick stays on, or when it is switched off while
  * Vermeidung is set. Treffer[0] goes back to "keiner" when switching off from on, and on every
  * call with true.
  */
 protected void setAllClick(boolean Wert)
 {
   if(AllClick == true && Wert == true)
     Formel = SafeFormel;
   if(AllClick == true && Wert == false && Vermeidung == true)
     Formel = SafeFormel;
   if(Wert == false && AllClick == true)
     Treffer[0] = "keiner";
   AllClick = Wert;
   if(Wert == true)
     Treffer[0] = "keiner";
 }

 protected void setSchaltungsmodus(boolean Wert)
 {
  Schalt_Mode = Wert;
 }


 protected void setotherFormel(String Wert)
 {  otherFormel = Wert;}

 /**
  * Swaps Formel and otherFormel, then records the new Formel as SafeFormel. Example: Formel "A"
  * and otherFormel "B" become "B" and "A", and SafeFormel becomes "B".
  */
 protected void takeotherFormel()
 {
  if(AllClick == true && Vermeidung == true)
    Formel = SafeFormel;
  String temp;
  temp = Formel;
  Formel = otherFormel;
  otherFormel = temp;
  SafeFormel = Formel;
 }

 /**
  * With true it returns the live array. With false it returns a new inverted copy, for example
  * {0,1,...} becomes {1,0,...}.
  */
 protected byte[] getBytes(boolean Wert)
 {
  byte[] bytes = new byte[16];
  if(Wert == true)
	  return Bytes;
  else
  {
   for(int lauf = 0;lauf < 16;lauf++)
	bytes[lauf] = (byte) (1 - Bytes[lauf]);
   return bytes;
  }
 }

 protected void setBytes(byte[] Wert)
 {
   for(byte lauf = 0;lauf < 16;lauf++)
    Bytes[lauf] = Wert[lauf];
 }

 protected void setFormel(String Wert)
 {
  Formel = Wert;
  SafeFormel = Wert;
 };


 /**
  * Clears the hazard results, counter and flags each time; only with true are dynamisch and
  * _0_Hasard also reset.
  */
 protected void setInitialzustand(boolean Wert)
 {
   if(Wert == true)
   {
	dynamisch = false;
	_0_Hasard = false;
   }
   noHasard[0] = false;
   noHasard[1] = false;
   Counter = 0;
   AllClick = false;
   Treffer[0] = "keiner";
   Vermeidung = false;
 }

 protected void setDynamisch(boolean Wert)
 {
  dynamisch = Wert;
 }

 protected void set_0_Hasard(boolean Wert)
 {
  _0_Hasard = Wert;
 }
}

/*
 * Base canvas that holds settings handed to it from outside: click flags, language, example
 * number, counter, and copies of a 16-entry and a 64-entry byte table.
 */
package sane.applets.hasards;

import java.awt.Canvas;

class varFunctionHasards  extends Canvas
{
 protected boolean allClick = false;
 protected boolean nextClick = false;
 protected boolean dynClick = false;
 protected boolean deutsch = true;

 protected byte[] b_bytes = new byte[16];
 protected byte[] b_bytes2 = new byte[64];

 protected char example = 0;
 protected char counter = 0;

 /**
  * Copies element by element, so later changes to the caller's array do not reach this one. The
  * argument needs at least 16 entries (64 for setBytes2).
  */
 protected void setBytes(byte[] Wert)
 {
  for(byte lauf = 0; lauf < 16;lauf++)
   b_bytes[lauf] = Wert[lauf];
 }

 protected void setBytes2(byte[] Wert)
 {
  for(byte lauf = 0; lauf < 64;lauf++)
   b_bytes2[lauf] = Wert[lauf];
 }


 protected void setAll(boolean Wert)
 {
  allClick = Wert;
 }

 protected void setNext(boolean Wert)
 {
  nextClick = Wert;
 }

 protected void setDyn(boolean Wert)
 {
  dynClick = Wert;
 }

 protected void setExample(char Wert)
 {
  example = Wert;
 }

 protected void setLanguage(boolean Wert)
 {
  deutsch = Wert;
 }


 protected void setCounter(char Wert)
 {
  counter = Wert;
 }

}

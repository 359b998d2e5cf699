/*
 * Draws table number Nr of KTab as a two-column grid: the group label, then each term's minterms,
 * its eliminated bit weights and its marker. The first paint only measures the font, counts rows,
 * stores the size and packs the parent, which must be a Window. Later paints do the drawing.
 */
package sane.applets.qmc;

import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Window;
import java.util.Vector;

class KuerzungsTabelle extends Canvas
{
 /******************** (private) Variablen *******************************/
 private Vector KTab;
 /**
  * Nr picks the table; Zeilen is the row count, one per term and one per empty group.
  */
 private int Nr, Zeilen;
 private int xS, yS, xE, yE, xA1, xA2, xAA, xAD, yA1, yA2, yAD;
 private Font font;
 private FontMetrics fontMetrics;
 /**
  * A value of 0 means the component's own font size is used, resolved at first paint.
  */
 private int fontSize;
 private boolean StartUp=true;
 private Container parent;
 private String Fehler="";
 private Dimension minSize;

 public KuerzungsTabelle(Vector KTab, int Nr, Container parent)
 {
  this(KTab, Nr, 0, parent);
 }

 public KuerzungsTabelle(Vector KTab, int Nr, int fontSize, Container parent)
 {
  this.KTab=KTab;
  this.parent=parent;
  this.Nr=Nr;
  this.fontSize=fontSize;
  minSize=new Dimension(1,1);
 }

 public int getFontSize()
 {
  return fontSize;
 }

 public Dimension preferredSize()
 {
  return minimumSize();
 }

 public synchronized Dimension minimumSize()
 {
  return minSize;
 }

 public void paint(Graphics g)
 {
  String z;
  if (StartUp)
   {
    StartUp=false;
    font=getFont();
    if (fontSize==0) fontSize=font.getSize();
    g.setFont(font=new Font(font.getName(), font.getStyle(), fontSize));
    fontMetrics=g.getFontMetrics(font);
    xS=yS=0;
    yA1=fontMetrics.getHeight(); yA2=fontMetrics.getDescent(); yAD=2;
    Zeilen=0;
    // A group of table Nr holds size/(2^Nr+1) terms, so with Nr 1 a group of 6 slots gives 2 rows.
    for (int i=0; i<((Vector)KTab.elementAt(Nr)).size(); i++)
     Zeilen+=(((Vector)((Vector)KTab.elementAt(Nr)).elementAt(i)).size()>0)?
     (((Vector)((Vector)KTab.elementAt(Nr)).elementAt(i)).size()/
     ((1<<Nr)+1)):1;
    xAA=fontMetrics.charWidth('0')*2;
    xA1=xAA+fontMetrics.stringWidth("Indexgruppe");
    // The index column is wide enough for eight digits per eliminated weight, or for its header,
    // plus padding of two zero widths.
    xA2=(fontMetrics.stringWidth("12345678")*Nr>fontMetrics.stringWidth("Index"))?
              fontMetrics.stringWidth("12345678")*Nr+xAA:
              fontMetrics.stringWidth("Index")+xAA;
    xAD=2;
    xE=xS+xA1+xAD+xA2; yE=yS+yA1+yAD+Zeilen*yA1;
    // minSize stays 1 by 1 until this point, so any layout done before the first paint sees that
    // size.
    minSize=new java.awt.Dimension(xE+xS+1, yE+yS+1);
    resize(minSize);
    Window w=(java.awt.Window)parent;
    w.pack();
   }
   else
   {
    g.setFont(font); int x=xS, y=yS;
    g.drawLine(x, yS, x, yE);
    g.drawString("Indexgruppe", x+(xA1-fontMetrics.stringWidth(
      "Indexgruppe"))/2, y+yA1-yA2); x+=xA1;
    g.drawLine(x, yS, x, yE);
    x+=xAD;
    g.drawLine(x, yS, x, yE);
    g.drawString("Index", x+(xA2-fontMetrics.stringWidth(
      "Index"))/2, y+yA1-yA2); x+=xA2;
    g.drawLine(x, yS, x, yE);
    g.drawLine(xS, y, xE, y); y+=yA1;
    g.drawLine(xS, y, xE, y); y+=yAD;
    g.drawLine(xS, y, xE, y);
    for (int j=0; j<((Vector)KTab.elementAt(Nr)).size(); j++)
     {
      y+=yA1; z="";
      /******************************************* für i=0 bis Nr *******/
      for (int i=0; i<=Nr; i++)
       { z+=String.valueOf(j+i)+"/"; }
      z=z.substring(0, z.length()-1);
      g.drawString(z, xS+(xA1-fontMetrics.stringWidth(z))/2,
      y-yA2);
      for(int i=0; i<((Vector)((Vector)KTab.elementAt(Nr)).elementAt(j)).size();
          i+=(1<<Nr)+1)
       {
        // The first term shares the row begun for the group label.
        if (i!=0) y+=yA1;
        /******************************************* für k=0 bis 2^Nr****/
        z="";
        for(int k=0; k<(1<<Nr); k++)
          z+=String.valueOf(((Vector)((Vector)KTab.elementAt(Nr)).
                             elementAt(j)).elementAt(i+k))+",";
         z=z.substring(0, z.length()-1);
         if (Nr!=0)
             {
              z+=" (";
             // Each difference, the first slot minus slot 2^k, gives a weight dropped by a merge,
             // so term 3,2,1,0 shows (1,2).
             for(int k=0; k<Nr; k++)
             z+=String.valueOf((Integer)((Vector)((Vector)KTab.elementAt(Nr)).
                                elementAt(j)).elementAt(i)-
                (Integer)((Vector)((Vector)KTab.elementAt(Nr)).
                                elementAt(j)).elementAt(i+(1<<k)))+",";
             z=z.substring(0, z.length()-1);
             z+=")";
             }
         // Marker 0 shows *, -1 shows nothing, and a prime number shows P with that number.
         switch((Integer)((Vector)((Vector)KTab.elementAt(Nr)).elementAt(j)).
           elementAt(i+(1<<Nr)))
          {
           case 0:z+=" *";
                  break;
           case -1:break;
           default:z+=" P"+((Vector)((Vector)KTab.elementAt(Nr)).
                      elementAt(j)).elementAt(i+(1<<Nr));
                   break;
          }
         g.drawString(z, xS+xA1+xAD+(xA2-fontMetrics.stringWidth(z))/2, y-yA2);
       }
       g.drawLine(xS, y, xE, y);
      }
   }
 }
}

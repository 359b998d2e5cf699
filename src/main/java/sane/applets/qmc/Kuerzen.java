/*
 * Reduces a function's minterms, with those of an optional h function joined in. Terms are grouped
 * by their count of one bits, terms in neighbouring groups that differ in one bit are merged table
 * after table, and terms never merged become prime implicants. All work runs in the constructor:
 * KTab keeps every table with its markers, ATab the distinct primes and M1 y's own minterms.
 */
package sane.applets.qmc;

import java.util.Vector;

class Kuerzen
{
  /**
   * Table t holds groups, and each term in it takes 2^t+1 slots: its 2^t minterm numbers, then a
   * marker that is -1 for unmerged, 0 for merged onward, or its prime number counted from 1.
   */
  public Vector KTab;
  /**
   * Entry p-1 holds the minterms of the term marked p.
   */
  public Vector ATab;
  public Vector M1;

         public Kuerzen(Funktion yFkt, Funktion hFkt)
                                                     throws KuerzenException
         {
           Funktion Fkt;
           try
           {
           if (hFkt==null)
            Fkt=new Funktion("Fkt="+yFkt.Aus.getAusdruck());
           else
          Fkt=new Funktion("Fkt="+yFkt.Aus.getAusdruck()+"+"+
              hFkt.Aus.getAusdruck());
           // A higher variable count after joining h means h names variables that y lacks.
           if (Fkt.Aus.getVarItems()>yFkt.Aus.getVarItems())
             throw new KuerzenException
           ("h* contains unknown Variable identifier(s).");
           M1=yFkt.Aus.getM1();

           /******************************** Kuerzungstabelle**************/
           KTab=new Vector(1,1); int t=0;
           // There is one group per count of one bits, 0 through the variable count, so 5 (binary
           // 101) goes to group 2 as 5, -1.
           KTab.addElement(new Vector(Fkt.Aus.getVarItems()+1));
           for(int i=0; i<Fkt.Aus.getVarItems()+1; i++)
           ((Vector)KTab.elementAt(t)).addElement(new Vector(1,1));
           for(int i=0; i<Fkt.Aus.getM1().size(); i++)
           {
           ((Vector)((Vector)KTab.elementAt(t)).elementAt(
           AnzEinsen((Integer)Fkt.Aus.getM1().elementAt(i)))).
              addElement(Fkt.Aus.getM1().elementAt(i));
           ((Vector)((Vector)KTab.elementAt(t)).elementAt(
           AnzEinsen((Integer)Fkt.Aus.getM1().elementAt(i)))).
              addElement(new Integer(-1));
           }
           boolean neueTabelle=true;
           while(neueTabelle)
           {
           neueTabelle=false;
           t++;
           // Group i of table t comes from groups i and i+1 of table t-1, so each table has one
           // group fewer.
           KTab.addElement(new Vector(((Vector)KTab.elementAt(t-1)).size()-1));
           for (int i=0; i<((Vector)KTab.elementAt(t-1)).size()-1; i++)
            {
            ((Vector)KTab.elementAt(t)).addElement(new Vector(1,1));
            for (int j=0; j<((Vector)((Vector)KTab.elementAt(t-1)).
                             elementAt(i)).size(); j+=(1<<(t-1))+1)
             for (int k=0; k<((Vector)((Vector)KTab.elementAt(t-1)).
                               elementAt(i+1)).size(); k+=(1<<(t-1))+1)
              {
              int a=(Integer)((Vector)((Vector)KTab.elementAt(t-1)).
                              elementAt(i)).elementAt(j);
              int b=(Integer)((Vector)((Vector)KTab.elementAt(t-1)).
                              elementAt(i+1)).elementAt(k);
              int Differenz=b-a;
              // Only a positive difference with one bit set can merge, such as 3-1=2; a negative
              // difference counts as zero ones.
              if (AnzEinsen(Differenz)==1)
                { boolean gleich=true;
                 // Every later minterm pair must differ by the same amount, so the check relies on
                 // both terms listing their minterms in corresponding order.
                 for (int l=1; l<(1<<(t-1)); l++)
                  { a=(Integer)((Vector)((Vector)KTab.elementAt(t-1)).
                                elementAt(i)).elementAt(j+l);
                    b=(Integer)((Vector)((Vector)KTab.elementAt(t-1)).
                                elementAt(i+1)).elementAt(k+l);
                    if (b-a!=Differenz) gleich=false;
                  }
                  if (gleich)
                   {
                    neueTabelle=true;
                    // The higher term's minterms go first, so merging 0 and 1 gives 1, 0, -1, and
                    // first-minus-later differences stay positive.
                    for(int l=0; l<(1<<(t-1)); l++)
                    ((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).addElement(
                                   (Integer)((Vector)((Vector)KTab.elementAt(t-1)).
                                   elementAt(i+1)).elementAt(k+l));
                    // Both source terms are then marked 0, so they are not taken as primes; a term
                    // can take part in several merges.
                    for(int l=0; l<(1<<(t-1)); l++)
                    ((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).addElement(
                                   (Integer)((Vector)((Vector)KTab.elementAt(t-1)).
                                   elementAt(i)).elementAt(j+l));
                    ((Vector)((Vector)KTab.elementAt(t-1)).elementAt(i+1)).
                           setElementAt(new Integer(0), k+(1<<(t-1)));
                    ((Vector)((Vector)KTab.elementAt(t-1)).elementAt(i)).
                           setElementAt(new Integer(0), j+(1<<(t-1)));
                    ((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).
                                    addElement(new Integer(-1));
                   }
                } } }
            }
           // The last table had no merges and is empty.
           KTab.removeElementAt(t);

          /******************************** Auftrennen bzw ATab *********/
         ATab=new Vector(1,1);
         for (t=0; t<KTab.size(); t++)
          for (int i=0; i<((Vector)KTab.elementAt(t)).size(); i++)
           for (int j=0; j<((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).
                           size(); j+=(1<<t)+1)
            if ((Integer)((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).
                         elementAt(j+(1<<t))==-1)
              { int k;
                // A term marked -1 is prime, but different merges can build the same minterm set,
                // so same-size ATab entries are compared first.
                for(k=0; k<ATab.size(); k++)
                 if (((Vector)ATab.elementAt(k)).size()==1<<t)
                 {
                 int gef=0;
                 for(int l=0; l<(1<<t); l++) for(int m=0; m<(1<<t); m++)
                  if (((Integer)((Vector)ATab.elementAt(k)).elementAt(l)).intValue()==
                      ((Integer)((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).
                                                            elementAt(j+m)).intValue()) gef++;
                  if (gef==1<<t) break;
                 }
                 // A new prime's marker becomes its 1-based ATab number; a duplicate keeps -1.
                 if (k==ATab.size())
                   {
                    ATab.addElement(new Vector(1,1));
                    for(int l=0; l<(1<<t); l++)
                    ((Vector)ATab.lastElement()).addElement((Integer)
                    ((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).
                                    elementAt(j+l));
                    ((Vector)((Vector)KTab.elementAt(t)).elementAt(i)).
                           setElementAt(new Integer(ATab.size()), j+(1<<t));
                   }
              }
          }
          catch(AusdruckException e){ }
         }

  /**
   * Counts one bits by halving, so 6 gives 2; zero or negative input gives 0.
   */
  private byte AnzEinsen(int a)
          {
            byte einsen=0;
            while (a>0)
              {
                 if (a%2==1) einsen++;
                 a/=2;
              }
           return einsen;
          }
}

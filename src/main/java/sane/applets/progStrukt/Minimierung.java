package sane.applets.progStrukt;

//Klasse welche eine komplette Minimierung der Boole'schen Funktion
//durchfuehrt und eine Funktion liefert welche verwendet werden koennte
class Minimierung{

    //Funktion zum Aendern der Uebergaben .und .oder .-
    protected String Formel_Aenderung(String Input,String und,String oder,String minus)
    {
        // Replacements are upper-cased first, so "und" is inserted as "UND". An empty replacement
        // has length 0, so charAt is skipped and the operator is removed. Input must not already
        // contain a placeholder string, since that would be replaced as well.
        und = und.toUpperCase();
        oder = oder.toUpperCase();
        minus = minus.toUpperCase();
        // The operators are swapped in two passes. First each default symbol becomes a
        // placeholder, then each placeholder becomes its replacement. Without this, a replacement
        // that contains another default symbol would be rewritten a second time. A replacement
        // that contains its own symbol, such as "&&" for "&", would keep the indexOf loop finding
        // a match forever.
        if ((und.length() != 1) || (und.charAt(0) != '&'))
           { while (Input.indexOf("&") != -1)
             Input = Input.substring(0,Input.indexOf("&")).concat("___^___").concat(Input.substring(Input.indexOf("&") + "&".length(),Input.length()));
           }
 if ((oder.length() != 1) || (oder.charAt(0) != '/')) 
           { while (Input.indexOf("/") != -1)
             Input = Input.substring(0,Input.indexOf("/")).concat("___\u00b0___").concat(Input.substring(Input.indexOf("/") + "/".length(), Input.length()));
           }
 if ((minus.length() != 1) || (minus.charAt(0) != '-')) 
           { while (Input.indexOf("-") != -1)
             Input = Input.substring(0, Input.indexOf("-")).concat("___'___").concat(Input.substring(Input.indexOf("-") + "-".length(),Input.length()));
           }
 // Each branch runs only when its symbol differs from the default, since a replacement equal to
 // the default would change nothing.
 if ((und.length() != 1) || (und.charAt(0) != '&'))
          { while (Input.indexOf("___^___") != -1)
             Input = Input.substring(0,Input.indexOf("___^___")).concat(und).concat(Input.substring(Input.indexOf("___^___") + "___^___".length(),Input.length()));
          }
 if ((oder.length() != 1) || (oder.charAt(0) != '/')) 
          { while (Input.indexOf("___\u00b0___") != -1)
             Input = Input.substring(0, Input.indexOf("___\u00b0___")).concat(oder).concat(Input.substring(Input.indexOf("___\u00b0___") + "___\u00b0___".length(), Input.length()));
          }
  if ((minus.length() != 1) || (minus.charAt(0) != '-')) 
          { while (Input.indexOf("___'___") != -1)
             Input = Input.substring(0, Input.indexOf("___'___")).concat(minus).concat(Input.substring(Input.indexOf("___'___") + "___'___".length(), Input.length()));
           return Input;  
          }
         return Input;
     }

  
   //Ergebnis enhaelt im 1 bis 4ten Feld den Term und im 5ten Feld 0,1,2
   //0 = Term wurde noch nicht in der Tabelle eingetragen
   //1 = Term wurde schon zurueckgetragen
   //2 = Signalisiert das Ende eines Arrays
   private byte[][] Ergebnis = new byte[27][5];

   //boolesche Variable welche gesetzt wird wenn das Ergebnis 1 ist
   private boolean eins = false;

   /**
    * Each term row holds X0 at index 0 up to X3 at index 3, each 0, 1 or 9, where 9 marks an
    * eliminated variable. Ergebnis is filled by the Schritt methods and replaced by Tabelle, so an
    * instance carries state between these calls.
    */
   public Minimierung(){
   }
    
   //Funktion welche ueberprueft ob der uebergebene Term schon in
   //der Liste steht, wenn ja -> Return false
   private boolean noch_nicht_drinne(byte[] Uebergabe)
	{
          // The scan covers only rows with status 1 and stops at the first other row, which is
          // either the end marker 2 or a never written row 0. So a still empty Ergebnis reports
          // every term as new.
          for (byte Zaehler = 0; Ergebnis[Zaehler][4] == 1; Zaehler++)
           {
            if ((Ergebnis[Zaehler][0] == Uebergabe[0]) && (Ergebnis[Zaehler][1] == Uebergabe[1]) && (Ergebnis[Zaehler][2] == Uebergabe[2]) && (Ergebnis[Zaehler][3] == Uebergabe[3])) return false;  
           }
          return true;
        }


   //Funktion um zwei byte im 5er Format mit einander zu vergleichen
   //und zu gucken ob eine Kuerzung moeglich ist, wenn ja wird das
   //Ergebnis zurueckgegeben
   //Gibt als ersten Wert der 5er Zeile 2 zurueck wenn dieser Term nicht
   //gekuerzt werden kann
   private byte[] Vergleich(byte[] Erster_Wert,byte[] Zweiter_Wert)
  {
    //Dieses Array ist das was zurueckgegeben wird
    byte[] Return_Array = new byte[5];
    //Dummy-Array wenn ein Treffer vorliegen 
    byte[] Dummy_Array = new byte[5];
    //Dummy-Array wird auf gefuellt
    Dummy_Array[0] = Erster_Wert[0];
    Dummy_Array[1] = Erster_Wert[1];
    Dummy_Array[2] = Erster_Wert[2];
    Dummy_Array[3] = Erster_Wert[3];
    Dummy_Array[4] = 0;
    //Um festzustellen ob mehr als 1 Treffer vorhanden ist
    //ist Erster_Wert groesser Null (Erster_Wert = 1) so kommt
    //nach der ersten Aussage und nicht zutreffen return [2,]
    //Wenn beides nicht Null ist -> return [2,]
    boolean Treffer = false;
    //Erste Stelle
    if (Erster_Wert[0] != Zweiter_Wert[0])
      {
       Treffer = true;
       // A difference where either side already holds 9 means the eliminated variables are in
       // different places, so the terms cannot be merged.
       if ((Erster_Wert[0] == 9) || (Zweiter_Wert[0] == 9))
         {
          //Negativer Treffer -->no Return
          Return_Array[0] = 2;
          return Return_Array;
         }
       else
         {
          //Positiver Treffer
          Dummy_Array[0] = 9;
         }
      }
    //Zweite Stelle
    if (Erster_Wert[1] != Zweiter_Wert[1])
      {
       // A second differing position means the terms are more than one bit apart.
       if(Treffer)
        {
         //Negativer Treffer -->no Return
         Return_Array[0] = 2;
         return Return_Array;
        }
       Treffer = true;
       if ((Erster_Wert[1] == 9) || (Zweiter_Wert[1] == 9))
         {
          //Negativer Treffer -->no Return
          Return_Array[0] = 2;
          return Return_Array;
         }
       else
         {
          //Positiver Treffer
          Dummy_Array[1] = 9;
         }
      }   
   //Dritte Stelle
     if (Erster_Wert[2] != Zweiter_Wert[2])
      {
       if (Treffer)
	{
          //Negativer Treffer -->no Return
          Return_Array[0] = 2;
          return Return_Array;
	}   
       Treffer = true;
       if ((Erster_Wert[2] == 9) || (Zweiter_Wert[2] == 9))
         {
          //Negativer Treffer -->no Return
          Return_Array[0] = 2;
          return Return_Array;
         }
       else
         {
          //Positiver Treffer
          Dummy_Array[2] = 9;
         }
      }
  //Vierte Stelle
     if (Erster_Wert[3] != Zweiter_Wert[3])
      {
       if (Treffer)
	{
          //Negativer Treffer -->no Return
          Return_Array[0] = 2;
          return Return_Array;
	}   
       Treffer = true;
       if ((Erster_Wert[3] == 9) || (Zweiter_Wert[3] == 9))
         {
          //Negativer Treffer -->no Return
          Return_Array[0] = 2;
          return Return_Array;
         }
       else
         {
          //Positiver Treffer
          Dummy_Array[3] = 9;
         }
      }
   //Wenn Treffer auf True was nur moeglich ist
   //wenn ein Treffer vorliegt so wird des Wert von
   //Dummy nach Return geschrieben
   if (Treffer)
	{
          //Positiver Treffer
          Return_Array[0] = Dummy_Array[0];
          Return_Array[1] = Dummy_Array[1];
          Return_Array[2] = Dummy_Array[2];
          Return_Array[3] = Dummy_Array[3];
          Return_Array[4] = 0;
          // For example, [1,0,0,0] and [1,1,0,0] differ only at index 1 and give [1,9,0,0,0].
          // Status 0 lets callers store the result directly as an unmarked entry. Identical terms
          // never set Treffer and fall through to 2.
          return Return_Array;
	}   
   //Keine Kuerzung-Moeglich
   Return_Array[0] = 2;
   return Return_Array;
  }

  //Funktion um auszulesen wieviele Kuerzungen moeglich sind (wird gebraucht um in
  // der Hauptfunktion einen Vergleichswert zu bekommen)
  private byte wieviel_Kuerzungen(byte[] Eingabe)
  {
   byte Kuerzungen = 0;
   // For example, [9,1,9,0] has two eliminated variables and returns 2.
   if (Eingabe[0] == 9) ++Kuerzungen;
   if (Eingabe[1] == 9) ++Kuerzungen;
   if (Eingabe[2] == 9) ++Kuerzungen;
   if (Eingabe[3] == 9) ++Kuerzungen;
   return Kuerzungen;
  } 

    //Diese Funktion sortiert die Einsen in die Gruppen
    //nach Anzahl der Einsen im Binaerterm
     private byte[][][] Schritt1(byte[] Eingabe)
  {
   //Schritt1 enthaelt die Sortierung
   //Schritt1[Anzahl der Einsen][Position][Term 0-3, Status 4]
   //Status: 0-Wort bisher noch nicht zurueckgetragen
   //        1-Wort schon zurueckgetragen
   //        2-Ende des Array(einsen)
   byte[][][] Schritt1 = new byte[5][7][5];
   
  //0 Einsen
   if (Eingabe[0] == 1)
    {
     // Input index i is minterm i, with bit k of i stored at position k, sorted by its number of
     // ones. For example, index 6 = 0110 goes to group 2 as [0,1,1,0].
     Schritt1[0][0][0] = 0;
     Schritt1[0][0][1] = 0;
     Schritt1[0][0][2] = 0;
     Schritt1[0][0][3] = 0;
     Schritt1[0][0][4] = 0; 
     Schritt1[0][1][4] = 2;
    }
    else Schritt1[0][0][4] = 2;

  //1 Eins
   if (Eingabe[1] == 1)
    {
     // The first member of each group is written unconditionally at slot 0, or the marker is
     // written there if it is absent. It is handled before the later members of its group, so
     // their search always finds a marker.
     Schritt1[1][0][0] = 1;
     Schritt1[1][0][1] = 0;
     Schritt1[1][0][2] = 0;
     Schritt1[1][0][3] = 0;
     Schritt1[1][0][4] = 0; 
     Schritt1[1][1][4] = 2;
    }  
    else Schritt1[1][0][4] = 2;

   if (Eingabe[2] == 1)
    { 
     // Appending walks to the first slot whose status is not 0, which is the end marker,
     // overwrites it and moves the marker one slot on. Group 2 holds at most six terms, so seven
     // slots suffice.
     byte Zaehler = 0;
     while(Schritt1[1][Zaehler][4] == 0) Zaehler++;
     Schritt1[1][Zaehler][0] = 0;
     Schritt1[1][Zaehler][1] = 1;
     Schritt1[1][Zaehler][2] = 0;
     Schritt1[1][Zaehler][3] = 0;
     Schritt1[1][Zaehler][4] = 0; 
     Schritt1[1][Zaehler+1][4] = 2;
    }  


   //2 Einsen
   if (Eingabe[3] == 1)
    {
     Schritt1[2][0][0] = 1;
     Schritt1[2][0][1] = 1;
     Schritt1[2][0][2] = 0;
     Schritt1[2][0][3] = 0;
     Schritt1[2][0][4] = 0; 
     Schritt1[2][1][4] = 2;
    }
    else Schritt1[2][0][4] = 2;
   

    if (Eingabe[4] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[1][Zaehler][4] == 0) Zaehler++;
     Schritt1[1][Zaehler][0] = 0;
     Schritt1[1][Zaehler][1] = 0;
     Schritt1[1][Zaehler][2] = 1;
     Schritt1[1][Zaehler][3] = 0;
     Schritt1[1][Zaehler][4] = 0; 
     Schritt1[1][Zaehler+1][4] = 2;
    } 

    if (Eingabe[5] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[2][Zaehler][4] == 0) Zaehler++;
     Schritt1[2][Zaehler][0] = 1;
     Schritt1[2][Zaehler][1] = 0;
     Schritt1[2][Zaehler][2] = 1;
     Schritt1[2][Zaehler][3] = 0;
     Schritt1[2][Zaehler][4] = 0; 
     Schritt1[2][Zaehler+1][4] = 2;
    } 

   if (Eingabe[6] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[2][Zaehler][4] == 0) Zaehler++;
     Schritt1[2][Zaehler][0] = 0;
     Schritt1[2][Zaehler][1] = 1;
     Schritt1[2][Zaehler][2] = 1;
     Schritt1[2][Zaehler][3] = 0;
     Schritt1[2][Zaehler][4] = 0; 
     Schritt1[2][Zaehler+1][4] = 2;
    } 

  //3 Einsen
   if (Eingabe[7] == 1)
    {
     Schritt1[3][0][0] = 1;
     Schritt1[3][0][1] = 1;
     Schritt1[3][0][2] = 1;
     Schritt1[3][0][3] = 0;
     Schritt1[3][0][4] = 0; 
     Schritt1[3][1][4] = 2;
    }
    else Schritt1[3][0][4] = 2;

   if (Eingabe[8] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[1][Zaehler][4] == 0) Zaehler++;
     Schritt1[1][Zaehler][0] = 0;
     Schritt1[1][Zaehler][1] = 0;
     Schritt1[1][Zaehler][2] = 0;
     Schritt1[1][Zaehler][3] = 1;
     Schritt1[1][Zaehler][4] = 0; 
     Schritt1[1][Zaehler+1][4] = 2;
    } 

    if (Eingabe[9] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[2][Zaehler][4] == 0) Zaehler++;
     Schritt1[2][Zaehler][0] = 1;
     Schritt1[2][Zaehler][1] = 0;
     Schritt1[2][Zaehler][2] = 0;
     Schritt1[2][Zaehler][3] = 1;
     Schritt1[2][Zaehler][4] = 0; 
     Schritt1[2][Zaehler+1][4] = 2;
    } 

   if (Eingabe[10] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[2][Zaehler][4] == 0) Zaehler++;
     Schritt1[2][Zaehler][0] = 0;
     Schritt1[2][Zaehler][1] = 1;
     Schritt1[2][Zaehler][2] = 0;
     Schritt1[2][Zaehler][3] = 1;
     Schritt1[2][Zaehler][4] = 0; 
     Schritt1[2][Zaehler+1][4] = 2;
    }

   if (Eingabe[11] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[3][Zaehler][4] == 0) Zaehler++;
     Schritt1[3][Zaehler][0] = 1;
     Schritt1[3][Zaehler][1] = 1;
     Schritt1[3][Zaehler][2] = 0;
     Schritt1[3][Zaehler][3] = 1;
     Schritt1[3][Zaehler][4] = 0; 
     Schritt1[3][Zaehler+1][4] = 2;
    }

   if (Eingabe[12] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[2][Zaehler][4] == 0) Zaehler++;
     Schritt1[2][Zaehler][0] = 0;
     Schritt1[2][Zaehler][1] = 0;
     Schritt1[2][Zaehler][2] = 1;
     Schritt1[2][Zaehler][3] = 1;
     Schritt1[2][Zaehler][4] = 0; 
     Schritt1[2][Zaehler+1][4] = 2;
    }

   if (Eingabe[13] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[3][Zaehler][4] == 0) Zaehler++;
     Schritt1[3][Zaehler][0] = 1;
     Schritt1[3][Zaehler][1] = 0;
     Schritt1[3][Zaehler][2] = 1;
     Schritt1[3][Zaehler][3] = 1;
     Schritt1[3][Zaehler][4] = 0; 
     Schritt1[3][Zaehler+1][4] = 2;
    }

   if (Eingabe[14] == 1)
    {
     byte Zaehler = 0;
     while(Schritt1[3][Zaehler][4] == 0) Zaehler++;
     Schritt1[3][Zaehler][0] = 0;
     Schritt1[3][Zaehler][1] = 1;
     Schritt1[3][Zaehler][2] = 1;
     Schritt1[3][Zaehler][3] = 1;
     Schritt1[3][Zaehler][4] = 0; 
     Schritt1[3][Zaehler+1][4] = 2;
    }

  //4 Einsen
   if (Eingabe[15] == 1)
    {
     Schritt1[4][0][0] = 1;
     Schritt1[4][0][1] = 1;
     Schritt1[4][0][2] = 1;
     Schritt1[4][0][3] = 1;
     Schritt1[4][0][4] = 0; 
     Schritt1[4][1][4] = 2;
    }
    else Schritt1[4][0][4] = 2;

    return Schritt1;
  }


  //Diese Funktion vergleicht 1er + 0er, 2er + 1er usw. 
  private byte[][][] Schritt2(byte[][][] Schritt1)
  {
   //Hier wird das Ergebnis abgelegt
   //Die letzte Stelle ist Binaerterm 4te Stelle = 2 -> Ende des Array
   byte Schritt2[][][] = new byte[4][14][5];
   //Ruecktragsarray
   byte[] Var = new byte[5];
   byte Zaehler = 0;
   byte Zaehler_2 = 0;
   byte Zaehler_3 = 0;

   //Hier wird 0 und 1 vglichen  	
   if (Schritt1[0][0][4] == 0)
    {
     // Both sides are marked 1 when they merge, so neither is later taken as a prime implicant.
     for(Zaehler_3 = 0; (Schritt1[1][Zaehler_3][4] != 2);Zaehler_3++)
     {
     Var = Vergleich(Schritt1[1][Zaehler_3],Schritt1[0][0]);
     if (Var[0] != 2)
        {
         // Vergleich returns a fresh array, so it can be stored as is. The end marker later goes
         // into the slot after the last stored row.
         Schritt2[0][Zaehler] = Var;
         Zaehler++;
         Schritt1[1][Zaehler_3][4] = 1;
         Schritt1[0][0][4] = 1;
	}
      } 
    Schritt2[0][Zaehler][4] = 2;
  }
  else Schritt2[0][0][4] = 2;

  Zaehler = 0;
  Zaehler_2 = 0;
  //Hier wird 1 und 2 vglichen
  if (Schritt1[1][0][4] == 2) { Schritt2[1][0][4] = 2; } else
   {
    // Each of up to six group-2 terms has at most two neighbours in group 1, so at most 12 merged
    // terms plus the marker fit into 14 slots.
    for(Zaehler_3 = 0; (Schritt1[2][Zaehler_3][4] != 2);Zaehler_3++)
    { 
     for(Zaehler_2 = 0;(Schritt1[1][Zaehler_2][4] != 2);Zaehler_2++)
     {
      Var = Vergleich(Schritt1[2][Zaehler_3],Schritt1[1][Zaehler_2]);
      if (Var[0] != 2)
        {
         Schritt2[1][Zaehler] = Var;
         Zaehler++;
         Schritt1[1][Zaehler_2][4] = 1;
         Schritt1[2][Zaehler_3][4] = 1;
	}
     } 
    }
    Schritt2[1][Zaehler][4] = 2;
  }

  Zaehler = 0;
  Zaehler_2 = 0;
  //Hier wird 2 und 3 vglichen
  if (Schritt1[2][0][4] == 2) { Schritt2[2][0][4] = 2; } else
   {
    for(Zaehler_3 = 0; (Schritt1[3][Zaehler_3][4] != 2);Zaehler_3++)
    { 
     for(Zaehler_2 = 0;(Schritt1[2][Zaehler_2][4] != 2);Zaehler_2++)
     {
       Var = Vergleich(Schritt1[3][Zaehler_3],Schritt1[2][Zaehler_2]);
       if (Var[0] != 2)
        {
         Schritt2[2][Zaehler] = Var;
         Zaehler++;
         Schritt1[2][Zaehler_2][4] = 1;
         Schritt1[3][Zaehler_3][4] = 1;
	}
      } 
     }
     Schritt2[2][Zaehler][4] = 2;
  }

  Zaehler = 0;
  Zaehler_2 = 0;
   //Hier wird 3 und 4 verglichen
  if (Schritt1[3][0][4] == 2) { Schritt2[3][0][4] = 2; } else
   {
    for(Zaehler_3 = 0; (Schritt1[4][Zaehler_3][4] != 2);Zaehler_3++)
    { 
     for(Zaehler_2 = 0;(Schritt1[3][Zaehler_2][4] != 2);Zaehler_2++)
     {
      Var = Vergleich(Schritt1[4][Zaehler_3],Schritt1[3][Zaehler_2]);
      if (Var[0] != 2)
       {
        Schritt2[3][Zaehler] = Var;
        Zaehler++;
        Schritt1[3][Zaehler_2][4] = 1;
        Schritt1[4][Zaehler_3][4] = 1;
       }
     }
    }      
     Schritt2[3][Zaehler][4] = 2;     
  }
  
  Zaehler = 0;

   //Hier wird selektiert welche Wert an die Ergebnis
  //Tabelle gesendet werden muessen weil sie nicht weiter
  //kuerzbar sind
   //0 Einsen
   if (Schritt1[0][0][4] == 0) 
    {
     // Ergebnis takes the same row object, so setting status 1 also changes this row inside
     // Schritt1. Minterm 0 needs no duplicate check because Ergebnis is still empty at this point.
     Ergebnis[Zaehler] = Schritt1[0][0];
     Ergebnis[Zaehler][4] = 1;
     Zaehler++;
    } 
   //1 Eins
   //Abfrage ob Wert notwendig und nicht schon drinne
   for(Zaehler_3 = 0;(Schritt1[1][Zaehler_3][4] != 2);Zaehler_3++)
    {
     // Only terms never merged, with status 0, are prime implicants.
     if (Schritt1[1][Zaehler_3][4] == 0) 
	 		      if(noch_nicht_drinne(Schritt1[1][Zaehler_3]))
               {
                Ergebnis[Zaehler] = Schritt1[1][Zaehler_3];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
               }
   } 
   //2 Einsen
   for(Zaehler_3 = 0;(Schritt1[2][Zaehler_3][4] != 2);Zaehler_3++)
   {
    if (Schritt1[2][Zaehler_3][4] == 0) 
      if(noch_nicht_drinne(Schritt1[2][Zaehler_3]))
      {
       Ergebnis[Zaehler] = Schritt1[2][Zaehler_3];
       Ergebnis[Zaehler][4] = 1;
       Zaehler++;
      }
   } 
   //3 Einsen
   for(Zaehler_3 = 0;(Schritt1[3][Zaehler_3][4] != 2);Zaehler_3++)
   {
    if (Schritt1[3][Zaehler_3][4] == 0) 
      if(noch_nicht_drinne(Schritt1[3][Zaehler_3]))
      {
       Ergebnis[Zaehler] = Schritt1[3][Zaehler_3];
       Ergebnis[Zaehler][4] = 1;
       Zaehler++; 
      }
   } 
   //4 Einsen
   for(Zaehler_3 = 0;(Schritt1[4][Zaehler_3][4] != 2);Zaehler_3++)
   {
    if (Schritt1[4][Zaehler_3][4] == 0) 
      if(noch_nicht_drinne(Schritt1[4][Zaehler_3]))
      {
       Ergebnis[Zaehler] = Schritt1[4][Zaehler_3];
       Ergebnis[Zaehler][4] = 1;
       Zaehler++;
      }
   } 

   // Closes the list so Schritt3 can find where to append.
   Ergebnis[Zaehler][4] = 2;
   return Schritt2;
}

//Diese Funktion vergleicht die benachbarten Gruppen aus Schritt2 und kuerzt diese weiter
private byte[][][] Schritt3(byte[][][] Schritt2)
{
    byte Zaehler;
    byte Zaehler_schritt;
    byte Zaehler_2;
    byte[] Ruecktrag = new byte[5];
    //erstelle Rueckgabe Tabelle
    byte[][][] Schritt3 = new byte[3][26][5];
    Zaehler = 0;
    Zaehler_schritt = 0;

    // 0 und 1
    if (Schritt2[0][0][4] != 2)
    {
        // Schritt2[0] holds merges of groups 0 and 1 and Schritt2[1] those of groups 1 and 2, so
        // neighbouring entries differ by one in their count of ones.
        for (Zaehler_schritt = 0; (Schritt2[1][Zaehler_schritt][4] != 2); Zaehler_schritt++)
        {
            for (Zaehler_2 = 0; (Schritt2[0][Zaehler_2][4] != 2); Zaehler_2++)
            {
                // Both sides hold terms with one 9, so a merge yields two 9s. The same term can
                // come from two different pairs and is stored twice. Duplicates are filtered only
                // when copied into Ergebnis.
                Ruecktrag = Vergleich(Schritt2[1][Zaehler_schritt], Schritt2[0][Zaehler_2]);
                if (Ruecktrag[0] != 2)
                {
                    Schritt3[0][Zaehler] = Ruecktrag;
                    Zaehler++;
                    Schritt2[0][Zaehler_2][4] = 1;
                    Schritt2[1][Zaehler_schritt][4] = 1;
                }
            }
        }
        Schritt3[0][Zaehler][4] = 2;
    }
    else
        Schritt3[0][0][4] = 2;


    // 1 und 2
    Zaehler = 0;
    Zaehler_schritt = 0;
    if (Schritt2[1][0][4] != 2)
    {
        for (Zaehler_schritt = 0; (Schritt2[2][Zaehler_schritt][4] != 2); Zaehler_schritt++)
        {
            for (Zaehler_2 = 0; (Schritt2[1][Zaehler_2][4] != 2); Zaehler_2++)
            {
                Ruecktrag = Vergleich(Schritt2[2][Zaehler_schritt], Schritt2[1][Zaehler_2]);
                if (Ruecktrag[0] != 2)
                {
                    Schritt3[1][Zaehler] = Ruecktrag;
                    Zaehler++;
                    Schritt2[1][Zaehler_2][4] = 1;
                    Schritt2[2][Zaehler_schritt][4] = 1;
                }
            }
        }
        Schritt3[1][Zaehler][4] = 2;
    }
    else
        Schritt3[1][0][4] = 2;


    // 2 und 3
    Zaehler = 0;
    Zaehler_schritt = 0;
    if (Schritt2[2][0][4] != 2)
    {
        for (Zaehler_schritt = 0; (Schritt2[3][Zaehler_schritt][4] != 2); Zaehler_schritt++)
        {
            for (Zaehler_2 = 0; (Schritt2[2][Zaehler_2][4] != 2); Zaehler_2++)
            {
                Ruecktrag = Vergleich(Schritt2[3][Zaehler_schritt], Schritt2[2][Zaehler_2]);
                if (Ruecktrag[0] != 2)
                {
                    Schritt3[2][Zaehler] = Ruecktrag;
                    Zaehler++;
                    Schritt2[2][Zaehler_2][4] = 1;
                    Schritt2[3][Zaehler_schritt][4] = 1;
                }
            }
        }
        Schritt3[2][Zaehler][4] = 2;
    }
    else
        Schritt3[2][0][4] = 2;

    // Appending starts at the first row whose status is not 1, which is the end marker left by the
    // previous step.
    Zaehler = 0;
    // hier werden die Werte die nicht weiter gekuerzt werden koennen zum Ergebnis gegeben
    while (Ergebnis[Zaehler][4] == 1)
        Zaehler++;
    for (Zaehler_2 = 0; Schritt2[0][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt2[0][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt2[0][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt2[0][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }

    for (Zaehler_2 = 0; Schritt2[1][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt2[1][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt2[1][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt2[1][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }
    for (Zaehler_2 = 0; Schritt2[2][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt2[2][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt2[2][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt2[2][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }
    for (Zaehler_2 = 0; Schritt2[3][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt2[3][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt2[3][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt2[3][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }
    Ergebnis[Zaehler][4] = 2;

    return Schritt3;
}

//Diese Funktion vergleicht die Gruppen aus Schritt3 und kuerzt die Ergebnisse nochmals
private void Schritt4(byte[][][] Schritt3)
{
    byte Zaehler;
    byte Zaehler_schritt;
    byte Zaehler_2;
    byte[] Ruecktrag = new byte[5];
    //erstelle Rueckgabe Tabelle
    byte[][][] Schritt4 = new byte[3][30][5];
    Zaehler = 0;
    Zaehler_schritt = 0;

    // 0 und 1
    if (Schritt3[0][0][4] != 2)
    {
        for (Zaehler_schritt = 0; (Schritt3[1][Zaehler_schritt][4] != 2); Zaehler_schritt++)
        {
            for (Zaehler_2 = 0; (Schritt3[0][Zaehler_2][4] != 2); Zaehler_2++)
            {
                Ruecktrag = Vergleich(Schritt3[1][Zaehler_schritt], Schritt3[0][Zaehler_2]);
                if (Ruecktrag[0] != 2)
                {
                    //Verhindere zweimaligen Eintrag (Terme wiederholen sich)
                    if (Zaehler > 0)
                    {
                        // Only the immediately preceding entry is compared, so a duplicate is
                        // dropped only when it directly follows its twin. A dropped duplicate
                        // leaves the status of its two sources unchanged.
                        if ((Schritt4[0][Zaehler - 1][0] != Ruecktrag[0]) || (Schritt4[0][Zaehler - 1][1] != Ruecktrag[1]) || (Schritt4[0][Zaehler - 1][2] != Ruecktrag[2]) || (Schritt4[0][Zaehler - 1][3] != Ruecktrag[3]))
                        {
                            Schritt4[0][Zaehler] = Ruecktrag;
                            Zaehler++;
                            Schritt3[0][Zaehler_2][4] = 1;
                            Schritt3[1][Zaehler_schritt][4] = 1;
                        }
                    }
                    else
                    {
                        Schritt4[0][Zaehler] = Ruecktrag;
                        Zaehler++;
                        Schritt3[0][Zaehler_2][4] = 1;
                        Schritt3[1][Zaehler_schritt][4] = 1;
                    }
                }
            }
        }
        Schritt4[0][Zaehler][4] = 2;
    }
    else
        Schritt4[0][0][4] = 2;


    // 1 und 2
    Zaehler = 0;
    Zaehler_schritt = 0;
    if (Schritt3[1][0][4] != 2)
    {
        for (Zaehler_schritt = 0; (Schritt3[2][Zaehler_schritt][4] != 2); Zaehler_schritt++)
        {
            for (Zaehler_2 = 0; (Schritt3[1][Zaehler_2][4] != 2); Zaehler_2++)
            {
                Ruecktrag = Vergleich(Schritt3[2][Zaehler_schritt], Schritt3[1][Zaehler_2]);
                if (Ruecktrag[0] != 2)
                {
                    //Verhindere zweimaligen Eintrag (Terme wiederholen sich)
                    if (Zaehler > 0)
                    {
                        if ((Schritt4[1][Zaehler - 1][0] != Ruecktrag[0]) || (Schritt4[1][Zaehler - 1][1] != Ruecktrag[1]) || (Schritt4[1][Zaehler - 1][2] != Ruecktrag[2]) || (Schritt4[1][Zaehler - 1][3] != Ruecktrag[3]))
                        {
                            Schritt4[1][Zaehler] = Ruecktrag;
                            Zaehler++;
                            Schritt3[1][Zaehler_2][4] = 1;
                            Schritt3[2][Zaehler_schritt][4] = 1;
                        }
                    }
                    else
                    {
                        Schritt4[1][Zaehler] = Ruecktrag;
                        Zaehler++;
                        Schritt3[1][Zaehler_2][4] = 1;
                        Schritt3[2][Zaehler_schritt][4] = 1;
                    }
                }
            }
        }
        Schritt4[1][Zaehler][4] = 2;
    }
    else
        Schritt4[1][0][4] = 2;


    // Ergebnisse 0 und 1 aus Schritt4
    Zaehler = 0;
    Zaehler_schritt = 0;
    if (Schritt4[0][0][4] != 2)
    {
        for (Zaehler_schritt = 0; (Schritt4[1][Zaehler_schritt][4] != 2); Zaehler_schritt++)
        {
            for (Zaehler_2 = 0; (Schritt4[0][Zaehler_2][4] != 2); Zaehler_2++)
            {
                // Schritt4[0] and Schritt4[1] hold terms with three 9s, so a merge here gives a
                // term with all four 9s.
                Ruecktrag = Vergleich(Schritt4[1][Zaehler_schritt], Schritt4[0][Zaehler_2]);
                if (Ruecktrag[0] != 2)
                {
                    //Verhindere zweimaligen Eintrag (Terme wiederholen sich)
                    if (Zaehler > 0)
                    {
                        if ((Schritt4[2][Zaehler - 1][0] != Ruecktrag[0]) || (Schritt4[2][Zaehler - 1][1] != Ruecktrag[1]) || (Schritt4[2][Zaehler - 1][2] != Ruecktrag[2]) || (Schritt4[2][Zaehler - 1][3] != Ruecktrag[3]))
                        {
                            Schritt4[2][Zaehler] = Ruecktrag;
                            Zaehler++;
                            Schritt4[0][Zaehler_2][4] = 1;
                            Schritt4[1][Zaehler_schritt][4] = 1;
                        }
                    }
                    else
                    {
                        Schritt4[2][Zaehler] = Ruecktrag;
                        Zaehler++;
                        Schritt4[0][Zaehler_2][4] = 1;
                        Schritt4[1][Zaehler_schritt][4] = 1;
                    }
                }
            }
        }
        Schritt4[2][Zaehler][4] = 2;
    }
    else
        Schritt4[2][0][4] = 2;

    Zaehler = 0;
    //Jetzt nehme alle Werte welche gekuerzte Werte sowie noch nicht gekuerzte Werte beinhalten ins Ergebnis auf

    while (Ergebnis[Zaehler][4] == 1)
        Zaehler++;

    for (Zaehler_2 = 0; Schritt3[0][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt3[0][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt3[0][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt3[0][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }

    for (Zaehler_2 = 0; Schritt3[1][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt3[1][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt3[1][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt3[1][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }
    for (Zaehler_2 = 0; Schritt3[2][Zaehler_2][4] != 2; Zaehler_2++)
    {
        if (Schritt3[2][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt3[2][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt3[2][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }

    // Schritt4[2] is never marked, so every distinct entry there goes to Ergebnis.
    for (Zaehler_2 = 0; (Schritt4[0][Zaehler_2][4] != 2); Zaehler_2++)
    {
        if (Schritt4[0][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt4[0][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt4[0][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }
    for (Zaehler_2 = 0; (Schritt4[1][Zaehler_2][4] != 2); Zaehler_2++)
    {
        if (Schritt4[1][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt4[1][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt4[1][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }
    for (Zaehler_2 = 0; (Schritt4[2][Zaehler_2][4] != 2); Zaehler_2++)
    {
        if (Schritt4[2][Zaehler_2][4] == 0)
            if (noch_nicht_drinne(Schritt4[2][Zaehler_2]))
            {
                Ergebnis[Zaehler] = Schritt4[2][Zaehler_2];
                Ergebnis[Zaehler][4] = 1;
                Zaehler++;
            }
    }

    Ergebnis[Zaehler][4] = 2;
}

//Vergleicht alle Einsen mit den Primimplikanten und gibt einen Wert zurueck
private boolean vergleich(byte[] Primimplikant, int Einsen)
{
    byte[] L = new byte[4];
    // Einsen is split into bits by subtracting 8, 4, 2 and 1, giving the same layout as Schritt1.
    // For example, 13 = 8+4+1 gives [1,0,1,1]. Only 0 to 15 decode this way.
    if (Einsen > 7)
    {
        L[3] = 1;
        Einsen = Einsen - 8;
    }
    else
        L[3] = 0;
    if (Einsen > 3)
    {
        L[2] = 1;
        Einsen = Einsen - 4;
    }
    else
        L[2] = 0;
    if (Einsen > 1)
    {
        L[1] = 1;
        Einsen = Einsen - 2;
    }
    else
        L[1] = 0;


    if (Einsen > 0)
    {
        L[0] = 1;
        Einsen--;
    }
    else
        L[0] = 0;

    // A position matches when the implicant holds 9 there or the same bit, so true means the
    // implicant covers this minterm.
    if ((Primimplikant[0] == 9) || (Primimplikant[0] == L[0]))
    {
        if ((Primimplikant[1] == 9) || (Primimplikant[1] == L[1]))
        {
            if ((Primimplikant[2] == 9) || (Primimplikant[2] == L[2]))
            {
                if ((Primimplikant[3] == 9) || (Primimplikant[3] == L[3]))
                {
                    return true;
                }
            }
        }
    }
    return false;
  }



  //Durch Ergebnis, Schritt 3, Schritt 4 und die gegebene Einsen-Anzahl kann nun das Ergebnis verschlankt werden 
  private void Tabelle(byte[] Einsen_Array)
  {
   //Ergebnis _Zwischen...
   byte[][] Erg = new byte[27][5];
   //Tabelle[x][0] signalisiert ob diese Eins noch abgedeckt werden muss (1) oder nicht (0)
   byte[][] Tabelle = new byte[16][28];
   //Zaehler_1 ->Einsen und Nullen Array Zaehler_2 ->Ergebnis-Array
   byte Zaehler_1 = 0;
   byte Zaehler_2 = 0;
   //Um Zeile(Primimplikant) zu mitzuzaehlen
   byte Zaehler = 0;
   // Um Treffer zu Zaehlen (in der Horizontale)
   byte Treffer = 0;
   //Position des Treffers
   byte Position = 0;
   //Array in welchem die Summendaten enthalten sind Letzer Wert = -2 if Ende
   byte[][] Anzahl = new byte[27][2];
   //Anzahl der Kuerzungen im uebergebenen Term
   byte Kuerzung = 0;
   //Um zu ueberpruefen ob noch Einsen vorhanden sind (true -> noch Einsen vorhanden
   boolean Einsen_im_Array = false;

   //Sortiere Eingabe-Array ein
   for (Zaehler_2 = 0; Zaehler_2 < 16; Zaehler_2++)
   {
    if (Einsen_Array[Zaehler_2] == 1)
     Tabelle[Zaehler_2][0] = 1;
    else
     Tabelle[Zaehler_2][0] = 0;
   }
 
   //Trage alle moeglichen Minimalterme in die Tabelle ein
	
    //Zaehler -> Ergebnis
    Zaehler_2 = 0;
    // Column p+1 stands for Ergebnis row p. A cell is 1 only if the minterm is a one of the
    // function and the implicant covers it.
    while(Ergebnis[Zaehler_2][4] != 2)
    {
     //Zaehler_1 -> Einsen
     for (Zaehler_1 = 0; Zaehler_1 < 16; Zaehler_1++)
	{
          if ((Tabelle[Zaehler_1][0] == 1) && (vergleich(Ergebnis[Zaehler_2],Zaehler_1)))
		 Tabelle[Zaehler_1][Zaehler_2+1] = 1;
		  else
		 Tabelle[Zaehler_1][Zaehler_2+1] = 0;
	}
     Zaehler_2++;
    }
   for (Zaehler_1 = 0; Zaehler_1 < 16; Zaehler_1++)
   {
     // A 2 after the last implicant column, written in every row, ends each row scan. With at most
     // 26 implicants this marker lands at index 27 at most, the last of 28 columns.
     Tabelle[Zaehler_1][Zaehler_2+1] = 2;
   }
  
   //Einsen_Array abgrasen um einzelne Wert zu Entfernen
   Zaehler = 0;
   //(letzter Wert im Ergebnis-Array ist eine 2 -> Zaehler_1 wird bei 0 gestartet)
   Erg[Zaehler][4] = 0;
   for (Zaehler_1 = 0; Zaehler_1 < 16; Zaehler_1++)
   {
    if (Tabelle[Zaehler_1][0] == 1)
    {
     //Zaehler_2 -> Ergebnis
     Zaehler_2 = 1; //0 is Einsen-Array
     Treffer = 0;
     // Treffer counts the columns covering this one. Position keeps the last one found, which is
     // the only one when Treffer is 1.
     while(Tabelle[Zaehler_1][Zaehler_2] != 2)
     {
      if (Tabelle[Zaehler_1][Zaehler_2] == 1)
         {
          Treffer++;
	  Position = Zaehler_2;
         }
      Zaehler_2++;
     }
     // A one covered by exactly one implicant makes that implicant essential. Position is a column
     // index, so the implicant is Ergebnis[Position-1]. All ones it covers are cleared, so no
     // later row can select it again.
     if (Treffer == 1)
        {
	 //Wenn ein Primimplikant zur Loesung gehoert
         //streiche mit diesem Primimplikant ueberdeckte Einsen
         for(Zaehler_2 = 0;Zaehler_2 < 16;Zaehler_2++)
          {
           if(Tabelle[Zaehler_2][Position] == 1) Tabelle[Zaehler_2][0] = 0;
	   }
         //Trage dieses ein, jedoch soll Primimplikant mit Einsen nicht hinter der
         //Tabelle eingetragen werden sondern neu geordnet sein -> Gleichgewichtigkeit
         Erg[Zaehler] = Ergebnis[Position-1];
         Zaehler++;
         // Keeps Erg closed after each append. The row at the new Zaehler is still one of Erg's
         // own rows.
         Erg[Zaehler][4] = 2;  
        }
    }
   }
	
   //Testet ob noch Eisen im Array sind (true -> es gibt noch 1er im Array)
   Einsen_im_Array = false;
   for(Zaehler_2 = 0;Zaehler_2 < 16;Zaehler_2++)
    {
     if (Tabelle[Zaehler_2][0] == 1) Einsen_im_Array = true;
    }


   //Tabellenkopf abgrasen
   while (Einsen_im_Array)
    {
    // Row 0 is used only to find the end column, since the marker is in every row.
    for (Zaehler_1 = 1; Tabelle[0][Zaehler_1] != 2; Zaehler_1++)
     {
      //Anzahl-Array ist darauf aufgebaut: 0-Anzahl Potentielle Kuerzungen, 1-Anzahl Kuerzungen
      Anzahl[Zaehler_1-1][0] = 0;
      // Row c-1 of Anzahl belongs to column c, which is Ergebnis row c-1. Field 0 counts the ones
      // still open in that column, and field 1 its eliminated variables.
      Anzahl[Zaehler_1-1][1] = wieviel_Kuerzungen(Ergebnis[Zaehler_1-1]);
      for (Zaehler_2 = 0; Zaehler_2 < 16; Zaehler_2++)
       {
        if ((Tabelle[Zaehler_2][0] == 1) && (Tabelle[Zaehler_2][Zaehler_1] == 1))
          Anzahl[Zaehler_1-1][0]++;
       }
     }
    // -2 ends the list. A byte holds it, and no count can be negative.
    Anzahl[Zaehler_1-1][0]=-2;

    //Sortierung des Arrays Erg
    Zaehler_1=0;

    Treffer=0;
    while(Anzahl[Zaehler_1][0] != -2)
      {
       //Wenn das Maximum ist, speichere Wert und speichere Prim-Pos
       if (Treffer<=Anzahl[Zaehler_1][0])
         {
          // Because of <=, a later column with the same count replaces an earlier one, so ties go
          // to the last such implicant.
          Treffer = Anzahl[Zaehler_1][0];
          Kuerzung = Anzahl[Zaehler_1][1];
          Position = Zaehler_1;
         }
       else if((Treffer==Anzahl[Zaehler_1][0]) && (Kuerzung<=Anzahl[Zaehler_1][1]))
               {
                Treffer = Anzahl[Zaehler_1][0];
                Kuerzung = Anzahl[Zaehler_1][1];
                Position = Zaehler_1;
               }

       Zaehler_1++;
      }

      //Was in Position steht wird zurueckgegeben zum Ergebnis
      Erg[Zaehler] = Ergebnis[Position];
      // Position indexes Anzahl, which lines up with Ergebnis directly. That is why the column
      // cleared below is Position+1.
      Zaehler++;
      Erg[Zaehler][4] = 2;
      //Zeile aus Tabelle entfernen, allerdings nur die Loesch-Position
      for(Zaehler_2 = 0;Zaehler_2 < 16; Zaehler_2++)
	if(Tabelle[Zaehler_2][Position+1] == 1) Tabelle[Zaehler_2][0] = 0;

      //Testet ob noch Eisen im Array sind (true -> es gibt noch 1er im Array)
      Einsen_im_Array = false;
     for(Zaehler_2 = 0;Zaehler_2 < 16;Zaehler_2++)
      {
       if (Tabelle[Zaehler_2][0] == 1) Einsen_im_Array = true;
      }
    }  
	
    // From here on Ergebnis holds only the chosen cover, ended by status 2.
    Ergebnis = Erg;

}

   //Uebersetzt Wert in String
   private String umwandeln(byte[] Wert)
   {
    // The output lists X3 down to X0: plain for 1, prefixed with "-" for 0, left out for 9, joined
    // by "&". For example, [1,9,0,9] gives "(-X2&X0)".
    String ret = "(";
    //X3
    if (Wert[3] == 0) ret = ret.concat("-X3&");
    if (Wert[3] == 1) ret = ret.concat("X3&");
    //X2
    if (Wert[2] == 0) ret = ret.concat("-X2&");
    if (Wert[2] == 1) ret = ret.concat("X2&");
    //X1
    if (Wert[1] == 0) ret = ret.concat("-X1&");
    if (Wert[1] == 1) ret = ret.concat("X1&");
    //X0
    if (Wert[0] == 0) ret = ret.concat("-X0");
    if (Wert[0] == 1) ret = ret.concat("X0");
    // An all-9 term leaves ret as the unchanged literal, so the comparison is true and the result
    // is empty.
    if (ret == "(") ret = "";
    else ret = ret.concat(")");
    // When X0 is 9 the string ends in "&)". For example, [9,1,1,9] becomes "(X2&X1&)" and is cut
    // to "(X2&X1)".
    if (ret.indexOf("&)") != -1) ret = ret.substring(0,ret.length()-2).concat(")");
    return ret;
   }

   //Baut auf dem Ergebnis-Array eine Formel zusammen welche das
   //minimalisierte Ergebnis enthaelt
   private String Formel()
   {

    //Laesst nachschauen ob es Fehler innerhalb des Arrays gibt
    TestForError();

    byte Zaehler = 0;
    String ret = "";

    // Terms are joined by "/", the default OR symbol that Formel_Aenderung rewrites.
    while(Ergebnis[Zaehler][4] != 2)
    { if (ret.length() != 0) ret = ret.concat("/");
      ret = ret.concat(umwandeln(Ergebnis[Zaehler]));
      Zaehler++;
    }

    // An empty list, or one of only empty terms, yields this message instead of a formula.
    if (ret.length() == 0) return "Error by Compiling the formel";
    else
      return ret;
   }

   //Geht nacheinander alle Primimplikanten durch und vergleicht diese mit sich selber
   //kombiniert diese mit sich und mit allen X wenn alle potentiellen Kuerzungen durch X
   //abgedeckt sind wird der Primimplikant entfernt
   private void TestForError()
   {
    // X ist 0-Not found // 1 Found
    byte Zaehler = 0; //Primimpli
    byte Zaehler_2 = 0; //Kombination
    boolean X3 = false;
    boolean X2 = false;
    boolean X1 = false;
    boolean X0 = false;
    //X[0]-00 X[1]-01 X[2]-11 X[3]-10 X[4]-(90)
    boolean[] X = new boolean[5];
    byte Anzahl;



   while (Ergebnis[Zaehler][4] != 2)
   {
    Anzahl = 0;
    //Wenn die Stelle gekuerzt ist (9)
    if (Ergebnis[Zaehler][0] == 9) {Anzahl++; X0 = true;} else X0 = false;
    if (Ergebnis[Zaehler][1] == 9) {Anzahl++; X1 = true;} else X1 = false;
    if (Ergebnis[Zaehler][2] == 9) {Anzahl++; X2 = true;} else X2 = false;
    if (Ergebnis[Zaehler][3] == 9) {Anzahl++; X3 = true;} else X3 = false;

   // X is cleared for each implicant, so coverage found for one term does not carry over to the
   // next.
   for (Zaehler_2 = 0; Zaehler_2 < 5; Zaehler_2++) X[Zaehler_2] = false;
   Zaehler_2 = 0;
   // Only implicants with exactly two 9s are tested. For all others X stays false and the term is
   // kept.
   if (Anzahl==2) {
   while(Ergebnis[Zaehler_2][4] != 2)
   {
    //Verhindere sich selbst mit sich vergleichen
    if (Zaehler != Zaehler_2)
    {
     //Hier folgt eine Test ob die Moeglichen kuerzungen nubekannt sind oder bekannt
     //und gleichheit besteht
    if (((X3 == true) || (Ergebnis[Zaehler_2][3] == 9) || (Ergebnis[Zaehler_2][3] == Ergebnis[Zaehler][3])) &&
        ((X2 == true) || (Ergebnis[Zaehler_2][2] == 9) || (Ergebnis[Zaehler_2][2] == Ergebnis[Zaehler][2])) &&
        ((X1 == true) || (Ergebnis[Zaehler_2][1] == 9) || (Ergebnis[Zaehler_2][1] == Ergebnis[Zaehler][1])) &&
        ((X0 == true) || (Ergebnis[Zaehler_2][0] == 9) || (Ergebnis[Zaehler_2][0] == Ergebnis[Zaehler][0])))
	{

      // Only terms that agree with this one on its two fixed positions, or have 9 there, get this
      // far. They are checked for which combinations of its two free positions they cover: 00, 01,
      // 11 and 10 map to X[0] to X[3]. With exactly two 9s, only one branch of this chain can
      // match.
      if ((X3 == true) && (X2 == true)) 
        {if (((Ergebnis[Zaehler_2][3] == 0) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][2] == 0) || (Ergebnis[Zaehler_2][2] == 9))) X[0] = true;
         if (((Ergebnis[Zaehler_2][3] == 0) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][2] == 1) || (Ergebnis[Zaehler_2][2] == 9))) X[1] = true;
         if (((Ergebnis[Zaehler_2][3] == 1) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][2] == 1) || (Ergebnis[Zaehler_2][2] == 9))) X[2] = true;
         if (((Ergebnis[Zaehler_2][3] == 1) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][2] == 0) || (Ergebnis[Zaehler_2][2] == 9))) X[3] = true;
	}
	else 
 	 if ((X3 == true) && (X1 == true))
          {if (((Ergebnis[Zaehler_2][3] == 0) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][1] == 0) || (Ergebnis[Zaehler_2][1] == 9))) X[0] = true;
           if (((Ergebnis[Zaehler_2][3] == 0) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][1] == 1) || (Ergebnis[Zaehler_2][1] == 9))) X[1] = true;
           if (((Ergebnis[Zaehler_2][3] == 1) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][1] == 1) || (Ergebnis[Zaehler_2][1] == 9))) X[2] = true;
           if (((Ergebnis[Zaehler_2][3] == 1) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][1] == 0) || (Ergebnis[Zaehler_2][1] == 9))) X[3] = true;
	  }
	  else
	   if ((X3 == true) && (X0 == true))
            {if (((Ergebnis[Zaehler_2][3] == 0) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][0] == 0) || (Ergebnis[Zaehler_2][0] == 9))) X[0] = true;
             if (((Ergebnis[Zaehler_2][3] == 0) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][0] == 1) || (Ergebnis[Zaehler_2][0] == 9))) X[1] = true;
             if (((Ergebnis[Zaehler_2][3] == 1) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][0] == 1) || (Ergebnis[Zaehler_2][0] == 9))) X[2] = true;
             if (((Ergebnis[Zaehler_2][3] == 1) || (Ergebnis[Zaehler_2][3] == 9)) && ((Ergebnis[Zaehler_2][0] == 0) || (Ergebnis[Zaehler_2][0] == 9))) X[3] = true;
	    }
	    else
             if ((X2 == true) && (X1 == true))
              {if (((Ergebnis[Zaehler_2][2] == 0) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][1] == 0) || (Ergebnis[Zaehler_2][1] == 9))) X[0] = true;
               if (((Ergebnis[Zaehler_2][2] == 0) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][1] == 1) || (Ergebnis[Zaehler_2][1] == 9))) X[1] = true;
               if (((Ergebnis[Zaehler_2][2] == 1) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][1] == 1) || (Ergebnis[Zaehler_2][1] == 9))) X[2] = true;
               if (((Ergebnis[Zaehler_2][2] == 1) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][1] == 0) || (Ergebnis[Zaehler_2][1] == 9))) X[3] = true;
               }
              else
               if ((X2 == true) && (X0 == true))
                {if (((Ergebnis[Zaehler_2][2] == 0) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][0] == 0) || (Ergebnis[Zaehler_2][0] == 9))) X[0] = true;
                 if (((Ergebnis[Zaehler_2][2] == 0) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][0] == 1) || (Ergebnis[Zaehler_2][0] == 9))) X[1] = true;
                 if (((Ergebnis[Zaehler_2][2] == 1) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][0] == 1) || (Ergebnis[Zaehler_2][0] == 9))) X[2] = true;
                 if (((Ergebnis[Zaehler_2][2] == 1) || (Ergebnis[Zaehler_2][2] == 9)) && ((Ergebnis[Zaehler_2][0] == 0) || (Ergebnis[Zaehler_2][0] == 9))) X[3] = true;
	        }
		else
                 if ((X1 == true) && (X0 == true))
                  {if (((Ergebnis[Zaehler_2][1] == 0) || (Ergebnis[Zaehler_2][1] == 9)) && ((Ergebnis[Zaehler_2][0] == 0) || (Ergebnis[Zaehler_2][0] == 9))) X[0] = true;
                   if (((Ergebnis[Zaehler_2][1] == 0) || (Ergebnis[Zaehler_2][1] == 9)) && ((Ergebnis[Zaehler_2][0] == 1) || (Ergebnis[Zaehler_2][0] == 9))) X[1] = true;
                   if (((Ergebnis[Zaehler_2][1] == 1) || (Ergebnis[Zaehler_2][1] == 9)) && ((Ergebnis[Zaehler_2][0] == 1) || (Ergebnis[Zaehler_2][0] == 9))) X[2] = true;
                   if (((Ergebnis[Zaehler_2][1] == 1) || (Ergebnis[Zaehler_2][1] == 9)) && ((Ergebnis[Zaehler_2][0] == 0) || (Ergebnis[Zaehler_2][0] == 9))) X[3] = true;
                  }
    }
   }
    Zaehler_2++;
   }}

   // X[4] is never set, so it stops the count at 4 at most and keeps the index inside the array.
   Anzahl = 0;
   //Test im Array welches alle Moeglichkeiten enthaelt ob alles True entspricht
   while (X[Anzahl] == true) Anzahl++;
   //Loesche wenn alles TRUE
   if (Anzahl==4)
   {
    // All four combinations are covered by other implicants, so this one is dropped. Later rows
    // are copied one slot up, the end marker included, so the list stays closed. Values are
    // copied, not row references.
    while(Ergebnis[Zaehler][4] != 2)
    {
     Ergebnis[Zaehler][0] = Ergebnis[Zaehler+1][0];
     Ergebnis[Zaehler][1] = Ergebnis[Zaehler+1][1];
     Ergebnis[Zaehler][2] = Ergebnis[Zaehler+1][2];
     Ergebnis[Zaehler][3] = Ergebnis[Zaehler+1][3];
     Ergebnis[Zaehler][4] = Ergebnis[Zaehler+1][4];
     Zaehler++;
    }
   // Removing a term shifts the indexes and can change which terms are redundant, so the test
   // restarts from the first row.
   Zaehler=0;
   }
   else Zaehler++;
   
  }
 
 }     
  

   public String Minimization(byte[] Eingabe_Array)
   {
     // Eingabe_Array must hold at least 16 entries of 0 or 1. Entry i is the output for minterm i,
     // with X0 as the lowest bit.
     byte Zaehler = 0;
     

     eins = false;
     Ergebnis = new byte[27][5];
     Ergebnis[0][4] = 2;
     //Abfrage ob nur Einsen = 1
    while ((Zaehler < 16) && (Eingabe_Array[Zaehler] == 1)) Zaehler++;
    // A constant 1 skips minimization and sets eins, so Minimization_array can return a matching
    // cover.
    if (Zaehler == 16)
	{
         eins = true;
         return "1";
        }

     // A constant 0 returns with Ergebnis left as an empty list.
     Zaehler = 0;
     //Abfrage ob nur Nullen = 0
    while ((Zaehler < 16) && (Eingabe_Array[Zaehler] == 0)) Zaehler++;
    //Wenn Zaehler = 16 durchlaeuft ist alles null, deshalb falls Zaehler < 16
    //dann springt er raus und man weiss dass mindestens eine Eins vorhanden ist...
    if (Zaehler == 16)
        return "0";

    // Order matters here. Schritt2 writes Ergebnis from row 0 and closes it with status 2, and
    // Schritt3 and Schritt4 append behind that end marker. Tabelle then reduces the list to a
    // cover, and Formel reads that cover.
    Schritt4(Schritt3(Schritt2(Schritt1(Eingabe_Array))));
    Tabelle(Eingabe_Array);
    return Formel();
  }

  public byte[][] Minimization_array()
  {
    // The two rows -X0 and X0 together cover all 16 inputs, and status 2 in row 2 ends the list.
    if (eins)
     {
      Ergebnis[0][0] = 0;
      Ergebnis[0][1] = 9;
      Ergebnis[0][2] = 9;
      Ergebnis[0][3] = 9;
      Ergebnis[0][4] = 9;
      
      Ergebnis[1][0] = 1;
      Ergebnis[1][1] = 9;
      Ergebnis[1][2] = 9;
      Ergebnis[1][3] = 9;
      Ergebnis[1][4] = 9;

      Ergebnis[2][4] = 2;    
     }
    return this.Ergebnis;
  }
}

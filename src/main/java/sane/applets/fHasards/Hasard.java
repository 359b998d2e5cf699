/*
 * Searches a 4x4 Karnaugh map, given as values indexed [row][column], for short paths of stepped
 * cells whose value sequence forms a hazard pattern. Results go into three collections by path
 * length: 2, 3 and 4 steps for the 2-, 3- and 4-variable cases. The constructor fills all three at
 * once. getNext, isNext and reset then iterate the collection chosen by the variable count, and
 * transArray flattens a returned path into an int array of kind, start cell and step directions.
 * Each search encodes the cell values along a path as a binary number and sorts it into kinds 0 to
 * 3.
 */
package sane.applets.fHasards;

/**
 * Diese Klasse dient zum suchen aller H-Sprungstellen einer gegebenen
 * Funktion im KV-Diagramm mit maximal 4 Argumenten
 */
public class Hasard
{
    //Sammlungen der Hasards fuer 2, 3 und 4 Variablen
    private allHasards ah2;
    /**
     * Three-step paths, kinds 0 to 3; ah4 holds four-step paths with the same kinds.
     */
    private allHasards ah3;
    private allHasards ah4;

    /**
     * Konstruktor der Klasse Hasard, der ein KV-Diagramm
     * als Parameter erwartet
     * @param karP    Referenz auf ein KV-Diagramm
     */
    public Hasard(byte[][] karP)
    {
        // All three collections are built here, so ah2, ah3 and ah4 are non-null for the methods
        // below; karP must be at least 4 by 4.
        Hasard2Var(karP);
        Hasard3Var(karP);
        Hasard4Var(karP);
    }

    /**
     * Transformiert lokale Datentypen in entfernungsfaehige
     * @param pb    HasardPfad
     * @return      int-Feld
     */
    public static int[] transArray(PathBfr pb)
    {
        // Seven slots hold the kind, start x, start y and up to four step directions. Unused slots
        // stay -1, and a null path leaves all seven at -1.
        int[] rueck={-1,-1,-1,-1,-1,-1,-1};
        HasardPfad hhp;
        KarnaughPos pos;
        KarnaughPos org;
        if(pb.path != null)
        {
            rueck[0] = pb.art;
            hhp = pb.path;
            // Rewind the path's cursor, which an earlier traversal such as Graph.paint may have
            // left at the end.
            hhp.reset();
            // Directions start at slot 3, so a five-position path from Hasard4Var fills slots 3 to
            // 6 exactly.
            int i=3;
            org = hhp.getNext();
            rueck[1] = org.getX();
            rueck[2] = org.getY();
            while(hhp.isNext())
            {
                pos = hhp.getNext();
                // Direction from the previous position to this one, from getDir. For example, path
                // (0,0),(1,0),(1,1) stores two directions in slots 3 and 4 and leaves 5 and 6 at
                // -1.
                rueck[i] = org.getDir(pos);
                org = pos;
                i++;
            }
            return rueck;
        }
        return rueck;
    }

    /**
     * Liefert den naechsten Hasard, die Art des Hasards wird
     * zusaetzlich angegeben
     * @param   anzVar Anzahl der Parameter
     * @return  PathBfr-Struktur
     */
    public PathBfr getNext(int anzVar)
    {
        // Any count other than 2, 3 or 4 leaves hah null, and the PathBfr is returned as
        // constructed.
        allHasards hah = null;
        PathBfr pb = new PathBfr();
        switch(anzVar)
        {
            case(2):
                hah = ah2;
                break;
            case(3):
                hah = ah3;
                break;
            case(4):
                hah = ah4;
                break;
        }
        if(hah != null)
        {
            // Wraps around: once the collection is exhausted it is rewound, so repeated calls
            // cycle through the paths endlessly.
            if(!hah.isNext())
                hah.reset();
            // Still nothing after rewinding means the collection is empty; pb is then returned
            // unfilled.
            if(hah.isNext())
            {
                pb.art = hah.getAktArt();
                pb.path = hah.getNext();
            }
        }
        return pb;
    }

    /**
     * Liefert TRUE, wenn noch weitere Hasard-Pfade der gewischten
     * Anzahl moeglich sind.
     * @param   anzVar Anzahl der Parameter
     * @return  TRUE, wenn noch welche da sind
     */
    public boolean isNext(int anzVar)
    {
        // Unlike getNext, this does not wrap, so it reports false at the end until reset or
        // getNext rewinds the collection.
        switch(anzVar)
        {
            case(2):
                return ah2.isNext();
            case(3):
                return ah3.isNext();
            case(4):
                return ah4.isNext();
            default:
                return false;
        }
    }

    /**
     * Resettet die interne Uebersicht aller Hasard-Pfade der
     * gewuenschten Parameter-Anzahl
     * @param   anzVar Anzahl der Parameter
     */
    public void reset(int anzVar)
    {
        // Counts other than 2, 3 and 4 are ignored.
        switch(anzVar)
        {
            case(2):
                ah2.reset();
                break;
            case(3):
                ah3.reset();
                break;
            case(4):
                ah4.reset();
                break;
        }
    }

    /**
     * Erzeugt eine Uebersicht aller Hasardsituationen mit zwei Variablen
     * @param karPl   KV-Diagramm
     */
    private void Hasard2Var(byte[][] karPl)
    {
        HasardPfad hp;
        KarnaughPos pos;
        short f;
        short r1,r2;
        short zx,zy;
        short x,y;

        // Each call builds a fresh collection, replacing any earlier one.
        ah2 = new allHasards();

        // Every one of the 16 cells serves as a start.
        for(zy = 0; zy < 4; zy++)
        {
            for(zx = 0; zx < 4; zx++)
            {
                // Swapping 2 and 3 makes the loops visit rows and columns in order 0,1,3,2. Every
                // cell is still a start; only the order in which paths are added changes.
                x = zx;
                y = zy;
                if (zx == 2) x = 3;
                else
                {
                    if (zx == 3) x = 2;
                }
                if (zy == 2) y = 3;
                else
                {
                    if (zy == 3) y = 2;
                }

                // r1 and r2 are the two step directions, each 0 to 3, applied through
                // KarnaughPos.moveto.
                for(r1 = 0; r1 < 4; r1++)
                {
                    for(r2 = 0; r2 < 4; r2++)
                    {
                        // Skip a second step whose (r2+2)%4 equals r1, which pairs 0 with 2 and 1
                        // with 3; 12 of the 16 direction pairs remain.
                        if ((r2 + 2) % 4 != r1)
                        {
                            // Each candidate gets its own path. pos is one object moved in place,
                            // but addPos copies its coordinates, so later moves leave stored
                            // entries unchanged.
                            hp = new HasardPfad();
                            // f gathers the visited cell values as a binary number, first cell
                            // most significant.
                            f = karPl[y][x];
                            pos = new KarnaughPos(x, y);
                            hp.addPos(pos);
                            pos.moveto(r1);
                            hp.addPos(pos);
                            // Shift left and add the next cell: values 0,1,0 give f = 0, then 1,
                            // then 2.
                            f = (short)(2 * f + karPl[pos.getY()][pos.getX()]);
                            pos.moveto(r2);
                            hp.addPos(pos);
                            f = (short)(2 * f + karPl[pos.getY()][pos.getX()]);
                            // With 0/1 cells, f==2 is the sequence 010 (kind 0) and f==5 is 101
                            // (kind 1); every other path is dropped.
                            if (f == 2)
                            {
                                ah2.addHasard(hp, (short) 0);
                            }
                            else
                            {
                                if (f == 5)
                                {
                                    ah2.addHasard(hp, (short) 1);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Erzeugt eine Uebersicht aller Hasardsituationen mit drei Variablen
     * @param karPl   KV-Diagramm
     */
    private void Hasard3Var(byte[][] karPl)
    {
        HasardPfad hp;
        KarnaughPos pos;
        short f;
        short r1,r2,r3;
        short zx,zy;
        short x,y;
        int dirOW, dirNS;

        // Fresh collection; the start cells are visited in the same 0,1,3,2 order as in
        // Hasard2Var.
        ah3 = new allHasards();

        for(zy = 0; zy < 4; zy++)
        {
            for(zx = 0; zx < 4; zx++)
            {
                x = zx;
                y = zy;
                if (zx == 2) x = 3;
                else
                {
                    if (zx == 3) x = 2;
                }
                if (zy == 2) y = 3;
                else
                {
                    if (zy == 3) y = 2;
                }

                for(r1 = 0; r1 < 4; r1++)
                {
                    for(r2 = 0; r2 < 4; r2++)
                    {
                        if ((r2 + 2) % 4 != r1)
                        {
                            for(r3 = 0; r3 < 4; r3++)
                            {
                                // The same pairing rule as for r2 applies to r3 against both
                                // earlier steps.
                                if ((r3 + 2) % 4 != r1)
                                {
                                    if ((r3 + 2) % 4 != r2)
                                    {
                                        // dirOW counts odd directions and dirNS even ones; with
                                        // three steps they always sum to 3.
                                        dirOW = r1 % 2 + r2 % 2 + r3 % 2;
                                        dirNS = (r1 + 1) % 2 + (r2 + 1)
                                                % 2 + (r3 + 1) % 2;
                                        // Requiring both to be at most 2 drops paths whose three
                                        // steps all share one parity.
                                        if (dirNS <= 2 && dirOW <= 2)
                                        {
                                            hp = new HasardPfad();
                                            // Four cell values make f a 4-bit number, 0 to 15.
                                            f = karPl[y][x];
                                            pos = new KarnaughPos(x, y);
                                            hp.addPos(pos);
                                            pos.moveto(r1);
                                            hp.addPos(pos);
                                            f = (short)(2 * f + karPl[pos.getY()][pos.getX()]);
                                            pos.moveto(r2);
                                            hp.addPos(pos);
                                            f = (short)(2 * f + karPl[pos.getY()][pos.getX()]);
                                            pos.moveto(r3);
                                            hp.addPos(pos);
                                            f = (short)(2 * f + karPl[pos.getY()][pos.getX()]);
                                            // With 0/1 cells, 1010 is kind 3 and 0101 is kind 2:
                                            // three value changes each.
                                            if (f == 10)
                                            {
                                                ah3.addHasard(hp, (short) 3);
                                            }
                                            else
                                            if (f == 5)
                                            {
                                                ah3.addHasard(hp, (short) 2);
                                            }
                                            else
                                            if (f == 2 ||
                                                    f == 4 || f == 6)
                                            {
                                                // 0010, 0100 and 0110 start and end with 0 around a
                                                // 1: kind 0.
                                                ah3.addHasard(hp, (short) 0);
                                            }
                                            else
                                            if (f == 9 ||
                                                    f == 13 || f == 11)
                                            {
                                                // 1001, 1101 and 1011 start and end with 1 around a
                                                // 0: kind 1. The remaining values, such as 0000,
                                                // 0011 or 1110, have at most one change and are
                                                // dropped.
                                                ah3.addHasard(hp, (short) 1);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Erzeugt eine Uebersicht aller Hasardsituationen mit vier Variablen
     * @param karPl   KV-Diagramm
     */
    private void Hasard4Var(byte[][] karPl)
    {
        HasardPfad hp;
        KarnaughPos pos;
        short f;
        short r1,r2,r3,r4;
        short zx,zy;
        short x,y;
        int dirOW, dirNS;

        // Fresh collection, same start order as the smaller searches.
        ah4 = new allHasards();

        for(zy = 0; zy < 4; zy++)
        {
            for(zx = 0; zx < 4; zx++)
            {
                x = zx;
                y = zy;
                if (zx == 2) x = 3;
                else
                {
                    if (zx == 3) x = 2;
                }
                if (zy == 2) y = 3;
                else
                {
                    if (zy == 3) y = 2;
                }

                for(r1 = 0; r1 < 4; r1++)
                {
                    for(r2 = 0; r2 < 4; r2++)
                    {
                        if ((r2 + 2) % 4 != r1)
                        {
                            for(r3 = 0; r3 < 4; r3++)
                            {
                                if ((r3 + 2) % 4 != r1)
                                {
                                    if ((r3 + 2) % 4 != r2)
                                    {
                                        // r4 must pair with none of r1, r2 and r3 under the
                                        // (r+2)%4 rule.
                                        for(r4 = 0; r4 < 4; r4++)
                                        {
                                            if ((r4 + 2) % 4 != r1)
                                            {
                                                if ((r4 + 2) % 4 != r2)
                                                {
                                                    if ((r4 + 2) % 4 != r3)
                                                    {
                                                        // With four steps, both counts at most 2 forces
                                                        // exactly two odd and two even directions.
                                                        dirOW = r1 % 2 + r2 %
                                                                2 + r3 % 2 +
                                                                r4 % 2;
                                                        dirNS = (r1 + 1) % 2 +
                                                                (r2 + 1) % 2 +
                                                                (r3 + 1) % 2 +
                                                                (r4 + 1) % 2;
                                                        if (dirNS <= 2 && dirOW
                                                                <= 2)
                                                        {
                                                            hp = new HasardPfad();
                                                            // Five cell values make f a 5-bit number, 0 to 31.
                                                            f = karPl[y][x];
                                                            pos = new KarnaughPos
                                                                    (x, y);
                                                            hp.addPos(pos);
                                                            pos.moveto(r1);
                                                            hp.addPos(pos);
                                                            f = (short)(2 * f +
                                                                    karPl
                                                                            [pos
                                                                                    .getY()]
                                                                            [pos
                                                                                    .getX()]);
                                                            pos.moveto(r2);
                                                            hp.addPos(pos);
                                                            f = (short)(2 * f +
                                                                    karPl
                                                                            [pos
                                                                                    .getY()]
                                                                            [pos
                                                                                    .getX()]);
                                                            pos.moveto(r3);
                                                            hp.addPos(pos);
                                                            f = (short)(2 * f +
                                                                    karPl
                                                                            [pos
                                                                                    .getY()]
                                                                            [pos
                                                                                    .getX()]);
                                                            pos.moveto(r4);
                                                            hp.addPos(pos);
                                                            f = (short)(2 * f +
                                                                    karPl
                                                                            [pos
                                                                                    .getY()]
                                                                            [pos
                                                                                    .getX()]);
                                                            // 10010, 10100, 10110 and 11010 start with 1, end
                                                            // with 0 and change three times: kind 3.
                                                            if (f == 18 ||
                                                                    f == 20 ||
                                                                    f == 22 ||
                                                                    f == 26)
                                                            {
                                                                ah4.addHasard
                                                                        (hp,
                                                                                (short)
                                                                                        3);
                                                            }
                                                            else
                                                            if (f == 5 ||
                                                                    f == 9 ||
                                                                    f == 11 ||
                                                                    f == 13)
                                                            {
                                                                // 00101, 01001, 01011 and 01101 start with 0, end
                                                                // with 1 and change three times: kind 2.
                                                                ah4.addHasard
                                                                        (hp,
                                                                                (short)
                                                                                        2);
                                                            }
                                                            else
                                                            if (f == 2 ||
                                                                    f == 4 ||
                                                                    f == 6 ||
                                                                    f == 8 ||
                                                                    f == 10 ||
                                                                    f == 12 ||
                                                                    f == 14)
                                                            {
                                                                // Even values 2 to 14 are 0xxx0 with at least one 1
                                                                // inside: kind 0.
                                                                ah4.addHasard
                                                                        (hp,
                                                                                (short)
                                                                                        0);
                                                            }
                                                            else
                                                            if (f == 17 ||
                                                                    f == 19 ||
                                                                    f == 21 ||
                                                                    f == 23 ||
                                                                    f == 25 ||
                                                                    f == 27 ||
                                                                    f == 29)
                                                            {
                                                                // Odd values 17 to 29 are 1xxx1 with at least one 0
                                                                // inside: kind 1. All-equal sequences and those with
                                                                // a single change, such as 00011 or 11000, are
                                                                // dropped.
                                                                ah4.addHasard
                                                                        (hp,
                                                                                (short)
                                                                                        1);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

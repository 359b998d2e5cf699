package sane.applets.fHasards;

/**
 * Diese Klasse beschreibt einen Pfad im KV-Diagramm fuer einen Hasard
 */
class HasardPfad
{
    private HasardPfadList anfang = null;   //Zeiger auf erstes Element
    private HasardPfadList aktPos = null;   //Iterator fuer die Liste

    /**
     * erzeugt einen neuen Eintrag mit den Parametern x und y.
     * @param x   x-Koordinate
     * @param y   y-Koordinate
     */
    public void addPos(short x, short y)
    {
        // Appends at the end by walking the whole list. Only the first element sets aktPos, so
        // appending to a path whose iteration has ended leaves isNext false until reset.
        HasardPfadList hilfsZeiger;
        HasardPfadList newEl = new HasardPfadList(x, y);
        if(anfang != null)
        {
            //Hilfszeiger
            hilfsZeiger = anfang;
            while (hilfsZeiger.next != null)
                hilfsZeiger = hilfsZeiger.next;
            hilfsZeiger.next = newEl;
        }
        else
        {
            anfang = newEl;
            aktPos = newEl;
        }
    }

    /**
     * Setzt einen neuen Pfadeintrag in die Liste
     * @param pos  KarnaughPosition mit x und y
     */
    public void addPos(KarnaughPos pos)
    {
        addPos(pos.getX(), pos.getY());
    }

    /**
     * Resettet den Iterator
     */
    public void reset()
    {
        aktPos = anfang;
    }

    /**
     * Liefert den naechsten Eintrag der Liste
     * @return     KarnaughPosition oder null, wenn keiner vorh.
     */
    public KarnaughPos getNext()
    {
        if(isNext())
        {
            // Returns a new KarnaughPos on each call, so changing it does not alter the path.
            KarnaughPos pos = new KarnaughPos(aktPos.x, aktPos.y);
            aktPos = aktPos.next;
            return pos;
        }
        else
        return null;
    }

    /**
     * Liefert wahr, wenn noch weitere Eintraege vorhanden sind
     * @return   TRUE, wenn weitere Eintraege verfuegbar
     */
    public boolean isNext()
    {
        if(aktPos != null)
            return true;
        else return false;
    }

    /**
     * Liefert die Iteration gespiegelt von rechts nach links
     * @param aktElem Referenz auf aktuelles Element
     * @return        spiegelbildliche Liste
     */
    private HasardPfad umdrehen(HasardPfadList aktElem)
    {
        HasardPfad hp;
        // The recursion reaches the tail first and appends on the way back, so the last element
        // comes first. The new path's iterator starts at its first element, and recursion depth
        // equals the path length.
        if(aktElem == null)
            return new HasardPfad();
        else
        {
            hp = umdrehen(aktElem.next);
            hp.addPos(aktElem.x, aktElem.y);
            return hp;
        }
    }

    /**
     * Liefert den spiegelbildlichen HasardPfad der aufrufenden Instanz
     * @return   Spiegelbild
     */
    public HasardPfad getMirrored()
    {
        return umdrehen(anfang);
    }

    /**
     * Gibt TRUE zurueck, wenn beide Instanzen gleich sind
     * @param  vergl   Instanz, die verglichen wird
     * @return   TRUE, wenn beide Instanzen gleich sind
     */
    public boolean equals(HasardPfad vergl)
    {
        // This overloads rather than overrides Object.equals, so it is only chosen for an argument
        // of static type HasardPfad. It resets both iterators and leaves them advanced. Paths of
        // different lengths compare false.
        boolean status = true;
        KarnaughPos pos1,pos2;
        reset();
        vergl.reset();
        while(isNext() && vergl.isNext())
        {
            pos1 = getNext();
            pos2 = vergl.getNext();
            if(pos1.getX() !=  pos2.getX() || pos1.getY() != pos2.getY())
                status = false;
        }
        if(isNext() != vergl.isNext())
            status = false;
        return status;
    }
}

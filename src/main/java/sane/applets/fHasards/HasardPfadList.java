package sane.applets.fHasards;

/**
 * Diese Klasse beschreibt ein Element einer Liste
 * die einen Hasardpfad beschriebt
 */
class HasardPfadList
{
    short x,y;      //Koordinaten
    HasardPfadList next;    //Zeiger auf das naechste Element

    /**
     * One list node holding a cell's coordinates. A null next marks the last element.
     */
    HasardPfadList(short x, short y, HasardPfadList next)
    {
        this.x = x;
        this.y = y;
        this.next = next;
    }

    HasardPfadList(short x, short y)
    {
        this(x, y, null);
    }

    HasardPfadList(KarnaughPos pos)
    {
        this(pos.getX(), pos.getY());
    }

    HasardPfadList(KarnaughPos pos, HasardPfadList next)
    {
        this(pos.getX(), pos.getY(), next);
    }
}

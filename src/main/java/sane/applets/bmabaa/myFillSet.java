/*
 * Models the eight regions of a three-set Venn diagram as a mySet. The regions are M, A, B, C, AB,
 * AC, BC and ABC. A region is a member when its slot in elements is non-null. getFillSet builds
 * the set of regions that lie inside one of the circles.
 */
package sane.applets.bmabaa;

public class myFillSet extends mySet
{
        public myFillSet(String text)
        {
                super(text, null);
                element[] fillGroundSet =
                {
                        new element("M"),
                        new element("A"),
                        new element("B"),
                        new element("C"),
                        new element("AB"),
                        new element("AC"),
                        new element("BC"),
                        new element("ABC"),
                };
                // This replaces whatever ground set the super constructor set up, so maxElements
                // is 8.
                groundSet = fillGroundSet;

                maxElements = groundSet.length;
                elements = new element[maxElements];
                for(int i=0; i<maxElements; i++)
                        elements[i] = null;
        }

        public myFillSet(String text,mySet other)
        {
                super(text,null);
        element[] fillGroundSet =
        {
            new element("M"),
            new element("A"),
            new element("B"),
            new element("C"),
            new element("AB"),
            new element("AC"),
            new element("BC"),
            new element("ABC"),
        };
        groundSet = fillGroundSet;

                maxElements = groundSet.length;
                elements = new element[maxElements];
                for (int i=0; i<maxElements; i++)
                        elements[i] = null;
                if (other != null)
                {
                        // Copies membership slot by slot, up to the shorter of the two sets. The
                        // copied entries are the other set's element objects, not this set's
                        // ground elements.
                        for (int i=0; i< Math.min(maxElements, other.maxElements); i++)
                                elements[i] = other.elements[i];
                }
        }

        /**
         * Regions whose name contains the letter become members. For example, 'B' gives B, AB, BC
         * and ABC (indices 2, 4, 6 and 7), while 'M' gives all eight. Members refer to Result's
         * own ground elements.
         */
        public myFillSet getFillSet(char Buchstabe)
        {
        myFillSet Result = new myFillSet(null);
        int i = 0;
        if(Buchstabe=='M')
        {
                        for (i=0; i<maxElements; i++) Result.elements[i] = Result.groundSet[i];
        }
        else
        {
                        for (i=0; i<maxElements; i++)
                        {
                                if (groundSet[i].getName().indexOf(Buchstabe) != -1)
                                        Result.elements[i] = Result.groundSet[i];
                else
                                        Result.elements[i] = null;
                        }
                }
                return (Result);
        }
}

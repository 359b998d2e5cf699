/*
 * Keeps up to 16 elements of one named Venn region and hands out fixed grid coordinates for them.
 * The name passed to the constructor picks one of eight coordinate tables. add gives an element
 * the lowest free slot and returns that slot's coordinates, remove frees the slot, and getPosition
 * looks it up again. Elements are compared by identity, and callers scale the returned coordinates
 * into pixels.
 */
package sane.applets.bmabaa;

import java.awt.Point;

public class showPositionSet
{
	/**
	 * Slot capacity; it equals the number of rows in every coordinate table.
	 */
	final int maxElements=16;

	protected String name;
	protected int[][] pos;

	/**
	 * Row i is the {x, y} grid pair returned for slot i.
	 */
	protected final int[][] posM=
	{
		{ 3, 35},{ 7, 35},{ 3, 39},{ 7, 39},
		{ 3, 43},{ 7, 43},{ 3, 47},{ 7, 47},
		{45, 35},{49, 35},{45, 39},{49, 39},
		{45, 43},{49, 43},{45, 47},{49, 47}
	};
	protected final int[][] posA=
	{
		{11, 13},{21, 5}, {13, 5}, {5, 21},
		{ 9, 25},{13, 21},{15, 17},{17, 9},
		{ 9,  9},{7, 17}, {17, 5}, {9, 21},
		{13,  9},{7, 13}, {11, 17},{15, 13}
	};
	protected final int[][] posB=
	{
		{41, 13},{39, 5}, {31, 5}, {39, 21},
		{43, 25},{47, 21},{43, 9}, {35, 9},
		{37, 17},{45, 17},{35, 5}, {43, 21},
		{45, 13},{37, 13},{41, 17},{39, 9}
	};
	protected final int[][] posC=
	{
		{25, 41},{29, 45},{29, 37},{21, 37},
		{21, 45},{13, 37},{17, 41},{37, 37},
		{33, 41},{25, 49},{25, 45},{25, 37},
		{17, 37},{33, 37},{21, 41},{29, 41}
	};
	protected final int[][] posAB=
	{
		{25, 13},{29, 9}, {23, 9}, {23, 15},
		{29, 15},{27, 11},{25, 11},{27, 13},
		{23, 11},{29, 13},{27, 9}, {25, 15},
		{27, 15},{29, 11},{25, 9}, {23, 13}
	};
	protected final int[][] posAC=
	{
		{17, 29},{17, 25},{13, 29},{17, 33},
		{21, 31},{15, 27},{15, 31},{19, 27},
		{19, 31},{17, 23},{15, 25},{13, 31},
		{19, 29},{17, 27},{15, 29},{17, 31}
	};
	protected final int[][] posBC=
	{
		{35, 29},{35, 25},{39, 29},{35, 33},
		{31, 31},{37, 27},{37, 31},{33, 27},
		{33, 31},{35, 23},{37, 25},{39, 31},
		{33, 29},{35, 27},{37, 29},{35, 31}
	};
	protected final int[][] posABC=
	{
		{25, 25},{29, 21},{23, 21},{23, 27},
		{29, 27},{27, 23},{25, 23},{27, 25},
		{27, 27},{29, 23},{25, 21},{23, 25},
		{29, 25},{27, 21},{23, 23},{25, 27}
	};
	
	
	protected element[] elements;


	/**
	 * Any name other than the eight listed leaves pos null.
	 */
	showPositionSet(String value) 
	{
		name=value;
		elements=new element[maxElements];
		for (int i=0;i<maxElements;i++) elements[i]=null;

		if (value.compareTo("M")  ==0) pos=posM;
		if (value.compareTo("A")  ==0) pos=posA;
		if (value.compareTo("B")  ==0) pos=posB;
		if (value.compareTo("C")  ==0) pos=posC;
		if (value.compareTo("AB") ==0) pos=posAB;
		if (value.compareTo("AC") ==0) pos=posAC;
		if (value.compareTo("BC") ==0) pos=posBC;
		if (value.compareTo("ABC")==0) pos=posABC;
	}
	
	/**
	 * j stays -1 while no free slot has been found and becomes -2 once elem is seen. The method
	 * returns null if elem is already stored or all slots are full. With slots 0 and 1 taken, it
	 * stores elem in slot 2 and returns row 2.
	 */
	public Point add(element elem)		
	{
		int j=-1;
		Point Result=null;

		for (int i=0;i<maxElements;i++)
		{
			if (elements[i]==elem) j=-2;
			else if (j==-1 && elements[i]==null) j=i;
		}
	
		if (j>=0)
		{
			elements[j]=elem;
			Result=new Point(pos[j][0],pos[j][1]);
		}
		return (Result);
	}
	
	/**
	 * Clears every slot holding elem; returns true if any slot was cleared.
	 */
	public boolean remove(element elem)		
	{
		int i=0;
		boolean Result=false;
		for (i=0;i<maxElements;i++)
		{
			if (elements[i]==elem) 
			{
				elements[i]=null;
				Result=true;
			}
		}
		return (Result);
	}
	
	/**
	 * Returns the coordinates of the first slot holding elem, or null if it holds none.
	 */
	public Point getPosition(element elem)	
	{
		Point initialPos=null;

		int i=0;
		while (i<maxElements && initialPos==null )
		{
			if (elements[i]==elem) 
			{
				initialPos=new Point(pos[i][0],pos[i][1]);
			}
			i++;
		}
		return (initialPos);
	}
	
	public String getName()					
	{
		return(this.name);
	}
}

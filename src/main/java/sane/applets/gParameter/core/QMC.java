package sane.applets.gParameter.core;

import java.util.Vector;

/**
 * Minimizes a Boolean function with the Quine-McCluskey method. All tables are instance fields
 * that Minimize overwrites, so one instance must not run two minimizations at the same time.
 */
public class QMC
{

	// Usage:
	//
	// Minimize takes an array of String values which hold the names of the variables,
	// an array of int values representing the indices which are True and an array of
	// int values representing the indices which are undefined.
	// The number of variables is implicitly given by the length of the first array. For 4
	// variables, for example, the String-array must look like this:
	// String abcd = {"a","b","c","d"}. The first value (the string "a") represents
	// the integer value 8 (1000). "b" represents 4 (0100), and so on.
	// The input parameters y and h must be in ascending order and disjoint.
	// If you don't have any undefined values just assign h = new int[0];


	//######################  begin Quine McCluskey   ####################
	// Beware:
	//   At most 8 variables are supported (array sizes and the one-bit difference checks).

	// originals
	private int OG_Conjunction[] = new int[1792];
	/**
	 * A term is a pair. Denominator has a 1 bit for each eliminated variable, and Conjunction
	 * holds the fixed bits with every eliminated bit 0. Group is the number of 1 bits in
	 * Conjunction. Example for 3 variables: Conjunction 4 with Denominator 1 is 10-.
	 */
	private int OG_Denominator[] = new int[1792];
	private byte OG_Group[] = new byte[1792];
	private boolean OG_Used[] = new boolean[1792];
	private int OG_Count = 0;       // Number of val's in originals

	// nexts
	private int NG_Conjunction[] = new int[1792];
	/**
	 * Terms built in the current pass; they replace the originals when the pass ends.
	 */
	private int NG_Denominator[] = new int[1792];
	private byte NG_Group[] = new byte[1792];
	private boolean NG_Used[] = new boolean[1792];
	private int NG_Count = 0;       // Num of val's in nexts

	// primtives
	private int PI_Conjunction[] = new int[1792];
	/**
	 * Prime implicants found so far, in the same Conjunction/Denominator form.
	 */
	private int PI_Denominator[] = new int[1792];
	private int PI_Count = 0;       // Number of PIs

	// Expressions
	private int Exp[][];
	/**
	 * Exp[e] holds the PI indices of expression e; only the first Exp_PICount[e] entries are
	 * valid.
	 */
	private int Exp_PICount[];
	private int Exp_Count;          // Number of Expressions

	private int MaxPIs =1792;        // Maximale Anzahl der PIs
	private int MaxExps =100;        // Maximale Anzahl der Exps


	/**
	 * Also used as the all-ones mask IndexCount - 1, e.g. 7 for 3 variables.
	 */
	private int IndexCount;        // 2^(number of variables)

	public QMC() {
		super();

		Exp = new int[MaxExps][MaxPIs];
		Exp_PICount = new int[MaxExps];
	}

	/**
	 * Orders the originals by ascending Group. Swapping only on strictly greater keeps equal
	 * groups in input order. Used is not moved because it is still false for every entry when this
	 * runs.
	 */
	private void sort() {
		// Bubblesort, two directional (bottom up, top down)
		boolean sorted = false;
		boolean topdown = true;

		while (!sorted) {
			sorted = true;
			if (topdown) {
				for (int i = 0; i < OG_Count - 1; i++) {
					if (OG_Group[i] > OG_Group[i + 1]) {
						int help1;
						byte help2;
						help1 = OG_Conjunction[i];
						OG_Conjunction[i] = OG_Conjunction[i + 1];
						OG_Conjunction[i + 1] = help1;
						help1 = OG_Denominator[i];
						OG_Denominator[i] = OG_Denominator[i + 1];
						OG_Denominator[i + 1] = help1;
						help2 = OG_Group[i];
						OG_Group[i] = OG_Group[i + 1];
						OG_Group[i + 1] = help2;
						sorted = false;
					}
				}
			}
			else {
				for (int i = OG_Count - 1; i > 0; i--) {
					if (OG_Group[i] < OG_Group[i - 1]) {
						int help1;
						byte help2;
						help1 = OG_Conjunction[i];
						OG_Conjunction[i] = OG_Conjunction[i - 1];
						OG_Conjunction[i - 1] = help1;
						help1 = OG_Denominator[i];
						OG_Denominator[i] = OG_Denominator[i - 1];
						OG_Denominator[i - 1] = help1;
						help2 = OG_Group[i];
						OG_Group[i] = OG_Group[i - 1];
						OG_Group[i - 1] = help2;
						sorted = false;
					}
				}
			}
			topdown = !topdown;
		}
	}

	/// Sorts an array ascending.
	/// Parameters:
	/// ----------
	/// array: the array, the first value is at position 0
	/// count: number of values to sort

	private void ArraySort(int[] array, int Count) {
		// bubble sort, two directional
		boolean sorted = false;
		// Expressions are later compared slot by slot, so equal sets must end up in the same
		// order.
		boolean topdown = true;

		while (!sorted) {
			sorted = true;
			if (topdown) {
				for (int i = 0; i < Count - 1; i++) {
					if (array[i] > array[i + 1]) {
						int help = array[i];
						array[i] = array[i + 1];
						array[i + 1] = help;
						sorted = false;
					}
				}
			}
			else {
				for (int i = Count - 1; i > 0; i--) {
					if (array[i] < array[i - 1]) {
						int help = array[i];
						array[i] = array[i - 1];
						array[i - 1] = help;
						sorted = false;
					}
				}
			}
			topdown = !topdown;
		}
	}

	// basis^exponent by repeated squaring
	private int potenz(int basis, int exponent) {
		// The exponent must be non-negative. Example potenz(2,3): the odd 3 gives hilf 2, then
		// basis 4 with exponent 1 gives hilf 8.
		int hilf = 1;
		while (exponent != 0) {
			if (exponent % 2 != 0) {
				exponent--;
				hilf = hilf * basis;
			}
			else {
				exponent = exponent / 2;
				basis = basis * basis;
			}
		}
		return hilf;
	}

	/**
	 * Returns a Vector of Strings, one per distinct cover found. Both arrays empty gives the
	 * single string "0". y empty with h not empty gives one empty string, since nothing has to be
	 * covered. Every value must be below 2^variables.length and below 256.
	 */
	public Vector Minimize(String[] variables, int[] y, int[] h) {
		// This one reduces and mainly reorganizes to run the actual QuineMcCluskey.
		// Then it finds the covering expressions with the help of the actual work-horse
		// GetExpressions. Then each of these expressions is converted into a string.

		//Variables:
		// Basis Input Data
		// variables: String-array, first value is the name of the first binary-digit in a binary-value

		// y: first the array containing elements which produce in the function the value true.
		// h: second, the array containing elements which produce an undefined value.
		// -> y and h need to be orderd and disjoint. (have no same elements)

		// Forming boolean expressions
		// StrExps: This is the return value, a vector containing the resulting expressions.

		Vector StrExps = new Vector();// the Vector of the finished Stringexpressions
		//Variables calculating

		if (y.length == 0 && h.length == 0) {
			// Special treatment for ZER0 expressions
			StrExps.addElement("0");
		}
		else {
			// step                         // Current step in procedure
			int step = 1;
			// VCount                       // Number of Variables
			int VCount = variables.length;
			// minimized                    // true when nothing more could be combined
			boolean minimized = false;

			// Group start indexes on originals and nexts
			int[] OldIndexes = new int[10];
			// Entry g is the first index of group g and entry g+1 is its end. The main loop reads
			// up to entry VCount + 1, so 10 entries allow at most 8 variables.
			int[] NewIndexes = new int[10];

			IndexCount = potenz(2, VCount);

			// Put y and h on originals
			OG_Count = 0;
			int i, j, k;
			
			// Group counts the 1 bits among the low VCount bits.
			for (i = 0; i < y.length; i++) {
				OG_Conjunction[OG_Count] = y[i];
				OG_Denominator[OG_Count] = 0;
				OG_Used[OG_Count] = false;
				OG_Group[OG_Count] = 0;
				int divisor = 1;
				for (j = 1; j <= VCount; j++) {
					if ((y[i] & divisor) > 0) {
						OG_Group[OG_Count]++;
					}
					divisor = divisor * 2;
				}
				OG_Count++;
			}

			// Don't-care values take part in merging like true ones so they can enlarge terms;
			// only y is later required to be covered.
			for (i = 0; i < h.length; i++) {
				OG_Conjunction[OG_Count] = h[i];
				OG_Denominator[OG_Count] = 0;
				OG_Used[OG_Count] = false;
				OG_Group[OG_Count] = 0;
				int divisor = 1;
				for (j = 1; j <= VCount; j++) {
					if ((h[i] & divisor) > 0) {
						OG_Group[OG_Count]++;
					}
					divisor = divisor * 2;
				}
				OG_Count++;
			}

			// Sort by Group
			sort();

			// Reset PIs. They will be set up during Quine McCluskey
			PI_Count = 0;

			// Find the begining of every group in originals
			OldIndexes[0] = 0;
			int index = 0;
			i = 0;
			// Needs the originals sorted by group. i advances only when the entry belongs to group
			// index, so an empty group gets the same start as the next one, i.e. length zero.
			while (i < OG_Count) {
				if (OG_Group[i] > index) {
					index++;
					OldIndexes[index] = i;
				}
				else {
					i++;
				}
			}
			// Groups above the highest present one start and end at OG_Count, so they are empty.
			for (j = index + 1; j <= VCount + 1; j++) {
				OldIndexes[j] = i;
			}

			// mainloop
			while (step <= VCount && !minimized) {

				// step higher, if nothing new during this step
				minimized = true;

				// Look for pairs in neighbouring groups which differ in exactly one bit
				NG_Count = 0;
				NewIndexes[0] = 0;
				// Each j in group i is paired with each k in group i + 1.
				for (i = 0; i <= VCount - step; i++) {
					for (j = OldIndexes[i]; j < OldIndexes[i + 1]; j++) {
						for (k = OldIndexes[i + 1]; k < OldIndexes[i + 2]; k++) {
							int difference = OG_Conjunction[k] - OG_Conjunction[j];
							// k has exactly one more 1 bit than j, so a power-of-two difference
							// means one bit flips from 0 to 1, because an addition with carry
							// would not raise the bit count. Example: 5 (101) and 7 (111) differ
							// by 2. Equal denominators keep the eliminated positions the same.
							if (OG_Denominator[j] == OG_Denominator[k] && ((difference == 1) || (difference == 2)
									|| (difference == 4) || (difference == 8) || (difference == 16) || (difference == 32)
									|| (difference == 64) || (difference == 128))) {
								// List as used
								OG_Used[j] = true;
								OG_Used[k] = true;
								// Save information
								int NewDenom = (OG_Denominator[j] | difference);
								// The new term keeps j's conjunction, so the newly eliminated bit
								// stays 0.
								boolean exist = false;
								// From the second pass on, the same term comes from more than one
								// pair, e.g. 0-0- from 0-00 with 0-01 and from 000- with 010-. In
								// the first pass each pair yields a distinct term.
								if (step >= 2) {   // If it is not the first pass
									// Loop is for seeing if the entry already exists, and if so is not added
									for (int l = NewIndexes[i]; l < NG_Count && !exist; l++) {
										// Duplicates share conjunction and group, so searching
										// from the start of the current group is enough.
										if ((NG_Conjunction[l] == OG_Conjunction[j]) && (NG_Denominator[l] == NewDenom)) {
											exist = true;
										}
									}
								}
								if (!exist) {
									// Add it to Nexts
									NG_Conjunction[NG_Count] = OG_Conjunction[j];
									NG_Denominator[NG_Count] = NewDenom;
									NG_Used[NG_Count] = false;
									// A combined term takes the 1 count of its lower half, so the
									// new group i holds merges of groups i and i + 1.
									NG_Group[NG_Count] = OG_Group[j];
									NG_Count++;
								}
							}
						}
					}
					// Indizes on Nexts
					NewIndexes[i + 1] = NG_Count;
				}

				// For PIs, list all which were not used
				for (i = 0; i < OG_Count; i++) {
					// A term that took part in no merge in this pass is a prime implicant. If no
					// term merged, the search is finished.
					if (OG_Used[i]) {          // If used then minimized is not achived
						minimized = false;
					}
					else {
						// and put on list of PIs
						PI_Conjunction[PI_Count] = OG_Conjunction[i];
						PI_Denominator[PI_Count] = OG_Denominator[i];
						PI_Count++;
					}
				}

				if (!minimized) {
					// Replace originals with Nexts
					for (i = 0; i < NG_Count; i++) {
						OG_Conjunction[i] = NG_Conjunction[i];
						OG_Denominator[i] = NG_Denominator[i];
						OG_Group[i] = NG_Group[i];
						OG_Used[i] = NG_Used[i];
					}
					OG_Count = NG_Count;

					// Copies the group starts 0..VCount-step+1, exactly those the next pass reads.
					for (i = 0; i < VCount - step + 2; i++) {
						OldIndexes[i] = NewIndexes[i];
					}
				}

				step++;
			}

			// If no more simplication possible, add remaining actual to list of PIs
			if (!minimized) {
				// Reached when the loop stopped on step > VCount. Entries copied from the nexts
				// are all unused, so all become PIs.
				for (i = 0; i < OG_Count; i++) {
					if (!OG_Used[i]) {
						PI_Conjunction[PI_Count] = OG_Conjunction[i];
						PI_Denominator[PI_Count] = OG_Denominator[i];
						PI_Count++;
					}
				}
			}

			// Prepare for GetExpressions. Give them usable information.
			// Set Number of Expressions on entry to 0 (zero)
			for (i = 0; i < 100; i++) {
				// 100 equals MaxExps.
				Exp_PICount[i] = 0;
			}
			Exp_Count = 0;

			// Set boolean values indicating wanted indices
			boolean[] newy = new boolean[256];
			for (i = 0; i < 256; i++) {
				newy[i] = false;
			}
			// y contains normal  indices
			for (i = 0; i < y.length; i++) {
				// Only true indices must be covered; don't-care indices stay false here.
				newy[y[i]] = true;
			}

			// Initial working arrays for the recursive search
			int[] AvailPIs = new int[1792];
			int[] UsedPIs = new int[1792];
			int[] NeededPIs = new int[1792];

			for (i = 0; i < PI_Count; i++) {
				AvailPIs[i] = i;
			}
			int APICount = PI_Count;

			// Call QMC sequence
			GetExpressions(newy, y.length, UsedPIs, 0, AvailPIs, APICount, NeededPIs, 0);

			// Now the expressions must be converted to strings which the Parser understands
			for (i = 0; i < Exp_Count; i++) {
				StrExps.addElement(Exp2Str(i, variables));
			}

		}
		return StrExps;
	}

	/**
	 * This is the HEART of this QuineMcCluskey implementation. It recursively collects the sets of prime
	 * implicants which cover all true indices.
	 */
	private void GetExpressions(boolean[] ly, int YCount, int[] lUsedPIs, int UPICount, int[] lAvailPIs, int APICount, int[] lNeededPIs, int NPICount) {

		// Works on copies of the caller's arrays, so a branch never changes its caller's state. A
		// branch whose remaining PIs cannot cover every remaining true index records nothing.
		boolean[] y = new boolean[256];
		int[] AvailPIs = new int[1792];
		int[] UsedPIs = new int[1792];
		int[] NeededPIs = new int[1792];
		int index = 0;
		int NAvailPIs[] = new int[1792];
		int i, j, k, l;

		boolean newy[] = new boolean[256];

		for (i = 0; i < IndexCount; i++) {
			y[i] = ly[i];
			}
		for (i = 0; i < UPICount; i++) {
			UsedPIs[i] = lUsedPIs[i];
			}
		for (i = 0; i < APICount; i++) {
			AvailPIs[i] = lAvailPIs[i];
			}
		for (i = 0; i < NPICount; i++) {
			NeededPIs[i] = lNeededPIs[i];
			}

		// Look for indices covered by only one PI
		for (i = 0; i < IndexCount; i++) {
			if (y[i]) {
				int CoverCount = 0;
				for (j = 0; j < APICount; j++) {
					// Example with 3 variables, Conjunction 4 and Denominator 1: nDenom is 6, so 4
					// and 5 match and 6 does not.
					int nDenom = (IndexCount - 1) - PI_Denominator[AvailPIs[j]];
					if ((nDenom & i) == PI_Conjunction[AvailPIs[j]]) {
						CoverCount++;
						index = AvailPIs[j];
					}
				}
				// index holds the covering PI only when CoverCount is 1.
				if (CoverCount == 1) {
					// That means: if only one PI covers an index, this PI MUST BE in the expression
					// Add this PI to needed part
					NeededPIs[NPICount] = index;
					NPICount++;
					// Clear each coverd value in the square
					int nDenom = (IndexCount - 1) - PI_Denominator[index];
					for (k = 0; k < IndexCount; k++) {
						if (y[k]) {
							if ((nDenom & k) == PI_Conjunction[index]) {
								y[k] = false;
								YCount--;
							}
						}
					}
				}
			}
		}

		// Copy AvailPIs to NewAvailPIs without NeededPIs
		int NAPICount = 0;
		// go thru all the avail ones
		i = 0;
		// Essential PIs are removed from the candidates so they are not chosen again.
		while (i < APICount) {
			// check if each avail is already in Needed
			boolean unused = true;
			// check each avail against each needed
			j = 0;
			while (j < NPICount) {
				// If the avail is in Needed, don't add it
				if (NeededPIs[j] == AvailPIs[i]) {
					unused = false;
					}
				j++;
				}
			if (unused) {
				// Avail not in Needed so add to new Avails
				NAvailPIs[NAPICount] = AvailPIs[i];
				NAPICount++;
				}
			i++;
			}

		// At YCount 0 the needed and used PIs form a cover. Covers beyond MaxExps are dropped,
		// though the search still runs to the end.
		if (YCount != 0) {
			// Not everything covered yet: try the remaining PIs
			APICount = NAPICount;
			// Set NAvailPIs into AvailPIs
			for (i = 0; i < NAPICount; i++) {
				AvailPIs[i] = NAvailPIs[i];
			}
			// Sort AvailablePIs to see which of them covers the most
			if (APICount > 1) {
				// PIs that cover the most are tried first.
				PISort(AvailPIs, APICount, y);
			}

			// For all AvailablePIs
			// go ahead and plug them in until all is covered
			i = 0;
			// Each branch adds PI i and passes on only the PIs after i, so every set of PIs is
			// tried in one order only.
			while (i < APICount) {
				// Look if we have to use current one (if there is needed value covered by
				// this one); take this one as the good one if so
				int nDenom = (IndexCount - 1) - PI_Denominator[AvailPIs[i]];
				boolean needed = false;
				j = 0;
				while (j < IndexCount) {
					if (y[j]) {
						if ((nDenom & j) == PI_Conjunction[AvailPIs[i]]) {
							needed = true;
						}
					}
					j++;
				}
				// A PI covering no remaining true index would add nothing and is skipped.
				if (needed) {
					// a PI Part in the Expression
					UsedPIs[UPICount] = AvailPIs[i];
					UPICount++;
					// Clear the values covered by this PI from the map
					// copy map to new bool array
					for (j = 0; j < IndexCount; j++) {
						newy[j] = y[j];
					}
					int NYCount = YCount;
					// take the covered values out of it
					for (j = 0; j < IndexCount; j++) {
						if (newy[j]) {
							if ((nDenom & j) == PI_Conjunction[AvailPIs[i]]) {
								newy[j] = false;
								NYCount--;
							}
						}
					}
					// Copy all AvailablePIs from after old Used to new Avails
					NAPICount = 0;
					for (j = i + 1; j < APICount; j++) {
						NAvailPIs[NAPICount] = AvailPIs[j];
						NAPICount++;
					}
					// Recursive call
					GetExpressions(newy, NYCount, UsedPIs, UPICount, NAvailPIs, NAPICount, NeededPIs, NPICount);
					// Undoes the addition so the next PI overwrites the same slot.
					UPICount--;
				}
				i++;
			} //end loop going thru
		}
		else {
			// YCount == 0
         // Now, the expression is realy solved and will now be saved.
			if (Exp_Count < MaxExps) {
				// Limit the number of expressions
				// reset adress
				Exp_PICount[Exp_Count] = 0;

				// (=YCount==0) whole map covered
				// Add all needed to expression
				for (i = 0; i < NPICount; i++) {
					Exp[Exp_Count][Exp_PICount[Exp_Count]] = NeededPIs[i];
					Exp_PICount[Exp_Count]++;
				}
				// All solutions
				for (i = 0; i < UPICount; i++) {
					Exp[Exp_Count][Exp_PICount[Exp_Count]] = UsedPIs[i];
					Exp_PICount[Exp_Count]++;
				}

                        
				// Remove unneeded PIs
				int[] UsedY = new int[256];
				// check every value in expression against indices in PIs & add indices
				// to UsedY's
				for (i = 0; i < Exp_PICount[Exp_Count]; i++) {
					// Lists every index in PI i's cube, don't-care ones included.
					int nDenom = (IndexCount - 1) - PI_Denominator[Exp[Exp_Count][i]];
					int UCount = 0;
					for (j = 0; j < IndexCount; j++) {
						if ((nDenom & j) == PI_Conjunction[Exp[Exp_Count][i]]) {
							UsedY[UCount] = j;
							UCount++;
						}
					}
					// compare all indices of used y's if they can be removed from the square
					// by one of the other PIs
					int ACount = UCount;
					for (j = 0; j < Exp_PICount[Exp_Count]; j++) {
						if (i != j) {
							nDenom = (IndexCount - 1) - PI_Denominator[Exp[Exp_Count][j]];
							for (k = 0; k < ACount; k++) {
								if ((nDenom & UsedY[k]) == PI_Conjunction[Exp[Exp_Count][j]]) {
									// PI j can remove something from the square.
									// it is the used indice k
									// eliminate the unnecessary parts
									for (l = k + 1; l < ACount; l++) {
										UsedY[l - 1] = UsedY[l];
									}
									ACount--;
									k--;
								}
							}
						}
					}
					// PI i is dropped when each of its indices is matched by another PI of the
					// expression. Removals happen one at a time, so later checks see the reduced
					// set.
					if (ACount == 0) {
						// All of the indices of PI i can be removed by other ones
						// Remove i
						for (l = i + 1; l < Exp_PICount[Exp_Count]; l++) {
							Exp[Exp_Count][l - 1] = Exp[Exp_Count][l];
						}
						Exp_PICount[Exp_Count]--;
						// Rechecks the slot that now holds the next PI.
						i--;
					}
				}

				// sort the PIs of this expression from smallest to biggest,
				// then check whether this expression already exists
            
				ArraySort(Exp[Exp_Count], Exp_PICount[Exp_Count]);

				// Compare the Expression with all others
				// to see if this expression is already existant
				boolean NewExp = true;
				// Loop through all stored expressions
				for (i = 0; NewExp && i < Exp_Count; i++) {
					// Slot Exp_Count is scratch until Exp_Count is raised. A duplicate stays there
					// and is overwritten by the next cover.
					if (Exp_PICount[Exp_Count] == Exp_PICount[i]) {
						// both exp's have the same number of values
						// assured: both arrays sorted ascending
						boolean equal = true;
						for (j = 0; j < Exp_PICount[Exp_Count] && equal; j++) {
							if (Exp[Exp_Count][j] != Exp[i][j]) {
								// both are not the same they differ in value
								equal = false;
							}
						}
						if (equal) {
							// nothing new: doublette found
							NewExp = false;
						}
						// else: keep looking
					}
				}
				if (NewExp) {
					Exp_Count++;
				}

			}
		}
	}

	/*** Sorts the PIs by the number of still uncovered values they cover, most first.***/

	private void PISort(int[] PIs, int lPICount, boolean[] y) {
		// Sort from best to worst
		int[] sc = new int[1792];
		// The score is the number of still-true indices a PI covers. Swapping only on strictly
		// smaller keeps ties in their order.
		boolean topdown = true;
		int i, j;

		// Determine score for each PI
		for (i = 0; i < lPICount; i++) {
			int covered = 0;
			int nDenom = (IndexCount - 1) - PI_Denominator[PIs[i]];
			for (j = 0; j < IndexCount; j++) {
				if (y[j]) {
					if ((nDenom & j) == PI_Conjunction[PIs[i]]) {
						covered++;
					}
				}
			}
			sc[i] = covered;
		}

		boolean sorted = false;
		// Sort PI array
		while (!sorted) {
			sorted = true;
			if (topdown) {
				for (i = 0; i < lPICount - 1; i++) {
					if (sc[i] < sc[i + 1]) {
						int help = PIs[i];
						PIs[i] = PIs[i + 1];
						PIs[i + 1] = help;
						help = sc[i];
						sc[i] = sc[i + 1];
						sc[i + 1] = help;
						sorted = false;
					}
				}
			}
			else {
				for (i = lPICount - 1; i > 0; i--) {
					if (sc[i] > sc[i - 1]) {
						int help = PIs[i];
						PIs[i] = PIs[i - 1];
						PIs[i - 1] = help;
						help = sc[i];
						sc[i] = sc[i - 1];
						sc[i - 1] = help;
						sorted = false;
					}
				}
			}
			topdown = !topdown;
		}
	}

	/*** Everything below is Needed for conversion into a string for the parser to work.***/

	private String Prim2Str(int i, String[] Vars) {
		// i = Number of Prime term
		int count = Vars.length;
		String s = "";
		String result = "";
		// A denominator of all ones eliminates every variable, so the term is constant true.
		if (PI_Denominator[i] != (potenz(2, count) - 1)) {

			// Vars[0] stands for the highest bit. Example with {a,b,c}, Conjunction 4 and
			// Denominator 1: a is set, b is clear and c is eliminated, giving "a&/b".
			for (int j = count - 1; j >= 0; j--) {
				int divisor = potenz(2, j);
				if ((PI_Denominator[i] & divisor) != divisor) {
					if ((PI_Conjunction[i] & divisor) == divisor) {
						s = Vars[count - 1 - j];
					}
					else {
						s = "/" + Vars[count - 1 - j];
					}
					if (result == "") {
						result = s;
					}
					else {
						result = result + "&" + s;
					}
				}
			}
		}
		else {
			// Digit for expression is true all the time
			result = "1";
		}
		return result;
	}

	private String Exp2Str(int i, String[] Vars) {
		// i = Number of expression
		int count = Vars.length;
		String s = "";
		// Terms are joined with "+". An expression without PIs yields "".
		for (int j = 0; j < Exp_PICount[i]; j++) {
			if (s == "") {
				s = Prim2Str(Exp[i][j], Vars);
			}
			else {
				s = s + "+" + Prim2Str(Exp[i][j], Vars);
			}
		}
		return s;
	}

	//######################  end Quine McCluskey     ##################
}

/*
 * Checks the BitTools helpers on small ints: listing set bits, masking low bits, finding the
 * highest bit, and setting and testing one bit.
 */
package sane.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class BitToolsTest {

	@Test
	public void bitIteratorListsSetBitsInAscendingOrder() {
		// 5 is binary 101, so bits 0 and 2 are set; 6 is binary 110, so bits 1 and 2 are set.
		assertEquals(Arrays.asList(0, 2), BitTools.getBitIterator(5));
		assertEquals(Arrays.asList(1, 2), BitTools.getBitIterator(6));
		assertEquals(Collections.emptyList(), BitTools.getBitIterator(0));
		assertEquals(Arrays.asList(3), BitTools.getBitIterator(8));
	}

	@Test
	public void lowestAndHighestBits() {
		// 13 is binary 1101, and its lowest three bits are 101, which is 5.
		assertEquals(5, BitTools.takeLowestBits(13, 3));
		assertEquals(3, BitTools.indexOfHighestBit(8));
		assertEquals(2, BitTools.indexOfHighestBit(7));
		// 0 has no set bit, yet reports index 0.
		assertEquals(0, BitTools.indexOfHighestBit(0));
	}

	@Test
	public void setAndTestSingleBits() {
		// 9 is binary 1001; setting bit 2 gives 1101, which is 13, and clearing it gives 9 back.
		assertEquals(13, BitTools.setBit(9, 2, true));
		assertEquals(9, BitTools.setBit(13, 2, false));
		assertTrue(BitTools.testBit(4, 2));
		assertFalse(BitTools.testBit(4, 1));
	}
}

/*
 * Three lookup methods over small byte vectors, sharing no state between them. Identify reads a
 * sixteen-cell vector and checks pairs of cells whose indices differ in exactly two bits. When
 * such a pair holds equal values, it grades the two cells whose indices lie one bit from each end
 * of the pair, writing 0, 1 or 2 into a fresh 64-slot array. Identify2 and Identify3 turn one
 * exact pattern of four or five 0/1 bytes into a small numeric code through a chain of
 * comparisons. No call depends on an earlier one, so the methods can run in any order and any
 * number of times.
 */
package sane.applets.hasards;

import java.awt.Button;

import symantec.itools.awt.WrappingLabel;

public class Identify {
    /**
     * AWT push button with package access and no initializer, so it holds null unless something
     * assigns it.
     */
    Button button1;
    /**
     * Wrapping label from the imported itools package; like the button, it has no initializer and
     * starts null.
     */
    WrappingLabel wrappingLabel1;

    // Each checked pair of equal cells marks its neighbours: 2 when the differing neighbour is 0, 1 otherwise.
    public byte[] Identify(byte[] _nlist) {
        // This is an ordinary method, not a constructor, because it declares a return type, so new
        // Identify() does not run it. _nlist must be non-null and hold at least 16 entries,
        // because indices 0 to 15 are read and a shorter array throws
        // ArrayIndexOutOfBoundsException. _nlist is only read, and each call builds and returns a
        // new array.
        byte[] _number = new byte[64];
        // Slots 60 to 63 get no explicit store and rely on Java's zero fill of new arrays. Slots
        // 30, 31 and 63 are never assigned below, so they always come back as 0.
        _number[0] = 0;
        _number[1] = 0;
        _number[2] = 0;
        _number[3] = 0;
        _number[4] = 0;
        _number[5] = 0;
        _number[6] = 0;
        _number[7] = 0;
        _number[8] = 0;
        _number[9] = 0;
        _number[10] = 0;
        _number[11] = 0;
        _number[12] = 0;
        _number[13] = 0;
        _number[14] = 0;
        _number[15] = 0;
        _number[16] = 0;
        _number[17] = 0;
        _number[18] = 0;
        _number[19] = 0;
        _number[20] = 0;
        _number[21] = 0;
        _number[22] = 0;
        _number[23] = 0;
        _number[24] = 0;
        _number[25] = 0;
        _number[26] = 0;
        _number[27] = 0;
        _number[28] = 0;
        _number[29] = 0;
        _number[30] = 0;
        _number[31] = 0;
        _number[32] = 0;
        _number[33] = 0;
        _number[34] = 0;
        _number[35] = 0;
        _number[36] = 0;
        _number[37] = 0;
        _number[38] = 0;
        _number[39] = 0;
        _number[40] = 0;
        _number[41] = 0;
        _number[42] = 0;
        _number[43] = 0;
        _number[44] = 0;
        _number[45] = 0;
        _number[46] = 0;
        _number[47] = 0;
        _number[48] = 0;
        _number[49] = 0;
        _number[50] = 0;
        _number[51] = 0;
        _number[52] = 0;
        _number[53] = 0;
        _number[54] = 0;
        _number[55] = 0;
        _number[56] = 0;
        _number[57] = 0;
        _number[58] = 0;
        _number[59] = 0;
        // Every block follows one scheme. Let b be the index on the right of the outer test and c,
        // d the indices tested inside. Each of c and d differs from b in one bit, and the outer
        // test's left index is b XOR c XOR d. Here b=0, c=4, d=2, and 0^4^2 gives 6. Block k
        // writes slot 2k for c and slot 2k+1 for d, so this first block owns slots 0 and 1.
        if (_nlist[6] == _nlist[0]) {
            // A slot is set only when its cell differs from the reference cell; a cell equal to
            // the reference leaves its slot at 0.
            if (_nlist[4] != _nlist[0]) {
                // Because c already differs from b, the value 0 can only appear here when b is
                // nonzero. With _nlist[0]=3, _nlist[6]=3, _nlist[4]=0 and _nlist[2]=5, slot 0
                // becomes 2 and slot 1 becomes 1. If _nlist[0] is 0, every differing neighbour is
                // nonzero, so the result can only be 1.
                if (_nlist[4] == 0) {
                    _number[0] = 2;
                } else {
                    _number[0] = 1;
                }
            }

            // The two inner tests are independent, so both slots, one slot or neither may be set
            // for the same equal pair.
            if (_nlist[2] != _nlist[0]) {
                if (_nlist[2] == 0) {
                    _number[1] = 2;
                } else {
                    _number[1] = 1;
                }
            }
        }

        // In the first group, reference cells run 0, 2, 3, 1, then 4, 6, 7, 5, then 12, 14, 15,
        // 13, then 8, 10, 11. Cell 9 is never a reference here, which is why slots 30 and 31 stay
        // 0.
        if (_nlist[7] == _nlist[2]) {
            if (_nlist[6] != _nlist[2]) {
                if (_nlist[6] == 0) {
                    _number[2] = 2;
                } else {
                    _number[2] = 1;
                }
            }

            if (_nlist[3] != _nlist[2]) {
                if (_nlist[3] == 0) {
                    _number[3] = 2;
                } else {
                    _number[3] = 1;
                }
            }
        }

        if (_nlist[5] == _nlist[3]) {
            if (_nlist[7] != _nlist[3]) {
                if (_nlist[7] == 0) {
                    _number[4] = 2;
                } else {
                    _number[4] = 1;
                }
            }

            if (_nlist[1] != _nlist[3]) {
                if (_nlist[1] == 0) {
                    _number[5] = 2;
                } else {
                    _number[5] = 1;
                }
            }
        }

        // Reference 1 pairs with cell 4, since 1^5^0 gives 4; this block closes the first run of
        // four references in slots 6 and 7.
        if (_nlist[4] == _nlist[1]) {
            if (_nlist[5] != _nlist[1]) {
                if (_nlist[5] == 0) {
                    _number[6] = 2;
                } else {
                    _number[6] = 1;
                }
            }

            if (_nlist[0] != _nlist[1]) {
                if (_nlist[0] == 0) {
                    _number[7] = 2;
                } else {
                    _number[7] = 1;
                }
            }
        }

        // Reference 4 pairs with cell 14, since 4^12^6 gives 14; slots 8 and 9 grade cells 12 and
        // 6.
        if (_nlist[14] == _nlist[4]) {
            if (_nlist[12] != _nlist[4]) {
                if (_nlist[12] == 0) {
                    _number[8] = 2;
                } else {
                    _number[8] = 1;
                }
            }

            if (_nlist[6] != _nlist[4]) {
                if (_nlist[6] == 0) {
                    _number[9] = 2;
                } else {
                    _number[9] = 1;
                }
            }
        }

        if (_nlist[15] == _nlist[6]) {
            if (_nlist[14] != _nlist[6]) {
                if (_nlist[14] == 0) {
                    _number[10] = 2;
                } else {
                    _number[10] = 1;
                }
            }

            if (_nlist[7] != _nlist[6]) {
                if (_nlist[7] == 0) {
                    _number[11] = 2;
                } else {
                    _number[11] = 1;
                }
            }
        }

        if (_nlist[13] == _nlist[7]) {
            if (_nlist[15] != _nlist[7]) {
                if (_nlist[15] == 0) {
                    _number[12] = 2;
                } else {
                    _number[12] = 1;
                }
            }

            if (_nlist[5] != _nlist[7]) {
                if (_nlist[5] == 0) {
                    _number[13] = 2;
                } else {
                    _number[13] = 1;
                }
            }
        }

        if (_nlist[12] == _nlist[5]) {
            if (_nlist[13] != _nlist[5]) {
                if (_nlist[13] == 0) {
                    _number[14] = 2;
                } else {
                    _number[14] = 1;
                }
            }

            if (_nlist[4] != _nlist[5]) {
                if (_nlist[4] == 0) {
                    _number[15] = 2;
                } else {
                    _number[15] = 1;
                }
            }
        }

        // Reference 12 pairs with cell 10, since 12^8^14 gives 10; slots 16 and 17 grade cells 8
        // and 14.
        if (_nlist[10] == _nlist[12]) {
            if (_nlist[8] != _nlist[12]) {
                if (_nlist[8] == 0) {
                    _number[16] = 2;
                } else {
                    _number[16] = 1;
                }
            }

            if (_nlist[14] != _nlist[12]) {
                if (_nlist[14] == 0) {
                    _number[17] = 2;
                } else {
                    _number[17] = 1;
                }
            }
        }

        if (_nlist[11] == _nlist[14]) {
            if (_nlist[10] != _nlist[14]) {
                if (_nlist[10] == 0) {
                    _number[18] = 2;
                } else {
                    _number[18] = 1;
                }
            }

            if (_nlist[15] != _nlist[14]) {
                if (_nlist[15] == 0) {
                    _number[19] = 2;
                } else {
                    _number[19] = 1;
                }
            }
        }

        // Reference 15 pairs with cell 9, since 15^11^13 gives 9; cells 11 and 13 land in slots 20
        // and 21.
        if (_nlist[9] == _nlist[15]) {
            if (_nlist[11] != _nlist[15]) {
                if (_nlist[11] == 0) {
                    _number[20] = 2;
                } else {
                    _number[20] = 1;
                }
            }

            if (_nlist[13] != _nlist[15]) {
                if (_nlist[13] == 0) {
                    _number[21] = 2;
                } else {
                    _number[21] = 1;
                }
            }
        }

        if (_nlist[8] == _nlist[13]) {
            if (_nlist[9] != _nlist[13]) {
                if (_nlist[9] == 0) {
                    _number[22] = 2;
                } else {
                    _number[22] = 1;
                }
            }

            if (_nlist[12] != _nlist[13]) {
                if (_nlist[12] == 0) {
                    _number[23] = 2;
                } else {
                    _number[23] = 1;
                }
            }
        }

        // Reference 8 pairs with cell 2, since 8^0^10 gives 2, so cell 0 is graded in slot 24 as a
        // neighbour of cell 8.
        if (_nlist[2] == _nlist[8]) {
            if (_nlist[0] != _nlist[8]) {
                if (_nlist[0] == 0) {
                    _number[24] = 2;
                } else {
                    _number[24] = 1;
                }
            }

            if (_nlist[10] != _nlist[8]) {
                if (_nlist[10] == 0) {
                    _number[25] = 2;
                } else {
                    _number[25] = 1;
                }
            }
        }

        if (_nlist[3] == _nlist[10]) {
            if (_nlist[2] != _nlist[10]) {
                if (_nlist[2] == 0) {
                    _number[26] = 2;
                } else {
                    _number[26] = 1;
                }
            }

            if (_nlist[11] != _nlist[10]) {
                if (_nlist[11] == 0) {
                    _number[27] = 2;
                } else {
                    _number[27] = 1;
                }
            }
        }

        if (_nlist[1] == _nlist[11]) {
            if (_nlist[3] != _nlist[11]) {
                if (_nlist[3] == 0) {
                    _number[28] = 2;
                } else {
                    _number[28] = 1;
                }
            }

            if (_nlist[9] != _nlist[11]) {
                if (_nlist[9] == 0) {
                    _number[29] = 2;
                } else {
                    _number[29] = 1;
                }
            }
        }

        // The second group starts at slot 32 and uses each of the 16 cells once as reference, in
        // the order 2, 3, 1, 0, 6, 7, 5, 4, 14, 15, 13, 12, 10, 11, 9, 8. The same XOR rule holds;
        // here 2^0^6 gives 4.
        if (_nlist[4] == _nlist[2]) {
            if (_nlist[0] != _nlist[2]) {
                if (_nlist[0] == 0) {
                    _number[32] = 2;
                } else {
                    _number[32] = 1;
                }
            }

            if (_nlist[6] != _nlist[2]) {
                if (_nlist[6] == 0) {
                    _number[33] = 2;
                } else {
                    _number[33] = 1;
                }
            }
        }

        if (_nlist[6] == _nlist[3]) {
            if (_nlist[2] != _nlist[3]) {
                if (_nlist[2] == 0) {
                    _number[34] = 2;
                } else {
                    _number[34] = 1;
                }
            }

            if (_nlist[7] != _nlist[3]) {
                if (_nlist[7] == 0) {
                    _number[35] = 2;
                } else {
                    _number[35] = 1;
                }
            }
        }

        if (_nlist[7] == _nlist[1]) {
            if (_nlist[3] != _nlist[1]) {
                if (_nlist[3] == 0) {
                    _number[36] = 2;
                } else {
                    _number[36] = 1;
                }
            }

            if (_nlist[5] != _nlist[1]) {
                if (_nlist[5] == 0) {
                    _number[37] = 2;
                } else {
                    _number[37] = 1;
                }
            }
        }

        // Reference 0 appears again, now paired with cell 5, since 0^1^4 gives 5. It therefore
        // grades cells 1 and 4 in slots 38 and 39, while the first block graded cells 4 and 2.
        if (_nlist[5] == _nlist[0]) {
            if (_nlist[1] != _nlist[0]) {
                if (_nlist[1] == 0) {
                    _number[38] = 2;
                } else {
                    _number[38] = 1;
                }
            }

            if (_nlist[4] != _nlist[0]) {
                if (_nlist[4] == 0) {
                    _number[39] = 2;
                } else {
                    _number[39] = 1;
                }
            }
        }

        if (_nlist[12] == _nlist[6]) {
            if (_nlist[4] != _nlist[6]) {
                if (_nlist[4] == 0) {
                    _number[40] = 2;
                } else {
                    _number[40] = 1;
                }
            }

            if (_nlist[14] != _nlist[6]) {
                if (_nlist[14] == 0) {
                    _number[41] = 2;
                } else {
                    _number[41] = 1;
                }
            }
        }

        if (_nlist[14] == _nlist[7]) {
            if (_nlist[6] != _nlist[7]) {
                if (_nlist[6] == 0) {
                    _number[42] = 2;
                } else {
                    _number[42] = 1;
                }
            }

            if (_nlist[15] != _nlist[7]) {
                if (_nlist[15] == 0) {
                    _number[43] = 2;
                } else {
                    _number[43] = 1;
                }
            }
        }

        if (_nlist[15] == _nlist[5]) {
            if (_nlist[7] != _nlist[5]) {
                if (_nlist[7] == 0) {
                    _number[44] = 2;
                } else {
                    _number[44] = 1;
                }
            }

            if (_nlist[13] != _nlist[5]) {
                if (_nlist[13] == 0) {
                    _number[45] = 2;
                } else {
                    _number[45] = 1;
                }
            }
        }

        if (_nlist[13] == _nlist[4]) {
            if (_nlist[5] != _nlist[4]) {
                if (_nlist[5] == 0) {
                    _number[46] = 2;
                } else {
                    _number[46] = 1;
                }
            }

            if (_nlist[12] != _nlist[4]) {
                if (_nlist[12] == 0) {
                    _number[47] = 2;
                } else {
                    _number[47] = 1;
                }
            }
        }

        if (_nlist[8] == _nlist[14]) {
            if (_nlist[12] != _nlist[14]) {
                if (_nlist[12] == 0) {
                    _number[48] = 2;
                } else {
                    _number[48] = 1;
                }
            }

            if (_nlist[10] != _nlist[14]) {
                if (_nlist[10] == 0) {
                    _number[49] = 2;
                } else {
                    _number[49] = 1;
                }
            }
        }

        if (_nlist[10] == _nlist[15]) {
            if (_nlist[14] != _nlist[15]) {
                if (_nlist[14] == 0) {
                    _number[50] = 2;
                } else {
                    _number[50] = 1;
                }
            }

            if (_nlist[11] != _nlist[15]) {
                if (_nlist[11] == 0) {
                    _number[51] = 2;
                } else {
                    _number[51] = 1;
                }
            }
        }

        if (_nlist[11] == _nlist[13]) {
            if (_nlist[15] != _nlist[13]) {
                if (_nlist[15] == 0) {
                    _number[52] = 2;
                } else {
                    _number[52] = 1;
                }
            }

            if (_nlist[9] != _nlist[13]) {
                if (_nlist[9] == 0) {
                    _number[53] = 2;
                } else {
                    _number[53] = 1;
                }
            }
        }

        if (_nlist[9] == _nlist[12]) {
            if (_nlist[13] != _nlist[12]) {
                if (_nlist[13] == 0) {
                    _number[54] = 2;
                } else {
                    _number[54] = 1;
                }
            }

            if (_nlist[8] != _nlist[12]) {
                if (_nlist[8] == 0) {
                    _number[55] = 2;
                } else {
                    _number[55] = 1;
                }
            }
        }

        // Reference 10 pairs with cell 0, since 10^8^2 gives 0; slots 56 and 57 grade cells 8 and
        // 2.
        if (_nlist[0] == _nlist[10]) {
            if (_nlist[8] != _nlist[10]) {
                if (_nlist[8] == 0) {
                    _number[56] = 2;
                } else {
                    _number[56] = 1;
                }
            }

            if (_nlist[2] != _nlist[10]) {
                if (_nlist[2] == 0) {
                    _number[57] = 2;
                } else {
                    _number[57] = 1;
                }
            }
        }

        if (_nlist[2] == _nlist[11]) {
            if (_nlist[10] != _nlist[11]) {
                if (_nlist[10] == 0) {
                    _number[58] = 2;
                } else {
                    _number[58] = 1;
                }
            }

            if (_nlist[3] != _nlist[11]) {
                if (_nlist[3] == 0) {
                    _number[59] = 2;
                } else {
                    _number[59] = 1;
                }
            }
        }

        if (_nlist[3] == _nlist[9]) {
            if (_nlist[11] != _nlist[9]) {
                if (_nlist[11] == 0) {
                    _number[60] = 2;
                } else {
                    _number[60] = 1;
                }
            }

            if (_nlist[1] != _nlist[9]) {
                if (_nlist[1] == 0) {
                    _number[61] = 2;
                } else {
                    _number[61] = 1;
                }
            }
        }

        // This block has a single inner test, so it writes slot 62 only, and slot 63 is never
        // assigned.
        if (_nlist[1] == _nlist[8]) {
            if (_nlist[9] != _nlist[8]) {
                if (_nlist[9] == 0) {
                    _number[62] = 2;
                } else {
                    _number[62] = 1;
                }
            }
        }

        // Every slot of the returned array holds 0, 1 or 2.
        return _number;
    }

    // Maps a four-bit pattern to its code; unknown patterns give 0.
    public byte Identify2(byte bit4,
                          byte bit3,
                          byte bit2,
                          byte bit1) {
        // Each test fixes all four arguments, so at most one branch can match and reordering the
        // branches would not change any result. Arguments are compared as exact bytes. For
        // example, bit4=1, bit3=0, bit2=1, bit1=1 matches the seventh test and returns 9.
        if (bit4 == 0 && bit3 == 1 && bit2 == 0 && bit1 == 0) {
            return 3;
        } else if (bit4 == 0 && bit3 == 0 && bit2 == 1 && bit1 == 0) {
            return 4;
        } else if (bit4 == 1 && bit3 == 0 && bit2 == 1 && bit1 == 0) {
            return 5;
        } else if (bit4 == 1 && bit3 == 0 && bit2 == 0 && bit1 == 1) {
            return 6;
        } else if (bit4 == 0 && bit3 == 1 && bit2 == 0 && bit1 == 1) {
            return 7;
        } else if (bit4 == 1 && bit3 == 1 && bit2 == 0 && bit1 == 1) {
            return 8;
        } else if (bit4 == 1 && bit3 == 0 && bit2 == 1 && bit1 == 1) {
            return 9;
        } else {
            // This branch is reached by the nine 0/1 combinations not listed, such as 0000 or
            // 1111, and by any argument other than 0 or 1. The method therefore returns only 0 or
            // 3 to 9.
            return 0;
        }
    }

    // Maps a five-bit pattern to its code; unknown patterns give 0.
    public byte Identify3(byte bit5,
                          byte bit4,
                          byte bit3,
                          byte bit2,
                          byte bit1) {
        // As in Identify2, every test pins all five arguments, so the branches are mutually
        // exclusive and 22 of the 32 possible 0/1 patterns have a code. Among the listed patterns
        // with bit1=0, the result is 3 when bit5 is 0 and 4 when bit5 is 1, with one exception
        // below.
        if (bit5 == 0 && bit4 == 1 && bit3 == 0 && bit2 == 0 && bit1 == 0) {
            return 3;
        } else if (bit5 == 0 && bit4 == 0 && bit3 == 1 && bit2 == 0 && bit1 == 0) {
            return 3;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 1 && bit2 == 0 && bit1 == 0) {
            return 4;
        } else if (bit5 == 0 && bit4 == 1 && bit3 == 1 && bit2 == 0 && bit1 == 0) {
            return 3;
        } else if (bit5 == 0 && bit4 == 0 && bit3 == 0 && bit2 == 1 && bit1 == 0) {
            return 3;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 0 && bit2 == 1 && bit1 == 0) {
            return 4;
        } else if (bit5 == 0 && bit4 == 1 && bit3 == 0 && bit2 == 1 && bit1 == 0) {
            // Read from bit5 to bit1, 01010 is the only listed pattern with bit1=0 and bit5=0 that
            // gives 7 instead of 3.
            return 7;
        } else if (bit5 == 1 && bit4 == 1 && bit3 == 0 && bit2 == 1 && bit1 == 0) {
            return 4;
        } else if (bit5 == 0 && bit4 == 0 && bit3 == 1 && bit2 == 1 && bit1 == 0) {
            return 3;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 1 && bit2 == 1 && bit1 == 0) {
            return 4;
        } else if (bit5 == 0 && bit4 == 1 && bit3 == 1 && bit2 == 1 && bit1 == 0) {
            return 3;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 0 && bit2 == 0 && bit1 == 1) {
            // Among the listed patterns with bit1=1, the result is 5 when bit5 is 1 and 6 when
            // bit5 is 0, with 10101 as the only exception.
            return 5;
        } else if (bit5 == 0 && bit4 == 1 && bit3 == 0 && bit2 == 0 && bit1 == 1) {
            return 6;
        } else if (bit5 == 1 && bit4 == 1 && bit3 == 0 && bit2 == 0 && bit1 == 1) {
            return 5;
        } else if (bit5 == 0 && bit4 == 0 && bit3 == 1 && bit2 == 0 && bit1 == 1) {
            return 6;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 1 && bit2 == 0 && bit1 == 1) {
            // Read from bit5 to bit1, 10101 gives 8, where the rule for bit5=1, bit1=1 would give
            // 5.
            return 8;
        } else if (bit5 == 0 && bit4 == 1 && bit3 == 1 && bit2 == 0 && bit1 == 1) {
            return 6;
        } else if (bit5 == 1 && bit4 == 1 && bit3 == 1 && bit2 == 0 && bit1 == 1) {
            return 5;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 0 && bit2 == 1 && bit1 == 1) {
            return 5;
        } else if (bit5 == 0 && bit4 == 1 && bit3 == 0 && bit2 == 1 && bit1 == 1) {
            return 6;
        } else if (bit5 == 1 && bit4 == 1 && bit3 == 0 && bit2 == 1 && bit1 == 1) {
            return 5;
        } else if (bit5 == 1 && bit4 == 0 && bit3 == 1 && bit2 == 1 && bit1 == 1) {
            // 10111 is the last listed pattern and follows the bit5=1, bit1=1 rule, giving 5.
            return 5;
        } else {
            // This branch is reached by the ten unlisted 0/1 patterns, for example 00000, 10000,
            // 11100, 00001 and 11111, and by any argument other than 0 or 1. Codes 1, 2 and 9 are
            // never returned here.
            return 0;
        }
    }
}

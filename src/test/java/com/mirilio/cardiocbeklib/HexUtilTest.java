/*
 * Pins HexUtil's two conversions. Hex text becomes bytes in either case, with an odd last digit
 * ignored, and bytes become one char per unsigned value.
 */
package com.mirilio.cardiocbeklib;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class HexUtilTest {

    @Test
    public void hexStringToBytesTakesEitherCaseAndDropsOddLastCharacter() {
        assertArrayEquals(new byte[]{0x4A, (byte) 0xFF}, HexUtil.hexStringToBytes("4aFf"));
        assertArrayEquals(new byte[]{0x4A}, HexUtil.hexStringToBytes("4A1"));
    }

    @Test
    public void bytesToHexStringGivesOneCharacterPerUnsignedByte() {
        // -1 reads as 255 and becomes char U+00FF.
        assertEquals("A\u00FF", HexUtil.bytesToHexString(new byte[]{0x41, -1}));
    }
}

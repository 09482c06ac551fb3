/*
 * Checks that clearResult returns a ResultBase to resultValid true with a one-element zero
 * resultData array.
 */
package com.mirilio.cardiocbeklib;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

public class ResultBaseTest {

    @Test
    public void clearResultRestoresStartingState() {
        // This is the singleton the parser tests also use.
        ResultBase result = CardioChekBlack.getInstance();
        result.resultValid = false;
        result.resultData = new byte[]{1, 2};
        result.clearResult();
        assertTrue(result.resultValid);
        assertArrayEquals(new byte[1], result.resultData);
    }
}

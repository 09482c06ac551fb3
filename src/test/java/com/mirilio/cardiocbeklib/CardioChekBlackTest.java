/*
 * Drives the shared CardioChekBlack parser with a sample record fed in 20-byte chunks, as a meter
 * link would deliver it. Each test starts by overflowing the buffer so the previous test's
 * leftovers are dropped. The tests cover a repeated record, a stale tail ahead of the record, unit
 * handling, bad dates, a wrong part count and data past the size limit.
 */
package com.mirilio.cardiocbeklib;

import org.junit.Before;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CardioChekBlackTest {

    private String record;

    @Before
    public void startFromEmptyBuffer() throws Exception {
        // ISO-8859-1 maps each byte to one char and back, so getBytes in feed restores the file's
        // exact bytes.
        record = new String(Files.readAllBytes(Paths.get("examples/record.txt")), StandardCharsets.ISO_8859_1);
        // Takes the shared buffer past its 2100 hex-character limit, so the next call drops it.
        CardioChekBlack.getInstance().parse(new byte[1051]);
    }

    /** Feeds the text in chunks of 20 bytes and returns the last result; every earlier one must be null. */
    private static BaseData feed(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        BaseData data = null;
        for (int i = 0; i < bytes.length; i += 20) {
            // The check runs before each parse, so a non-null result from any chunk but the last
            // fails the test.
            assertNull("result before the last chunk", data);
            data = CardioChekBlack.getInstance().parse(Arrays.copyOfRange(bytes, i, Math.min(i + 20, bytes.length)));
        }
        return data;
    }

    @Test
    public void parsesRecordDeliveredInChunksThenStartsAfresh() {
        String expected = new BaseData("12-Dec-2026 10:30", "mmol/L", "5.20", "1.10", "1.30", "3.40", "4.0").toString();
        assertEquals(expected, String.valueOf(feed(record)));
        // The same result a second time shows the buffer was emptied after the first complete
        // record.
        assertEquals(expected, String.valueOf(feed(record)));
        // The tail of an earlier record: its "P1" is not taken as the end, and the record's own
        // "P1" arrives in the chunk after the rest.
        assertEquals(expected, String.valueOf(feed("0\"000400\"P1\"\n" + record)));
    }

    @Test
    public void unitFoundInRecordBecomesResultUnitAndIsStripped() {
        BaseData data = feed(record.replace("mmol/L", "mg/dL"));
        assertEquals("mg/dL", data.getUnit());
        assertEquals("5.20", data.getValueChol());
        assertEquals("3.40", data.getValueCalcLdl());
    }

    @Test
    public void emptyInputAndBadDateGiveNull() {
        assertNull(CardioChekBlack.getInstance().parse(null));
        assertNull(CardioChekBlack.getInstance().parse(new byte[0]));
        // Only the date separators change, and that alone must make the parse return null.
        assertNull(feed(record.replace(" 12 Dec 2026", " 12-Dec-2026")));
    }

    @Test
    public void recordOfExactlyThirtyPartsGivesNull() {
        // The edited tail drops one quote and moves P1 ahead of END, which by the test name leaves
        // exactly thirty parts.
        assertNull(feed(record.replace("TC/HDL:\" 4.0\"END:000040\"000400\"P1\"", "TC/HDL: 4.0\"P1\"END:000040\"000400\"")));
    }

    @Test
    public void dataPastLimitIsDroppedAtNextCall() {
        CardioChekBlack meter = CardioChekBlack.getInstance();
        byte[] bytes = record.getBytes(StandardCharsets.ISO_8859_1);
        assertNull(meter.parse(Arrays.copyOfRange(bytes, 0, 60)));
        // 1051 bytes are 2102 hex characters, past the 2100 limit, so the next call drops the
        // buffered first 60 bytes too.
        assertNull(meter.parse(new byte[1051]));
        // Without its start, the rest of the record gives null.
        assertNull(meter.parse(Arrays.copyOfRange(bytes, 60, bytes.length)));
    }
}

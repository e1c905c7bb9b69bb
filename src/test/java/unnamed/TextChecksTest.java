/*
 * Checks IdentifierSanitizer, which turns '-', ' ', '.' and '$' into underscores while keeping
 * ASCII and non-ASCII letters and digits, and Utf8Validator. validateUtf8 returns 0 for complete
 * text, -1 for invalid bytes and another state when a character is cut at the end.
 * validateCarryOver takes that state and finishes the character from further bytes.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The identifier sanitizer and the UTF-8 check. */
public class TextChecksTest {

    @Test
    public void sanitizeKeepsLettersAndDigitsOnly() {
        assertEquals("a_b_c_d", IdentifierSanitizer.sanitize("a-b c.d"));
        assertEquals("Ünïcode_名前2", IdentifierSanitizer.sanitize("Ünïcode$名前2"));
    }

    @Test
    public void wholeInputIsCheckedAsUtf8() {
        assertTrue(Utf8Validator.isUtf8("plain, é, €, \uD834\uDD1E".getBytes(UTF_8)));
        assertFalse(Utf8Validator.isUtf8(bytes(0xC0, 0x80)));             // overlong
        assertFalse(Utf8Validator.isUtf8(bytes(0xED, 0xA0, 0x80)));       // surrogate
        assertFalse(Utf8Validator.isUtf8(bytes(0xF4, 0x90, 0x80, 0x80))); // above U+10FFFF
        assertFalse(Utf8Validator.isUtf8(bytes(0x41, 0x80)));             // stray continuation
        assertFalse(Utf8Validator.isUtf8(bytes(0x41, 0xE2, 0x82)));       // cut at the end
        // Only the first byte is in range, so the cut sequence after it does not count.
        assertTrue(Utf8Validator.isUtf8Range(bytes(0x41, 0xE2, 0x82, 0x42), 0, 1));
    }

    @Test
    public void cutCharacterIsFinishedByTheCarryOver() {
        // "a€" encodes as 61 E2 82 AC and the clef as F0 9D 84 9E. Cuts at 2 and 3 split the euro,
        // and cuts 1 to 3 split the clef.
        byte[] euro = "a€".getBytes(UTF_8);
        byte[] clef = "\uD834\uDD1E".getBytes(UTF_8);
        for (int cut = 2; cut < euro.length; cut++) {
            int state = Utf8Validator.validateUtf8(euro, 0, cut);
            assertNotEquals(0, state);
            assertNotEquals(-1, state);
            // An empty range leaves the carried state unchanged.
            assertEquals(state, Utf8Validator.validateCarryOver(state, euro, cut, cut));
            assertEquals(0, Utf8Validator.validateCarryOver(state, euro, cut, euro.length));
        }
        for (int cut = 1; cut < clef.length; cut++) {
            int state = Utf8Validator.validateUtf8(clef, 0, cut);
            assertNotEquals(0, state);
            assertNotEquals(-1, state);
            assertEquals(0, Utf8Validator.validateCarryOver(state, clef, cut, clef.length));
        }
        // This cut falls just after E2. 0x41 is no continuation byte, so resuming with it gives
        // -1.
        int state = Utf8Validator.validateUtf8(euro, 0, 2);
        assertEquals(-1, Utf8Validator.validateCarryOver(state, bytes(0x41, 0x41), 0, 2));
        // 0xF5 can never start a UTF-8 sequence, so even alone it is invalid rather than
        // incomplete.
        assertEquals(-1, Utf8Validator.validateUtf8(bytes(0xF5), 0, 1));
    }

    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            // The cast keeps the low 8 bits, so 0xE2 becomes the byte -30.
            result[i] = (byte) values[i];
        }
        return result;
    }
}

/*
 * Checks SerializationUtil in three ways: a list round-trips through text made only of the letters
 * a to p, the byte-to-letter encoding gives the expected letters, and null maps to empty text and
 * back.
 */
package malaysia.gov.my.gosgstag.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import org.junit.Test;

/** The text form in which bookmarks and notifications are kept in SharedPreferences. */
public class SerializationUtilTest {

    @Test
    public void storedListComesBackAsWritten() throws Exception {
        ArrayList<String> list = new ArrayList<>();
        list.add("CONT");
        list.add("Tajuk");
        String text = SerializationUtil.serializeToHex(list);
        // Stripping every letter from a to p leaves an empty string, which shows the text holds no
        // other characters.
        assertEquals("", text.replaceAll("[a-p]", ""));
        assertEquals(list, SerializationUtil.deserializeFromHex(text));
    }

    @Test
    public void bytesUseTheLettersAtoP() {
        // Each half-byte becomes 'a' plus its value: 0x3C gives d (3) then m (12), and 0xFF gives
        // pp. Decoding pp gives back 0xFF, which is -1 as a signed byte.
        assertEquals("dmpp", SerializationUtil.encodeHex(new byte[] {0x3C, (byte) 0xFF}));
        assertEquals(-1, SerializationUtil.decodeHex("pp")[0]);
    }

    @Test
    public void emptyTextIsNoObject() throws Exception {
        assertEquals("", SerializationUtil.serializeToHex(null));
        assertNull(SerializationUtil.deserializeFromHex(""));
    }
}

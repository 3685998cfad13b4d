/*
 * Turns Serializable objects into strings and back by running Java serialization and writing each
 * byte as two letters. serializeToHex returns "" for null, and deserializeFromHex returns null for
 * null or empty input. Any failure in either method is rethrown as an Exception that carries the
 * original as its cause.
 */
package malaysia.gov.my.gosgstag.Helpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerializationUtil {

    public static String serializeToHex(Serializable obj) throws Exception {
        String hexString = "";
        if (obj != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                ObjectOutputStream oos = new ObjectOutputStream(baos);
                oos.writeObject(obj);
                oos.close();
                // Read after close(), so the object stream has flushed every byte into the buffer.
                hexString = encodeHex(baos.toByteArray());
            }
            catch (Exception e) {
                throw new Exception("Serialization error: " + e.getMessage(), e);
            }
        }

        return hexString;
    }

    public static Object deserializeFromHex(String hex) throws Exception {
        Object outObj = null;

        if (hex != null && hex.length() != 0) {
            try {
                byte b[] = decodeHex(hex);
                ByteArrayInputStream bais = new ByteArrayInputStream(b);
                ObjectInputStream ois = new ObjectInputStream(bais);
                outObj = ois.readObject();
            }
            catch (Exception e) {
                throw new Exception("Deserialization error: " + e.getMessage(), e);
            }
        }

        return outObj;
    }

    // Each byte becomes two letters 'a'..'p', high nibble first
    public static String encodeHex(byte b[]) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            // Shifting a negative byte sign-extends, so the mask keeps only the high nibble; for
            // example, byte -1 (0xFF) becomes "pp" and 0x3C becomes "dm".
            sb.append((char) (97 + (b[i] >> 4 & 0xf)));
            sb.append((char) (97 + (b[i] & 0xf)));
        }

        return sb.toString();
    }

    public static byte[] decodeHex(String s) {
        // Input must have even length, because an odd trailing letter makes charAt(i + 1) throw
        // StringIndexOutOfBoundsException.
        byte b[] = new byte[s.length() / 2];

        for (int i = 0; i < s.length(); i += 2) {
            char c = s.charAt(i);
            // Worked for "pp": ('p' - 97) << 4 is 240, which casts to byte -16, and adding 15
            // gives -1, the original 0xFF.
            b[i / 2] = (byte) ((c - 97) << 4);
            c = s.charAt(i + 1);
            b[i / 2] += c - 97;
        }

        return b;
    }
}

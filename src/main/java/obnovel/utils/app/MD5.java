package obnovel.utils.app;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of text, as 32 hex digits.
 */
public class MD5 {

    /**
     * Digest of the UTF-8 bytes of text, in lower-case hex when lowerCase is true, upper-case
     * otherwise. Null or empty text has no digest and is returned as it is, so an empty password
     * stays empty.
     */
    public static String GetMD5Code(String text, boolean lowerCase) {
        if (text == null || text.isEmpty()) return text;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(lowerCase ? "%02x" : "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

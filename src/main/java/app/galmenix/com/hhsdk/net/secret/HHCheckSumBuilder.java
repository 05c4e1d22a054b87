/*
 * Hashes strings into lowercase hex text: digest runs the named MessageDigest over the string's
 * default-charset bytes and toHex renders the result, while getCheckSum and getMD5 fix the
 * algorithm and the input.
 */
package app.galmenix.com.hhsdk.net.secret;

import java.security.MessageDigest;

import unnamed.ExceptionLogger;

public class HHCheckSumBuilder {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String digest(String algorithm, String value) {
        if (value == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            md.update(value.getBytes());
            return toHex(md.digest());
        } catch (Exception e) {
            ExceptionLogger.log(e);
            // Any failure, such as an unknown algorithm name, gives null, the same result as a
            // null input.
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        final int nbytes = bytes.length;
        char[] result = new char[2 * nbytes];

        int j = 0;
        for (int i = 0; i < nbytes; i++) {
            // byte to two hex chars
            result[j++] = HEX_DIGITS[(bytes[i] >> 4) & 0x0f];
            result[j++] = HEX_DIGITS[bytes[i] & 0x0f];
        }
        return new String(result);
    }

    public static String getCheckSum(String appSecret, String nonce, String curTime) {
        return digest("sha1", appSecret + nonce + curTime);
    }

    public static String getMD5(String string) {
        return digest("md5", string);
    }
}

/*
 * Converts strings to Base64 ciphertext and back with a javax.crypto DES cipher, for HHCacheFile
 * and HHSharedPreferences. Both methods use the same key bytes, cipher name, iv, UTF-8 text and
 * Base64 NO_PADDING flag, so decrypt accepts only what encrypt produced.
 */
package app.galmenix.com.hhsdk.cache;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class HHDes {
    /**
     * Both methods pass this array as their IvParameterSpec. It is public and mutable, so changing
     * it between encrypt and decrypt breaks the round trip.
     */
    public static byte[] iv = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    public static String decrypt(String message) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] decrypted = null;
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec("YOUR_KEY".getBytes("UTF-8"), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
        // Text that encrypt did not produce throws here, and callers catch the exception.
        decrypted = cipher.doFinal(Base64.decode(message, Base64.NO_PADDING));
        return new String(decrypted, "UTF-8");
    }

    public static String encrypt(String message) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encrypted = null;
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        SecretKeySpec key = new SecretKeySpec("YOUR_KEY".getBytes("UTF-8"), "DES");
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
        encrypted = cipher.doFinal(message.getBytes("UTF-8"));
        // NO_PADDING drops trailing '=' characters, and without NO_WRAP line breaks are still
        // inserted. Base64.decode skips those line breaks.
        return Base64.encodeToString(encrypted, Base64.NO_PADDING);
    }
}

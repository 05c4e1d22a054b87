/*
 * Hashes a password for login: SHA-1 of the password, then SHA-1 of a fresh timestamp prepended to
 * that hash. The timestamp has one-second resolution. Both values are computed once in the
 * constructor, and the timestamp is exposed as the key sent beside the hash.
 */
package app.galmenix.com.hhsdk.account;

import app.galmenix.com.hhsdk.utils.HHStringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HHPassword {
    public String encryptedPassword;
    public String timestamp;

    public HHPassword(final String password) {
        encryptPassword(password);
    }

    public final String currentTimestamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        return format.format(new Date());
    }

    public final void encryptPassword(final String password) {
        String encrypt = HHStringUtils.getSHA1(password);
        timestamp = currentTimestamp();
        encryptedPassword = HHStringUtils.getSHA1(timestamp + encrypt);
    }

    public String getEncryptKey() {
        return timestamp;
    }

    public String getEncryptPassword() {
        return encryptedPassword;
    }
}

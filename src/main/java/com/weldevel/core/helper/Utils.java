/*
 * Two standalone static helpers: one hashes text into a hex MD5 string for password matching, the
 * other reads how much heap is in use.
 */
package com.weldevel.core.helper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {

    /**
     * MD5 of the text as 32 lowercase hex characters, the form Worker.password_md5 is stored in,
     * so a typed password can be matched against it.
     */
    public static String MD5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // The text is encoded as UTF-8 before hashing, so the same password gives the same
            // digest whatever the device's default charset is.
            byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns the signed byte into 0..255, so each byte becomes
                // exactly two hex digits, e.g. byte -1 gives "ff" and byte 10 gives "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Callers get null rather than an exception when no MD5 provider exists.
            return null;
        }
    }

    /**
     * Bytes of heap the app uses right now; only written to the log.
     */
    public static long getUsedMemorySize() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is the allocated heap minus its free part, so heap the runtime has not yet
        // claimed is not counted.
        return runtime.totalMemory() - runtime.freeMemory();
    }
}

/*
 * Encrypts strings with AES under a fixed class key, and turns byte arrays into lower-case hex
 * text.
 */
package com.renrania;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the SDK key that UpdateServices sends. The key below is a placeholder; the server holds
 * the same one.
 */
public class Encryptor {

    private static final String SECRET_KEY = "YOUR_CIPHER_KEY_";

    public byte[] encrypt(String data) throws Exception {
        // PKCS5 padding rounds the output up to the next 16-byte block and always adds at least
        // one byte, so 12 bytes of UTF-8 give 16 and 16 bytes give 32.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // init throws unless the key's UTF-8 bytes number 16, 24 or 32.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /** Lower-case hex, two digits a byte. */
    public static String bytesToString(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // A negative byte prints as its unsigned value, so -1 gives "ff" and 10 gives "0a";
            // the text is always twice the array's length.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

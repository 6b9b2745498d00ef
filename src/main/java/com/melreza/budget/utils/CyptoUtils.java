/*
 * encode turns UTF-8 text into DES cipher text and then into Base64, and decode reverses both
 * steps with the same key. Null data comes back as null without the key being used.
 */
package com.melreza.budget.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES with the key's first eight bytes; the cipher text is kept in Base64. */
public class CyptoUtils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encode(String key, String data) {
        if (data == null) return null;
        // NO_WRAP keeps the Base64 on one line; decode reads it with the same flag.
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, key, data.getBytes(UTF8)), Base64.NO_WRAP);
    }

    public static String decode(String key, String data) {
        if (data == null) return null;
        return new String(run(Cipher.DECRYPT_MODE, key, Base64.decode(data, Base64.NO_WRAP)), UTF8);
    }

    private static byte[] run(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec needs at least eight key bytes, so a shorter key fails here. Any cipher
            // failure, such as bad padding on decode, is rethrown as IllegalArgumentException.
            cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(UTF8))));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}

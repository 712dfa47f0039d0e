// Part of the stand-in for the ad SDK maker's common library (com.czhj): AES-128 in CBC mode, with a fresh
// random IV put in front of each ciphertext.
package com.czhj.sdk.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    private static final int IV_LENGTH = 16;

    public static byte[] generateNonce() {
        byte[] nonce = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(nonce);
        return nonce;
    }

    public static byte[] Encrypt(byte[] data, String key) throws Exception {
        byte[] iv = generateNonce();
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
        byte[] out = Arrays.copyOf(iv, IV_LENGTH + sealed.length);
        System.arraycopy(sealed, 0, out, IV_LENGTH, sealed.length);
        return out;
    }

    public static byte[] Decrypt(byte[] data, String key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, IV_LENGTH)).doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
    }

    /**
     * A string the server encrypted: Base64 of what Encrypt gives.
     */
    public static String DecryptStringServer(String data, String key) throws Exception {
        return new String(Decrypt(Base64.getDecoder().decode(data), key), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}

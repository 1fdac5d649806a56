/*
 * Encrypts strings with AES-GCM and marks the result with the kenc: prefix, so decrypt can tell
 * encrypted values from plain ones. Each cipher call derives the same key again from a SHA-256
 * digest of the SecurePrefs class name. encrypt emits the prefix plus Base64 of a fresh IV
 * followed by ciphertext and tag; decrypt splits that back apart. isEncoded and decode pass values
 * through unchanged.
 */
package com.kwai.network.core;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stored values are encrypted with AES-GCM and marked by a prefix. Strings the code hides from a
 * reader are not decoded here: isEncoded is always false.
 */
public class SecureStringUtils {
    static final String PREFIX = "kenc:";

    static Cipher cipher(int mode, byte[] iv) throws GeneralSecurityException {
        // The digest is 32 bytes; only the first 16 are used, giving an AES-128 key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(SecurePrefs.class.getName().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // 128 is the tag length in bits, so every sealed value ends with a 16-byte tag.
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new GCMParameterSpec(128, iv));
        return cipher;
    }

    public static boolean isEncrypted(String value) {
        return value != null && value.startsWith(PREFIX);
    }

    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            // A new 12-byte IV per call, so the same text encrypts differently each time; decrypt
            // reads it back from the first 12 bytes.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
            // IV first, then ciphertext with tag: a 5-byte text gives 12 + 5 + 16 = 33 bytes
            // before Base64.
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return PREFIX + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wraps the checked failure so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * A value that is not encrypted, or does not decrypt, comes back unchanged.
     */
    public static String decrypt(String value) {
        if (!isEncrypted(value)) {
            return value;
        }
        try {
            // Malformed Base64 throws IllegalArgumentException, which the catch below handles.
            byte[] in = Base64.decode(value.substring(PREFIX.length()), Base64.NO_WRAP);
            byte[] iv = new byte[12];
            System.arraycopy(in, 0, iv, 0, 12);
            return new String(cipher(Cipher.DECRYPT_MODE, iv).doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            AdLog.report(e);
            return value;
        }
    }

    public static boolean isEncoded(String value) {
        return false;
    }

    public static String decode(String value) {
        return value;
    }
}

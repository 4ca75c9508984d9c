/*
 * encrypt and decrypt each build a fresh cipher through cipher, which rereads the secret and
 * rehashes it on every call. Both sides therefore agree only while the manifest value stays the
 * same.
 */
package com.renreren.airpaysdk_simplifiedotp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The merchant-VPA protocol's "enc" field: AES/CBC/PKCS5Padding under the SHA-256 of the merchant
 * secret (the app manifest's "merchant_secret" meta-data), as Base64 of a random 16-byte IV
 * followed by the cipher text.
 */
public class AESUtil {
    public static String encrypt(String text, Context context) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        // A fresh IV per call makes two encryptions of the same text differ. For a 5-byte text,
        // padding gives 16 bytes of cipher text, 32 bytes with the IV, and 44 Base64 characters.
        byte[] sealed = cipher(Cipher.ENCRYPT_MODE, iv, context).doFinal(text.getBytes("UTF-8"));
        byte[] out = Arrays.copyOf(iv, 16 + sealed.length);
        System.arraycopy(sealed, 0, out, 16, sealed.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String text, Context context) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // Input shorter than 16 bytes makes the length negative, and the call throws.
        return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(in, 16), context).doFinal(in, 16, in.length - 16), "UTF-8");
    }

    private static Cipher cipher(int mode, byte[] iv, Context context) throws Exception {
        // metaData is null when the manifest has no meta-data, and getString returns null when the
        // key is missing. Either way a NullPointerException follows.
        String secret = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("merchant_secret");
        byte[] key = MessageDigest.getInstance("SHA-256").digest(secret.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}

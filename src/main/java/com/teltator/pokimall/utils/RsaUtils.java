/*
 * Base64 helpers, plus RSA encryption of UTF-8 text with an embedded public key. The input is
 * split into chunks, each chunk is encrypted with PKCS#1 v1.5 padding, and the concatenated
 * ciphertext blocks are returned as Base64.
 */
package com.teltator.pokimall.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA加密相关工具类
 *
 */
public class RsaUtils {

    public static byte[] base64Decode(String src) {
        return Base64.decode(src, Base64.DEFAULT);
    }

    public static String base64Encode(byte[] src) {
        // DEFAULT mode wraps output lines and ends with a newline, so receivers must accept line
        // breaks.
        return Base64.encodeToString(src, Base64.DEFAULT);
    }

    public static String rsaEncrypt(String data) throws Exception {
        byte[] bytes = data.getBytes("UTF-8");

        // Base64 of an X.509 SubjectPublicKeyInfo, which is decoded and parsed into the public key
        // below.
        String key = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC1ZjSzmXeK4gCPXiq4NHzH6oZ1rN/FAR3zK29zOV1CYfx91dxpZT+KRrWghF86GIYaS1sw40p/8z9NsFaD2C+BKbz3MPJXbgHc7l+GBtIe2d9DjkVaDKSSPlMlShUXtYrFZeAQ4p7c188+8tKENIDGkjgJXcmA362qVDrl0JyVhwIDAQAB";
        byte[] keyBytes = base64Decode(key);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey publicKey = keyFactory.generatePublic(keySpec);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        int blockSize = 117;
        int inputLen = bytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offset = 0;
        byte[] bciphertext;

        int i = 0;

        // Each pass encrypts at most 117 bytes: 300 input bytes become chunks of 117, 117 and 66,
        // giving three ciphertext blocks; empty input yields none.
        while (inputLen - offset > 0) {
            if (inputLen - offset > blockSize) {
                bciphertext = cipher.doFinal(bytes, offset, blockSize);
            } else {
                bciphertext = cipher.doFinal(bytes, offset, inputLen - offset);
            }

            out.write(bciphertext, 0, bciphertext.length);

            i++;
            offset = i * blockSize;
        }

        bytes = out.toByteArray();

        out.close();

        return base64Encode(bytes);
    }
}

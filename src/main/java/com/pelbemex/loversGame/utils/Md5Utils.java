/*
 * Computes lowercase hex MD5 digests of strings and files, and provides a reversible XOR transform
 * of strings. Both digest methods return null instead of throwing when MD5 is unavailable or, for
 * files, when reading fails. Hex formatting is shared through convertToHexString, which always
 * emits two characters per byte, so an MD5 result is 32 characters.
 */
package com.pelbemex.loversGame.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    /**
     * 字符串 MD5加密
     * @param str
     * @return null:加密失败
     */
    public static String getMD5String(String str) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // getBytes() without arguments uses the platform default charset, so strings with
        // non-ASCII text can hash differently on platforms with different defaults. A null str
        // throws here.
        digest.update(str.getBytes());
        return convertToHexString(digest.digest());
    }
    /**
     * 文件 MD5
     * @param file
     * @return null:计算失败
     */
    public static String getMD5String(File file) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        // The file is hashed in 1024-byte chunks, so memory use stays fixed whatever the file
        // size.
        byte[] buf = new byte[1024];
        int len;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // read returns -1 at end of file, which ends the loop; only the len bytes actually
            // read are fed to the digest.
            while ((len = inputStream.read(buf)) > 0) {
                digest.update(buf, 0, len);
            }
            return convertToHexString(digest.digest());
        } catch (Exception e1) {
            // 读取失败时返回 null
        } finally {
            // The stream is closed on both the success and failure paths; an error while closing
            // is printed and does not change the returned value.
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return null;
    }

    /**
     * 字符串 所有字符做异或运算（字符字节每位异或）
     * @param str
     */
    public static String convertMD5(String str) {
        // XORs every char with 0x74. Applying the method twice returns the original string, since
        // x ^ k ^ k == x.
        char[] a = str.toCharArray();
        for (int i = 0; i < a.length; i++) {
            a[i] ^= 0x74;
        }
        return new String(a);
    }

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String convertToHexString(byte[] array) {
        // Each byte becomes exactly two characters, so the builder is presized to 2 × length.
        StringBuilder builder = new StringBuilder(2 * array.length);

        for (byte b : array) {
            // The masks stop a negative byte from sign-extending: byte -1 (0xFF) gives indexes 15
            // and 15, so "ff", and 0x0A gives "0a".
            builder.append(HEX_DIGITS[(b & 0xF0) >>> 4]).append(HEX_DIGITS[b & 0x0F]);
        }
        return builder.toString();
    }
}

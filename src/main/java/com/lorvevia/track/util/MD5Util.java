/*
 * Computes MD5 digests as lowercase hex. The String overload encodes the text as UTF-8 and
 * delegates to the byte overload, which hashes the bytes and passes the 16-byte digest to hex().
 * Errors are printed: an encoding failure returns null and a missing algorithm returns "".
 */
package com.lorvevia.track.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    public static String md5Hex(String message) {

        String out = null;
        try {
            out = md5Hex(message.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return out;
    }

    public static String md5Hex(byte[] bytes) {

        String md5Hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);

            md5Hex = hex(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Hex;

    }

    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 16进制表示为字符串
     */
    public static String hex(byte[] bytes) {

        if (bytes == null) {
            return "";
        }

        int byteCount = bytes.length;

        // Two characters per byte, so an MD5 digest becomes 32 characters.
        char[] hexChar = new char[byteCount * 2];
        int index = 0;
        for (byte aByte : bytes) {
            // Masking with 0xf undoes sign extension. Example: byte 0xA3 (-93) shifted right by 4
            // is -6, and -6 & 0xf is 10, giving 'a'; the low nibble 3 gives '3', so the pair is
            // "a3".
            hexChar[index] = HEX_DIGITS[(aByte >> 4) & 0xf];
            hexChar[index + 1] = HEX_DIGITS[aByte & 0xf];
            index += 2;
        }

        String hexString = new String(hexChar);
        return hexString;
    }

    /**
     * Prints the digest of a sample string for a manual check.
     */
    public static void main(String[] args) {

        String str1 = "a=abcdef&k=video.play&e={\"a\":\"b\"}";
        String md52 = md5Hex(str1);
        System.out.println(md52);
    }
}

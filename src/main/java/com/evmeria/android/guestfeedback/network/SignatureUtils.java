/*
 * Derives the signing key from a seed string in two digest passes, with per-character arithmetic
 * between them that maps the second digest onto a 36-symbol alphabet.
 */
package com.evmeria.android.guestfeedback.network;

public final class SignatureUtils {

    /**
     * 由 seed 计算签名密钥
     *
     * @param raw seed
     * @return signature
     */
    public static String computeSignature(String raw) {
        String hex = Digest.digest(raw);
        hex = hex.toLowerCase();

        int len = hex.length();
        long value = 0;
        for (int i = 0; i < len; i++) {
            // 字符的二进制串按十进制数解析
            int cha = Integer.parseInt(Integer.toBinaryString(hex.charAt(i))) << 1;
            value += cha * 4321L;
        }

        String uhlsk = "gcsbb" + value;

        String sign = Digest.digest(uhlsk);

        len = sign.length();
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < len; i++) {
            int cha = Integer.parseInt(Integer.toBinaryString(sign.charAt(i)));
            // The decimal-read binary form is shifted by i % 7 and reduced mod 36; an odd index
            // picks from the letters-first alphabet and an even one from the digits-first
            // alphabet.
            long val = (cha << (i % 7)) % 36;
            if (val % 2 == 1) {
                result.append("abcdefghijklmnopqrstuvwxyz0123456789".charAt((int) val));
            } else {
                result.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt((int) val));
            }
        }

        return result.toString();
    }
}

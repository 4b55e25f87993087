/*
 * Static string helpers: a null-or-whitespace test and a numeric comparison of dotted version
 * strings.
 */
package com.evmeria.android.utils;

public final class StringUtils {

	 /**
     * 判断字符串是不是空，包括''和只含空白的字符串
     * @param source
     * @return true 字符串为null或去掉首尾空白后为""
     */
    public static boolean isBlank(String source) {
        return source == null || "".equals(source.trim());
    }

    /**
     * 按点分各段的数值比较两个版本号，"1.10" 比 "1.9" 新
     * @return 正数表示version较新，0表示相同，负数表示较旧
     */
    public static int compareVersions(String version, String other) {
        // split takes a regex, so the dot is escaped. A missing segment counts as "0", which makes
        // "1.0" equal to "1".
        String[] parts = version.split("\\."), otherParts = other.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            // Each segment must parse as an int, or NumberFormatException is thrown. For "1.10"
            // against "1.9", the second round gives 10-9 = 1.
            int diff = Integer.parseInt(i < parts.length ? parts[i] : "0") - Integer.parseInt(i < otherParts.length ? otherParts[i] : "0");
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

}

/*
 * Escapes a string, character by character, for use inside a single-quoted JavaScript literal.
 */
package com.fennotor.utils.other;

/**
 * 把字符串转义后放进 JS 的单引号字符串字面量
 */
public class HtmlKit {

    public static String fix(String s) {
        // null becomes "", which gives an empty literal.
        if (s == null) return "";
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                // Example: it's becomes it\'s, so the quote no longer ends the literal.
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                // U+2028 and U+2029 are line terminators in older JavaScript and would break the
                // literal if left raw.
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}

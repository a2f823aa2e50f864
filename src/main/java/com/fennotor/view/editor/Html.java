package com.fennotor.view.editor;

public class Html {
    /**
     * Replaces certain characters with their escaped equivalents.
     *
     * @param when The string to escape.
     * @return The escape string
     */
    public static String escapeQuotes(String when) {
        if (when != null) {
            return when.replace("'", "\\'").replace("\"", "\\\"");
        }
        return when;
    }
}

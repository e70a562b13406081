/*
 * True only for a non-null string of at least one character.
 */
package com.wellano.AliExpress.util;

public class EmptyUtils {
    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}

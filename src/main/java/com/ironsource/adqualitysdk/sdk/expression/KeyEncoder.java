/*
 * Strips one matching pair of outer quotes from a key written in a rule.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/** Turns a map key as written in a rule into the plain key: one pair of enclosing quotes is removed. */
public final class KeyEncoder {
    private KeyEncoder() {
    }

    public static String encode(String key) {
        // Null and one-character keys are returned unchanged, so a lone quote is never stripped.
        if (key != null && key.length() >= 2) {
            char first = key.charAt(0);
            // The closing quote must match the opening one: 'name' gives name, "name' stays as is,
            // and ''x'' gives 'x'.
            if ((first == '"' || first == '\'') && key.charAt(key.length() - 1) == first) {
                return key.substring(1, key.length() - 1);
            }
        }
        return key;
    }
}

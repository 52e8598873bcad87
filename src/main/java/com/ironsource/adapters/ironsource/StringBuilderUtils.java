/*
 * Static helper that appends to a builder the caller owns, so that builder is changed as well as
 * the text being returned.
 */
package com.ironsource.adapters.ironsource;

/** Finishes a builder: appends the suffix and returns the whole text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    public static String appendAndBuild(String suffix, StringBuilder builder) {
        return builder.append(suffix).toString();
    }
}

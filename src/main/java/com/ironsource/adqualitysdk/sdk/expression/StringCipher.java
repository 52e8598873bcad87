/*
 * Holds static state plus a transform that returns the very array it receives.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/**
 * Shared state of MapExpression's decode routine. Its strings are hidden on purpose, so transform
 * hands its input back unchanged (no decoder).
 */
final class StringCipher {
    static final Object lock = new Object();
    static int index;
    static int counter;

    private StringCipher() {
    }

    /**
     * key and offset are ignored and no copy is made, so callers keep working on the array they
     * passed in.
     */
    static char[] transform(long key, char[] chars, int offset) {
        return chars;
    }
}

/*
 * Immutable holder of one key string, which may be null; Expression.getKey reads it.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/** Where an expression stands in its rule; its key names the expression in log messages. */
public final class Scope {
    private final String key;

    public Scope(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}

/*
 * Holds a lock object and a counter as static shared state, with no methods.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/** Shared state of Value's decode routine. */
final class CharState {
    static final Object lock = new Object();
    static int counter;

    private CharState() {
    }
}

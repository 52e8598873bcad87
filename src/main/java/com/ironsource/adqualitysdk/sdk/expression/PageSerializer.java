/*
 * Holds only static fields: a lock and three mutable values shared by the routines that use this
 * class.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/** Shared state of the decode routines of Config and ListExpression (their strings are hidden on purpose). */
final class PageSerializer {
    static final Object lock = new Object();
    static int shift;
    static char current;
    static int counter;

    private PageSerializer() {
    }
}

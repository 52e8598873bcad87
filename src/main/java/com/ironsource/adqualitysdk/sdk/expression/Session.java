/*
 * Immutable holder of one tag string, passed unchanged through every evaluate call.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/** One evaluation session; its tag labels what is logged while it runs. */
public final class Session {
    private final String tag;

    public Session(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}

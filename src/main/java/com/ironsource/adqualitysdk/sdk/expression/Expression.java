/*
 * Base of the rule expression tree. Subclasses implement onEvaluate, and callers go through
 * evaluate, which passes environment and session straight on. A scope, when one is given, supplies
 * the key, and describe renders an array of expressions as one comma-separated line.
 */
package com.ironsource.adqualitysdk.sdk.expression;

/** An expression of an ad-quality rule: evaluate runs the subclass's onEvaluate. */
public abstract class Expression {
    private final Scope scope;

    protected Expression(Scope scope) {
        this.scope = scope;
    }

    public abstract Value onEvaluate(Environment environment, Session session);

    /**
     * Being final, this cannot be overridden, so every evaluation reaches onEvaluate through this
     * one entry point with nothing added around it.
     */
    public final Value evaluate(Environment environment, Session session) {
        return onEvaluate(environment, session);
    }

    /** The key of this expression: its scope's key (null without a scope). */
    public final String getKey() {
        return scope == null ? null : scope.getKey();
    }

    /** The items joined by ", ", each by its toString. */
    public static String describe(Expression[] items) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // A null element is appended as the text null, and an empty array gives an empty
            // string, for example [a, b] gives "a, b".
            builder.append(items[i]);
        }
        return builder.toString();
    }
}

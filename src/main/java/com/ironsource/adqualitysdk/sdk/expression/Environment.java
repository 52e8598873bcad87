package com.ironsource.adqualitysdk.sdk.expression;

/** The environment an expression is evaluated in; handed unchanged to every sub-expression. */
public final class Environment {
}

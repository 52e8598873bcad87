// Stand-in for a shrunk class (com.ironsource.sdk.controller.v_2) whose static k renders one type
// argument for its owner's toString: "*", "in T", "out T" or "T"; the owner itself shows as "(this)".
package com.ironsource.sdk.controller

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

open class v_2 {
    companion object {
        fun k(owner: v_2, argument: KTypeProjection): String {
            val type = if (argument.type === owner) "(this)" else argument.type.toString()
            return when (argument.variance) {
                null -> "*"
                KVariance.INVARIANT -> type
                KVariance.IN -> "in $type"
                KVariance.OUT -> "out $type"
            }
        }
    }
}

/*
 * Stores a value into stateHolder, and kind picks the cast: 0 expects z_2, 1 a Boolean, and 2 or
 * any other kind a WebView; a mismatched value throws.
 */
package app.feedback.ui

import Q0.z_2

import R.c0_2

import android.webkit.WebView

import kotlin.jvm.functions.Function1

class StateSetterLambda(
    val stateHolder: c0_2,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> stateHolder.value = value as z_2
            1 -> stateHolder.value = value as Boolean
            2 -> stateHolder.value = value as WebView
            else -> stateHolder.value = value as WebView
        }
    }
}

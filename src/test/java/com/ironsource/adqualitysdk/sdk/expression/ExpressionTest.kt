/*
 * Tests the expression package: list and map expressions evaluate their items and compare by
 * contents, the Value wrapper reports truthiness, numbers, marker flags and quoted text, and a
 * Config built without JSON leaves every field empty. Lit supplies fixed leaves, and eval runs an
 * expression in a fresh Environment and Session.
 */
package com.ironsource.adqualitysdk.sdk.expression

import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ExpressionTest.CpuTime::class])
class ExpressionTest {
    /** Android's Process.getElapsedCpuTime is native (0 under Robolectric); a running process has used some CPU. */
    @Implements(android.os.Process::class)
    class CpuTime : ShadowProcess() {
        companion object {
            @JvmStatic @Implementation
            fun getElapsedCpuTime(): Long = 1L
        }
    }

    /**
     * A leaf whose evaluation always returns its stored value, null included.
     */
    private class Lit(private val v: Any?) : Expression(null) {
        override fun onEvaluate(environment: Environment?, session: Session?) = Value(v)
    }

    /**
     * Unwraps the evaluated Value so tests compare plain Kotlin values.
     */
    private fun eval(e: Expression) = e.evaluate(Environment(), Session("t")).value

    @Test
    fun listAndMapEvaluateTheirItemsAndCompareByContents() {
        val one = Lit(1)
        val inner = ListExpression(listOf(Lit("a"), Lit(null)), Scope("in"))
        // A nested list evaluates recursively in item order, and null items are kept.
        assertEquals(listOf(1, listOf("a", null)), eval(ListExpression(listOf(one, inner), Scope("l"))))

        // Map keys lose surrounding double or single quotes, and the result is a JSONObject whose
        // nested list value stays a list.
        val map = eval(MapExpression(mapOf("\"n\"" to one, "'s'" to Lit("x"), "l" to inner), Scope("m"))) as JSONObject
        assertEquals(mapOf("n" to 1, "s" to "x", "l" to listOf("a", null)), map.keys().asSequence().associateWith { map.get(it) })

        // Equality ignores the scope and compares items.
        assertEquals(ListExpression(listOf(one, inner), null), ListExpression(listOf(one, inner), Scope("other")))
        assertEquals(ListExpression(listOf(one), null).hashCode(), ListExpression(listOf(one), null).hashCode())
        // Lit does not override equals, so two separate Lit(1) objects differ, and so do the lists
        // that hold them.
        assertNotEquals(ListExpression(listOf(one), null), ListExpression(listOf(Lit(1)), null))
        val quoted = MapExpression(mapOf("\"k\"" to one), null)
        // Quoted and unquoted keys count as equal and hash alike, but a different key does not.
        assertEquals(quoted, MapExpression(mapOf("k" to one), null))
        assertEquals(quoted.hashCode(), MapExpression(mapOf("k" to one), null).hashCode())
        assertNotEquals(quoted, MapExpression(mapOf("j" to one), null))
    }

    @Test
    fun valueTruthNumbersMarksAndText() {
        // Null, false, numeric zeros and the empty string are falsy; anything else, including "0"
        // and a plain object, is truthy.
        for (falsy in listOf(null, false, 0, 0L, 0.0, "")) assertFalse("$falsy", Value(falsy).isTruthy)
        for (truthy in listOf(true, -3, 7L, 0.5, "0", Any())) assertTrue("$truthy", Value(truthy).isTruthy)

        // Numbers pass through with their type kept, while strings give null even when they look
        // numeric.
        assertEquals(listOf(3, 4L, 1.5, null, null), listOf(3, 4L, 1.5, "3", null).map { Value(it).asNumber() })

        val v = Value("x")
        assertFalse(v.isHidden || v.isOptional || v.isStrict)
        // The markers return the same Value for chaining, and setStrict(false) clears the strict
        // flag again.
        assertSame(v, v.markHidden().markOptional().setStrict(true))
        assertTrue(v.isHidden && v.isOptional && v.isStrict)
        assertFalse(v.setStrict(false).isStrict)
        assertEquals("x", v.value)

        // Strings print with double quotes, numbers print bare and null prints as null.
        assertEquals(listOf("\"ab\"", "\"\"", "12", "null"), listOf("ab", "", 12, null).map { Value(it).toString() })
    }

    @Test
    fun configWithoutJsonLeavesEveryFieldEmpty() {
        val config = com.ironsource.adqualitysdk.sdk.expression.Config(null)
        // A missing JSON gives null for every text field and false for isEnabled.
        assertEquals(listOf(null, null, null, null, false), listOf(config.name, config.type, config.value, config.target, config.isEnabled))
    }
}

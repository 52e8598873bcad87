/*
 * Checks AppUtils' alignment-line lookup through a child B0.T_2, its scroll-constraint check and
 * its media-URI test. Also covers DefaultExtras copying, NullResultLambda and the reflective
 * addSuppressed handle.
 */
package app.rewards

import android.net.Uri
import app.rewards.AppUtils.isMediaContentUri
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import z0.HorizontalAlignmentLine
import z0.VerticalAlignmentLine

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun alignmentLinesAddTheChildsOffsetAlongTheLinesAxis() {
        val baseline = HorizontalAlignmentLine(::minOf)
        val edge = VerticalAlignmentLine(::minOf)
        // The position packs 10 into the high 32 bits and 20 into the low ones. The horizontal
        // baseline therefore adds 20 (7 becomes 27), and the vertical line adds 10 (3 becomes 13).
        val child = B0.T_2(null, mapOf(baseline to 7, edge to 3)).apply { position = (10L shl 32) or 20L }
        val flags = ArrayList<Boolean>()
        // The lambda records child.g and its argument's h while a lookup runs. Both read true then
        // and false afterwards, and a line the child lacks returns Int.MIN_VALUE without invoking
        // the lambda.
        val parent = B0.T_2(child) { flags += listOf(child.g, it.h) }
        assertEquals(27, AppUtils.getAlignmentLinePosition(parent, baseline))
        assertEquals(13, AppUtils.getAlignmentLinePosition(parent, edge))
        assertEquals(listOf(true, true, true, true), flags)
        assertFalse(child.g || parent.h)
        assertEquals(Int.MIN_VALUE, AppUtils.getAlignmentLinePosition(parent, HorizontalAlignmentLine(::maxOf)))
        assertEquals(4, flags.size)
        // A parent that has the line itself returns its own value, 5, with no offset added. A null
        // value gives Int.MIN_VALUE, and a T_2 with no child is refused.
        assertEquals(5, AppUtils.getAlignmentLinePosition(B0.T_2(child, mapOf(baseline to 5)), baseline))
        assertEquals(Int.MIN_VALUE, AppUtils.getAlignmentLinePosition(B0.T_2(child, mapOf(baseline to null)), baseline))
        assertThrows(IllegalArgumentException::class.java) { AppUtils.getAlignmentLinePosition(B0.T_2(null), baseline) }

        // Int.MAX_VALUE in the last argument fails only the vertical check; in the second argument
        // it fails only the horizontal one.
        val tallUnbounded = W0.a.a(0, 100, 0, Int.MAX_VALUE)
        AppUtils.checkScrollConstraints(tallUnbounded, y.W_2.Horizontal)
        assertTrue(assertThrows(IllegalStateException::class.java) { AppUtils.checkScrollConstraints(tallUnbounded, y.W_2.Vertical) }
            .message!!.startsWith("Vertically scrollable"))
        val wideUnbounded = W0.a.a(0, Int.MAX_VALUE, 0, 100)
        AppUtils.checkScrollConstraints(wideUnbounded, y.W_2.Vertical)
        assertTrue(assertThrows(IllegalStateException::class.java) { AppUtils.checkScrollConstraints(wideUnbounded, y.W_2.Horizontal) }
            .message!!.startsWith("Horizontally scrollable"))

        // Only a content URI with the media authority matches; a longer authority, a file scheme
        // and null do not.
        assertTrue(Uri.parse("content://media/external/images/1").isMediaContentUri())
        assertFalse(Uri.parse("content://media.documents/x").isMediaContentUri())
        assertFalse(Uri.parse("file://media/x").isMediaContentUri())
        assertFalse((null as Uri?).isMediaContentUri())
    }

    @Test
    fun extrasNullLambdaAndSuppressedLookup() {
        val key = object : M1.b_2 {}
        val initial = app.extras.DefaultExtras().apply { a_4[key] = "v" }
        val copy = app.extras.DefaultExtras(initial)
        // Clearing initial after the copy leaves copy's value in place, so the constructor keeps
        // its own map.
        initial.a_4.clear()
        assertEquals("v", copy.a(key))
        assertNull(app.extras.DefaultExtras().a(key))
        assertNull(app.functions.NullResultLambda.instance())
        assertEquals(0, app.functions.NullResultLambda.instance.arity)
        val main = Exception("main")
        val other = Exception("other")
        app.util.ThrowableHelper.addSuppressedMethod!!.invoke(main, other)
        assertSame(other, main.suppressed.single())
    }
}

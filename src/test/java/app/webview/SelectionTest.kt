/*
 * Tests text-selection geometry for a laid-out string whose field sits at screen point (100, 50).
 * Screen rectangles become text ranges at a given granularity, lines are found by position with
 * and without touch slop, and handles count as in bounds only inside the visible clip. A composed
 * start handle is then dragged with pointer events. Each test builds its own state around the
 * shared layout.
 */
package app.webview

import H6.d_2.e as range
import j0.c_2.of
import j0.d_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Ui
import v0.v_2

@RunWith(RobolectricTestRunner::class)
class SelectionTest {
    private val text = "hello world\nsecond"
    private val layout = K0.G_2(K0.n_2(text, 200f, 10f, 20f))
    /**
     * Packs width 200 into the high 32 bits and height 40 into the low 32 bits.
     */
    private val size = (200L shl 32) or 40L

    @Test
    fun screenRectsMapToTextRangesThroughTheFieldsCoordinates() {
        val state = F.W_2(layout, z0.Coordinates(of(100f, 50f), size))
        val onHello = d_2(100f, 50f, 140f, 70f)
        val onSecond = d_2(100f, 70f, 140f, 90f)
        val empty = d_2(400f, 50f, 440f, 70f)
        // The rect covers the field's first 40 px of line one: granularity 1 widens the result to
        // 0..5, while granularity 0 keeps 0..4.
        assertEquals(range(0, 5), NetworkUtils.textRangeInRect(state, onHello, 1))
        assertEquals(range(0, 4), NetworkUtils.textRangeInRect(state, onHello, 0))
        assertEquals(range(0, 18), NetworkUtils.textRangeBetween(state, onHello, onSecond, 1))
        // If either end rectangle hits no text, the combined range is 0.
        assertEquals(0L, NetworkUtils.textRangeBetween(state, empty, onSecond, 1))
        assertEquals(0L, NetworkUtils.textRangeBetween(state, onHello, empty, 1))
        // A missing layout or missing coordinates also yields 0, so OR-ing both results must give
        // 0.
        assertEquals(0L, NetworkUtils.textRangeInRect(F.W_2(layout, null), onHello, 1) or NetworkUtils.textRangeInRect(F.W_2(null, z0.Coordinates(0L, size)), onHello, 1))

        val mixed = K0.G_2(K0.n_2("ab \u05d0\u05d1", 200f, 10f, 20f))
        // In "ab " followed by Hebrew letters, offset 3 counts as a boundary but offsets 0 and 1
        // do not.
        assertEquals(listOf(false, false, true), listOf(0, 1, 3).map { NetworkUtils.isOffsetAtBoundary(mixed, it) })
        assertTrue(NetworkUtils.isOffsetAtBoundary(K0.G_2(K0.n_2("\u05d0 abc", 20f, 10f, 20f)), 2))

        val lines = K0.n_2("ab\ncd", 100f, 10f, 20f)
        val slop = C0.b1_2.Android(null)
        // Lines are 20 px tall in a 100 by 40 box. x = -1 misses without slop but hits with it; x
        // = 102 past the width is accepted with slop; y = 42 past the bottom maps to the last line
        // with slop, while y = 41 without slop gives -1.
        assertEquals(1, NetworkUtils.getLineForPosition(lines, of(5f, 25f), null))
        assertEquals(-1, NetworkUtils.getLineForPosition(lines, of(-1f, 25f), null))
        assertEquals(1, NetworkUtils.getLineForPosition(lines, of(-1f, 25f), slop))
        assertEquals(0, NetworkUtils.getLineForPosition(lines, of(102f, 10f), slop))
        assertEquals(1 to -1, NetworkUtils.getLineForPosition(lines, of(5f, 42f), slop) to NetworkUtils.getLineForPosition(lines, of(5f, 41f), null))

        // Points on the right and top edges count as inside; points just beyond them do not.
        assertTrue(helpers.containsPoint(d_2(0f, 0f, 10f, 10f), 10f, 0f))
        assertFalse(helpers.containsPoint(d_2(0f, 0f, 10f, 10f), 10.5f, 5f))
        assertFalse(helpers.containsPoint(d_2(0f, 0f, 10f, 10f), 5f, -0.5f))
    }

    @Test
    fun handlesAreInBoundsOnlyInsideTheVisiblePartAndDragTheSelection() {
        val state = F.W_2(layout, z0.Coordinates(of(100f, 50f), size))
        // The selection runs from offset 1 on the first line to offset 15 on the second.
        val manager = J.T_2(state, Q0.z_2(0, range(1, 15), text))
        assertTrue(NetworkUtils.isHandleInBounds(manager, true))
        assertTrue(NetworkUtils.isHandleInBounds(manager, false))
        // The clip covers y 50 to 80, which still shows the start handle but not the end handle on
        // the second line.
        state.coordinates = z0.Coordinates(of(100f, 50f), size, d_2(100f, 50f, 300f, 80f))
        assertTrue(NetworkUtils.isHandleInBounds(manager, true))
        assertFalse(NetworkUtils.isHandleInBounds(manager, false))
        // With no coordinates, or no layout state, neither handle is in bounds.
        state.coordinates = null
        assertFalse(NetworkUtils.isHandleInBounds(manager, true))
        assertFalse(NetworkUtils.isHandleInBounds(J.T_2(null, manager.value), true))

        manager.value = manager.value.copy(selection = range(0, 2))
        val screen = Ui.compose { NetworkUtils.SettingsItem(true, V0.h_2.Ltr, manager, it, 0) }
        val handle = screen.find("start handle")!!
        // For selection 0..2 the start handle sits at (0, 20), the bottom of line one, and the
        // range is not crossed.
        assertEquals(listOf("(0.0, 20.0)", V0.h_2.Ltr, false), listOf(handle.attrs["position"], handle.attrs["direction"], handle.attrs["crossed"]))
        fun send(x: Float, down: Boolean, wasDown: Boolean, type: Int) {
            screen.perform("start handle", "pointer", v0.i(listOf(v_2(1, 0, of(x, 10f), down, 0, of(0f, 10f), wasDown)), type))
            Ui.settle()
        }
        // Press, a 30 px move and release are sent in that order, each followed by settle so the
        // drag state updates.
        send(0f, true, false, v0.i.PRESS)
        send(30f, true, true, v0.i.MOVE)
        send(30f, false, true, v0.i.RELEASE)
        // Dragging the start handle past the end at 2 reverses the range to 3..2, and the handle
        // reports itself as crossed.
        assertEquals(range(3, 2), manager.value.selection)
        val moved = screen.find("start handle")!!
        assertEquals("(30.0, 20.0)" to true, moved.attrs["position"] to moved.attrs["crossed"])
    }
}

/*
 * Exercises MultiUseHolder, which different constructor arguments set up for unrelated jobs: a
 * billing request with no service, a growable char buffer returned to a shared pool, a set of
 * longs, iterator and callback checks, a bottom-sheet click, a bitmap-to-JPEG transcoder, an
 * animation result and an alert-dialog builder. Its value property exposes the backing object of
 * each job, which the tests cast to inspect internals.
 */
package billing

import com.google.android.gms.internal.play_billing.v2_2
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.widget.ArrayAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiUseHolderTest {
    @Test
    fun billingOverrideWithoutServiceLogsAndCompletesWithZero() {
        val client = TestingBillingClient(RuntimeEnvironment.getApplication())
        val listener = v2_2()
        val future = listener.b!!.b
        // With no service connected, the request logs one entry, completes the listener's future
        // with 0, marks the listener done and clears its b reference.
        MultiUseHolder(2, 0, client).requestBillingOverride(listener)
        assertTrue(future.isDone && listener.d && listener.b == null)
        assertEquals(0, future.get())
        assertEquals(listOf(Triple(107, 28, BillingResults.overrideFailed)), client.logged)
    }

    @Test
    fun charBufferGrowsPrintsAndRecyclesUnderTheLimit() {
        val text = MultiUseHolder(0, 8, CharArray(2))
        // Starting from 2 chars, appending "abc" grows the array to exactly 3 and an empty append
        // changes nothing; "de" then needs 5 and the array grows to 6.
        text.appendText("abc")
        text.appendText("")
        assertEquals(3, (text.value as CharArray).size)
        text.appendText("de")
        assertEquals(6, (text.value as CharArray).size)
        assertEquals("abcde", text.toString())
        // The expected capacity after this call is 10.
        text.ensureCapacity(5, 1)
        assertEquals(10, (text.value as CharArray).size)
        val pool = pools.CharPools.shared
        val before = pool.total
        // Recycling adds the array to the shared pool and raises its total by the array's length.
        text.recycle()
        assertEquals(before + (text.value as CharArray).size, pool.total)
        assertSame(text.value, pool.arrays.last())
        // This array would bring the pool exactly to MAX_CHARS, so it is not added and the last
        // pooled array stays the same.
        MultiUseHolder(0, 8, CharArray(pools.PoolLimits.MAX_CHARS - pool.total)).recycle()
        assertSame(text.value, pool.arrays.last())
    }

    @Test
    fun longSetCursorsSheetsTranscodingAndAnimationResults() {
        val set = MultiUseHolder(0, 0, LongArray(0))
        // Duplicate 5 is ignored, leaving count 3 in a 4-slot array; the unused slot holds 0, but
        // containsLong(0) is false because only the first count slots are searched.
        for (v in longArrayOf(5, 5, 7, 9)) set.addLongIfAbsent(v)
        assertEquals(3, set.count)
        assertArrayEquals(longArrayOf(5, 7, 9, 0), set.value as LongArray)
        assertFalse(set.containsLong(0))
        // Removing index 0 shifts the later slots left and leaves a stale 9 past the count; index
        // 2 is then at the count, so the second call changes nothing.
        set.removeAt(0)
        set.removeAt(2)
        assertEquals(2, set.count)
        assertArrayEquals(longArrayOf(7, 9, 9, 0), set.value as LongArray)
        assertFalse(set.containsLong(5))
        assertTrue(set.containsLong(9))

        // hasNext is true only when a non-empty list is held.
        assertTrue(MultiUseHolder(9, arrayListOf("a")).hasNext())
        assertFalse(MultiUseHolder(3, arrayListOf<Any>()).hasNext())
        assertFalse(MultiUseHolder(9).hasNext())
        assertFalse(MultiUseHolder(7, false).hasCallback())
        assertTrue(MultiUseHolder(0, 0, object : callbacks.Callback {}).hasCallback())

        val behavior = BottomSheetBehavior<android.view.View>()
        // The click sets the behavior's state to the holder's first argument, 3, and reports the
        // click as handled.
        assertTrue(MultiUseHolder(3, 0, behavior).onClick(android.view.View(RuntimeEnvironment.getApplication())))
        assertEquals(3, behavior.state)

        var recycled = false
        val bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // Transcoding recycles the source resource and returns JPEG bytes that decode back to 4 by
        // 2.
        val jpeg = MultiUseHolder(1).transcode(object : resources.ImageResource {
            override fun get() = bitmap
            override fun recycle() { recycled = true }
        }, options.DecodeOptions()).get() as ByteArray
        assertTrue(recycled)
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(4 to 2, decoded.width to decoded.height)

        val state = support.AnimationState(1f, 0f)
        // First argument 2 prints endReason Finished and 0 prints null.
        assertEquals("AnimationResult(endReason=Finished, endState=$state)", MultiUseHolder(2, 11, state).toString())
        assertEquals("AnimationResult(endReason=null, endState=$state)", MultiUseHolder(0, 11, state).toString())
    }

    @Test
    fun dialogTakesTitleIconAndSingleChoiceListAndIsCancelable() {
        val context = RuntimeEnvironment.getApplication()
        val holder = MultiUseHolder(context)
        // The dialog copies title, icon, adapter and checked item, uses single-choice mode with an
        // ItemClickHandler, and can be cancelled by touching outside.
        val params = holder.value as dialogs.DialogParams
        val icon = ColorDrawable(1)
        val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, arrayOf("a", "b"))
        params.title = "T"
        params.icon = icon
        params.adapter = adapter
        params.isSingleChoice = true
        params.checkedItem = 1
        params.onClickListener = android.content.DialogInterface.OnClickListener { _, _ -> }
        val dialog = holder.buildDialog()
        val controller = dialog.controller
        assertEquals("T", controller.title)
        assertSame(icon, controller.icon)
        assertSame(adapter, controller.adapter)
        assertEquals(1, controller.checkedItem)
        assertEquals(android.widget.AbsListView.CHOICE_MODE_SINGLE, controller.listView!!.choiceMode)
        assertTrue(controller.listView!!.onItemClickListener is dialogs.ItemClickHandler)
        dialog.show()
        assertTrue(org.robolectric.Shadows.shadowOf(dialog).isCancelableOnTouchOutside)
        // A custom title view replaces the plain title, and without an adapter no list view is
        // created.
        params.customTitleView = android.view.View(context)
        params.adapter = null
        val plain = holder.buildDialog().controller
        assertTrue(plain.customTitleView === params.customTitleView && plain.title == null && plain.listView == null)
    }
}

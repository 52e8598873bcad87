/*
 * Keeps one class with three fields, kind, count and value, that are reused for unrelated jobs.
 * The constructor decides the job. The jobs are a growable char buffer, a list of longs without
 * duplicates, a list cursor, a bitmap-to-bytes transcoder, an alert dialog builder, a bottom-sheet
 * click command and a billing override request. Each method casts value to the type its job needs.
 * Calling a method on an instance built for another job therefore throws ClassCastException. kind
 * never changes after construction, while count and value are mutated by the buffer and long-list
 * methods.
 */
package billing

import accessibility.ViewCommand

import android.content.Context
import android.graphics.Bitmap
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter

import androidx.appcompat.app.AlertController.RecycleListView

import bytes.BytesResource

import callbacks.Callback

import com.google.android.gms.internal.measurement.y_2
import com.google.android.gms.internal.play_billing.e_2
import com.google.android.gms.internal.play_billing.f_2
import com.google.android.gms.internal.play_billing.p0_2
import com.google.android.gms.internal.play_billing.u2_2
import com.google.android.gms.internal.play_billing.v2_2

import com.google.android.material.bottomsheet.BottomSheetBehavior

import dialogs.AppAlertDialog
import dialogs.CheckedItemAdapter
import dialogs.DialogParams
import dialogs.ItemClickHandler

import options.DecodeOptions

import pools.CharPools
import pools.PoolLimits

import resources.ImageResource

import services.ServiceHolder

import support.AnimationState

import transcoding.ResourceTranscoder

import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.Objects

class MultiUseHolder : ViewCommand, ResourceTranscoder {

    /**
     * Set once by the constructor. Only toString reads it: 8 means char text and 11 means an
     * animation result.
     */
    @JvmField
    val kind: Int
    /**
     * Its meaning depends on the job: used length of the char or long array, cursor index,
     * compression quality, dialog theme id, bottom-sheet argument, billing action code or
     * animation end reason.
     */
    @JvmField
    var count: Int = 0
    /**
     * Backing object for the job. Every method casts it to its own expected type.
     */
    @JvmField
    var value: Any? = null

    /**
     * For type 9 the list becomes a cursor starting at index 0. Other types store the list the
     * same way, with count left at its default 0.
     */
    constructor(type: Int, values: ArrayList<*>?) {
        this.kind = type
        when (type) {
            9 -> {
                count = 0
                value = values
            }
            else -> {
                value = values
            }
        }
    }

    /**
     * kind takes the offset argument, count the length and value the buffer. For example, (0, 8,
     * CharArray(16)) gives an empty char buffer that toString renders as text.
     */
    constructor(length: Int, offset: Int, buffer: Any?) {
        this.kind = offset
        this.value = buffer
        this.count = length
    }

    constructor(holder: ServiceHolder, width: Int) {
        kind = 6
        // A null holder throws here, before any field is assigned.
        Objects.requireNonNull(holder)
        this.value = holder
        this.count = width
    }

    /**
     * Type 9 gets a one-element list with the cursor already at 1, so hasNext is false at once.
     * Type 10 keeps count 255 and no value. Every other type becomes a transcoder using JPEG at
     * quality 100.
     */
    constructor(type: Int) {
        this.kind = type
        when (type) {
            9 -> {
                count = 1
                value = Collections.singletonList(null)
            }
            10 -> {
                count = 255
                value = null
            }
            else -> {
                value = Bitmap.CompressFormat.JPEG
                count = 100
            }
        }
    }

    /**
     * The theme is resolved once. It both themes the wrapped context in DialogParams and is kept
     * in count, so buildDialog passes the same theme id to AppAlertDialog.
     */
    constructor(context: Context) {
        kind = 7
        val theme = AppAlertDialog.resolveDialogTheme(context, 0)
        value = DialogParams(ContextThemeWrapper(context, AppAlertDialog.resolveDialogTheme(context, theme)))
        count = theme
    }

    constructor(contextualData: Int, satellitePath: Boolean) {
        // Sets only kind; count stays 0 and value null until the public fields are assigned.
        kind = contextualData
    }

    // Grows the char buffer so that size + minimumCapacity chars fit
    fun ensureCapacity(size: Int, minimumCapacity: Int) {
        // Example: size 10, minimumCapacity 4, current capacity 12. required is 14, and 12 <= 14,
        // so the buffer grows to max(20, 14) = 20. Because of <=, it also grows when the capacity
        // exactly equals required.
        val required = minimumCapacity + size
        val chars = value as CharArray
        if (chars.size <= required) {
            // Doubling the used size means repeated small appends do not copy the array each time.
            val newCapacity = if (required < (size * 2)) (size * 2) else required
            value = chars.copyOf(newCapacity)
        }
    }

    /**
     * Reads count as the cursor position without moving it. The result is true while the index is
     * below the list size.
     */
    fun hasNext(): Boolean {
        val index = count
        // Any List, kind 9's singleton list included
        val list = value as List<*>
        return index < list.size
    }

    /**
     * Passes count to the stored behavior and returns true so the click counts as handled.
     */
    override fun onClick(v: View): Boolean {
        (value as BottomSheetBehavior<*>).B(count)
        return true
    }

    fun hasCallback(): Boolean {
        val callback = value as Callback?
        return callback != null
    }

    // Hands the char buffer back to the shared pool while the pool stays under its limit
    fun recycle() {
        val pool = CharPools.shared
        val chars = value as CharArray
        // Locking the pool keeps total and the deque in step when several holders recycle at once.
        // Because the check uses a strict <, an array that would bring total exactly to the limit
        // is dropped instead.
        synchronized(pool) {
            val total = pool.total
            if (chars.size + total < PoolLimits.MAX_CHARS) {
                pool.total = total + chars.size
                // This holder still refers to the array after it is pooled, so later writes
                // through this holder would reach the pooled array.
                pool.arrays.addLast(chars)
            }
        }
    }

    /**
     * Compresses with the format in value and the quality in count, then recycles the input
     * resource. The caller must not use that bitmap afterwards; only the returned bytes stay
     * valid.
     */
    override fun transcode(resource: ImageResource, options: DecodeOptions): ImageResource {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val bitmap: Bitmap = resource.get() as Bitmap
        bitmap.compress(
            value as Bitmap.CompressFormat,
            count,
            byteArrayOutputStream
        )
        resource.recycle()
        return BytesResource(byteArrayOutputStream.toByteArray())
    }

    /**
     * Linear duplicate check, then append. Example: count 4 and array size 4 grow the array to
     * max(5, 8) = 8, the value is written at index 4, and count becomes 5.
     */
    fun addLongIfAbsent(value: Long) {
        if (!containsLong(value)) {
            val size = count
            val array = this.value as LongArray
            if (size >= array.size) {
                this.value = array.copyOf(maxOf(size + 1, array.size * 2))
            }
            (this.value as LongArray)[size] = value
            if (size >= count) {
                count = size + 1
            }
        }
    }

    /**
     * Only the first count slots are scanned. Stale values beyond count are ignored.
     */
    fun containsLong(key: Long): Boolean {
        val size = count
        for (i in 0 until size) {
            if ((value as LongArray)[i] == key) return true
        }
        return false
    }

    /**
     * A custom title view takes precedence, so title and icon are applied only without one. A list
     * is built only when an adapter is set. Every dialog is cancelable, including by an outside
     * touch, and has its cancel and dismiss listeners cleared.
     */
    fun buildDialog(): AppAlertDialog {
        val data = value as DialogParams
        val dialog = AppAlertDialog(data.context, count)
        val customTitle = data.customTitleView
        val controller = dialog.controller
        if (customTitle != null) {
            controller.customTitleView = customTitle
        } else {
            data.title?.let { title ->
                controller.apply {
                    this.title = title
                    titleView?.setText(title)
                }
            }
            data.icon?.let { icon ->
                controller.apply {
                    this.icon = icon
                    iconView?.apply {
                        visibility = View.VISIBLE
                        setImageDrawable(icon)
                    }
                }
            }
        }
        if (data.adapter != null) {
            val recycleView = data.inflater.inflate(controller.listLayout, null) as RecycleListView
            val layout = if (data.isSingleChoice) controller.singleChoiceItemLayout else controller.listItemLayout
            val adapter = data.adapter
            controller.adapter = if (adapter == null) {
                CheckedItemAdapter(data.context, layout, android.R.id.text1, null)
            } else {
                adapter as ListAdapter
            }
            controller.checkedItem = data.checkedItem
            if (data.onClickListener != null) {
                // The handler receives both the params and the controller so clicks can reach the
                // listener stored in DialogParams.
                recycleView.onItemClickListener = ItemClickHandler(data, controller)
            }
            if (data.isSingleChoice) {
                // 1 is ListView.CHOICE_MODE_SINGLE, which lets the checked item be highlighted.
                recycleView.choiceMode = 1
            }
            controller.listView = recycleView
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        val keyListener = data.onKeyListener
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener)
        }
        return dialog
    }

    // Asks the billing service for a testing override; on failure the listener is completed with 0
    fun requestBillingOverride(listener: v2_2) {
        // count picks the action name. For example, 3 gives ACKNOWLEDGE_PURCHASE, while 1 or 8
        // fall through to QUERY_SKU_DETAILS_ASYNC.
        val client = value as TestingBillingClient
        val type = count
        try {
            // A missing service is turned into an exception so it takes the same failure path as a
            // failed transaction.
            val service = client.service ?: throw NullPointerException()
            val packageName = client.context.packageName
            val action = when (type) {
                2 -> "LAUNCH_BILLING_FLOW"
                3 -> "ACKNOWLEDGE_PURCHASE"
                4 -> "CONSUME_ASYNC"
                5 -> "IS_FEATURE_SUPPORTED"
                6 -> "START_CONNECTION"
                7 -> "QUERY_PRODUCT_DETAILS_ASYNC"
                else -> "QUERY_SKU_DETAILS_ASYNC"
            }
            // The answer arrives later through this binder callback, which wraps the same
            // listener.
            val callback = OverrideCallback(listener)
            val proxy: y_2 = service as f_2
            val parcel = proxy.H()
            parcel.writeString(packageName)
            parcel.writeString(action)
            // initializes the parcel helper class
            e_2.a
            parcel.writeStrongBinder(callback)
            try {
                // transaction code 1, one-way
                proxy.b.transact(1, parcel, null, 1)
            } finally {
                // The parcel is recycled in finally, whether or not transact throws.
                parcel.recycle()
            }
        } catch (e: Exception) {
            // Any exception in the try block, including the missing-service case, lands here. The
            // listener's a, b and c fields are cleared only when the update on its state returns
            // true.
            client.logResult(107, 28, BillingResults.overrideFailed)
            p0_2.g("BillingClientTesting", "An error occurred while retrieving billing override.", e)
            val result: Int = 0
            listener.d = true
            val future = listener.b
            if (future != null) {
                val state = future.b
                if (u2_2.f.A(state, null, result)) {
                    u2_2.c(state)
                    listener.a = null
                    listener.b = null
                    listener.c = null
                }
            }
        }
    }

    /**
     * Kind 8 prints the first count chars of the buffer. Kind 11 prints endReason from count (1 is
     * BoundReached, 2 is Finished, anything else prints null) and endState from value. Other kinds
     * use the default.
     */
    override fun toString(): String {
        return when (kind) {
            8 -> String(value as CharArray, 0, count)
            11 -> buildString {
                apply {
                    append("AnimationResult")
                    append("(")
                    append("endReason")
                    append("=")
                    append(
                        when (count) {
                            1 -> "BoundReached"
                            2 -> "Finished"
                            else -> "null"
                        }
                    )
                    append(",")
                    append(" ")
                    append("endState")
                    append("=")
                    append(value as AnimationState)
                    append(")")
                }
            }
            else -> super.toString()
        }
    }

    /**
     * Indices at or past count are ignored. Example: [a, b, c, d] with count 4, removing index 1,
     * leaves [a, c, d, d] with count 3; the stale last slot is outside count.
     */
    fun removeAt(index: Int) {
        if (index >= count) return
        for (i in index until count - 1) {
            val array = value as LongArray
            array[i] = array[i + 1]
        }
        count -= 1
    }

    /**
     * Example: count 5 and text "abc" copy the chars into slots 5 to 7, and count becomes 8. Empty
     * text returns before any growth.
     */
    fun appendText(text: String) {
        val strLen = text.length
        if (strLen == 0) {
            return
        }
        ensureCapacity(count, strLen)
        text.toCharArray(value as CharArray, count, 0, text.length)
        count += strLen
    }
}

/*
 * Routes many unrelated jobs through one object: each constructor stores a different object in
 * target and sets kind, and each interface method casts target to the one type it needs. Calling a
 * method on an instance built for another job throws ClassCastException. The paths here are
 * reading bytes from an InputStream, copying a stream into a file through a pooled buffer, parsing
 * JSON, gzip or zip animation data with an optional temp-file cache, fitting an action mode bar
 * and a status guard view to window insets, and logging and session tracking for a measurement
 * host. startSession is the shared last step of both checkForegroundSession and updateSession, and
 * readInt is built from two readShort calls.
 */
package app.cache

import android.app.ActivityManager
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Insets
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.ArrayMap
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout

import androidx.profileinstaller.ProfileInstallReceiver

import animation.SpecSet
import animation.SpringFloatSpec
import animation.UrlUtils

import base.ComponentBase

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import composition.CompositionFactory
import composition.LoadResult

import descriptor.TypeDescriptor

import di.DependencyKey
import di.DependencyResolver
import di.DependencyScope

import encode.DataEncoder
import encode.EncodeOptions

import fetch.AssetStreamFetcher
import fetch.Fetcher

import header.ByteReader
import header.EndOfStreamException

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import javax.inject.Provider

import join.Joiner

import jsonschema.SchemaKey

import loader.AssetLoader
import loader.AssetOpener
import loader.LoaderRegistry
import loader.RequestParams
import loader.TokenUtils

import logger.DebugLog

import measurement.LoggingComponent
import measurement.MeasurementHost
import measurement.SessionComponent

import menu.MenuCallback

import module.ContextModule

import net.NetworkClient

import pool.ByteArrayPool

import pooling.PoolEntry

import profile.InstallCallback

import storage.CacheDirectoryLocator

import textinput.TextInputHelper

import ui.CompatDelegate
import ui.ToolbarMenuCallback

import viewcompat.InsetsBuilder
import viewcompat.InsetsBuilder34
import viewcompat.InsetsBuilderCompat
import viewcompat.InsetsDispatcher
import viewcompat.InsetsListener
import viewcompat.RootInsets
import viewcompat.ViewTracker
import viewcompat.WindowInsetsState

import widget.MenuStateListener
import widget.ViewReflection

class AppHelper : RequestParams, AssetOpener, DataEncoder, ObjectConstructor<Any>, ByteReader, Provider<Any>,
    OnCompleteListener<Any?>, InstallCallback, InsetsListener, MenuCallback, MenuStateListener,
    DependencyResolver, SpecSet {

    /**
     * Only onComplete branches on kind (11 counts down a latch); the other constructors fix it to
     * 0, 1, 2, 26 or 27, or take it from the caller.
     */
    val kind: Int
    /**
     * The one object every method works on; its real type must match the method called, or the
     * cast inside that method fails.
     */
    var target: Any? = null

    /**
     * Leaves target null; the Boolean only keeps this overload apart from constructor(kind: Int),
     * which allocates a container.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context) {
        this.kind = 2
        val locator = CacheDirectoryLocator(context)
        target = locator
    }

    /**
     * Only cache is kept, since parseStream casts target to CacheHelper; client is not stored.
     */
    constructor(cache: CacheHelper, client: NetworkClient) {
        this.kind = 0
        this.target = cache
    }

    /**
     * The tracker also gets the view set on its view property after construction.
     */
    constructor(view: View) {
        this.kind = 27
        val tracker = ViewTracker(view)
        tracker.view = view
        target = tracker
    }

    constructor(text: EditText) {
        this.kind = 1
        target = TextInputHelper(text)
    }

    /**
     * Picks the container from kind: 10 gives the empty ArrayDeque that recycle fills, 18 an
     * ArrayMap, 24 the ConcurrentHashMap that getCachedValue reads, and any other value a HashMap.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                target = ArrayDeque<Any>(0)
            }
            18 -> target = ArrayMap<Any?, Any?>()
            24 -> target = ConcurrentHashMap<Any, Any>(16)
            else -> target = HashMap<Any, Any>()
        }
    }

    /**
     * Builds a SpringFloatSpec from p0, p1 and a fixed 0.01f; get(index) returns this object.
     */
    constructor(p0: Float, p1: Float) {
        this.kind = 26
        this.target = SpringFloatSpec(p0, p1, 0.01f)
    }

    /**
     * Reads the package name from the ContextModule's context and throws NullPointerException
     * rather than return null.
     */
    override fun get(): Any {
        return ((target as ContextModule).context as Context).packageName
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * The index is ignored, so every index returns the same spring spec.
     */
    override fun get(index: Int): UrlUtils {
        return target as SpringFloatSpec
    }

    @Throws(IOException::class)
    override fun skipBytes(j: Long): Long {
        // A negative count skips nothing and reports 0.
        if (j < 0) {
            return 0
        }

        // r holds the bytes still to skip, so j - r is the count actually skipped.
        var r: Long = j
        while (r > 0) {
            val stream = target as InputStream
            val n: Long = stream.skip(r)
            if (n > 0) {
                r -= n
            } else if (stream.read() == -1) {  // EOF
                break
            } else {
                r--
            }
        }

        // For example, j = 10 on a stream that ends after 7 bytes returns 7.
        return j - r
    }

    /**
     * Returns false, so the item counts as not handled.
     */
    override fun onMenuItemSelected(menu: Menu, item: MenuItem): Boolean {
        return false
    }

    /**
     * Sets the action mode bar's top and side margins from the fitted system window insets, shows
     * a status guard view behind a visible bar, and hands the content a top inset of 0 when that
     * guard covers the status bar in non-overlay mode.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        var result = insets
        // Kept to detect at the end whether top was changed and the insets must be rebuilt.
        val originalTop = insets.top()
        val window = target as CompatDelegate
        var top = insets.top()
        val showGuard: Boolean
        val modeView = window.actionModeView
        // Margins can only be set when the bar uses margin layout params; otherwise the guard is
        // just hidden.
        if (modeView != null && modeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val mlp = window.actionModeView.layoutParams as ViewGroup.MarginLayoutParams
            // Starts true so that the branch resetting the top margin to 0 still writes the params
            // back.
            var marginsChanged = true
            if (window.actionModeView.isShown) {
                // Both rects are made once on first use and reused on later passes.
                if (window.tempInsetsRect == null) {
                    window.tempInsetsRect = Rect()
                    window.tempOverlayRect = Rect()
                }
                val systemWindowInsetsRect = window.tempInsetsRect
                val overlayInsetsRect = window.tempOverlayRect
                systemWindowInsetsRect.set(insets.left(), insets.top(), insets.right(), insets.bottom())
                val decor = window.subDecor
                // Lets the decor fit its contents around the status bar
                val fitMethod = ViewReflection.computeFitSystemWindows
                // When the reflective method is absent or throws, systemWindowInsetsRect keeps the
                // raw insets set just above.
                if (fitMethod != null) {
                    try {
                        fitMethod.invoke(decor, systemWindowInsetsRect, overlayInsetsRect)
                    } catch (e: Exception) {
                        Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                    }
                }
                val newTop = systemWindowInsetsRect.top
                val left = systemWindowInsetsRect.left
                val right = systemWindowInsetsRect.right
                val subDecor = window.subDecor
                // When no root insets are found, both side margins of the guard fall back to 0.
                val viewInsets = RootInsets.read(subDecor)
                val viewInsetsLeft = viewInsets?.left() ?: 0
                val viewInsetsRight = viewInsets?.right() ?: 0
                val interestingFieldsChanged: Boolean
                // Params are written back only when top, left or right actually differ, which
                // avoids needless relayout.
                if (mlp.topMargin == newTop && mlp.leftMargin == left && mlp.rightMargin == right) {
                    interestingFieldsChanged = false
                } else {
                    mlp.topMargin = newTop
                    mlp.leftMargin = left
                    mlp.rightMargin = right
                    interestingFieldsChanged = true
                }
                val context = window.context
                // A guard is created only for a positive fitted top with none present yet. It
                // starts GONE, fills the parent's width, takes the bar's top margin as its height
                // and is added as the last child of subDecor.
                if (newTop > 0 && window.statusGuard == null) {
                    // Add a view to the decor and match parent's width
                    val guard = View(context)
                    window.statusGuard = guard
                    guard.visibility = View.GONE
                    val lp = FrameLayout.LayoutParams(-1, mlp.topMargin, 51)
                    lp.leftMargin = viewInsetsLeft
                    lp.rightMargin = viewInsetsRight
                    window.subDecor.addView(window.statusGuard, -1, lp)
                } else {
                    // Refresh the size of an existing status bar view
                    val existing = window.statusGuard
                    // An existing guard's params are reassigned only when its height or side
                    // margins are out of date.
                    if (existing != null) {
                        val lp = existing.layoutParams as ViewGroup.MarginLayoutParams
                        val height = lp.height
                        val topMargin = mlp.topMargin
                        if (height != topMargin || lp.leftMargin != viewInsetsLeft
                            || lp.rightMargin != viewInsetsRight) {
                            lp.height = topMargin
                            lp.leftMargin = viewInsetsLeft
                            lp.rightMargin = viewInsetsRight
                            window.statusGuard.layoutParams = lp
                        }
                    }
                }
                val statusBarBackground = window.statusGuard
                val hasStatusBarBackground = statusBarBackground != null
                // The colour is set only while the guard is not yet visible, picked between two
                // colour resources by the light status bar flag.
                if (hasStatusBarBackground && statusBarBackground.visibility != View.VISIBLE) {
                    val guard = window.statusGuard
                    // 0x2000 is the light status bar flag
                    guard.setBackgroundColor(
                        if ((guard.windowSystemUiVisibility and 0x2000) != 0)
                            context.getColor(2131099654)
                        else
                            context.getColor(2131099653)
                    )
                }
                // In non-overlay mode the guard covers the status bar area, so the content gets a
                // top inset of 0.
                if (!window.overlayActionMode && hasStatusBarBackground) {
                    top = 0
                }
                // While the bar is shown, the guard is shown whenever it exists.
                showGuard = hasStatusBarBackground
                marginsChanged = interestingFieldsChanged
            } else if (mlp.topMargin != 0) {
                // reset top margin
                mlp.topMargin = 0
                // The bar is hidden, so its top margin is cleared and marginsChanged stays true so
                // the params are written back.
                showGuard = false
            } else {
                // The bar is hidden with no margin to clear, so nothing is written back.
                showGuard = false
                marginsChanged = false
            }
            if (marginsChanged) {
                window.actionModeView.layoutParams = mlp
            }
        } else {
            showGuard = false
        }
        // Runs on every pass, so a guard is hidden whenever the bar is hidden, absent or lacks
        // margin params.
        val guard = window.statusGuard
        if (guard != null) {
            guard.visibility = if (!showGuard) View.GONE else View.VISIBLE
        }
        // For example, a top of 63 with a guard in non-overlay mode becomes 0, so new insets
        // (left, 0, right, bottom) are built and the other sides are copied unchanged.
        if (originalTop != top) {
            // Propagate the changed top inset to any listener that asks for it
            val left = insets.left()
            val right = insets.right()
            val bottom = insets.bottom()
            // API 34 and later use InsetsBuilder34; older levels use the compat builder.
            val insetsBuilder: InsetsBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                InsetsBuilder34(insets)
            } else {
                InsetsBuilderCompat(insets)
            }
            insetsBuilder.setSystemWindowInsets(Insets.of(left, top, right, bottom))
            result = insetsBuilder.build()
        }
        // When platform insets exist, the view applies them; if it returns different insets, those
        // are converted back and returned instead.
        val platformInsets = result.toPlatform()
        if (platformInsets != null) {
            val applied = InsetsDispatcher.dispatchApply(view, platformInsets)
            if (!applied.equals(platformInsets)) {
                result = WindowInsetsState.fromPlatform(view, applied)
            }
        }
        return result
    }

    @Throws(IOException::class)
    override fun readShort(): Short {
        // Reads one byte, 0 to 255, and returns it as a Short; end of stream throws
        // EndOfStreamException instead of giving -1.
        val bits = (target as InputStream).read()
        if (bits == -1) {
            throw EndOfStreamException()
        }
        return bits.toShort()
    }

    /**
     * Maps a result code to its name, with an empty string for an unknown code. Codes 6, 7 and 8
     * are logged as errors along with the exception, and all others at debug level. The code is
     * then set on the receiver whatever it was.
     */
    override fun logResult(code: Int, error: Exception?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, error)
        }
        val receiver = target as ProfileInstallReceiver
        receiver.setResultCode(code)
    }

    override fun query(key: DependencyKey): Any? {
        // Hands the lookup to the scope's context.
        return (target as DependencyScope).context.getDependency(key)
    }

    override fun openAsset(manager: AssetManager, path: String): Fetcher {
        // Opens the asset at path with a fixed third argument of 0.
        return AssetStreamFetcher(manager, path, 0)
    }

    @Throws(IOException::class)
    override fun readInt(): Int {
        // Joins two single-byte reads high byte first: bytes 0x12 then 0x34 give 0x1234, which is
        // 4660.
        val high = readShort().toInt() shl 8
        return readShort().toInt() or high
    }

    /**
     * With the overflow menu showing, reports the panel as closed; otherwise the menu is reported
     * opened only when the window callback agrees to prepare the panel.
     */
    override fun openMenuPanel(menu: Menu) {
        val callback = target as ToolbarMenuCallback
        val overflowShowing = callback.actionBar.toolbar.isOverflowMenuShowing()
        val windowCallback = callback.windowCallback
        if (overflowShowing) {
            windowCallback.onPanelClosed(108, menu)
        } else if (windowCallback.onPreparePanel(0, null, menu)) {
            windowCallback.onMenuOpened(108, menu)
        }
    }

    /**
     * Copies the InputStream in data into file and returns true once every byte is written and the
     * file is closed, or false on IOException, which is logged only when debug logging is enabled
     * for the tag. The input stream is not closed here, so the caller keeps owning it.
     */
    override fun encodeToFile(data: Any, file: File, options: EncodeOptions): Boolean {
        var stream: OutputStream? = null
        val inputStream = data as InputStream
        val byteArrayPool = target as ByteArrayPool
        // Asks the pool for a 65536-byte array, which is reused for each chunk read.
        val buffer = byteArrayPool.get(ByteArray::class.java, 65536) as ByteArray
        return try {
            try {
                stream = FileOutputStream(file)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    stream.write(buffer, 0, read)
                }
                stream.close()
                true
            } catch (e: IOException) {
                if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                    Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
                }
                false
            }
        } finally {
            // Closes the file again on the failure path, where the close inside the try was never
            // reached.
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
            // The buffer goes back to the pool on both success and failure, so it must not be used
            // after this.
            byteArrayPool.put(buffer)
        }
    }

    /**
     * Writes entries as key=value with the joiner's separator between them but not after the last;
     * for example {a=1, b=2} with ", " gives "a=1, b=2". An empty iterator appends nothing, and
     * each element must be a Map.Entry.
     */
    @Throws(IOException::class)
    fun appendEntries(builder: StringBuilder, iterator: Iterator<*>) {
        if (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val key = entry.key
            val joiner = target as Joiner
            builder.append(Joiner.toText(key))
            builder.append("=")
            builder.append(Joiner.toText(entry.value))
            while (iterator.hasNext()) {
                builder.append(joiner.separator)
                val next = iterator.next() as Map.Entry<*, *>
                builder.append(Joiner.toText(next.key))
                builder.append("=")
                builder.append(Joiner.toText(next.value))
            }
        }
    }

    /**
     * Only logs a diagnostic line; the install result is not changed.
     */
    override fun logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Chooses a format from the content type: zip types parse as ZIP, gzip types parse as GZIP
     * through GZIPInputStream, and anything else parses as JSON. With a cacheKey, the stream is
     * first written to a temp file by CacheHelper and parsing reads that file; without one, the
     * stream is parsed directly and nothing is cached.
     */
    @Throws(IOException::class)
    fun parseStream(context: Context, stream: InputStream, contentType: String?, cacheKey: String?): LoadResult {
        // A missing content type is treated as JSON.
        val type = contentType ?: "application/json"
        val isZip = type.contains("application/zip")
        val cache = target as CacheHelper
        val format: CacheFormat
        val result: LoadResult
        if (!isZip && !type.contains("application/x-zip") && !type.contains("application/x-zip-compressed")
            && !"https://assets.example/lock-dark-blue.json".split("?")[0].endsWith(".lottie")
        ) {
            if (!type.contains("application/gzip") && !type.contains("application/x-gzip")
                && !"https://assets.example/lock-dark-blue.json".split("?")[0].endsWith(".tgs")
            ) {
                DebugLog.trace()
                format = CacheFormat.JSON
                if (cacheKey != null) {
                    val file = cache.writeTempFile(stream, format)
                    result = CompositionFactory.fromJsonStream(
                        FileInputStream(file.absolutePath),
                        "https://assets.example/lock-dark-blue.json"
                    )
                } else {
                    result = CompositionFactory.fromJsonStream(stream, null)
                }
            } else {
                DebugLog.trace()
                format = CacheFormat.GZIP
                if (cacheKey != null) {
                    val file = cache.writeTempFile(stream, format)
                    result = CompositionFactory.fromJsonStream(
                        GZIPInputStream(FileInputStream(file)),
                        "https://assets.example/lock-dark-blue.json"
                    )
                } else {
                    result = CompositionFactory.fromJsonStream(GZIPInputStream(stream), null)
                }
            }
        } else {
            DebugLog.trace()
            format = CacheFormat.ZIP
            if (cacheKey != null) {
                val file = cache.writeTempFile(stream, format)
                result = CompositionFactory.fromZipStream(
                    context,
                    ZipInputStream(FileInputStream(file)),
                    "https://assets.example/lock-dark-blue.json"
                )
            } else {
                result = CompositionFactory.fromZipStream(context, ZipInputStream(stream), null)
            }
        }
        // Move the temporary cache file to its final name once parsing succeeded
        if (cacheKey != null && result.value != null) {
            // Rebuilds the temp name for the format and strips each ".temp" from the absolute path
            // to get the final name.
            val fileName = CacheHelper.cacheFileName(format, true)
            val tempFile = File(cache.cacheDirectory(), fileName)
            val finalPath = tempFile.absolutePath.replace(".temp", "")
            val finalFile = File(finalPath)
            // A failed rename only logs a warning; the parsed result is still returned.
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            DebugLog.trace()
            if (!renamed) {
                DebugLog.warn(
                    "Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + "."
                )
            }
        }
        return result
    }

    /**
     * Looks up by descriptor and then by key, and returns null when either level has no entry.
     */
    fun getCachedValue(descriptor: TypeDescriptor, key: SchemaKey?): Any? {
        @Suppress("UNCHECKED_CAST")
        val typesMap = (target as ConcurrentHashMap<Any, Map<Any?, Any?>>)[descriptor]
        return typesMap?.get(key)
    }

    /**
     * With kind 11 the latch is counted down whether or not the task succeeded. Otherwise only a
     * failure is forwarded to the completion source, and trySetException has no effect when that
     * source is already complete. Success does nothing here.
     */
    override fun onComplete(task: Task<Any?>) {
        when (kind) {
            11 -> (target as CountDownLatch).countDown()
            else -> if (!task.isSuccessful) {
                val exception = task.exception!!
                (target as TaskCompletionSource<*>).trySetException(exception)
            }
        }
    }

    /**
     * Builds an empty EnumMap from a parameterized type. For example, EnumMap<Color, String>
     * yields EnumMap(Color::class.java). A raw EnumMap, or a key argument that is not a plain
     * Class, throws JsonIOException.
     */
    override fun construct(): Any {
        val type: Type = target as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumMap<Nothing, Any?>(keyType as Class<Nothing>)
    }

    /**
     * The registry is ignored; the loader gets the asset manager, a fixed 0 and this instance.
     */
    override fun createLoader(registry: LoaderRegistry): TokenUtils {
        return AssetLoader(0, target as AssetManager, this)
    }

    @Synchronized
    fun recycle(entry: PoolEntry) {
        entry.first = null
        entry.second = null
        @Suppress("UNCHECKED_CAST")
        (target as ArrayDeque<PoolEntry>).offer(entry)
    }

    /**
     * On a worker thread, an expired session sets startNewSession. A new session starts at once
     * only when this process is in the foreground; otherwise the flag is left for a later
     * updateSession to act on.
     */
    fun checkForegroundSession() {
        val tracker = target as SessionComponent
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            val prefs2 = host.prefs
            MeasurementHost.checkPrefs(prefs2)
            prefs2.startNewSession.set(true)
            // getMyMemoryState fills the info for the calling process, whose importance is then
            // checked.
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val log = host.log
                MeasurementHost.checkLog(log)
                log.verbose.logMessage("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Maps a 1-based level to a log channel: 1 debug, 2 error, 4 verbose, 5 warn, and 3 or
     * anything else info. For error and warn, monitored takes precedence, and then allowMonitoring
     * false picks the not-monitored variant. For example, level 5 with monitored false and
     * allowMonitoring true uses warn.
     */
    fun logEvent(level: Int, message: String?, values: List<*>, monitored: Boolean, allowMonitoring: Boolean) {
        val index = level - 1
        val logger: ComponentBase = target as LoggingComponent

        val channel = when (index) {
            0 -> {
                val log = (logger.host as MeasurementHost).log
                MeasurementHost.checkLog(log)
                log.debug
            }
            1 -> {
                if (monitored) {
                    val log = (logger.host as MeasurementHost).log
                    MeasurementHost.checkLog(log)
                    log.errorMonitored
                } else if (!allowMonitoring) {
                    val log = (logger.host as MeasurementHost).log
                    MeasurementHost.checkLog(log)
                    log.errorNotMonitored
                } else {
                    val log = (logger.host as MeasurementHost).log
                    MeasurementHost.checkLog(log)
                    log.error
                }
            }
            3 -> {
                val log = (logger.host as MeasurementHost).log
                MeasurementHost.checkLog(log)
                log.verbose
            }
            4 -> {
                if (monitored) {
                    val log = (logger.host as MeasurementHost).log
                    MeasurementHost.checkLog(log)
                    log.warnMonitored
                } else if (!allowMonitoring) {
                    val log = (logger.host as MeasurementHost).log
                    MeasurementHost.checkLog(log)
                    log.warnNotMonitored
                } else {
                    val log = (logger.host as MeasurementHost).log
                    MeasurementHost.checkLog(log)
                    log.warn
                }
            }
            else -> {
                val log = (logger.host as MeasurementHost).log
                MeasurementHost.checkLog(log)
                log.info
            }
        }

        // One to three values pick the matching overload; an empty list, or one with more than
        // three values, logs only the message.
        when (values.size) {
            1 -> channel.logWithArg(values[0], message)
            2 -> channel.logTwoArgs(message, values[0], values[1])
            3 -> channel.logThreeArgs(message, values[0], values[1], values[2])
            else -> channel.logMessage(message)
        }
    }

    /**
     * An expired session at time sets startNewSession and resets the runtime. The time is then
     * stored as the last activity, and a session starts if the flag is set, whether it was set now
     * or earlier by checkForegroundSession.
     */
    fun updateSession(time: Long, foreground: Boolean) {
        val tracker = target as SessionComponent
        tracker.checkOnWorkerThread()
        tracker.checkInitialized()
        val host = tracker.host as MeasurementHost
        val prefs = host.prefs
        MeasurementHost.checkPrefs(prefs)
        val expired = prefs.isSessionExpired(time)
        val prefs2 = host.prefs
        if (expired) {
            MeasurementHost.checkPrefs(prefs2)
            prefs2.startNewSession.set(true)
            host.runtime().reset()
        }
        MeasurementHost.checkPrefs(prefs2)
        prefs2.lastActivityTime.set(time)
        if (prefs2.startNewSession.get()) {
            startSession(time)
        }
    }

    /**
     * Runs only when the host is enabled. The session id is time / 1000, so 12_345_678 ms gives
     * 12_345. The id is stored as the _sid user property and in prefs, the new-session flag is
     * cleared, and an _s event carrying _sid is logged.
     */
    fun startSession(time: Long) {
        val tracker = target as SessionComponent
        tracker.checkOnWorkerThread()
        val host = tracker.host as MeasurementHost
        if (host.isEnabled()) {
            val prefs = host.prefs
            MeasurementHost.checkPrefs(prefs)
            prefs.lastActivityTime.set(time)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val log = host.log
            MeasurementHost.checkLog(log)
            log.verbose.logWithArg(elapsedRealtime, "Session started, time")
            // The session id is the start time in seconds
            val sessionId: Long = time / 1000L
            val recorder = host.recorder
            MeasurementHost.checkRecorder(recorder)
            recorder.setUserProperty(time, sessionId, "auto", "_sid")
            MeasurementHost.checkPrefs(prefs)
            prefs.sessionId.set(sessionId)
            // Clearing the flag keeps the next updateSession from starting another session until
            // the current one expires.
            prefs.startNewSession.set(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            MeasurementHost.checkRecorder(recorder)
            recorder.logEvent(time, bundle, "auto", "_s")
            val rollouts = prefs.featureRollouts.get()
            // A null or empty rollouts value skips the _ssr event.
            if (!TextUtils.isEmpty(rollouts)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", rollouts)
                MeasurementHost.checkRecorder(recorder)
                recorder.logEvent(time, bundle2, "auto", "_ssr")
            }
        }
    }
}

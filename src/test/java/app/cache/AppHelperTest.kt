/*
 * Exercises AppHelper in each of its roles against real Android or library objects. The roles
 * covered are byte reading and skipping, pooled file encoding, asset loading, entry joining,
 * pooling, dependency lookup, task completion, cache parsing, window insets, menu panels,
 * profile-install logging, measurement sessions and level-routed logging.
 */
package app.cache

import android.content.*
import android.net.Uri
import android.view.*
import android.widget.FrameLayout
import com.google.android.gms.tasks.TaskCompletionSource
import measurement.MeasurementHost
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import testing.Ui
import java.io.*
import java.util.zip.*

@RunWith(RobolectricTestRunner::class)
class AppHelperTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // Builds an already finished task: a result when error is null, otherwise failed with that
    // error.
    private fun task(error: Exception?) = TaskCompletionSource<Any?>().apply { if (error == null) setResult(1) else setException(error) }.task

    @Test
    fun streamsFilesAssetsEntriesAndTasks() {
        // Nine bytes: two for readInt, one for readShort and six left for the skip checks.
        val reader = AppHelper(ByteArrayInputStream(byteArrayOf(0x12, 0x34, -1, 1, 2, 3, 4, 5, 6)), 0)
        // 0x12 and 0x34 come back as 0x1234, so readInt combines two bytes, high byte first.
        assertEquals(0x1234, reader.readInt())
        // -1 reads as 255, so readShort takes one byte as unsigned.
        assertEquals(255.toShort(), reader.readShort())
        // With six bytes left, a negative count skips nothing, 3 skips three and 10 stops at the
        // three that remain.
        assertEquals(listOf(0L, 3L, 3L), listOf(reader.skipBytes(-1), reader.skipBytes(3), reader.skipBytes(10)))
        assertThrows(header.EndOfStreamException::class.java) { reader.readShort() }
        assertThrows(header.EndOfStreamException::class.java) { AppHelper(ByteArrayInputStream(byteArrayOf(7)), 0).readInt() }
        // Here skip never advances the stream, yet skipBytes(5) still returns 3, the bytes
        // available, so a zero skip does not stall it.
        val noSkip = object : ByteArrayInputStream(ByteArray(3)) { override fun skip(n: Long) = 0L }
        assertEquals(3L, AppHelper(noSkip, 0).skipBytes(5))

        val pool = pool.ByteArrayPool()
        // 70000 bytes exceed one 65536-byte buffer, so the copy needs more than one pass.
        val data = ByteArray(70000) { it.toByte() }
        val file = File(context.cacheDir, "encoded")
        assertTrue(AppHelper(pool, 0).encodeToFile(ByteArrayInputStream(data), file, encode.EncodeOptions()))
        assertArrayEquals(data, file.readBytes())
        // Writing onto a directory fails, and the call reports false instead of throwing.
        assertFalse(AppHelper(pool, 0).encodeToFile(ByteArrayInputStream(data), context.cacheDir, encode.EncodeOptions()))
        // After both calls, including the failing one, the pool holds exactly one free 65536-byte
        // buffer.
        assertEquals(listOf(65536), pool.free.map { it.size })

        val loader = AppHelper(context.assets, 0).createLoader(loader.LoaderRegistry())
        // Only asset URIs are handled; an https URI is refused.
        assertFalse(loader.handles(Uri.parse("https://assets.example/a.json")))
        val fetcher = loader.buildFetcher(Uri.parse("file:///android_asset/anim/a.json")) as fetch.AssetStreamFetcher
        // The asset-root prefix is stripped, leaving the path inside assets.
        assertEquals("anim/a.json" to 0, fetcher.path to fetcher.kind)

        val text = StringBuilder("{")
        AppHelper(join.Joiner(", "), 0).appendEntries(text, linkedMapOf("a" to 1, "b" to "x").entries.iterator())
        AppHelper(join.Joiner(", "), 0).appendEntries(text, emptyList<Any>().iterator())
        // Entries are joined as key=value with the separator; the empty iterator adds nothing, not
        // even a separator.
        assertEquals("{a=1, b=x", text.toString())

        val pooled = AppHelper(10)
        val entry = pooling.PoolEntry("k", "v")
        pooled.recycle(entry)
        // Recycling clears both fields and pushes the entry onto the front of the target deque.
        assertTrue(entry.first == null && entry.second == null && (pooled.target as java.util.ArrayDeque<*>).peek() === entry)

        assertEquals(context.packageName, AppHelper(module.ContextModule(context), 0).get())
        val scope = di.DependencyScope().apply { context.register(di.DependencyKey(String::class.java), "dep") }
        assertEquals("dep", AppHelper(scope, 0).query(di.DependencyKey(String::class.java)))

        val latch = java.util.concurrent.CountDownLatch(1)
        // With 11 the latch counts down even though the task failed.
        AppHelper(latch, 11).onComplete(task(IllegalStateException()))
        assertEquals(0L, latch.count)
        val source = TaskCompletionSource<Any?>()
        // With 12 a successful task leaves the source incomplete; only a failure is forwarded, as
        // the same exception object.
        AppHelper(source, 12).onComplete(task(null))
        assertFalse(source.task.isComplete)
        val error = IllegalStateException("failed")
        AppHelper(source, 12).onComplete(task(error))
        assertSame(error, source.task.exception)
    }

    @Test
    fun parseStreamReadsEachFormatAndKeepsParsedFilesOnly() {
        val cache = CacheHelper(AppHelper(context))
        // The second argument throws if invoked, so any error reported through it fails the test.
        val helper = AppHelper(cache) { throw AssertionError(it) }
        // The cache directory is emptied first so the file-set checks below see only this test's
        // files.
        val dir = cache.cacheDirectory().apply { listFiles()!!.forEach { it.delete() } }
        val base = "lottie_cache_httpsassetsexamplelockdarkbluejson"
        fun bytes(write: (OutputStream) -> Unit) = ByteArrayInputStream(ByteArrayOutputStream().also(write).toByteArray())

        // Plain JSON with a key is parsed and written to the .json cache file.
        assertEquals(1, helper.parseStream(context, "{\"v\":1}".byteInputStream(), null, "key").value!!.get("v").asInt)
        assertEquals(setOf("$base.json"), dir.list()!!.toSet())
        val gzip = bytes { GZIPOutputStream(it).use { z -> z.write("{\"g\":2}".toByteArray()) } }
        // A gzip body with a null key is parsed but adds no file.
        assertEquals(2, helper.parseStream(context, gzip, "application/x-gzip", null).value!!.get("g").asInt)
        assertEquals(setOf("$base.json"), dir.list()!!.toSet())
        val zip = bytes {
            // The metadata entry holds z=0 and the real entry z=3, so reading 3 shows the metadata
            // entry is skipped.
            ZipOutputStream(it).use { z ->
                z.putNextEntry(ZipEntry("__MACOSX/._a.json")); z.write("{\"z\":0}".toByteArray())
                z.putNextEntry(ZipEntry("a.json")); z.write("{\"z\":3}".toByteArray())
            }
        }
        // A parameter after the semicolon still counts as zip, and the archive is kept as a .zip
        // file.
        assertEquals(3, helper.parseStream(context, zip, "application/zip; q=1", "key").value!!.get("z").asInt)
        assertEquals(setOf("$base.json", "$base.zip"), dir.list()!!.toSet())

        // Invalid JSON yields no value but an exception; the raw text stays in the temp file and
        // the earlier .json is left untouched.
        val broken = helper.parseStream(context, "{oops".byteInputStream(), "application/json", "key")
        assertTrue(broken.value == null && broken.exception != null)
        assertEquals("{oops", File(dir, "$base.temp.json").readText())
        assertEquals("{\"v\":1}", File(dir, "$base.json").readText())
    }

    @Test
    fun insetsGuardMenuPanelAndProfileResults() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The decor does not fit system windows, so the helper sees raw insets; bar plays the
        // action-mode bar.
        activity.window.setDecorFitsSystemWindows(false)
        val decor = FrameLayout(activity)
        val bar = View(activity)
        decor.addView(bar, FrameLayout.LayoutParams(-1, 10))
        activity.setContentView(decor)
        // Reached through reflection because the method is not in the public SDK.
        View::class.java.getMethod("makeOptionalFitsSystemWindows").invoke(decor)
        val window = ui.CompatDelegate(activity, decor).apply { actionModeView = bar }
        val helper = AppHelper(window, 0)
        // System insets of 5 on the left, 40 on top and 6 on the right.
        val insets = viewcompat.WindowInsetsState(WindowInsets.Builder().setSystemWindowInsets(android.graphics.Insets.of(5, 40, 6, 0)).build())

        val out = helper.onApplyWindowInsets(bar, insets)
        val margins = bar.layoutParams as ViewGroup.MarginLayoutParams
        // The bar takes the insets as margins: 40 on top, 5 on the left, 6 on the right.
        assertEquals(listOf(40, 5, 6), listOf(margins.topMargin, margins.leftMargin, margins.rightMargin))
        val guard = window.statusGuard
        assertEquals(listOf(decor, 40, View.VISIBLE), listOf(guard.parent, guard.layoutParams.height, guard.visibility))
        assertEquals(0xFF212121.toInt(), (guard.background as android.graphics.drawable.ColorDrawable).color)
        // The top 40 is consumed by the guard and the bar, so the returned insets keep only left 5
        // and right 6.
        assertEquals(listOf(5, 0, 6, 0), listOf(out.left(), out.top(), out.right(), out.bottom()))
        bar.visibility = View.GONE
        // With the bar gone the same insets object comes back, the top margin drops to 0 and the
        // guard hides.
        assertSame(insets, helper.onApplyWindowInsets(bar, insets))
        assertEquals(0 to View.GONE, margins.topMargin to guard.visibility)
        bar.visibility = View.VISIBLE
        window.overlayActionMode = true
        // In overlay mode the top inset is passed on, while the same guard is reused and shown
        // again.
        assertEquals(40, helper.onApplyWindowInsets(bar, insets).top())
        assertTrue(window.statusGuard === guard && guard.visibility == View.VISIBLE)

        val calls = ArrayList<String>()
        var prepare = false
        // The proxy logs each callback's method name with its first argument and answers boolean
        // methods with prepare.
        val callback = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Window.Callback::class.java)) { _, method, args ->
            calls += method.name + ":" + args[0]
            if (method.returnType == Boolean::class.javaPrimitiveType) prepare else null
        } as Window.Callback
        val menu = org.robolectric.fakes.RoboMenu(activity)
        val panel = AppHelper(ui.ToolbarMenuCallback(ui.ToolbarMenuCallback.Bar(android.widget.Toolbar(activity)), callback), 0)
        panel.openMenuPanel(menu)
        prepare = true
        panel.openMenuPanel(menu)
        // While prepare is false only onPreparePanel runs; once it answers true the menu is
        // opened.
        assertEquals(listOf("onPreparePanel:0", "onPreparePanel:0", "onMenuOpened:108"), calls)
        assertFalse(panel.onMenuItemSelected(menu, menu.add("x")))

        var code = -1
        val action = "androidx.profileinstaller.action.INSTALL_PROFILE"
        val receiver = androidx.profileinstaller.ProfileInstallReceiver()
        context.registerReceiver(receiver, IntentFilter(action), Context.RECEIVER_EXPORTED)
        // An ordered broadcast, so the final receiver can read the result code the profile
        // receiver set.
        context.sendOrderedBroadcast(Intent(action), null, object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { code = resultCode }
        }, null, 0, null, null)
        Ui.settle()
        context.unregisterReceiver(receiver)
        AppHelper(receiver, 13).logCompressed()
        assertEquals(6, code)
        // The receiver logs its result as an error, and logCompressed adds the debug diagnostic.
        assertEquals(listOf(android.util.Log.ERROR to "RESULT_BASELINE_PROFILE_NOT_FOUND", android.util.Log.DEBUG to "DIAGNOSTIC_PROFILE_IS_COMPRESSED"),
            ShadowLog.getLogsForTag("ProfileInstaller").map { it.type to it.msg })
    }

    @Test
    fun sessionsStartOnExpiryAndLogsRouteByLevel() {
        val host = MeasurementHost()
        val sessions = AppHelper(measurement.SessionComponent(host).apply { initialize() }, 0)
        val events = host.recorder.events
        // 2_000_000 ms becomes session id 2000 in seconds, stored in prefs and as the _sid user
        // property, with one _s event.
        sessions.updateSession(2_000_000, true)
        assertEquals(listOf(2000L, 2000L, false), listOf(host.prefs.sessionId.get(), host.recorder.userProperties["_sid"], host.prefs.startNewSession.get()))
        assertEquals("_s" to 2000L, events.single().name to events[0].params.getLong("_sid"))
        // 1_800_000 ms later only the last activity time moves; no new session starts.
        sessions.updateSession(3_800_000, true)
        assertEquals(3_800_000L to 1, host.prefs.lastActivityTime.get() to events.size)

        host.prefs.featureRollouts.set("r1")
        host.enabled = false
        // 1_800_001 ms after the last activity the session has expired, but with measurement
        // disabled only the start-new-session flag is set.
        sessions.updateSession(5_600_001, true)
        assertTrue(host.prefs.startNewSession.get() && events.size == 1)
        host.enabled = true
        // Re-enabled, the next call starts session 5601 and logs _s plus _ssr carrying rollout r1
        // as _ffr.
        sessions.updateSession(5_601_001, true)
        assertEquals(listOf("_s", "_s", "_ssr"), events.map { it.name })
        assertEquals(5601L to "r1", host.prefs.sessionId.get() to events[2].params.getString("_ffr"))

        AppHelper(measurement.SessionComponent(host), 0).checkForegroundSession()
        // The foreground message is the second-to-last log entry.
        assertEquals("verbose: Detected application was in foreground", host.log.entries.let { it[it.size - 2] })
        assertFalse(host.prefs.startNewSession.get())
        // The new session id is the current time in seconds, allowing five seconds of slack.
        assertTrue(System.currentTimeMillis() / 1000 - host.prefs.sessionId.get() in 0..5)

        host.log.entries.clear()
        val logs = AppHelper(measurement.LoggingComponent(host), 0)
        val none = emptyList<Any>()
        // Routing shown below: 1 is debug, 3 is info without its arguments, 4 is verbose, and 0 is
        // info, where a null message logs as empty. Levels 2 and 5 split by the two flags into
        // Monitored, NotMonitored and plain forms, with arguments joined by commas.
        logs.logEvent(1, "m", none, false, false)
        logs.logEvent(2, "m", listOf(1), true, false)
        logs.logEvent(2, "m", listOf(1, 2), false, false)
        logs.logEvent(2, "m", listOf(1, 2, 3), false, true)
        logs.logEvent(3, "m", listOf(1, 2, 3, 4), false, false)
        logs.logEvent(4, "m", none, true, true)
        logs.logEvent(5, "m", none, true, false)
        logs.logEvent(5, "m", none, false, false)
        logs.logEvent(5, "m", none, false, true)
        logs.logEvent(0, null, none, false, false)
        assertEquals(listOf("debug: m", "errorMonitored: m: 1", "errorNotMonitored: m: 1, 2", "error: m: 1, 2, 3", "info: m",
            "verbose: m", "warnMonitored: m", "warnNotMonitored: m", "warn: m", "info: "), host.log.entries)
    }
}

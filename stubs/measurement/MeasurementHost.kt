// Stand-in for the measurement SDK's host object (invented name measurement.MeasurementHost) and the
// components it hands out: session preferences (times and flags, kept in memory), the log (records
// each line by channel and passes it to android.util.Log) and the event recorder (keeps user
// properties and events).
package measurement

import android.os.Bundle
import android.util.Log
import base.ComponentBase

class MeasurementHost(val worker: Thread = Thread.currentThread()) {
    var enabled = true
    val prefs = SessionPrefs(this)
    val log = MeasurementLog(this)
    val recorder = EventRecorder(this)
    private val runtime = SessionRuntime()

    init {
        prefs.initialize()
        log.initialize()
        recorder.initialize()
    }

    fun isEnabled() = enabled

    fun runtime() = runtime

    companion object {
        private fun checkComponent(component: ComponentBase?) {
            if (component == null) throw IllegalStateException("Component not created")
            if (!component.initialized) throw IllegalStateException("Component not initialized: " + component.javaClass)
        }

        fun checkPrefs(prefs: SessionPrefs?) = checkComponent(prefs)

        fun checkLog(log: MeasurementLog?) = checkComponent(log)

        fun checkRecorder(recorder: EventRecorder?) = checkComponent(recorder)
    }
}

/** Engagement time of the running session; cleared when a session expires. */
class SessionRuntime {
    var engagementMillis = 0L

    fun reset() {
        engagementMillis = 0L
    }
}

class Pref<T>(private var value: T) {
    fun get(): T = value

    fun set(v: T) {
        value = v
    }
}

class SessionPrefs(host: MeasurementHost) : ComponentBase(host) {
    val startNewSession = Pref(false)
    val lastActivityTime = Pref(0L)
    val sessionId = Pref(0L)
    val sessionTimeout = Pref(1_800_000L)
    val featureRollouts = Pref<String?>(null)

    fun isSessionExpired(time: Long) = time - lastActivityTime.get() > sessionTimeout.get()
}

class MeasurementLog(host: MeasurementHost) : ComponentBase(host) {
    /** "channel: message[: arg, arg...]" per logged line. */
    val entries = ArrayList<String>()

    inner class Channel(private val name: String, private val priority: Int) {
        fun logMessage(message: String?) = add(message, emptyList())

        fun logWithArg(arg: Any?, message: String?) = add(message, listOf(arg))

        fun logTwoArgs(message: String?, a: Any?, b: Any?) = add(message, listOf(a, b))

        fun logThreeArgs(message: String?, a: Any?, b: Any?, c: Any?) = add(message, listOf(a, b, c))

        private fun add(message: String?, args: List<Any?>) {
            val text = if (args.isEmpty()) message.orEmpty() else message.orEmpty() + ": " + args.joinToString(", ")
            entries.add("$name: $text")
            Log.println(priority, "FA", text)
        }
    }

    val verbose = Channel("verbose", Log.VERBOSE)
    val debug = Channel("debug", Log.DEBUG)
    val info = Channel("info", Log.INFO)
    val warn = Channel("warn", Log.WARN)
    val warnMonitored = Channel("warnMonitored", Log.WARN)
    val warnNotMonitored = Channel("warnNotMonitored", Log.WARN)
    val error = Channel("error", Log.ERROR)
    val errorMonitored = Channel("errorMonitored", Log.ERROR)
    val errorNotMonitored = Channel("errorNotMonitored", Log.ERROR)
}

class EventRecorder(host: MeasurementHost) : ComponentBase(host) {
    class Event(val time: Long, val params: Bundle, val origin: String, val name: String)

    val userProperties = LinkedHashMap<String, Any?>()
    val events = ArrayList<Event>()

    fun setUserProperty(time: Long, value: Any?, origin: String, name: String) {
        userProperties[name] = value
    }

    fun logEvent(time: Long, params: Bundle, origin: String, name: String) {
        events.add(Event(time, params, origin, name))
    }
}

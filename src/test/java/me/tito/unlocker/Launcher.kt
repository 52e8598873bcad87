package me.tito.unlocker

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The host's part for the start command: builds MainActivity through its lifecycle, prints the screen, then performs
 * each step of -Dsteps (comma-separated) and prints the screen again. A step is a label to click,
 * `type:Label=text`, `hold:Label=ms`, `back`, or `wait:ms` (time passes on the main looper). As the WebView engine would, it
 * finishes each page the app loads and answers the page's scripts.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    private val answered = HashSet<Any>()
    private lateinit var activity: MainActivity

    @Test
    fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity.webView).performSuccessfulPageLoadClientCallbacks()
        settle(1000)
        println("== start\n" + activity.composition.render())
        for (step in System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            val (action, argument) = (if (step == "back") "back" else step.substringBefore(':', "click")) to step.substringAfter(':')
            val label = argument.substringBefore('=')
            when (action) {
                "click" -> activity.composition.click(label)
                "type" -> activity.composition.type(label, argument.substringAfter('='))
                "hold" -> activity.composition.perform(label, "hold", argument.substringAfter('=').toLong())
                "wait" -> Unit
                "back" -> activity.onBackPressedDispatcher.onBackPressed()
                else -> error("unknown step $step")
            }
            settle(if (action == "wait") argument.toLong() else if (action == "hold") argument.substringAfter('=').toLong() + 500 else 1000)
            println("== $step\n" + activity.composition.render())
            shadowOf(activity).nextStartedActivity?.let { println("started: $it ${it.extras?.keySet()?.associateWith { key -> it.extras?.get(key) }}") }
        }
    }

    /** Lets [millis] pass on the main looper in small steps, then waits until the screen is still (background work
     *  answers in real time). */
    private fun settle(millis: Long) {
        var left = millis
        var still = 0
        var screen = ""
        val until = System.currentTimeMillis() + millis / 2 + 5000
        while ((left > 0 || still < 10) && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (left > 0) minOf(left, 50) else 10))
            left -= 50
            answerScripts()
            val now = activity.composition.render()
            still = if (now == screen) still + 1 else 0
            screen = now
        }
    }

    private fun answerScripts() {
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(activity.webView).lastEvaluatedJavascriptCallback
        if (script != null && answered.add(script)) {
            script.onReceiveValue("null")
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}

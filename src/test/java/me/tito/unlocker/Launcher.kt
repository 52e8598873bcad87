/*
 * Drives the whole app from a system property rather than asserting anything. Steps run in order
 * on one activity; after each one, settle lets its looper time pass and then waits until the
 * screen stops changing.
 */
package me.tito.unlocker

import org.junit.Test
import org.junit.runner.RunWith
import testing.Ui
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The host's part for the start command: builds MainActivity through its lifecycle, prints the screen, then performs
 * each step of -Dsteps (comma-separated) and prints the screen again. A step is a label to click,
 * `type:Label=text`, `hold:Label=ms`, `back`, or `wait:ms` (time passes on the main looper). As the WebView engine would, it
 * finishes each page the app loads and answers the page's scripts.
 */
@RunWith(RobolectricTestRunner::class)
class Launcher {
    private lateinit var activity: MainActivity

    @Test
    fun launch() {
        activity = Ui.launch()
        settle(1000)
        show("start")
        for (step in System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
            // With no colon the step is a click, and substringAfter returns the whole step. For
            // example, "type:Name=Bo" is action type, label Name, text Bo, and "OK" clicks OK; a
            // label is cut at its first ':' or '='.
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
            // hold:Save=2000 settles for 2500 ms, wait:300 for exactly 300 ms, and any other step
            // for 1000 ms.
            settle(if (action == "wait") argument.toLong() else if (action == "hold") argument.substringAfter('=').toLong() + 500 else 1000)
            show(step)
        }
    }

    private fun show(step: String) {
        println("== $step\n" + activity.composition.render())
        // Takes the next started activity off the queue, so each intent is printed once, with its
        // extras as a map.
        shadowOf(activity).nextStartedActivity?.let { println("started: $it ${it.extras?.keySet()?.associateWith { key -> it.extras?.get(key) }}") }
    }

    /** Lets [millis] pass, then waits until the screen is still (background work answers in real time). */
    private fun settle(millis: Long) {
        Ui.settle(millis)
        var screen = ""
        val until = System.currentTimeMillis() + 5000
        // Stops when two renders 200 ms of looper time apart match, or after 5 s of real time.
        while (screen != activity.composition.render() && System.currentTimeMillis() < until) {
            screen = activity.composition.render()
            Ui.settle(200)
        }
    }
}

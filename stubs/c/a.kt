// Stand-in for activity-compose's ActivityResultLauncherHolder (shrunk c.a): holds the registered launcher.
package c

import androidx.activity.result.ActivityResultRegistry

class a {
    @JvmField var launcher: ActivityResultRegistry.Launcher? = null

    fun launch(input: Any?) = (launcher ?: throw IllegalStateException("Launcher has not been initialized")).launch(input)

    fun unregister() = (launcher ?: throw IllegalStateException("Launcher has not been initialized")).unregister()
}

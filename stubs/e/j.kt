// Stand-in for androidx.activity's ActivityResultRegistryOwner (shrunk e.j).
package e

import androidx.activity.result.ActivityResultRegistry

interface j {
    val activityResultRegistry: ActivityResultRegistry
}

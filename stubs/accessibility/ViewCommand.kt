/*
 * One onClick(View) with no arguments, where AndroidX's AccessibilityViewCommand has perform(View,
 * CommandArguments).
 */
package accessibility

import android.view.View

// Stand-in for AndroidX's AccessibilityViewCommand (invented name): performs an accessibility action on a view.
interface ViewCommand {
    fun onClick(v: View): Boolean
}

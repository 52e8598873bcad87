// Stand-in for AndroidX's view holder (invented name viewcompat.ViewTracker): the view it tracks.
package viewcompat

import android.view.View

class ViewTracker(var view: View?)

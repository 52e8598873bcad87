// Stand-in for AppCompat's ToolbarActionBar menu callback (invented name ui.ToolbarMenuCallback): the
// action bar's toolbar and the window callback the panel events go to.
package ui

import android.view.Window
import android.widget.Toolbar

class ToolbarMenuCallback(val actionBar: Bar, val windowCallback: Window.Callback) {
    class Bar(val toolbar: Toolbar)
}

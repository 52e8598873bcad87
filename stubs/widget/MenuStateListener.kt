// Stand-in for AppCompat's MenuBuilder.Callback mode-change half (invented name widget.MenuStateListener).
package widget

import android.view.Menu

interface MenuStateListener {
    fun openMenuPanel(menu: Menu)
}

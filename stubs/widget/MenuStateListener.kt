// Stand-in for AppCompat's MenuBuilder.Callback mode-change half (invented name widget.MenuStateListener).
package widget

import menu.MenuModel

interface MenuStateListener {
    fun openMenuPanel(menu: MenuModel)
}

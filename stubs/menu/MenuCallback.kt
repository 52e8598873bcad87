// Stand-in for AppCompat's MenuBuilder.Callback item half (invented name menu.MenuCallback).
package menu

import android.view.Menu
import android.view.MenuItem

interface MenuCallback {
    fun onMenuItemSelected(menu: Menu, item: MenuItem): Boolean
}

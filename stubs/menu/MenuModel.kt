// Stand-in for AppCompat's MenuBuilder (invented name menu.MenuModel): Android's Menu.
package menu

typealias MenuModel = android.view.Menu

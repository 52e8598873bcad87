// Stand-in for the restart lambda of a text field's selection handle (shrunk J.f_2): recomposes
// NetworkUtils.SettingsItem with the same arguments.
package J

class f_2(private val isStartHandle: Boolean, private val direction: V0.h_2, private val manager: T_2, private val changed: Int) :
    (R.p, Int) -> Unit {
    override fun invoke(composer: R.p, flags: Int) =
        app.webview.NetworkUtils.SettingsItem(isStartHandle, direction, manager, composer, R.d_2.F(changed or 1))
}

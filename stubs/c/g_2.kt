// Stand-in for activity-compose's ManagedActivityResultLauncher (shrunk c.g_2): launches through the remembered holder.
package c

class g_2(private val holder: a) {
    fun a(input: Any?) = holder.launch(input)
}

// Stand-in for AndroidX profileinstaller's DiagnosticsCallback (invented name profile.InstallCallback).
package profile

interface InstallCallback {
    fun logResult(code: Int, error: Exception?)

    fun logCompressed()
}

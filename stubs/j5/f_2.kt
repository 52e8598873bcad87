// Stand-in for FirebaseApp (shrunk j5.f_2): the default app.
package j5

class f_2 private constructor(val name: String) {
    companion object {
        private val default = f_2("[DEFAULT]")

        /**
         * Always returns the app, unlike FirebaseApp, which throws IllegalStateException before
         * the default app is initialized.
         */
        fun b(): f_2 = default
    }
}

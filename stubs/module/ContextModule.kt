// Stand-in for a Dagger module holding the application context (invented name module.ContextModule).
package module

import android.content.Context

class ContextModule(val context: Context)

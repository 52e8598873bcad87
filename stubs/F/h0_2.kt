// Stand-in for a merged effect-lambda class (shrunk F.h0_2). Kind 3: rememberLauncherForActivityResult's
// DisposableEffect: registers the contract under the key and keeps the launcher in the holder; disposing unregisters it.
package F

import androidx.activity.result.ActivityResultRegistry
import androidx.fragment.app.P_2

class h0_2(
    private val holder: Any?,
    private val registry: Any?,
    private val key: Any?,
    private val contract: Any?,
    private val onResult: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?): Any? {
        require(kind == 3) { "h0_2 kind $kind" }
        val holder = holder as c.a
        val onResult = onResult as R.c0_2
        holder.launcher = (registry as ActivityResultRegistry).register(key as String, contract as P_2) { (onResult.value as (Any?) -> Unit)(it) }
        return R.DisposableEffectResult { holder.unregister() }
    }
}

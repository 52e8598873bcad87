// Stand-in for androidx.activity's ActivityResultRegistry as ComponentActivity implements it: launches go through the
// Activity (permission requests via Activity.requestPermissions, others via startActivityForResult); results come back
// through dispatchResult / onRequestPermissionsResult, which the activity forwards.
package androidx.activity.result

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.P_2

class ActivityResultRegistry(private val activity: Activity) {
    private class Entry(val contract: P_2, val callback: (Any?) -> Unit)

    private val codes = HashMap<String, Int>()
    private val entries = HashMap<Int, Entry>()
    /**
     * Codes count up from 0x10000 here, while AndroidX draws a random code of at least 0x10000 for
     * each key.
     */
    private var nextCode = 0x10000

    inner class Launcher(private val key: String, private val contract: P_2) {
        fun launch(input: Any?) {
            val code = codes[key] ?: throw IllegalStateException("Launcher for key $key is not registered")
            val sync = contract.getSynchronousResult(activity, input)
            if (sync != null) {
                Handler(Looper.getMainLooper()).post { entries[code]?.callback?.invoke(sync) }
                return
            }
            val intent = contract.createIntent(activity, input)
            if (intent.action == P_2.ACTION_REQUEST_PERMISSIONS) {
                activity.requestPermissions(intent.getStringArrayExtra(P_2.EXTRA_PERMISSIONS)!!, code)
            } else {
                activity.startActivityForResult(intent, code)
            }
        }

        // The key keeps its code, so a request launched before a re-registration still finds its callback.
        fun unregister() {
            codes[key]?.let { entries.remove(it) }
        }
    }

    fun register(key: String, contract: P_2, callback: (Any?) -> Unit): Launcher {
        val code = codes.getOrPut(key) { nextCode++ }
        entries[code] = Entry(contract, callback)
        return Launcher(key, contract)
    }

    /** Hands an activity result to the callback registered for [requestCode]; false when none is. */
    fun dispatchResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // A result that finds no callback is dropped here, while AndroidX keeps it pending until a
        // callback is registered for its key.
        val entry = entries[requestCode] ?: return false
        entry.callback(entry.contract.parseResult(resultCode, data))
        return true
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean =
        dispatchResult(
            requestCode, Activity.RESULT_OK,
            Intent().putExtra(P_2.EXTRA_PERMISSIONS, permissions).putExtra(P_2.EXTRA_PERMISSION_GRANT_RESULTS, grantResults)
        )
}

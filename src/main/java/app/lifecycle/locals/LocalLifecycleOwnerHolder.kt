package app.lifecycle.locals

import R.b1_2
import R.q0_2
import androidx.lifecycle.LifecycleOwner

// Reuses the UI toolkit's own composition local when it exists and is not deprecated,
// otherwise falls back to a local that fails when read without a provider.
val lifecycleOwnerLocal: q0_2<*> =
    runCatching {
        // Any failure to load this class or method is caught by runCatching, so the fallback is
        // used.
        val compositionLocalFile =
            LifecycleOwner::class.java.classLoader!!
                .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")

        val getter = compositionLocalFile.getMethod("getLocalLifecycleOwner")

        // A deprecated getter counts as absent and also leads to the fallback below.
        val isPrivate = getter.annotations.any { it is Deprecated }
        if (isPrivate) {
            null
        } else {
            getter.invoke(null) as q0_2<*>
        }
    }
        .getOrNull()
        ?: b1_2(lifecycleOwnerAbsent)

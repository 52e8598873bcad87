/*
 * Covers several SettingsUi helpers in a single Robolectric test: painter images, semantics
 * lookup, measurement invalidation, the cached instant-app check and the lifecycle composition
 * local. The instant-app part depends on order, because each call may replace the cached
 * application context and flag that the next call reads.
 */
package app.settings

import android.content.ContextWrapper
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class SettingsUiTest {
    @Test
    fun imageSemanticsMeasurementInstantAppCacheAndLifecycleLocal() {
        val painter = object : Painter() {}
        val screen = Ui.compose { it.run { SettingsUi.PainterImage(painter, "Logo", Modifier) } }
        // The painter is exposed on the node found by its content description.
        assertSame(painter, screen.find("Logo")!!.attrs["painter"])

        val key = SemanticsPropertyKey<String?>("k")
        val config = SemanticsConfiguration()
        assertNull(SettingsUi.semanticsValueOrNull(config, key))
        config[key] = null
        // A key that is explicitly set to null reads the same as a missing key.
        assertNull(SettingsUi.semanticsValueOrNull(config, key))
        config[key] = "v"
        assertEquals("v", SettingsUi.semanticsValueOrNull(config, key))

        val node = LayoutNode()
        SettingsUi.invalidateMeasurement(object : LayoutModifierNode { override val layoutNode = node })
        // Invalidation marks the node's layoutNode as needing measurement.
        assertTrue(node.measurePending)
        // A node with no layoutNode throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { SettingsUi.invalidateMeasurement(object : LayoutModifierNode {}) }

        val application = RuntimeEnvironment.getApplication()
        assertFalse(SettingsUi.isInstantApp(application))
        // The first call caches the application context.
        assertSame(application, SettingsUi.cachedApplicationContext)
        SettingsUi.cachedInstantAppFlag = true
        // A wrapper whose applicationContext matches the cache reads the cached flag, which was
        // just forced to true.
        assertTrue(SettingsUi.isInstantApp(ContextWrapper(application)))
        val other = object : ContextWrapper(application) { override fun getApplicationContext() = this }
        // A context with a different applicationContext recomputes the flag and replaces the
        // cached context.
        assertFalse(SettingsUi.isInstantApp(other))
        assertSame(other, SettingsUi.cachedApplicationContext)

        assertSame(androidx.compose.ui.platform.LocalLifecycleOwner, app.lifecycle.locals.lifecycleOwnerLocal)
        // Reading the local with no owner provided throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { app.lifecycle.locals.lifecycleOwnerAbsent() }
    }
}

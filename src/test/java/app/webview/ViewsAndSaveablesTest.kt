/*
 * Tests two kinds of Compose lifetime handling: a per-view tag that holds compositions and is
 * released by disposeViews walking the view tree, and rememberSaveable backed by a saveable
 * registry that stores values and restores them into a new composition. Remember observers and
 * recorded lists expose the order and number of calls.
 */
package app.webview

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.Ui

@RunWith(RobolectricTestRunner::class)
class ViewsAndSaveablesTest {
    @Test
    fun disposeViewsReleasesEachViewsCompositionsLastAddedFirst() {
        val context = RuntimeEnvironment.getApplication()
        val root = FrameLayout(context)
        val inner = FrameLayout(context)
        val leaf = View(context)
        root.addView(inner)
        inner.addView(leaf)
        val order = ArrayList<String>()
        // Each composition remembers one observer whose onForgotten records the name, so the order
        // list shows the disposal order.
        fun release(name: String) = C0.Z0_2(R.Composition(null, emptyMap()) { c, _ ->
            c.remember<Any> { object : R.RememberObserver { override fun onRemembered() = Unit; override fun onForgotten() { order += name } } }
        })
        // getViewTag creates the tag once and then returns the same object stored on the view.
        val tag = NetworkUtils.getViewTag(leaf)
        assertSame(tag, NetworkUtils.getViewTag(leaf))
        assertSame(tag, leaf.getTag(2131427742))
        tag.a.addAll(listOf(release("a"), release("b")))
        NetworkUtils.getViewTag(root).a += release("root")
        // Root's composition is released first, then the leaf's, with the last added disposed
        // first; inner, which held none, ends with an empty list.
        NetworkUtils.disposeViews(root)
        assertEquals(listOf("root", "b", "a"), order)
        assertEquals(0, (inner.getTag(2131427742) as B1.a).a.size)
    }

    @Test
    fun rememberSaveableKeepsRestoresAndRecomputesOnNewInputs() {
        var input = "a"
        var inits = 0
        val values = ArrayList<Any?>()
        val holders = ArrayList<a0.g_2>()
        // Each composition records the saveable value and the app-state holder.
        val content: (R.p) -> Unit = {
            values += NetworkUtils.rememberSaveable(arrayOf(input), null, { "v${++inits}" }, it, 0, 2)
            holders += helpers.rememberAppState(it)
        }
        val registry = a0.j(null) { true }
        Ui.compose(mapOf(a0.l_2.a to registry), content)
        R.Composition.invalidateAll()
        Ui.settle()
        input = "b"
        R.Composition.invalidateAll()
        Ui.settle()
        // The first composition computes v1, an unchanged input keeps v1, and a new input reruns
        // init to give v2.
        assertEquals(listOf("v1", "v1", "v2"), values)
        // One holder survives recomposition and refers to the registry provided through the
        // composition local.
        assertEquals(1, holders.distinct().size)
        assertSame(registry, holders[0].c)

        // The registry saves only the latest value, under a single key.
        val saved = registry.d()
        assertEquals(listOf(listOf("v2")), saved.values.toList())
        values.clear()
        holders.clear()
        Ui.compose(mapOf(a0.l_2.a to a0.j(saved) { true }), content)
        // A registry built from the saved map restores v2 without calling init, so inits stays at
        // 2.
        assertEquals(listOf("v2") to 2, values to inits)
    }
}

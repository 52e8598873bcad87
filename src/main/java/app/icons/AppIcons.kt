/*
 * Builds the NoInternet vector on first use through a default, synchronized lazy, from the points
 * (0,0), (24,0), (24,24) and (0,24), and returns that one instance on every call.
 */
package app.icons

import p0.m_2
import p0.n_2

/** The app's own vector icons, built once. */
object AppIcons {
    private val noInternet by lazy {
        val builder = p0.e_2("NoInternet", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        p0.e_2.a(builder, listOf(n_2(0f, 0f), m_2(24f, 0f), m_2(24f, 24f), m_2(0f, 24f), p0.j.c), k0.M(k0.q_2.b))
        builder.b()
    }

    fun noInternet(): p0.f_2 = noInternet
}

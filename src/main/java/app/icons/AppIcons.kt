package app.icons

import p0.m_2
import p0.n_2

/** The app's own vector icons, built once. */
object AppIcons {
    private val noInternet by lazy {
        // A Wi-Fi wedge crossed by a slash.
        val builder = p0.e_2("NoInternet", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
        p0.e_2.a(builder, listOf(n_2(12f, 21f), m_2(1f, 7f), m_2(23f, 7f), p0.j.c), k0.M(k0.q_2.b))
        p0.e_2.a(builder, listOf(n_2(2.5f, 1f), m_2(1f, 2.5f), m_2(21.5f, 23f), m_2(23f, 21.5f), p0.j.c), k0.M(k0.q_2.b))
        builder.b()
    }

    fun noInternet(): p0.f_2 = noInternet
}

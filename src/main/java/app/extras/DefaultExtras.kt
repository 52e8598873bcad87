package app.extras

import M1.a
import M1.b_2
import M1.c_2

/**
 * Entries are taken from initialExtras once, at construction; it defaults to a.b.
 */
class DefaultExtras(
    initialExtras: c_2 = a.b
) : c_2() {

    init {
        // Copy all entries from initialExtras into the inherited map
        a_4.putAll(initialExtras.a_4)
    }

    override fun a(key: b_2): Any? = a_4[key]

}

/*
 * Looks up Throwable's public addSuppressed(Throwable) method by reflection once, when the object
 * is first initialized, and keeps it in a field that stays null if no such method is found.
 */
package app.util

import java.lang.reflect.Method

object ThrowableHelper {
    @JvmField
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        var found: Method? = null
        for (method in methods) {
            if (method.name == "addSuppressed") {
                val params = method.parameterTypes
                // The method must take exactly one Throwable, and the search stops at the first
                // match.
                if (params.size == 1 && params[0] == Throwable::class.java) {
                    found = method
                    break
                }
            }
        }
        addSuppressedMethod = found
        // getSuppressed is looked up but not stored
        for (method in methods) {
            if (method.name == "getSuppressed") {
                break
            }
        }
    }
}

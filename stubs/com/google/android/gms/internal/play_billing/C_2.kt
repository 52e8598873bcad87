package com.google.android.gms.internal.play_billing

// Stand-in for Play Billing's bundled ImmutableList (shrunk C_2): n copies a collection into an unmodifiable list.
object C_2 {
    /**
     * Keeps null elements; ImmutableList's copy throws NullPointerException on a null element.
     */
    @JvmStatic fun <E> n(items: Collection<E>): List<E> = java.util.Collections.unmodifiableList(ArrayList(items))
}

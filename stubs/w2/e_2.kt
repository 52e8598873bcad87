package w2

// Stand-in for Play Billing's ProductDetails.PricingPhase (shrunk w2.e_2): formatted price (a), price in micros
// (b), currency (c).
open class e_2(@JvmField val a: String, @JvmField val b: Long, @JvmField val c: String) {
    val formattedPrice get() = a
    val priceMicros get() = b
    val currencyCode get() = c
}

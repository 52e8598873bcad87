package billing

import w2.e_2

// Stand-in for Play Billing's ProductDetails (also named w2.g_2): a catalogue product with its one-time offer
// (oneTimeOffer() = a()) or its subscription offers (subscriptionOffers = offerDetails = i).
class ProductDetailsHolder(
    val productId: String,
    val productType: String,
    val title: String,
    val description: String,
    private val packageName: String,
    private val oneTime: OneTimeOffer?,
    @JvmField val i: List<OfferDetails>?
) {
    val subscriptionOffers get() = i
    val offerDetails get() = i
    fun oneTimeOffer() = oneTime
    fun a() = oneTime
    fun packageName() = packageName

    // A one-time purchase offer: its price as a pricing phase has it, and its token.
    class OneTimeOffer(formattedPrice: String, priceMicros: Long, currencyCode: String, val offerToken: String) :
        e_2(formattedPrice, priceMicros, currencyCode)
}

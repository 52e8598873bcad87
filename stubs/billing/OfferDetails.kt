package billing

import w2.e_2

// Stand-in for Play Billing's SubscriptionOfferDetails (also named w2.f_2): offer token and pricing phases
// (pricingPhases = b, its phaseList = a_4).
class OfferDetails(val offerToken: String, @JvmField val b: PricingPhases) {
    val pricingPhases get() = b

    class PricingPhases(@JvmField val a_4: List<e_2>) {
        val phaseList get() = a_4
    }
}

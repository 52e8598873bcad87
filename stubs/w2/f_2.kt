package w2

// Shrunk name of Play Billing's SubscriptionOfferDetails: billing.OfferDetails.
typealias f_2 = billing.OfferDetails

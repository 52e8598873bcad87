package w2

// Shrunk name of Play Billing's ProductDetails: billing.ProductDetailsHolder.
typealias g_2 = billing.ProductDetailsHolder

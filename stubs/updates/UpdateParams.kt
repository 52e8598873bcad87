package updates

// Stand-in for Play Billing's SubscriptionUpdateParams (kind 19): no old purchase is replaced.
class UpdateParams(kind: Int)

package billing

// Stand-in for Play Billing's check on each ProductDetailsParams of a purchase flow.
class ParamsValidator : (ProductParams?) -> Unit {
    override fun invoke(params: ProductParams?) {
        if (params == null) throw IllegalArgumentException("ProductDetailsParams cannot be null.")
    }
}

/*
 * Hands every response's products to the callback, logging a nonzero response code first; kind is
 * never read.
 */
package adapters

import android.util.Log
import billing.BillingResult
import billing.ProductDetailsHolder

// Stand-in for the product-details response listener (invented name; kind 16): hands the products to the callback,
// an empty list when the query failed.
class CallbackAdapter(private val callback: (List<ProductDetailsHolder>) -> Any?, kind: Int) :
    (BillingResult, List<ProductDetailsHolder>) -> Unit {
    override fun invoke(result: BillingResult, products: List<ProductDetailsHolder>) {
        if (result.responseCode != 0) Log.w("BillingHelper", "Product query failed: $result")
        callback(products)
    }
}

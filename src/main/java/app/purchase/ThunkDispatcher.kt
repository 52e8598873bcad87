/*
 * Routes many no-argument callbacks through a single function object, with the kind fixed at
 * construction choosing a branch and the captured value cast to what that branch needs. Several
 * kinds just run a stored action and return Unit. Others produce values on demand, such as an
 * array iterator, a polymorphic serial descriptor or a descriptor hash. The final branch handles a
 * completed purchase: it collects product ids from the purchase JSON and refreshes subscription or
 * purchase state. It then looks up product details through LambdaDispatcher kind 16 and reports
 * success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.purchase

import app.actions.ActionHandler
import app.billing.DialogAction
import app.ui.ActionThunk
import app.ui.tracking.TrackingAction
import com.android.billingclient.api.Purchase
import kotlin.reflect.KType
import kotlin.time.AbstractLongTimeSource
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext
import kotlinx.serialization.internal.hashCodeImpl
import purchasing.BillingHelper
import purchasing.PriceJsonCallback
import viewmodel.DetectorsViewModel

/**
 * No-argument function shared by several call sites; [kind] selects the behaviour
 * and [captured] holds the value that behaviour works on.
 */
@OptIn(InternalSerializationApi::class)
class ThunkDispatcher(val captured: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return (captured as Array<*>).iterator()
            }
            // Kinds 1, 2 and 3 behave identically.
            1 -> {
                (captured as TrackingAction).invoke()
                return Unit
            }
            2 -> {
                (captured as TrackingAction).invoke()
                return Unit
            }
            3 -> {
                (captured as TrackingAction).invoke()
                return Unit
            }
            4 -> {
                (captured as DialogAction).invoke()
                return Unit
            }
            5 -> {
                (captured as ActionThunk).invoke()
                return Unit
            }
            6 -> {
                (captured as DialogAction).invoke()
                return Unit
            }
            7 -> {
                // Returns the captured value unchanged, so the thunk works as a constant supplier.
                return captured
            }
            8 -> {
                captured as AbstractLongTimeSource
                // The time source is only type-checked, and the reading returned is always zero.
                return 0L
            }
            9 -> {
                val serializer = captured as PolymorphicSerializer<*>
                // Element setup is delegated to LambdaDispatcher kind 9 with the same serializer,
                // and withContext then ties the open descriptor to the base class.
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    builder = LambdaDispatcher(serializer, 9) as ClassSerialDescriptorBuilder.() -> Unit
                )
                return descriptor.withContext(serializer.baseClass)
            }
            10 -> {
                val it = captured as ArrayList<*>
                return (it[0] as KType).e()
            }
            11 -> {
                val it = captured as SerialDescriptorImpl
                // The hash combines the descriptor with its type-parameter descriptors.
                return it.hashCodeImpl(it.typeParametersDescriptors)
            }
            12 -> {
                (captured as DetectorsViewModel).refresh()
                return Unit
            }
            else -> {
                val purchase = captured as Purchase
                val productIds = mutableListOf<String>()
                // Prefers the productIds array and falls back to a single productId field. A null
                // array adds nothing.
                if (purchase.c.has("productIds")) {
                    val productIdsArray = purchase.c.optJSONArray("productIds")
                    productIdsArray?.let { array ->
                        for (i in 0 until array.length()) {
                            productIds.add(array.optString(i))
                        }
                    }
                } else if (purchase.c.has("productId")) {
                    productIds.add(purchase.c.optString("productId"))
                }
                // Throws NoSuchElementException when neither field is present or the array is
                // empty, so none of the steps after this run.
                val productId = productIds.first()
                val productType = BillingHelper.getProductType(productId)
                // Subscriptions call the log handler with true, and any other product type queries
                // purchases again.
                if (productType == "subs") {
                    BillingHelper.logHandler.invoke(true)
                } else {
                    BillingHelper.queryPurchases()
                }
                val priceJsonCallback = PriceJsonCallback(purchase)
                val actionHandler = ActionHandler(4, productId, priceJsonCallback)
                // Details are queried with the same product type. LambdaDispatcher kind 16 then
                // passes the first result to the action handler, or reports failure when the list
                // is empty.
                BillingHelper.queryProductDetails(BillingHelper.getProductType(productId), listOf(productId), LambdaDispatcher(actionHandler, 16))
                BillingHelper.resultCallback.invoke("success", productId)
                return Unit
            }
        }
    }
}

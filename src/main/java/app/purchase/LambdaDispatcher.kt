/*
 * Routes many one-argument callbacks through a single function object. The kind fixed at
 * construction picks a branch of invoke, and that branch casts both the captured value and the
 * argument to the types it expects, so a kind paired with the wrong value throws
 * ClassCastException. The branches cover several jobs: string rendering for collections and maps,
 * menu-label handling for dialogs, navigation and history, regex group lookup, and serial
 * descriptor building. They also carry the purchase path from product details to the billing flow,
 * plus a JSON reply to a web view. Every kind above 16 falls to the web-view branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.purchase

import android.app.Activity
import androidx.navigation.NavController
import app.billing.HeaderSet
import app.billing.PrivacyPolicy
import billing.OfferDetails
import billing.ProductDetailsHolder
import com.google.gson.Gson
import com.ironsource.sdk.controller.v_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.TripleSerializer
import me.tito.unlocker.MainActivity
import me.tito.unlocker.networking.WebAppInterface
import purchasing.BillingHelper
import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel
import webbridge.WebAppTask

/**
 * One-argument function shared by several call sites; [kind] selects the behaviour
 * and [captured] holds the value that behaviour works on.
 */
@OptIn(InternalSerializationApi::class)
class LambdaDispatcher(val captured: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Renders one element of a collection's string form. An element that is the
                // collection itself prints as a placeholder, so a collection that contains itself
                // does not recurse endlessly through toString.
                return if (p1 === captured as AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            1 -> {
                val it = p1 as Map.Entry<*, *>
                val m = captured as AbstractMap<*, *>
                // Applies the same self-reference guard to key and value separately, so an entry
                // whose key is the map itself prints as (this Map)=value.
                return (if (it.key === m) "(this Map)" else it.key.toString()) + '=' + (if (it.value === m) "(this Map)" else it.value.toString())
            }
            2 -> {
                val p1 = p1 as String
                val dialogViewModel = captured as DialogViewModel
                // Labels with no match are ignored, and the branch still returns Unit.
                when (p1) {
                    "User ID" -> dialogViewModel.setShowUserId(true)
                }
                return Unit
            }
            3 -> {
                val p1 = p1 as String
                val navController = captured as NavController
                when (p1) {
                    "Terms And Conditions" -> navController.navigate(HeaderSet)
                    "Privacy Policy" -> navController.navigate(PrivacyPolicy)
                }
                return Unit
            }
            4 -> {
                val p1 = p1 as String
                val vm = captured as DetectorsViewModel
                // Only the delete label acts, and it writes a fixed value into the view model's
                // history store.
                when (p1) {
                    "Delete Redeemed History" -> vm.historyStore.value = -2L
                }
                return Unit
            }
            5 -> {
                val isFirst = captured as Ref.BooleanRef
                // Acts as a one-shot filter over a shared flag. The first null argument sets the
                // flag and returns false, so that one null is dropped, and every later value, null
                // or not, returns true. Example: inputs null, null, x give false, true, true.
                return if (!isFirst.element && p1 == null) {
                    isFirst.element = true
                    false
                } else {
                    true
                }
            }
            6 -> {
                val it = p1 as Int
                val matchResult = (captured as `MatcherMatchResult$groups$1`).`this$0`
                // Matcher start and end give -1 for a group that took no part in the match, so a
                // negative start yields null instead of a MatchGroup. Example: group 2 of (a)|(b)
                // matched against "a" gives null.
                val range = matchResult.matcher.start(it) until matchResult.matcher.end(it)
                return if (range.start < 0) null else MatchGroup(matchResult.matcher.group(it), range)
            }
            7 -> {
                val p1 = p1 as KTypeProjection
                return v_2.k(captured as v_2, p1)
            }
            8 -> {
                p1 as KTypeProjection
                captured as TypeReference
                // Every projection renders as the star sign, whatever it holds.
                return "*"
            }
            9 -> {
                val p1 = p1 as ClassSerialDescriptorBuilder
                // The polymorphic descriptor gets two elements in a fixed order: a string type tag
                // at index 0, then a contextual value at index 1 whose name embeds the base class
                // text. The serializer's annotations are then copied onto the class.
                p1.element("type", String.serializer().descriptor)
                val serializer = captured as PolymorphicSerializer<*>
                p1.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.baseClass.g() + '>', SerialKind.CONTEXTUAL))
                p1.annotations = serializer._annotations
                return Unit
            }
            10 -> {
                val it = p1 as Int
                val descriptor = captured as SerialDescriptorImpl
                // Formats element it as "name: serialName" using the same index into both lists,
                // so an index past either list throws.
                return descriptor.elementNames[it] + ": " + descriptor.elementDescriptors[it].serialName
            }
            11 -> {
                val p1 = p1 as ClassSerialDescriptorBuilder
                p1.annotations = (captured as ObjectSerializer<*>).b
                return Unit
            }
            12 -> {
                val it = p1 as Int
                val descriptor = captured as PluginGeneratedSerialDescriptor
                // Builds the same "entry: serialName" text as kind 10, here for a plugin-generated
                // descriptor.
                return descriptor.e[it] + ": " + descriptor.i(it).serialName
            }
            13 -> {
                val p1 = p1 as ClassSerialDescriptorBuilder
                val serializer = captured as TripleSerializer<*, *, *>
                // The order first, second, third fixes the element index each component uses.
                p1.element("first", serializer.aSerializer.descriptor)
                p1.element("second", serializer.bSerializer.descriptor)
                p1.element("third", serializer.cSerializer.descriptor)
                return Unit
            }
            14 -> {
                val p1 = p1 as ProductDetailsHolder
                val activity = captured as Activity
                // Only the first offer's token is used. When there is none, the result callback
                // gets failure and isLaunching is cleared, since no flow was started.
                val offerToken = (p1.offerDetails?.firstOrNull() as OfferDetails?)?.offerToken
                if (offerToken != null) {
                    BillingHelper.launchBillingFlow(p1, offerToken, activity)
                } else {
                    BillingHelper.resultCallback.invoke("failure", null)
                    BillingHelper.isLaunching = false
                }
                return Unit
            }
            15 -> {
                val p1 = p1 as ProductDetailsHolder
                val activity = captured as MainActivity
                // Starts the flow with a null offer token, unlike kind 14.
                BillingHelper.launchBillingFlow(p1, null, activity)
                return Unit
            }
            16 -> {
                val productList = p1 as List<*>
                val callback = captured as (Any?) -> Unit
                // Hands only the first product to the stored callback. An empty list reports
                // failure with no product id.
                if (productList.isNotEmpty()) {
                    callback.invoke(productList.first())
                } else {
                    BillingHelper.resultCallback.invoke("failure", null)
                }
                return Unit
            }
            else -> {
                val packages = p1 as List<Map<String, Any>>
                val webAppInterface = captured as WebAppInterface
                // Reshapes each package map into a nested attributes form: offerName, quantity, a
                // single offer with currency and prices, a description holding the text with trial
                // set to true, and name taken from title. A missing key or a value of another type
                // throws during the cast.
                val programs = packages.map { pack ->
                    val attributes = mapOf(
                        "offerName" to pack["offerName"] as String,
                        "quantity" to pack["quantity"] as Int,
                        "offers" to listOf(mapOf(
                            "currencyCode" to pack["currencyCode"] as String,
                            "priceFormatted" to pack["priceFormatted"] as String,
                            "price" to pack["price"] as Double
                        )),
                        "description" to mapOf(
                            "standard" to pack["description"] as String,
                            "trial" to true
                        ),
                        "name" to pack["title"] as String
                    )
                    mapOf("attributes" to attributes)
                }
                // The resulting JSON has the shape {"programs":[{"attributes":{...}}]}.
                val json = Gson().toJson(mapOf("programs" to programs))
                // The JSON is handed over through View.post, so the task runs on the view's thread
                // rather than the caller's.
                webAppInterface.webView.post(WebAppTask(webAppInterface, json, 0))
                return Unit
            }
        }
    }
}

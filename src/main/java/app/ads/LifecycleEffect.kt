package app.ads

import A.a0_2

import androidx.lifecycle.LifecycleOwner
import io.ktor.client.HttpClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import purchases.PurchaseReporter

import viewmodel.DetectorsViewModel

/**
 * mode 0: registers a lifecycle observer that logs lifecycle events and
 * returns the disposable that belongs to it.
 * mode 1: reports a purchase in a background coroutine.
 */
internal class LifecycleEffect private constructor(
    private val mode: Int,
    private val httpClient: HttpClient,
    private val versionName: String,
    private val uid: String,
    private val timeout: Long,
    private val owner: Any
) : Function1<Any, Any> {

    /**
     * The mode depends on which overload is used. A LifecycleOwner first selects mode 0, and a trailing
     * DetectorsViewModel selects mode 1. The owner field holds whichever one was passed.
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        httpClient: HttpClient,
        versionName: String,
        uid: String,
        timeout: Long
    ) : this(0, httpClient, versionName, uid, timeout, lifecycleOwner)

    constructor(
        httpClient: HttpClient,
        versionName: String,
        uid: String,
        timeout: Long,
        viewModel: DetectorsViewModel
    ) : this(1, httpClient, versionName, uid, timeout, viewModel)

    operator override fun invoke(argument: Any): Any {
        if (mode != 0) {
            // In mode 1 the argument must be a String, or the cast throws.
            val purchase = argument as String
            val purchaseReporter = PurchaseReporter(
                httpClient,
                versionName,
                uid,
                timeout,
                purchase,
                owner as DetectorsViewModel
            )
            // This starts the report on the IO dispatcher without waiting for it and returns Unit straight
            // away.
            CoroutineScope(Dispatchers.IO).launch(block = purchaseReporter)
            return Unit
        } else {
            val lifecycleOwner = owner as LifecycleOwner
            val lifecycleEventObserver = EventLoggingObserver(
                httpClient,
                versionName,
                uid,
                timeout
            )
            // The observer is registered before the result is built. The returned a0_2 carries
            // this same owner and observer instance.
            lifecycleOwner.lifecycle.addObserver(lifecycleEventObserver)
            return a0_2(
                5, lifecycleOwner, lifecycleEventObserver
            )
        }
    }
}

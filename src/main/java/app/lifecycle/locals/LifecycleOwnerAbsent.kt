/*
 * Default for lifecycleOwnerLocal: any read without a provider throws IllegalStateException.
 */
package app.lifecycle.locals

val lifecycleOwnerAbsent: () -> Nothing = {
    error("CompositionLocal LocalLifecycleOwner not present")
}

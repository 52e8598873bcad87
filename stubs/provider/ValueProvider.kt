// Stand-in for javax.inject's Provider (invented name provider.ValueProvider).
package provider

interface ValueProvider {
    fun get(): Any
}

// Stand-in for Play services' ClientSettings (shrunk E0.b_2): the account (null: the default one) and the scopes a
// client is built with.
package E0

/**
 * Keeps neither argument, unlike ClientSettings, which exposes both.
 */
class b_2(account: android.accounts.Account?, scopes: Set<String>)

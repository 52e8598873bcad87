// Stand-in for Play Integrity's PrepareIntegrityTokenRequest (shrunk W4.n_2).
package W4

/**
 * Carries no cloud project number, which Play Integrity's prepare request is built with.
 */
class n_2

/*
 * Two observable redeem flags that start false until polling sets them.
 */
package viewmodel

/** Redeem flags polling keeps for the UI: whether the last response carried a redeem, and whether the code counts as redeemed. */
class PollState {
    val hasRedeem = R.d_2.w(false, R.d0_2.e)
    val isCodeRedeemed = R.d_2.w(false, R.d0_2.e)
}

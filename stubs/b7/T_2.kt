// Stand-in for kotlinx.coroutines' DelayKt (shrunk name b7.T_2): the served delay.
package b7

object T_2 {
    @JvmStatic
    suspend fun a(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)
}

// Stand-in for a posted task (shrunk V3.k_2): a Runnable that runs its block.
package V3

class k_2(private val block: () -> Unit) : Runnable {
    override fun run() = block()
}

// Stand-in for a selection handle's offset provider (shrunk J.U_2): the manager's handle position.
package J

class U_2(private val manager: T_2, private val isStartHandle: Boolean) : l_2 {
    override fun a(): Long = manager.i(isStartHandle)
}

// Stand-in for Compose's painterResource (shrunk R4.a): a painter naming the drawable resource, checked to exist.
package R4

object a {
    data class ResourcePainter(@JvmField val id: Int, @JvmField val name: String)

    /**
     * Only names the drawable and loads nothing, where Compose's painterResource decodes it into a
     * painter.
     */
    @JvmStatic
    fun l(id: Int, composer: R.p): ResourcePainter =
        ResourcePainter(id, composer.composition.context?.resources?.getResourceEntryName(id) ?: id.toString())
}

package resources

// Stand-in for Glide's Resource (invented name): a held value and its release.
interface ImageResource {
    /**
     * Glide's Resource also declares getResourceClass and getSize, which are absent here.
     */
    fun get(): Any
    fun recycle()
}

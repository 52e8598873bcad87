package bytes

import resources.ImageResource

// Stand-in for Glide's BytesResource (invented name): holds bytes; like Glide's, recycling holds nothing to free.
class BytesResource(private val bytes: ByteArray) : ImageResource {
    override fun get(): Any = bytes
    override fun recycle() = Unit
}

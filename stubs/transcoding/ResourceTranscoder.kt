package transcoding

import options.DecodeOptions
import resources.ImageResource

// Stand-in for Glide's ResourceTranscoder (invented name): turns one resource into another.
interface ResourceTranscoder {
    /**
     * The result is non-null here, while Glide's transcode may return null.
     */
    fun transcode(resource: ImageResource, options: DecodeOptions): ImageResource
}

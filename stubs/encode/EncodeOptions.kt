// Stand-in for Glide's Options (invented name encode.EncodeOptions): the encoder's options (none are read).
package encode

/**
 * Empty, unlike Glide's Options, which holds a map of option values.
 */
class EncodeOptions

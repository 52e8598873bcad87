package options

// Stand-in for Glide's Options (invented name): the options of one load; none are read here.
class DecodeOptions

// Stand-in for AndroidX's WindowInsetsCompat.BuilderImpl34 (invented name viewcompat.InsetsBuilder34):
// same platform builder as on older releases.
package viewcompat

class InsetsBuilder34(insets: WindowInsetsState) : InsetsBuilderCompat(insets)

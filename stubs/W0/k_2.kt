// Stand-in for Compose's LayoutDirection (shrunk W0.k_2).
package W0

enum class k_2 { Ltr, Rtl }

// Stand-in for Compose's ResolvedTextDirection (shrunk V0.h_2).
package V0

enum class h_2 { Ltr, Rtl }

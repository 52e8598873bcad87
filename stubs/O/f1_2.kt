// Stand-in for Material3's SheetValue (shrunk O.f1_2).
package O

/**
 * Material3's SheetValue also has Hidden, which this stub lacks.
 */
enum class f1_2 { Expanded, PartiallyExpanded }

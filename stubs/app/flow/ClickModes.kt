// Stand-in for Compose's SelectionAdjustment as the shrinker folded it into the app (app.flow.ClickModes): what a
// click selects: one click a position (None), two a word (Word), three or more a paragraph (Paragraph).
package app.flow

enum class ClickModes { singleClick, doubleClick, multiClick }

/*
 * Draws the content of one of two buttons, picked by an integer mode fixed at construction. Mode 0
 * shows a "Send Feedback" text. Any other mode shows an arrow icon, a spacer and a "Back" text.
 * The two shared companion instances are the ready-made entry points. The arrow vector is built
 * only while the static W5.k_2.a_4 is null and is stored there, so later back-button renders reuse
 * the same object.
 */
package app.feedback.ui

import A.T_2
import K0.J_2
import O.t1_2
import O.u0_2
import R.p
import java.util.ArrayList
import k0.M
import p0.u_2

/**
 * Only mode 0 is special-cased, so every other value, not just 1, yields the back-button layout.
 */
public class ButtonContent(private val mode: Int) : Function3<T_2, p, Int, Unit> {
    public companion object {
        @JvmField
        public val feedbackButton: ButtonContent = ButtonContent(0)
        @JvmField
        public val backButton: ButtonContent = ButtonContent(1)
    }

    /**
     * boxScope is never read; the output depends only on mode, composer and changed.
     */
    public override fun invoke(boxScope: T_2, composer: p, changed: Int) {

        when (mode) {
            0 -> {
                // The label, colour and font size are computed before the bit test, so they are
                // evaluated even when the text call is skipped.
                val label = "Send Feedback"
                val textColor = k0.q_2.e
                val fontSize = W5.k_2.r(16)

                // changed must have bit 4 set and bits 0 and 6 clear, and composer.A() must return
                // true, for composer.O() to run instead of the text call; for example, changed =
                // 16 qualifies and 17 does not.
                if ((changed and 0b001010001) == 0b010000 && composer.A()) {
                    composer.O()
                } else {
                    // Colour and font size go in as direct arguments here, whereas the back label
                    // passes them inside a J_2 style object.
                    t1_2.b(
                        label,
                        null,
                        textColor,
                        fontSize,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        3462,
                        0,
                        131058
                    )
                }
            }
            else -> {
                val iconColor = k0.q_2.b
                val modifier = d0.n_2.a

                if ((changed and 0b001010001) == 0b010000 && composer.A()) {
                    composer.O()
                } else {
                    var keyArrowLeft = W5.k_2.a_4
                    // Only a render that finds the cache empty builds the path; all later renders
                    // skip straight to drawing the stored vector.
                    if (keyArrowLeft == null) {
                        val paint = p0.e_2(
                            "AutoMirrored.Filled.KeyboardArrowLeft",
                            24.0f,
                            24.0f,
                            24.0f,
                            24.0f,
                            0L,
                            0,
                            true,
                            96
                        )

                        val stroke = M(k0.q_2.b)

                        // The path entries are consumed in list order, so reordering them changes
                        // the drawn shape; p0.j.c is the last entry.
                        val mutableList = arrayOf(
                            p0.n_2(15.41f, 16.59f),
                            p0.m_2(10.83f, 12.0f),
                            u_2(4.58f, -4.59f),
                            p0.m_2(14.0f, 6.0f),
                            u_2(-6.0f, 6.0f),
                            u_2(6.0f, 6.0f),
                            u_2(1.41f, -1.41f),
                            p0.j.c
                        ).toMutableList()
                        // The path is passed on as a fresh ArrayList copy of the list built above.
                        val pathNodes = ArrayList(mutableList)

                        p0.e_2.a(paint, pathNodes, stroke)
                        // paint.b() produces the vector, which is cached and used for this render
                        // in one step, so the first render draws the same object later renders
                        // reuse.
                        keyArrowLeft = paint.b().also { W5.k_2.a_4 = it }
                    }

                    // The icon uses the base modifier d0.n_2.a with 32f applied through
                    // layout.c_2.f, is tinted with iconColor, and carries the "Back Icon" string.
                    u0_2.a(
                        keyArrowLeft,
                        "Back Icon",
                        androidx.compose.foundation.layout.c_2.f(modifier, 32f),
                        iconColor,
                        composer,
                        3504,
                        0
                    )

                    // A 4f spacer from the same base modifier sits between icon and label.
                    // Emission order here fixes the order of icon, spacer and text.
                    A.c_2.a(composer, androidx.compose.foundation.layout.c_2.j(modifier, 4f))

                    val backLabel = "Back"
                    val backTextColor = k0.q_2.b
                    val backFontSize = W5.k_2.r(18)

                    // Unlike the mode-0 text, size 18 and colour arrive inside a J_2 style, and
                    // the plain colour and size arguments stay 0L.
                    t1_2.b(
                        backLabel,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        J_2(
                            backTextColor,
                            backFontSize,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            16777212
                        ),
                        composer,
                        6,
                        0,
                        65534
                    )
                }
            }
        }
    }
}

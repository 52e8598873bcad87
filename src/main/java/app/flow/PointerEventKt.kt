package app.flow

import C0.b1_2

import F.f0_2

import java.util.concurrent.CancellationException

/** Reads events until one arrives whose changes all satisfy [v0.t_2.a], and returns it. */
suspend fun waitForPointersUp(
    currentEvent: v0.G_2,
): v0.i {
    // An event with no changes passes the all() check at once and is returned without waiting
    // further.
    var event = currentEvent.b(v0.j.Main)
    while (!event.a.all { v0.t_2.a(it) }) {
        event = currentEvent.b(v0.j.Main)
    }
    return event
}

/**
 * Counts consecutive clicks in [touchState], starts [handler] with the matching mode
 * and then follows the first change of [i].
 */
suspend fun processPointerSlop(
    currentEvent: v0.G_2,
    handler: W5.f_2,
    touchState: C.T_2,
    i: v0.i
) {
    // This throws if the event has no changes; the first change alone decides the click count.
    val p0 = i.a[0]
    val p0Trail = touchState.d as v0.v_2?
    if (p0Trail != null) {
        val timeFromLast = p0.b - p0Trail.b
        val config = touchState.c as b1_2
        // The count grows only when the last change exists, came sooner than config.b() and lies
        // within maxDistance; otherwise it restarts at 1.
        if (timeFromLast < config.b()) {
            // type 2 changes get a larger distance allowance
            val maxDistance = if (v0.t_2.e(p0Trail.i, 2)) config.d() * y.E_2.a else config.d()
            if (j0.c_2.c(j0.c_2.g(p0Trail.c, p0.c)) < maxDistance) {
                touchState.b++
            } else {
                touchState.b = 1
            }
        } else {
            touchState.b = 1
        }
    } else {
        touchState.b = 1
    }
    // This is stored after the comparison, so the next call measures against this change.
    touchState.d = p0

    val ac = i.a[0]
    // Three quick, close taps give counts 1, 2, 3; the third and later map to multiClick.
    val action = when (touchState.b) {
        1 -> ClickModes.singleClick
        2 -> ClickModes.doubleClick
        else -> ClickModes.multiClick
    }
    val position = ac.c
    val delayUtils = handler.b as DelayUtils
    // If any condition fails, the function returns without calling handler.r; the count is still
    // updated.
    if (delayUtils.isEnabled &&
        delayUtils.triggers.a_4.a.length != 0 &&
        delayUtils.delayState?.d() != null
    ) {
        delayUtils.delayJob?.b()
        delayUtils.currentPositionDuringLongPress = position
        delayUtils.hasAnyMovementDuringLongPress = -1
        delayUtils.activateTapDelay(true)
        handler.r(
            delayUtils.triggers,
            delayUtils.currentPositionDuringLongPress,
            true,
            action
        )
    } else return

    val killEvent = y.E_2.c(
        currentEvent,
        ac.a,
        A.b0_2(13, handler, action)
    )
    // When y.E_2.c returns true, a() is called on every change for which v0.t_2.b holds.
    if (killEvent) {
        currentEvent.f.s.a.forEach {
            if (v0.t_2.b(it)) it.a()
        }
    }
}

/**
 * Waits for the first change of [upEvent] to end; when it ends close enough to where it began,
 * moves [f0] there and follows the change, reporting stop or cancel to [f0].
 */
suspend fun handleCancellation(
    currentEvent: v0.G_2,
    f0: f0_2,
    upEvent: v0.i
) {
    try {
        val firstChange = upEvent.a.first()
        val endChange = y.E_2.b(currentEvent, firstChange.a)
        // A null end or a too-distant end reports neither stop nor cancel to f0.
        if (endChange != null) {
            val position = endChange.c
            val config = currentEvent.g()
            val maxDistance = if (v0.t_2.e(firstChange.i, 2)) config.d() * y.E_2.a else config.d()
            if (j0.c_2.c(j0.c_2.g(firstChange.c, position)) < maxDistance) {
                f0.b(position)
                val killEvent = y.E_2.c(
                    currentEvent,
                    endChange.a,
                    F.a0_2(f0, 1)
                )
                if (killEvent) {
                    currentEvent.f.s.a.forEach {
                        if (v0.t_2.b(it)) it.a()
                    }
                    f0.onStop()
                } else f0.onCancel()
            }
        }
    } catch (e: CancellationException) {
        // onCancel runs before the exception is rethrown, so cancellation still reaches the
        // caller.
        f0.onCancel()
        throw e
    }
}

/**
 * Reports whether every change of [event] has pointer type 2.
 */
fun allPointersStylus(
    event: v0.i
): Boolean =
    event.a.none {
        // none of the negation equals all(); an event with no changes returns true.
        !(v0.t_2
            .e(it.i, 2))
    }

package support

// Stand-in for Compose animation's AnimationState (invented name): value and velocity of an animation, printed.
class AnimationState(var value: Any?, var velocity: Any?, var isRunning: Boolean = false) {
    override fun toString() = "AnimationState(value=$value, velocity=$velocity, isRunning=$isRunning)"
}

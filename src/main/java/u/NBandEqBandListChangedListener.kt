package u

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout transition listener whose callbacks do nothing unless overridden; ProjectFragment
 * implements it to register itself on its motion layout.
 */
interface NBandEqBandListChangedListener : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}

    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}

    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}

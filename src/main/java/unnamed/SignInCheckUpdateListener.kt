package unnamed

import android.animation.ValueAnimator
import com.tencent.wework.cloud_live.audience.views.SignInCheckView

/**
 * Listener attached to an animation for passing its values to a [SignInCheckView]
 * object.
 *
 * @constructor Creates listener for this [SignInCheckView] object.
 */
class SignInCheckUpdateListener(private val view: SignInCheckView) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Sets [SignInCheckView.animatedValue] to the current animation value and redraws
     * the view.
     *
     * @param animation Animation, which currently runs.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast requires a float animator such as ValueAnimator.ofFloat. An int animator would
        // throw ClassCastException here.
        view.animatedValue = animation.animatedValue as Float
        view.invalidate()
    }
}

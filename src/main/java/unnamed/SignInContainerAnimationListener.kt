/*
 * Calls the sign-in window's transitionChildView once the container's move animation ends. The
 * start and repeat events are ignored, so the call happens only at the final end.
 */
package unnamed

import android.view.animation.Animation

/**
 * When the signed-in container has moved, the window's panel eases into its new layout.
 */
class SignInContainerAnimationListener(private val window: AudienceSignWindow) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        window.transitionChildView()
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

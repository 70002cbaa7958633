/*
 * Makes the sign-in window untouchable when the "signed in" animation ends. From then on, taps are
 * no longer held by the window. The start and repeat events do nothing.
 */
package unnamed

import android.view.animation.Animation

/**
 * When the "signed in" text has shown, the window stops holding the taps meant for the screen
 * below.
 */
class SignInOverAnimationListener(private val window: AudienceSignWindow) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        window.setTouchable(false)
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}

/*
 * Passes a tap on the sign-in window's button to the window listener as onWindowReady, with the
 * window itself as the argument.
 */
package unnamed

import android.view.View

/**
 * The sign-in button of the sign-in window: tells the listener that the student signs in.
 */
class SignInButtonClickListener(
    private val window: AudienceSignWindow,
    private val listener: AudienceSignWindow.SignInWindowListener?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // With no listener set, the tap does nothing.
        listener?.onWindowReady(window)
    }
}

/*
 * Forwards touches on a beauty row to its seek bar, so a drag anywhere on the row moves the bar.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar

/**
 * Hands the touches on a beauty row to its seek bar, so that the whole row drags the bar.
 */
class TouchSeekListener(private val seekBar: SeekBar) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // The event is copied because shifting the original would change what the framework still
        // dispatches.
        val moved = MotionEvent.obtain(event)
        // left and top are relative to the seek bar's parent. For example, a touch at x 300 with
        // the bar at left 40 reaches the bar as x 260.
        moved.offsetLocation(-seekBar.left.toFloat(), -seekBar.top.toFloat())
        val handled = seekBar.onTouchEvent(moved)
        // The copy goes back to the pool here and must not be used afterwards.
        moved.recycle()
        return handled
    }
}

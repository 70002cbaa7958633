/*
 * Forwards every progress value to onWhiteChanged, whether it comes from a drag or is set in code.
 * With a null listener it does nothing, and the start and stop of a touch are ignored.
 */
package unnamed

import android.widget.SeekBar

/**
 * Reports the white bar's changes to the beauty listener.
 */
class WhiteSeekListener(private val listener: BeautySettingWindow.BeautySettingListener?) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        listener?.onWhiteChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

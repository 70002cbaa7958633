/*
 * Forwards every progress change, whether from a drag or set in code, to the optional listener.
 * The touch start and stop events are ignored.
 */
package unnamed

import android.widget.SeekBar

/**
 * Reports the ruddiness bar's changes to the beauty listener.
 */
class RuddinessSeekListener(private val listener: BeautySettingWindow.BeautySettingListener?) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        listener?.onRuddinessChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

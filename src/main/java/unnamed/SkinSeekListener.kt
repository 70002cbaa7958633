/*
 * Passes every progress change of the skin seek bar to the beauty listener. Touch start and touch
 * stop are ignored.
 */
package unnamed

import android.widget.SeekBar

/**
 * Reports the skin bar's changes to the beauty listener.
 */
class SkinSeekListener(private val listener: BeautySettingWindow.BeautySettingListener?) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // fromUser is not checked, so a setProgress from code is reported too. A null listener
        // makes this call a no-op.
        listener?.onSkinChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}

/*
 * Clears the title label to empty text on failure. clearText does the same for a void result.
 */
package unnamed

import com.tencent.wework.common.views.ConfigurableTextView

class TitleClearCallback<F>(
    private val titleView: ConfigurableTextView
) : FailCallback {
    
    override fun onFail(result: Any?) {
        titleView.text = ""
    }
    
    fun clearText(result: Void?) {
        titleView.text = ""
    }
}

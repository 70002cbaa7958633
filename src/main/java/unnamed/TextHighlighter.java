/*
 * Builds a copy of a text with every occurrence of a keyword coloured in the link colour, then
 * delivers it to a callback through the view's message queue. The callback therefore runs later on
 * the view's thread, never inside the highlight call.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.jsnx.wechat.R;

/**
 * Marks a keyword in a text in the link colour and hands the result back once the view is ready.
 */
public class TextHighlighter {

    public interface HighlightCallback {
        void onHighlighted(CharSequence highlightedText);
    }

    /**
     * Every place of the keyword is marked; a null or empty keyword marks nothing.
     */
    public static void highlight(CharSequence text, TextView view, String keyword, HighlightCallback callback) {
        SpannableStringBuilder marked = new SpannableStringBuilder(text);
        if (!TextUtils.isEmpty(keyword)) {
            // The next search starts at i + 1 rather than after the match, so overlapping hits are
            // marked. For example, "aaa" with keyword "aa" gets spans at 0–2 and 1–3; then indexOf
            // returns -1 and the loop ends.
            for (int i = text.toString().indexOf(keyword); i >= 0; i = text.toString().indexOf(keyword, i + 1)) {
                // A new span object is created per hit, because setting the same span object again
                // would move it instead of adding a second mark.
                marked.setSpan(new ForegroundColorSpan(AndroidUtil.getColor(R.color.common_blue_link_color)),
                        i, i + keyword.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // If the view is not attached yet, View.post keeps the action until it is, so the callback
        // waits for the view.
        view.post(() -> callback.onHighlighted(marked));
    }
}

/*
 * On every global layout, lifts the check box row by the keyboard's height while the keyboard is
 * open, and restores the resting margin when it closes.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * Lifts the preview's check box row above the soft keyboard while it is open.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final LivePreviewFragment fragment;
    private final ViewGroup.MarginLayoutParams cbLp;
    private final int cbMargin;

    public KeyboardLayoutListener(LivePreviewFragment fragment, ViewGroup.MarginLayoutParams titleLp,
                                  ViewGroup.MarginLayoutParams cbLp) {
        this.fragment = fragment;
        this.cbLp = cbLp;
        // The resting margin is taken once, here, so the params must hold it when the listener is
        // built.
        this.cbMargin = cbLp.bottomMargin;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        fragment.rootView.getWindowVisibleDisplayFrame(visible);
        int keyboard = fragment.rootView.getHeight() - visible.bottom;
        // With a 2000 px root and a visible bottom of 1200, the 800 px gap beats 2000/4 = 500 and
        // is added to the margin. A 100 px gap, such as a navigation bar, is ignored.
        int margin = keyboard > fragment.rootView.getHeight() / 4 ? cbMargin + keyboard : cbMargin;
        // setLayoutParams asks for another layout, which calls this method again; setting only on
        // a change stops that from repeating.
        if (cbLp.bottomMargin != margin) {
            cbLp.bottomMargin = margin;
            LivePreviewFragment.getCheckBoxLayout(fragment).setLayoutParams(cbLp);
        }
    }
}

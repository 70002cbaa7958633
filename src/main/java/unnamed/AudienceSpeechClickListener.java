/*
 * Handles taps on the live preview's audience-speech switch. It inverts the fragment's check box
 * through the static accessor, then sets the live engine's microphone to match.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

import com.tencent.wework.cloud_live.trtc.fragment.LivePreviewFragment;

/**
 * The "audience may speak" switch of the preview: flips the check box and the engine's mic.
 */
public class AudienceSpeechClickListener implements View.OnClickListener {

    private final LivePreviewFragment fragment;

    public AudienceSpeechClickListener(LivePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CheckBox speech = LivePreviewFragment.getSpeechCheckBox(fragment);
        speech.setChecked(!speech.isChecked());
        // The box is read after it is toggled, so the mic always follows what the box now shows.
        LiveVideoEngine.getInstance().setMicEnabled(speech.isChecked());
    }
}

/*
 * Inflates the comment layout and attaches four helpers to its input: an editor-action listener, a
 * key listener, a click listener and a text watcher, each built with this editor. The helpers
 * reach the owner's listener through the static getCommentListener and the typed text through
 * getInputText. That listener is whatever setCommentListener last stored, and it is null before
 * the first call.
 */
package com.tencent.wework.cloud_live.audience.views;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.jsnx.wechat.R;
import com.rockerhieu.emojicon.EmojiconEditText;

import unnamed.CommentEditorActionListener;
import unnamed.CommentEnterKeyListener;
import unnamed.CommentSendClickListener;
import unnamed.CommentTextWatcher;

/**
 * The audience's comment box: the send key or Enter sends a non-empty comment and clears the box.
 */
public class LiveAudienceCommentEditor extends FrameLayout {

    public interface CommentListener {
        void onSendComment(CharSequence comment);

        void onEditorClick(EmojiconEditText input, boolean showKeyboard);
    }

    /**
     * The only text field; every listener is registered on it, not on the surrounding frame.
     */
    private final EmojiconEditText input;
    private CommentListener commentListener;

    public LiveAudienceCommentEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with this view as the root, so the layout's views become children of this
        // frame.
        LayoutInflater.from(context).inflate(R.layout.live_audience_comment_editor, this);
        // This lookup depends on the inflate above having attached the layout.
        input = findViewById(R.id.editor_main_input);
        input.setOnEditorActionListener(new CommentEditorActionListener(this));
        input.setOnKeyListener(new CommentEnterKeyListener(this));
        input.setOnClickListener(new CommentSendClickListener(this));
        input.addTextChangedListener(new CommentTextWatcher(this));
    }

    public void setCommentListener(CommentListener listener) {
        commentListener = listener;
    }

    public static CommentListener getCommentListener(LiveAudienceCommentEditor editor) {
        return editor.commentListener;
    }

    public CharSequence getInputText() {
        // Returns the live Editable of the field, not a snapshot, so later edits show through it.
        return input.getText();
    }

    /**
     * Gives the emoji typed into [start, start + count) their images. The emojicon stand-in draws
     * emoji with the system font, so there are none to add.
     */
    public static void applySpans(LiveAudienceCommentEditor editor, Spannable text, int start, int count) {
    }
}

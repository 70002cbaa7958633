/*
 * Builds and shows Android AlertDialogs from plain strings. Every alert variant ends in the
 * nine-argument showConfirmDialog, and both list variants end in the five-argument showListDialog.
 * Each method shows the dialog before returning it, so callers get a live dialog they can dismiss
 * or keep. Most short forms differ only in name and pass their arguments through unchanged.
 * Because one listener serves both buttons, it must tell them apart by which.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

/**
 * The app's dialogs: an alert with up to two buttons, and a list. Every form builds its dialog
 * in showConfirmDialog or showListDialog; a null or empty text leaves that part out.
 */
public class DialogUtil {

    /**
     * The fullest form: title, message, an unused detail line, an unused style, the positive and
     * negative buttons, whether a tap outside cancels, and the listener for both buttons.
     */
    public static AlertDialog showConfirmDialog(Context context, String title, String message, String detail,
                                                int style, String positive, String negative,
                                                boolean cancelable, DialogInterface.OnClickListener listener) {
        // Every part is optional. A call with an empty title, message and both buttons still shows
        // an empty dialog, which only cancelling can close, and nothing can close when cancelable
        // is false.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(positive)) {
            // The one listener receives BUTTON_POSITIVE or BUTTON_NEGATIVE as which. With a null
            // listener, either button still dismisses the dialog.
            builder.setPositiveButton(positive, listener);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, listener);
        }
        // With false, neither the back key nor a tap outside closes the dialog, so a button is the
        // only way out.
        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // show must run on the main thread with a live activity context; the dialog returned is
        // already on screen.
        dialog.show();
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, String positive,
                                                String negative, DialogInterface.OnClickListener listener) {
        // Short forms are always cancelable and have no detail. For example, showAlert(ctx,
        // "Title", "Sure?", "OK", null) arrives here and shows only an OK button.
        return showConfirmDialog(context, title, message, null, 0, positive, negative, true, listener);
    }

    public static AlertDialog showConfirmDialog(Context context, String title, String message, int style,
                                                String positive, String negative,
                                                DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, null, style, positive, negative, true, listener);
    }

    public static AlertDialog showAlert(Context context, String title, String message, String positive,
                                        String negative) {
        // With no listener, each button only closes the dialog.
        return showConfirmDialog(context, title, message, positive, negative, null);
    }

    public static AlertDialog showAlert(Context context, String title, String message, String positive,
                                        String negative, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, positive, negative, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, String positive,
                                                String negative, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, positive, negative, listener);
    }

    public static AlertDialog showAlertDialog(Context context, String title, String message, String positive,
                                              DialogInterface.OnClickListener listener) {
        // Passing null as the negative text leaves a dialog with a single button.
        return showConfirmDialog(context, title, message, positive, null, listener);
    }

    public static AlertDialog showTipDialog(Context context, String title, String message, String positive,
                                            String negative, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, positive, negative, listener);
    }

    public static AlertDialog showDialog(Context context, String title, String message, String positive,
                                         String negative, DialogInterface.OnClickListener listener) {
        return showConfirmDialog(context, title, message, positive, negative, listener);
    }

    /**
     * A list of items; the listener gets the tapped index. The icons are not shown.
     */
    public static AlertDialog showListDialog(Context context, String title, List<String> items, int[] icons,
                                             DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The listener gets the tapped position as which, in the order of items, and a tap on an
        // item also closes the dialog. An empty list shows only the title.
        builder.setItems(items.toArray(new CharSequence[0]), listener);
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    public static AlertDialog showListDialog(Context context, String title, List<String> items,
                                             DialogInterface.OnClickListener listener) {
        return showListDialog(context, title, items, null, listener);
    }

    public static AlertDialog showMessageDialog(Context context, String title, String message, String positive,
                                                String negative) {
        // Same as the six-argument showMessageDialog but without a listener.
        return showConfirmDialog(context, title, message, positive, negative, null);
    }
}

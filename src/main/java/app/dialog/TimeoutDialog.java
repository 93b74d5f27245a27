/*
 * Builds an alert from the activity's strings with two buttons, and only the positive one reaches
 * the caller's code.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.vpn.app.net.Callback;
import com.galtalor.vpn_seven.R;

/**
 * Tells that the connection timed out. The change-server button hands over to callback; cancel
 * only closes the dialog.
 */
public final class TimeoutDialog extends AlertDialog {

    public TimeoutDialog(Activity activity, Callback callback) {
        super(activity);
        setTitle(activity.getString(R.string.tips));
        setMessage(activity.getString(R.string.time_out));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.change_server), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback gets null: it carries no data, only the choice, and it runs before
                // the dialog closes.
                callback.onResult(null);
                dismiss();
            }
        });
        // With a null listener the button does nothing beyond the alert's own close on click.
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}

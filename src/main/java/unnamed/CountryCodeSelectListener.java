/*
 * On a click, starts the country-code picker from the given activity. The pick then arrives in
 * that activity's onActivityResult, where CountryCode.fromIntent can read it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.tencent.wework.login.controller.CountryCodeSelectActivity;

/**
 * A tap on a country code: opens the picker, whose choice returns under request code 1.
 */
public class CountryCodeSelectListener implements View.OnClickListener {

    private final Activity activity;

    public CountryCodeSelectListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 1 is the value the activity's result handler must match to tell this answer
        // apart from others.
        activity.startActivityForResult(new Intent(activity, CountryCodeSelectActivity.class), 1);
    }
}

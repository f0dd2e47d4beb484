/*
 * Robolectric tests of app-wide behaviour reached through the launcher: the daily counter reset
 * tied to the "date" key in the "polyspintowin" preferences, the log lines written when a
 * OneSignal notification arrives, and how the ad steps flip Utils.alterNativeAds and close
 * Utils.pdialog. Screens are opened through Screens.start and Screens.open, and state is read
 * through Preference's static getters and Utils' static fields, so each test sets the statics it
 * relies on before a screen opens.
 */
package com.rentalio.spintoearn;

import static com.rentalio.spintoearn.Screens.open;
import static com.rentalio.spintoearn.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;
import com.rentalio.spintoearn.CommonClass.Preference;
import com.rentalio.spintoearn.CommonClass.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonClassTest {

    /**
     * Sets every daily counter to a value that the reset changes, so a reset shows in counters()
     * and no reset leaves "3 2 15 0 complete".
     */
    static void useTheDay() {
        Preference.setSpinCount(3);
        Preference.setSpin(2);
        Preference.setScratchPosition(15);
        Preference.setTotalScratch(0);
        Preference.setCompleteScratch("complete");
    }

    /**
     * Joins the five counters with single spaces; an empty complete-scratch value leaves a
     * trailing space, as in "36 -1 0 15 ".
     */
    static String counters() {
        return Preference.getSpinCount() + " " + Preference.getSpin() + " " + Preference.getScratchPosition() + " "
                + Preference.getTotalScratch() + " " + Preference.getCompleteScratch();
    }

    @Test
    public void dailyResetRunsOnTheFirstStartAndOnANewDayOnly() {
        // Opens the preference file that holds the stored "date"; mode 0 is MODE_PRIVATE.
        SharedPreferences days = RuntimeEnvironment.getApplication().getSharedPreferences("polyspintowin", 0);
        String today = new SimpleDateFormat("yyMMdd").format(new Date());
        useTheDay();
        start();
        assertEquals(today, days.getString("date", null));
        // After a reset there are 36 spins, spin is -1, the scratch position is 0, 15 scratches
        // are left and the complete flag is empty.
        assertEquals("36 -1 0 15 ", counters());

        useTheDay();
        // With today's date already stored, a second start must leave the values from useTheDay
        // untouched.
        start();
        assertEquals("3 2 15 0 complete", counters());

        // A stored value that differs from today counts as a new day, so the next start resets
        // again and stores today.
        days.edit().putString("date", "000101").commit();
        start();
        assertEquals(today, days.getString("date", null));
        assertEquals("36 -1 0 15 ", counters());
    }

    @Test
    public void pushLogsItsIdAndACustomKeyWhenItHasOne() throws Exception {
        OSNotification plain = new OSNotification();
        plain.payload.notificationID = "first";
        OneSignal.receive(plain);
        OSNotification withKey = new OSNotification();
        withKey.payload.notificationID = "second";
        withKey.payload.additionalData = new JSONObject().put("customkey", "value");
        OneSignal.receive(withKey);

        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            logged.add(item.msg);
        }
        // The plain notification logs only its ID; the one with additionalData also logs its
        // customkey, after its ID.
        assertEquals(List.of("NotificationID received: first", "NotificationID received: second",
                "customkey set with value: value"), logged);
    }

    @Test
    public void adStepsAlternateNetworksAndAlwaysCloseTheirDialog() {
        Activity main = start();
        Utils.alterNativeAds = true;
        Utils.FbFail = "";
        // With alterNativeAds true, the test expects Redeem's ad step to flip the flag to false
        // and record "fbFail" in the cleared FbFail.
        Activity redeem = open(main, R.id.btnRedeem);
        assertFalse(Utils.alterNativeAds);
        // Runs the NO_FILL callbacks that the stub ads post to the main looper; only after these
        // is the dialog expected closed and the load message shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Utils.pdialog.isShowing());
        assertEquals("fbFail", Utils.FbFail);
        assertEquals(View.VISIBLE, redeem.findViewById(R.id.tvAdsLoadMsg).getVisibility());

        Activity scratch = open(main, R.id.btnScratch);
        assertTrue(Utils.alterNativeAds);
        assertTrue(Utils.pdialog.isShowing());
        // Scratch's dialog is expected to stay up until two seconds of main-looper time pass,
        // after which the native ad container is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(Utils.pdialog.isShowing());
        assertEquals(View.GONE, scratch.findViewById(R.id.native_ad_container).getVisibility());
    }
}

/*
 * Application subclass that starts OneSignal push handling when the process starts and keeps
 * itself in a static field. Code without a Context, such as the Preference helpers, reaches it
 * through getInstance or getApp. Incoming notifications go to the inner handler, which only logs
 * them.
 */
package com.rentalio.spintoearn.CommonClass;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class Application extends android.app.Application {

    /**
     * Set by both the constructor and onCreate, so it is filled as soon as the framework
     * instantiates the class.
     */
    public static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Foreground notifications are shown as system notifications, and the device is
        // unsubscribed when the user turns notifications off.
        OneSignal.startInit(this)
                .setNotificationReceivedHandler(new Application.ExampleNotificationReceivedHandler())
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
        application = this;
    }

    public Application() {
        application = this;
    }

    public static synchronized Application getInstance() {
        return application;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    private class ExampleNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {
        @Override
        public void notificationReceived(OSNotification notification) {
            // Logs the notification ID, then the optional customkey entry from the extra data; a
            // missing data object or key logs nothing further.
            JSONObject data = notification.payload.additionalData;
            String customKey;
            String notificationID = notification.payload.notificationID;

            Log.d("OneSignalExample", "NotificationID received: " + notificationID);

            if (data != null) {
                customKey = data.optString("customkey", null);
                if (customKey != null)
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
            }
        }

    }

    /**
     * Never returns null, unlike getInstance: with no recorded instance it constructs one, which
     * the constructor also stores in the static field.
     */
    public static Application getApp() {
        if (application == null) {
            application = new Application();
        }
        return application;
    }
}

// Stand-in for OneSignal's received notification: its id and its extra data (null when none).
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {
    public Payload payload = new Payload();

    public static class Payload {
        public String notificationID;
        public JSONObject additionalData;
    }
}

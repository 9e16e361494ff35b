// Stand-in for the OneSignal push service SDK (com.onesignal:OneSignal, which no registry serves):
// a plain stand-in, as no push service can be reached here.
package com.onesignal;

public class OneSignal {
    /** The device's push registration; none exists until the push service has registered it. */
    public static OSDeviceState getDeviceState() {
        return null;
    }

    public static class OSDeviceState {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}

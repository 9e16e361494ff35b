// Stand-in for the OneSignal push service SDK (com.onesignal:OneSignal, which no registry serves):
// a plain stand-in, as no push service can be reached here.
package com.onesignal;

public class OneSignal {
    /** The device's push registration; there is none, as no push service registers this device. */
    public static OSDeviceState getDeviceState() {
        return null;
    }

    public static class OSDeviceState {
        /** The push service's id of this device. */
        public String getUserId() {
            return null;
        }
    }
}

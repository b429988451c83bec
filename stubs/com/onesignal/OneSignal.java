// Plain stand-in for the OneSignal push SDK, which no registry serves: no push service is reached,
// and the handler is never called.
package com.onesignal;

public class OneSignal {
    public interface IdsAvailableHandler {
        void idsAvailable(String userId, String registrationId);
    }

    public static void idsAvailable(IdsAvailableHandler handler) {
    }
}

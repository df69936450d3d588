// Stand-in for the chat SDK's push settings (EMPushConfig): not the real library. It holds the
// FCM sender id it is built with; no push service is registered.
package com.hyphenate.push;

import android.content.Context;

public class EMPushConfig {
    private final String fcmSenderId;

    private EMPushConfig(String fcmSenderId) {
        this.fcmSenderId = fcmSenderId;
    }

    public static class Builder {
        private String fcmSenderId;

        public Builder(Context context) {
        }

        public Builder enableFCM(String senderId) {
            fcmSenderId = senderId;
            return this;
        }

        public EMPushConfig build() {
            return new EMPushConfig(fcmSenderId);
        }
    }
}

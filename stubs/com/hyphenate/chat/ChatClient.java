// Stand-in for the customer-service chat SDK's ChatClient: not the real library. It keeps the
// options it was given and the logged-in user in this process; nothing reaches a chat server.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.push.EMPushConfig;

public class ChatClient {
    private static final ChatClient instance = new ChatClient();
    private Options options;
    private String user;

    public static ChatClient getInstance() {
        return instance;
    }

    public boolean init(Context context, Options options) {
        this.options = options;
        return true;
    }

    public void login(String user, String password, Callback callback) {
        if (options == null) {
            callback.onError(1, "not initialised");
            return;
        }
        this.user = user;
        callback.onSuccess();
    }

    public void logout(boolean unbindToken, Callback callback) {
        user = null;
        callback.onSuccess();
    }

    public interface Callback {
        void onSuccess();

        void onError(int code, String error);
    }

    public static class Options {
        private String appkey;
        private String tenantId;
        private EMPushConfig pushConfig;

        public void setAppkey(String appkey) {
            this.appkey = appkey;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setPushConfig(EMPushConfig pushConfig) {
            this.pushConfig = pushConfig;
        }
    }
}

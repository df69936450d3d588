// Stand-in for the customer-service chat SDK's UIProvider: not the real library. It only keeps
// the context it is initialised with; there is no chat UI.
package com.hyphenate.helpdesk.easeui;

import android.content.Context;

public class UIProvider {
    private static final UIProvider instance = new UIProvider();
    private Context context;

    public static UIProvider getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}

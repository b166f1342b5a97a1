/*
 * Forwards each broadcast that has an action to the controller's handler as message 0 with the
 * Intent in obj, so the callback runs on the handler's thread; broadcasts arriving while the
 * handler is null are dropped.
 */
package com.pelrora.sercurity.internet.netcut.wifilist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

class StatusReceiver extends BroadcastReceiver {
    final ConnectionController controller;

    StatusReceiver(ConnectionController connectionController) {
        controller = connectionController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (controller.handler != null && intent != null && intent.getAction() != null) {
            Message message = new Message();
            message.what = 0;
            message.obj = intent;
            controller.handler.sendMessage(message);
        }
    }
}

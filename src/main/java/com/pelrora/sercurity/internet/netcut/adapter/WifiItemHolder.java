/*
 * Holds the views of both row layouts; in the title layout findViewById returns null for the
 * status and lock views, and WifiListAdapter takes a null statusView as the sign of a title row.
 */
package com.pelrora.sercurity.internet.netcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * One row of WifiListAdapter. A title row has only ssidView.
 */
class WifiItemHolder extends RecyclerView.ViewHolder {
    final TextView ssidView;
    final TextView statusView;
    final ImageView lockView;

    WifiItemHolder(View itemView) {
        super(itemView);
        ssidView = (TextView) itemView.findViewById(R.id.wifi_ssid);
        statusView = (TextView) itemView.findViewById(R.id.wifi_state);
        lockView = (ImageView) itemView.findViewById(R.id.wifi_lock);
    }
}

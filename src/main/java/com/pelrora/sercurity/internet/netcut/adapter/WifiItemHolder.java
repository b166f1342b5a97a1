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
        ssidView = itemView.findViewById(R.id.wifi_ssid);
        statusView = itemView.findViewById(R.id.wifi_state);
        lockView = itemView.findViewById(R.id.wifi_lock);
    }
}

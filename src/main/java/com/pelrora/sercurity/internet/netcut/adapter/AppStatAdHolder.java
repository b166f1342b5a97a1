package com.pelrora.sercurity.internet.netcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The row that shows the ad view of AppStatAdapter.
 */
class AppStatAdHolder extends RecyclerView.ViewHolder {
    AppStatAdHolder(View itemView) {
        super(itemView);
    }
}

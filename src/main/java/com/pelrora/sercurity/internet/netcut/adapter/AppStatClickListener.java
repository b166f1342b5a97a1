/*
 * Made once per AppStatHolder, it reads the holder's adapter position only on a tap, so the index
 * stays right after the list shifts; a tap at NO_POSITION, as on a row being removed, is dropped.
 */
package com.pelrora.sercurity.internet.netcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Passes a row tap on to the adapter's ItemClickListener, if one is set.
 */
class AppStatClickListener implements View.OnClickListener {
    final AppStatAdapter adapter;
    final AppStatHolder holder;

    AppStatClickListener(AppStatAdapter adapter, AppStatHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (adapter.itemClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }
}

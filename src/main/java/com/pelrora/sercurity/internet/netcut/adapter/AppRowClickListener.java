/*
 * Reads the holder's adapter position only when the row is tapped, so the index it reports follows
 * inserts and removals made after the holder was created.
 */
package com.pelrora.sercurity.internet.netcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Passes a row tap on to the adapter's OnItemClickListener with the row's current position.
 */
class AppRowClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final AppListAdapter.AppViewHolder holder;

    AppRowClickListener(AppListAdapter adapter, AppListAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION means the holder's position cannot be worked out, as for a row being
        // removed; such taps are dropped.
        if (adapter.onItemClickListener != null && position != RecyclerView.NO_POSITION) {
            adapter.onItemClickListener.onItemClick(v, position);
        }
    }
}

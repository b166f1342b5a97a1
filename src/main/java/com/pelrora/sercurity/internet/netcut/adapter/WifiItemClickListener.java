/*
 * One instance serves both the tap and the long press of a network row; title rows never get one.
 * Positions are read from the holder when the gesture happens.
 */
package com.pelrora.sercurity.internet.netcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hands a tap or a long press on a network row to the adapter's listeners with the row's
 * position.
 */
class WifiItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    final WifiListAdapter adapter;
    final WifiItemHolder holder;

    WifiItemClickListener(WifiListAdapter adapter, WifiItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION && adapter.itemLongClickListener != null) {
            adapter.itemLongClickListener.onItemLongClick(v, position);
            // Returning true consumes the long press; false, when no long-press listener is set or
            // the row has no position, leaves the event unhandled.
            return true;
        }
        return false;
    }
}

package com.pelrora.sercurity.internet.netcut.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;

/**
 * One app row of AppStatAdapter; a tap reports the row position to the adapter's listener.
 */
class AppStatHolder extends RecyclerView.ViewHolder {
    final ImageView iconView;
    final TextView nameText;
    final TextView sizeText;

    AppStatHolder(View itemView, AppStatAdapter adapter) {
        super(itemView);
        iconView = itemView.findViewById(R.id.ivAppIcon);
        nameText = itemView.findViewById(R.id.tvAppName);
        sizeText = itemView.findViewById(R.id.tvAppSize);
        itemView.setOnClickListener(new AppStatClickListener(adapter, this));
    }
}

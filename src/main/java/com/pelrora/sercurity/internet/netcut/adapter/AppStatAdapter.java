/*
 * Feeds the data-usage list from a list of AppItem that setItems replaces by reference. Each
 * position is either an app row, which gets a newly inflated view and is bound to icon, package
 * name and size text, or the one ad view set through setAdView, which becomes the row itself. Tap
 * handling lives in AppStatHolder and AppStatClickListener, which read itemClickListener directly.
 */
package com.pelrora.sercurity.internet.netcut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.data.AppItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the data-usage list: icon, app name and megabytes used. An item with count 2 marks the
 * place of the ad view.
 */
public class AppStatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_APP = 0;
    private static final int TYPE_AD = 1;

    private final Context context;
    private List<AppItem> items = new ArrayList<>();
    private View adView;
    ItemClickListener itemClickListener;

    public AppStatAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAdView(View view) {
        adView = view;
    }

    public void setItems(List<AppItem> list) {
        items = list;
    }

    public AppItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The ad type is chosen only when an ad view exists; with adView null, an item with count
        // 2 is drawn as an ordinary app row.
        return items.get(position).getCount() == 2 && adView != null ? TYPE_AD : TYPE_APP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            // A View can have only one parent, so the ad view is taken out of its old container
            // before a new holder wraps it; attaching it with a parent still set would throw.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            return new AppStatAdHolder(adView);
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_monitor_app, parent, false);
        return new AppStatHolder(view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppStatHolder) {
            AppItem item = items.get(position);
            AppStatHolder appHolder = (AppStatHolder) holder;
            appHolder.iconView.setImageDrawable(item.getIcon());
            appHolder.nameText.setText(item.getPackageName());
            appHolder.sizeText.setText(context.getString(R.string.monitor_size_mb, item.getSizeMb()));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}

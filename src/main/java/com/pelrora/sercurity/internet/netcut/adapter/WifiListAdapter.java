package com.pelrora.sercurity.internet.netcut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.wifilist.WifiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the Wi-Fi list. A row with an empty SSID and a display name is a title. A network's
 * state is read from its connectStatus marker ("connected", "connecting") and from
 * wrongPassword.
 */
public class WifiListAdapter extends RecyclerView.Adapter<WifiItemHolder> {
    static final int TYPE_TITLE = 0;
    static final int TYPE_WIFI = 1;

    private final Context context;
    private List<WifiItem> data = new ArrayList<>();
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public WifiListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setData(List<WifiItem> list) {
        data = list;
    }

    public List<WifiItem> getData() {
        return data;
    }

    public WifiItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        WifiItem item = data.get(position);
        return item != null && TextUtils.isEmpty(item.getSsid()) ? TYPE_TITLE : TYPE_WIFI;
    }

    @Override
    public WifiItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_TITLE) {
            return new WifiItemHolder(inflater.inflate(R.layout.item_wifi_title, parent, false));
        }
        WifiItemHolder holder = new WifiItemHolder(inflater.inflate(R.layout.item_wifi_list, parent, false));
        WifiItemClickListener clickListener = new WifiItemClickListener(this, holder);
        holder.itemView.setOnClickListener(clickListener);
        holder.itemView.setOnLongClickListener(clickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(WifiItemHolder holder, int position) {
        WifiItem item = data.get(position);
        if (item == null) {
            return;
        }
        if (holder.statusView == null) {
            holder.ssidView.setText(item.displayName);
            return;
        }
        holder.ssidView.setText(item.getSsid());
        holder.lockView.setVisibility(item.isOpen() ? View.INVISIBLE : View.VISIBLE);
        if ("connected".equals(item.connectStatus)) {
            holder.statusView.setText(R.string.wifi_state_connected);
        } else if ("connecting".equals(item.connectStatus)) {
            holder.statusView.setText(R.string.wifi_state_connecting);
        } else if (item.wrongPassword) {
            holder.statusView.setText(R.string.wifi_state_wrong_password);
        } else if (item.hasNetworkId()) {
            holder.statusView.setText(R.string.wifi_state_saved);
        } else if (item.isOpen()) {
            holder.statusView.setText(R.string.wifi_state_open);
        } else {
            holder.statusView.setText(R.string.wifi_state_secured);
        }
    }
}

package com.pelrora.sercurity.internet.netcut.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrora.sercurity.internet.netcut.R;
import com.pelrora.sercurity.internet.netcut.model.app.AppInfo;

import java.util.List;

/**
 * Booster app list: one row per app with icon, name and a checkbox that mirrors the app's
 * selected state. A row tap goes to the OnItemClickListener with the row view and position.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    final List<AppInfo> apps;
    final LayoutInflater inflater;
    OnItemClickListener onItemClickListener;

    public AppListAdapter(Context context, List<AppInfo> apps) {
        this.inflater = LayoutInflater.from(context);
        this.apps = apps;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.booster_app_item, parent, false);
        AppViewHolder holder = new AppViewHolder(view);
        view.setOnClickListener(new AppRowClickListener(this, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getAppName());
        // The listener is dropped while the recycled checkbox takes this app's state.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(app.isSelected());
        holder.checkBox.setOnCheckedChangeListener(new AppCheckedListener(app));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox checkBox;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.booster_app_icon);
            name = itemView.findViewById(R.id.booster_app_name);
            checkBox = itemView.findViewById(R.id.booster_app_check);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }
    }
}

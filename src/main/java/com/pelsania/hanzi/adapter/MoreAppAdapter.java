/*
 * Shows a list of JsonMap entries as rows with a name and an icon, reusing row views through
 * ViewHolder. Each icon goes through AsyncImageLoader: a drawable it returns at once is shown
 * directly, otherwise a default image stays until IconLoadCallback finds the row by its URL tag
 * inside parentView and swaps in the loaded drawable. parentView must be the view that holds the
 * rows, or the callback finds nothing.
 */
package com.pelsania.hanzi.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmeria.android.common.data.JsonMap;
import com.evmeria.android.utils.AsyncImageLoader;
import com.evmeria.android.utils.StringUtils;
import com.argthdk.hanzizuibang.R;
import com.pelsania.hanzi.common.AppConfig;

import java.util.List;

public final class MoreAppAdapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private AsyncImageLoader imageLoader = null;
    /**
     * Package-visible so IconLoadCallback can search it for the view tagged with a finished URL.
     */
    View parentView;
    private List items;

    public MoreAppAdapter(Context context, List items, View parentView) {
        this.parentView = parentView;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = new AsyncImageLoader();
        this.items = items;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are positions, so an id belongs to a slot, not to an item.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        JsonMap item = (JsonMap)this.items.get(position);
        if (item != null) {
            ViewHolder holder;
            if (itemView == null) {
                holder = new ViewHolder(this);
                itemView = this.inflater.inflate(R.layout.moreapp_item, null);
                holder.icon = (ImageView)itemView.findViewById(R.id.item_icon);
                holder.name = (TextView)itemView.findViewById(R.id.item_name);
                itemView.setTag(holder);
            }
            else {
                // A recycled row already carries its holder, so the child lookups are skipped.
                holder = (ViewHolder)itemView.getTag();
            }
            String name = item.getString("prd_name");
            String icon_url = item.getString("prd_icon_url");
            if (!StringUtils.isBlank(icon_url)) {
                holder.name.setTag(name);
                // Tagging the icon with its URL before loading lets the callback find this exact
                // view; a reused row takes the new URL, so a late result for its old URL no longer
                // matches.
                holder.icon.setTag(icon_url);
                holder.name.setText(name);
                Drawable cachedIcon = this.imageLoader.loadDrawable(AppConfig.rootDir, icon_url, new IconLoadCallback(this));
                if (cachedIcon != null) {
                    holder.icon.setImageDrawable(cachedIcon);
                }
                else {
                    holder.icon.setImageResource(R.drawable.moreapp_item_icon_def);
                }
            }
            else {
                // With a blank URL no load starts and the default icon is shown.
                holder.icon.setTag(icon_url);
                holder.name.setText(name);
                holder.icon.setImageResource(R.drawable.moreapp_item_icon_def);
            }
        }
        return itemView;
    }
}

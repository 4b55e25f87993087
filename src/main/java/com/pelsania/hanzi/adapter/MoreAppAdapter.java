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
    View parentView;
    private List items;

    public MoreAppAdapter(Context context, List list, View view) {
        this.parentView = view;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = new AsyncImageLoader();
        this.items = list;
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
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;
        JsonMap item = (JsonMap)this.items.get(position);
        if (item != null) {
            ViewHolder appListItem;
            if (itemView == null) {
                appListItem = new ViewHolder(this);
                itemView = this.inflater.inflate(R.layout.moreapp_item, null);
                appListItem.icon = (ImageView)((View)itemView).findViewById(R.id.item_icon);
                appListItem.name = (TextView)((View)itemView).findViewById(R.id.item_name);
                ((View)itemView).setTag(appListItem);
            }
            else {
                appListItem = (ViewHolder)((View)itemView).getTag();
            }
            String name = item.getString("prd_name");
            String icon_url = item.getString("prd_icon_url");
            if (!StringUtils.isBlank(icon_url)) {
                appListItem.name.setTag(name);
                appListItem.icon.setTag(icon_url);
                appListItem.name.setText(name);
                Drawable appFace = this.imageLoader.loadDrawable(AppConfig.rootDir, icon_url, new IconLoadCallback(this));
                if (appFace != null) {
                    appListItem.icon.setImageDrawable(appFace);
                }
                else {
                    appListItem.icon.setImageResource(R.drawable.moreapp_item_icon_def);
                }
            }
            else {
                appListItem.icon.setTag(icon_url);
                appListItem.name.setText(name);
                appListItem.icon.setImageResource(R.drawable.moreapp_item_icon_def);
            }
        }
        return itemView;
    }
}

/*
 * Holds a row's icon and name views so a recycled row needs no findViewById calls.
 */
package com.pelsania.hanzi.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    ImageView icon;
    TextView name;
    final MoreAppAdapter owner;

    ViewHolder(MoreAppAdapter moreAppAdapter) {
        this.owner = moreAppAdapter;
    }
}

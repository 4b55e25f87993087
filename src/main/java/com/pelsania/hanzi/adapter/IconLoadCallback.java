/*
 * Receives finished icon loads for MoreAppAdapter and puts each drawable into the view inside the
 * adapter's parentView whose tag matches.
 */
package com.pelsania.hanzi.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.evmeria.android.utils.ImageCallback;

final class IconLoadCallback implements ImageCallback {

    final MoreAppAdapter adapter;

    IconLoadCallback(MoreAppAdapter moreAppAdapter) {
        this.adapter = moreAppAdapter;
    }

    @Override
    public final void onImageLoaded(Drawable drawable, String tag) {
        // If no view carries that tag any more, such as a row reused for another URL, the drawable
        // is dropped.
        ImageView imageView = (ImageView)this.adapter.parentView.findViewWithTag(tag);
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }
}

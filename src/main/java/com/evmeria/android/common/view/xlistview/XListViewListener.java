/*
 * Callback type that XListView holds in its listener field; it declares no methods.
 */
package com.evmeria.android.common.view.xlistview;

public interface XListViewListener {

}

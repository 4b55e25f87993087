package com.evmeria.android.common.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.evmeria.android.common.StringIds;
import com.evmeria.android.common.ViewIds;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * -1 means no touch is being tracked; reset on up, cancel or outside.
	 */
	private float lastTouchY = -1; // save event y
	private Scroller scroller; // used for scroll back
	private OnScrollListener outerScrollListener; // user's scroll listener
	private int totalItemCount;
	// header xml view
	private XListViewHeader headerView;
	RelativeLayout headerContent;
	private TextView headerTextView; // header hint text
	private TextView headerTimeView; // header last refresh time
	int headerContentHeight; // header layout content height

	// footer view
	private XListViewFooter footerView;

	// whether allow pull to refresh
	private boolean pullRefreshEnabled = true;

	// listener call back
	@SuppressWarnings("unused")
	private XListViewListener listener;

	// whether refreshing
	@SuppressWarnings("unused")
	private boolean refreshing = false;

	// whether allow pull up to load more
	private boolean loadMoreEnabled = true;

	// whether loading more
	@SuppressWarnings("unused")
	private boolean loading = false;
	private boolean footerAdded = false;
	private boolean loadMoreArmed = false; // 是否已经飞滚动到位过
	private boolean loadMorePending = false;

	// target scroll when releasing touch and scroll view too short:
	// 0 = header scroll back to top; 1 = footer scroll back to bottom
	private int scrollTarget;

	@SuppressWarnings("unused")
	private boolean footerReady = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Reports the list's own scroll steps only to listeners of the XListViewScrollListener type.
	 */
	private void dispatchScroll() {
		if (outerScrollListener instanceof XListViewScrollListener) {
			XListViewScrollListener listener = (XListViewScrollListener) outerScrollListener;
		}
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// The list stays its own scroll listener. The override below only stores the caller's
		// listener, and calls are forwarded.
		super.setOnScrollListener(this);

		// init header view
		headerView = new XListViewHeader(context);
		headerContent = (RelativeLayout) headerView
				.findViewById(ViewIds.xlistview_header_content);
		headerTextView = (TextView) headerView
				.findViewById(ViewIds.xlistview_header_hint_textview);
		headerView.setPullHintRes(StringIds.xlistview_header_hint_normal);
		headerView.setReleaseHintRes(StringIds.xlistview_header_hint_ready);
		headerView.setRefreshingHintRes(StringIds.xlistview_header_hint_loading);
		headerTimeView = (TextView) headerView
				.findViewById(ViewIds.xlistview_header_time);
		// Not selectable, so the header takes no focus or item clicks.
		addHeaderView(headerView, null, false);

		// init footer view
		footerView = new XListViewFooter(context);

		// init header height
		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));
	}

	private void startLoadMore() {
		loading = true;
		footerView.setState(2); // loading
		if (listener != null) {
			XListViewListener current = listener;
		}
	}

	/**
	 * Called by the owner when its refresh is done: the header scrolls away and can refresh again.
	 */
	public void stopRefresh() {
		refreshing = false;
		resetHeaderHeight();
	}

	/**
	 * Called by the owner when its load is done: the footer shows its hint and can load again.
	 */
	public void stopLoadMore() {
		loading = false;
		footerView.setState(0); // normal
	}

	@Override
	public void computeScroll() {
		// The Scroller gives no frames itself; each call applies one step and posts another redraw
		// until it finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollTarget == 0) {
				headerView.setVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			dispatchScroll();
		}
		super.computeScroll();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.totalItemCount = totalItemCount;

		// When the caller has set a listener, load-more readiness is not tracked here.
		if (outerScrollListener != null) {
			outerScrollListener.onScroll(view, firstVisibleItem,
					visibleItemCount, totalItemCount);
		} else {
			// loadMoreEnabled，加载更过可用
			// !loading=true;加载更多加载标识false
			// totalItemCount>0 元素必须大于0
			// firstVisibleItem可见起始位置
			// visibleItemCount可见元素个数
			// totalItemCount所有元素个数
			if (loadMoreEnabled && loadMoreArmed && !this.loading
					&& totalItemCount > 0
					&& firstVisibleItem + visibleItemCount == totalItemCount) {
				loadMorePending = true;
			} else {
				loadMorePending = false;
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 将真正完成监听的转发出去
		if (outerScrollListener != null) {
			outerScrollListener.onScrollStateChanged(view, scrollState);
		}
		// Load more starts only once scrolling comes to rest at the bottom.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
			if (loadMoreEnabled && loadMoreArmed && loadMorePending
					&& !this.loading) {
				startLoadMore();
			}
		} else if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			loadMoreArmed = true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (lastTouchY == -1) {
			lastTouchY = event.getRawY();
		}
		float rawY = 0;
		float deltaY = 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastTouchY = event.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			rawY = event.getRawY();
			// Measured on raw screen coordinates, so the header growing does not shift the
			// reference point.
			deltaY = rawY - lastTouchY;
			lastTouchY = event.getRawY();
			// 第一个元素可见，并且头部已显示或者正在下拉
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisibleHeight() > 0 || deltaY > 0)) {
				// the first item is showing, header has shown or pull down.
				updateHeaderHeight(deltaY / 1.8f);
			} else if (getLastVisiblePosition() == totalItemCount - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / 1.8f);
			}
			break;
		default:
			// 可能值是ACTION_UP ，ACTION_CANCEL ，ACTION_OUTSIDE
			lastTouchY = -1; // reset
			if (getFirstVisiblePosition() == 0) {
				// invoke refresh
				if (pullRefreshEnabled
						&& headerView.getVisibleHeight() > headerContentHeight) {
					// Refresh fires only when the header was pulled past its full content height.
					refreshing = true;
					headerView.setState(2); // refreshing
					if (listener != null) {
						XListViewListener current = listener;
					}
				}
				resetHeaderHeight();

			} else if (getLastVisiblePosition() == totalItemCount - 1) {
				// invoke load more.
				if (loadMoreEnabled
						&& footerView.getBottomMargin() > 50) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	private void updateHeaderHeight(float delta) {
		headerView.setVisibleHeight((int) delta + headerView.getVisibleHeight());
		if (pullRefreshEnabled && !refreshing) {
			if (headerView.getVisibleHeight() > headerContentHeight) {
				headerView.setState(1); // ready
			} else {
				headerView.setState(0); // normal
			}
		}
		// Keeps the list pinned to the top while the header grows.
		setSelection(0); // scroll to top each time
		dispatchScroll();
	}

	private void resetHeaderHeight() {
		int height = headerView.getVisibleHeight();
		if (height == 0) // not visible.
			return;
		// refreshing and header isn't shown fully. do nothing.
		if (refreshing && height <= headerContentHeight) {
			return;
		}
		int finalHeight = 0; // default: scroll back to dismiss header.
		// is refreshing, just scroll back to show all the header.
		if (refreshing && height > headerContentHeight) {
			finalHeight = headerContentHeight;
		}
		scrollTarget = 0; // scroll to header
		// Animates over 400 ms, e.g. from 180 px to a content height of 120 px while refreshing, a
		// change of -60.
		scroller.startScroll(0, height, 0, finalHeight - height, 400);
		// trigger computeScroll
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		// The result may be negative; setBottomMargin then ignores it and the margin stays at 0 or
		// more.
		int height = footerView.getBottomMargin() + (int) delta;
		if (loadMoreEnabled && !loading) { // not loading
			if (height > 50) {
				// exceed fixed height
				footerView.setState(1); // ready
			} else {
				footerView.setState(0); // normal
			}
		}
		footerView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollTarget = 1; // scroll to footer
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin,
					400);
			invalidate();
		}
	}

	/**
	 * 设置适配器
	 * 
	 * 第一次设置时添加底部视图
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// make sure XListViewFooter is the last footer view, and only add once.
		if (pullRefreshEnabled && !footerAdded) {
			footerAdded = true;
			// 加载更多
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stored; the list is still registered with itself as the real listener.
		outerScrollListener = l;
	}

}

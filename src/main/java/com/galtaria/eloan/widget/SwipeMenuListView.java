/*
 * Wraps the caller's adapter so each row is a MenuRow. A MenuRow is a FrameLayout with a
 * right-aligned strip of menu items underneath and the caller's row view on top; sliding the top
 * view left by translationX shows the menu. On ACTION_DOWN the list records the touched row and
 * its offset. Once a move is horizontal beyond the touch slop, the list takes over and drags that
 * row. On release the row snaps open if more than half its menu shows and closes otherwise.
 * mOpenRow tracks the single open row. A row builds its menu only in its constructor, so
 * setMenuCreator must come before the adapter creates rows.
 */
package com.galtaria.eloan.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * 可侧滑的列表：向左滑动一行露出 SwipeMenuCreator 建出的菜单，点菜单项回调 OnMenuItemClickListener
 * （行号、菜单、菜单项序号）。点别处或向右滑动收起菜单。
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		void onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/**
	 * Milliseconds for the open and close animations.
	 */
	private static final int DURATION = 200;

	private SwipeMenuCreator mMenuCreator;
	private OnMenuItemClickListener mOnMenuItemClickListener;
	/**
	 * A move must go this many pixels horizontally before it counts as a swipe.
	 */
	private final int mTouchSlop;

	/**
	 * mStartOffset lets a drag on an open row continue from where the row already sits. With a 200
	 * px menu and an open row at -200, moving 80 px right sets the offset to -120.
	 */
	private float mDownX, mDownY, mStartOffset;
	private MenuRow mTouchRow;
	private MenuRow mOpenRow;
	/**
	 * Once set, later events of the gesture drag the row instead of going to ListView.
	 */
	private boolean mSwiping;
	/**
	 * Set when a down only closed the open row; onTouchEvent then drops the rest of that gesture.
	 */
	private boolean mSwallow;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.listViewStyle);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		mMenuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		mOnMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Every row goes through MenuAdapter; a null adapter stays null.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	/**
	 * Returns null off the rows, or for a child that MenuAdapter did not produce, such as a header
	 * or footer view.
	 */
	private MenuRow rowAt(float x, float y) {
		int position = pointToPosition((int) x, (int) y);
		if (position == INVALID_POSITION) {
			return null;
		}
		View child = getChildAt(position - getFirstVisiblePosition());
		return child instanceof MenuRow ? (MenuRow) child : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mSwiping = false;
			mSwallow = false;
			mTouchRow = rowAt(mDownX, mDownY);
			// A down with a row open and on any other place, empty space included, only closes
			// that row; the touched row never gets a click.
			if (mOpenRow != null && mTouchRow != mOpenRow) {
				// 有菜单展开时，点别的行只收起菜单
				mOpenRow.close(true);
				mOpenRow = null;
				// Returning true sends the rest of the gesture to onTouchEvent, where mSwallow
				// discards it until UP or CANCEL.
				mSwallow = true;
				return true;
			}
			mStartOffset = mTouchRow == null ? 0 : mTouchRow.getOffset();
			break;
		case MotionEvent.ACTION_MOVE:
			// Intercepting here takes the gesture from the child that had it, which then receives
			// CANCEL, so a button inside the row is not clicked.
			if (isHorizontalSwipe(ev)) {
				mSwiping = true;
				return true;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Needs a touched row with at least one menu item, more than the slop horizontally, and more
	 * horizontal than vertical movement. With a slop of 16, dx -30 and dy 10 is a swipe; dx -30
	 * and dy 40 is left to ListView to scroll.
	 */
	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		float dy = ev.getY() - mDownY;
		return mTouchRow != null && mTouchRow.hasMenu() && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (mSwallow) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				mSwallow = false;
			}
			return true;
		}
		// A swipe can also first show up here, when ListView got the gesture directly. The
		// synthetic CANCEL ends ListView's press, scroll and click tracking, so the later release
		// is not an item click.
		if (!mSwiping && action == MotionEvent.ACTION_MOVE && isHorizontalSwipe(ev)) {
			mSwiping = true;
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		if (!mSwiping) {
			if (action == MotionEvent.ACTION_UP && mOpenRow != null && mTouchRow == mOpenRow) {
				// 点展开行的内容部分：收起
				mOpenRow.close(true);
				mOpenRow = null;
				// The CANCEL stops ListView from also treating this release as an item click.
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			return super.onTouchEvent(ev);
		}
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			// setOffset clamps the result to [-menuWidth, 0].
			mTouchRow.setOffset(mStartOffset + ev.getX() - mDownX);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mSwiping = false;
			// With a 240 px menu, release at -130 opens (130 > 120) and release at -100 closes;
			// CANCEL is judged the same way.
			if (-mTouchRow.getOffset() > mTouchRow.menuWidth() / 2f) {
				// Opening one row closes any other, so only one stays open.
				if (mOpenRow != null && mOpenRow != mTouchRow) {
					mOpenRow.close(true);
				}
				mTouchRow.open();
				mOpenRow = mTouchRow;
			} else {
				mTouchRow.close(true);
				if (mOpenRow == mTouchRow) {
					mOpenRow = null;
				}
			}
			return true;
		default:
			return true;
		}
	}

	/**
	 * 一行：下层右侧是菜单，上层是调用者的行视图，向左移动露出菜单。
	 */
	private class MenuRow extends FrameLayout {
		private final LinearLayout menuView;
		private View content;
		private SwipeMenu menu;
		private int position;

		/**
		 * The menu is created once per row; a recycled row keeps its menu and item views and only
		 * gets new content and position in bind.
		 */
		MenuRow(Context context) {
			super(context);
			menuView = new LinearLayout(context);
			menuView.setOrientation(LinearLayout.HORIZONTAL);
			addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
					Gravity.RIGHT));
			if (mMenuCreator != null) {
				menu = new SwipeMenu(context);
				mMenuCreator.create(menu);
				List<SwipeMenuItem> items = menu.getMenuItems();
				for (int i = 0; i < items.size(); i++) {
					menuView.addView(createItemView(items.get(i), i));
				}
			}
		}

		/**
		 * Each item becomes an ImageView as wide as the item's width, so the strip is exactly
		 * menuWidth() wide.
		 */
		private View createItemView(SwipeMenuItem item, final int index) {
			ImageView v = new ImageView(getContext());
			v.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
			v.setScaleType(ImageView.ScaleType.CENTER);
			v.setBackgroundDrawable(item.getBackground());
			v.setImageDrawable(item.getIcon());
			v.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mOnMenuItemClickListener != null) {
						// position is read when clicked, so a recycled row reports the position it
						// is bound to now; the row then snaps shut.
						mOnMenuItemClickListener.onMenuItemClick(position, menu, index);
					}
					close(false);
					if (mOpenRow == MenuRow.this) {
						mOpenRow = null;
					}
				}
			});
			return v;
		}

		void bind(View newContent, int newPosition) {
			if (newContent != content) {
				if (content != null) {
					removeView(content);
				}
				content = newContent;
				// Added after the menu strip, so FrameLayout draws the content on top and hides
				// the menu until moved.
				addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			// A row rebound to another position snaps closed, so an open menu does not carry over
			// to a different data item.
			if (newPosition != position) {
				close(false);
				if (mOpenRow == this) {
					mOpenRow = null;
				}
			}
			position = newPosition;
		}

		boolean hasMenu() {
			return menu != null && !menu.getMenuItems().isEmpty();
		}

		/**
		 * Sum of item widths, 0 without a menu; this is both the drag limit and the open position.
		 */
		int menuWidth() {
			int w = 0;
			if (menu != null) {
				for (SwipeMenuItem item : menu.getMenuItems()) {
					w += item.getWidth();
				}
			}
			return w;
		}

		float getOffset() {
			return content == null ? 0 : content.getTranslationX();
		}

		void setOffset(float offset) {
			if (content != null) {
				content.animate().cancel();
				// Cancelling a running animation keeps it from overriding the drag. With menuWidth
				// 240, an offset of -300 becomes -240 and an offset of 50 becomes 0.
				content.setTranslationX(Math.max(-menuWidth(), Math.min(0, offset)));
			}
		}

		void open() {
			if (content != null) {
				content.animate().translationX(-menuWidth()).setDuration(DURATION).start();
			}
		}

		void close(boolean animate) {
			if (content == null) {
				return;
			}
			// A running open animation is cancelled first, so the two animations do not compete.
			content.animate().cancel();
			if (animate) {
				content.animate().translationX(0).setDuration(DURATION).start();
			} else {
				content.setTranslationX(0);
			}
		}
	}

	/**
	 * 把调用者的适配器的每一行包进 MenuRow；数据与监听都交给原适配器。
	 */
	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter mAdapter;

		MenuAdapter(ListAdapter adapter) {
			mAdapter = adapter;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return mAdapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a MenuRow is reused. Its current content is handed to the caller as
			// convertView, so the caller's own recycling still works, and the delegated view types
			// keep content of the same type.
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
			row.bind(mAdapter.getView(position, row.content, parent), position);
			return row;
		}

		@Override
		public int getCount() {
			return mAdapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return mAdapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return mAdapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return mAdapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return mAdapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return mAdapter.isEmpty();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return mAdapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return mAdapter.isEnabled(position);
		}

		/**
		 * Observers go to the caller's adapter, so its change notices reach the list directly.
		 */
		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			mAdapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			mAdapter.unregisterDataSetObserver(observer);
		}
	}
}

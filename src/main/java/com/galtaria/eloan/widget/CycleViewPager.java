/*
 * Fragment that links a BannerPager to a row of indicator dots and a timer. setData fills both;
 * onPageSelected moves the lit dot, and onPageSettled makes the wrap-around jump and restarts the
 * delay. Auto-advance is one Runnable that reposts itself every time milliseconds. setData,
 * setWheel and setTime all need onCreateView to have run, since they use the pager and handler
 * created there. setCycle belongs before setData.
 */
package com.galtaria.eloan.widget;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galtaria.eloan.R;
import com.galtaria.eloan.model.ADInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播广告（布局中的 &lt;fragment&gt;）：图片横向翻页，可循环、自动轮播，底部圆点指示当前页。
 * 循环时 views 比 infos 多两张：首位放最后一张、末位放第一张，翻到这两张时无动画跳回对应的真实页。
 */
public class CycleViewPager extends Fragment {

	public interface ImageCycleViewListener {
		void onImageClick(ADInfo info, int position, View imageView);
	}

	private final List<ImageView> imageViews = new ArrayList<ImageView>();
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	private ImageView[] indicators = new ImageView[0];
	private BannerPager viewPager;
	private LinearLayout indicatorLayout;
	private ImageCycleViewListener mImageCycleViewListener;
	private CycleViewPagerHandler handler;
	private int time = 5000;
	private boolean isCycle = false;
	private boolean isWheel = false;

	private final Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// Once the fragment is detached or auto-advance is off, the Runnable stops without
			// reposting.
			if (getActivity() == null || !isWheel) {
				return;
			}
			// While a finger is down the step is skipped but still reposted, so advancing resumes
			// one interval later.
			if (imageViews.size() > 1 && !viewPager.isTouching()) {
				// Without cycling, the last page clamps to itself, so advancing stops there.
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
			}
			// Removing first keeps a single pending copy, even if another path already posted one.
			handler.removeCallbacks(runnable);
			handler.postDelayed(runnable, time);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_cycle_viewpager_contet, container, false);
		viewPager = (BannerPager) view.findViewById(R.id.viewPager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.layout_viewpager_indicator);
		handler = new CycleViewPagerHandler(getActivity());
		viewPager.setOnPageListener(new BannerPager.OnPageListener() {
			@Override
			public void onPageSelected(int position) {
				// The dot follows as soon as the move starts, before the scroll ends.
				setIndicator(infoIndex(position));
			}

			@Override
			public void onPageSettled(int position) {
				// Cycle mode needs at least one real page between the two padding pages. Settling
				// on padding page 0 jumps without animation to last-1, and settling on the last
				// page jumps to 1; for example, 3 ads give 5 views, and settling on 4 jumps to 1.
				// That jump settles again on the real page, which then restarts the timer.
				int last = imageViews.size() - 1;
				if (isCycle && last >= 2) {
					if (position == 0) {
						viewPager.setCurrentItem(last - 1, false);
						return;
					} else if (position == last) {
						viewPager.setCurrentItem(1, false);
						return;
					}
				}
				// 手动翻页后重新计时
				if (isWheel) {
					handler.removeCallbacks(runnable);
					handler.postDelayed(runnable, time);
				}
			}
		});
		return view;
	}

	/** pager 中的位置对应的 infos 下标 */
	private int infoIndex(int position) {
		// Maps a pager position to an ad index. With cycling, 3 ads map position 0 to ((-1 % 3) +
		// 3) % 3 = 2, positions 1..3 to 0..2, and 4 to 0. The added n undoes Java's negative
		// remainder. Without cycling, positions past the last ad map to it.
		int n = infos.size();
		if (n == 0) {
			return 0;
		}
		if (!isCycle) {
			return Math.min(position, n - 1);
		}
		return ((position - 1) % n + n) % n;
	}

	/**
	 * @param views 循环时比 list 多两张（首尾各补一张）
	 */
	public void setData(List<ImageView> views, List<ADInfo> list, ImageCycleViewListener listener) {
		mImageCycleViewListener = listener;
		// infos keeps the caller's list, while the views are copied into the fragment's own list.
		infos = list;
		imageViews.clear();
		imageViews.addAll(views);

		indicatorLayout.removeAllViews();
		// One dot per ad, not per view, so padding pages add no dots.
		indicators = new ImageView[list.size()];
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		for (int i = 0; i < indicators.length; i++) {
			View v = inflater.inflate(R.layout.view_cycle_viewpager_indicator, indicatorLayout, false);
			indicators[i] = (ImageView) v.findViewById(R.id.image_indicator);
			indicatorLayout.addView(v);
		}

		for (int i = 0; i < imageViews.size(); i++) {
			// position is the view's pager index, fixed here. Clicks map it through infoIndex, so
			// a padding page reports its real ad, while the listener still receives the pager
			// index.
			final int position = i;
			imageViews.get(i).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With an empty infos list, clicks are ignored.
					if (mImageCycleViewListener != null && !infos.isEmpty()) {
						mImageCycleViewListener.onImageClick(infos.get(infoIndex(position)), position, v);
					}
				}
			});
		}
		viewPager.setPages(imageViews);
		// Cycle mode starts on view 1, the first real ad, when there are more than two views;
		// otherwise it starts on 0.
		int start = isCycle && imageViews.size() > 2 ? 1 : 0;
		viewPager.setCurrentItem(start, false);
		// Set directly because setPages resets to 0 silently, and staying on 0 fires no
		// onPageSelected.
		setIndicator(infoIndex(start));
	}

	private void setIndicator(int selected) {
		for (int i = 0; i < indicators.length; i++) {
			// Every dot is reset, so only the selected index stays lit.
			indicators[i].setImageResource(i == selected ? R.drawable.icon_point_pre : R.drawable.icon_point);
		}
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public boolean isCycle() {
		return isCycle;
	}

	/** 是否自动轮播 */
	public void setWheel(boolean isWheel) {
		this.isWheel = isWheel;
		// Clears any pending step first, so repeated calls leave at most one pending.
		handler.removeCallbacks(runnable);
		if (isWheel) {
			handler.postDelayed(runnable, time);
		}
	}

	/** 轮播间隔（毫秒） */
	public void setTime(int time) {
		this.time = time;
		// Reapplies the current wheel state, so the new interval counts from now.
		setWheel(isWheel);
	}

	/** 指示圆点居中 */
	public void setIndicatorCenter() {
		// The new params replace the dot row's old ones, dropping any margins or rules set in the
		// layout.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		indicatorLayout.setLayoutParams(params);
	}

	public List<ImageView> getImageViews() {
		// Returns the live internal list; changes to it change what clicks and auto-advance see.
		return imageViews;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (handler != null) {
			// Stops auto-advance with the view. The Runnable's getActivity check does not stop it
			// while the fragment stays attached after its view is destroyed.
			handler.removeCallbacks(runnable);
		}
	}
}

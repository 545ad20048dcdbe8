/*
 * Binds each SpecialOfferModel to a row of special_offer_list_item: title, online date and an
 * image loaded in the background. getView inflates a row only when it is given no recycled view,
 * and it keeps the row's three views in a ViewHolder tag so that later binds skip findViewById.
 * One DisplayImageOptions, built in the constructor, shows discount_img01 while loading, for an
 * empty URI and on failure, and caches images in memory and on disk.
 */
package com.galtaria.eloan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.model.SpecialOfferModel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 特惠活动列表：图片（经 Universal Image Loader 加载）、标题、上线日期。
 * 用调用者的列表本身，调用者追加后 notifyDataSetChanged 即可。
 */
public class SpecialOfferListAdapter extends BaseAdapter {

	private final Context context;
	private final List<SpecialOfferModel> list;
	private final DisplayImageOptions options;

	public SpecialOfferListAdapter(Context context, List<SpecialOfferModel> list) {
		this.context = context;
		this.list = list;
		this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.discount_img01)
				.showImageForEmptyUri(R.drawable.discount_img01).showImageOnFail(R.drawable.discount_img01)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public SpecialOfferModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are positions, so an item's id changes when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Passing parent with false applies the row's layout params without attaching it; the
			// list view attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.special_offer_list_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imageview);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SpecialOfferModel model = getItem(position);
		holder.title.setText(model.getTitle());
		holder.date.setText(model.getOnlineDate());
		// Called on every bind, because a recycled row's ImageView still shows the previous item's
		// image.
		ImageLoader.getInstance().displayImage(model.getActivityImg(), holder.image, options);
		return convertView;
	}

	/**
	 * Static, so it holds no reference to the adapter.
	 */
	static class ViewHolder {
		ImageView image;
		TextView title;
		TextView date;
	}
}

/*
 * Binds rows to the list passed in by the caller, and getCount follows that list's size. Each row
 * view is inflated once, and its TextView is cached in a ViewHolder stored as the view's tag. On
 * every bind, including recycled views, the font is loaded and the text is set, and the shake
 * animation restarts.
 */
package com.brareren.rasancardstatus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows one text row per string in name_list, using the custom font and a shake animation.
 */
public class LiLi_Main_list_adapter extends BaseAdapter {
	LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it only refers to the row currently being bound.
	 */
	ViewHolder holder;
	public ArrayList<String> name_list = new ArrayList<String>();
	private Context mContext;
	int width, height;
	boolean flag;

	static class ViewHolder {
		TextView tv;
	}

	public LiLi_Main_list_adapter(Context context, ArrayList<String> name_list) {
		width = 0;
		flag = false;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = context;
		// Keeps the caller's list object itself rather than a copy.
		this.name_list = name_list;

		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		int i = metrics.widthPixels;
		// Derived from screen width, e.g. 1080 pixels gives width 350 and height 270.
		width = (i / 3) - 10;
		height = i / 4;
	}

	@Override
	public int getCount() {
		return name_list.size();
	}

	@Override
	public Object getItem(int position) {
		// The activity reads rows by position from its own lists, not through getItem or
		// getItemId.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A null convertView means a new row; otherwise the holder is taken from the recycled
		// view's tag.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.lili_list_adapter, null);

			holder = new ViewHolder();
			holder.tv = ((TextView) vi.findViewById(R.id.txt));
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "plantc.ttf");
		holder.tv.setTypeface(tf);
		holder.tv.setText(name_list.get(position));
		Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.shake);
		holder.tv.startAnimation(animation1);

		return vi;
	}

}

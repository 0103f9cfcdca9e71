/*
 * Adapts one page of a paged grid of navigation entries: the full list is shared, and each adapter
 * sees only the slice that starts at mIndex times mPagerSize. getItem, getItemId and getView all
 * offset positions into the full list the same way. A tap hands the entry's Android target,
 * parameter, name, H5 url and type to JumpControlUtils.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.ScreeningHallBean;
import me.dorbevo.talk.android.phone.utils.JumpControlUtils;
import me.dorbevo.talk.newandroid.phone.R;

public class MyGridViewAdapter extends BaseAdapter{
	private List<ScreeningHallBean.DataBean.NavbarBean> listData;
	private int mIndex;//当前页的下标
	private int mPagerSize;//每一页的数量
	private Context context;
	private LayoutInflater inflater;

	public MyGridViewAdapter(Context context,List<ScreeningHallBean.DataBean.NavbarBean> listData,int mIndex,int mPagerSize){
		this.context = context;
		this.listData = listData;
		this.mIndex = mIndex;
		this.mPagerSize = mPagerSize;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * With 10 entries and page size 8, page 0 has 10 > 8 and shows 8, while page 1 has 10 > 16
	 * false and shows 10 - 8 = 2; with exactly 16 entries, page 1 also gets 16 - 8 = 8.
	 */
	@Override
	public int getCount() {
		//剩余数量足够一页则显示每页的数量，否则只显示剩下的数量
		return listData.size() > (mIndex + 1) * mPagerSize
				? mPagerSize : (listData.size() - mIndex * mPagerSize);
	}
	@Override
	public Object getItem(int position) {
		return listData.get( (position+mIndex * mPagerSize));
	}
	@Override
	public long getItemId(int position) {
		// Ids are positions in the full list, so they stay distinct across pages.
		return position+mIndex * mPagerSize;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Absolute index into the full list, made final so the click listener can capture it.
		final int pos = position + mIndex * mPagerSize;
		if (convertView == null){
			convertView = inflater.inflate(R.layout.play_navigation_item, parent, false);
			holder = new ViewHolder();
			holder.columnNameTv = (TextView) convertView.findViewById(R.id.column_name_tv);
			holder.columnIconImg = (ImageView) convertView.findViewById(R.id.column_icon_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ScreeningHallBean.DataBean.NavbarBean getColumn = listData.get(pos);
		holder.columnNameTv.setText(getColumn.getNav_name());
		if (!TextUtils.isEmpty(getColumn.getNav_img())){
			Picasso.with(context).load(getColumn.getNav_img())
					.error(R.mipmap.gray_default)
					.placeholder(R.mipmap.gray_default)
					.into(holder.columnIconImg);
		} else {
			// Cancels any pending load still aimed at a recycled icon, so it cannot replace the
			// default image set next.
			Picasso.with(context).cancelRequest(holder.columnIconImg);
			holder.columnIconImg.setImageResource(R.mipmap.gray_default);
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				JumpControlUtils.getInstance().jumpControl(context, listData.get(pos).getNav_class_android(), listData.get(pos).getNav_parameter_android(), listData.get(pos).getNav_name(), listData.get(pos).getNav_h5_url(), listData.get(pos).getNav_type());
			}
		});
		return convertView;
	}
	class ViewHolder {
		private TextView columnNameTv;
		private ImageView columnIconImg;
	}
}

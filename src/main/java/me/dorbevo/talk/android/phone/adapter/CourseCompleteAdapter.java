/*
 * Backs a list of finished courses, showing each one's cover, circular teacher photo, teacher
 * name, title and formatted start time. getView recycles rows through a ViewHolder kept in the
 * view tag. It then restyles the status label by the user's role and rebinds every field from the
 * item at that position.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class CourseCompleteAdapter extends BaseAdapter {

	private Context context;
	/**
	 * The list is held by reference, and getCount and getView both read it directly.
	 */
	private List<GetMyClassTableBean.DataEntity> myClassTableList;

	public CourseCompleteAdapter(Context context,
			List<GetMyClassTableBean.DataEntity> myClassTables) {
		this.context = context;
		this.myClassTableList = myClassTables;
	}

	@Override
	public int getCount() {
		return myClassTableList.size();
	}

	@Override
	public Object getItem(int position) {
		return myClassTableList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View views;
		ViewHolder viewHolder;
		// Inflation and findViewById run only for a new row. Recycled rows recover their holder
		// from the tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = views = View
					.inflate(context, R.layout.course_complete_item, null);
			viewHolder.tv_live_over = (TextView) views
					.findViewById(R.id.tv_live_over);
			viewHolder.tv_course_complete_title = (TextView) views
					.findViewById(R.id.tv_course_complete_title);
			viewHolder.tv_course_complete_end = (TextView) views
					.findViewById(R.id.tv_course_complete_end);
			viewHolder.iv_course_complete_path = (ImageView) views
					.findViewById(R.id.iv_course_complete_path);
			viewHolder.tv_teacher_course_complete = (CircleImageView) views
					.findViewById(R.id.tv_teacher_course_complete);
			viewHolder.tv_live_teacher_complete_name = (TextView) views
					.findViewById(R.id.tv_live_teacher_complete_name);
			convertView.setTag(viewHolder);
		} else {
			views = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}
		SimpleDateFormat simpleFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		// Only the status label's colour and background change here. Both branches set both
		// values, so a recycled row loses its old style. Role 1 uses title_blue, and other roles
		// use student_title_bg.
		if (PreferencesUtils.getUserInfo().getRole() == 1) {
			viewHolder.tv_live_over.setTextColor(UIUtils.getResources()
					.getColor(R.color.title_blue));
			viewHolder.tv_live_over
					.setBackgroundResource(R.drawable.button_live_state_teacher);
		} else {
			viewHolder.tv_live_over.setTextColor(UIUtils.getResources()
					.getColor(R.color.student_title_bg));
			viewHolder.tv_live_over
					.setBackgroundResource(R.drawable.button_live_state_no);
		}

		// Picasso shows pic_no for the cover and phtho for the teacher photo, both while loading
		// and when the load fails.
		Picasso.with(context).load(myClassTableList.get(position).live_img_path)
				.placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no)
				.into(viewHolder.iv_course_complete_path);
		Picasso.with(context)
				.load(myClassTableList.get(position).live_teacher_img)
				.placeholder(R.mipmap.phtho).error(R.mipmap.phtho)
				.into(viewHolder.tv_teacher_course_complete);

		viewHolder.tv_course_complete_title.setText(myClassTableList
				.get(position).live_title);
		viewHolder.tv_live_teacher_complete_name
				.setText(myClassTableList.get(position).live_teacher_name);
		Date date = new Date();
		// DateFormat.format accepts a Date or a Number, reading a Number as milliseconds since the
		// epoch. It throws IllegalArgumentException for any other type.
		String format = simpleFormatter
				.format(myClassTableList.get(position).live_course_begin);
		viewHolder.tv_course_complete_end.setText(format);
		return convertView;
	}

	class ViewHolder {
		TextView tv_course_complete_title;
		TextView tv_course_complete_end;
		ImageView iv_course_complete_path;

		CircleImageView tv_teacher_course_complete;
		TextView tv_live_teacher_complete_name;
		TextView tv_live_over;
	}

}

/*
 * Backs a list of courses in which each row shows a cover, a teacher photo and name, a title, a
 * start time, a price and an add-to-cart button. getView reuses rows through a ViewHolder stored
 * in the view's tag, and it rebinds every field on each call, including a fresh click listener.
 * Tapping the button checks login and profile fields, shows a progress dialog, and sends the
 * request through GetBroadcastAddCarMiddle. Only a server reply with status 1 calls the
 * AddClickListener registered through setListener, passing the row's cover image view and its
 * position.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import me.dorbevo.talk.android.phone.bean.ClassificationCourseBean;
import me.dorbevo.talk.android.phone.middle.GetBroadcastAddCarMiddle;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class ClassificationMoreAdapter extends BaseAdapter {
	Context context;
	/**
	 * The adapter keeps the caller's list reference, so getCount and every binding read the
	 * caller's current contents directly.
	 */
	private ArrayList<ClassificationCourseBean.DataEntity> list;
	private ImageView animationImage;

	public ClassificationMoreAdapter(Context context,
			ArrayList<ClassificationCourseBean.DataEntity> list) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View views;
		 final ViewHolder viewHolder;
		// Only a new row inflates the layout and looks up its child views. A recycled row gets its
		// holder back from the tag set below.
		if (null == convertView) {
			viewHolder = new ViewHolder();
			convertView = views = View.inflate(context,
					R.layout.my_schedule_item_more, null);
			viewHolder.tv_my_schedule_time = (TextView) views
					.findViewById(R.id.tv_my_schedule_time);
			viewHolder.tv_my_schedule_name = (TextView) views
					.findViewById(R.id.tv_my_schedule_name);
			viewHolder.tv_live_schedule_money = (TextView) views
					.findViewById(R.id.tv_live_schedule_money);
			viewHolder.lv_img_headIV = (ImageView) views
					.findViewById(R.id.lv_img_headIV);
			viewHolder.lv_brn_state = (TextView) views
					.findViewById(R.id.lv_brn_state);
			viewHolder.live_teacher_img = (ImageView) views
					.findViewById(R.id.live_teacher_img);
			viewHolder.live_teacher_name = (TextView) views
					.findViewById(R.id.live_teacher_name);
			views.setTag(viewHolder);
		} else {
			views = convertView;
			viewHolder = (ViewHolder) convertView.getTag();
		}

		Date date = new Date();
		SimpleDateFormat simpleFormatter = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm");
		simpleFormatter.format(date);
		String live_course_begin = list.get(position).getLive_course_begin();

		// Clickability, text and styling are reset on every bind so that a recycled row never
		// keeps another row's state.
		viewHolder.lv_brn_state.setClickable(true);
		viewHolder.lv_brn_state.setText("加入购物车");

		// Role 1 gets the title_blue text colour and one background. Any other role gets
		// student_title_bg and a different background.
		if (PreferencesUtils.getUserInfo().getRole() == 1) {
			viewHolder.lv_brn_state.setTextColor(UIUtils.getResources()
					.getColor(R.color.title_blue));
			viewHolder.lv_brn_state
					.setBackgroundResource(R.drawable.button_live_state_teacher);
		} else {
			viewHolder.lv_brn_state.setTextColor(UIUtils.getResources()
					.getColor(R.color.student_title_bg));
			viewHolder.lv_brn_state
					.setBackgroundResource(R.drawable.button_live_state_no);
		}

		// Each bind replaces the previous listener, so the button on a recycled row acts on the
		// row's current position.
		viewHolder.lv_brn_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (UserUtil.isLogin()) {
					// Because && binds tighter than ||, the profile dialog appears for any role
					// when the school equals the fixed text. It also appears when the role is 2
					// and the class equals that text.
					if (PreferencesUtils.getUserInfo().getRole() == 2
							&& PreferencesUtils.getTrueClass().equals("请补充")
							|| PreferencesUtils.getSchool().equals("请补充")) {
						DialogUtils.showMsgDialog(context);
					} else {
						// Both onSuccess and onFailed hide and clear this dialog, so either path
						// of the request closes it.
						DialogUtils.showMyprogressDialog(context, false);

						new GetBroadcastAddCarMiddle(new BaseActivityIF() {
							@Override
							public void onSuccess(Object responseData,
									int requestCode) {
								final BaseBean resultBean = (BaseBean) responseData;
								// Status 1 means the item was added. A non-null bean with any
								// other status shows its message as a long toast. A null bean only
								// closes the dialog.
								if (null != resultBean
										&& resultBean.getStatus() == 1) {
									if (mListener != null) {
										mListener.add(viewHolder.lv_img_headIV,position);
									}
								} else if (resultBean != null) {
									Toast.makeText(context,
											resultBean.getMsg(),
											Toast.LENGTH_LONG).show();
								}
								DialogUtils.hideMyprogressDialog(context);
								DialogUtils.cleanMyprogressDialog();
							}

							@Override
							public void successFromMid(Object... params) {

							}

							@Override
							public void onFailed(int requestCode) {
								DialogUtils.hideMyprogressDialog(context);
								DialogUtils.cleanMyprogressDialog();
							}

							@Override
							public void failedFrom(Object... params) {

							}
						}, context).setAddCar(PreferencesUtils.getLiveUid(),
								list.get(position).getCourse_id());
					}
				} else {
					DialogUtils.showLoginDialog(context);
				}

			}
		});

		// For both images, Picasso shows the placeholder while loading and the same image if the
		// load fails.
		Picasso.with(context).load(list.get(position).getLive_img_path())
				.placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no)
				.into(viewHolder.lv_img_headIV);
		Picasso.with(context).load(list.get(position).getLive_teacher_img())
				.placeholder(R.mipmap.phtho).error(R.mipmap.phtho)
				.into(viewHolder.live_teacher_img);
		// The last three characters of the start string are dropped, so a 19-character value is
		// shown as its first 16.
		viewHolder.tv_my_schedule_time.setText(list.get(position)
				.getLive_course_begin()
				.substring(0, list.get(position).getLive_course_begin().length() - 3));
		viewHolder.live_teacher_name.setText(list.get(position)
				.getLive_teacher_name());
		viewHolder.tv_my_schedule_name.setText(list.get(position)
				.getLive_title());
		viewHolder.tv_live_schedule_money.setText("￥" + list.get(position).getLive_price());
		return convertView;
	}

	class ViewHolder {
		TextView tv_my_schedule_name;
		TextView tv_my_schedule_time;
		TextView tv_live_schedule_money;
		TextView lv_brn_state;
		ImageView lv_img_headIV;
		ImageView live_teacher_img;
		TextView live_teacher_name;
	}

	/**
	 * The adapter holds at most one listener. A later call replaces it, and passing null turns the
	 * callback off.
	 */
	public void setListener(AddClickListener mListener){
		this.mListener =mListener;
	}
	private AddClickListener mListener;
	public interface AddClickListener{
		void add(View v,int position);
	}

}

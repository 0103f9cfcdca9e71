/*
 * Shows a list of lessons or parts as radio buttons and checks the one whose position was last
 * passed to setSelected. Each getView draws the checked state from the select field, not from taps
 * on the button.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import java.util.List;

import me.dorbevo.talk.android.phone.db.bean.LessonBean;
import me.dorbevo.talk.android.phone.db.bean.PartBean;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**  
 * (课和Part)选择适配器
 */

public class ExerciseChoseAdapter extends BaseAdapter{

	private List<? extends Object> objs;
	private Context context;
	/**
	 * Defaults to 0, so the first row is checked until setSelected is called.
	 */
	private int select;

	public ExerciseChoseAdapter(Context context, List<? extends Object> objs) {
		this.context = context;
		this.objs = objs;
	}

	public void setSelected(int position) {
		select = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return objs.size();
	}

	@Override
	public Object getItem(int position) {
		return objs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		Object obj = objs.get(position);
		if (convertView == null) {
			holder = new ViewHolder();
			// The layout's root view is the RadioButton itself; it is made non-focusable and
			// non-clickable, padded 16 dp by 10 dp and given a fixed 50 dp height.
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_doexercise_radiobutton_311, null);
			convertView.setFocusable(false);
			convertView.setClickable(false);
			convertView.setPadding(ScreenUtil.dp2px(16,context),ScreenUtil.dp2px(10,context),
					ScreenUtil.dp2px(16,context),ScreenUtil.dp2px(10,context));
			AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(50,context));
			convertView.setLayoutParams(layoutParams);
			holder.rb_select = (RadioButton) convertView;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only LessonBean and PartBean get a label; any other element keeps whatever text the
		// recycled row showed.
		if (obj instanceof LessonBean) {
			holder.rb_select.setText(StringUtil.getShowText(((LessonBean) obj).getLesson_name()));
		} else if (obj instanceof PartBean) {
			holder.rb_select.setText(StringUtil.getShowText(((PartBean) obj).getPart_name()));
		}

		// Every row is explicitly set checked or unchecked, because a recycled button may still
		// carry the previous row's state.
		if (select == position) {
			holder.rb_select.setChecked(true);
		} else {
			holder.rb_select.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		RadioButton rb_select;
	}

}

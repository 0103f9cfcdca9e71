/*
 * Fills a ListView with purchased courses, each row showing the course image, teacher photo and
 * name, title, formatted start time and a state badge that compares the start with the current
 * time. Rows are recycled through a ViewHolder stored as the view's tag. A course whose start has
 * passed gets a live badge and a watch area that opens the course detail screen with its course
 * id, API url and a bought flag. A course that has not started gets a not-started badge, styled by
 * the user's role.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BRIMELOR.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyBuyCourseAdapter extends BaseAdapter {


    private Context context;
    /**
     * Kept by reference: getCount, getItem and getView all read this list, and getItemId simply
     * returns the position.
     */
    private List<GetMyClassTableBean.DataEntity> myClassTableList;

    public MyBuyCourseAdapter(Context context, List<GetMyClassTableBean.DataEntity> list) {
        this.context = context;
        this.myClassTableList = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = null;

        // A null convertView means no row can be reused, so one is inflated and its holder
        // attached with setTag; otherwise the holder saved on the recycled view is read back.
        if(convertView == null){
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.my_buy_course_item, null);
            viewHolder.tv_buy_course = (TextView) view.findViewById(R.id.tv_buy_course_name);
            viewHolder.tv_buy_course_time = (TextView) view.findViewById(R.id.tv_buy_course_time);
            viewHolder.img_buy_course = (ImageView) view.findViewById(R.id.buy_course_img);
            viewHolder.tv_my_teacher_img = (CircleImageView) view.findViewById(R.id.tv_my_teacher_img);
            viewHolder.tv_my_teacher_name = (TextView) view.findViewById(R.id.tv_my_teacher_name);
            viewHolder.buy_course_state = (TextView) view.findViewById(R.id.buy_course_state);
            viewHolder.li_watch_btn = (LinearLayout) view.findViewById(R.id.li_watch_btn);
            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        // The minute-precision pattern has fixed-width fields ordered from most to least
        // significant, so two formatted strings sort the same way as the times they stand for.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Picasso.with(context).load(myClassTableList.get(position).live_img_path)
                .placeholder(R.mipmap.pic_no)
                .error(R.mipmap.pic_no)
                .into(viewHolder.img_buy_course);

        Picasso.with(context).load(myClassTableList.get(position).live_teacher_img)
                .placeholder(R.mipmap.phtho)
                .error(R.mipmap.phtho)
                .into(viewHolder.tv_my_teacher_img);//教师图片

        viewHolder.tv_buy_course.setText(myClassTableList.get(position).live_title);
        viewHolder.tv_my_teacher_name.setText(myClassTableList.get(position).live_teacher_name);
        Date date = new Date();
        // The start value and the current time are formatted with the same pattern; on the same
        // day, for example, "…09:30" compares below "…10:00", so a course starting at 09:30 counts
        // as started at 10:00.
        String time1 = formatter.format(myClassTableList.get(position).live_course_begin);
        String time2 = formatter.format(date);
        viewHolder.tv_buy_course_time.setText(time1);

        // The hour difference is only written to the log; the branch below decides by string
        // comparison.
        float f = Utils.getTimeDifferenceHour(time1, time2);//上课时间与当前时间的小时差
        // Only a start strictly earlier than now counts as started; a start in the same minute as
        // now compares equal and falls into the not-started branch.
        if (time1.compareTo(time2) < 0) {
            Log.i("时间", f + "");
            viewHolder.buy_course_state.setText("直播中");
            viewHolder.buy_course_state.setTextColor(UIUtils.getResources().getColor(R.color.white));
            viewHolder.buy_course_state.setBackgroundResource(R.drawable.button_live_state);
            viewHolder.li_watch_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CourseDetailActivity.class);
                    //将课程id传递给详情
                    intent.putExtra("course_id", myClassTableList.get(position).course_id);
                    intent.putExtra("url", myClassTableList.get(position).api_url);
                    intent.putExtra("isBuy",true);
                    context.startActivity(intent);
                }
            });
        } else {
            // The watch area is marked not clickable for courses that have not started.
            viewHolder.li_watch_btn.setClickable(false);
            viewHolder.buy_course_state.setText("未开始");
            // Role 1 gets one text colour and badge background, and any other role gets the
            // alternative pair; the started branch uses the same style for all roles.
            if(PreferencesUtils.getUserInfo().getRole()==1){
                viewHolder.buy_course_state.setTextColor(UIUtils.getResources().getColor(R.color.title_blue));
                viewHolder.buy_course_state.setBackgroundResource(R.drawable.button_live_state_teacher);
            }else {
                viewHolder.buy_course_state.setTextColor(UIUtils.getResources().getColor(R.color.student_title_bg));
                viewHolder.buy_course_state.setBackgroundResource(R.drawable.button_live_state_no);
            }

        }
        return view;
    }

    class ViewHolder{
        ImageView img_buy_course;//图片
        TextView tv_buy_course;//课程名
        TextView tv_buy_course_time;//课程时间
        CircleImageView tv_my_teacher_img;
        TextView tv_my_teacher_name;
        TextView buy_course_state;
        LinearLayout li_watch_btn;
    }
}

/*
 * Lists homework items in a ListView. Each row shows the name, a countdown to the end time, a
 * completion progress bar, and an icon when the item has a comment. Only the first row's name gets
 * an extra styled marker, and the countdown's first display flag is set only while more than a day
 * remains. Rows are recycled through a ViewHolder kept in the view tag, with its fields filled by
 * ButterKnife.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.HomeWorkBean;
import me.dorbevo.talk.android.phone.utils.DateUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

public class HistoryDrillBaseAdapter extends BaseAdapter {
    private Context context;
    private List<HomeWorkBean.DataBean.ListBean> listBeen;

    public HistoryDrillBaseAdapter(Context context, List<HomeWorkBean.DataBean.ListBean> listBeen) {
        this.context = context;
        this.listBeen = listBeen;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns 0 for every position instead of the bean at that position.
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View rootView;
        if (convertView == null) {
            rootView = View.inflate(context, R.layout.activity_history_drill_item, null);
            holder = new ViewHolder(rootView);
            rootView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            rootView = convertView;
        }
        HomeWorkBean.DataBean.ListBean listBean = listBeen.get(position);
        // The name gets three spaces and the marker appended. indexOf searches for the marker with
        // one leading space, so the styled range is three characters: the third space, the marker
        // and the trailing space. If the name itself already contains that text, indexOf finds the
        // earlier copy instead.
        if ((position) == 0) {
            String className =listBean.getName() + "   新 ";
            int i = className.indexOf( " 新 ");
            int length = " 新 ".length();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(className);
            // Applies a 14 dp size converted to pixels, the ceng background colour and white text
            // over that range. The white span is EXCLUSIVE_INCLUSIVE, so text inserted at its end
            // would also turn white.
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(Utils.dip2px(context,14)),i,i+length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.ceng)),i,i+length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE),i,i+length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_class_name.setText(spannableStringBuilder);
        }else {
            holder.tv_class_name.setText(listBean.getName());
        }
        // Milliseconds left until end_time; the value is negative once the end has passed.
        long time = DateUtils.getTime(listBean.getEnd_time())-System.currentTimeMillis();
        Log.e("time",time+"==="+DateUtils.getTime(listBean.getEnd_time())+"----"+System.currentTimeMillis());
        holder.tv_time.start(time);

        // The threshold is 24*60*60*1000 = 86,400,000 ms. For example, 90,000,000 ms left sets the
        // first flag to true, while 3,600,000 ms left sets it to false.
        if (time>(24*60*60*1000)){
            holder.tv_time.customTimeShow(true, true, true, true, false);
        }else {
            holder.tv_time.customTimeShow(false, true, true, true, false);
        }
        // The percent is parsed from a string, so a non-numeric value throws
        // NumberFormatException.
        holder.pb_over.setProgress(Integer.valueOf(listBean.getPercent()));
        // Visibility is set in both branches because recycled rows keep the previous row's state.
        if (!TextUtils.isEmpty(listBean.getComment())){
            holder.iv_pingjia.setVisibility(View.VISIBLE);
        }else {
            holder.iv_pingjia.setVisibility(View.GONE);
        }

        return rootView;
    }

    class ViewHolder {
        @Bind(R.id.tv_count_time)
        CountdownView tv_time;
        @Bind(R.id.pb_over)
        ProgressBar pb_over;
        @Bind(R.id.iv_pingjia)
        ImageView iv_pingjia;
        @Bind(R.id.tv_class_name)
        TextView tv_class_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

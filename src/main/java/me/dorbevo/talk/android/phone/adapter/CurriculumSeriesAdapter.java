/*
 * Lets the user pick lessons of a series to buy and reports the choice back to the hosting
 * EnrolmentCourseActivity. Selection is kept in a map keyed by the row index as a string. Each row
 * is styled by isbuy and price when isbuy is present, and by course_state otherwise, and its radio
 * button toggles the row's map entry. After a toggle or checkAll, getData sums the prices of the
 * selected rows and passes the count and rounded total to the activity; a toggle also calls
 * setText and setPayState. getLives turns the selection into a comma-separated id string, and
 * every callback casts the context, so it must be an EnrolmentCourseActivity.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.EnrolmentCourseActivity;
import me.dorbevo.talk.android.phone.bean.CurriculumBuySeriesBean;
import me.dorbevo.talk.newandroid.phone.R;

public class CurriculumSeriesAdapter extends RecyclerView.Adapter<CurriculumSeriesAdapter.MyViewHolder> {

    private ArrayList<CurriculumBuySeriesBean.DataBean> list;
    Context context;
    /**
     * Maps the row index as a decimal string ("0", "1", ...) to whether that row is checked. It is
     * filled with false for every row on the first bind that finds no "0" key, and rewritten by
     * checkAll.
     */
    Map<String, Boolean> map;

    public CurriculumSeriesAdapter(Context context, ArrayList<CurriculumBuySeriesBean.DataBean> list) {
        this.context = context;
        this.list = list;
        map = new HashMap<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_curriculum_section, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Resets the check first so a recycled holder never shows the previous row's state before
        // the map decides below.
        holder.imgCurriculumSingle.setChecked(false);
        // Handles two data shapes: entries with a non-null isbuy are styled by isbuy and price,
        // the rest by course_state.
        if (list.get(position).getIsbuy() != null) {
            holder.tvCourseName.setText(list.get(position).getName());
            if (list.get(position).getIsbuy().equals("1")) {
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.tvAlreadyPurchased.setVisibility(View.VISIBLE);
                holder.tvAlreadyPurchased.setText("已购买");
                holder.tvAlreadyPurchased.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.imgCurriculumSingle.setVisibility(View.GONE);
            } else if (list.get(position).getPrice() == 0) {
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.tvAlreadyPurchased.setVisibility(View.VISIBLE);
                holder.tvAlreadyPurchased.setText("免费");
                holder.tvAlreadyPurchased.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.imgCurriculumSingle.setVisibility(View.GONE);
            } else {
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_deep));
                holder.tvAlreadyPurchased.setVisibility(View.GONE);
                holder.imgCurriculumSingle.setVisibility(View.VISIBLE);
            }
        } else {
            if (list.get(position).getCourse_state() == 0) { //没有购买
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_deep));
                holder.tvAlreadyPurchased.setVisibility(View.GONE);
                holder.tvStateBroadcast.setVisibility(View.GONE);
                holder.imgCurriculumSingle.setVisibility(View.VISIBLE);
                holder.tvCourseName.setText(list.get(position).getName());
            } else if (list.get(position).getCourse_state() == 1) {//直播中
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_deep));
                holder.tvAlreadyPurchased.setVisibility(View.GONE);
                holder.tvStateBroadcast.setVisibility(View.GONE);
                holder.imgCurriculumSingle.setVisibility(View.VISIBLE);
                // Appends a coloured live label inline. The whole string goes through
                // Html.fromHtml, so any markup in the name is interpreted too.
                String text = list.get(position).getName() + "  <font color='#EF6576'>直播中</font>";
                holder.tvCourseName.setText(Html.fromHtml(text));
            } else if (list.get(position).getCourse_state() == 2||list.get(position).getCourse_state()==5) { //直播结束
                holder.tvCourseName.setText(list.get(position).getName());
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.tvAlreadyPurchased.setVisibility(View.VISIBLE);
                holder.tvAlreadyPurchased.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.tvAlreadyPurchased.setText("直播结束");
                holder.tvStateBroadcast.setVisibility(View.GONE);
                holder.imgCurriculumSingle.setVisibility(View.GONE);
            } else if (list.get(position).getCourse_state() == 3) {//直接购买成功  灰色
                holder.tvCourseName.setText(list.get(position).getName());
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.tvAlreadyPurchased.setVisibility(View.VISIBLE);
                holder.tvAlreadyPurchased.setText("已购买");
                holder.tvStateBroadcast.setVisibility(View.GONE);
                holder.tvAlreadyPurchased.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.imgCurriculumSingle.setVisibility(View.GONE);
            } else if (list.get(position).getCourse_state() == 4) {//已购买
                holder.tvCourseName.setText(list.get(position).getName());
                holder.tvCourseName.setTextColor(context.getResources().getColor(R.color.info_font_light));
                holder.tvAlreadyPurchased.setVisibility(View.GONE);
                holder.tvStateBroadcast.setVisibility(View.VISIBLE);
                holder.imgCurriculumSingle.setVisibility(View.GONE);
            }
        }

        // Fills the map only when key "0" is absent, so after the first bind of a non-empty list
        // or a checkAll this step is skipped. An empty list never binds, so it never runs.
        if (map.get("0") == null) {
            for (int i = 0; i < list.size(); i++) {
                map.put("" + i, false);
            }
        }
        // Unboxes the stored Boolean, so the key for this position is expected to be in the map
        // already.
        if (map.get("" + position)) {
            holder.imgCurriculumSingle.setChecked(true);
        } else {
            holder.imgCurriculumSingle.setChecked(false);
        }
        // The listener captures position as it was bound, and notifyItemChanged rebinds just that
        // row.
        holder.imgCurriculumSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only rows with course_state 0 or 1 toggle; taps on other rows do nothing.
                if (list.get(position).getCourse_state() == 0 || list.get(position).getCourse_state() == 1) {
                    // map.put returns the previous value. If that was true, the entry is set back
                    // to false; if it was false, it is now true and the else branch writes true
                    // again. The net effect is that a checked row becomes unchecked and an
                    // unchecked one becomes checked.
                    if (map.put("" + position, true)) {//如果集合里面选中   再次点击变为   false
                        map.put("" + position, false);
                    } else {
                        map.put("" + position, true);
                    }
                    // The order is: redraw this row, let the activity refresh its text, update its
                    // has-courses flag, then recompute the count and total.
                    notifyItemChanged(position);
                    ((EnrolmentCourseActivity) context).setText();
                    setPayState();
                    getData();
                }

            }
        });
    }

    /**
     * Select all marks only rows that can be bought. With isbuy present, that is rows whose isbuy
     * is not "1" and whose price is not zero; otherwise it is course_state 0 or 1. Deselect all
     * sets every row to false. Both paths then report totals and redraw every row.
     */
    public void checkAll(boolean isCheck) {
        if (isCheck) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getIsbuy() != null) {
                    if (list.get(i).getIsbuy().equals("1") || list.get(i).getPrice() == 0) {
                        map.put("" + i, false);
                    } else {
                        map.put("" + i, true);
                    }
                } else {
                    if (list.get(i).getCourse_state() == 0 || list.get(i).getCourse_state() == 1) {//可购买
                        map.put("" + i, true);
                    } else {
                        map.put("" + i, false);
                    }
                }
            }
        } else {

            for (int i = 0; i < list.size(); i++) {
                map.put("" + i, false);
            }
        }
        getData();
        notifyDataSetChanged();
    }

    /**
     * Joins the ids of checked rows in list order, separated by commas. For example, rows with ids
     * 7 and 12 checked give "7,12", and nothing checked gives an empty string.
     */
    public String getLives() {
        String ids = "";
        for (int i = 0; i < list.size(); i++) {
            if (map.get("" + i)) {
                if (TextUtils.isEmpty(ids)) {
                    ids = ids + list.get(i).getId();
                } else {
                    ids = ids + "," + list.get(i).getId();
                }

            }
        }
        return ids;
    }

    /**
     * Recomputes from the map on every call, so there is no running total to keep in step.
     */
    public void getData() {
        int count = 0;
        double total = 0;
        for (int i = 0; i < list.size(); i++) {
            if (map.get("" + i)) {
                // Prices are summed as doubles, which can leave binary error that the rounding
                // below removes.
                total = total + list.get(i).getPrice();
                count++;
            }
        }
        // Rounds to two decimals, half up. For example, two checked rows priced 0.1 and 0.2 sum to
        // 0.30000000000000004, which is reported as 0.3 with count 2.
        BigDecimal b = new BigDecimal(total);
        total = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        ((EnrolmentCourseActivity) context).getTotal("" + count, total);
    }


    /**
     * Counts checked entries over keys "0" to map.size()-1 and tells the activity whether at least
     * one lesson is chosen.
     */
    private void setPayState() {
        int i = 0;
        for (int j = 0; j < map.size(); j++) {

            if (map.get("" + j)) {
                i++;
            }
        }
        if (i >= 1) {
            ((EnrolmentCourseActivity) context).includeCourses(true);
        } else {
            ((EnrolmentCourseActivity) context).includeCourses(false);
        }

    }

    /**
     * The list must be non-null; its size also sets how many keys the map gets.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views of one lesson row from item_curriculum_section, looked up once per inflation.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        RadioButton imgCurriculumSingle;
        TextView tvCourseName;
        TextView tvAlreadyPurchased, tvStateBroadcast;
        LinearLayout liBuyLiveOption;
        RelativeLayout rlSingleClick;

        public MyViewHolder(View view) {
            super(view);
            liBuyLiveOption = (LinearLayout) view.findViewById(R.id.li_buy_live_option);
            tvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            imgCurriculumSingle = (RadioButton) view.findViewById(R.id.img_curriculum_single);
            rlSingleClick = (RelativeLayout) view.findViewById(R.id.rl_single_click);
            tvAlreadyPurchased = (TextView) view.findViewById(R.id.tv_already_purchased);
            tvStateBroadcast = (TextView) view.findViewById(R.id.tv_state_broadcast);
        }
    }
}

/*
 * Feeds a list of course entries into a list or grid, one inflated row per entry, showing the
 * series name, the first course's teacher, keywords, cover image and, for series, an episode
 * count. Rows are recycled: a new row gets a ViewHodle stored as its tag, a reused row hands that
 * holder back, and every field is then rewritten for the current position.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.newandroid.phone.R;

public class LanMuDetailsAdapter extends BaseAdapter {

    private Context context;


    /**
     * Held by reference, so the row count follows whatever this list holds when getCount is
     * called.
     */
    private List<WeiCourseListBean.DataEntity> category;

    public LanMuDetailsAdapter(Context context, List<WeiCourseListBean.DataEntity> category) {
        this.context = context;
        this.category = category;

    }

    @Override
    public int getCount() {
        return category.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHodle viewHodle = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_lanmu_details, null);
            viewHodle = new ViewHodle(view);
            view.setTag(viewHodle);
        } else {
            viewHodle = (ViewHodle) view.getTag();
        }

        // An is_series value of "0" marks a single lesson, which hides the count; any other value
        // shows it.
        if (category.get(i).getIs_series().equals("0")) {
            //微课
            viewHodle.tv_num.setVisibility(View.GONE);
        } else {
            //系列
            viewHodle.tv_num.setVisibility(View.VISIBLE);
        }


        // The strings are compared exactly, untrimmed. Total "10" with num "10" gives "10节全"; num
        // "7" gives "更新至第7节". The text is set even while hidden.
        if (category.get(i).getSeries_total().equals(category.get(i).getSeries_num())) {
            viewHodle.tv_num.setText((category.get(i).getSeries_num().trim() + "节全"));
        } else {
            viewHodle.tv_num.setText(("更新至第" + category.get(i).getSeries_num().trim()) + "节");
        }

        viewHodle.tv_name.setText(category.get(i).getSeries_name());

        // Only the first course's teacher is shown, so each entry needs at least one course.
        viewHodle.tv_teacher.setText("讲师：" + category.get(i).getCourses().get(0).getTeacher());

        viewHodle.tv_keyword.setText("关键字：" + category.get(i).getKeywords());

        // The placeholder shows while loading and stays if the load fails.
        Picasso.with(context).load(category.get(i).getSeries_image()).placeholder(R.mipmap.shude).error(R.mipmap.shude).into(viewHodle.imageView);
        return view;
    }

    static class ViewHodle {
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_teacher)
        TextView tv_teacher;
        @Bind(R.id.tv_keyword)
        TextView tv_keyword;

        @Bind(R.id.iv_lanmu_dea)
        RoundedImageView imageView;
        @Bind(R.id.tv_num)
        TextView tv_num;

        ViewHodle(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

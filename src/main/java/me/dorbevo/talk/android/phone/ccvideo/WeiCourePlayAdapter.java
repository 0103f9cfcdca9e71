/*
 * Shows recommendations beside a playing course in one of two modes picked by is_series. In series
 * mode ("1") each cell is one course of the first Recommend entry, with a free or paid tag and a
 * marker on the course whose id matches course_id. Otherwise each cell is one Recommend entry with
 * its episode count. The mode also fixes cell height, computed once from screen width when a cell
 * is inflated; recycled cells keep their holder in the view tag and have all text and images
 * rewritten.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class WeiCourePlayAdapter extends BaseAdapter {

    private Context context;
    /**
     * In series mode only element 0 is read; in the other mode each element is one cell.
     */
    private List<WeiCourseDetailBean.DataEntity.Recommend> seriesList;

    private String course_id;
    private String is_series;

    public WeiCourePlayAdapter(Context context,
                               List<WeiCourseDetailBean.DataEntity.Recommend> seriesList,
                               String is_series,
                               String course_id) {


        this.context = context;
        this.seriesList = seriesList;
        this.is_series = is_series;
        this.course_id = course_id;
    }

    @Override
    public int getCount() {
        // Series mode counts the first entry's courses, so the list must hold at least one entry
        // there.
        if (is_series.equals("1")) {
            //系列1，微课0
            return seriesList.get(0).getCourses().size();
        } else {
            return seriesList.size();
        }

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
        ViewHodle vh = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_class_pull, null);
            vh = new ViewHodle(view);
            ViewGroup.LayoutParams params;

            // Height is set only on inflation and recycled cells keep it, which holds because
            // is_series is fixed for the adapter's lifetime.
            params = vh.match_league_roung_item_ll.getLayoutParams();

            if (is_series.equals("1")) {
                //系列
                params.height = (int) (((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(30, context)) / 2) * 0.549);  // 子条目自身高度

            } else {
                // Three cells per row: with a 1080 px screen and 40 dp at 120 px, (1080 - 120) / 3
                // * 1.370 gives 438 after truncation, against 271 for the two-per-row series case
                // with 30 dp at 90 px.
                params.height = (int) (((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(40, context)) / 3) * 1.370);  // 子条目自身高度
            }

            vh.match_league_roung_item_ll.setLayoutParams(params);
            view.setTag(vh);
        } else {
            vh = (ViewHodle) view.getTag();
        }

        if (is_series.equals("1")) {
            WeiCourseDetailBean.DataEntity.Recommend.Courses bean = seriesList.get(0).getCourses().get(i);
            //显示免费标识，隐藏节数
            vh.tv_flag.setVisibility(View.VISIBLE);
            vh.tv_up_name.setVisibility(View.GONE);
            // An Isfree value of "0" shows 免费; any other value shows the paid label.
            if (bean.getIsfree().equals("0")) {
                vh.tv_flag.setText("免费");
            } else {
                vh.tv_flag.setText("B.D.博士");
            }
            //正在播放
            if (course_id.equals(bean.getCourse_id().trim())) {
                //当前播放状态
                vh.rl_ZBZ.setVisibility(View.VISIBLE);
            } else {
                vh.rl_ZBZ.setVisibility(View.GONE);
            }

            //加载图片
            Picasso.with(context).load(bean.getImage()).placeholder(R.mipmap.transverse_picture).error(R.mipmap.transverse_picture).into(vh.imageView);
            //课程名称
            vh.tv_class_name.setText(bean.getName());

        } else {
            WeiCourseDetailBean.DataEntity.Recommend bean = seriesList.get(i);
            //隐藏免费标识
            vh.tv_flag.setVisibility(View.GONE);
            // 显示节数
            vh.tv_up_name.setVisibility(View.VISIBLE);

            // This overrides the visibility just set: a single lesson ("0") hides its count.
            if (bean.getIs_series().equals("0")) {
                vh.tv_up_name.setVisibility(View.GONE);
            } else {
                vh.tv_up_name.setVisibility(View.VISIBLE);
            }

            // As in the lesson list, equal total and num strings give "10节全" and otherwise
            // "更新至第7节"; the text is set even when hidden.
            if (bean.getSeries_total().equals(bean.getSeries_num())) {
                vh.tv_up_name.setText((bean.getSeries_num().trim() + "节全"));
            } else {
                vh.tv_up_name.setText(("更新至第" + bean.getSeries_num().trim()) + "节");
            }
            // Entry cells use the shude placeholder, while course cells use transverse_picture.
            Picasso.with(context).load(bean.getSeries_image()).placeholder(R.mipmap.shude).error(R.mipmap.shude).into(vh.imageView);
            //课程名称
            vh.tv_class_name.setText(bean.getSeries_name());
        }
        return view;
    }

    static class ViewHodle {
        @Bind(R.id.match_league_roung_item_ll)
        RelativeLayout match_league_roung_item_ll;
        @Bind(R.id.tv_up_name)
        TextView tv_up_name;

        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.tv_class_name)
        TextView tv_class_name;
        @Bind(R.id.tv_flag)
        TextView tv_flag;
        @Bind(R.id.rl_ZBZ)
        RelativeLayout rl_ZBZ;

        ViewHodle(View view) {
            ButterKnife.bind(this, view);
        }

    }
}

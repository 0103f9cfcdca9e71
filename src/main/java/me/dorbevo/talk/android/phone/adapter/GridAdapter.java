/*
 * Fills a grid with image choices, one cell per URL in the list, each labelled by its position
 * with a letter from A to G. getView reuses rows through a holder kept in the view tag. It sizes
 * each image from the screen width and loads it with Picasso.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class GridAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    /**
     * Labels are picked by position, so position 0 gets "A". There are only seven, so a list with
     * eight or more entries indexes past the array and throws ArrayIndexOutOfBoundsException.
     */
    private String[] abc = new String[]{"A", "B", "C", "D", "E", "F", "G"};

    public GridAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return list == null ? 0 : list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {

        View rootView = convertView;

        GridViewHolder holder = null;
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.exam_choose_img_grid_item, null);
            holder = new GridViewHolder(rootView);

            rootView.setTag(holder);
        } else {
            holder = (GridViewHolder) rootView.getTag();
        }

        holder.tvChooseAnswer.setText(abc[position]);
        ViewGroup.LayoutParams layoutParams = holder.ivItem.getLayoutParams();
        // Width is 30% of the screen width minus 60 px, and height is three quarters of that. For
        // a 1080 px screen: (1080-60)*0.3 = 306 px wide, and 306*0.75 = 229.5, truncated to 229 px
        // high.
        layoutParams.width = (int) ((ScreenUtil.getScreenWidth(context) - 60) * 0.3);
        layoutParams.height = (int) (layoutParams.width * 0.75);
        holder.ivItem.setLayoutParams(layoutParams);

        // The same drawable is used while loading and on failure, so a URL that fails to load
        // leaves the placeholder showing.
        Picasso.with(context)
                .load(list.get(position))
                .placeholder(R.mipmap.pic_no)
                .error(R.mipmap.pic_no)
                .into(holder.ivItem);

        return rootView;
    }

    class GridViewHolder {
        LinearLayout llChoose;
        TextView tvChooseAnswer;
        ImageView ivItem;

        GridViewHolder(View view) {
            llChoose = (LinearLayout) view.findViewById(R.id.ll_four_choose);
            tvChooseAnswer = (TextView) view.findViewById(R.id.tv_choose_answer);
            ivItem = (ImageView) view.findViewById(R.id.iv_four_picture);
        }
    }
}

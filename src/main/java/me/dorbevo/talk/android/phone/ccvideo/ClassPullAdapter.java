/*
 * Supplies at most six series cards, built from a list of WeiCourseMoreBean series, to an
 * AdapterView. getView inflates a row only when there is no view to recycle, sizes its container
 * from the screen width, and stores a ButterKnife-bound holder as the view tag. Recycled rows
 * reuse that holder, so only the text and image are refreshed for each position.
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

public class ClassPullAdapter extends BaseAdapter {
    private Context context;
    private List<WeiCourseMoreBean.DataEntity.Series> seriesList;

    public ClassPullAdapter(Context context, List<WeiCourseMoreBean.DataEntity.Series> seriesList) {
        this.context = context;
        this.seriesList = seriesList;
    }

    @Override
    public int getCount() {
        // Caps the count at six, so entries past index 5 are never shown; an empty list gives zero
        // rows.
        return seriesList.size()<=6?seriesList.size():6;
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is provided, so a click handler has to read its own list by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodle viewHodle ;
        if(convertView==null){
            convertView=View.inflate(context, R.layout.adapter_class_pull,null);
            viewHodle =new ViewHodle(convertView);
            ViewGroup.LayoutParams layoutParams=viewHodle.match_league_roung_item_ll.getLayoutParams();
            // The height is a third of the screen width minus 40 dp, times 1.37; a 1080 px screen
            // where 40 dp is 120 px gives (1080-120)/3*1.37, about 438 px. This runs only at
            // inflation because recycled rows keep their size.
            layoutParams.height=(int)((ScreenUtil.getScreenWidth(context)- ScreenUtil.dp2px(40,context))/3*(1.37));
            viewHodle.match_league_roung_item_ll.setLayoutParams(layoutParams);
            convertView.setTag(viewHodle);
        }else{
            viewHodle = (ViewHodle) convertView.getTag();
        }

        WeiCourseMoreBean.DataEntity.Series series = seriesList.get(position);
        // Total and current counts are compared as untrimmed strings. When they match, the count
        // is shown with the 节全 suffix; otherwise the 更新至第N节 form is shown. Both values must be
        // non-null.
        if(series.getSeries_total().equals(series.getSeries_num())){
            viewHodle.tv_up_name.setText(series.getSeries_num().trim()+"节全");

        }else{
            viewHodle.tv_up_name.setText("更新至第"+series.getSeries_num().trim()+"节");
        }
        // The same image serves as placeholder and error image, and loading into the holder's view
        // retargets a recycled row to the new series image.
        Picasso.with(context).load(series.getSeries_image()).placeholder(R.mipmap.shude).error(R.mipmap.shude).into(viewHodle.imageView);
        viewHodle.tv_class_name.setText(series.getSeries_name());
        return convertView;

    }
    static class ViewHodle{
        @Bind(R.id.match_league_roung_item_ll)
        RelativeLayout match_league_roung_item_ll;
        @Bind(R.id.tv_up_name)
        TextView tv_up_name;
        @Bind(R.id.imageView)
        RoundedImageView imageView;
        @Bind(R.id.tv_class_name)
        TextView tv_class_name;
        ViewHodle(View view){
            ButterKnife.bind(this,view);
        }
    }

}

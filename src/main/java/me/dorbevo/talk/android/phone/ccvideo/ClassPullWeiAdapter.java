/*
 * Supplies at most four single-course cards from WeiCourseMoreBean's non-series list. It reuses
 * the adapter_class_pull row that the series adapter uses, but swaps the count label for a flag
 * label and uses a wider, flatter card. Each row's holder is bound once at inflation and kept as
 * the view tag, and only the image, name and flag text are refreshed for a position.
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

public class ClassPullWeiAdapter extends BaseAdapter {
    private Context context;
    private List<WeiCourseMoreBean.DataEntity.Notseries> notseriesList;

    public ClassPullWeiAdapter(Context context,  List<WeiCourseMoreBean.DataEntity.Notseries> notseriesList) {
        this.context = context;
        this.notseriesList = notseriesList;
    }

    @Override
    public int getCount() {
        // Caps the count at four; an empty list gives zero rows.
        return notseriesList.size()<=4?notseriesList.size():4;
    }

    @Override
    public Object getItem(int position) {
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
            // The height is half the screen width minus 30 dp, times 0.549; a 1080 px screen where
            // 30 dp is 90 px gives 990/2*0.549, about 271 px.
            layoutParams.height=(int)((ScreenUtil.getScreenWidth(context)- ScreenUtil.dp2px(30,context))/2*(0.549));
            viewHodle.match_league_roung_item_ll.setLayoutParams(layoutParams);
            // The shared layout shows tv_up_name for series cards; here it is hidden and tv_flag
            // is shown instead. Doing this only at inflation is enough because recycled rows keep
            // that visibility.
            viewHodle.tv_up_name.setVisibility(View.GONE);
            viewHodle.tv_flag.setVisibility(View.VISIBLE);
            convertView.setTag(viewHodle);
        }else{
            viewHodle = (ViewHodle) convertView.getTag();
        }
        WeiCourseMoreBean.DataEntity.Notseries notseries = notseriesList.get(position);
        Picasso.with(context).load(notseries.getImage()).placeholder(R.mipmap.transverse_picture).error(R.mipmap.transverse_picture).into(viewHodle.imageView);
        viewHodle.tv_class_name.setText(notseries.getName());
        // An isfree value of "0" gets the 免费 (free) label, and every other value gets the other
        // label.
        if(notseries.getIsfree().equals("0")){
            viewHodle.tv_flag.setText("免费");
        }else {
            viewHodle.tv_flag.setText("B.D.博士");
        }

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
        @Bind(R.id.tv_flag)
        TextView tv_flag;
        ViewHodle(View view){
            ButterKnife.bind(this,view);
        }
    }

}

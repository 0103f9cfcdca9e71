/*
 * Shows one cell per category, each with a name and a square image, from WeiCourseMoreBean's
 * category list. A row is inflated and its image resized only when there is no view to recycle,
 * and a ButterKnife-bound holder is kept as the tag for later reuse.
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

import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.newandroid.phone.R;

public class LanMuAdapter extends BaseAdapter {
    private Context context;
    private List<WeiCourseMoreBean.DataEntity.Category>  category;

    public LanMuAdapter(Context context, List<WeiCourseMoreBean.DataEntity.Category> category) {
        this.context = context;
        this.category = category;
    }

    @Override
    public int getCount() {
        // Every category gets a cell, with no cap; an empty list gives no cells.
        return category.size();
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
            convertView=View.inflate(context, R.layout.adapter_lanmu,null);
            viewHodle =new ViewHodle(convertView);
            ViewGroup.LayoutParams params = viewHodle.imageView.getLayoutParams();
            // The square side is a fifth of the screen width minus 63 dp; a 1080 px screen where
            // 63 dp is 189 px gives 891/5, about 178 px.
            params.width = (ScreenUtil.getScreenWidth(context)- ScreenUtil.dp2px(63, context))/5;
            params.height = (ScreenUtil.getScreenWidth(context)- ScreenUtil.dp2px(63, context))/5;
            viewHodle.imageView.setLayoutParams(params);
            convertView.setTag(viewHodle);
        }else{
            viewHodle = (ViewHodle) convertView.getTag();
        }
        // The name and image are both read by position, and the same image is used as placeholder
        // and error image.
        viewHodle.tv_name.setText(category.get(position).getName());
        Picasso.with(context).load(category.get(position).getImage()).placeholder(R.mipmap.xiaofangk).
                error(R.mipmap.xiaofangk).into(viewHodle.imageView);
        return convertView;

    }
    static class ViewHodle{
        @Bind(R.id.iv_lanmu)
        RoundedImageView imageView;
        @Bind(R.id.tv_name)
        TextView tv_name;
        ViewHodle(View view){
            ButterKnife.bind(this,view);
        }
    }

}

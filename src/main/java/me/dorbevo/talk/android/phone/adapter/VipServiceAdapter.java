/*
 * Lists membership benefits, one row each with an icon, a title, a description and an optional hot
 * badge. Rows come from a raw list of contentEntity items. Picasso loads the icon from the item's
 * image URL when one is given; otherwise getImgRes picks a bundled icon by position.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

import me.dorbevo.talk.android.phone.bean.VipMessageBean;
import me.dorbevo.talk.newandroid.phone.R;

public class VipServiceAdapter extends BaseAdapter {

    private List mList;

    private Context context;

    public VipServiceAdapter(Context context, List mList){
        this.context = context;
        this.mList = mList;

    }

    public int getCount() {

        return mList.size();
    }

    public Object getItem(int position) {

        return mList.get(position);
    }

    public long getItemId(int position) {

        // All rows share id 0.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        View view;
        // The raw list must hold only contentEntity items, or this cast throws.
        VipMessageBean.ListEntity.vipIntroduceEntity.contentEntity entity = (VipMessageBean.ListEntity.vipIntroduceEntity.contentEntity) mList.get(position);
        if (convertView == null) {

            holder = new ViewHolder();

            view = LayoutInflater.from(context).inflate(R.layout.item_vip, null);

            holder.vip_service_iv = (ImageView) view.findViewById(R.id.vip_service_iv);
            holder.vip_service_tx = (TextView) view.findViewById(R.id.vip_service_tx);
            holder.vip_service_info_tx = (TextView) view.findViewById(R.id.vip_service_info_tx);
            holder.vip_hot_im = (ImageView)view.findViewById(R.id.vip_hot_im);

            view.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        if (entity != null) {

            // A null or empty URL falls back to a bundled icon chosen by the row position.
            if (entity.getImg() != null && !"".equals(entity.getImg())){
                Picasso.with(context).load(entity.getImg()).into(holder.vip_service_iv);
            }else{
                holder.vip_service_iv.setImageResource(getImgRes(position));
            }

            holder.vip_service_tx.setText(entity.getTitle());
            holder.vip_service_info_tx.setText(entity.getContent());
            // Only the exact tag "hot" shows the badge. GONE removes the badge from the layout and
            // clears any badge left by a recycled row.
            if("hot".equals(entity.getTag())){
                holder.vip_hot_im.setVisibility(View.VISIBLE);
            }else{
                holder.vip_hot_im.setVisibility(View.GONE);
            }

        }
        return view;
    }


    /**
     * Cycles three icons by position, e.g. position 4 gives 4 % 3 = 1 and vip_data. A negative
     * position has a negative remainder, matches no case and keeps the vip_teacher default.
     */
    public int getImgRes(int pos){
        int id = R.mipmap.vip_teacher;
        switch (pos%3){
            case 0:
                id = R.mipmap.vip_teacher;
                break;
            case 1:
                id = R.mipmap.vip_data;
                break;
            case 2:
                id = R.mipmap.vip_daily;
                break;
        }
        return id;
    }

    public class ViewHolder {

        private ImageView vip_service_iv;
        private ImageView vip_hot_im;
        private TextView vip_service_tx,vip_service_info_tx;

    }
}

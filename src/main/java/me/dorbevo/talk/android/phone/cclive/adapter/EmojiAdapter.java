/*
 * Shows emoji images: each entry of the inherited datas array is used as a drawable resource id
 * and set on the ImageView of an item_emoji row.
 */
package me.dorbevo.talk.android.phone.cclive.adapter;

import android.content.Context;
import android.widget.ImageView;

import me.dorbevo.talk.newandroid.phone.R;

public class EmojiAdapter extends CommonArrayAdapter<Integer> {
    public EmojiAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        ((ImageView) holder.getView(R.id.id_item_emoji)).setImageResource(datas[position]);
    }

    @Override
    protected int getItemViewId() {
        return R.layout.item_emoji;
    }
}

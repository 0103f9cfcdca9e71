/*
 * Feeds a ListView of exam sentences, one row per list entry, and reuses inflated rows through a
 * HolderView stored as the row's tag. A map from row index to a highlight flag is shared by
 * getView and the row click listener. getView paints each row from that map, and the listener
 * marks the clicked index and asks the list to redraw. Recording callbacks inherited from
 * DoWorkListBaseAdapter are accepted and do nothing.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;

import me.dorbevo.talk.android.phone.bean.Detail;
import me.dorbevo.talk.android.phone.holder.BaseHolderView;
import me.dorbevo.talk.newandroid.phone.R;

public class DoExamBaseAdapter extends DoWorkListBaseAdapter {
    public static final int WORK_DOING = 2;
    public static final int WORK_DONE = 3;
    public static final int WORK_DONE_DOING = 4;
    public static final int WORK_NOTDONE = 1;
    private Context context;
    private List<Detail.DataEntity.ListEntity> list;
    /**
     * Highlight flag per row index. The constructor seeds one false entry for each list item, and
     * getView reads the flag for its position as an unboxed boolean.
     */
    HashMap<Integer, Boolean> states = new HashMap<>();

    public DoExamBaseAdapter(Context context, Detail.DataEntity dataEntity) {
        this.context = context;
        list = dataEntity.getList();
        for (int i = 0; i < list.size(); i++) {
            states.put(i,false);
        }
    }

    @Override
    public int getCount() {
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

    /**
     * Left empty, so calls to this method or to the two recording callbacks below have no effect
     * in this adapter.
     */
    @Override
    protected void changeItemState(int transferListPosition, BaseHolderView holder) {

    }

    @Override
    public void onRecordingBuffer(byte[] data, int num) {

    }

    @Override
    public void onRecordStop() {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holderView = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.do_exam_item, null);
            holderView = new HolderView(convertView);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }
        // Only the first row shows the description text; the row's final background is decided by
        // the highlight check below.
        if (position == 0) {
            holderView.llItem.setBackgroundColor(Color.parseColor("#FBF4D4"));
            holderView.tvDes.setVisibility(View.VISIBLE);
        } else {
            holderView.tvDes.setVisibility(View.GONE);
        }
        if (states.get(position)) {
            holderView.llItem.setBackgroundColor(Color.parseColor("#FBF4D4"));
        }else {
            holderView.llItem.setBackgroundColor(Color.WHITE);
        }
        // INVISIBLE keeps the work-content area's space in the row when the item is not done,
        // whereas GONE would collapse it.
        if (list.get(position).isStu_done()) {
            holderView.llWorkContent.setVisibility(View.VISIBLE);

        } else {
            holderView.llWorkContent.setVisibility(View.INVISIBLE);
        }
        // Each "#" in the English text becomes a line break, so "a#b" shows on two lines.
        holderView.tvContent.setText(list.get(position).getEn().replace("#", "\n"));
        // Integer addition runs first, so position 0 of 5 items reads "1/5".
        holderView.tvPosition.setText(position + 1 + "/" + list.size());

        holderView.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the clicked item stays highlighted
                for (Integer i : states.keySet()) {
                    states.put(i, false);
                }
                states.put(position, true);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Row views bound by the generated ViewBinder when the constructor calls ButterKnife.bind.
     */
    public static class HolderView extends BaseHolderView {

        @Bind(R.id.rlItem)
        LinearLayout llItem;

        @Bind(R.id.tvContent)
        TextView tvContent;

        @Bind(R.id.tvDes)
        TextView tvDes;
        @Bind(R.id.llWorkContent)
        LinearLayout llWorkContent;

        @Bind(R.id.tvDuration)
        TextView tvDuration;

        @Bind(R.id.tvPosition)
        TextView tvPosition;

        public HolderView(View view) {
            ButterKnife.bind(this, view);
        }

    }

}

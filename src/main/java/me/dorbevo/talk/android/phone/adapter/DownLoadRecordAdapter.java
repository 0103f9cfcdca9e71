/*
 * Lists download-record rows, one per BookInfo, each showing unit name, book name, a coloured
 * status text and a grey or white background for selection. As rows are bound, getView records
 * which position each unit id sits at and which DownLoadButton belongs to each position. Callers
 * can then find a row with getPosition and getButton, and mark it finished with updateData. Rows
 * in state 1 report themselves to the OnDownloadClickListener through downloadStart each time they
 * are bound. Selection is changed through notifyData and notifyDataAll, and setData replaces the
 * whole list.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.DownLoadRecordEntity;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.view.DownLoadButton;
import me.dorbevo.talk.newandroid.phone.R;

public class DownLoadRecordAdapter extends BaseAdapter {

    private Context context;

    //下载单元集合
    private List<DownLoadRecordEntity.BookInfo> mBookInfoList;

    private MUnitDao unitDao;


    /**
     * Maps unit id to list position, filled only for rows that getView has already bound;
     * getPosition returns -1 for any other id.
     */
    private Map<Long, Integer> positions;

    /**
     * Maps list position to that row's DownLoadButton, also filled as rows are bound.
     */
    private Map<Integer, DownLoadButton> buttons;

    private int state;//0未下载1:正在下载 2：下载完成

    /**
     * The listener is kept for getView, which calls downloadStart on it for every row in state 1,
     * so it must not be null if such rows exist.
     */
    public DownLoadRecordAdapter(Context context, List<DownLoadRecordEntity.BookInfo> mBookInfoList,
                                 DownLoadRecordAdapter.OnDownloadClickListener listener) {
        this.context = context;
        this.mBookInfoList = mBookInfoList;
        unitDao = new MUnitDao(context);
        positions = new HashMap<>();
        buttons = new HashMap<>();
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty here, though getItem and getView still read the list
        // directly.
        return mBookInfoList == null ? 0 : mBookInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBookInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DownLoadRecordEntity.BookInfo bookInfo = mBookInfoList.get(position);
        ViewHolder viewHolder = null;
        // Reuses the holder stored in the tag of a recycled row; only a new row is inflated and
        // bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.down_load_record_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.unitNameRecordTv.setText(mBookInfoList.get(position).getUnit_name());
        viewHolder.bookNameRecordTv.setText(mBookInfoList.get(position).getBook_name());
        // State 2 shows as downloaded in green, 0 as not downloaded in grey, and 1 as downloading
        // in green; any other value leaves the status text as the reused row had it.
        if (mBookInfoList.get(position).getState() == 2) {
            viewHolder.unitStatusTv.setText("已下载");
            viewHolder.unitStatusTv.setTextColor(Color.parseColor("#9ED04B"));
        } else if (mBookInfoList.get(position).getState() == 0) {
            viewHolder.unitStatusTv.setText("未下载");
            viewHolder.unitStatusTv.setTextColor(Color.parseColor("#999999"));
        } else if (mBookInfoList.get(position).getState() == 1) {
            viewHolder.unitStatusTv.setText("正在下载");
            viewHolder.unitStatusTv.setTextColor(Color.parseColor("#9ED04B"));
            listener.downloadStart(mBookInfoList.get(position));
        }
        // The unit id is turned into a Long key through its string form, so 42 becomes 42L, which
        // is the key type getPosition looks up with.
        positions.put(Long.parseLong(bookInfo.getUnit_id() + ""), position);
        buttons.put(position, viewHolder.downloadStateBtn);
        if (mBookInfoList.get(position).isSelect()) {
            viewHolder.downLoadItemLl.setBackgroundResource(R.color.bac_gray_harder);

        } else {
            viewHolder.downLoadItemLl.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    public int getPosition(long unitId) {
        return positions.containsKey(unitId) ? positions.get(unitId) : -1;
    }

    public DownLoadButton getButton(int position) {
        return buttons.get(position);
    }

    class ViewHolder {
        @Bind(R.id.tv_unitname_record)
        TextView unitNameRecordTv;

        @Bind(R.id.tv_bookname_record)
        TextView bookNameRecordTv;

        @Bind(R.id.tv_unit_status_record)
        TextView unitStatusTv;

        @Bind(R.id.ll_download_item)
        LinearLayout downLoadItemLl;

        @Bind(R.id.tv_download_state)
        DownLoadButton downloadStateBtn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private OnDownloadClickListener listener;

    public void setData(List<DownLoadRecordEntity.BookInfo> mList) {
        this.mBookInfoList = mList;
        notifyDataSetChanged();
    }


    /**
     * 开始下载、停止下载
     */
    public interface OnDownloadClickListener {
        void downloadStop(long unitId);

        void downloadStart(DownLoadRecordEntity.BookInfo bookInfo);

    }

    /**
     * 下载完成数据处理
     */
    public void updateData(int length) {
        // An empty list is left untouched; otherwise length is a list position, such as a result
        // of getPosition, and that row is set to state 2 and redrawn as downloaded.
        if (mBookInfoList.size() != 0) {
            // A row that was never shown has position -1 and is skipped.
            if (length >= 0) {
                mBookInfoList.get(length).setState(2);

                notifyDataSetChanged();
            }
        }
    }

    /**
     * 选中更新
     */
    public void notifyData(int position) {
        // Marks only this row; rows selected earlier stay selected until notifyDataAll clears
        // them.
        mBookInfoList.get(position).setSelect(true);
        notifyDataSetChanged();
    }

    /**
     * 全部不选中
     */
    public void notifyDataAll() {
        for (DownLoadRecordEntity.BookInfo entity : mBookInfoList) {
            if (entity.isSelect()) {
                entity.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}

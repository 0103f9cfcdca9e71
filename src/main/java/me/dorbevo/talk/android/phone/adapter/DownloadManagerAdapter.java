package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.db.bean.DownloadBean;
import me.dorbevo.talk.android.phone.manager.MDownloadTask;
import me.dorbevo.talk.android.phone.view.DownLoadButton;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 下载管理里正在进行的下载：单元名、状态文字和下载按钮。按钮在下载中或排队时停止下载，其它状态开始下载
 */
public class DownloadManagerAdapter extends BaseAdapter {
    private Context context;
    private List<DownloadBean> downloads;
    private OnDownloadClickListener listener;
    /**
     * 行的位置对应当前绑定在这一位置的按钮
     */
    private Map<Integer, DownLoadButton> buttons = new HashMap<>();

    public interface OnDownloadClickListener {
        void downloadStart(DownloadBean downloadBean);

        void downloadStop(DownloadBean downloadBean);
    }

    public DownloadManagerAdapter(Context context, List<DownloadBean> downloads, OnDownloadClickListener listener) {
        this.context = context;
        this.downloads = downloads;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return downloads.size();
    }

    @Override
    public Object getItem(int position) {
        return downloads.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_download_manager, null);
            holder = new ViewHolder();
            holder.tv_download_name = (TextView) convertView.findViewById(R.id.tv_download_name);
            holder.tv_download_message = (TextView) convertView.findViewById(R.id.tv_download_message);
            holder.btn_download_state = (DownLoadButton) convertView.findViewById(R.id.btn_download_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DownloadBean download = downloads.get(position);
        holder.tv_download_name.setText(download.getDownload_name());
        int state = download.getDownload_state() == null ? MDownloadTask.STATE_NOTDOWN : download.getDownload_state();
        int progress = download.getDownload_progress() == null ? 0 : download.getDownload_progress();
        switch (state) {
            case MDownloadTask.STATE_DOWNLOADING://下载中
                holder.btn_download_state.setPercent(progress);
                holder.tv_download_message.setText("正在下载");
                break;
            case MDownloadTask.STATE_WAITTING:
                holder.btn_download_state.setWaitting();
                holder.tv_download_message.setText("等待下载");
                break;
            case MDownloadTask.STATE_DOWNLOADFAIL:
                holder.btn_download_state.setFail();
                holder.tv_download_message.setText("下载失败");
                break;
            default:
                holder.btn_download_state.setComment();
                holder.tv_download_message.setText(progress > 0 ? "已暂停 " + progress + "%" : "未下载");
                break;
        }
        holder.btn_download_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = download.getDownload_state() == null ? MDownloadTask.STATE_NOTDOWN : download.getDownload_state();
                if (current == MDownloadTask.STATE_DOWNLOADING || current == MDownloadTask.STATE_WAITTING) {
                    listener.downloadStop(download);
                } else {
                    listener.downloadStart(download);
                }
            }
        });
        buttons.values().remove(holder.btn_download_state);
        buttons.put(position, holder.btn_download_state);
        return convertView;
    }

    /**
     * 下载在列表中的位置，不在列表中时为 -1
     */
    public int getPosition(long downloadId) {
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getDownload_id() == downloadId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 没有按钮正在显示这一位置时返回 null
     */
    public DownLoadButton getButton(int position) {
        return buttons.get(position);
    }

    class ViewHolder {
        TextView tv_download_name;
        TextView tv_download_message;
        DownLoadButton btn_download_state;
    }
}

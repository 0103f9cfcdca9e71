/*
 * Shows class-table entries as cards with an image, a title, and either a countdown to the live
 * start or a live badge. The constructor starts a Timer that posts mRefreshTimeRunnable to
 * mHandler every 10 ms. getView registers cards whose start is still ahead in
 * holderViewSparseArray. Each tick updates every registered countdown. Once a start time is
 * reached, the tick zeroes it, unregisters the card and calls notifyDataSetChanged, so getView
 * redraws that card as live. The Timer keeps ticking until stopRefreshTime is called.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.view.MaterialBadgeTextView;
import me.dorbevo.talk.newandroid.phone.R;

public class HorizontallListViewAdapter extends BaseAdapter {
    private static final String TAG = "HorizontallListViewAdapter";
    private List<GetMyClassTableBean.DataEntity> myClassTableList;
    private Context mContext;
    private int screenWidth;
    private int screenHeight;
    private Timer mTimer;
    /**
     * Maps course_id to the holder that currently shows that course's countdown; getView and the
     * refresh runnable both lock on this array before touching it.
     */
    private SparseArray<HolderView> holderViewSparseArray = new SparseArray<>();
    /**
     * Bound to the looper of the thread that builds the adapter, so the refresh work runs there
     * and not on the Timer thread, which matters because it touches views.
     */
    private Handler mHandler = new Handler();
    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (holderViewSparseArray.size() == 0) {
                return;
            }
            synchronized (holderViewSparseArray) {
                long currentTimeMillis = System.currentTimeMillis();
                boolean changed = false;
                // Walks backwards so that removing the entry at index i does not shift the entries
                // still to be visited.
                for (int i = holderViewSparseArray.size() - 1; i >= 0; i--) {
                    int taskId = holderViewSparseArray.keyAt(i);
                    HolderView holderView = holderViewSparseArray.get(taskId);
                    if (currentTimeMillis >= holderView.itemInfo.live_course_begin.getTime()) {
                        // A start time of 0 marks the course as started: bindData then shows all
                        // zeros, refreshTime skips it, and getView's time > timeBegin check picks
                        // the live badge.
                        holderView.itemInfo.live_course_begin.setTime(0);
                        holderViewSparseArray.remove(taskId);
                        changed = true;
                    } else {
                        holderView.refreshTime(currentTimeMillis);
                    }
                }
                // Redraws at most once per tick, and only when at least one course passed its
                // start in this tick.
                if (changed) {
                    notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * The timer starts here, so the owner must call stopRefreshTime when the list goes away.
     */
    public HorizontallListViewAdapter(Context context, List<GetMyClassTableBean.DataEntity> myClassTableList) {
        mContext = context;
        this.myClassTableList = myClassTableList;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        startRefreshTime();
    }

    @Override
    public int getCount() {
        return myClassTableList.size();
    }

    @Override
    public Object getItem(int position) {
        return myClassTableList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        HolderView holderView = null;
        if (view == null) {
            holderView = new HolderView();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_horizontall_listadapter, parent, false);
            holderView.imageView = (ImageView) view.findViewById(R.id.imageView);
            holderView.countdownView = (CountdownView) view.findViewById(R.id.cv_countdownViewTest1);
            holderView.ll_daojishi = (LinearLayout) view.findViewById(R.id.ll_daojishi);
            holderView.tvName = (TextView) view.findViewById(R.id.tv_class_name);
            holderView.tv_brodcasZBZ = (MaterialBadgeTextView) view.findViewById(R.id.tv_brodcasZBZ);
            holderView.rlZB = (RelativeLayout) view.findViewById(R.id.rl_ZBZ);
            holderView.match_league_roung_item_ll = (RelativeLayout)view.findViewById(R.id.match_league_roung_item_ll);
            ViewGroup.LayoutParams params = holderView.match_league_roung_item_ll.getLayoutParams();
            // Two cards fit across the screen after 29 dp of margins; e.g. width 1080 px at
            // density 3 gives 29 dp = 87 px, so (1080 - 87) / 2 = 496 px.
            params.width = (screenWidth - dipTopx(mContext,29))/2;
            holderView.match_league_roung_item_ll.setLayoutParams(params);
            view.setTag(holderView);
        } else {
            holderView = (HolderView) view.getTag();
        }
        // Binding first makes the countdown show the current remaining time at once instead of
        // waiting for the next tick.
        holderView.bindData(myClassTableList.get(position));
        Long time = System.currentTimeMillis();
        Picasso.with(mContext).load(myClassTableList.get(position).live_img_path).into(holderView.imageView);
        Long timeBegin = myClassTableList.get(position).live_course_begin.getTime();
        // Strictly greater: when now equals the start, the card is still registered, and the next
        // tick removes it because that check uses >=.
        if (time > timeBegin) {
            holderView.rlZB.setVisibility(View.VISIBLE);
            holderView.countdownView.setVisibility(View.GONE);
            holderView.ll_daojishi.setVisibility(View.GONE);
        } else {
            holderView.rlZB.setVisibility(View.GONE);
            holderView.ll_daojishi.setVisibility(View.VISIBLE);
            holderView.countdownView.setVisibility(View.VISIBLE);
            synchronized (holderViewSparseArray) {
                // A later put for the same course_id replaces the earlier holder, so each course
                // drives only one view.
                holderViewSparseArray.put(myClassTableList.get(position).course_id, holderView);
            }
        }

        holderView.tvName.setText(myClassTableList.get(position).live_title);
        // Selecting the title lets it scroll when the layout gives it marquee ellipsizing.
        holderView.tvName.setSelected(true);
        return view;
    }

    /**
     * Caches the row's child views and the entry bound last, which refreshTime reads on every
     * tick.
     */
    class HolderView {
        GetMyClassTableBean.DataEntity itemInfo;
        ImageView imageView;
        CountdownView countdownView;
        TextView tvName;
        LinearLayout ll_daojishi;
        MaterialBadgeTextView tv_brodcasZBZ;
        RelativeLayout rlZB;
        RelativeLayout match_league_roung_item_ll;

        public void bindData(GetMyClassTableBean.DataEntity itemInfo) {
            this.itemInfo = itemInfo;
            if (itemInfo.live_course_begin.getTime() > 0) {
                refreshTime(System.currentTimeMillis());
            } else {
                countdownView.allShowZero();
            }
        }

        /**
         * Remaining time is start minus now; e.g. 90,000,000 ms left (25 h) shows days, 3,600,000
         * ms left hides them. A null itemInfo or a non-positive start leaves the view untouched.
         */
        public void refreshTime(long currentTimeMillis) {
            if (null != itemInfo) {
                if (itemInfo.live_course_begin.getTime() > 0) {
                    // show days only when more than a day remains
                    if (itemInfo.live_course_begin.getTime() - currentTimeMillis > 24 * 60 * 60 * 1000) {
                        countdownView.customTimeShow(true, true, true, true, false);
                    } else {
                        countdownView.customTimeShow(false , true, true, true, false);
                    }
                    countdownView.updateShow(itemInfo.live_course_begin.getTime() - currentTimeMillis);
                }
            }
        }
    }

    /**
     * Runnables that are already posted to mHandler may still run once after the cancel.
     */
    public void stopRefreshTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    public void startRefreshTime() {
        mTimer = new Timer();
        // First tick at once, then every 10 ms; each tick only posts the runnable, so all list
        // work stays on the handler's thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mHandler.post(mRefreshTimeRunnable);
            }
        }, 0, 10);
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public  int dipTopx(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive results to the nearest pixel; e.g. 29 dp at
        // density 2.75 is 79.75 + 0.5 = 80.25, giving 80.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

/*
 * Lists the units of a book, each with a name, a practice-progress or not-downloaded label, and a
 * CustomCircleProgress button. The button's status comes from unitDao (a stored unit shows End) or
 * from MDownloadManager's state (1 or 3 shows starting). Each tap moves the button start →
 * starting → Stop → starting. Starts pass through dowmloadData, which asks for confirmation when
 * not on Wi‑Fi, and stops go to listener.downloadStop. Each getView refreshes two maps, positions
 * (unit id → row) and buttons (row → button view), so callers can find a unit's live button
 * through getPosition and getButton. allDownload starts every unit that is neither stored nor in
 * download state 1 or 3.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean2;
import me.dorbevo.talk.android.phone.db.mdao.MCentenceDao;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.manager.MDownloadManager;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreBookExerciseDownloadAdapter extends BaseAdapter {

    private Context context;
    private List<ExerciseDowanloadBean2.DataBean.UnitListBean> units;
    private OnDownloadClickListener2 listener;
    StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener;
    /**
     * Index of the row most recently tapped while its unit was unlocked. startDownload reads it.
     */
    private int pos;
    private MUnitDao unitDao;
    private MCentenceDao centenceDao;
    /**
     * Unit id → row index. The last getView for an id wins.
     */
    private Map<Long, Integer> positions;
    /**
     * Row index → button view currently showing that row. Recycled views make this mapping change
     * as the list scrolls.
     */
    private Map<Integer, CustomCircleProgress> buttons;
    /**
     * Scratch copy of a download state, overwritten in getView and in both allDownload loops.
     */
    private int state;
    /**
     * A value of 1 unlocks every unit whatever its charge_state.
     */
    int paystate;
    public MoreBookExerciseDownloadAdapter(OnDownloadClickListener2 listener, List<ExerciseDowanloadBean2.DataBean.UnitListBean> units, Context context, int paystate) {
        this.context = context;
        this.units = units;
        this.listener = listener;

        centenceDao = new MCentenceDao(context);
        unitDao = new MUnitDao(context);
        positions = new HashMap<Long, Integer>();
        buttons = new HashMap<>();
        this.paystate = paystate;
    }

    public void setOnItemClickListener(StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }

    @Override
    public int getCount() {
        // units must be non-null, since its size is read directly.
        return units.size();
    }

    @Override
    public Object getItem(int position) {
        return units.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    Map<String, Integer> map = new HashMap<>();
    int i = 0;
    /**
     * A value of 8 makes getView read progress through getBookType8Progress instead of
     * getProgress.
     */
    int subject = 0;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ExerciseDowanloadBean2.DataBean.UnitListBean unit = units.get(position);

        final ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_maorebook_assistant, null);
            holder.maorebook_assistant_item_exam = (TextView) convertView.findViewById(R.id.maorebook_assistant_item_exam);
            holder.maorebook_assistant_item_exercise = (TextView) convertView.findViewById(R.id.maorebook_assistant_item_exercise);
            holder.more_next_cicle = (CustomCircleProgress) convertView.findViewById(R.id.more_next_cicle);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // A stored unit shows End and its progress pair. For example, [3, 10] gives the
        // practiced-count text "已练习3/10".
        if (unitDao.hasKey(units.get(position).getUnit_id())) {
            holder.more_next_cicle.setStatus(CustomCircleProgress.Status.End);
            Integer[] process;
            if (subject == 8) {
                process = unitDao.getBookType8Progress(units.get(position).getUnit_id());
            } else {
                process = unitDao.getProgress(units.get(position).getUnit_id());
            }

            Log.e("pro", units.get(position).getUnit_name() + "已练习" + process[0] + "/" + process[1]);
            holder.maorebook_assistant_item_exercise.setText(StringUtil.getShowText("已练习" + process[0] + "/" + process[1]));

        } else {
            // A download in progress (1) or queued (3) keeps the starting status.
            int downloadState = MDownloadManager.getInstence(context).getState(unit.getUnit_id());
            if (downloadState == 1 || downloadState == 3) {
                holder.more_next_cicle.setStatus(CustomCircleProgress.Status.starting);
            } else {
                holder.more_next_cicle.setStatus(CustomCircleProgress.Status.start);
            }
            holder.maorebook_assistant_item_exercise.setText("未下载");
        }

        // The unit name is set on every bind because convertView may still hold another unit's
        // text.
        holder.maorebook_assistant_item_exam.setText(units.get(position).getUnit_name());
        final CustomCircleProgress tv_states = holder.more_next_cicle;
        state = MDownloadManager.getInstence(context).getState(unit.getUnit_id());
        final CustomCircleProgress more_next_cicleom = holder.more_next_cicle;
        holder.more_next_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit is playable if its charge_state is 0 or 1, or if paystate is 1. If
                // charge_state is 2 while paystate is 0, the unit is locked. Any other combination
                // ignores the tap.
                if (units.get(position).getCharge_state() == 0 || units.get(position).getCharge_state() == 1 || paystate == 1) {
                    pos = position;
                    // Reads the button's live status, not the state captured at bind time, so
                    // repeated taps keep walking the cycle.
                    if (tv_states.getStatus() == CustomCircleProgress.Status.start) {
                        tv_states.setStatus(CustomCircleProgress.Status.starting);
                        // Starts the ring at 1 before any progress from the download arrives.
                        more_next_cicleom.setProgress(1);
                        dowmloadData(unit);
                    } else if (tv_states.getStatus() == CustomCircleProgress.Status.starting) {
                        tv_states.setStatus(CustomCircleProgress.Status.Stop);
                        if (listener != null) {
                            listener.downloadStop(unit.getUnit_id());
                        }
                    } else if (tv_states.getStatus() == CustomCircleProgress.Status.Stop) {
                        tv_states.setStatus(CustomCircleProgress.Status.starting);
                        dowmloadData(unit);
                    } else {
                        // Any other status, including End for stored units, goes to the item
                        // listener with the real row index.
                        mClickListener.onItemClick(v, position);
                    }

                } else if (units.get(position).getCharge_state() == 2 && paystate == 0) {

                    // Locked units report a fixed position of 10000 instead of the row index.
                    mClickListener.onItemClick(v, 10000);
                }

            }
        });
        // The key is boxed as Long so that getPosition(long) matches it. An Integer key would
        // never match that lookup.
        positions.put(Long.parseLong(unit.getUnit_id() + ""), position);
        // Drops any entry that still points at this recycled view, so each button view is
        // reachable under its current row only.
        buttons.values().remove(holder.more_next_cicle);
        buttons.put(position, holder.more_next_cicle);
        return convertView;
    }

    /**
     * Starts the unit at index pos, the unit whose download was last asked for.
     */
    public void startDownload() {
        // Uses the row recorded by the last unlocked tap. Before any tap, pos is 0, so the first
        // unit is started.
        listener.downloadStart(units.get(pos));
    }

    public interface OnDownloadClickListener2 {
        /**
         * 下载按钮点击后回调 开始下载
         */
        void downloadStart(ExerciseDowanloadBean2.DataBean.UnitListBean unit);

        /**
         * 下载按钮点击后回调 停止
         */
        void downloadStop(long id);

    }

    class ViewHolder {
        TextView maorebook_assistant_item_exam;
        TextView maorebook_assistant_item_exercise;
        CustomCircleProgress more_next_cicle;

    }

    /**
     * Returns -1 for an id no row has shown. getButton(-1) then returns null, because keys are row
     * indexes from 0 up.
     */
    public int getPosition(long tag) {
        if (positions.containsKey(tag)) {
            return positions.get(tag);
        } else {
            return -1;
        }
    }

    /**
     * Stores the code and rebinds every row.
     */
    public void setType_code(int unit_code) {
        type_code = unit_code;
        notifyDataSetChanged();
    }

    int type_code;

    /**
     * Units that are already stored, or whose state is 1 or 3, are skipped, so calling this again
     * does not start duplicates.
     */
    public void allDownload() {
        if (isWifi()) {
            //当前为wifi网络，直接下载
            for (int i = 0; i < units.size(); i++) {
                state = MDownloadManager.getInstence(context).getState(units.get(i).getUnit_id());
                if (!unitDao.hasKey(units.get(i).getUnit_id()) && state != 1 && state != 3) {
                    listener.downloadStart(units.get(i));
                }
            }

        } else {//当前非wifi网络
            new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("温馨提示")
                    .setMessage("亲，当前网络无wi-fi，继续下载可能会被运营商收取流量费用。（土豪请忽视）")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The filter runs again when the user confirms, so units that started
                            // while the dialog was open are not started twice.
                            for (int j = 0; j < units.size(); j++) {
                                state = MDownloadManager.getInstence(context).getState(units.get(j).getUnit_id());
                                if (!unitDao.hasKey(units.get(j).getUnit_id()) && state != 1 && state != 3) {
                                    listener.downloadStart(units.get(j));
                                }
                            }

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create().show();
        }
    }

    public CustomCircleProgress getButton(int pos) {
        return buttons.get(pos);
    }

    /**
     * Changes only later tap handling. Rows are not rebound, so visible buttons keep their status.
     */
    public void setButtonState(int state) {

        paystate = state;
    }

    /**
     * No active network counts as not Wi‑Fi, so the caller shows the mobile-data dialog.
     */
    private boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetInfo != null
                && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {

            return true;
        }
        return false;
    }

    /**
     * Called after the button has already been set to starting. If the user declines, the button
     * must be reset, which both dialog exits below do.
     */
    void dowmloadData(final ExerciseDowanloadBean2.DataBean.UnitListBean unit) {
        if (isWifi()) {
            if (listener != null) {
                listener.downloadStart(unit);
            }
        } else {
            new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT).setTitle("温馨提示")
                    .setMessage("亲，当前网络无wi-fi，继续下载可能会被运营商收取流量费用。（土豪请忽视）")
                    .setPositiveButton("确认下载", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (listener != null) {
                                listener.downloadStart(unit);
                            }
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Puts the button back to start so the row can be tapped again.
                            resetButton(unit.getUnit_id());
                            dialog.dismiss();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Covers leaving the dialog with back or an outside tap, which skips
                            // the negative button.
                            resetButton(unit.getUnit_id());
                        }
                    })
                    .create().show();
        }
    }

    /**
     * Finds the button now showing this unit through both maps. It only reverts a button still in
     * starting, so one that has moved on is left alone.
     */
    private void resetButton(long unitId) {
        CustomCircleProgress button = getButton(getPosition(unitId));
        if (button != null && button.getStatus() == CustomCircleProgress.Status.starting) {
            button.setStatus(CustomCircleProgress.Status.start);
        }
    }

    /**
     * Takes effect at the next getView, because this does not rebind rows.
     */
    public void setBookType(int subject) {
        this.subject = subject;
    }
}

/*
 * Lists a book's units in a ListView: each row shows the unit name, a practice count or "未下载", and
 * a circular progress control that starts and stops downloads through OnDownloadClickListener2.
 * getView records which position each unit id is bound to and which control shows each position,
 * so getPosition, getButton and resetButton can find a unit's control later. Tapping a control
 * moves it from start to starting, from starting to Stop, and from Stop back to starting. A
 * download starts at once on Wi-Fi, or after a confirmation dialog otherwise, and cancelling that
 * dialog resets the control. Whether a tap acts depends on paystate and each unit's charge state.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress_t;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 单独学UNIT的列表
 *
 */
public class MoreBookExerciseDownloadAdapter_t extends BaseAdapter {

    private Context context;
    private List<ExerciseDowanloadBean2.DataBean.UnitListBean> units;
    private OnDownloadClickListener2 listener;
    private int state;
    private MCentenceDao centenceDao;
    private MUnitDao unitDao;
    /**
     * Maps unit id to the row position it was last bound at. It is filled only in getView, so
     * units never bound are absent.
     */
    private Map<Long, Integer> positions;
    /**
     * Maps row position to the control now showing it. Because convertViews are recycled, a
     * control is unmapped from its old position before it is mapped to a new one, so each control
     * appears at most once.
     */
    private Map<Integer, CustomCircleProgress_t> buttons;
    Map<String, Integer> map = new HashMap<>();
    int type_code;
    StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener;
    public void setOnItemClickListener(StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener) {
       this.mClickListener = mClickListener;
    }
    int i = 0;
    /**
     * When 8, getView reads progress with getBookType8Progress instead of getProgress. It is set
     * by setBookType.
     */
    int subject = 0;
    /**
     * When 1, taps act whatever the unit's charge state is. The click listener reads the field at
     * tap time, so setButtonState affects existing rows without a rebind.
     */
    int paystate;

    /**
     * The unit list is held by reference, so changes to it show after notifyDataSetChanged. Each
     * DAO is created once per adapter with the given context.
     */
    public MoreBookExerciseDownloadAdapter_t(OnDownloadClickListener2 listener, List<ExerciseDowanloadBean2.DataBean.UnitListBean> units, Context context, int paystate) {
        this.context = context;
        this.units = units;
        this.listener = listener;
        centenceDao = new MCentenceDao(context);
        unitDao = new MUnitDao(context);
        positions = new HashMap<>();
        buttons = new HashMap<>();
        this.paystate = paystate;
    }
    @Override
    public int getCount() {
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
    /**
     * Position of the last tap that was allowed to act; startDownload reads it, so before any tap
     * it is 0 and the first unit is used.
     */
    private int pos;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ExerciseDowanloadBean2.DataBean.UnitListBean unit = units.get(position);
        ViewHolder viewholder = null;
        if (convertView == null) {
            viewholder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_maorebook_assistant_t, null);
            viewholder.maorebook_assistant_item_exam = (TextView) convertView.findViewById(R.id.maorebook_assistant_item_exam);
            viewholder.maorebook_assistant_item_exercise = (TextView) convertView.findViewById(R.id.maorebook_assistant_item_exercise);
            viewholder.more_next_cicle = (CustomCircleProgress_t) convertView.findViewById(R.id.more_next_cicle);
            convertView.setTag(viewholder);
        }else {
            viewholder = (ViewHolder) convertView.getTag();
        }

        // Downloaded units show End and progress[0]/progress[1] from the DAO; for example {3, 10}
        // gives "已练习3/10", passed through StringUtil.getShowText.
        if (unitDao.hasKey(units.get(position).getUnit_id())) {
            viewholder.more_next_cicle.setStatus(CustomCircleProgress_t.Status.End);
            Integer[] progress;
            if (subject == 8) {
                progress = unitDao.getBookType8Progress(units.get(position).getUnit_id());
            } else {
                progress = unitDao.getProgress(units.get(position).getUnit_id());
            }
            viewholder.maorebook_assistant_item_exercise.setText(StringUtil.getShowText("已练习" + progress[0] + "/" + progress[1]));
        } else {
            // Units not stored locally start at the start status, ready for a first tap, unless a
            // download is already in progress (1) or queued (3).
            int downloadState = MDownloadManager.getInstence(context).getState(unit.getUnit_id());
            if (downloadState == 1 || downloadState == 3) {
                viewholder.more_next_cicle.setStatus(CustomCircleProgress_t.Status.starting);
            } else {
                viewholder.more_next_cicle.setStatus(CustomCircleProgress_t.Status.start);
            }
            viewholder.maorebook_assistant_item_exercise.setText("未下载");
        }
        viewholder.maorebook_assistant_item_exam.setText(units.get(position).getUnit_name());
        final CustomCircleProgress_t tv_states = viewholder.more_next_cicle;
        // Overwrites the shared state field with this unit's state on each bind; allDownload
        // overwrites the same field.
        state = MDownloadManager.getInstence(context).getState(unit.getUnit_id());
        final CustomCircleProgress_t more_next_cicleom = viewholder.more_next_cicle;
        // A new listener is set on every bind, capturing this bind's position and unit, so a
        // recycled control always acts for the row it shows now.
        viewholder.more_next_cicle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap acts when charge_state is 0 or 1, or when paystate is 1. With charge_state
                // 2 and paystate 0, mClickListener receives position 10000 instead of the row. Any
                // other combination does nothing.
                if (units.get(position).getCharge_state()==0||units.get(position).getCharge_state()==1||paystate == 1){
                    pos = position;
                    if (tv_states.getStatus() == CustomCircleProgress_t.Status.start) {
                        tv_states.setStatus(CustomCircleProgress_t.Status.starting);
                        // Progress is set to 1 as soon as the control switches to starting, before
                        // dowmloadData runs.
                        more_next_cicleom.setProgress(1);
                        dowmloadData(unit);
                    } else if (tv_states.getStatus() == CustomCircleProgress_t.Status.starting) {
                        tv_states.setStatus(CustomCircleProgress_t.Status.Stop);
                        if (listener != null) {
                            listener.downloadStop(unit.getUnit_id());
                        }
                    } else if (tv_states.getStatus() == CustomCircleProgress_t.Status.Stop) {
                        tv_states.setStatus(CustomCircleProgress_t.Status.starting);
                        dowmloadData(unit);
                    } else {
                        // End, the downloaded status, falls through to here and reports the real
                        // row position to mClickListener.
                        mClickListener.onItemClick(v,position);
                    }

                }else if(units.get(position).getCharge_state()==2&&paystate ==0){
                    mClickListener.onItemClick(v,10000);
                }



            }
        });
        // The unit id is turned into a Long key through its text form. If two units share an id,
        // the one bound last wins.
        positions.put(Long.parseLong("" + unit.getUnit_id()), position);
        buttons.values().remove(viewholder.more_next_cicle);
        buttons.put(position, viewholder.more_next_cicle);
        return convertView;
    }

    /**
     * Starts the download of the unit at pos, the last tapped row. listener is used without a null
     * check here.
     */
    public void startDownload() {
        ExerciseDowanloadBean2.DataBean.UnitListBean unit = units.get(pos);
        listener.downloadStart(unit);
    }

    /**
     * Returns -1 for a unit not bound yet; getButton(-1) then yields null, which resetButton
     * tolerates.
     */
    public int getPosition(long unitId) {
        if (positions.containsKey(unitId))
            return positions.get(unitId);
        else return -1;
    }

    /**
     * Stores the value and calls notifyDataSetChanged, so every visible row is rebuilt.
     */
    public void setType_code(int i) {
        type_code = i;
        notifyDataSetChanged();
    }

    /**
     * Starts every unit that is not in unitDao and whose download state is neither 1 nor 3. On
     * Wi-Fi this happens at once; otherwise the same loop runs only if the user presses "下载" in
     * the dialog.
     */
    public void allDownload() {
        if(isWifi()==true){
            for (int i = 0; i < units.size(); i++) {
                state = MDownloadManager.getInstence(context).getState(units.get(i).getUnit_id());
                // skip units that are already downloaded, queued (1) or in progress (3)
                if (!unitDao.hasKey(units.get(i).getUnit_id()) && (state != 1 && state != 3)) {
                    listener.downloadStart(units.get(i));
                }
            }
        }else {
            new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("温馨提示")
                    .setMessage("亲，当前网络无wi-fi，继续下载可能会被运营商收取流量费用。（土豪请忽视）")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            for (int i = 0; i < units.size(); i++) {
                                state = MDownloadManager.getInstence(context).getState(units.get(i).getUnit_id());
                                if (!unitDao.hasKey(units.get(i).getUnit_id()) && (state != 1 && state != 3)) {
                                    listener.downloadStart(units.get(i));
                                }
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create()
                    .show();
        }
       
    }

    /**
     * Null for a position never bound, or one whose control has been moved to another position.
     */
    public CustomCircleProgress_t getButton(int i) {
        return buttons.get(i);
    }

    public void setButtonState(int paystage) {
        this.paystate = paystage;
    }

    class ViewHolder {

        TextView maorebook_assistant_item_exercise;
        TextView maorebook_assistant_item_exam;
        CustomCircleProgress_t more_next_cicle;
    }
    /**
     * True only when an active network exists and its type is Wi-Fi; with no network this returns
     * false, so the dialog is shown.
     */
    private boolean isWifi() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }

    /**
     * 单独学习的下载
     */
    void dowmloadData(final  ExerciseDowanloadBean2.DataBean.UnitListBean unit) {
        // On Wi-Fi the listener is told at once. Otherwise it is told only after "确认下载", and the
        // control stays at starting while the dialog is open.
        if(isWifi()==true){
            if (listener != null) {
                listener.downloadStart(unit);
            }
        }else {
            new AlertDialog.Builder(context,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                    .setTitle("温馨提示")
                    .setMessage("亲，当前网络无wi-fi，继续下载可能会被运营商收取流量费用。（土豪请忽视）")
                    .setPositiveButton("确认下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null) {
                                listener.downloadStart(unit);
                            }
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both "取消" and dismissing the dialog with back or outside touch reset the
                    // control. Without this it would stay at starting with no download running.
                    resetButton(unit.getUnit_id());
                    dialog.dismiss();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    resetButton(unit.getUnit_id());
                }
            }).create()
                    .show();
        }
       
    }

    /**
     * Finds the control from unit id to position to control. It changes only a control still at
     * starting, so one that has moved to another state meanwhile is left alone.
     */
    private void resetButton(long unitId) {
        CustomCircleProgress_t button = getButton(getPosition(unitId));
        if (button != null && button.getStatus() == CustomCircleProgress_t.Status.starting) {
            button.setStatus(CustomCircleProgress_t.Status.start);
        }
    }

    /**
     * Takes effect when rows are next bound; rows already shown keep the progress they were drawn
     * with.
     */
    public void setBookType(int type) {
        this.subject = type;
    }



    /**
     * downloadStart is called from taps, from startDownload and from allDownload; downloadStop is
     * called with the unit id when a starting control is tapped.
     */
    public interface OnDownloadClickListener2 {

        void downloadStart(ExerciseDowanloadBean2.DataBean.UnitListBean grade);


        void downloadStop(long id);
    }
}

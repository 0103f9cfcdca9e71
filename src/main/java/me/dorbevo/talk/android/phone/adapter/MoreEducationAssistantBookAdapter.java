/*
 * Binds a book's units to RecyclerView rows, each showing the unit name, a practice count or
 * "未下载", an icon, and a circular control that starts and stops downloads through the listener.
 * Practice counts come from a separate list of maps indexed by row position, read with the keys
 * "yj" and "zg". Tapping the control moves it from start to starting, from starting to Stop, and
 * from Stop back to starting, and shows a toast when it is at End. Tapping anywhere else in the
 * row passes the adapter position to mClickListener. A download starts at once on Wi-Fi or after a
 * confirmation dialog otherwise.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import me.dorbevo.talk.android.phone.activity.TeachingAuxiliaryActivity;
import me.dorbevo.talk.android.phone.bean.ExerciseDowanloadBean2;
import me.dorbevo.talk.android.phone.db.mdao.MUnitDao;
import me.dorbevo.talk.android.phone.utils.StringUtil;
import me.dorbevo.talk.android.phone.view.widget.CustomCircleProgress;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreEducationAssistantBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private boolean isDelect = false;

    List<ExerciseDowanloadBean2.DataBean.UnitListBean> exercises;
    Context context;
    MUnitDao unitDao;
    /**
     * Indexed in step with exercises, but it may be shorter; rows past its end get no map.
     */
    private List<Map<String, Integer>> progress;
    private MoreBookExerciseDownloadAdapter.OnDownloadClickListener2 listener;
    StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener;

    public void setOnItemClickListener(StudentExerciseLocalAdapter.OnItemRVClickListener mClickListener) {
       this.mClickListener = mClickListener;
    }

    /**
     * The lists are held by reference; updateData rebinds rows after they change.
     */
    public MoreEducationAssistantBookAdapter(MoreBookExerciseDownloadAdapter.OnDownloadClickListener2 listener,List<ExerciseDowanloadBean2.DataBean.UnitListBean> exercises, List<Map<String, Integer>> progress, Context context) {
        unitDao = new MUnitDao(context);
        this.progress = progress;
        this.exercises = exercises;
        this.context = context;
        this.listener = listener;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout parameters but does not attach, as RecyclerView
        // requires.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maorebook_assistant, parent, false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Map<String, Integer> map = null;
        // map stays null for positions past the end of the progress list; it is read only for
        // downloaded units.
        if(position < progress.size())
            map = progress.get(position);
        final ExerciseDowanloadBean2.DataBean.UnitListBean unit = exercises.get(position);
        if (holder instanceof MyViewHolder) {
            // Downloaded units show the next icon, End, and yj/zg from the map; for example yj 3
            // and zg 10 give "已练习3/10".
            if (unitDao.hasKey(exercises.get(position).getUnit_id())) {
                Picasso.with(context)
                        .load(R.mipmap.more_book_next)
                        .into(((MyViewHolder) holder).more_next_iv);
                ((MyViewHolder) holder).more_next_cicle.setStatus(CustomCircleProgress.Status.End);
                ((MyViewHolder) holder).maorebook_assistant_item_exercise.setText(StringUtil.getShowText("已练习" + map.get("yj") + "/" + map.get("zg")));
            } else {
                Picasso.with(context)
                        .load(R.mipmap.dowmload)
                        .into(((MyViewHolder) holder).more_next_iv);
                // Only End is reset to start, so a recycled holder from a downloaded row does not
                // show End. A starting or Stop status carried over from another row is left as it
                // is.
                if (((MyViewHolder) holder).more_next_cicle.getStatus() == CustomCircleProgress.Status.End) {
                    ((MyViewHolder) holder).more_next_cicle.setStatus(CustomCircleProgress.Status.start);
                }
                ((MyViewHolder) holder).maorebook_assistant_item_exercise.setText("未下载");
            }

            ((MyViewHolder) holder).maorebook_assistant_item_exam.setText(exercises.get(position).getUnit_name());
            // The holder is reused, so the listener set just below is replaced on every bind and
            // always acts for the current unit.
            final CustomCircleProgress tv_states = ((MyViewHolder) holder).more_next_cicle;

            ((MyViewHolder) holder).more_next_cicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tv_states.getStatus() == CustomCircleProgress.Status.start) {
                        tv_states.setStatus(CustomCircleProgress.Status.starting);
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
                        // End means the unit is already in unitDao, so no download is started.
                        Toast.makeText(context, "已经下载完了 不需要下载", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }


    }


    /**
     * Returns 0 when exercises is null, so an adapter built without data shows no rows.
     */
    public int getBasicItemCount() {
        return exercises == null ? 0 : exercises.size();
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView maorebook_assistant_item_exercise;
        TextView maorebook_assistant_item_exam;
        ImageView more_next_iv;
        CustomCircleProgress more_next_cicle;

        public MyViewHolder(View view) {
            super(view);

            maorebook_assistant_item_exercise = (TextView) view.findViewById(R.id.maorebook_assistant_item_exercise);
            maorebook_assistant_item_exam = (TextView) view.findViewById(R.id.maorebook_assistant_item_exam);
            more_next_iv = (ImageView) view.findViewById(R.id.more_next_iv);
            more_next_cicle = (CustomCircleProgress) view.findViewById(R.id.more_next_cicle);
            // The whole row reports clicks to mClickListener; the control has its own listener, so
            // taps on it are handled separately.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // mClickListener must be set before a row is tapped; the position passed is the
            // holder's current adapter position.
            mClickListener.onItemClick(v,getPosition());
        }


    }

    /**
     * Rebinding rebuilds every visible row, rereading unitDao and the progress maps.
     */
    public void updateData() {

        notifyDataSetChanged();

    }




    /**
     * Opens TeachingAuxiliaryActivity with the given id under the extra "bookid".
     */
    void NewIntent(int id){
        Intent intent = new Intent(context, TeachingAuxiliaryActivity.class);
        intent.putExtra("bookid",id);
        context.startActivity(intent);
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
        // On Wi-Fi the listener is told at once. Otherwise it is told only after "确认下载"; "取蓝" and
        // "取消" only dismiss the dialog and leave the control's status as the tap set it.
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
                    dialog.dismiss();
                }
            }).create()
                    .show();
        }
       
    }

}

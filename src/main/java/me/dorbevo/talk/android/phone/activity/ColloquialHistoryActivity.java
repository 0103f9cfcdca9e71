/*
 * Lists the user's past competition entries in a RecyclerView and opens one when it is tapped.
 * toStart builds an empty list shared with the adapter, then asks DorbeVoDoctorMiddle for the
 * history; onSuccess appends the returned competitions to that same list object, which is never
 * replaced, and notifies the adapter. A tapped entry either raises the face-verification dialog or
 * starts BDGameActivity with its apply ids.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.utils.UIUtils;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.competition.FaceInfoActivity;
import me.dorbevo.talk.android.phone.adapter.MyColloquialHistoryAdapter;
import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorPaperInfoBean;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.view.RecyclerViewExt;
import me.dorbevo.talk.newandroid.phone.R;

public class ColloquialHistoryActivity extends BaseStudentActivity {
    @Bind(R.id.my_history_list)
    RecyclerViewExt myHistoryList;
    MyColloquialHistoryAdapter adapter;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.goback)
    ImageView goBack;
    ArrayList<DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean> list;

    /**
     * Left empty; all setup happens in toStart.
     */
    @Override
    public void initView() {
    }

    @Override
    protected void toStart() {
        titleTv.setText("大赛记录");
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The dialog is closed by onSuccess or onFailed when the history request answers.
        showMyprogressDialog();
        list = new ArrayList<>();
        myHistoryList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyColloquialHistoryAdapter(list, this);
        myHistoryList.setAdapter(adapter);
        new DorbeVoDoctorMiddle(this, this).getHistoryPaperInfo();
        myHistoryList.setOnItemClickListener(new RecyclerViewExt.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean conpetitionBean = list.get(position);
                // Entries without apply data have no cp_id or gp_id to pass on, so the tap is
                // refused with a toast.
                if (conpetitionBean.getApply() == null) {
                    UIUtils.showToastSafe("数据异常，请联系客服");
                    return;
                }
                // A need_face of 1 sends the competition id to FaceInfoActivity's dialog instead
                // of opening the game; any other value starts BDGameActivity with cp_id, gp_id and
                // the whole entry as extras.
                if(conpetitionBean.getNeed_face()==1){
                    FaceInfoActivity.showFacePerfectDialog(ColloquialHistoryActivity.this,conpetitionBean.getId());
                }else {
                    Intent intent = new Intent(ColloquialHistoryActivity.this,BDGameActivity.class);
                    intent.putExtra("cp_id",list.get(position).getApply().getCp_id());
                    intent.putExtra("gp_id",list.get(position).getApply().getGp_id());
                    intent.putExtra("bean",conpetitionBean);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {
            }
        });
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {

    }


    /**
     * Every response is read as DorbeVoDoctorPaperInfoBean whatever the request code. Only the
     * history request is sent here.
     */
    @Override
    public void onSuccess(Object object, int requestCode) {
        super.onSuccess(object, requestCode);
        hideMyprogressDialog();
        DorbeVoDoctorPaperInfoBean bean = (DorbeVoDoctorPaperInfoBean) object;
        if (bean.getData() != null && bean.getStatus() == 1) {
            // addAll appends, so a second successful response would place its entries after the
            // first batch rather than replace them.
            list.addAll(bean.getData().getConpetition());
            adapter.notifyDataSetChanged();
        } else {
            // Any other status, or missing data, shows the server's msg as the toast.
            UIUtils.showToastSafe(bean.getMsg());
        }

    }

    @Override
    public void onFailed(int requestCode) {
        // Closes the dialog and shows a fixed network message; the list stays as it was.
        super.onFailed(requestCode);
        hideMyprogressDialog();
        UIUtils.showToastSafe("网络异常");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_colloquial_history;
    }
}

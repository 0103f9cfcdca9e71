/*
 * Plays one video whose path arrives in the "path" intent extra, and acts as the Video view's
 * PlayItem. toStart warns with a toast when there is no network, then initialises the video. Only
 * if init succeeds does it set end times and the path. videoInitState records that outcome and
 * guards the video calls in showDialog. That dialog shows the not_wifi message: confirming sets
 * isWIFI true and plays from index 0, and cancelling sets it false. onDestroy stops the video.
 */
package me.dorbevo.talk.android.phone.activity;

import android.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.BRIMELOR.net.NetworkUtil;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.android.phone.view.Video;
import me.dorbevo.talk.newandroid.phone.R;

public class NewVideoPlayActivity extends BaseStudentActivity implements Video.PlayItem {

    @Bind(R.id.task_catalog_video_video)
    Video video;
    private String path;
    /**
     * True only once video.init has returned without throwing; the dialog's button handlers check
     * it before touching the video.
     */
    private boolean videoInitState;


    @Override
    protected void toStart() {
        path = getIntent().getStringExtra("path");
        // The network check only warns; setup continues either way.
        if (!NetworkUtil.checkNetwork(NewVideoPlayActivity.this)){
            ToastUtil.show("请检查网络状态");
        }
        // An exception from init is caught and printed, so the activity stays open with the player
        // left unconfigured.
        try {
            video.init(this);
            videoInitState = true;
        } catch (Exception e) {
            videoInitState = false;
            e.printStackTrace();
        }
        if (videoInitState) {
            // A one-element list holding 1000 is handed to setEnd_times before the path is set.
            ArrayList<Integer> times = new ArrayList<>();
            times.add(1000);
            video.setEnd_times(times);
            video.setPath(path);
        }
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_video;
    }



    @Override
    public void onSuccess(Object object, int tag) {
        super.onSuccess(object, tag);
        switch (tag) {
            case 70:
                hideMyprogressDialog();
                Log.e("WorkCatalogMiddle", JSON.toJSONString(object));
                break;
        }
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void setData() {


    }

    @Override
    public void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        setData();
        setListeners();
    }

    @Override
    public void showDialog() {
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.exit_dialog, null);
        // Outside taps are disabled below, so the choice is made with the make_sure and cancel
        // buttons.
        final AlertDialog dialog= new AlertDialog.Builder(this,AlertDialog.THEME_DEVICE_DEFAULT_DARK).create();
        dialog.setView(dialog_view);
        dialog.setCanceledOnTouchOutside(false);
        dialog_view.findViewById(R.id.make_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming records isWIFI as true and starts playback at index 0, but only when
                // init succeeded; the dialog closes in either case.
                if (videoInitState) {
                    video.isWIFI = true;
                    video.play(0);
                }
                dialog.dismiss();
            }
        });
        TextView tv = (TextView) dialog_view.findViewById(R.id.msg);
        tv.setText(this.getResources().getString(R.string.not_wifi));
        dialog_view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoInitState) {
                    // Cancelling only records the choice and never starts playback.
                    video.isWIFI = false;
                }
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * The PlayItem index callback does nothing here.
     */
    @Override
    public void item(int idx) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a video field that has already been cleared, as the binder's
        // unbind does.
        if (video!=null) {
            video.stop();
        }
    }
}

/*
 * Shows a list of beginner tutorial courses loaded from a network endpoint and opens a video
 * player for the course that is tapped. toStart sets the title and starts a load. onResume loads
 * again and reinstalls the click listener. A response with status 1 is stored in bean and wrapped
 * in a NewCourseAdapter. The click listener reads the video path at the tapped position from bean
 * and passes it as the "path" extra to NewVideoPlayActivity.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.BRIMELOR.net.EasyNetAsyncTask;
import com.BRIMELOR.net.engine.NetCallback;
import com.BRIMELOR.net.param.EasyNetParam;
import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;

import java.util.HashMap;

import me.dorbevo.talk.android.phone.adapter.NewCourseAdapter;
import me.dorbevo.talk.android.phone.bean.NewCoucesBean;
import me.dorbevo.talk.newandroid.phone.R;

/**新手教程
 */
public class NewCourseActivity extends BaseStudentActivity {

    @Bind(R.id.lv_new)
    ListView lv_new;
    /**
     * Holds the last response with status 1. Item clicks look up the video path in getData() by list
     * position, so clicks depend on a load having finished.
     */
    private NewCoucesBean bean;

    @Override
    protected void toStart() {
        title_tv.setText("新手教程");
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_course;
    }

    /**
     * Only tag 70 is handled: the progress dialog is hidden and the object is logged as JSON.
     * setData's request (id 906) reports through its own anonymous callback instead.
     */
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
    public void setData() {
        // The dialog shown here is hidden in both the success and the failure branch below.
        showMyprogressDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        // The request carries an empty parameter map, and the NewCoucesBean instance is the type
        // the response is parsed into.
        EasyNetParam param = new EasyNetParam("http://new.api.lessons.example/v3_9_1/greenhand/course", hashMap, new NewCoucesBean());
        new EasyNetAsyncTask(906, new NetCallback() {
            @Override
            public void success(Object obj, int taskId) {
                hideMyprogressDialog();
                NewCoucesBean result = (NewCoucesBean) obj;
                // Any other status keeps the earlier bean and adapter and shows no message; only
                // the dialog is closed.
                if (result.getStatus()==1){
                    bean = result;
                    lv_new.setAdapter(new NewCourseAdapter(NewCourseActivity.this,bean));
                }

            }

            @Override
            public void failed(int errorCode) {
                hideMyprogressDialog();
                UIUtils.showToastSafe("请检查网络是否畅通");
            }
        }).execute(param);
    }

    /**
     * A ListView holds one item click listener, so each call from onResume replaces the previous
     * one rather than adding another.
     */
    @Override
    public void setListeners() {
        lv_new.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewCourseActivity.this,NewVideoPlayActivity.class);
                // Position indexes bean.getData() directly, so the adapter's rows must match that
                // list one to one.
                intent.putExtra("path",bean.getData().get(position).getVideo());
                startActivity(intent);
            }
        });

    }

    @Override
    public void initView() {

    }

    /**
     * Reloads the list each time the screen returns to the foreground, for example after the video
     * player closes, so the list reflects the newest response.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setData();
        setListeners();
    }
}

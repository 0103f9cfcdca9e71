/*
 * Shows the "more lessons" screen: three grids for categories, series and single lessons, all
 * filled from one WeiCourseMoreBean requested when the screen starts. toStart sets the title,
 * fires the request through CCVideoAlllMiddle and registers click handlers; onSuccess stores the
 * response in bean and attaches adapters. The click handlers index back into bean's lists, which
 * works because a grid only has items once its adapter is set, after bean is assigned. Category
 * taps and the two "all" links open LanMuDailActivity by keyword; lesson taps open
 * MediaPlayActivity.
 */
package me.dorbevo.talk.android.phone.ccvideo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import me.dorbevo.talk.android.phone.activity.BaseAppCompatActivity;
import me.dorbevo.talk.android.phone.activity.StudentHomeActivity;
import me.dorbevo.talk.android.phone.ccvideo.play.MediaPlayActivity;
import me.dorbevo.talk.android.phone.view.MyGridView;
import me.dorbevo.talk.newandroid.phone.R;

public class MoreNetClassActivity extends BaseAppCompatActivity {

    @Bind(R.id.gv_netclass_lan)
    GridView gvLanMu;

    @Bind(R.id.gv_netclass)
    MyGridView gvTuiClass;
    @Bind(R.id.gv_netclass_wei)
    MyGridView gvTuiWeiClass;

    private CCVideoAlllMiddle ccVideoAlllMiddle;

    /**
     * Latest response. Click handlers read from it by grid position, so each grid's adapter must
     * be built from the matching list.
     */
    private WeiCourseMoreBean bean;
    private LanMuAdapter lanMuAdapter;
    private ClassPullAdapter classPullAdapter;
    private ClassPullWeiAdapter classPullWeiAdapter;


    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.ll_tui_wei)
    LinearLayout ll_tui_wei;

    @Override
    protected void toStart() {
        titleTv.setText("更多微课");

        // This activity is passed as both arguments; the matching result is handled in onSuccess
        // under the WEICOURSEMORE flag.
        ccVideoAlllMiddle = new CCVideoAlllMiddle(this, this);

        ccVideoAlllMiddle.getWeiCourseMore();

        gvLanMu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MoreNetClassActivity.this, LanMuDailActivity.class);
                // The tapped category's name is passed as the keyword extra.
                intent.putExtra("keyword", bean.getData().getCategory().get(i).getName());

                startActivity(intent);
            }
        });
        //系列课程点播
        gvTuiClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(context, MediaPlayActivity.class);

                intent.putExtra("is_series", "1");
                intent.putExtra("nosave", true);////是否显示收藏定制
                intent.putExtra("is_free", bean.getData().getSeries().get(i).getIsfree());
                intent.putExtra("series_id", bean.getData().getSeries().get(i).getSeries_id());
                // A series opens at its first course, so each series needs at least one course.
                intent.putExtra("course_id", bean.getData().getSeries().get(i).getCourses().get(0).getCourse_id());

                startActivity(intent);

            }
        });
        //微课点播
        gvTuiWeiClass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, MediaPlayActivity.class);

                intent.putExtra("is_series", "0");
                intent.putExtra("nosave", true);////是否显示收藏定制
                intent.putExtra("is_free", bean.getData().getNotseries().get(i).getIsfree());
                intent.putExtra("series_id", bean.getData().getNotseries().get(i).getSeries_id());
                // A single lesson passes its own course id, with is_series "0".
                intent.putExtra("course_id", bean.getData().getNotseries().get(i).getCourse_id());

                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(Object object, int flag) {
        super.onSuccess(object, flag);


        // Results under other flags get only the superclass handling.
        if (flag == CCVideoAlllMiddle.WEICOURSEMORE) {
            bean = (WeiCourseMoreBean) object;
            // A status other than 1 leaves every grid as it was.
            if (bean.getStatus() == 1) {
                lanMuAdapter = new LanMuAdapter(this, bean.getData().getCategory());
                classPullAdapter = new ClassPullAdapter(this, bean.getData().getSeries());


                // An empty or missing single-lesson list leaves that grid without an adapter.
                if (bean.getData().getNotseries() == null || bean.getData().getNotseries().size() == 0) {

                } else {
                    classPullWeiAdapter = new ClassPullWeiAdapter(this, bean.getData().getNotseries());
                    gvTuiWeiClass.setAdapter(classPullWeiAdapter);
                }
                // The category grid is attached whatever its list holds.
                gvLanMu.setAdapter(lanMuAdapter);
                // The series adapter is built above even when its list is empty, but it is
                // attached only when the list has entries.
                if (bean.getData().getSeries() == null || bean.getData().getSeries().size() == 0) {

                } else {
                    gvTuiClass.setAdapter(classPullAdapter);
                }

            }
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_netcclass;
    }


    @OnClick({R.id.ll_tui_all, R.id.ll_xilit_all})
    public void onViewClicked(View view) {
        // The ll_xilit_all case has no break of its own and runs into the ll_tui_all case, so both
        // links open the full list with keyword "全部".
        switch (view.getId()) {
            case R.id.ll_xilit_all:


            case R.id.ll_tui_all:

                Intent intent = new Intent(this, LanMuDailActivity.class);
                intent.putExtra("keyword", "全部");
                startActivity(intent);
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // Back always routes to StudentHomeActivity with flag "4" before the normal back handling
        // finishes this screen.
        Intent intent = new Intent(this, StudentHomeActivity.class);
        intent.putExtra("flag", "4");
        startActivity(intent);
        super.onBackPressed();
    }
}

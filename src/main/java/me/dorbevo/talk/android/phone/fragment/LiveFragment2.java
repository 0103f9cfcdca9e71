/*
 * Shows a paged course list together with the lists advList, typeList and myClassTableList, a
 * grade dropdown, a cart badge with a fly-to-cart animation and an unpaid-order banner.
 * onCreateView binds the views, and toStart sends the first batch of requests through the middle
 * objects. Each reply returns through onSuccess keyed by requestType, fills the shared lists, and
 * builds one adapter over them once the type and course replies are both in; later replies only
 * notify it. Paging, pull-to-refresh and the grade popup set curPage and the isSpni/isRefresh
 * flags before asking for course data again. onSuccess ignores every reply while isBack is false,
 * which holds before the first onResume and after each onPause.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.activity.ShoppingCartActivity;
import me.dorbevo.talk.android.phone.activity.UnpaidOrderActivity;
import me.dorbevo.talk.android.phone.adapter.HorizontallListViewAdapter;
import me.dorbevo.talk.android.phone.adapter.MyZZYGClassListAdapter;
import me.dorbevo.talk.android.phone.bean.GetADVsBean;
import me.dorbevo.talk.android.phone.bean.GetAddCarInfoBean;
import me.dorbevo.talk.android.phone.bean.GetClasssBean;
import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.bean.GetPayRecord;
import me.dorbevo.talk.android.phone.bean.GetTypeBean;
import me.dorbevo.talk.android.phone.bean.GetZBYGBean;
import me.dorbevo.talk.android.phone.middle.GetBroadcastADVMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastCarInforMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastClassMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastMyClassTableMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastPayRecordMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastTypeMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastZBYGMiddle;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.CustomSwipeToRefresh;
import me.dorbevo.talk.android.phone.view.ZBClassListView;
import me.dorbevo.talk.newandroid.phone.R;

@SuppressWarnings("unchecked")
public class LiveFragment2 extends BaseFragment implements ZBClassListView.OnIsFlashListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "LiveFragment2";
    /**
     * Static, so toStart sends the pay-record request at most once per process rather than once
     * per view. The flag is set before the request goes out, and nothing here clears it.
     */
    private static boolean PayRecord = false;
    @Bind(R.id.lv_list_class)
    ZBClassListView listViewClass;
    @Bind(R.id.image_car)
    ImageView imageCar;
    /**
     * These lists go to the adapter by reference in onSuccess. They are cleared and refilled in
     * place rather than replaced, and notifyDataSetChanged then redraws from the same objects.
     */
    private List<GetADVsBean.ListEntity> advList = new ArrayList<>();
    private List<GetTypeBean.ListEntity> typeList = new ArrayList<>();
    private List<GetZBYGBean.ListEntity> zbygList = new ArrayList<>();
    private List<GetClasssBean.ListEntity.Entity> spList = new ArrayList<>();
    private List<GetMyClassTableBean.DataEntity> myClassTableList = new ArrayList<>();
    private List<GetPayRecord.ListEntity.Order> payList = new ArrayList<>();
    /**
     * typeBoolean and zbygBoolean must both be true, together with isRequstOnt, before onSuccess
     * builds the adapter.
     */
    private boolean advBoolean, typeBoolean, zbygBoolean, classTableBoolean;
    private View footerView;
    private ViewGroup anim_mask_layout;
    private MyZZYGClassListAdapter zzygClassListAdapter;
    /**
     * Page number starting at 1. Scrolling to the bottom raises it, refresh and a grade choice put
     * it back to 1, and a failed later page lowers it again.
     */
    private int curPage = 1;
    /**
     * Static grade filter sent with every course request, so it outlives a recreated view. The
     * default 0 matches the first dropdown entry, which onSuccess adds with grade id 0 and the
     * same name as gradeName.
     */
    public static int grade_id = 0;
    public static String gradeName = "全部";
    /**
     * True when the next course reply answers a newly chosen grade. That reply then replaces the
     * list and scrolls to the top instead of appending; paging sets it back to false.
     */
    private boolean isSpni = false;
    /**
     * Set by pull-to-refresh so the next course reply clears the list before adding. onSuccess
     * resets it after any course reply.
     */
    private boolean isRefresh = false;
    /**
     * Count shown on the cart badge. It is set from the cart reply, raised by one at the end of
     * each fly-to-cart animation, and zeroed at the start of a refresh.
     */
    private int addNum = 0;
    /**
     * Gates onSuccess. It is true only between onResume and onPause.
     */
    private boolean isBack;
    private ImageView animationImage;
    @Bind(R.id.ll_zzyg_top)
    LinearLayout ll_zzyg_top;
    @Bind(R.id.rl_car)
    RelativeLayout rl_car;
    @Bind(R.id.tv_addNum)
    TextView tv_addNum;
    @Bind(R.id.tv_pay_num)
    TextView tvPayNum;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.iv_zb_delete)
    LinearLayout ivZbDelete;
    @Bind(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @Bind(R.id.swipe_frash)
    CustomSwipeToRefresh swipe_frash;
    @Bind(R.id.title_student)
    RelativeLayout titleStudent;
    @Bind(R.id.tv_year)
    TextView tvYear;
    @Bind(R.id.ll_allClass)
    LinearLayout llAllClass;
    private PopupWindow popupWindow;
    private ArrayAdapter arr_adapter;
    /**
     * Grade names for the dropdown, filled from spList in the same order. A tapped position
     * therefore indexes both lists.
     */
    private ArrayList data_list = new ArrayList();
    @Bind(R.id.view_zb1)
    View view_zb1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container's layout params are not applied to the root.
        View view = View.inflate(getActivity(), R.layout.activity_list_go_lesson, null);
        ButterKnife.bind(this, view);
        // Role 1 gets the blue title; setColor makes the same role test for the strip under it.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            titleStudent.setBackgroundResource(R.color.title_blue);
        }
        // toStart uses bound fields such as swipe_frash and listViewClass, so it must run after
        // ButterKnife.bind.
        toStart();
        setColor();
        return view;
    }

    private void setColor() {
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            view_zb1.setBackgroundColor(Color.parseColor("#3bade5"));
        } else {
            view_zb1.setBackgroundColor(Color.parseColor("#9ED04D"));
        }
    }

    /**
     * Builds the grade dropdown over data_list. onSuccess calls it after each class reply, so
     * every call makes a new popup and replaces the llAllClass click listener, which then shows
     * the latest one.
     */
    private void initPopWindow() {
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_popwindow, null);
        ListView listView = (ListView) inflate.findViewById(R.id.pop_listview);
        arr_adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_display_style, R.id.txtvwSpinner, data_list);
        listView.setAdapter(arr_adapter);
        // Height is 35dp per entry up to ten entries, then a fixed 350dp. For example, 4 grades
        // give 140dp and 12 grades give 350dp.
        if (data_list.size() > 10) {
            popupWindow = new PopupWindow(inflate,
                    ScreenUtil.dp2px(80, getActivity()), ScreenUtil.dp2px(350, getActivity()));
        } else{
            popupWindow = new PopupWindow(inflate,
                    ScreenUtil.dp2px(80, getActivity()), ScreenUtil.dp2px(35*data_list.size(), getActivity()));
        }
        // A transparent, non-null background is what lets the popup close on outside touches on
        // older platform versions.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a grade restarts paging at 1 and sets isSpni, so the reply replaces the
                // current rows. The same position reads the id from spList and the label from
                // data_list.
                curPage = 1;
                grade_id = spList.get(position).grade_id;
                isSpni = true;
                gradeName = spList.get(position).grade_name;
                new GetBroadcastZBYGMiddle(LiveFragment2.this, getActivity()).getZBYGs(curPage, grade_id);
                tvYear.setText(data_list.get(position) + "");
                popupWindow.dismiss();
            }
        });
        llAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAsDropDown(llAllClass);
                // Focus and outside touch are set after showing, and update applies them to the
                // popup already on screen.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.update();
            }
        });
    }

    protected void toStart() {
        // The dialog is hidden when the adapter is first built, or when a course request fails.
        showMyprogressDialog();
        swipe_frash.setOnRefreshListener(this);
        // Requests tied to a user are sent only when getLiveUid is not empty.
        if (!PreferencesUtils.getLiveUid().equals("")) {
            if (!PayRecord) {
                PayRecord = true;
                new GetBroadcastPayRecordMiddle(this, getActivity()).getPayRecord(PreferencesUtils.getLiveUid() + "", 0, 1, 10000);
            }
        }
        new GetBroadcastADVMiddle(this, getActivity()).getAdvs();
        new GetBroadcastTypeMiddle(this, getActivity()).getTypes();
        new GetBroadcastZBYGMiddle(this, getActivity()).getZBYGs(curPage, grade_id);
        new GetBroadcastClassMiddle(this, getActivity()).getClasss();
        if (!PreferencesUtils.getLiveUid().equals("")) {
            new GetBroadcastMyClassTableMiddle(this, getActivity()).getMyClassTables(PreferencesUtils.getLiveUid(), 1, 20);
        }
        // The footer view is created once and reused. It is added again to each new list view,
        // because toStart runs for every created view.
        if (footerView == null) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.item_pullfooterlist, null);
        }
        listViewClass.addFooterView(footerView);
        listViewClass.setOnIsFlashListener(this);
        listViewClass.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops with the last row in view, the next page is requested.
                // Setting isSpni to false makes that reply append.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 判断滚动到底部
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        curPage++;
                        isSpni = false;
                        new GetBroadcastZBYGMiddle(LiveFragment2.this, getActivity()).getZBYGs(curPage, grade_id);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The top bar appears once the first row has scrolled off, that is when
                // firstVisibleItem is 1 or more.
                if (firstVisibleItem >= 1) {
                    ll_zzyg_top.setVisibility(View.VISIBLE);
                } else {
                    ll_zzyg_top.setVisibility(View.GONE);
                }
                // When every row fits on screen there is nothing left to scroll to, so the footer
                // switches to its no-more view.
                if (footerView != null && visibleItemCount == totalItemCount) {
                    footerView.findViewById(R.id.ll_footer_no).setVisibility(View.VISIBLE);
                    footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                }
            }
        });
        /**
         * 子项item跳转界面
         */
        listViewClass.setOnItemClickListener(new ZBYGOnItemClickListener());
    }

    /**
     * 子项item跳转界面
     * 中间广告位不能点击
     * 只能点击课程
     */
    class ZBYGOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The course rows start at position 2, so positions 2 to zbygList.size()+1 map to
            // zbygList 0 onward. For example, with 5 courses, positions 2 to 6 map to indexes 0 to
            // 4; any other position does nothing.
            if (position > 1 && position < zbygList.size() + 2) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("course_id", zbygList.get(position - 2).course_id);
                intent.putExtra("isBuy", false);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A view made again for this fragment, as when the home opens again, loads the first page
        // again into empty lists and needs its own adapter.
        isRequstOnt = true;
        curPage = 1;
        advList.clear();
        typeList.clear();
        zbygList.clear();
        spList.clear();
        // myClassTableList and payList are cleared by their own reply handlers before each refill,
        // so they are not cleared here.
        data_list.clear();
    }

    @OnClick({R.id.tv_pay, R.id.iv_zb_delete, R.id.rl_car, R.id.ll_wait_pay
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay:
                Intent intent = new Intent(getActivity(), UnpaidOrderActivity.class);
                intent.putExtra("home_page_flag", "1");
                startActivity(intent);
                break;
            case R.id.iv_zb_delete:
                // Only hides the banner; the pay record is not requested again.
                llWaitPay.setVisibility(View.GONE);
                break;
            case R.id.rl_car:
                // && binds tighter than ||, so the dialog shows for a role-2 user whose class
                // equals "请补充", or for any user whose school equals it. Otherwise the cart opens.
                if (UserUtil.isLogin()) {
                    if (PreferencesUtils.getUserInfo().getRole() == 2 && PreferencesUtils.getTrueClass().equals("请补充")
                            || PreferencesUtils.getSchool().equals("请补充")) {
                        DialogUtils.showMsgDialog(getActivity());
                    } else {
                        startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                    }
                } else {
                    DialogUtils.showLoginDialog(getActivity());
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the type and grade lists so their replies refill rather than append. The course
        // list is cleared only when its reply arrives with isRefresh set, so the old rows stay
        // visible until then. advList is not cleared, and no ad request is sent here.
        addNum = 0;
        curPage = 1;
        typeList.clear();
        spList.clear();
        data_list.clear();
        isRefresh = true;
        new GetBroadcastTypeMiddle(this, getActivity()).getTypes();
        new GetBroadcastZBYGMiddle(this, getActivity()).getZBYGs(curPage, grade_id);
        new GetBroadcastClassMiddle(this, getActivity()).getClasss();
        if (!PreferencesUtils.getLiveUid().equals("")) {
            new GetBroadcastMyClassTableMiddle(this, getActivity()).getMyClassTables(PreferencesUtils.getLiveUid(), 1, 20);
        }
        if (!PreferencesUtils.getLiveUid().equals("")) {
            new GetBroadcastCarInforMiddle(this, getActivity()).getCarInfors(PreferencesUtils.getLiveUid());
        }
    }

    /**
     * 是否可刷新
     *
     * @param isFlash
     */
    @Override
    public void onIsFlash(boolean isFlash) {
        // Pull-to-refresh is enabled only while the list reports through this callback that it may
        // refresh.
        swipe_frash.setEnabled(isFlash);
    }

    @Override
    public void onFailed(int requestType) {
        // A failed course list ends the refresh and the first load's progress dialog. A failed
        // next page (isSpni is false, the page past the first) is asked for again next time.
        if (requestType == 4 && swipe_frash != null) {
            swipe_frash.setRefreshing(false);
            hideMyprogressDialog();
            // For example, a failed page 3 sets curPage back to 2, so the next scroll to the
            // bottom requests page 3 again.
            if (!isSpni && curPage > 1) {
                curPage--;
            }
        }
    }


    class CircleImageTransformation implements Transformation {
        private static final String KEY = "circleImageTransformation";

        @Override
        public Bitmap transform(Bitmap source) {
            // Crops to the centred square of the shorter side. For example, a 200x120 image gives
            // width 120, x 40 and y 0, so the shader shifts 40px left and the oval covers the
            // middle 120x120.
            final int width = Math.min(source.getWidth(), source.getHeight());
            final int x = (source.getWidth() - width) / 2;
            final int y = (source.getHeight() - width) / 2;

            BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP,
                    Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);

            shader.setLocalMatrix(matrix);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);

            final Bitmap circledImg = Bitmap.createBitmap(width, width,
                    source.getConfig());

            Canvas canvas = new Canvas(circledImg);
            canvas.drawOval(new RectF(0, 0, width, width), paint);
            // Picasso expects a transformation that returns a new bitmap to recycle the source
            // itself.
            source.recycle();

            return circledImg;
        }

        @Override
        public String key() {
            // The key is constant, so Picasso's cache treats every use of this transformation as
            // the same transformation.
            return KEY;
        }
    }

    /**
     * 先获得所选商品在屏幕中的位置，
     * 然后创建一张图片添加到动画布局中，
     * 让这张图片平移到底部的购物车，
     * 最后让购物车做一个平移动画，
     * 实现一个抖动的效果
     */
    private ViewGroup createAnimLayout() {
        // A full-window transparent layer is added on the decor view, so the flying image can
        // cross the whole screen above the fragment's own views. setAnim adds one such layer per
        // call.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    private View addViewToAnimLayout(final ViewGroup parent, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        // The view is placed by margins at its window coordinates inside the full-window layer and
        // sized 122x37 dp. At density 2 that is 244x74 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dipTopx(getActivity(), 122), dipTopx(getActivity(), 37));
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 购物车图片添加动画
     *
     * @param view
     * @param startLocation
     */
    private void setAnim(final View view, int[] startLocation) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(view);
        final View addView = addViewToAnimLayout(anim_mask_layout, view,
                startLocation);
        int[] endLocation = new int[2];
        imageCar.getLocationInWindow(endLocation);
        int endX = endLocation[0] - 40;
        // endY is the vertical gap from the start point to the cart. For example, a start y of 500
        // and a cart y of 1800 give a 1300px drop.
        int endY = endLocation[1] - startLocation[1];
        final TranslateAnimation translateAnimationX = new TranslateAnimation(
                0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        final TranslateAnimation translateAnimationY = new TranslateAnimation(
                0, 0, 0, endY);
        // Linear movement on X combined with accelerating movement on Y bends the path into a
        // falling curve.
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationY.setFillAfter(true);


        // Shrinks from 1.8x to 0.1x around a point 10% in from the view's top-left, while the
        // rotation below spins it once about its centre.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(1.8f,0.1f,1.8f,0.1f,Animation.RELATIVE_TO_SELF, 0.1F, Animation.RELATIVE_TO_SELF, 0.1F);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setFillAfter(true);

        RotateAnimation rotate=new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(0);
        rotate.setFillAfter(true);

        // Passing false lets each child keep its own interpolator. setDuration on the set gives
        // all four children the same 1000 ms.
        AnimationSet set=new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(rotate);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.setDuration(1000);
        addView.startAnimation(set);
        // The listener is attached after startAnimation, but the animation only begins on the next
        // drawn frame, so onAnimationStart still fires.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the image hides and the badge counts one more. The cart then moves
                // 10px down and back: one reverse repeat, 400 ms each way.
                view.setVisibility(View.GONE);
                tv_addNum.setVisibility(View.VISIBLE);
                tv_addNum.setText((++addNum) + "");
                int[] location = new int[2];
                imageCar.getLocationInWindow(location);
                Animation animation1 = new TranslateAnimation(
                        0, 0, 0, 10);
                animation1.setInterpolator(new LinearInterpolator());
                animation1.setRepeatCount(1);
                animation1.setRepeatMode(Animation.REVERSE);
                animation1.setFillAfter(false);
                animation1.setDuration(400);
                rl_car.startAnimation(animation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    class MyAddCarListener implements MyZZYGClassListAdapter.AddClickListener {
        @Override
        public void add(View startView, int position) {
            // The fly starts from the tapped view's window position. position indexes zbygList
            // directly, and Picasso fills the circular image asynchronously.
            int[] startLocation = new int[2];
            startView.getLocationInWindow(startLocation);
            animationImage = new ImageView(getActivity());
            Picasso.with(getActivity()).load(zbygList.get(position).live_img_path).transform(new CircleImageTransformation()).into(animationImage);
            setAnim(animationImage, startLocation);
        }
    }

    public int dipTopx(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 122 dp at density
        // 2.75 gives 335.5 + 0.5, which becomes 336 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onSuccess(Object object, int requestType) {
        if (isBack) {
            if (requestType == 1) {
                GetClasssBean getClasssBean = (GetClasssBean) object;
                if (getClasssBean != null && getClasssBean.getStatus() == 1) {
                    // A grade-id-0 entry is put first, so dropdown position 0 matches the default
                    // grade_id of 0.
                    GetClasssBean.ListEntity.Entity entity = new GetClasssBean.ListEntity.Entity();
                    entity.setGrade_id(0);
                    entity.setGrade_name("全部");
                    spList.add(entity);
                    spList.addAll(getClasssBean.getList().getList());
                    for (GetClasssBean.ListEntity.Entity entity1 : spList) {
                        data_list.add(entity1.getGrade_name()); //把值传到数组中
                    }
                    initPopWindow();
                }
                Log.e("GetBroadcast", "GetBroadcastClassMiddle" + JSON.toJSONString(getClasssBean.getList()));
            } else if (requestType == 2) {
                GetADVsBean getADVsBean = (GetADVsBean) object;
                advBoolean = true;
                if (getADVsBean != null && getADVsBean.getStatus() == 1) {
                    advList.addAll(getADVsBean.data);
                }
                Log.e("GetBroadcast", "GetBroadcastADVMiddle");
            } else if (requestType == 3) {
                GetTypeBean getTypeBean = (GetTypeBean) object;
                typeBoolean = true;
                if (getTypeBean != null && getTypeBean.getStatus() == 1) {
                    typeList.addAll(getTypeBean.data);
                }
                Log.e("GetBroadcast", "GetBroadcastTypeMiddle");

            } else if (requestType == 4) {
                GetZBYGBean getZBYGBean = (GetZBYGBean) object;
                zbygBoolean = true;
                // A grade change or a refresh replaces the rows, while a plain page reply appends.
                // Both flags are checked before isRefresh is reset.
                if (isSpni) {
                    zbygList.clear();
                }
                if (isRefresh) {
                    zbygList.clear();
                }
                isRefresh = false;
                if (getZBYGBean != null && getZBYGBean.getStatus() == 1) {
                    zbygList.addAll(getZBYGBean.data);
                    // An empty page or an empty list switches the footer to its no-more view. For
                    // example, page 3 returning 0 items after 40 rows shows no-more.
                    if (zbygList.size() == 0 || getZBYGBean.data.size() == 0) {
                        footerView.findViewById(R.id.ll_footer_no).setVisibility(View.VISIBLE);
                        footerView.findViewById(R.id.ll_footer).setVisibility(View.GONE);
                    } else {
                        footerView.findViewById(R.id.ll_footer_no).setVisibility(View.GONE);
                        footerView.findViewById(R.id.ll_footer).setVisibility(View.VISIBLE);
                    }
                }
                if (swipe_frash.isRefreshing()) {
                    swipe_frash.setRefreshing(false);
                }
                Log.e("GetBroadcast", "GetBroadcastZBYGMiddle");
            } else if (requestType == 5) {
                GetMyClassTableBean getMyClassTableBean = (GetMyClassTableBean) object;
                classTableBoolean = true;
                // The timetable is replaced, not appended, on every reply, including a failed one.
                myClassTableList.clear();
                if (getMyClassTableBean != null && getMyClassTableBean.getStatus() == 1) {
                    myClassTableList.addAll(getMyClassTableBean.data);
                }
                Log.e("GetBroadcast", "GetBroadcastMyClassTableMiddle");
            } else if (requestType == 6) {
                GetAddCarInfoBean getAddCarInfoBean = (GetAddCarInfoBean) object;
                if (getAddCarInfoBean != null && getAddCarInfoBean.getStatus() == 1) {
                    // Drops entries whose isBuy is 1. The i-- after a removal re-checks the index
                    // the next entry shifted into; for example, removing index 2 moves the old
                    // index 3 to 2.
                    for (int i = 0; i < getAddCarInfoBean.data.size(); i++) {
                        if (getAddCarInfoBean.data.get(i).isBuy == 1) {
                            getAddCarInfoBean.data.remove(i);
                            i--;
                        }
                    }
                    Log.e("onResume", getAddCarInfoBean.data.size() + "");
                    addNum = getAddCarInfoBean.data.size();
                    if (addNum == 0) {
                        tv_addNum.setVisibility(View.GONE);
                    } else {
                        tv_addNum.setVisibility(View.VISIBLE);
                        tv_addNum.setText(addNum + "");
                    }
                } else {
                    tv_addNum.setVisibility(View.GONE);
                    addNum = 0;
                }
                Log.e("GetBroadcast", "GetBroadcastCarInforMiddle");
            } else if (8 == requestType) {
                GetPayRecord getPayRecord = (GetPayRecord) object;
                payList.clear();
                if (getPayRecord != null && getPayRecord.getStatus() == 1) {
                    // Only orders with a course count. A count above zero shows the banner with
                    // that number, and message 1 hides it again after 8 s.
                    for (GetPayRecord.ListEntity listEntity : getPayRecord.data) {
                        if (listEntity.course != null) {
                            payList.add(listEntity.order);
                        }
                    }
                    if (payList.size() == 0) {
                        llWaitPay.setVisibility(View.GONE);
                    } else {
                        llWaitPay.setVisibility(View.VISIBLE);
                        tvPayNum.setText(payList.size() + "");
                        handler.sendEmptyMessageDelayed(1, 8000);
                    }
                }
                Log.e("PAYRECORD", JSON.toJSONString(object));
            }
            // Every reply runs this check, so the adapter is built the first time both the type
            // and course replies are in, whichever comes last. Lists that fill later show through
            // the notify path because the adapter holds the same list objects.
            if (typeBoolean && zbygBoolean && isRequstOnt) {
                zzygClassListAdapter = new MyZZYGClassListAdapter(getActivity(), zbygList, advList, typeList, myClassTableList);
                listViewClass.setAdapter(zzygClassListAdapter);
                zzygClassListAdapter.setListener(new MyAddCarListener());
                isRequstOnt = false;
                hideMyprogressDialog();
                zzygClassListAdapter.setOnHorizontallListListener(new MyZZYGClassListAdapter.OnHorizontallListListener() {
                    @Override
                    public void onHorizontallList(MyZZYGClassListAdapter.ViewHolder1 viewHolder1) {
                        // The horizontal row is hidden when the timetable is empty. Otherwise a
                        // new adapter over myClassTableList is set each time the adapter calls
                        // back.
                        if (myClassTableList.size() == 0) {
                            viewHolder1.ll_my_class.setVisibility(View.GONE);
                        } else {
                            viewHolder1.ll_my_class.setVisibility(View.VISIBLE);
                            // 创建Adapter
                            HorizontallListViewAdapter hAdapter = new HorizontallListViewAdapter(getActivity(), myClassTableList);
                            // 填充数据源
                            viewHolder1.horizontalListView.setAdapter(hAdapter);
                            viewHolder1.horizontalListView.setOnItemClickListener(new HorizontalOnItemClickListener());
                        }
                    }
                });
            } else {
                // Later replies only notify the existing adapter. After a grade change,
                // setSelection(0) returns to the top; the listener is set again so it reads the
                // current timetable.
                if (zzygClassListAdapter != null) {
                    zzygClassListAdapter.notifyDataSetChanged();
                    if (isSpni) {
                        listViewClass.setSelection(0);
                    }
                    zzygClassListAdapter.setOnHorizontallListListener(new MyZZYGClassListAdapter.OnHorizontallListListener() {
                        @Override
                        public void onHorizontallList(MyZZYGClassListAdapter.ViewHolder1 viewHolder1) {
                            if (myClassTableList.size() == 0) {
                                viewHolder1.ll_my_class.setVisibility(View.GONE);
                            } else {
                                viewHolder1.ll_my_class.setVisibility(View.VISIBLE);
                                // 创建Adapter
                                HorizontallListViewAdapter hAdapter = new HorizontallListViewAdapter(getActivity(), myClassTableList);
                                // 填充数据源
                                viewHolder1.horizontalListView.setAdapter(hAdapter);
                                viewHolder1.horizontalListView.setOnItemClickListener(new HorizontalOnItemClickListener());
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Cleared once the adapter is created, so later responses take the notifyDataSetChanged path;
     * set again when the view goes.
     */
    private boolean isRequstOnt = true;
    /**
     * 水平listview子项item监听
     */
    class HorizontalOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes myClassTableList directly. These entries open the detail screen
            // with isBuy true and their api_url.
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            intent.putExtra("course_id", myClassTableList.get(position).course_id);
            intent.putExtra("isBuy", true);
            intent.putExtra("url", myClassTableList.get(position).api_url);
            getActivity().startActivity(intent);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 hides the unpaid-order banner; the pay reply posts it with an 8 s delay.
            switch (msg.what) {
                case 1:
                    llWaitPay.setVisibility(View.GONE);
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        isBack = false;
        // Removing every pending message keeps a delayed banner hide from running while paused.
        // onResume hides the banner itself.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        isBack = true;
        // The cart count is requested again on every resume, so the badge reflects changes made on
        // other screens.
        if (!PreferencesUtils.getLiveUid().equals("")) {
            new GetBroadcastCarInforMiddle(this, getActivity()).getCarInfors(PreferencesUtils.getLiveUid());
        }
        // Stops any refresh spinner left running from before the pause.
        if (swipe_frash != null && swipe_frash.isRefreshing()) {
            swipe_frash.setRefreshing(false);
        }
        llWaitPay.setVisibility(View.GONE);
        Log.e("onResume", "onResume");
    }
}

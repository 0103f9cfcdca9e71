/*
 * Shows one category's courses as a paged list with pull to refresh and load more, plus a cart
 * icon with a count badge. toStart reads the name, nj and type_id extras and asks
 * ClassificationCourseMiddle for page 1. When a live uid is stored, it also asks
 * GetBroadcastCarInforMiddle for the cart contents. Replies come back through onSuccess or
 * onFailed with a request code: 12 carries a ClassificationCourseBean page and 6 a
 * GetAddCarInfoBean. curPage and isSpni are shared by the refresh listener, the load-more listener
 * and the reply handler, and decide whether a page replaces or extends list. When the adapter
 * reports an add, a round copy of that item's image flies to the cart icon and the badge goes up
 * by one.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sina.weibo.sdk.utils.UIUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.adapter.ClassificationMoreAdapter;
import me.dorbevo.talk.android.phone.bean.ClassificationCourseBean;
import me.dorbevo.talk.android.phone.bean.GetAddCarInfoBean;
import me.dorbevo.talk.android.phone.middle.ClassificationCourseMiddle;
import me.dorbevo.talk.android.phone.middle.GetBroadcastCarInforMiddle;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class AloneCourseActivity extends BaseAppCompatActivity implements View.OnClickListener {
    @Bind(R.id.along_course_back)
    ImageView along_course_back;
    @Bind(R.id.refresh_and_along_list)
    RefreshAndLoadMoreView refresh_and_along_list;
    @Bind(R.id.along_course_list)
    LoadMoreListView along_course_list;
    /**
     * Items asked for per page; a non-empty reply with fewer items than this turns load more off.
     */
    private int pageSize = 8;
    /**
     * Page number sent with each course request, starting at 1; refresh resets it to 1 and
     * loadData raises it before asking.
     */
    private int curPage = 1;
    /**
     * Set true by pull to refresh and false by load more; while true, each course reply clears
     * list before adding its items.
     */
    private boolean isSpni;
    @Bind(R.id.img_along_schedule_car)
    ImageView imageCar;
    @Bind(R.id.tv_along_schedule_addNum)
    TextView tv_addNum;
    /**
     * Count shown on the cart badge; cart-info replies set it, and each finished fly animation
     * adds one.
     */
    private int addNum;
    @Bind(R.id.lv_along_name)
    TextView lv_along_name;
    @Bind(R.id.title_course)
    RelativeLayout title_course;
    @Bind(R.id.rl_along_course_empty)
    RelativeLayout rl_along_course_empty;
    @Bind(R.id.btn_along_course)
    Button btn_along_course;
    @Bind(R.id.along_course_view)
    View along_course_view;
    /**
     * nj and type_id come from the intent in toStart, 0 when the extra is absent, and are resent
     * with every page request, type_id as a string.
     */
    int nj;
    int type_id;
    ClassificationCourseBean course_bean;
    private ClassificationMoreAdapter myadapter;
    /**
     * Backing list handed to myadapter; item clicks and the add animation index into it by list
     * position.
     */
    private ArrayList<ClassificationCourseBean.DataEntity> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        // Role 1 gets one theme and any other role the other; the layout id returned is the same
        // for both.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            setTheme(com.jelly.mango.R.style.AppTheme);
        } else {
            setTheme(R.style.AppTheme1);
        }
        return R.layout.activity_along_course_list;
    }

    @Override
    protected void toStart() {
        // Same role split as getLayoutId, so the title bar and the extra view take the colour that
        // goes with the chosen theme.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_course.setBackgroundResource(R.color.title_blue);
            along_course_view.setBackgroundResource(R.color.title_blue);
        } else {
            title_course.setBackgroundResource(R.color.green);
            along_course_view.setBackgroundResource(R.color.green);
        }
        // The dialog stays up until a reply reaches onSuccess, which hides it.
        showMyprogressDialog();
        lv_along_name.setText(getIntent().getStringExtra("name"));
        nj = getIntent().getIntExtra("nj", 0);
        type_id = getIntent().getIntExtra("type_id", 0);
        // The cart count is only requested when a non-empty live uid is stored; onResume sends the
        // same request, so the badge is refreshed whenever the activity resumes.
        if (!PreferencesUtils.getLiveUid().equals("")) {
            GetBroadcastCarInforMiddle getBroadcastCarInforMiddle = new GetBroadcastCarInforMiddle(this, this);
            getBroadcastCarInforMiddle.getCarInfors(PreferencesUtils.getLiveUid());
        }
        ClassificationCourseMiddle courseMiddle = new ClassificationCourseMiddle(this,this);
        // isSpni is still false here, so this first page is appended to the empty list.
        courseMiddle.getCourse(nj, "" + type_id, curPage, pageSize, new ClassificationCourseBean());
        myadapter = new ClassificationMoreAdapter(this, list);
        along_course_list.setAdapter(myadapter);
        // The refresh view and the list are linked in both directions before their listeners are
        // set.
        refresh_and_along_list.setLoadMoreListView(along_course_list);
        along_course_list.setRefreshAndLoadMoreView(refresh_and_along_list);
        btn_along_course.setOnClickListener(this);
        refresh_and_along_list.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting isSpni makes the reply clear the old items, and curPage goes back to 1
                // so page 1 is asked for again.
                isSpni = true;
                curPage = 1;
                ClassificationCourseMiddle courseMiddle = new ClassificationCourseMiddle(AloneCourseActivity.this,AloneCourseActivity.this);
                courseMiddle.getCourse(nj, "" + type_id, curPage, pageSize, new ClassificationCourseBean());
            }
        });
        along_course_back.setOnClickListener(this);
        along_course_list.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isSpni = false;
                loadData();
            }
        });
        along_course_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mintent = new Intent(AloneCourseActivity.this, CourseDetailActivity.class);
                // position is used directly as an index into list, so list and the adapter must
                // stay in the same order.
                mintent.putExtra("course_id", list.get(position).getCourse_id());
                mintent.putExtra("isBuy", false);
                startActivity(mintent);

            }
        });
        imageCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(UserUtil.isLogin()) {
                    // A role 2 user with the checked class value, or any user whose school has the
                    // checked value, gets the message dialog instead of the cart screen.
                    if ((PreferencesUtils.getUserInfo().getRole() == 2 && PreferencesUtils.getTrueClass().equals("请补充"))
                            || PreferencesUtils.getSchool().equals("请补充")) {
                        DialogUtils.showMsgDialog(AloneCourseActivity.this);
                    } else {
                        Intent intent = new Intent(AloneCourseActivity.this, ShoppingCartActivity.class);
                        startActivity(intent);
                    }
                }else {
                    DialogUtils.showLoginDialog(AloneCourseActivity.this);
                }
            }
        });
    }

    /**
     * Raises curPage before asking, so after page 1 the next call requests page 2; onFailed steps
     * it back if that page fails.
     */
    private void loadData() {
        curPage++;
        ClassificationCourseMiddle courseMiddle = new ClassificationCourseMiddle(this,this);
        courseMiddle.getCourse(nj, "" + type_id, curPage, pageSize, new ClassificationCourseBean());
    }

    @Override
    public void onSuccess(Object obj, int RequestCode) {
        super.onSuccess(obj, RequestCode);
        hideMyprogressDialog();
        if (RequestCode == 12) {
            // Clearing and notifying before the new page is cast means a refresh removes the old
            // rows even when the reply then turns out empty or has a bad status.
            if (isSpni) {
                list.clear();
                myadapter.notifyDataSetChanged();
            }
            course_bean = (ClassificationCourseBean) obj;
            if (course_bean.getData() != null && course_bean.getStatus() == 1) {
                // An empty page shows the empty layout only on page 1; on later pages it just ends
                // load more with the existing rows kept.
                if (course_bean.getData().size() == 0) {
                    if (curPage == 1) {
                        rl_along_course_empty.setVisibility(View.VISIBLE);
                    }
                    along_course_list.setHaveMoreData(false);
                    refresh_and_along_list.setRefreshing(false);
                    along_course_list.onLoadComplete();
                } else {
                    rl_along_course_empty.setVisibility(View.GONE);
                    list.addAll(course_bean.getData());
                    myadapter.notifyDataSetChanged();
                    // With pageSize 8, a page of 5 items means no more data, while a full page of
                    // 8 keeps load more on, even if the next page turns out empty.
                    if (course_bean.getData().size() < pageSize) {
                        along_course_list.setHaveMoreData(false);
                    } else {
                        along_course_list.setHaveMoreData(true);
                    }
                    refresh_and_along_list.setRefreshing(false);
                    along_course_list.onLoadComplete();
                }
            } else {
                refresh_and_along_list.setRefreshing(false);
                along_course_list.onLoadComplete();
            }

            // The add listener is set again on every course reply, each time as a new
            // MyAddCarListener.
            myadapter.setListener(new MyAddCarListener());
        } else if (RequestCode == 6) {
            GetAddCarInfoBean getAddCarInfoBean = (GetAddCarInfoBean) obj;
            if (getAddCarInfoBean != null && getAddCarInfoBean.getStatus() == 1) {
                // The badge shows how many entries the cart-info data list holds; 0 hides it.
                addNum = getAddCarInfoBean.data.size();
                if (addNum == 0) {
                    tv_addNum.setVisibility(View.GONE);
                } else {
                    tv_addNum.setVisibility(View.VISIBLE);
                    tv_addNum.setText("" + addNum);
                }
            } else if (getAddCarInfoBean.getStatus() == 0) {
                addNum = 0;
                tv_addNum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailed(int RequestCode) {
        super.onFailed(RequestCode);
        // Every failed request shows the same toast, whatever its request code, and ends a
        // pull to refresh. A failed course page ends its load-more, and the next load-more (isSpni
        // is false, the page past the first) asks for the same page again.
        UIUtils.showToast(context, "网络异常，请检查网络！", 0);
        refresh_and_along_list.setRefreshing(false);
        if (RequestCode == 12) {
            // Only a load-more failure past page 1 steps back; a failed refresh leaves curPage at
            // 1.
            if (!isSpni && curPage > 1) {
                curPage--;
            }
            along_course_list.onLoadComplete();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.along_course_back:
                finish();
                break;
            case R.id.btn_along_course:
                Intent intent = new Intent(this, ClassificationMoreActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Takes the tapped view's position in the window as the start point, loads that item's image
     * through Picasso with the circle crop into a new ImageView, and starts the fly animation.
     * Picasso fills the image asynchronously, so the animation can start before the picture
     * appears.
     */
    class MyAddCarListener implements ClassificationMoreAdapter.AddClickListener {
        @Override
        public void add(View v, int position) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            animationImage = new ImageView(AloneCourseActivity.this);
            Picasso.with(AloneCourseActivity.this).load(list.get(position).getLive_img_path()).transform(new CircleImageTransformation()).into(animationImage);
            setAnim(animationImage, location);
        }
    }

    /**
     * Replaced on each add, so it only refers to the most recent flying image.
     */
    private ImageView animationImage;
    //动画层
    private ViewGroup anim_mask_layout;

    /**
     * @return 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // Each call adds a new transparent LinearLayout, sized to match its parent, to the
        // window's decor view, so the flying image is drawn above the whole layout.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将要移动的图添加到动画层
     *
     * @param location 最原起始坐标
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        // Places the view at the start point through its left and top margins and gives it a fixed
        // size of 122 by 37 dp. At density 2 that is 244 by 74 px.
        int x = location[0];
        int y = location[1];

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                dipTopx(this, 122),
                dipTopx(this, 37)
        );
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 设置开始动画
     */
    private void setAnim(final View v, int[] location) {
        // A new animation layer is created for each add, and the view is added to it before its
        // margins are set.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, location);
        int[] cart_location = new int[2];
        imageCar.getLocationInWindow(cart_location);

        // endX is measured from the window's left edge minus 40 px, while endY is the vertical gap
        // between the cart icon and the start point.
        float endX = cart_location[0] - 40;
        float endY = cart_location[1] - location[1];
        // X moves at constant speed while Y accelerates, so together they trace a curve that drops
        // toward the cart.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0f, endX, 0f, 0f);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0f, 0f, 0f, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        //这里作了四个动画特效
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.8f, 0.1f, 1.8f, 0.1f, Animation.RELATIVE_TO_SELF,
                0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);//动画重复执行的次数
        scaleAnimation.setFillAfter(true);

        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(0);//动画重复执行的次数
        rotateAnimation.setFillAfter(true);

        // Passing false lets each child keep its own interpolator; the 800 ms duration set below
        // applies to all four children.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the flying view, shows the badge with addNum plus one, and bounces the
                // cart icon.
                v.setVisibility(View.GONE);
                tv_addNum.setVisibility(View.VISIBLE);
                addNum++;
                tv_addNum.setText("" + addNum);
                int[] cart_location = new int[2];
                imageCar.getLocationInWindow(cart_location);
                // Moves the cart icon 10 px down and, with one reverse repeat, back up: two 400 ms
                // runs, 800 ms in all.
                TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 10f);
                translateAnimation.setInterpolator(new LinearInterpolator());
                translateAnimation.setRepeatCount(1);//动画重复执行的次数
                translateAnimation.setRepeatMode(Animation.REVERSE);
                translateAnimation.setFillAfter(false);
                translateAnimation.setDuration(400);
                imageCar.startAnimation(translateAnimation);
            }
        });
    }

    /**
     * Crops the source to its centred square and draws it as a circle. Example: for a 200 by 120
     * source, size is 120, x is 40 and y is 0, so the shader shifts the image 40 px left and the
     * oval covers the middle 120 by 120 square.
     */
    class CircleImageTransformation implements Transformation {

        @Override
        public Bitmap transform(Bitmap source) {
            //取正方形的边长
            int size = Math.min(source.getWidth(), source.getHeight());
            //求两个边的差的一半
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Shader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            //从图片中间取正方形
            Matrix m = new Matrix();
            m.setTranslate(-x, -y);
            shader.setLocalMatrix(m);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);
            //需要绘制的位图
            Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());
            Canvas canvas = new Canvas(bitmap);
            canvas.drawOval(new RectF(0, 0, size, size), paint);
            //回收原对象
            source.recycle();
            return bitmap;

        }

        @Override
        public String key() {
            // Picasso includes this fixed key in its cache key, so circle results are cached apart
            // from plain loads of the same image.
            return KEY;
        }

        private static final String KEY = "circleImageTransformation";
    }

    /**
     * Converts dp to px, rounded to the nearest pixel; 37 dp at density 2.0 gives 74 + 0.5 = 74.5,
     * cast to 74.
     */
    public int dipTopx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Runs each time the screen comes back, so the badge matches the cart after the user returns
     * from other screens.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!PreferencesUtils.getLiveUid().equals("")) {
            GetBroadcastCarInforMiddle getBroadcastCarInforMiddle = new GetBroadcastCarInforMiddle(this, this);
            getBroadcastCarInforMiddle.getCarInfors(PreferencesUtils.getLiveUid());
        }
    }
}

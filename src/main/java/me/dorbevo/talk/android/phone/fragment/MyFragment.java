/*
 * Shows one category's courses as a paged list that grows by pull-to-refresh and load-more, and
 * plays a fly-to-cart animation when a row's add control is tapped. Every page request goes
 * through ClassificationCourseMiddle with the grade from LiveFragment2, the category text from the
 * arguments, curPage and pageSize, and the answer returns through onSuccess or onFailed. The flag
 * isSpni tells onSuccess whether to replace the list (first load, refresh) or append to it
 * (load-more), and tells onFailed whether to undo the page step. The animation reads the host's
 * cart position and reports its end, so the host must be a ClassificationMoreActivity.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.BRIMELOR.base.engine.BaseActivityIF;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import me.dorbevo.talk.android.phone.activity.ClassificationMoreActivity;
import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.adapter.ClassificationMoreAdapter;
import me.dorbevo.talk.android.phone.bean.ClassificationCourseBean;
import me.dorbevo.talk.android.phone.middle.ClassificationCourseMiddle;
import me.dorbevo.talk.android.phone.view.LoadMoreListView;
import me.dorbevo.talk.android.phone.view.RefreshAndLoadMoreView;
import me.dorbevo.talk.newandroid.phone.R;

public class MyFragment extends BasePageFragment implements BaseActivityIF {
    /**
     * True for a first load or refresh and false for a load-more; onSuccess clears the list when
     * it is true, and onFailed rolls curPage back when it is false.
     */
    private boolean isSpni;
    private int pageIndex = 0;
    private LoadMoreListView mLoadMoreListView;
    private RefreshAndLoadMoreView mRefreshAndLoadMoreView;
    /**
     * Backing data shared with myadapter; item clicks and the add animation index into it by
     * position, so it must stay in the adapter's order.
     */
    private ArrayList<ClassificationCourseBean.DataEntity> list = new ArrayList<>();
    private ClassificationMoreAdapter myadapter;
    private String mText;
    private int curPage = 1; //当前页
    /**
     * Also the end-of-data threshold: a page with fewer than this many items turns load-more off.
     */
    private int pageSize = 4; //每页显示的记录数
    View view;
    ImageView imageCar;
    private ImageView animationImage; //动画图片
    /**
     * Holds only the most recent overlay; each animation creates a new one and overwrites this
     * reference.
     */
    private ViewGroup anim_mask_layout;//动画层
    RelativeLayout rl_more_course_empty;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Category text sent with every page request; it stays null when no arguments were
            // given.
            mText = getArguments().getString("text");
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, and stored before toStart runs because toStart looks up its
        // children through this field.
        view = View.inflate(getActivity(), R.layout.my_schedule_list,null);
        toStart();
        return view;
    }

    private void toStart() {
        // The first fetch replaces the list rather than appending to it.
        isSpni = true;
        mLoadMoreListView = (LoadMoreListView) view. findViewById(R.id.load_more_list);
        mRefreshAndLoadMoreView = (RefreshAndLoadMoreView) view. findViewById(R.id.refresh_and_load_more);
        rl_more_course_empty = (RelativeLayout)view.findViewById(R.id.rl_more_course_empty);
        myadapter = new ClassificationMoreAdapter(getActivity(),list);
        mLoadMoreListView.setAdapter(myadapter);
        mRefreshAndLoadMoreView.setLoadMoreListView(mLoadMoreListView);
        mLoadMoreListView.setRefreshAndLoadMoreView(mRefreshAndLoadMoreView);
        mRefreshAndLoadMoreView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 with isSpni true, so its response replaces
                // everything shown.
                curPage=1;
                isSpni = true;
                new ClassificationCourseMiddle(MyFragment.this,getActivity()).getCourse(LiveFragment2.grade_id,mText,curPage,pageSize,new ClassificationCourseBean());

            }
        });
        mLoadMoreListView.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the coming response as an append; loadData then advances the page.
                isSpni = false;
                loadData();
            }
        });
        mLoadMoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                // The clicked position indexes list directly, and the detail screen is opened with
                // isBuy false.
                intent.putExtra("course_id",list.get(i).getCourse_id());
                intent.putExtra("isBuy",false);
                startActivity(intent);

            }
        });

    }

    @Override
    public void fetchData() {
        // Requests curPage with whatever isSpni currently holds, which toStart sets to true for
        // the first load.
        new ClassificationCourseMiddle(MyFragment.this,getActivity()).getCourse(LiveFragment2.grade_id,mText,curPage,pageSize,new ClassificationCourseBean());

    }

    @Override
    public void successFromMid(Object... objs) {

    }

    ClassificationCourseBean course_bean ;
    @Override
    public void onSuccess(Object response, int requestId) {
        // Only responses carrying request id 12 are handled; any other id is ignored.
        if (requestId == 12) {
            // Clearing happens before the status is checked, so old rows vanish even if the new
            // page is empty or its status is not 1.
            if (isSpni){
                list.clear();
                myadapter.notifyDataSetChanged();
            }
            course_bean = (ClassificationCourseBean) response;
            if (course_bean.getData() != null && course_bean.getStatus() == 1) {
                if (course_bean.getData().size()==0) {
                    // The empty placeholder appears only when the very first page is empty; an
                    // empty later page just ends load-more.
                    if (curPage==1){
                        rl_more_course_empty.setVisibility(View.VISIBLE);
                    }
                    mLoadMoreListView.setHaveMoreData(false);
                    mRefreshAndLoadMoreView.setRefreshing(false);
                    mLoadMoreListView.onLoadComplete();
                }else {
                    rl_more_course_empty.setVisibility(View.GONE);
                    // Example with pageSize 4: pages of 4, 4 and 2 items fill 10 rows, and the
                    // third page turns load-more off.
                    list.addAll(course_bean.getData());
                    myadapter.notifyDataSetChanged();
                    // A page shorter than pageSize is the last one.
                    if (course_bean.getData().size()<pageSize){
                        mLoadMoreListView.setHaveMoreData(false);
                    }else {
                        mLoadMoreListView.setHaveMoreData(true);
                    }
                    mRefreshAndLoadMoreView.setRefreshing(false);
                    mLoadMoreListView.onLoadComplete();

                }
            } else if (course_bean.getStatus() == 0) {

                // Status 0 shows a short toast and stops both indicators without touching the list
                // or the page number.
                Toast.makeText(getActivity(), "没有更多了", Toast.LENGTH_SHORT).show();
                mRefreshAndLoadMoreView.setRefreshing(false);
                mLoadMoreListView.onLoadComplete();
            }
            // A fresh add-click listener is installed on each handled response, whatever its
            // status.
            myadapter.setListener(new MyAddCarListener());
        }
    }
    private void loadData() {

        // The page advances before the request is sent. onFailed moves it back.
        curPage += 1;
        // isSpni was set to false by onLoadMore, so onSuccess appends this page.
        new ClassificationCourseMiddle(this,getActivity()).getCourse(LiveFragment2.grade_id,mText,curPage,pageSize,new ClassificationCourseBean());
    }

    @Override
    public void onFailed(int requestId) {
        mRefreshAndLoadMoreView.setRefreshing(false);
        // A failed load-more (isSpni is false only for one) asks for the same page next time.
        if (!isSpni) {
            curPage -= 1;
        }
        mLoadMoreListView.onLoadComplete();
    }

    @Override
    public void failedFrom(Object... objs) {

    }

    /**
     * Starts the fly-to-cart animation for a row: the tapped view's window position is the start,
     * and the row's live image, cut to a circle, is what flies.
     */
    class MyAddCarListener implements ClassificationMoreAdapter.AddClickListener {
        @Override
        public void add(View v, final int i) {
            int[] start_location = new int[2];
            v.getLocationInWindow(start_location);// 获取点击View的位置
            animationImage = new ImageView(getActivity());
             Picasso.with(getActivity()).load(list.get(i).getLive_img_path()).transform(new CircleImageTransformation()).into(animationImage);
            setAnim( animationImage, start_location);
        }
    }
    /**
     * 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The overlay goes into the window's decor view so the flying image draws above all other
        // content instead of being clipped by the list.
        ViewGroup rootView = (ViewGroup) getActivity().getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }
    /**
     * 将要执行动画的view 添加到动画层
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // Places the view at the tapped point by using its window coordinates as margins in the
        // full-window overlay, with a fixed size of 122 by 37 dp.
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                dipTopx(getActivity(),122),
                dipTopx(getActivity(),37));

        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }
    private void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        // A fresh overlay is made per tap, so each animation runs in its own layer.
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);// 把动画图片添加到动画层
        // Layout params are set after the view is added, replacing the default ones addView gave
        // it.
        View view = addViewToAnimLayout( anim_mask_layout, v, start_location);
        // Requires the host activity to be ClassificationMoreActivity; any other host makes this
        // cast throw ClassCastException.
        int[] end_location = ((ClassificationMoreActivity)getActivity()).location();// 购物车的坐标
        // Example: a cart at window (900, 120) and a tap at y 640 give endX 860 and endY -520, so
        // the image moves 860 px right and 520 px up from its start.
        int endX = 0 +end_location[0] - 40;// 动画位移的X坐标
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // X moves linearly while Y accelerates, so the combined path curves instead of running
        // straight.
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationY.setFillAfter(true);

        // Shrinks from 1.8 times to 0.1 times its size around a pivot 10% in from its top-left
        // corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.8f, 0.1f, 1.8f, 0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0.1f, TranslateAnimation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setInterpolator(new AccelerateInterpolator());
        scaleAnimation.setRepeatCount(0);// 动画重复执行的次数
        scaleAnimation.setFillAfter(true);

        // One full turn around the view's centre during the flight.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(0);// 动画重复执行的次数
        rotateAnimation.setFillAfter(true);

        // Passing false lets each child keep its own interpolator, while the set's 800 ms duration
        // is applied to all four children.
        AnimationSet set = new AnimationSet(false);
        // With fill-after off for the set, the view does not hold the final transform, and
        // onAnimationEnd hides it.
        set.setFillAfter(false);
        set.addAnimation(scaleAnimation);
        set.addAnimation(rotateAnimation);
        set.addAnimation(translateAnimationX);
        set.addAnimation(translateAnimationY);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the flown image, then calls the host's addNum and overAnimation.
                v.setVisibility(View.GONE);
                ((ClassificationMoreActivity)getActivity()).addNum();
                ((ClassificationMoreActivity)getActivity()).overAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    public int dipTopx(Context context,float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example 37 dp at density
        // 1.5 gives 55.5 + 0.5 = 56 px.
        return (int)(dp * density +0.5f);
    }

    /**
     * Picasso transformation that crops the centred square of the image and draws it as a circle.
     */
    class CircleImageTransformation implements Transformation {
        private final static String KEY = "circleImageTransformation";
        @Override
        public Bitmap transform(Bitmap bitmap) {
            // Example: a 200x100 bitmap gives minEdge 100, left 50 and top 0, so columns 50 to 149
            // are kept.
            int minEdge = Math.min(bitmap.getWidth(), bitmap.getHeight());

            int left = (bitmap.getWidth() - minEdge) / 2;
            int top = (bitmap.getHeight() - minEdge) / 2;

            Shader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            Matrix matrix = new Matrix();
            // Shifting the shader by the crop offsets makes the output's (0,0) sample the source
            // at (left, top).
            matrix.setTranslate(-left, -top);
            shader.setLocalMatrix(matrix);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(shader);

            Bitmap outBitmap = Bitmap.createBitmap(minEdge, minEdge, bitmap.getConfig());
            Canvas canvas = new Canvas(outBitmap);
            float radius = minEdge;
            RectF rect = new RectF(0, 0, radius, radius);
            // An oval in a square rect of side minEdge is a circle of that diameter.
            canvas.drawOval(rect, paint);
            // Picasso requires a transformation that returns a new bitmap to recycle its input, as
            // done here.
            bitmap.recycle();

            return outBitmap;
        }

        @Override
        public String key() {
            // Picasso combines this key with the request to build its cache key; a constant works
            // because the transformation has no parameters.
            return KEY;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }
}

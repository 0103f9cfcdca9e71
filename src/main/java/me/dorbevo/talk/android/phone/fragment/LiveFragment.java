/*
 * Builds the live/screening-hall screen from one server response: a banner carousel, a horizontal
 * strip of live-course cards, a paged grid of navigation entries with dot indicators, and a video
 * list. onCreateView issues the request through ScreeningHallMiddle, and onSuccess with method
 * 1001 rebuilds every section from the returned ScreeningHallBean. Pull-to-refresh issues the same
 * request again. When the video adapter asks for a new batch of a series, the fragment records the
 * row index in posi and calls getNewData. Any other onSuccess method code is then treated as that
 * batch and written into videoBeen at posi. initView also shows a "continue playing" prompt driven
 * by stored watch records and GlobalParams.isSign.
 */
package me.dorbevo.talk.android.phone.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.BRIMELOR.utils.UIUtils;
import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.DemandPlayAcvity;
import me.dorbevo.talk.android.phone.activity.LiveDetailsControllerActivity;
import me.dorbevo.talk.android.phone.activity.MoreLiveBroadcastActivity;
import me.dorbevo.talk.android.phone.activity.MyLiveCurriculumActivity;
import me.dorbevo.talk.android.phone.activity.WatchTeacherLiveActivity;
import me.dorbevo.talk.android.phone.adapter.LiveCourseListAdapter_One;
import me.dorbevo.talk.android.phone.adapter.MyGridViewAdapter;
import me.dorbevo.talk.android.phone.adapter.MyViewPagerAdapter;
import me.dorbevo.talk.android.phone.bean.AnotherBatchBean;
import me.dorbevo.talk.android.phone.bean.ScreeningHallBean;
import me.dorbevo.talk.android.phone.middle.ScreeningHallMiddle;
import me.dorbevo.talk.android.phone.utils.JumpControlUtils;
import me.dorbevo.talk.android.phone.utils.PicassoImageLoader;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.android.phone.utils.ToastUtil;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 直播fragment类
 */
public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ViewPager.OnPageChangeListener {


    @Bind(R.id.title_tv)
    TextView title_tv;
    @Bind(R.id.title_student)
    View title_student;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout refreshLayout;//刷新控件
    @Bind(R.id.rcy_courses_list)
    RecyclerView rcyCoursesList;
    /**
     * Navigation entries per pager page; it is used both for the page count and by each page's
     * grid adapter.
     */
    private int mPageSize = 8;//每页数量
    private int currentPage;
    @Bind(R.id.btn_more_class)
    Button btn_more_class;
    @Bind(R.id.ll_is_show)
    public LinearLayout ll_is_show;
    @Bind(R.id.ll_scro)
    LinearLayout ll_scro;
    @Bind(R.id.tv_add_book)
    TextView tv_add_book;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.live_navigation_vpg)
    ViewPager liveNavigationVpg;
    @Bind(R.id.live_navigation_points)
    LinearLayout liveNavigationPoints;

    private List<ScreeningHallBean.DataBean.NavbarBean> listDatas;
    private List<View> viewPagerList;

    /**
     * One dot per navigation page, rebuilt on every full response; setImageBackground indexes it
     * by page position.
     */
    private ImageView[] ivPoints;


    /**
     * Courses drawn by initHead. With live state 0 it is cleared and refilled only when a response
     * carries a non-empty list, so a null or empty list keeps the previous entries. With any
     * other state it is always cleared first.
     */
    private List<ScreeningHallBean.DataBean.LiveBean.ListBean> liveBeanList = new ArrayList<>();
    @Bind(R.id.rl_play_prompt)
    LinearLayout rlPlayPrompt;//播放的条目
    @Bind(R.id.tv_record_name)
    TextView tvRecordName;
    @Bind(android.support.design.R.id.image)
    ImageView image;
    @Bind(R.id.rl_navigatio_view)
    RelativeLayout rlNavigatioView;
    @Bind(R.id.li_hide_x)
    LinearLayout liHideX;//隐藏继续操作


    private int totalPage;

    private int page = 1;
    private String type = "0";

    private LinearLayoutManager layoutManager;

    /**
     * Index into videoBeen of the row whose batch was last requested; the batch response is
     * written to this row.
     */
    private int posi;


    /**
     * 视频列表
     */
    private List<ScreeningHallBean.DataBean.VideoBean> videoBeen;


    /**
     * Replaced on every full response; the batch branch of onSuccess calls it, so a full response
     * must have arrived first.
     */
    private LiveCourseListAdapter_One adapter_one;//视频列表适配器


    /**
     * Carousel image URLs, in the same order as the carousel entries, so a banner position also
     * indexes getCarousel().
     */
    ArrayList<String> images;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent. ButterKnife.bind must follow so the @Bind fields are set
        // before initView and setListeners use them.
        View view = inflater.inflate(R.layout.fragement_live, null);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setBackgroundDrawable(null);//去除背景色 优化处理
        showMyprogressDialog();
        // The request is sent before the views are set up; its result comes back through onSuccess
        // or onFailed, and onSuccess relies on the videoBeen list that initView creates.
        new ScreeningHallMiddle(this, getActivity()).getScreeningHallMsg();
        initView(view);
        setListeners();
        setData();
        return view;
    }

    /**
     * Rebuilds the live-course strip in ll_scro from liveBeanList: one card per course, or a
     * single placeholder card when the list is empty. Each call also re-attaches the click
     * listener for tv_add_book.
     */
    private void initHead() {
        // Clears the previous cards first, so each response replaces the strip instead of adding
        // to it.
        ll_scro.removeAllViews();
        if (liveBeanList.size() != 0) {
            for (int i = 0; i < liveBeanList.size(); i++) {
                View view = View.inflate(getActivity(), R.layout.adapter_love_one_adapter, null);
                RoundedImageView iv_imageView = (RoundedImageView) view.findViewById(R.id.iv_imageView);
                TextView tv_name = (TextView) view.findViewById(R.id.tv_name);//名字
                TextView tv_time = (TextView) view.findViewById(R.id.tv_time);//时间
                TextView tv_deail = (TextView) view.findViewById(R.id.tv_deail);
                TextView tv_state = (TextView) view.findViewById(R.id.tv_state);
                FrameLayout rl_live_clas = (FrameLayout) view.findViewById(R.id.rl_live_clas);
                ViewGroup.LayoutParams lp2 = rl_live_clas.getLayoutParams();
                // Each card is set to the screen width minus ScreenUtil.dp2px(80), so its width
                // follows the device rather than the layout file.
                lp2.width = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(80, getActivity());
                rl_live_clas.setLayoutParams(lp2);
                Button btn_class = (Button) view.findViewById(R.id.btn_class);
                TagFlowLayout id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);

                //老师头像
                PicassoUtils.show(getActivity(), liveBeanList.get(i).getTeacher_avatar(), iv_imageView, R.mipmap.default_avatar);
                //名字
                tv_name.setText(liveBeanList.get(i).getTeacher());
                //时间
                tv_time.setText("上课时间：" + liveBeanList.get(i).getBegin());
                //详细信息
                tv_deail.setText(liveBeanList.get(i).getName());

                // The tag row is hidden only when the label list holds exactly one entry and that
                // entry is empty. Any other list, including one that has an empty entry among
                // several, keeps the row visible.
                if (liveBeanList.get(i).getLabel().size() == 1) if ("".equals(liveBeanList.get(i).getLabel().get(0))) {
                    id_flowlayout.setVisibility(View.GONE);
                } else {
                    id_flowlayout.setVisibility(View.VISIBLE);
                } else {
                    id_flowlayout.setVisibility(View.VISIBLE);
                }
                // Each label becomes a TextView inflated from R.layout.tv, with a 4dp left margin
                // and a 4dp bottom margin.
                id_flowlayout.setAdapter(new TagAdapter<String>(liveBeanList.get(i).getLabel()) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) View.inflate(getActivity(), R.layout.tv, null);
                        tv.setText(s);
                        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        mlp.setMargins(ScreenUtil.dp2px(4, getActivity()), ScreenUtil.dp2px(0, getActivity()), ScreenUtil.dp2px(0, getActivity()), ScreenUtil.dp2px(4, getActivity()));// left,top,right,bottom
                        tv.setLayoutParams(mlp);
                        return tv;
                    }
                });
                // A live_state of 1 marks the course as live and styles the button as active. Any
                // other value shows the not-started text in grey with the booked label. The click
                // listener below is attached in both cases.
                if (liveBeanList.get(i).getLive_state() == 1) {
                    tv_state.setText(getActivity().getResources().getString(R.string.zhiboz));
                    tv_state.setTextColor(Color.parseColor("#F8314A"));

                    btn_class.setText(getActivity().getResources().getString(R.string.shangclass));
                    btn_class.setTag(i);
                    ToastUtil.setViewColor(btn_class, R.drawable.live_btn_shap_shang_clas, R.drawable.live_btn_shap_shang_clas_green);

                } else {
                    tv_state.setText(getActivity().getResources().getString(R.string.weikais));
                    tv_state.setTextColor(Color.parseColor("#999999"));

                    btn_class.setTextColor(Color.parseColor("#999999"));
                    btn_class.setText(getActivity().getResources().getString(R.string.yiyuyue));
                    btn_class.setBackgroundResource(R.drawable.live_text_folw_shap);
                }
                //进入直播
                final int pos = i;
                btn_class.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A live_type of "1" opens the teacher live view with the course cid. Any
                        // other type opens LiveDetailsControllerActivity in record mode and stores
                        // the sid and cid in preferences.
                        if (liveBeanList.get(pos).getLive_type().equals("1")) {
                            Intent intent = new Intent(getActivity(), WatchTeacherLiveActivity.class);
                            intent.putExtra("liveCid", liveBeanList.get(pos).getCid());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), LiveDetailsControllerActivity.class);
                            intent.putExtra("isRecord", "1");
                            startActivity(intent);
                            // The preference is written after startActivity, which only schedules
                            // the launch, so the write happens before the new activity runs.
                            PreferencesUtils.setLiveSID(liveBeanList.get(pos).getSid(), liveBeanList.get(pos).getCid());
                        }
                    }
                });
                ll_scro.addView(view);
            }
            // The "more" button is styled, linked and shown only when there are cards. In the
            // empty case its visibility is left as it was.
            ToastUtil.setViewColor(btn_more_class, R.drawable.live_btn_shap, R.drawable.live_btn_shap_green);
            btn_more_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MoreLiveBroadcastActivity.class);
                    getActivity().startActivity(intent);
                }
            });
            btn_more_class.setVisibility(View.VISIBLE);

        } else {
            // Placeholder shown when there are no courses; it is 40dp narrower than the screen,
            // not 80dp, and tapping it also opens the full live list.
            View view = View.inflate(getActivity(), R.layout.adapter_love_one_no, null);
            FrameLayout rl_live_clas = (FrameLayout) view.findViewById(R.id.rl_live_clas);
            LinearLayout ll_no_class = (LinearLayout) view.findViewById(R.id.ll_no_class);
            ViewGroup.LayoutParams lp2 = rl_live_clas.getLayoutParams();
            lp2.width = ScreenUtil.getScreenWidth(getActivity()) - ScreenUtil.dp2px(40, getActivity());
            rl_live_clas.setLayoutParams(lp2);
            ll_no_class.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), MoreLiveBroadcastActivity.class);
                    getActivity().startActivity(intent);
                }
            });
            ll_scro.addView(view);
        }
        tv_add_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MyLiveCurriculumActivity.class);
                getActivity().startActivity(intent);
            }
        });

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        videoBeen = new ArrayList<>();
        ToastUtil.setTitleColor(title_student);
        image.setVisibility(View.GONE);
        // Role 1 gets the studio title with a blue prompt; every other role gets the
        // screening-hall title with a green one.
        if (PreferencesUtils.getUserInfo().getRole() == 1) {
            title_tv.setText("演播室");
            rlPlayPrompt.setBackgroundResource(R.color.title_blue);
        } else {
            title_tv.setText("放映厅");
            rlPlayPrompt.setBackgroundResource(R.color.green);
        }
        layoutManager = new LinearLayoutManager(getActivity());
        // The resume prompt is considered only while GlobalParams.isSign is set. Both the timeout
        // and the close button clear that flag, so the prompt does not come back on later initView
        // calls.
        if (GlobalParams.isSign) {
            // The prompt stays hidden when no watch record is stored, or when the stored uid
            // belongs to a different user than the one logged in.
            if (TextUtils.isEmpty(PreferencesUtils.getRecordMsg("watchrecord")) || !PreferencesUtils.getUserInfo().getUid().equals(PreferencesUtils.getRecordMsg("uid"))) {
                rlPlayPrompt.setVisibility(View.GONE);
            } else {
                //存在播放记录
                rlPlayPrompt.setVisibility(View.VISIBLE);
                tvRecordName.setText("继续播放:" + PreferencesUtils.getRecordMsg("watchrecord"));
                //10秒自动消失
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlPlayPrompt.setVisibility(View.GONE);
                        GlobalParams.isSign=false;
                    }
                }, 10000);
            }
        }
    }


    /**
     * 将当前的选中页作为参数，更新底部小圆点的选中状态
     *
     * @param position 当前选中页
     */
    private void setImageBackground(int position) {
        for (int i = 0; i < ivPoints.length; i++) {
            if (i == position) {
                ivPoints[i].setBackgroundResource(R.mipmap.gray_myselected);
            } else {
                ivPoints[i].setBackgroundResource(R.mipmap.gray_unchecked);
            }
        }
    }


    @Override
    public void onPageSelected(int position) {//ViewPager监听
        setImageBackground(position);
        currentPage = position;
    }


    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void setData() {
        super.setData();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        refreshLayout.setOnRefreshListener(this);
        tvRecordName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The resume tap needs a stored series_id. When present, it opens DemandPlayAcvity
                // in record mode with the stored video id and start time; otherwise it shows an
                // error toast.
                if (!TextUtils.isEmpty(PreferencesUtils.getRecordMsg("series_id"))) {
                    Intent intent = new Intent(getActivity(), DemandPlayAcvity.class);
                    intent.putExtra("series_id", PreferencesUtils.getRecordMsg("series_id"));
                    intent.putExtra("series_id_id", "1");
                    intent.putExtra("isrecord", true);
                    intent.putExtra("video_id", PreferencesUtils.getRecordMsg("videoId"));
                    intent.putExtra("initialTime", PreferencesUtils.getRecordMsg("initialTime"));
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("状态错误");
                }
            }
        });
        // Closing the prompt manually has the same effect as the 10-second timeout.
        liHideX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rlPlayPrompt.setVisibility(View.GONE);
                GlobalParams.isSign=false;
            }
        });
    }

    @Override
    public void onSuccess(Object result, int method) {
        super.onSuccess(result, method);
        // The dialog is hidden before the method check, so it closes for either kind of response
        // and even when status is not 1.
        hideMyprogressDialog();
        if (method == 1001) {
            ScreeningHallBean o = (ScreeningHallBean) result;
            // A status other than 1, or missing data, leaves every section unchanged and only
            // shows the server message.
            if (o.getStatus() == 1 && o.getData() != null) {
                Log.i("msg==>>", JSON.toJSONString(o.getData().getLive()));
                images = new ArrayList<String>();
                images.clear();
                //图片
                for (int i = 0; i < o.getData().getCarousel().size(); i++) {
                    images.add(o.getData().getCarousel().get(i).getCl_img());
                }
                // The listener captures the response, so a banner tap at position p uses carousel
                // entry p from this same response.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        JumpControlUtils.getInstance().jumpControl(getActivity(), o.getData().getCarousel().get(position).getCl_class_android(), o.getData().getCarousel().get(position).getCl_parameter_android(), o.getData().getCarousel().get(position).getCl_h5_title(), o.getData().getCarousel().get(position).getCl_h5_url(), o.getData().getCarousel().get(position).getCl_type());
                    }
                });
                banner.setImageLoader(new PicassoImageLoader());
                banner.setImages(images);
                banner.setBannerAnimation(Transformer.Default);
                banner.isAutoPlay(true);
                banner.setDelayTime(2000);
                banner.setIndicatorGravity(6);
                banner.start();
                // With state 0, the section is hidden unless the response carries courses. A
                // 0-state response without courses still rebuilds the strip from the kept list
                // while the section stays hidden.
                if (o.getData().getLive().getState() == 0) {
                    ll_is_show.setVisibility(View.GONE);
                    if (o.getData().getLive().getList() != null && o.getData().getLive().getList().size() > 0) {
                        ll_is_show.setVisibility(View.VISIBLE);
                        liveBeanList.clear();
                        liveBeanList.addAll(o.getData().getLive().getList());
                    }
                } else {
                    // Any other state always shows the section and clears the list, so an empty
                    // response there gives the placeholder card.
                    ll_is_show.setVisibility(View.VISIBLE);
                    liveBeanList.clear();
                    if (o.getData().getLive().getList() != null && o.getData().getLive().getList().size() > 0) {
                        liveBeanList.addAll(o.getData().getLive().getList());
                    }
                }
                initHead();

                listDatas = new ArrayList<ScreeningHallBean.DataBean.NavbarBean>();
                listDatas.clear();
                listDatas.addAll(o.getData().getNavbar());
                //如果列表数据少于9个 不显示滑动点 列表高度也改变
                if (listDatas.size() < 9) {
                    liveNavigationPoints.setVisibility(View.GONE);
                } else {
                    liveNavigationPoints.setVisibility(View.VISIBLE);
                }

                // Four or fewer entries use a 110dp pager area, and more use 220dp. The height is
                // converted from dp to pixels with the display metrics.
                if (listDatas.size() <= 4) {
                    //修改布局的高度
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlNavigatioView
                            .getLayoutParams();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
                    // New RelativeLayout params replace the old ones, keeping only the computed
                    // height with full width; any rules on the previous params are not carried
                    // over.
                    rlNavigatioView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutParams.height));
                } else {
                    //修改布局的高度
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlNavigatioView
                            .getLayoutParams();
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                    rlNavigatioView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, layoutParams.height));
                }


                LayoutInflater mLayoutInflater = LayoutInflater.from(getActivity());
                // Pages are rounded up: 17 entries give 17/8 = 2.125, so 3 pages. An empty navbar
                // gives 0 pages, an empty pager and no dots.
                totalPage = (int) Math.ceil(listDatas.size() * 1.0 / mPageSize);
                viewPagerList = new ArrayList<>();
                for (int i = 0; i < totalPage; i++) {
                    // 每个页面都是inflate出一个新实例
                    final GridView gridView = (GridView) mLayoutInflater.inflate(R.layout.live_gridview_layout, liveNavigationVpg, false);
                    // Each page's grid gets the whole entry list together with its page index and
                    // the page size, instead of a sub-list.
                    gridView.setAdapter(new MyGridViewAdapter(getActivity(), listDatas, i, mPageSize));
                    // 添加页卡视图
                    viewPagerList.add(gridView);
                }
                liveNavigationVpg.setAdapter(new MyViewPagerAdapter(viewPagerList));
                // 设置底部小圆点
                ivPoints = new ImageView[totalPage];
                liveNavigationPoints.removeAllViews();
                for (int i = 0; i < ivPoints.length; i++) {
                    ImageView imageView = new ImageView(getActivity());
                    // addView below applies the wrap-content LinearLayout params, replacing this
                    // 10x10 setting; the 20 margins are in pixels.
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
                    if (i == 0) {
                        // 默认选中第一张图片
                        imageView.setBackgroundResource(R.mipmap.gray_myselected);
                    } else {
                        imageView.setBackgroundResource(R.mipmap.gray_unchecked);
                    }
                    ivPoints[i] = imageView;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    layoutParams.leftMargin = 20;
                    layoutParams.rightMargin = 20;
                    liveNavigationPoints.addView(imageView, layoutParams);
                }

                // Removing the listener before adding it keeps repeated responses from refresh
                // from registering this fragment more than once.
                liveNavigationVpg.removeOnPageChangeListener(this);
                liveNavigationVpg.addOnPageChangeListener(this);

                // The adapter receives videoBeen itself, so the batch branch can change a row in
                // place and only needs notifyDataSetChanged.
                if (videoBeen.size() != 0) {
                    videoBeen.clear();
                }
                if (o.getData().getVideo() != null) {
                    videoBeen.addAll(o.getData().getVideo());
                }
                adapter_one = new LiveCourseListAdapter_One(videoBeen, getActivity());
                rcyCoursesList.setLayoutManager(new LinearLayoutManager(getActivity()));
                rcyCoursesList.setAdapter(adapter_one);
                // A row asking for new data stores its position in posi before the request, so the
                // batch response knows which row to replace.
                adapter_one.setOnNewDataClickListener(new LiveCourseListAdapter_One.NewDataListener() {
                    @Override
                    public void onNewDataClick(String seriesId, int posio) {
                        posi = posio;
                        getNewData(seriesId);
                    }
                });
                adapter_one.notifyDataSetChanged();
            } else {
                UIUtils.showToastSafe(o.getMsg());
            }
        } else {
            // Copies each returned video into a ListBean with the eleven fields the list uses,
            // then replaces the list of row posi.
            AnotherBatchBean anotherBatchBean = (AnotherBatchBean) result;
            List<ScreeningHallBean.DataBean.VideoBean.ListBean> listBeens = new ArrayList<>();
            // With a null response or missing data, row posi keeps its list, but the loading
            // animation is still stopped.
            if (anotherBatchBean != null && anotherBatchBean.getData() != null && anotherBatchBean.getData().getVideo() != null) {
            for (int i = 0; i < anotherBatchBean.getData().getVideo().size(); i++) {
                ScreeningHallBean.DataBean.VideoBean.ListBean listBean = new ScreeningHallBean.DataBean.VideoBean.ListBean();
                listBean.setIs_series(anotherBatchBean.getData().getVideo().get(i).getIs_series());
                listBean.setIsfree(anotherBatchBean.getData().getVideo().get(i).getIsfree());
                listBean.setPrice(anotherBatchBean.getData().getVideo().get(i).getPrice());
                listBean.setSeries_buyer(anotherBatchBean.getData().getVideo().get(i).getSeries_buyer());
                listBean.setSeries_id(anotherBatchBean.getData().getVideo().get(i).getSeries_id());
                listBean.setSeries_image(anotherBatchBean.getData().getVideo().get(i).getSeries_image());
                listBean.setSeries_name(anotherBatchBean.getData().getVideo().get(i).getSeries_name());
                listBean.setSeries_num(anotherBatchBean.getData().getVideo().get(i).getSeries_num());
                listBean.setSeries_total(anotherBatchBean.getData().getVideo().get(i).getSeries_total());
                listBean.setTeacher(anotherBatchBean.getData().getVideo().get(i).getTeacher());
                listBean.setTeacher_title(anotherBatchBean.getData().getVideo().get(i).getTeacher_title());
                listBeens.add(listBean);
            }
            videoBeen.get(posi).setList(listBeens);
            }
            //隐藏加载动画
            adapter_one.stopAnimation();
            // The row is redrawn whether or not its list was replaced.
            adapter_one.notifyDataSetChanged();
        }
        // Checked here for both response kinds, so the spinner from a pull-to-refresh stops no
        // matter which request finished.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailed(int method) {
        hideMyprogressDialog();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        super.onFailed(method);
    }

    /**
     * 下拉刷新控件刷新事件
     */
    @Override
    public void onRefresh() {
        // Sends the same request as the first load but shows no progress dialog. The 1001 response
        // rebuilds every section and ends the spinner in onSuccess.
        new ScreeningHallMiddle(this, getActivity()).getScreeningHallMsg();
    }

    //获取最新专辑数据
    public void getNewData(String series_id) {
        // The result comes back through onSuccess, which handles any method code other than 1001
        // as this batch for row posi.
        new ScreeningHallMiddle(this, getActivity()).getNewData(series_id);
    }
}

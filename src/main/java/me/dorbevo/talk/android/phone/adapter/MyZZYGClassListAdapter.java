/*
 * Feeds a list view whose first row is a header with an advert banner, subject shortcuts and a
 * my-courses strip, whose second row is a fixed section title, and whose remaining rows each show
 * one upcoming live course from zbygList with an add-to-cart button. The constructor keeps the
 * lists it is given and copies advert image addresses into images for the banner. Each time the
 * header is bound, a registered OnHorizontallListListener receives its holder to fill the
 * my-courses strip. After the server accepts an add-to-cart request, a registered AddClickListener
 * receives the course cover view and its list index. Accent colours depend on the stored user
 * role.
 */
package me.dorbevo.talk.android.phone.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.AloneCourseActivity;
import me.dorbevo.talk.android.phone.activity.ClassificationMoreActivity;
import me.dorbevo.talk.android.phone.activity.CourseDetailActivity;
import me.dorbevo.talk.android.phone.activity.MyBuyCourseActivity;
import me.dorbevo.talk.android.phone.activity.SkipWebView;
import me.dorbevo.talk.android.phone.bean.GetADVsBean;
import me.dorbevo.talk.android.phone.bean.GetMyClassTableBean;
import me.dorbevo.talk.android.phone.bean.GetTypeBean;
import me.dorbevo.talk.android.phone.bean.GetZBYGBean;
import me.dorbevo.talk.android.phone.fragment.LiveFragment2;
import me.dorbevo.talk.android.phone.middle.GetBroadcastAddCarMiddle;
import me.dorbevo.talk.android.phone.utils.DialogUtils;
import me.dorbevo.talk.android.phone.utils.PicassoImageLoader;
import me.dorbevo.talk.android.phone.utils.PreferencesUtils;
import me.dorbevo.talk.android.phone.utils.ScreenUtil;
import me.dorbevo.talk.android.phone.utils.UserUtil;
import me.dorbevo.talk.android.phone.view.CircleImageView;
import me.dorbevo.talk.android.phone.view.HorizontalListView;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 直播首页适配器
 *
 */
public class MyZZYGClassListAdapter extends BaseAdapter {

    private static final String TAG = "MyZZYGClassListAdapter";
    private Context context;
    /**
     * Courses for rows from position 2 on; adapter row n shows entry n-2.
     */
    private List<GetZBYGBean.ListEntity> zbygList;
    /**
     * Adverts behind the banner; a click on banner slot i reads entry i here.
     */
    private List<GetADVsBean.ListEntity> advList;
    /**
     * Subject categories; the first four fill the header's four shortcut slots.
     */
    private List<GetTypeBean.ListEntity> typeList;
    private List<GetMyClassTableBean.DataEntity> myClassTableList;
    private int tablewidth;
    /**
     * Banner image addresses, built once in the constructor; the banner is given this list only
     * when the header is first inflated.
     */
    private List<String> images = new ArrayList<String>();

    /**
     * Keeps the list references as given, so rows read the caller's lists directly; advList is
     * iterated here and must not be null.
     */
    public MyZZYGClassListAdapter(Context context, List<GetZBYGBean.ListEntity> zbygList, List<GetADVsBean.ListEntity> advList,
                                  List<GetTypeBean.ListEntity> typeList, List<GetMyClassTableBean.DataEntity> myClassTableList) {
        this.context = context;
        this.zbygList = zbygList;
        this.advList = advList;
        this.typeList = typeList;
        this.myClassTableList = myClassTableList;
        tablewidth = 0;

        for (GetADVsBean.ListEntity bean : this.advList) {
            images.add(bean.live_adv_img);
        }
        // With no adverts, the same fixed image address is added twice so the banner still has
        // pictures; clicks on those slots find no advert and do nothing.
        if(images.size()==0){
            images.add("http://img2.imgtn.bdimg.com/it/u=819201812,35533070&fm=214&gp=0.jpg");
            images.add("http://img2.imgtn.bdimg.com/it/u=819201812,35533070&fm=214&gp=0.jpg");
        }

    }

    /**
     * Two fixed rows precede the courses, so three courses give a count of five; an empty course
     * list still yields the header and title rows.
     */
    @Override
    public int getCount() {
        return zbygList.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Position 0 is the header (type 0), position 1 the section title (type 1), every later
     * position a course row (type 2); getViewTypeCount returns 3 to match, so a recycled view only
     * comes back to a row of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else if (position == 1)
            return 1;
        else return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Dispatches on row type; header and course rows reuse convertView and rely on the holder
     * tagged on it at first inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int type = getItemViewType(position);
        if (type == 0) {//轮播图
            ViewHolder1 holder1;
            // Banner setup, shortcut listeners and category labels happen only on first inflation;
            // a recycled header keeps what was set then.
            if (convertView == null) {
                view = View.inflate(context, R.layout.item_list_go_lesson_1, null);
                holder1 = new ViewHolder1(view);

                //用来改变控件的宽高
                ViewGroup.LayoutParams lp5 = holder1.horizontalListView.getLayoutParams();
                lp5.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // The strip is half the screen width minus a 30dp margin, times 0.549, plus that
                // margin: for a 1080-pixel screen and a 90-pixel margin, (1080-90)/2*0.549
                // truncates to 271, plus 90 gives 361.
                lp5.height = (int) ((ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(30, context)) / 2 * 0.549) + ScreenUtil.dp2px(30, context);
                holder1.horizontalListView.setLayoutParams(lp5);
                holder1.horizontalListView.setSelected(true);

                //用来改变控件
                ViewGroup.LayoutParams lp0 = holder1.banner.getLayoutParams();
                lp0.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // For a 1080-pixel screen, (1080-20)*0.416 = 440.96, truncated to 440 pixels high.
                lp0.height = (int) ((ScreenUtil.getScreenWidth(context) - 20) * 0.416);
                holder1.banner.setLayoutParams(lp0);

                //设置图片加载器
                holder1.banner.setImageLoader(new PicassoImageLoader());
                //设置图片集合
                holder1.banner.setImages(images);
                //设置banner动画效果
                holder1.banner.setBannerAnimation(Transformer.Default);
                //设置自动轮播
                holder1.banner.isAutoPlay(true);
                //设置轮播时间
                holder1.banner.setDelayTime(2000);
                //设置指示器位置
                holder1.banner.setIndicatorGravity(6);
                //banner设置方法全部调用完毕时最后调用
                holder1.banner.start();
                // The index given is the banner slot, so it is checked against advList, since the
                // placeholder images have no advert behind them.
                holder1.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (advList.size() <= position || advList.get(position) == null) {
                            return;
                        } else {
                            // Adverts with a null or empty link are not clickable.
                            if (advList.get(position).live_adv_link == null || advList.get(position).live_adv_link.equals("")) {
                                return;
                            }
                            // Type 0 treats the link as a numeric course id and opens the course
                            // detail; any other type passes the link and its type to the web view
                            // screen.
                            if (Integer.valueOf(advList.get(position).live_adv_type) == 0) {
                                Intent intent = new Intent(context, CourseDetailActivity.class);
                                intent.putExtra("course_id", Integer.valueOf(advList.get(position).live_adv_link));
                                context.startActivity(intent);
                            } else {
                                Intent intent1 = new Intent(context, SkipWebView.class);
                                intent1.putExtra("url", advList.get(position).live_adv_link);
                                intent1.putExtra("type", Integer.valueOf(advList.get(position).live_adv_type));
                                context.startActivity(intent1);
                            }
                        }
                    }
                });

                // Each child of the shortcut row gets its own listener; which shortcut was tapped
                // is decided later from the child's view id.
                for (int i = 0; i < holder1.llLanmu.getChildCount(); i++) {
                    holder1.llLanmu.getChildAt(i).setOnClickListener(new MyLanMuOnClickListener());
                }

                //分类
                for (int i = 0; i < typeList.size(); i++) {
                    // Indexes 0 to 3 fill the four icon slots; index 4 only labels the fifth slot
                    // with the text for more, and entries past it are ignored. With fewer
                    // categories the untouched slots keep their layout defaults.
                    if (i == 0) {
                        Picasso.with(context).load(typeList.get(i).type_Icon).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder1.ivClass1);
                        holder1.tvClass1.setText(typeList.get(i).type_name);
                    } else if (i == 1) {
                        Picasso.with(context).load(typeList.get(i).type_Icon).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder1.ivClass2);
                        holder1.tvClass2.setText(typeList.get(i).type_name);
                    } else if (i == 2) {
                        Picasso.with(context).load(typeList.get(i).type_Icon).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder1.ivClass3);
                        holder1.tvClass3.setText(typeList.get(i).type_name);
                    } else if (i == 3) {
                        Picasso.with(context).load(typeList.get(i).type_Icon).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder1.ivClass4);
                        holder1.tvClass4.setText(typeList.get(i).type_name);
                    } else if (i == 4) {
                        holder1.tvClass5.setText("更多");
                    }
                }
                //设置标记
                view.setTag(holder1);
            } else {
                view = convertView;
                // 3.把缓存的标记取出来
                holder1 = (ViewHolder1) convertView.getTag();
            }

            //全部课程
            holder1.llAllClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyBuyCourseActivity.class);
                    intent.putExtra("hp_flag", "1");
                    context.startActivity(intent);

                }
            });

            //设置我的课程
            if (onHorizontallListListener != null) {
                // Runs on every header bind, fresh or recycled, so the listener refills the
                // my-courses strip whenever the header is shown again.
                onHorizontallListListener.onHorizontallList(holder1);
            }

            // Role 1 gets the blue accent on both header markers, every other role the green one;
            // the role is read from stored user info on each bind.
            int roleId = PreferencesUtils.getUserInfo().getRole();
            if (roleId == 1) {
                holder1.view_my.setBackgroundColor(Color.parseColor("#3bade5"));
                holder1.view_wei.setBackgroundColor(Color.parseColor("#3bade5"));
            } else {
                holder1.view_my.setBackgroundColor(Color.parseColor("#9ED04D"));
                holder1.view_wei.setBackgroundColor(Color.parseColor("#9ED04D"));
            }

            return view;
        } else if (type == 1) {//最近直播
            // The title row is inflated anew on each call and ignores convertView, since it holds
            // only a marker recoloured by role.
            View view2 = View.inflate(context, R.layout.item_zzyg, null);
            int roleId = PreferencesUtils.getUserInfo().getRole();
            if (roleId == 1) {
                view2.findViewById(R.id.view_zb).setBackgroundColor(Color.parseColor("#3bade5"));
            } else {
                view2.findViewById(R.id.view_zb).setBackgroundColor(Color.parseColor("#9ED04D"));
            }
            return view2;
        }

        // 2.判断是否有缓存
        final int pos = position - 2;//索引-2
        // pos is the course index: adapter position 2 maps to zbygList entry 0, position 4 to
        // entry 2.
        ViewHolder holder;
        if (convertView == null) {
            // 2.1 没有缓存，创建新的布局对象
            view = View.inflate(context, R.layout.my_schedule_item, null);
            // 2.2 创建新的标记对象
            holder = new ViewHolder();

            // Views are looked up once per inflated row and kept in the holder, so recycled rows
            // skip findViewById.
            holder.tvStateClass = (TextView) view.findViewById(R.id.tv_state_class);
            holder.tvLivePrice = (TextView) view.findViewById(R.id.tv_live_price);
            holder.tvLiveSignBegin = (TextView) view.findViewById(R.id.tv_live_sign_begin);
            holder.tvLiveTeacherImg = (CircleImageView) view.findViewById(R.id.tv_live_teacher_img);
            holder.tvLiveTeacherName = (TextView) view.findViewById(R.id.tv_live_teacher_name);
            holder.tvLiveTitle = (TextView) view.findViewById(R.id.tv_live_title);
            holder.ivLiveImg_path = (RoundedImageView) view.findViewById(R.id.iv_LiveImg_path);

            // 2.3 保存到view对象上
            view.setTag(holder);
        } else {
            // 3.把缓存的标记取出来
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Every field is rebound from the current course on each call, because a recycled row
        // still shows its previous course.
        Picasso.with(context).load(zbygList.get(pos).live_teacher_img).placeholder(R.mipmap.phtho).error(R.mipmap.phtho).into(holder.tvLiveTeacherImg);
        holder.tvLivePrice.setText("￥" + zbygList.get(pos).live_price);
        holder.tvLiveSignBegin.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(zbygList.get(pos).live_course_begin));
        holder.tvLiveTeacherName.setText(zbygList.get(pos).live_teacher_name);
        holder.tvLiveTitle.setText(zbygList.get(pos).live_title);
        Picasso.with(context).load(zbygList.get(pos).live_img_path).placeholder(R.mipmap.pic_no).error(R.mipmap.pic_no).into(holder.ivLiveImg_path);
        // Clickable state and label are reset on each bind for the same reason.
        holder.tvStateClass.setClickable(true);
        holder.tvStateClass.setText("加入购物车");

        // Role 2 and role 1 get their own text colour and background; any other role keeps
        // whatever styling the recycled row already had.
        if (PreferencesUtils.getUserInfo().getRole() == 2) {
            holder.tvStateClass.setTextColor(UIUtils.getResources().getColor(R.color.student_title_bg));
            holder.tvStateClass.setBackgroundResource(R.drawable.button_live_state_no);
        } else if (PreferencesUtils.getUserInfo().getRole() == 1) {
            holder.tvStateClass.setTextColor(UIUtils.getResources().getColor(R.color.title_blue));
            holder.tvStateClass.setBackgroundResource(R.drawable.button_live_state_teacher);
        }
        // Final copy so the click callback can reach this row's cover image; pos is likewise
        // captured per bind.
        final ViewHolder viewHolder = holder;
        holder.tvStateClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users get the login dialog and no request is sent.
                if (UserUtil.isLogin()) {
                    // && binds tighter than ||, so the profile dialog appears when a role-2 user's
                    // class is the placeholder text, or when the school is the placeholder text
                    // for any role.
                    if (PreferencesUtils.getUserInfo().getRole() == 2 && PreferencesUtils.getTrueClass().equals("请补充")
                            || PreferencesUtils.getSchool().equals("请补充")) {
                        DialogUtils.showMsgDialog(context);
                        return;
                    }
                    // The progress dialog shown here is hidden and cleared in both onSuccess and
                    // onFailed, so every server reply closes it.
                    DialogUtils.showMyprogressDialog(context, false);
                    GetBroadcastAddCarMiddle mid = new GetBroadcastAddCarMiddle(new BaseActivityIF() {
                        @Override
                        public void failedFrom(Object... o) {

                        }

                        @Override
                        public void successFromMid(Object... o) {

                        }

                        @Override
                        public void onSuccess(Object object, int api) {
                            // Status 1 is treated as success and hands the cover view and course
                            // index to AddClickListener; any other status toasts the server
                            // message. A null reply does neither but still closes the dialog.
                            BaseBean baseBean = (BaseBean) object;
                            if (baseBean != null) {
                                if (baseBean.getStatus() == 1) {
                                    if (mListener != null) {
                                        mListener.add(viewHolder.ivLiveImg_path, pos);
                                    }
                                } else {
                                    Toast.makeText(context, baseBean.getMsg(), Toast.LENGTH_LONG).show();
                                }
                            }
                            DialogUtils.hideMyprogressDialog(context);
                            DialogUtils.cleanMyprogressDialog();
                        }

                        @Override
                        public void onFailed(int api) {
                            DialogUtils.hideMyprogressDialog(context);
                            DialogUtils.cleanMyprogressDialog();
                        }
                    }, context);
                    // Sent only after its callback is built; carries the stored live user id and
                    // this row's course id.
                    mid.setAddCar(PreferencesUtils.getLiveUid(), zbygList.get(pos).course_id);
                } else {
                    DialogUtils.showLoginDialog(context);
                }
            }
        });

        // 3.返回显示的布局对象
        return view;
    }

    //通知
    public interface OnHorizontallListListener {
        /**
         * Called with the header holder each time row 0 is bound, so the receiver can fill
         * horizontalListView and ll_my_class.
         */
        void onHorizontallList(ViewHolder1 holder);
    }

    private OnHorizontallListListener onHorizontallListListener;

    /**
     * If never set, the my-courses strip is left as inflated.
     */
    public void setOnHorizontallListListener(OnHorizontallListListener onHorizontallListListener) {
        this.onHorizontallListListener = onHorizontallListListener;
    }

    //回调函数
    private AddClickListener mListener;

    /**
     * Receives the course cover view and the index into the course list, not the adapter position.
     */
    public interface AddClickListener {
        //点击添加到购物车
        void add(View view, int position);
    }

    /**
     * Without a listener, a successful add only closes the progress dialog.
     */
    public void setListener(AddClickListener listener) {
        mListener = listener;
    }

    //存放控件类
    static class ViewHolder {
        TextView tvLivePrice;
        TextView tvLiveSignBegin;
        CircleImageView tvLiveTeacherImg;
        TextView tvLiveTeacherName;
        TextView tvLiveTitle;
        RoundedImageView ivLiveImg_path;
        TextView tvStateClass;
    }

    /**
     * Public, with public strip fields, because OnHorizontallListListener implementations receive
     * it.
     */
    public static class ViewHolder1 {
        //轮播图
        Banner banner;
        //兰木
        LinearLayout llLanmu;
        TextView tvClass1;
        ImageView ivClass1;
        TextView tvClass2;
        ImageView ivClass2;
        TextView tvClass3;
        ImageView ivClass3;
        TextView tvClass4;
        ImageView ivClass4;
        TextView tvClass5;
        ImageView ivClass5;
        //我的课程
        public LinearLayout ll_my_class;
        public HorizontalListView horizontalListView;
        LinearLayout llAllClass;
        TextView tvAllClass;
        View view_my, view_wei;

        /**
         * Looks up each header view once; view_my and view_wei are the two accent markers
         * recoloured by role.
         */
        public ViewHolder1(View view) {
            horizontalListView = (HorizontalListView) view.findViewById(R.id.horizontalListView);
            banner = (Banner) view.findViewById(R.id.banner);
            tvClass5 = (TextView) view.findViewById(R.id.tv_class_5);
            ivClass5 = (ImageView) view.findViewById(R.id.iv_class_5);
            tvClass4 = (TextView) view.findViewById(R.id.tv_class_4);
            ivClass4 = (ImageView) view.findViewById(R.id.iv_class_4);
            tvClass3 = (TextView) view.findViewById(R.id.tv_class_3);
            ivClass3 = (ImageView) view.findViewById(R.id.iv_class_3);
            tvClass2 = (TextView) view.findViewById(R.id.tv_class_2);
            ivClass2 = (ImageView) view.findViewById(R.id.iv_class_2);
            tvClass1 = (TextView) view.findViewById(R.id.tv_class_1);
            ivClass1 = (ImageView) view.findViewById(R.id.iv_class_1);
            llLanmu = (LinearLayout) view.findViewById(R.id.ll_lanmu);

            ll_my_class = (LinearLayout) view.findViewById(R.id.ll_my_class);
            tvAllClass = (TextView) view.findViewById(R.id.tv_allClass);
            llAllClass = (LinearLayout) view.findViewById(R.id.ll_allMyClass);

            view_my = view.findViewById(R.id.view_my);
            view_wei = view.findViewById(R.id.view_wei);
        }
    }

    /**
     * 兰木的点击事件
     */
    class MyLanMuOnClickListener implements View.OnClickListener {

        /**
         * Ids ll_kemu_1 to ll_kemu_4 open the single-category course list for typeList entries 0
         * to 3, each only when that entry exists; ll_more opens the category overview with no
         * extras. The grade id is read from LiveFragment2 at tap time, and children with other ids
         * do nothing.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_kemu_1:
                    if (typeList.size() >= 1) {
                        Intent intent = new Intent(context, AloneCourseActivity.class);
                        intent.putExtra("name", typeList.get(0).type_name);
                        intent.putExtra("type_id", typeList.get(0).type_id);
                        intent.putExtra("nj", LiveFragment2.grade_id);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_kemu_2:
                    if (typeList.size() >= 2) {
                        Intent intent = new Intent(context, AloneCourseActivity.class);
                        intent.putExtra("name", typeList.get(1).type_name);
                        intent.putExtra("type_id", typeList.get(1).type_id);
                        intent.putExtra("nj", LiveFragment2.grade_id);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_kemu_3:
                    if (typeList.size() >= 3) {
                        Intent intent = new Intent(context, AloneCourseActivity.class);
                        intent.putExtra("name", typeList.get(2).type_name);
                        intent.putExtra("type_id", typeList.get(2).type_id);
                        intent.putExtra("nj", LiveFragment2.grade_id);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_kemu_4:
                    if (typeList.size() >= 4) {
                        Intent intent = new Intent(context, AloneCourseActivity.class);
                        intent.putExtra("name", typeList.get(3).type_name);
                        intent.putExtra("type_id", typeList.get(3).type_id);
                        intent.putExtra("nj", LiveFragment2.grade_id);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.ll_more:
                    Intent intent = new Intent(context, ClassificationMoreActivity.class);
                    context.startActivity(intent);
                    break;
            }
        }
    }

}

/*
 * Shows one book's details (name, study count, grade, price, cover and lock state) for a book id
 * taken from the launch intent, beside a looping hand-gesture animation. toStart prepares the
 * views, shows a progress dialog and requests the details through ExerciseBottomListMiddle. The
 * answer arrives in onSuccess under the BOOKDETAIL code, which fills the views and decides what
 * the price and lock controls show. After the first successful answer, each onResume requests the
 * details again, so the screen reflects changes made on the unlock or detail screens it can open.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import me.dorbevo.talk.android.phone.bean.BookDetails;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.newandroid.phone.R;

public class WatchRecordActivity_t extends BaseAppCompatActivity {
    @Bind(R.id.watch_record_ImageView_back)
    ImageView watchRecordImageViewBack;
    @Bind(R.id.watch_record_ImageView_background)
    ImageView watchRecordImageViewBackground;
    @Bind(R.id.watch_record_ImageView_books_icon)
    ImageView watchRecordImageViewBooksIcon;
    @Bind(R.id.watch_record_ImageView_gold_conis)
    ImageView watchRecordImageViewGoldConis;
    @Bind(R.id.watch_record_ImageView_locked)
    ImageView watchRecordImageViewLocked;
    @Bind(R.id.watch_record_ImageView_powder_bottom)
    ImageView watchRecordImageViewPowderBottom;
    @Bind(R.id.watch_record_RelativeLayout_get_gold)
    LinearLayout watchRecordRelativeLayoutGetGold;
    @Bind(R.id.watch_record_TextView_learn_number)
    TextView watchRecordTextViewLearnNumber;
    @Bind(R.id.watch_record_TextView_books_name)
    TextView watchRecordTextViewBooksName;
    @Bind(R.id.watch_record_TextView_text)
    TextView watchRecordTextViewText;
    @Bind(R.id.watch_record_ImageView_cactus)
    ImageView watchRecordImageViewCactus;//仙人掌
    @Bind(R.id.watch_record_ImageView_big_gold)
    ImageView watchRecordImageViewBigGold;
    @Bind(R.id.watch_record_ImageView_finger)
    ImageView watchRecordImageViewFinger;
    @Bind(R.id.watch_record_ImageView_group)
    ImageView watchRecordImageViewGroup;
    @Bind(R.id.gold_rl)
    PercentRelativeLayout goldRl;
    @Bind(R.id.head_layout)
    PercentRelativeLayout headLayout;
    @Bind(R.id.a1)
    ImageView gradeIcon;
    @Bind(R.id.watch_gread)
    TextView watchGread;
    @Bind(R.id.a2)
    ImageView priceIcon;
    @Bind(R.id.watch_price)
    TextView watchPrice;
    /**
     * These two unannotated fields are filled by findViewById in setViews, from the same ids as
     * the bound finger and group fields. The gesture animations use only these two.
     */
    ImageView watch_record_ImageView_finger;
    ImageView watch_record_ImageView_group;
    @Bind(R.id.text_de)
    PercentRelativeLayout textDe;
    /**
     * The id is kept as a string built from the int extra, then turned back into an int with
     * Integer.parseInt whenever another screen is launched.
     */
    String bookid = "";
    @Bind(R.id.watch_lockbook)
    TextView watchLockbook;
    /**
     * One Intent is reused for every launch. setClass replaces the target each time, but extras
     * from earlier clicks remain, so a lock-icon launch after a book-icon launch also carries
     * price.
     */
    Intent launchIntent = new Intent();
    /**
     * This becomes true at the first BOOKDETAIL response, even one whose status is not 1. Before
     * that, onResume does not send a second request alongside the one from toStart.
     */
    private boolean isOnce;
    int subject;
    /**
     * This holds the price from the latest response and is forwarded when the book icon is
     * clicked; it stays 0.0 until a response arrives.
     */
    private double price;

    @Override
    protected void toStart() {
        setViews();
        // If the extra is missing, the default 0 gives the string "0".
        bookid = "" + getIntent().getIntExtra("bookid", 0);
        showMyprogressDialog();
        // No callback is passed in directly; the response is handled in onSuccess, where the
        // progress dialog shown above is hidden.
        new ExerciseBottomListMiddle(WatchRecordActivity_t.this, this).getWatchBookInfo(bookid);
    }

    /**-----------------------------------
     * 初始化界面元素，启动手势动画，并隐藏解锁相关控件
     --------------------------------*/
    private void setViews() {
        watch_record_ImageView_finger = (ImageView) this.findViewById(R.id.watch_record_ImageView_finger);
        watch_record_ImageView_group = (ImageView) this.findViewById(R.id.watch_record_ImageView_group);
        watchRecordImageViewBackground.setBackgroundResource(R.color.title_blue);
        //启动手势动画
        scaleAndAlphaAnimation();
        // The lock icon, big gold image and lock text stay hidden until onSuccess decides from
        // price_state whether to show them.
        watchRecordImageViewLocked.setVisibility(View.INVISIBLE);
        watchRecordImageViewBigGold.setVisibility(View.INVISIBLE);
        watchLockbook.setVisibility(View.INVISIBLE);
    }

    /**
     * Rotates the finger from 15 degrees back to 0 around its centre over 1500 ms. When the
     * rotation ends, the group view is shown and the scale/alpha animation starts again. Together
     * with scaleAndAlphaAnimation this forms an endless loop: scale/alpha on the group, hide the
     * group, rotate the finger, show the group, and repeat.
     */
    private void RotateAnimation() {
        RotateAnimation animation = new RotateAnimation(15f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1500);
        watch_record_ImageView_finger.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //第二个手势显示
                watch_record_ImageView_group.setVisibility(View.VISIBLE);
                //再次播放手势动画
                scaleAndAlphaAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    private void scaleAndAlphaAnimation() {

       // The scale and alpha steps come from the watch_record_gestures_animation resource; its end
       // callback hands control to RotateAnimation, the other half of the loop.
       final Animation animation = AnimationUtils.loadAnimation(this, R.anim.watch_record_gestures_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                watch_record_ImageView_group.setVisibility(View.INVISIBLE);
                RotateAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // setAnimation only attaches the animation to the group view, and it plays when that view
        // is next drawn. The loop therefore depends on the group view being visible and drawn.
        watch_record_ImageView_group.setAnimation(animation);
    }


    @OnClick({R.id.watch_record_ImageView_background, R.id.watch_record_ImageView_locked, R.id.watch_record_ImageView_books_icon, R.id.watch_record_ImageView_back})
    public void onViewClicked(View view) {
        //页面上的事件
        switch (view.getId()) {
            // A click on the background does nothing; the view gets a listener only because it is
            // listed in @OnClick.
            case R.id.watch_record_ImageView_background:
                break;
            case R.id.watch_record_ImageView_locked:
                launchIntent.setClass(WatchRecordActivity_t.this, TeachingAuxiliaryActivity.class);
                // Turns the stored string back into an int; the default "0" becomes 0.
                launchIntent.putExtra("bookid", Integer.parseInt(bookid));
                startActivity(launchIntent);
                break;
            case R.id.watch_record_ImageView_books_icon:
                //type 为 more2 时进入下载页面，否则进入详情页面
                if (getIntent().getStringExtra("type").equals("more2")) {
                    launchIntent.setClass(WatchRecordActivity_t.this, StudentExerciseDownloadActivity.class);
                } else {
                    launchIntent.setClass(WatchRecordActivity_t.this, MoreEducationAssistantBookActiviy_t.class);
                }
                // Both possible target screens receive the same two extras, the book id as an int
                // and the latest price as a double.
                launchIntent.putExtra("bookid", Integer.parseInt(bookid));
                launchIntent.putExtra("price", price);
                startActivity(launchIntent);

                break;
            case R.id.watch_record_ImageView_back:
                finish();
                break;
        }
    }

    //请求成功回调
    @Override
    public void onSuccess(Object object, int url) {
        super.onSuccess(object, url);
        switch (url) {
            case ExerciseBottomListMiddle.BOOKDETAIL:
                // Set before the status check, so a failed-status response still turns on the
                // refetch in onResume.
                isOnce = true;
                hideMyprogressDialog();
                BookDetails allbookdetails = (BookDetails) object;
                // Views change only when status is 1 and data is present; otherwise they keep what
                // they showed before, and only the dialog is closed.
                if (allbookdetails.getStatus() == 1 && allbookdetails.getData() != null) {
                    // For example, click_times 12 is shown as "12次学习".
                    watchRecordTextViewLearnNumber.setText(allbookdetails.getData().getClick_times() + "次学习");
                    watchRecordTextViewBooksName.setText(allbookdetails.getData().getName() + "");
                    watchGread.setText("适用于：" + allbookdetails.getData().getGrade_code());
                    // When the image URL is empty, the cover keeps whatever the layout or an
                    // earlier load put there.
                    if (!TextUtils.isEmpty(allbookdetails.getData().getImages())) {
                        Picasso.with(context).load(allbookdetails.getData().getImages()).into(watchRecordImageViewBooksIcon);
                    }

                    //根据返回价格判断教辅是否付费
                    price = allbookdetails.getData().getPrice();
                    // The paid or free choice reads price_state, while the displayed amount comes
                    // from price. For example, price_state 0 hides the lock controls and shows
                    // "价格：免费". A non-zero price_state with price 9.9 shows them with "价格：9.9元".
                    if (allbookdetails.getData().getPrice_state() == 0.0) {
                        watchRecordImageViewBigGold.setVisibility(View.INVISIBLE);
                        watchLockbook.setVisibility(View.INVISIBLE);
                        watchRecordImageViewLocked.setVisibility(View.INVISIBLE);
                        watchPrice.setText("价格：免费");
                    } else {
                        watchRecordImageViewBigGold.setVisibility(View.VISIBLE);
                        watchLockbook.setVisibility(View.VISIBLE);
                        watchRecordImageViewLocked.setVisibility(View.VISIBLE);
                        watchPrice.setText("价格：" + allbookdetails.getData().getPrice() + "元");
                    }

                    // open_state "0" shows the locked icon and keeps it clickable, so it opens
                    // TeachingAuxiliaryActivity. Any other value shows the open icon and disables
                    // it, so clicks are ignored. These run even when the controls were just hidden
                    // as free.
                    if (allbookdetails.getData().getOpen_state().equals("0")) {
                        Picasso.with(context).load(R.mipmap.locked).into(watchRecordImageViewLocked);
                        watchRecordImageViewLocked.setEnabled(true);
                        watchLockbook.setText("解锁教辅书");
                    } else {
                        Picasso.with(context).load(R.mipmap.openlocking).into(watchRecordImageViewLocked);
                        watchRecordImageViewLocked.setEnabled(false);
                        watchLockbook.setText("教辅已解锁");
                    }
                }
                break;
        }
    }


    @Override
    public void onFailed(int url) {
        // Only delegates; isOnce is left as it was, so a failure before any success means onResume
        // will not retry.
        super.onFailed(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refetch runs without the progress dialog, and its result goes through the same
        // onSuccess path that reapplies the price and lock state.
        if (isOnce) {
            new ExerciseBottomListMiddle(WatchRecordActivity_t.this, this).getWatchBookInfo(bookid);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so code that reads them must run after it.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.watch_record_one;
    }
}

/*
 * Shows details for the book named by the "bookid" intent extra: its name, study count, grade,
 * cover, price and lock state. Taps open other screens. toStart starts a looping hint animation,
 * hides the lock widgets, shows a progress dialog and asks ExerciseBottomListMiddle for the
 * details. The reply is handled in onSuccess under method code 602. onSuccess fills the views and
 * sets isOnce, and after that each onResume requests the details again, so the views are refreshed
 * whenever the screen resumes after the first response. The price from the latest response is kept
 * in a field and passed on when the cover is tapped.
 */
package me.dorbevo.talk.android.phone.activity;

import android.content.Intent;
import android.support.percent.PercentRelativeLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import me.dorbevo.talk.android.phone.bean.BookDetails;
import me.dorbevo.talk.android.phone.middle.ExerciseBottomListMiddle;
import me.dorbevo.talk.android.phone.view.RoundAngleImageView;
import me.dorbevo.talk.newandroid.phone.R;

public class WatchRecordActivity extends BaseAppCompatActivity {


    @Bind(R.id.watch_record_ImageView_locked)
    ImageView watchRecordImageViewLocked;
    @Bind(R.id.watch_lockbook)
    TextView watchLockbook;
    @Bind(R.id.watch_record_TextView_text)
    TextView watchRecordTextViewText;
    @Bind(R.id.watch_record_ImageView_gold_conis)
    ImageView watchRecordImageViewGoldConis;
    @Bind(R.id.watch_record_RelativeLayout_get_gold)
    LinearLayout watchRecordRelativeLayoutGetGold;
    @Bind(R.id.watch_record_ImageView_powder_bottom)
    ImageView watchRecordImageViewPowderBottom;
    @Bind(R.id.watch_record_ImageView_back)
    ImageView watchRecordImageViewBack;
    @Bind(R.id.watch_record_ImageView_books_icon)
    RoundAngleImageView watchRecordImageViewBooksIcon;
    @Bind(R.id.watch_record_ImageView_cactus)
    ImageView watchRecordImageViewCactus;
    @Bind(R.id.watch_record_ImageView_big_gold)
    ImageView watchRecordImageViewBigGold;
    @Bind(R.id.watch_record_ImageView_group)
    ImageView watchRecordImageViewGroup;
    @Bind(R.id.watch_record_ImageView_finger)
    ImageView watchRecordImageViewFinger;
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
    @Bind(R.id.watch_record_TextView_books_name)
    TextView watchRecordTextViewBooksName;
    @Bind(R.id.watch_record_TextView_learn_number)
    TextView watchRecordTextViewLearnNumber;
    int subject;

    /**
     * Holds the book id as a decimal string. It is built from an int extra and defaults to "0"
     * when the extra is absent, so Integer.parseInt in onViewClicked always gets digits.
     */
    String bookid = "";
    /**
     * These are looked up again in setViews from the same ids as watchRecordImageViewFinger and
     * watchRecordImageViewGroup. Only the two animation methods use these references.
     */
    ImageView watch_record_ImageView_finger, watch_record_ImageView_group ;
    /**
     * Stays false until the first non-null 602 response arrives. This keeps onResume from
     * repeating the request that toStart sent before any reply has come back.
     */
    private boolean isOnce;
    /**
     * One Intent is reused for every navigation. Each tap sets its target class and the bookid
     * extra before starting it.
     */
    Intent it =new Intent();
    /**
     * Holds the price from the latest details response and is 0 until one arrives. It is sent as
     * the "price" extra when the cover is tapped.
     */
    private double price;

    @Override
    protected int getLayoutId() {
        return R.layout.watch_record_one;
    }

    @Override
    protected void toStart() {

        setViews();
        // getIntExtra returns 0 when the extra is missing, so bookid becomes "0". An extra of 42
        // gives "42".
        bookid = getIntent().getIntExtra("bookid",0)+"";
        // The dialog stays up until onSuccess hides it for a non-null 602 response.
        showMyprogressDialog();
        new ExerciseBottomListMiddle(this, this).getWatchBookInfo(
                bookid);

    }



    /**
     * Starts the hint animation. It hides the lock icon, the large gold image and the lock text
     * until the response says whether the book is paid.
     */
    private void setViews() {
        //手势刷一刷动画
        watch_record_ImageView_finger = (ImageView) findViewById(R.id.watch_record_ImageView_finger);
        watch_record_ImageView_group = (ImageView) findViewById(R.id.watch_record_ImageView_group);
        // This starts a cycle: the end of the scale phase starts the rotation, and the end of the
        // rotation starts the scale phase again. The two phases alternate, and nothing in this
        // class stops them.
        scaleAndAlphaAnimation();
        watchRecordImageViewLocked.setVisibility(View.INVISIBLE);
        watchRecordImageViewBigGold.setVisibility(View.INVISIBLE);
        watchLockbook.setVisibility(View.INVISIBLE);
    }


    /**
     * Rotates the finger from 15 degrees back to 0 over 1500 ms. It then shows the group image and
     * hands over to scaleAndAlphaAnimation.
     */
    private void RotateAnimation() {
        //旋转手指动画
        RotateAnimation rotateAnimation = new RotateAnimation(15, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500);
        watch_record_ImageView_finger.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束之后
                watch_record_ImageView_group.setVisibility(View.VISIBLE);
                scaleAndAlphaAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Loads the scale and alpha effect from the anim resource and attaches it to the group image.
     * When the effect ends, it hides that image and starts the finger rotation.
     */
    private void scaleAndAlphaAnimation() {
        //加载动画资源文件
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.watch_record_gestures_animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //动画结束之后
                watch_record_ImageView_group.setVisibility(View.INVISIBLE);
                RotateAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        //动画设置
        watch_record_ImageView_group.setAnimation(animation);
    }


    @OnClick({R.id.watch_record_ImageView_locked, R.id.watch_record_ImageView_books_icon, R.id.watch_record_ImageView_background, R.id.watch_record_ImageView_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.watch_record_ImageView_locked:
                it.setClass(this, TeachingAuxiliaryActivity.class);
                // bookid goes out as an int, the same type it arrived as.
                it.putExtra("bookid",Integer.parseInt(bookid));
                startActivity(it);
                break;
            case R.id.watch_record_ImageView_books_icon:
                //type 为 more2 时跳转到下载页
                if (getIntent().getStringExtra("type").equals("more2")) {
                    // Both targets receive the bookid and the last known price. Any type other
                    // than more2 opens MoreEducationAssistantBookActiviy.
                    it.setClass(this, StudentExerciseDownloadActivity.class);
                } else {
                    it.setClass(this, MoreEducationAssistantBookActiviy.class);
                }
                it.putExtra("bookid",Integer.parseInt(bookid));
                it.putExtra("price",price);
                startActivity(it);

                break;
            case R.id.watch_record_ImageView_background:
                break;
            case R.id.watch_record_ImageView_back:
                finish();
                break;
        }

    }



    @Override
    public void onSuccess(Object object, int method) {
        super.onSuccess(object, method);
        if(602 == method){
            if(object == null){
                return;
            }
            isOnce=true;
            hideMyprogressDialog();
            BookDetails bookDetails = (BookDetails) object;
            Log.e("WatchRecordActivity",bookDetails.toString()+"booid--"+bookid) ;
            // The views are filled only when status is 1 and data is present. Otherwise the dialog
            // is hidden and isOnce is set, but nothing on screen changes.
            if(bookDetails.getStatus()==1&&bookDetails.getData() != null){
                watchRecordTextViewLearnNumber.setText(bookDetails.getData().getClick_times()+"次学习");
                watchRecordTextViewBooksName.setText(bookDetails.getData().getName()+"");
                watchGread.setText("适用于:"+bookDetails.getData().getGrade_code());
                // The cover is loaded only when the image URL is non-empty, and Picasso's
                // in-memory cache is bypassed for this load.
                if(!TextUtils.isEmpty(bookDetails.getData().getImages())){
                    Picasso.with(context)
                            .load(bookDetails.getData().getImages())
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(watchRecordImageViewBooksIcon);
                }
                price = bookDetails.getData().getPrice();
                // A price_state of 0 means free: the lock icon, gold image and lock text stay
                // hidden, and the price reads free. Any other value shows them along with the
                // price; for example, a price of 9.9 gives "价格:9.9元".
                if (bookDetails.getData().getPrice_state() ==0.0){
                    watchRecordImageViewBigGold.setVisibility(View.INVISIBLE);
                    watchLockbook.setVisibility(View.INVISIBLE);
                    watchRecordImageViewLocked.setVisibility(View.INVISIBLE);
                    watchPrice.setText("价格:免费");
                }else{
                    watchRecordImageViewBigGold.setVisibility(View.VISIBLE);
                    watchLockbook.setVisibility(View.VISIBLE);
                    watchRecordImageViewLocked.setVisibility(View.VISIBLE);
                    watchPrice.setText("价格:"+bookDetails.getData().getPrice() + "元");
                }

                // An open_state of "0" shows the locked image and keeps the lock icon enabled, so
                // tapping it opens TeachingAuxiliaryActivity. Any other value shows the unlocked
                // image and disables the icon, so its taps no longer reach onViewClicked.
                if (bookDetails.getData().getOpen_state().equals("0")){
                    Picasso.with(context)
                            .load(R.mipmap.locked)
                            .into(watchRecordImageViewLocked);
                    watchRecordImageViewLocked.setEnabled(true);
                    watchLockbook.setText("解锁教辅书");

                }else{
                    Picasso.with(context)
                            .load(R.mipmap.openlocking)
                            .into(watchRecordImageViewLocked);
                    watchRecordImageViewLocked.setEnabled(false);
                    watchLockbook.setText("教辅已解锁");
                }
            }

        }

    }

    @Override
    public void onFailed(int method) {
        super.onFailed(method);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the details again on each resume once a response has arrived, which refreshes
        // the price and lock state. No refresh is sent before that first response.
        if(isOnce){
            new ExerciseBottomListMiddle(this, this).getWatchBookInfo(
                    bookid);
        }
    }
}

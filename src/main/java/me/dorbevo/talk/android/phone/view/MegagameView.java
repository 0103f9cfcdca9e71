/*
 * Vertical list of competition cards that loads paper info through DorbeVoDoctorMiddle, which
 * reports back through onSuccess. A successful response rebuilds one card per entry that has a
 * current stage, plus a footer that expands or collapses the list past two cards. Tapping a card
 * opens the game screen, the face dialog or the sign-up form, depending on the entry's sign-up
 * state. An apply-success event from EventBus opens a share popup, and its button shares the link
 * of the entry at pos to the WeChat timeline. The data reloads each time the window becomes
 * visible.
 */
package me.dorbevo.talk.android.phone.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;
import com.BRIMELOR.utils.UIUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import me.dorbevo.talk.android.phone.activity.BDGameActivity;
import me.dorbevo.talk.android.phone.activity.SkipWebView;
import me.dorbevo.talk.android.phone.activity.competition.FaceInfoActivity;
import me.dorbevo.talk.android.phone.bean.DorbeVoDoctorPaperInfoBean;
import me.dorbevo.talk.android.phone.middle.DorbeVoDoctorMiddle;
import me.dorbevo.talk.android.phone.utils.BitmapUtil;
import me.dorbevo.talk.android.phone.utils.PicassoUtils;
import me.dorbevo.talk.android.phone.utils.Utils;
import me.dorbevo.talk.newandroid.phone.R;

/**
 * 功能：伴读大赛
 */
public class MegagameView extends LinearLayout implements View.OnClickListener,BaseActivityIF {
    private final String TAG = getClass().getSimpleName();
    private float mCurrentHeight;
    private int mMaxHeight;
    private int mMinHeight;
    /**
     * Count of every entry in mBean, including entries later skipped for having no current stage.
     * initParameter sets it before each initLayout.
     */
    private int mItemCount;
    /**
     * Last response whose competition list was non-empty. Card tags and pos are indexes into this
     * list.
     */
    private DorbeVoDoctorPaperInfoBean mBean;
    /**
     * Built card views in display order, without the skipped entries. The expand/collapse toggle
     * walks this list, so positions here may differ from indexes in mBean.
     */
    private List<View> mList = new ArrayList<>();
    private Context context;
    private DorbeVoDoctorMiddle mBDMiddle;
    /**
     * True until the first initData call, which is the only call that loads without delay.
     */
    private boolean fist;
    /**
     * Expanded flag: true leaves every card visible, false shows only the first two. It outlives
     * rebuilds, so a reload keeps the user's choice.
     */
    private boolean state;
    /**
     * WeChat API instance, created in regToWx and used by shareWx to send requests.
     */
    public IWXAPI API;
    /**
     * Index of the entry whose sign-up form was opened last. It stays 0 until a form is opened,
     * and shareWx reads its share link.
     */
    private int pos;


    public MegagameView(Context context) {
        this(context, null);
    }

    public MegagameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * The two shorter constructors delegate here, so every instance registers with EventBus and
     * WeChat as soon as it is created.
     */
    public MegagameView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        fist = true;

        // Registering here happens before attachment; onAttachedToWindow checks isRegistered so it
        // does not register a second time.
        regToWx();
    }

    /**
     * Subscribes this view to EventBus, then creates the WeChat API and registers the app with it
     * for later share requests.
     */
    public void regToWx() {
         EventBus.getDefault().register(this);
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        API = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);

        // 将该app注册到微信
        API.registerApp("YOUR_WX_APP_ID");

    }

    /**
     * The first call loads paper info at once. Every later call waits 1000 ms before loading, and
     * each load builds a new DorbeVoDoctorMiddle.
     */
    public void initData() {
        if (fist) {
            mBDMiddle = new DorbeVoDoctorMiddle(this, context);
            mBDMiddle.getPaperInfo();
        } else {
            // The runnable runs on this view's message queue. Several calls within one second each
            // queue their own load, and each load replaces mBDMiddle.
            postDelayed( new Runnable() {
                @Override
                public void run() {
                    mBDMiddle = new DorbeVoDoctorMiddle(MegagameView.this, context);
                    mBDMiddle.getPaperInfo();
                }
            },1000);
        }
        fist = false;
    }




    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }


    /**
     * Uses the raw list size, so the footer test at the end of initLayout counts skipped entries
     * too.
     */
    private void initParameter() {
        mItemCount = mBean.getData().getConpetition().size();
    }

    /**
     * Rebuilds every child from mBean: a card for each entry that has a current stage, then the
     * footer. initParameter must have run on the same mBean first.
     */
    private void initLayout() {
        // Clearing both the children and mList keeps the toggle from acting on cards left over
        // from an earlier build.
        removeAllViews();
        mList.clear();
        //内容布局
        setOrientation( LinearLayout.VERTICAL );

        for (int i = 0; i < mItemCount; i++) {
            DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean data = mBean.getData().getConpetition().get( i );
            // Entries with no current stage get no card. Their index is still used up, so card
            // tags keep the entry's position in mBean.
            if (data.getNowstatement() == null) {
                continue;
            }


            View view = LayoutInflater.from( getContext() ).inflate( R.layout.megagame_view, null, false );
            // The tag is the entry's index in mBean's list; the default branch of onClick reads it
            // back.
            view.setTag( i );
            //设置内容
            TextView tv_title = (TextView) view.findViewById( R.id.tv_title );
            tv_title.setText( data.getCp_name() );

            TextView tv_curent = (TextView) view.findViewById( R.id.tv_curent );
            tv_curent.setText( "当前阶段：" + data.getNowstatement().getSt_name() );


            TextView tv_time = (TextView) view.findViewById( R.id.tv_time );
            tv_time.setText( "时间：" + data.getNowstatement().getSt_start() + "/" + data.getNowstatement().getSt_end() );

            ImageView iv_logo = (ImageView) view.findViewById( R.id.iv_logo );
            PicassoUtils.show(context,data.getCp_con_img(),iv_logo);

            // While collapsed, only the first two built cards are visible. A skipped entry does
            // not use up one of the two visible slots.
            if(!state){
                if(mList.size()<2){
                    view.setVisibility( VISIBLE );
                }else {
                    view.setVisibility( GONE );
                }
            }

            view.setOnClickListener( this );
            mList.add( view );
            addView( view );
        }
        View inflate = inflate( context, R.layout.more_view, null );
        // The footer's tag holds the expanded flag at build time; onClick reads it and flips it.
        inflate.findViewById( R.id.tv_more ).setTag( state );
        inflate.findViewById( R.id.tv_more ).setOnClickListener( this );
        if(state){
            ((TextView)inflate.findViewById( R.id.tv_more )).setText("收起 >");
        }else {
            ((TextView)inflate.findViewById( R.id.tv_more )).setText("展开显示更多 >");
        }

        // The footer hides only when there are at most two entries in total. Example: with 3
        // entries, one lacking a stage, 2 cards are built, yet the footer stays visible because
        // mItemCount is 3.
        if(mItemCount <= 2){
            inflate.findViewById( R.id.tv_more ).setVisibility( GONE );
        }
        addView( inflate );
    }


    /**
     * Footer clicks toggle the expanded state. Every other click comes from a card and is routed
     * by that entry's sign-up state.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                TextView tv = (TextView) v;
                // A tag of true means the list is expanded, so this click collapses it: cards at
                // positions 0 and 1 stay and the rest go GONE. A tag of false shows every card.
                boolean tag = (boolean) v.getTag();

                for (int i = 0; i < mList.size(); i++) {
                    if(tag){
                        if(i>1){
                            mList.get( i ).setVisibility( GONE );
                        }
                    }else {
                        mList.get( i ).setVisibility( VISIBLE );
                    }
                }
                if (tag) {
                    tv.setText( "展开显示更多 >" );
                } else {
                    tv.setText( "收起 >" );
                }
                // The flipped flag goes both into state, so the next rebuild keeps it, and into
                // the tag, for the next click.
                tag = tag ? false : true;
                state = tag;
                v.setTag( tag );
               break;
            default:
                    // Any view reaching this branch must carry an Integer tag; only the cards set
                    // one.
                    int tag1 = (int) v.getTag();
                    DorbeVoDoctorPaperInfoBean.DataBean.ConpetitionBean data = mBean.getData().getConpetition().get(tag1);
                    // A signed-up entry needs its apply record. Without the record, a toast is
                    // shown and nothing opens.
                    if(data.getIs_apply() == 1){
                        // 如果已经报名

                        if (data.getApply() == null) {
                            UIUtils.showToastSafe( "数据异常，请联系客服" );
                            return;
                        }

                        // If need_face is 1 and the apply record has a null or empty face image,
                        // the face dialog opens instead of the game screen. The context must be a
                        // FragmentActivity for this cast.
                        if (data.getNeed_face() == 1 && (data.getApply().getUser_face() == null || data.getApply().getUser_face().isEmpty())) {
                            FaceInfoActivity.showFacePerfectDialog( ((FragmentActivity) context), data.getId() );
                            return;
                        } else {
                            // The entry and the share data go in as object extras, so their
                            // classes must be Serializable or Parcelable.
                            Intent intent = new Intent( getContext(), BDGameActivity.class );
                            intent.putExtra("bean",data);
                            intent.putExtra("share",mBean.getData().getShare());
                            intent.putExtra( "cp_id", data.getId() );
                            intent.putExtra( "gp_id", data.getApply().getGp_id() );
                            getContext().startActivity( intent );
                        }

                    }else {
                        //报名
                        if(data.getStatus() == 1){
                            //报名中
                            if(data.getNowstatement().getSt_type() == null){
                                // Runs only while the entry's status is 1; other statuses open
                                // nothing. Storing pos lets a later apply-success share use this
                                // entry's link.
                                Intent intent = new Intent(getContext(),SkipWebView.class);
                                intent.putExtra("url",data.getApply_url());
                                intent.putExtra("title","填写报名表");
                                intent.putExtra("souce",1);
                                intent.putExtra("right",data.getCompetition_url());
                                pos = tag1;
                                getContext().startActivity(intent);
                            }else if(data.getNowstatement().getSt_type().equals( "2" )){

                            }else {
                                // Every stage type other than "2" opens the same sign-up form as a
                                // null type. Type "2" opens nothing on click.
                                Intent intent = new Intent(getContext(),SkipWebView.class);
                                intent.putExtra("url",data.getApply_url());
                                intent.putExtra("title","填写报名表");
                                intent.putExtra("souce",1);
                                intent.putExtra("right",data.getCompetition_url());
                                pos = tag1;
                                getContext().startActivity(intent);
                            }
                        }
                    }
                break;
        }
    }

    /**
     * Only responses with status 1 are handled. A response with id 86 replaces mBean and rebuilds
     * the layout only when the competition list is non-empty, so an empty list leaves the old
     * cards and data in place.
     */
    @Override
    public void onSuccess(Object mBase, int id) {
        if(((BaseBean)mBase).getStatus() == 1){
            switch (id) {
                case DorbeVoDoctorMiddle.COMPETITION_LIST:
                    DorbeVoDoctorPaperInfoBean bean = (DorbeVoDoctorPaperInfoBean) mBase;
                    if (bean.getData() != null && bean.getData().getConpetition() != null && bean.getData().getConpetition().size() != 0) {
                        mBean = bean;
                        initParameter();
                        initLayout();
                    }
                    break;
            }
        }

    }


     /**
      * EventBus delivers String events here on the main thread. The apply-success event builds the
      * popup from mBean's share data, so mBean must already be loaded.
      */
     public void onEventMainThread(String eventMap) {
    	if (eventMap.equals("competition/apply_success")) {
    		showDiag(mBean.getData().getShare());
		} else if (eventMap.equals("xxxx")) {
			// This dismissal needs sucessPop to have been created by showDiag first.
			sucessPop.dismiss();
		}
    }
	
	@Override
    protected void onWindowVisibilityChanged(int visibility) {
    	// Every time the window becomes visible the data reloads, so coming back from another
    	// screen refreshes the cards. Each reload after the first waits the one-second delay in
    	// initData.
    	if(visibility ==  VISIBLE) {
    		initData();
    	}
    	super.onWindowVisibilityChanged(visibility);
    }
	
	/**
	 * Popup built by showDiag. Each apply-success event replaces it with a new one.
	 */
	PopupWindow sucessPop;
	@Override
    protected void onAttachedToWindow() {
    	super.onAttachedToWindow();
		// The constructor has already registered, so this check avoids registering twice on the
		// first attach. After a detach it registers again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
    }

	@Override
    protected void onDetachedFromWindow() {
    	super.onDetachedFromWindow();
		/**
		 * EventBus 解绑
		 */
		EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the share popup full-screen over this view and fills its images and texts from share.
     * The close icon dismisses the popup, and the share button calls shareWx.
     */
    private void showDiag(DorbeVoDoctorPaperInfoBean.DataBean.Share share) {

        View customView = LayoutInflater.from(context).inflate( R.layout.pop_deman_play, null);
        sucessPop = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sucessPop.setFocusable(true);
        // Setting a background drawable lets the focusable popup close on a back press or a touch
        // outside it.
        sucessPop.setBackgroundDrawable(new BitmapDrawable());
        sucessPop.setAnimationStyle(R.style.popwin_anim_style);
        sucessPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        sucessPop.showAtLocation(this, Gravity.CENTER, 0, 0);

        /**
         * 弹窗的相关控件
         */
        ImageView mTopView = (ImageView) customView.findViewById(R.id.view_score_top);
        TextView mTitle = (TextView) customView.findViewById(com.jelly.mango.R.id.title);
        TextView mTvContent = (TextView) customView.findViewById(R.id.tv_content);
        ImageView mTvFork = (ImageView) customView.findViewById(R.id.img_popup_fork);
        ImageView mTvBtn = (ImageView) customView.findViewById(R.id.btn_share_contest);

        PicassoUtils.show(context, share.getImg(), mTopView, R.mipmap.pic_no);
        PicassoUtils.show(context,share.getBtn_img(),mTvBtn);
        mTitle.setText(share.getTitle());
        mTvContent.setText(share.getNotifyContent() );

        mTvFork.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                sucessPop.dismiss();
            }
        });
        mTvBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                shareWx();
            }

        });
    }

     /**
      * Sends the link of the entry at pos to WeChat as a webpage, with a fixed title, an empty
      * description and the app icon as thumbnail.
      */
     public void shareWx(){
         String apply_share_url = mBean.getData().getConpetition().get(pos).getApply_share_url();

         WXWebpageObject webpage = new WXWebpageObject();
         webpage.webpageUrl = apply_share_url;

         WXMediaMessage msg = new WXMediaMessage(webpage);
         msg.title = "我在伴读参加了口语大赛，你也快来吧";
         msg.description = "";

         Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.dorbevo3);
         // The test is on pixel count. Example: a 256x256 icon has 65536 pixels, above 32768, so
         // it is scaled to 64x64 (4096 pixels).
         if ((thumb.getWidth()*thumb.getHeight())>32768){
             thumb = BitmapUtil.zoomImage( context,thumb, 64, 64 );
         }

         msg.thumbData =  Utils.bmpToByteArray( thumb, true );
         msg.setThumbImage(thumb);

         SendMessageToWX.Req req = new SendMessageToWX.Req();

         // The current time in milliseconds serves as the transaction id for this request.
         req.transaction = String.valueOf( System.currentTimeMillis());
         req.message = msg;
         // The timeline scene posts the share to the user's WeChat timeline rather than to a chat.
         req.scene = SendMessageToWX.Req.WXSceneTimeline;

         API.sendReq(req);
     }


    @Override
    public void failedFrom(Object... objects) {

    }

    @Override
    public void successFromMid(Object... objects) {

    }

    /**
     * The failure callbacks do nothing, so a failed load leaves the current cards and mBean as
     * they were.
     */
    @Override
    public void onFailed(int i) {

    }
}

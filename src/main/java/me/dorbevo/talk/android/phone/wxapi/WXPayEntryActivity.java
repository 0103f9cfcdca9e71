/*
 * WXPayEntryActivity is opened with a WeChat SDK intent and passes that intent to the SDK, which
 * calls back onReq or onResp on this activity. For a pay response, it shows a toast for the
 * outcome and then uses the shared GlobalParams.payType to choose the follow-up. That follow-up is
 * starting a screen, sending a message to another activity's static handler, or posting an
 * EventBus bundle. The activity finishes after every response, so it never stays visible.
 */
package me.dorbevo.talk.android.phone.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.BRIMELOR.utils.UIUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import me.dorbevo.talk.android.phone.GlobalParams;
import me.dorbevo.talk.android.phone.activity.AllBDPayActivity;
import me.dorbevo.talk.android.phone.activity.MyBuyCourseActivity;
import me.dorbevo.talk.android.phone.activity.OpenBDServiceActivity;
import me.dorbevo.talk.android.phone.activity.OpenServiceActivity;
import me.dorbevo.talk.android.phone.activity.OralContestPayActivity;
import me.dorbevo.talk.android.phone.activity.PurchaseFailedActivity;
import me.dorbevo.talk.android.phone.activity.UnpaidOrderActivity;
import me.dorbevo.talk.android.phone.activity.vip.VipV2PayActivity;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // handleIntent decodes the incoming intent and dispatches it to onReq or onResp on this
        // activity.
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("aa", "onPayFinish, errCode = " + resp.errCode);
		Log.e("aa", "onPayFinish, errCode = " + resp.getType());
		
		// 5: WeChat pay response
		if (resp.getType() == 5) {
			// An errCode of 0 means success, -1 means failure and -2 means cancellation; any other
			// code only finishes the activity.
			if(resp.errCode == 0){
				Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
				// A payType with no matching branch, such as 9, gets only the toast.
				if (GlobalParams.payType==1){
					Intent mIntent=new Intent(WXPayEntryActivity.this,MyBuyCourseActivity.class);
					startActivity(mIntent);
				}else if (GlobalParams.payType==2){
					// GlobalParams.have_to_pay becomes 1 after a successful payment and 2 after a
					// failure or a cancellation for payType 2.
					GlobalParams.have_to_pay = 1;
					Intent intent =new Intent(WXPayEntryActivity.this,PurchaseFailedActivity.class);
					intent.putExtra("state","2");
					startActivity(intent);
				}else if (GlobalParams.payType==3){
					// The static handlers receive what 1 for success and 2 for failure or cancel;
					// each must be non-null when it is used here.
					PurchaseFailedActivity.handler.sendEmptyMessage(1);
				}else if (GlobalParams.payType==4){
					(OpenBDServiceActivity.handler != null ? OpenBDServiceActivity.handler : OpenServiceActivity.handler).sendEmptyMessage(1);
				}else if (GlobalParams.payType==5){
					OralContestPayActivity.handler.sendEmptyMessage(1);
				}else if (GlobalParams.payType==6){
					Bundle bundle=new Bundle();
					bundle.putString("typewx","95");
					// Posted bundles carry the key "typewx" with the values "95", "98" and "12"
					// for payTypes 6, 8 and 12, so that subscribers can tell the purchases apart.
					EventBus.getDefault().post(bundle);
				}else if (GlobalParams.payType==5002||GlobalParams.payType==5003){
					AllBDPayActivity.handler.sendEmptyMessage(1);
				}else if (GlobalParams.payType==7){
					// no follow-up action
				}else if (GlobalParams.payType==8){
					Bundle bundle=new Bundle();
					bundle.putString("typewx","98");
					EventBus.getDefault().post(bundle);
				}else if (GlobalParams.payType==12){
					Bundle bundle=new Bundle();
					bundle.putString("typewx","12");
					EventBus.getDefault().post(bundle);
				}else if (GlobalParams.payType==20){
					VipV2PayActivity.handler.sendEmptyMessage(1);
				}
			}else if (resp.errCode == -1) {
				// A failure shows this long toast before the payType branches run; the grouped
				// types at 272 show the same text a second time.
				Toast.makeText(this, "支付失败，请确定是否安装了微信", Toast.LENGTH_LONG).show();
				if (GlobalParams.payType==1){
					Intent mIntent=new Intent(WXPayEntryActivity.this,UnpaidOrderActivity.class);
					startActivity(mIntent);
				}else if (GlobalParams.payType==2){					
					GlobalParams.have_to_pay=2;
					Intent intent =new Intent(WXPayEntryActivity.this,PurchaseFailedActivity.class);
					intent.putExtra("state","3");
					startActivity(intent);
				}else if (GlobalParams.payType==3){
					PurchaseFailedActivity.handler.sendEmptyMessage(2);
				}else if (GlobalParams.payType==4){
					(OpenBDServiceActivity.handler != null ? OpenBDServiceActivity.handler : OpenServiceActivity.handler).sendEmptyMessage(2);
				}else if (GlobalParams.payType==5
						||GlobalParams.payType==6
						||GlobalParams.payType==5002
						||GlobalParams.payType==5003
						||GlobalParams.payType==7
						||GlobalParams.payType==8){
					UIUtils.showToastSafe("支付失败，请确定是否安装了微信");
				}else if (GlobalParams.payType==20){
					VipV2PayActivity.handler.sendEmptyMessage(2);
				}
			} else if (resp.errCode == -2) {
				// A cancel for payType 1 reopens the unpaid-order screen, just as a failure does.
				Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();

				if (GlobalParams.payType==1){
					Intent mIntent=new Intent(WXPayEntryActivity.this,UnpaidOrderActivity.class);
					startActivity(mIntent);
				}else if (GlobalParams.payType==2){
					// Unlike a failure, a cancel for payType 2 records the state without opening
					// PurchaseFailedActivity.
					GlobalParams.have_to_pay=2;
				}else if (GlobalParams.payType==3){
					// no follow-up action
				}else if (GlobalParams.payType==4){
					// OpenServiceActivity pays with payType 4 too, and OpenBDServiceActivity may never have been opened
					(OpenBDServiceActivity.handler != null ? OpenBDServiceActivity.handler : OpenServiceActivity.handler).sendEmptyMessage(2);
				}else if (GlobalParams.payType==5
						||GlobalParams.payType==6
						||GlobalParams.payType==5002
						||GlobalParams.payType==5003
						||GlobalParams.payType==7
						||GlobalParams.payType==8){
					UIUtils.showToastSafe("支付取消");
				}else if (GlobalParams.payType==20){
					// payType 20 is told about a cancel with the same message 2 that it gets for a
					// failure.
					VipV2PayActivity.handler.sendEmptyMessage(2);
				}
			}
		}
		// finish runs for every response, including the types that skip the pay branches.
		finish();

	}
}

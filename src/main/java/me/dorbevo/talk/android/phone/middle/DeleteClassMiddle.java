/*
 * Sends a class-deletion request carrying the stored sue and sup values and the user id, then
 * passes the server's answer straight back to the owning activity through its success and failure
 * callbacks.
 */
package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

import me.dorbevo.talk.android.phone.GlobalParams;

public class DeleteClassMiddle extends BaseMiddle {
  public DeleteClassMiddle(BaseActivityIF activity, Context context) {
    super(activity, context);
  }

  public final static int DELETE_CLASS = 12;
  public void deleteClass(String cid){
    Map<String, String> map = new HashMap<>();
    map.put("sue", GlobalParams.sue);
    map.put("sup", GlobalParams.sup);
    map.put("uid", GlobalParams.userInfo.getUid()+"");
    map.put("cid",cid);
    // The literal 12 equals DELETE_CLASS, so the activity can compare the returned type against
    // that constant.
    send("http://api.app.example/class/delete", 12, map, new BaseBean());
  }

  @Override
  public void success(Object bean, int type) {
    activity.successFromMid(bean, type);
  }

  @Override
  public void failed(int type) {
    activity.failedFrom(type);
  }
}

package me.dorbevo.talk.android.phone.middle;

import android.content.Context;

import com.BRIMELOR.base.BaseBean;
import com.BRIMELOR.base.engine.BaseActivityIF;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录后修改密码：原密码对了才改
 */
public class ModifyPasswordMiddle extends BaseMiddle {
    public static final int MODIFY_PASSWORD = 5;

    public ModifyPasswordMiddle(BaseActivityIF baif, Context context) {
        super(baif, context);
    }

    public void modify(String uid, String oldPassword, String newPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("old_password", oldPassword);
        params.put("password", newPassword);
        send("http://new.api.app.example/user/modifypassword", MODIFY_PASSWORD, params, new BaseBean());
    }
}

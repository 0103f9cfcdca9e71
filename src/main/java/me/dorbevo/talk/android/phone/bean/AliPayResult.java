package me.dorbevo.talk.android.phone.bean;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果：resultStatus 为 "9000" 表示支付成功，"6001" 表示用户取消，其它为失败
 */
public class AliPayResult {
    private String resultStatus;
    private String result;

    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /**
     * 同步返回需要验证的信息
     */
    public String getResult() {
        return result;
    }
}

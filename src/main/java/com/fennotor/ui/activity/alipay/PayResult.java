/*
 * Wraps the raw result map of a payment call into two string fields that are never null.
 */
package com.fennotor.ui.activity.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 同步返回结果：resultStatus（9000 成功，6001 用户取消，其他为失败）与 result（需服务端验证的信息）。
 * 缺少的项按空串处理，即视为失败。
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(Map<String, String> rawResult) {
        // With a null map, both fields keep their empty-string defaults, so the result reads as a
        // failure.
        if (rawResult == null) {
            return;
        }
        if (rawResult.get("resultStatus") != null) {
            resultStatus = rawResult.get("resultStatus");
        }
        if (rawResult.get("result") != null) {
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Checks that PayResult reads the status and result keys from the raw map returned by Alipay's
 * payV2. A missing key and a null map both give an empty status.
 */
package com.fennotor.ui.activity.alipay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class PayResultTest {

    @Test
    public void readsStatusAndResultOfPayV2() {
        Map<String, String> raw = new HashMap<>();
        // The keys mirror the map payV2 returns: status, the JSON result body and memo.
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
        raw.put("memo", "");
        PayResult payResult = new PayResult(raw);
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}", payResult.getResult());
    }

    @Test
    public void missingStatusReadsAsEmptySoTheCallerTakesTheFailureBranch() {
        // An empty string never equals a success code, so callers comparing the status fall into
        // their failure branch, even when the whole map is null.
        assertEquals("", new PayResult(new HashMap<String, String>()).getResultStatus());
        assertEquals("", new PayResult(null).getResultStatus());
    }
}

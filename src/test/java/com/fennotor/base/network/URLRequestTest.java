/*
 * Sends two of the app's own requests through URLRequest to the backend started on the test data
 * folder and waits for their callbacks. One checks that a success answer reaches onSuccess with
 * its fields, the other that an error code and message reach onError; both then look for the
 * request in the backend log.
 */
package com.fennotor.base.network;

import com.fennotor.TestBackend;
import com.fennotor.bean.other.AppVersionBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The app's own requests reach the backend stand-in and their answers reach the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class URLRequestTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void resultOfTheDataFolderReachesOnSuccess() throws Exception {
        // Arrays let the anonymous callbacks store their result; the opposite callback throws, on
        // the main looper during the wait, so a wrong branch fails the test.
        AppVersionBean[] got = new AppVersionBean[1];
        URLRequest.getUrlRequest().appVersion(this, new ResponseCallback<AppVersionBean>() {
            @Override
            public void onSuccess(AppVersionBean data) {
                got[0] = data;
            }

            @Override
            public void onError(ApiException exception) {
                throw new AssertionError(exception.getMessage());
            }
        });
        // If no answer comes within 30 s got[0] stays null, and the next line fails with a
        // NullPointerException.
        TestBackend.until(() -> got[0] != null);
        assertEquals("9.9.9", got[0].getVersion());
        assertEquals(1, got[0].getIsUpdate());
        assertFalse(TestBackend.requests("POST test.example/api/app/appVersion").isEmpty());
    }

    @Test
    public void apiErrorCodeReachesOnError() throws Exception {
        ApiException[] got = new ApiException[1];
        URLRequest.getUrlRequest().appMobileNumber(this, "13800000000", new ResponseCallback<String>() {
            @Override
            public void onSuccess(String data) {
                throw new AssertionError("success: " + data);
            }

            @Override
            public void onError(ApiException exception) {
                got[0] = exception;
            }
        });
        TestBackend.until(() -> got[0] != null);
        assertEquals(40001, got[0].getCode());
        assertEquals("手机号未注册", got[0].getMessage());
        // Matches text of the JSON body, showing the number is sent under the key mobile.
        assertFalse(TestBackend.requests("\"mobile\":\"13800000000\"").isEmpty());
    }
}

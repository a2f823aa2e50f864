/*
 * Opens the address list the way callers do. open() stores a login, starts the screen through
 * newInstance from a plain caller activity, and replays the captured intent. It waits until the
 * adapter holds at least two addresses, then measures and lays out the RecyclerView. Tests then
 * click rows, the delete button with its confirmation dialog, and the area picker of the add
 * dialog.
 */
package com.fennotor.ui.activity.seting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.bean.my.AddressListBean;
import com.fennotor.utils.other.SPUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.fennotor.ScreenKit.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Delivery addresses: the list from the server, picking one for an order, deleting one after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressListActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * fromPage 1 uses the two-argument newInstance, which makes a row click return the address;
     * any other value uses the one-argument form.
     */
    private MyAddressListActivity open(int fromPage) throws Exception {
        SPUtils.put(context, "UserInfo", "{\"id\":42,\"nickname\":\"小明\"}");
        SPUtils.put(context, "token", "tk-42");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (fromPage == 1) MyAddressListActivity.newInstance(caller, 1);
        else MyAddressListActivity.newInstance(caller);
        // The screen therefore gets exactly the extras newInstance sets for a real caller.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        MyAddressListActivity a = Robolectric.buildActivity(MyAddressListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_address);
        TestBackend.until(() -> a.getViewDelegate().getAddressAdapter().getItemCount() >= 2);
        // RecyclerView creates no item views until it is laid out, so getChildAt would return null
        // without these two calls; 480 by 1600 leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return a;
    }

    @Test
    public void pickingAnAddressReturnsItToTheOrder() throws Exception {
        MyAddressListActivity a = open(1);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_address);
        // Child 1 is the second address; its name and details are checked before the click so the
        // returned bean can be matched to it.
        assertEquals("李四", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("上海市徐汇区漕溪路2号", ((TextView) list.getChildAt(1).findViewById(R.id.tv_details)).getText().toString());
        list.getChildAt(1).performClick();
        assertTrue(a.isFinishing());
        assertEquals(MyAddressListActivity.MSG_SELECT_ADDRESS_RESULT_CODE, shadowOf(a).getResultCode());
        // The result carries the clicked AddressListBean under intent_01, here with id 502.
        assertEquals(502, ((AddressListBean) shadowOf(a).getResultIntent().getSerializableExtra("intent_01")).getMyExpressAddressId());
    }

    @Test
    public void outsidePickingATapKeepsTheListAndDeleteAsksFirst() throws Exception {
        MyAddressListActivity a = open(0);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_address);
        // When opened with fromPage 0, a row tap must not finish the screen.
        list.getChildAt(0).performClick();
        assertFalse(a.isFinishing());
        // List loads are counted before deleting, so the wait below can detect the reload.
        int loads = TestBackend.requests("api/user/getAddressList").size();
        list.getChildAt(0).findViewById(R.id.tv_del).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Nothing is deleted until the dialog's positive button is pressed.
        ask.findViewById(R.id.tv_Positive).performClick();
        // Waits for a list request beyond the counted ones; a delete is followed by exactly one
        // reload.
        await("api/user/getAddressList", loads);
        java.util.List<String> sent = TestBackend.requests("api/user/deleteAddress");
        // The delete targets the first row, whose id 501 appears in the last delete request.
        assertTrue(sent.get(sent.size() - 1).contains("501"));
        assertEquals(loads + 1, TestBackend.requests("api/user/getAddressList").size());
    }

    @Test
    public void aNewAddressWhoseAreaIsPickedLastCanBeSaved() throws Exception {
        MyAddressListActivity a = open(0);
        a.findViewById(R.id.tv_add).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.edt_tel)).setText("13800000000");
        ((EditText) edit.findViewById(R.id.edt_details)).setText("漕溪路3号");
        edit.findViewById(R.id.rel_select_area).performClick();
        // The area is picked after the text fields are filled, and the save button must still end
        // up enabled.
        Screen.find(edit.getWindow().getDecorView(), "完成").performClick();
        assertTrue(edit.findViewById(R.id.btn_save).isEnabled());
    }
}

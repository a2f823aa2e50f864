/*
 * Opens MemberListActivity through newInstance with MemberParamsBean limits and one member already
 * chosen. It then checks that submit is refused until the selection holds exactly the required
 * parents and children. The params go to getFamilyMembers as needParent and needChild, and the
 * chosen list comes back under intent_01 with MSG_SELECT_MEMBER_RESULT_CODE. A tall screen
 * qualifier keeps every row laid out, so getChildAt can reach them.
 */
package com.fennotor.ui.activity.family;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fennotor.R;
import com.fennotor.Screen;
import com.fennotor.TestBackend;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.family.MemberParamsBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing family members for an entry: the selection goes back only when it fits the entry's counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MemberListTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * A bare MemberBean with only id and type set, enough to mark a member as already chosen.
     */
    private static MemberBean member(long id, int type) {
        MemberBean bean = new MemberBean();
        bean.setId(id);
        bean.setType(type);
        return bean;
    }

    @Test
    public void theSelectionIsReturnedOnlyWhenTheCountsMatch() throws Exception {
        MemberParamsBean params = new MemberParamsBean();
        // needParent and needChild ask the list for both kinds of member; parentNum and childNum
        // set the counts the submit must meet, here one of each.
        params.fromPage = 5001;
        params.selectType = 2;
        params.needParent = 1;
        params.needChild = 1;
        params.parentNum = 1;
        params.childNum = 1;
        ArrayList<MemberBean> chosen = new ArrayList<>();
        chosen.add(member(21, 2));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MemberListActivity.newInstance(from, params, chosen);
        Activity activity = Robolectric.buildActivity(MemberListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        TestBackend.until(() -> Screen.find(activity, "王阿姨") != null);
        String shown = Screen.text(activity);
        assertTrue(shown, shown.contains("张丽|家长") && shown.contains("张小宝|孩子") && shown.contains("王阿姨|临时成员"));
        String sent = TestBackend.requests("api/family/getFamilyMembers").get(0);
        assertTrue(sent, sent.contains("\"needParent\":1") && sent.contains("\"needChild\":1"));

        // With only member 21 chosen there is no adult yet, so submit shows the count toast and
        // the screen stays open.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("需要1个成人1个孩子", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        RecyclerView list = activity.findViewById(R.id.recycle_member);
        // Checking row 0 adds member 11, after which both counts are met.
        list.getChildAt(0).findViewById(R.id.rel_member_check).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MemberListActivity.MSG_SELECT_MEMBER_RESULT_CODE, shadowOf(activity).getResultCode());
        @SuppressWarnings("unchecked")
        List<MemberBean> back = (List<MemberBean>) shadowOf(activity).getResultIntent().getSerializableExtra("intent_01");
        // The result puts 11 before 21 even though 21 was chosen first.
        assertEquals(2, back.size());
        assertEquals(11, back.get(0).getId());
        assertEquals(21, back.get(1).getId());
    }
}

/*
 * Drives a match sign-up screen: setSetData fills the form from the sign-up and match-detail
 * beans, and later calls from the host (member picks, tranche and item picks, image uploads,
 * red-packet choice) update the adapters and one shared GameMatchOrder, submitOrder. Every price
 * change goes through updateBottomPrice, which also writes submitOrder.oldMoney, so the shown
 * price and the order amount move together. getGameMatchOrder checks contact fields, team name,
 * member count, tranche, items and custom answers in that order, and returns submitOrder or null
 * after a toast. initView must run before setSetData, because setSetData uses the adapters that
 * initView creates.
 */
package com.fennotor.ui.view;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fennotor.R;
import com.fennotor.adapter.match.MatchExamAdapter;
import com.fennotor.adapter.match.MatchGroupAdapter;
import com.fennotor.adapter.my.MemberAdapter;
import com.fennotor.base.dialog.DialogInter;
import com.fennotor.base.view.TitleDelegate;
import com.fennotor.bean.family.MemberBean;
import com.fennotor.bean.game.GameMatchOrder;
import com.fennotor.bean.game.GameSignApplyBean;
import com.fennotor.bean.game.GameSignDetailBean;
import com.fennotor.bean.match.MatchSubmitCustomListBean;
import com.fennotor.bean.packet.SelectPacketBean;
import com.fennotor.utils.manager.DialogManager;
import com.fennotor.utils.other.ArithUtil;
import com.fennotor.utils.other.ValidateUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchEntryDelagate extends TitleDelegate {
    /**
     * These values are compared with detailBean.getMatchType() and written into submitOrder.type;
     * setSetData maps the combined value 2 to solo, and the radio listener then picks solo or
     * team.
     */
    public static final int MATCH_TYPE_SOLO = 0;
    public static final int MATCH_TYPE_TEAM = 1;
    public static final int MATCH_TYPE_SOLO_TEAM = 2;
    @BindView(R.id.ed_info_name)
    EditText ed_info_name;
    @BindView(R.id.ed_info_tel)
    EditText ed_info_tel;
    @BindView(R.id.ed_info_group)
    EditText ed_info_group;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    // 报名信息
    private GameSignApplyBean applyBean;
    private GameSignDetailBean detailBean;
    // 成员
    @BindView(R.id.recycle_member)
    RecyclerView recycle_member;
    private MemberAdapter memberAdapter;
    // 项目组
    @BindView(R.id.recycle_group)
    RecyclerView recycle_group;
    private MatchGroupAdapter matchGroupAdapter;
    // 添加项目组，默认-1没有选择
    private int groupOptions = -1;
    /**
     * Backs matchGroupAdapter and holds either the single 请选择 prompt item or the items the user
     * picked.
     */
    private List<GameSignApplyBean.GroupBean.ItemListBean> groupList = new ArrayList<>();
    // 项目与考试重新封装
    private GameMatchOrder submitOrder = new GameMatchOrder();
    // 报名考试
    @BindView(R.id.recycle_exam)
    RecyclerView recycle_exam;
    private MatchExamAdapter examAdapter;
    // 未选择红包前的价格
    private double orginTotalprice;

    @Override
    public Toolbar getToolbar() {
        return toolbar();
    }

    @Override
    public void initView() {

        setWhiteToolBar(getRes().getString(R.string.match_sign_match));
        recycle_member.setLayoutManager(new LinearLayoutManager(getActivity()));
        memberAdapter = new MemberAdapter(false);
        recycle_member.setAdapter(memberAdapter);

        recycle_group.setLayoutManager(new LinearLayoutManager(getActivity()));
        matchGroupAdapter = new MatchGroupAdapter();
        recycle_group.setAdapter(matchGroupAdapter);

        examAdapter = new MatchExamAdapter();
        recycle_exam.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle_exam.setAdapter(examAdapter);

        // The group list starts with one 请选择 prompt row so the project-group section is not empty
        // before a tranche is chosen.
        GameSignApplyBean.GroupBean.ItemListBean itemListBean = new GameSignApplyBean.GroupBean.ItemListBean();
        itemListBean.setItemName("请选择");
        groupList.add(itemListBean);
        matchGroupAdapter.replaceData(groupList);
    }

    /**
     * Stores both beans, which later methods read without null checks (detailBean in
     * updateMemberList and getGameMatchOrder), so this must be called before them.
     */
    public void setSetData(GameSignApplyBean signApplyBean, GameSignDetailBean matchDetailBean) {
        applyBean = signApplyBean;
        detailBean = matchDetailBean;

        // An againBuyHint of 1 opens the already-signed-up dialog, but the rest of the setup still
        // runs so the form is ready if the user continues.
        if (applyBean.getAgainBuyHint() == 1) {
            showMatchAgainDialog();
        }

        // businessId is copied only when a business DTO is present; otherwise submitOrder keeps
        // its previous value.
        if (detailBean.getMatchBusinessDto() != null) {
            submitOrder.businessId = detailBean.getMatchBusinessDto().getBusinessId();
        }

        // 比赛ID
        submitOrder.matchId = detailBean.getMatchId();
        // 比赛类型默认0 0=独狼 1=团队 2=独狼加群组合
        submitOrder.type = detailBean.getMatchType();
        setText(R.id.tv_match_name, detailBean.getName());
        // 获取报名信息
        if (!TextUtils.isEmpty(applyBean.getContactName())) {
            ed_info_name.setText(applyBean.getContactName());
        }
        if (!TextUtils.isEmpty(applyBean.getContactTel())) {
            ed_info_tel.setText(applyBean.getContactTel());
        }

        // 比赛类型 0=独狼 1=团队 2=独狼加群组合
        switch (detailBean.getMatchType()) {
            case MATCH_TYPE_SOLO:
                setGone(R.id.lay_group_name, false);
                setText(R.id.member_limit_num, getRes().getString(R.string.match_solo));
                submitOrder.type = MATCH_TYPE_SOLO;
                break;
            case MATCH_TYPE_TEAM:
                setGone(R.id.lay_group_name, true);
                // With typeMin 2 and typeMax 5 the label reads 2-5人.
                setText(R.id.member_limit_num, detailBean.getTypeMin() + "-" + detailBean.getTypeMax() + "人");
                submitOrder.type = MATCH_TYPE_TEAM;
                break;
            case MATCH_TYPE_SOLO_TEAM:
                setGone(R.id.lay_group_name, false);
                submitOrder.type = MATCH_TYPE_SOLO;
                break;
        }

        // The radio group is passed true only for the combined type, but its listener is attached
        // for every type.
        setGone(R.id.radioGroup, detailBean.getMatchType() == MATCH_TYPE_SOLO_TEAM);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                MatchEntryDelagate.this.radioGroup.check(checkedId);
                switch (checkedId) {
                    case R.id.radio_match_group:
                        setGone(R.id.lay_group_name, true);
                        setText(R.id.member_limit_num, detailBean.getTypeMin() + "-" + detailBean.getTypeMax() + "人");
                        submitOrder.type = MATCH_TYPE_TEAM;
                        break;
                    case R.id.radio_match_person:
                        setGone(R.id.lay_group_name, false);
                        setText(R.id.member_limit_num, getRes().getString(R.string.match_solo));
                        submitOrder.type = MATCH_TYPE_SOLO;
                        break;
                }
                // Switching mode empties both member lists, the member adapter, the price and the
                // coupon fields, so nothing picked under the other mode carries into submitOrder.
                if (submitOrder.childList != null)
                    submitOrder.childList.clear();
                if (submitOrder.parentList != null)
                    submitOrder.parentList.clear();

                memberAdapter.getData().clear();
                memberAdapter.notifyDataSetChanged();

                // 做一些清空处理
                submitOrder.oldMoney = 0;
                updateBottomPrice(submitOrder.oldMoney);
                submitOrder.parentCouponId = 0; // 优惠卷
                submitOrder.expertCouponIds = null;
                setGone(R.id.rel_select_red_packet, false);
            }
        });

        setGone(R.id.lay_member_title, true);
        setText(R.id.member_title, getRes().getString(R.string.match_participant));
        setText(R.id.project_group_title, getRes().getString(R.string.match_enroll_select_project_group));
        setText(R.id.project_group_limit_num, getProjectType(detailBean.getMatchType(), detailBean.getSignupMaxNumber()));
        setText(R.id.tv_select_key, getRes().getString(R.string.match_select_group));
        examAdapter.replaceData(applyBean.getMatchCustomList());
        // getMatchCustomList must be non-null here because its size is read directly; the exam
        // section is passed true only when the list has entries.
        setGone(R.id.lay_match_exam, !(applyBean.getMatchCustomList().size() == 0));
        updateBottomPrice(submitOrder.oldMoney);
    }

    /**
     * onCancleClick finishes the host activity, while onOkClick only dismisses the dialog so
     * sign-up can go on.
     */
    private void showMatchAgainDialog() {
        DialogManager.showAskDialog(getActivity(), "您已报名过该比赛",
                "您已报名过该比赛，请勿重复报名，是否返回比赛详情", "返回", "继续报名",
                new DialogInter.OnButtonClickListener() {
                    @Override
                    public void onCancleClick() {
                        getActivity().finish();// 关闭当前activity
                    }

                    @Override
                    public void onOkClick(Dialog dialog, int ttsType) {
                        dialog.dismiss();
                    }
                });
    }

    // 更新报名成员信息
    public void updateMemberList(ArrayList<MemberBean> selectList) {
        // The base price is count × fee computed with BigDecimal built from strings, so 3 members
        // at a fee of 19.9 give exactly 59.7. The new price replaces whatever discounted price was
        // shown before.
        memberAdapter.replaceData(selectList);
        BigDecimal allPrice = new BigDecimal(Integer.toString(memberAdapter.getData().size())).
                multiply(new BigDecimal(Double.toString(detailBean.getMoney())));
        orginTotalprice = allPrice.doubleValue();
        updateBottomPrice(orginTotalprice);
    }

    /**
     * 获取项目类型 0=独狼 1=团队 2=独狼加群组合
     */
    public String getProjectType(int type, int signupMaxNumber) {
        String signCount = "";
        switch (type) {
            case MATCH_TYPE_SOLO:
                break;
            case MATCH_TYPE_TEAM:
                break;
            case MATCH_TYPE_SOLO_TEAM:
                break;
        }
        // Every type yields the same text, e.g. a maximum of 3 gives 最多可报名3项目.
        signCount = "最多可报名" + signupMaxNumber + "项目";
        return signCount;
    }

    /**
     * Replaces applyBean, so later reads of groups and coupon count use this bean. The red-packet
     * row is passed true only when at least one coupon exists, and the price is re-rendered from
     * oldMoney without change.
     */
    public void initRedPacketView(GameSignApplyBean signApplyBean) {
        applyBean = signApplyBean;
        setGone(R.id.rel_select_red_packet, applyBean.getCouponCount() > 0);
        updateBottomPrice(submitOrder.oldMoney);
        setText(R.id.tv_select_red, applyBean.getCouponCount() + "张可用");
    }

    public void updateSelectRedPacket(SelectPacketBean sbean) {
        // The discount is taken from orginTotalprice, not from the shown price, so a second packet
        // replaces the first instead of stacking. A discount above the total gives a negative
        // price, which updateBottomPrice shows as ¥0.00 and stores as 0, and the label shows the
        // total: total 50 with packet 80 shows -¥50.0.
        double newPrice = ArithUtil.sub(orginTotalprice, sbean.getTotalPrices());
        updateBottomPrice(newPrice);
        if (sbean.getTotalPrices() > 0)
            setText(R.id.tv_select_red,
                    sbean.getTotalPrices() >= orginTotalprice ? "-¥" + orginTotalprice : "-¥" + sbean.getTotalPrices());
        // The coupon id is narrowed to int; with no packet bean the previous parentCouponId stays.
        if (sbean.getRedPacketListBean() != null)
            submitOrder.parentCouponId = (int) sbean.getRedPacketListBean().getId();
    }

    /**
     * Returns to the undiscounted total and clears both coupon fields of the order.
     */
    public void noUseRedPacket() {
        updateBottomPrice(orginTotalprice);
        setText(R.id.tv_select_red, applyBean.getCouponCount() + "张可用");
        submitOrder.parentCouponId = 0; // 优惠卷
        submitOrder.expertCouponIds = null;
    }

    private void updateBottomPrice(double price) {
        // Zero or negative prices show as ¥0.00, and positive ones are concatenated as a double,
        // so 12.5 shows ¥12.5. oldMoney is clamped at 0, so the order never holds a negative
        // amount.
        setText(R.id.tv_price, price <= 0 ? "¥" + "0.00" : "¥" + price);
        submitOrder.oldMoney = price < 0 ? 0 : price;
    }

    // 选择梯队
    public List<String> getSelectTranches() {
        // Names come in group-list order, so an index into this list is the position
        // setSelectTranche expects; the list is empty when applyBean or its groups are missing.
        List<String> titles = new ArrayList<>();
        if (applyBean != null && applyBean.getGroupList() != null) {
            for (int i = 0; i < applyBean.getGroupList().size(); i++) {
                titles.add(applyBean.getGroupList().get(i).getName());
            }
        }
        return titles;
    }

    /**
     * position must be a valid index into the group list and is kept in groupOptions for
     * getGroupBeanList. Items belong to a tranche, so choosing one resets the item rows to the
     * prompt and empties submitOrder.itemList.
     */
    public void setSelectTranche(int position) {
        if (applyBean != null && applyBean.getGroupList() != null) {
            groupOptions = position;
            GameSignApplyBean.GroupBean groupBean = applyBean.getGroupList().get(position);
            submitOrder.groupId = groupBean.getGroupId();
            submitOrder.groupName = groupBean.getName();
            setText(R.id.tv_select_value, groupBean.getName());
            // 清空项目
            groupList.clear();
            GameSignApplyBean.GroupBean.ItemListBean itemListBean = new GameSignApplyBean.GroupBean.ItemListBean();
            itemListBean.setItemName("请选择");
            groupList.add(itemListBean);
            matchGroupAdapter.replaceData(groupList);
            if (submitOrder.itemList != null)
                submitOrder.itemList.clear();
        }
    }

    // 选择项目组
    public void setSelectLabelDatas(List<GameSignApplyBean.GroupBean.ItemListBean> list) {
        // An empty list restores the placeholder and empties submitOrder.itemList.
        groupList.clear();
        // list must be non-null because its size is read before any other use.
        if (list.size() == 0) {
            GameSignApplyBean.GroupBean.ItemListBean itemListBean = new GameSignApplyBean.GroupBean.ItemListBean();
            itemListBean.setItemName("请选择");
            groupList.add(itemListBean);
            matchGroupAdapter.replaceData(groupList);
            if (submitOrder.itemList != null)
                submitOrder.itemList.clear();
        } else {
            // The picked items replace the prompt row in the adapter.
            groupList.addAll(list);
            matchGroupAdapter.replaceData(groupList);
            // itemList gets its own copy of the chosen items, separate from groupList.
            submitOrder.itemList = new ArrayList<>(list);
        }
    }

    /**
     * Attaches the picked media to each exam item with the same matchCustomId, but refreshes only
     * the row at clikPosition, so the caller's position must be that item's row.
     */
    public void updateUpImgData(GameSignApplyBean.MatchCustomListBean customBean, List<LocalMedia> selectList, int clikPosition) {
        for (GameSignApplyBean.MatchCustomListBean bean : examAdapter.getData()) {
            if (customBean.getMatchCustomId() == bean.getMatchCustomId()) {
                bean.setSelectList(selectList);
                examAdapter.notifyItemChanged(clikPosition);
            }
        }
    }

    /**
     * The matching item gets the URLs twice: as the urlss array, which validation and
     * setSubmitExamList read, and as a new MatchSubmitCustomListBean carrying the list. Each call
     * replaces both, so the latest upload wins.
     */
    public void updateUpImgUrlData(GameSignApplyBean.MatchCustomListBean customBean, List<String> list) {
        for (GameSignApplyBean.MatchCustomListBean testBean : examAdapter.getData()) {
            if (customBean.getMatchCustomId() == testBean.getMatchCustomId()) {
                MatchSubmitCustomListBean submitMatchExamBean = new MatchSubmitCustomListBean();
                submitMatchExamBean.setMatchCustomId(customBean.getMatchCustomId());
                int imageCount = list.size();
                testBean.urlss = new String[imageCount];
                for (int i = 0; i < list.size(); i++) {
                    testBean.urlss[i] = list.get(i);
                }

                submitMatchExamBean.setMatchCustomAnswerList(list);
                testBean.setSubmitMatchExamBean(submitMatchExamBean);
            }
        }
    }

    /**
     * urlss must be non-null and clikPosition within its bounds. The submit bean is left as it is,
     * because setSubmitExamList rebuilds its answer from urlss.
     */
    public void updateUpImgUrlDataByDelete(GameSignApplyBean.MatchCustomListBean customBean, int clikPosition) {
        for (GameSignApplyBean.MatchCustomListBean testBean : examAdapter.getData()) {
            if (customBean.getMatchCustomId() == testBean.getMatchCustomId()) {

                List<String> list = Arrays.asList(testBean.urlss);
                // The list from Arrays.asList is fixed-size and rejects remove, so a copy into an
                // ArrayList is needed before the removal.
                List<String> lists = new ArrayList<>(list);
                lists.remove(clikPosition);
                String[] str = new String[lists.size()];
                for (int i = 0; i < str.length; i++) {
                    str[i] = lists.get(i);
                }
                testBean.urlss = str;
            }
        }
    }

    /**
     * Rebuilds submitOrder.matchCustomList from every exam item, so each item must already hold a
     * submit bean. Items with urlss get one answer string of comma-joined URLs, e.g. a, b and c
     * become "a,b,c"; items without urlss only get their matchCustomId set.
     */
    public void setSubmitExamList() {
        submitOrder.matchCustomList = new ArrayList<>();
        for (GameSignApplyBean.MatchCustomListBean bean : examAdapter.getData()) {
            if (bean.urlss != null) {
                String str = "";
                for (int i = 0; i < bean.urlss.length; i++) {
                    if (i == 0) {
                        str += bean.urlss[i];
                    } else {
                        str += "," + bean.urlss[i];
                    }
                }
                List<String> list = new ArrayList<>();
                list.add(0, str);
                bean.getSubmitMatchExamBean().setMatchCustomAnswerList(list);

            } else {
                bean.getSubmitMatchExamBean().setMatchCustomId(bean.getMatchCustomId());
            }
            submitOrder.matchCustomList.add(bean.getSubmitMatchExamBean());
        }
    }

    /**
     * Stops at the first failing item with a toast and returns false. Type 4 items are checked
     * through urlss: with checkType 1 they need at least one image and at least min images, and
     * otherwise images are optional but, if any are given, min applies, so min 3 with 2 uploaded
     * fails. Other types with checkType 1 need a non-empty answer list on their submit bean.
     */
    public boolean getSubmitExamList() {

        for (GameSignApplyBean.MatchCustomListBean bean : examAdapter.getData()) {
            if (bean.getType() == 4) {
                if (bean.getCheckType() == 1) {
                    if (bean.urlss == null || bean.urlss.length == 0) {
                        toast(bean.getTitle() + "  未作答");
                        return false;
                    } else if (bean.urlss.length < bean.getMin()) {
                        toast(bean.getTitle() + "  至少上传" + bean.getMin() + "张图片");
                        return false;
                    }
                } else {
                    if (bean.urlss != null && bean.urlss.length > 0) {
                        if (bean.urlss.length < bean.getMin()) {
                            toast(bean.getTitle() + "  至少上传" + bean.getMin() + "张图片");
                            return false;
                        }
                    }
                }
            } else {
                if (bean.getCheckType() == 1) {
                    if (bean.getSubmitMatchExamBean().getMatchCustomAnswerList() == null ||
                            bean.getSubmitMatchExamBean().getMatchCustomAnswerList().size() == 0) {
                        toast(bean.getTitle() + "  未作答");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Both lists are rebuilt on every call, so repeated submits do not duplicate members. Type 0
     * goes to parentList and type 2 to childList; any other type is left out of both.
     */
    private void setOrderMemberList() {
        submitOrder.parentList = new ArrayList<>();// 家长
        submitOrder.childList = new ArrayList<>();// 孩子
        for (MemberBean bean : memberAdapter.getData()) {
            if (bean.getType() == 0) {
                submitOrder.parentList.add(bean);
            } else if (bean.getType() == 2) {
                submitOrder.childList.add(bean);
            }
        }
    }

    /**
     * Returns the items of the tranche chosen through setSelectTranche. It returns null after a
     * toast when no tranche is chosen yet, and null without a toast when applyBean or its groups
     * are missing.
     */
    public List<GameSignApplyBean.GroupBean.ItemListBean> getGroupBeanList() {
        if (applyBean != null && applyBean.getGroupList() != null) {
            if (groupOptions == -1) {
                toast(getRes().getString(R.string.please_select_tranches));
                return null;
            } else {
                return applyBean.getGroupList().get(groupOptions).getItemList();
            }
        }
        return null;
    }

    public GameMatchOrder getGameMatchOrder() {
        // 判断联系人姓名、手机号是否输入
        submitOrder.contactName = ed_info_name.getText().toString();
        // The name must be non-empty, at most 6 characters and pass ValidateUtil.isChiness; the
        // phone must then pass ValidateUtil.isMobileNO.
        if (TextUtils.isEmpty(submitOrder.contactName)) {
            toast(getRes().getString(R.string.member_name_null));
            return null;
        } else if (submitOrder.contactName.length() > 6) {
            toast(getRes().getString(R.string.info_name_length_six));
            return null;
        } else if (!ValidateUtil.isChiness(submitOrder.contactName)) {
            toast(getRes().getString(R.string.info_name_error));
            return null;
        }
        submitOrder.contactTel = ed_info_tel.getText().toString();
        if (TextUtils.isEmpty(submitOrder.contactTel)) {
            toast(getRes().getString(R.string.member_tel_null));
            return null;
        } else if (!ValidateUtil.isMobileNO(submitOrder.contactTel)) {
            toast(getRes().getString(R.string.info_phone_error));
            return null;
        }
        submitOrder.teamName = ed_info_group.getText().toString();
        // A team name is required only in team mode.
        if (submitOrder.type == MATCH_TYPE_TEAM && TextUtils.isEmpty(submitOrder.teamName)) {
            toast(getRes().getString(R.string.match_input_goup_name));
            return null;
        }
        // The member lists are written into submitOrder before the count checks, so they stay
        // filled even when a later check fails.
        setOrderMemberList();
        if (submitOrder.type == MATCH_TYPE_SOLO && memberAdapter.getData().size() == 0) {
            toast(getRes().getString(R.string.match_select_member_error));
            return null;
        }
        // A team's size must lie within typeMin..typeMax inclusive: with limits 2-5, rosters of 1
        // or 6 fail. Solo mode accepts any non-zero count.
        if (submitOrder.type == MATCH_TYPE_TEAM && (memberAdapter.getData().size() < detailBean.getTypeMin() ||
                memberAdapter.getData().size() > detailBean.getTypeMax())) {
            toast(getRes().getString(R.string.match_select_member_error));
            return null;
        }

        // groupId is set only in setSelectTranche, so a value of 0 or less is treated as no
        // tranche chosen.
        if (submitOrder.groupId <= 0) {
            toast(getRes().getString(R.string.please_select_tranches));
            return null;
        }
        if (submitOrder.itemList == null || submitOrder.itemList.size() <= 0) {
            toast(getRes().getString(R.string.please_select_project));
            return null;
        } else {
            // The custom answers are copied into matchCustomList only after all of them pass.
            if (getSubmitExamList()) {
                setSubmitExamList();
            } else {
                return null;
            }
        }

        // The shared submitOrder itself is returned, so changes the caller makes show up in later
        // calls.
        return submitOrder;
    }

    public GameMatchOrder getSubmitOrder() {
        return submitOrder;
    }

    public MatchGroupAdapter getMatchGroupAdapter() {
        return matchGroupAdapter;
    }

    public GameSignDetailBean getDetailBean() {
        return detailBean;
    }

    public MemberAdapter getMemberAdapter() {
        return memberAdapter;
    }

    public MatchExamAdapter getExamAdapter() {
        return examAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_entry;
    }
}

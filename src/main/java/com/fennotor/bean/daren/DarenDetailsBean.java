/*
 * Holds one user's detail record as a Serializable data object: profile, earnings, invite,
 * experience, task, team and contact values, plus nested objects and lists built from the static
 * nested classes further down. Values go in through setters and come out through getters that do
 * no validation or arithmetic. The one exception is getOrderMoney, which turns null into an empty
 * string. Nested objects and lists are stored and returned by reference, so the bean and whoever
 * handed them in share the same instances. Every nested class is also Serializable, so serializing
 * the outer bean also covers what it holds.
 */
package com.fennotor.bean.daren;

import java.io.Serializable;
import java.util.List;

/**
 * 达人详情
 */

public class DarenDetailsBean implements Serializable {


    /**
     * activityCenterIconUrl : string
     * activityCenterLinkUrl : string
     * activityCenterName : string
     * agentCount : string
     * amountExtractCan : string
     * avatar : string
     * currentLevelTotalExp : string
     * desc : string
     * earningsRule : string
     * expertExp : string
     * expertExpPercent : string
     * expertLevel : string
     * expertName : string
     * fansCount : string
     * goodsCount : string
     * growIntegralValue : string
     * hint : string
     * inviteCode : string
     * inviteDesc : string
     * invitePicUrl : string
     * inviteTitle : string
     * levelImageUrl : string
     * livePermissions : 0
     * orderCount : string
     * orderMoney : string
     * riceGameIntegral : string
     * todayExp : string
     * totalExpertExpPercent : string
     * taskId : 0
     * title : string
     * desc : string
     * picUrl : string
     * promotionTaskDetailsVos : [{"taskName":"string","taskType":0,"initialNum":0,"currentNum":0,"icon":"string","taskState":0,"overInfo":"string","title":"string","desc":"string","picUrl":"string"}]
     * taskEndTime : 0
     * toDayAgentCount : string
     * toDayFansCount : string
     * upLevelExp : 0
     * shareDto : {"desc":"string","pic":"string","price":"string","type":"string","totalName":"string"}
     * integralList : [{"title":"string","avatar":"string","details":"string","integral":"string"}]
     * levelEquityList : [{"levelEquity":"string","levelName":"string","upLevelNum":"string"}]
     * taskIntegralList : [{"taskId":0,"taskName":""","integral":0,"taskTimeNum":0,"taskTimeNumInfo":"string","taskInfo":"string","taskState":0,"taskJumpType":0,"jumpPageType":0,"jumpPageUrl":"string","title":"string","desc":"string","picUrl":"string"}]
     * myEquityList : [{"title":"string","content":"string","type":"string","money":"string","count":"string","address":"string"}]
     * platinumTeamState : string
     * weChatNo : string
     * weChatQrImg : string/非必填
     * weChatQrImageList : [{"weChatQrImg":"string"/!*微信号二维码*!/,"weChatNo":"string"/!*微信号*!/,"title":""/!*标题*!/}]
     * salesAmount : string
     * tipsFlagText : string
     * toMonthForecastBonus : string
     * toMonthTeamEarnings : string
     * toMonthTotalEarnings : string
     * totalTeamEarnings : string
     * superExpertUserDto : {"superUserId":0,"superUserName":"string","superWeChatQrImg":"string","superUserImage":"string","superUserContact":"string"}
     * toMonthForecastEarnings : string
     * dailyTaskRewardExp : 0
     * dailyTaskRewardMoney : string
     */

    private String activityCenterIconUrl;
    /**
     * Counts, money amounts, experience values and percentages here are String, not numbers. The
     * bean keeps the text exactly as it was set, so a caller that needs arithmetic must parse it
     * and handle null, empty or non-numeric text itself.
     */
    private String activityCenterLinkUrl;
    private String activityCenterName;
    private String fansCount;
    private String agentCount;
    private String goodsCount;
    private String totalEarnings;
    private String toMonthForecastEarnings;
    private String hint;
    private String toMonthSales;
    private String toMonthForecastBonus;
    private String avatar;
    private String amountExtractCan;
    private String orderCount;
    private String inviteCode;
    private String inviteTitle;
    private String inviteDesc;
    private String invitePicUrl;
    private String riceGameIntegral;
    private String expertExp;
    private String todayExp;
    private String expertExpPercent;
    private String totalExpertExpPercent;
    /**
     * A primitive long, so it reads 0 until set. A never-set taskId and a set 0 look the same. It
     * is separate from the taskId inside each TaskIntegralListBean.
     */
    private long taskId;
    private String title;
    private String desc;
    private String picUrl;
    /**
     * A primitive long that reads 0 until set. The bean does not interpret it in any unit; callers
     * decide how to read it.
     */
    private long taskEndTime;
    private String currentLevelTotalExp;
    private String growIntegralValue;
    private String weChatQrImg;
    private String weChatNo;
    private String toDayFansCount;
    private String toDayAgentCount;
    private String orderMoney;
    private String tipsFlagText;
    private String expertLevel;
    private String expertName;
    private String integralRule;
    private String earningsRule;
    /**
     * Holds several QR image, number and title entries, alongside the single weChatQrImg and
     * weChatNo strings above. The two are independent: setting one does not fill or clear the
     * other.
     */
    private List<WXQrImageListBean> weChatQrImageList;
    private String levelImageUrl;
    private String toMonthTotalEarnings;
    private String toMonthTeamEarnings;
    private String totalTeamEarnings;
    private String teamAllPeopleCount;
    private String teamAllPeopleCountCurrentMonth;
    private String userQrWeChat;//用户微信号二维码
    /**
     * A reference that stays null until set. Callers must check it before reading superUserId or
     * the other nested values, or they get a NullPointerException.
     */
    private SuperExpertUserDtoBean superExpertUserDto;
    private String salesAmount; //本月销售额
    private String toMonthSalesAmount;  //本月销量


    /**
     * Boxed Integer, unlike the int fields in this class, so it stays null when never set.
     * Assigning the getter's result straight to an int unboxes it and throws NullPointerException
     * in that case.
     */
    private Integer dailyTaskRewardExp;   //日任务奖励经验
    /**
     * A String like the other money fields, so any sum or formatting is left to the caller.
     */
    private String dailyTaskRewardMoney;    //日任务奖励对钱

    /**
     * A plain String, read and written only through its own pair of accessors further down.
     * Nothing in the bean links it to isPlatinumTeamOwner.
     */
    private String platinumTeamOwnerJoinQrCode; //铂金团长名额成为二维码

    /**
     * This accessor comes before the field it reads. Java lets methods refer to fields declared
     * later in the class body, so the order has no effect.
     */
    public String getPlatinumTeamState() {
        return platinumTeamState;
    }

    public void setPlatinumTeamState(String platinumTeamState) {
        this.platinumTeamState = platinumTeamState;
    }

    /**
     * Declared after its getter and setter. Moving it does not change how those accessors behave.
     */
    private String platinumTeamState;   //铂金团长名额状态

    public String getDailyTaskRewardMoney() {
        return dailyTaskRewardMoney;
    }

    public void setDailyTaskRewardMoney(String dailyTaskRewardMoney) {
        this.dailyTaskRewardMoney = dailyTaskRewardMoney;
    }

    /**
     * May return null. See the note on dailyTaskRewardExp before unboxing the result.
     */
    public Integer getDailyTaskRewardExp() {
        return dailyTaskRewardExp;
    }

    public void setDailyTaskRewardExp(Integer dailyTaskRewardExp) {
        this.dailyTaskRewardExp = dailyTaskRewardExp;
    }

    /**
     * Returns the string as stored, null included. No count is derived from the team lists or
     * other fields.
     */
    public String getTeamAllPeopleCount() {
        return teamAllPeopleCount;
    }

    public void setTeamAllPeopleCount(String teamAllPeopleCount) {
        this.teamAllPeopleCount = teamAllPeopleCount;
    }

    /**
     * Kept apart from teamAllPeopleCount; each getter reads only its own field.
     */
    public String getTeamAllPeopleCountCurrentMonth() {
        return teamAllPeopleCountCurrentMonth;
    }

    public void setTeamAllPeopleCountCurrentMonth(String teamAllPeopleCountCurrentMonth) {
        this.teamAllPeopleCountCurrentMonth = teamAllPeopleCountCurrentMonth;
    }

    /**
     * The lists stay null until their setters run. An empty list and a missing list are therefore
     * different states, and callers iterating them must handle null.
     */
    private List<IntegralListBean> integralList;    //积分排行榜
    private List<LevelEquityListBean> levelEquityList;  //等级权益
    private List<TaskIntegralListBean> taskIntegralList;    //任务等级
    private List<MyEquityListBean> myEquityList;    //我的权益
    private List<PromotionTaskDetailsVosBean> promotionTaskDetailsVos; //我的任务
    /**
     * A single object rather than a list, null until setShareDto is called.
     */
    private ShareDtoBean shareDto;

    //    task
    private int isHaveTask;//是否有任务
    /**
     * A primitive int that reads 0 until set, so an unset value and a real 0 look the same.
     */
    private int overIntegral;//超越了多少成学员
    /**
     * Starts at -1 instead of Java's default 0. A bean whose id was never set reads back -1, which
     * can be told apart from a set 0.
     */
    private long selfLuckId = -1L;//当月最强学员用户ID

    /**
     * A primitive int, so a bean where this was never set holds 0. That is neither of the values
     * the trailing note lists, so readers comparing against 1 or 2 see neither case.
     */
    private int livePermissions; //权限 1 普通用户 >= 2 达人

    //    权限信息
    private String liveId;  //直播间id

    /**
     * A primitive int that reads 0 until set.
     */
    private int upLevelExp; //升下级到达人的理想
    /**
     * Defaults to 0, which is neither -1 nor 2 from the trailing note, so code switching on those
     * two values falls through when it was never set.
     */
    private int isLevel;    //是否要显示下一等级 -1 不显示 2 是下一个等级是达人

    /**
     * Flags like this one and isShare are int rather than boolean, so callers compare them against
     * numbers. Both read 0 until set.
     */
    private int isPlatinumTeamOwner; //是否显示铂金团长名额
    private int isShare; //是否显示分享按钮

    public int getIsPlatinumTeamOwner() {
        return isPlatinumTeamOwner;
    }

    public void setIsPlatinumTeamOwner(int isPlatinumTeamOwner) {
        this.isPlatinumTeamOwner = isPlatinumTeamOwner;
    }

    public String getPlatinumTeamOwnerJoinQrCode() {
        return platinumTeamOwnerJoinQrCode;
    }

    public void setPlatinumTeamOwnerJoinQrCode(String platinumTeamOwnerJoinQrCode) {
        this.platinumTeamOwnerJoinQrCode = platinumTeamOwnerJoinQrCode;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    /**
     * Defaults to 0 as a primitive int, which lines up with the not-completed case in the trailing
     * note.
     */
    private int isCompleteSecretScript; //是否为完善微信信息、 0  未完成  1 已完成

    public int getIsCompleteSecretScript() {
        return isCompleteSecretScript;
    }

    public void setIsCompleteSecretScript(int isCompleteSecretScript) {
        this.isCompleteSecretScript = isCompleteSecretScript;
    }

    /**
     * The only getter in the class that replaces null. A bean whose orderMoney was never set
     * returns "" here, while getOrderCount on the same bean returns null, so callers can display
     * this value without a null check.
     */
    public String getOrderMoney() {
        return orderMoney == null ? "" : orderMoney;
    }

    /**
     * Stores the argument as is, null included. The field itself can still be null; only the
     * getter masks it.
     */
    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    /**
     * Returns the raw int. The bean does not restrict it to the values named where the field is
     * declared.
     */
    public int getIsLevel() {
        return isLevel;
    }

    public void setIsLevel(int isLevel) {
        this.isLevel = isLevel;
    }

    public String getLevelImageUrl() {
        return levelImageUrl;
    }

    public void setLevelImageUrl(String levelImageUrl) {
        this.levelImageUrl = levelImageUrl;
    }

    public String getTipsFlagText() {
        return tipsFlagText;
    }

    public void setTipsFlagText(String tipsFlagText) {
        this.tipsFlagText = tipsFlagText;
    }

    /**
     * These experience and percentage getters hand back the stored strings without parsing or
     * range checks. A percent string is not clamped to any range.
     */
    public String getCurrentLevelTotalExp() {
        return currentLevelTotalExp;
    }

    public void setCurrentLevelTotalExp(String currentLevelTotalExp) {
        this.currentLevelTotalExp = currentLevelTotalExp;
    }

    public String getGrowIntegralValue() {
        return growIntegralValue;
    }

    public void setGrowIntegralValue(String growIntegralValue) {
        this.growIntegralValue = growIntegralValue;
    }

    /**
     * Returns only the single QR string. The list of QR entries is read through
     * getWeChatQrImageList.
     */
    public String getWeChatQrImg() {
        return weChatQrImg;
    }

    public void setWeChatQrImg(String weChatQrImg) {
        this.weChatQrImg = weChatQrImg;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        this.weChatNo = weChatNo;
    }

    public String getExpertName() {
        return expertName;
    }

    public void setExpertName(String expertName) {
        this.expertName = expertName;
    }

    /**
     * Returns the level as text, unrelated to the numeric upLevelExp or isLevel fields.
     */
    public String getExpertLevel() {
        return expertLevel;
    }

    public void setExpertLevel(String expertLevel) {
        this.expertLevel = expertLevel;
    }

    /**
     * The invite getters and setters below simply copy strings in and out; no code builds or
     * checks an invite code.
     */
    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public String getInviteDesc() {
        return inviteDesc;
    }

    public void setInviteDesc(String inviteDesc) {
        this.inviteDesc = inviteDesc;
    }

    public String getInvitePicUrl() {
        return invitePicUrl;
    }

    public void setInvitePicUrl(String invitePicUrl) {
        this.invitePicUrl = invitePicUrl;
    }

    public String getExpertExp() {
        return expertExp;
    }

    public void setExpertExp(String expertExp) {
        this.expertExp = expertExp;
    }

    public String getTodayExp() {
        return todayExp;
    }

    public void setTodayExp(String todayExp) {
        this.todayExp = todayExp;
    }

    public String getExpertExpPercent() {
        return expertExpPercent;
    }

    public void setExpertExpPercent(String expertExpPercent) {
        this.expertExpPercent = expertExpPercent;
    }

    public String getTotalExpertExpPercent() {
        return totalExpertExpPercent;
    }

    public void setTotalExpertExpPercent(String totalExpertExpPercent) {
        this.totalExpertExpPercent = totalExpertExpPercent;
    }

    /**
     * Returns a primitive int, 0 when never set.
     */
    public int getUpLevelExp() {
        return upLevelExp;
    }

    public void setUpLevelExp(int upLevelExp) {
        this.upLevelExp = upLevelExp;
    }


    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * A String amount. Parsing and formatting are left to the caller.
     */
    public String getAmountExtractCan() {
        return amountExtractCan;
    }

    public void setAmountExtractCan(String amountExtractCan) {
        this.amountExtractCan = amountExtractCan;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * integralRule and earningsRule are independent strings with no shared logic.
     */
    public String getIntegralRule() {
        return integralRule;
    }

    public void setIntegralRule(String integralRule) {
        this.integralRule = integralRule;
    }

    public String getEarningsRule() {
        return earningsRule;
    }

    public void setEarningsRule(String earningsRule) {
        this.earningsRule = earningsRule;
    }

    /**
     * Returns null until setShareDto has been called.
     */
    public ShareDtoBean getShareDto() {
        return shareDto;
    }

    public void setShareDto(ShareDtoBean shareDto) {
        this.shareDto = shareDto;
    }


    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean's list.
     */
    public List<IntegralListBean> getIntegralList() {
        return integralList;
    }

    /**
     * Keeps the caller's list reference. Later changes the caller makes to that list show up
     * through getIntegralList.
     */
    public void setIntegralList(List<IntegralListBean> integralList) {
        this.integralList = integralList;
    }

    /**
     * Same by-reference behaviour as getIntegralList.
     */
    public List<LevelEquityListBean> getLevelEquityList() {
        return levelEquityList;
    }

    public void setLevelEquityList(List<LevelEquityListBean> levelEquityList) {
        this.levelEquityList = levelEquityList;
    }

    /**
     * Returns the live task list; each element is a TaskIntegralListBean whose integral is an int.
     */
    public List<TaskIntegralListBean> getTaskIntegralList() {
        return taskIntegralList;
    }

    public void setTaskIntegralList(List<TaskIntegralListBean> taskIntegralList) {
        this.taskIntegralList = taskIntegralList;
    }

    /**
     * Returns the live list of MyEquityListBean entries, or null if never set.
     */
    public List<MyEquityListBean> getMyEquityList() {
        return myEquityList;
    }

    public void setMyEquityList(List<MyEquityListBean> myEquityList) {
        this.myEquityList = myEquityList;
    }

    /**
     * A primitive int that reads 0 until set.
     */
    public int getIsHaveTask() {
        return isHaveTask;
    }

    public void setIsHaveTask(int isHaveTask) {
        this.isHaveTask = isHaveTask;
    }

    /**
     * Returns 0 when never set.
     */
    public long getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(long taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    /**
     * A primitive int that reads 0 until set.
     */
    public int getOverIntegral() {
        return overIntegral;
    }

    public void setOverIntegral(int overIntegral) {
        this.overIntegral = overIntegral;
    }
// 任务信息end

    public long getSelfLuckId() {
        return selfLuckId;
    }

    public void setSelfLuckId(long selfLuckId) {
        this.selfLuckId = selfLuckId;
    }

    /**
     * The top-level task id. It is not tied to any entry of taskIntegralList, whose elements carry
     * their own taskId.
     */
    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    /**
     * The top-level title, desc and picUrl are separate from the same-named fields in
     * TaskIntegralListBean and PromotionTaskDetailsVosBean; setting one does not touch the others.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Returns the live list of PromotionTaskDetailsVosBean entries.
     */
    public List<PromotionTaskDetailsVosBean> getPromotionTaskDetailsVos() {
        return promotionTaskDetailsVos;
    }

    public void setPromotionTaskDetailsVos(List<PromotionTaskDetailsVosBean> promotionTaskDetailsVos) {
        this.promotionTaskDetailsVos = promotionTaskDetailsVos;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getAgentCount() {
        return agentCount;
    }

    public void setAgentCount(String agentCount) {
        this.agentCount = agentCount;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    /**
     * Returns the stored string. No total is derived from the monthly or team earnings fields.
     */
    public String getTotalEarnings() {
        return totalEarnings;
    }

    public void setTotalEarnings(String totalEarnings) {
        this.totalEarnings = totalEarnings;
    }

    public String getToMonthForecastEarnings() {
        return toMonthForecastEarnings;
    }

    public void setToMonthForecastEarnings(String toMonthForecastEarnings) {
        this.toMonthForecastEarnings = toMonthForecastEarnings;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * toMonthSales, salesAmount and toMonthSalesAmount are three separate fields. Each getter
     * reads only its own field, and no value is copied between them.
     */
    public String getToMonthSales() {
        return toMonthSales;
    }

    public void setToMonthSales(String toMonthSales) {
        this.toMonthSales = toMonthSales;
    }

    public String getToMonthForecastBonus() {
        return toMonthForecastBonus;
    }

    public void setToMonthForecastBonus(String toMonthForecastBonus) {
        this.toMonthForecastBonus = toMonthForecastBonus;
    }

    /**
     * May return null; check before reading the nested super-user fields.
     */
    public SuperExpertUserDtoBean getSuperExpertUserDto() {
        return superExpertUserDto;
    }

    public void setSuperExpertUserDto(SuperExpertUserDtoBean superExpertUserDto) {
        this.superExpertUserDto = superExpertUserDto;
    }

    /**
     * Returns the live list, or null if never set.
     */
    public List<WXQrImageListBean> getWeChatQrImageList() {
        return weChatQrImageList;
    }

    public void setWeChatQrImageList(List<WXQrImageListBean> weChatQrImageList) {
        this.weChatQrImageList = weChatQrImageList;
    }

    public String getUserQrWeChat() {
        return userQrWeChat;
    }

    public void setUserQrWeChat(String userQrWeChat) {
        this.userQrWeChat = userQrWeChat;
    }

    /**
     * Returns the raw int, 0 when never set.
     */
    public int getLivePermissions() {
        return livePermissions;
    }

    public void setLivePermissions(int livePermissions) {
        this.livePermissions = livePermissions;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Returns only salesAmount, never falling back to toMonthSales or toMonthSalesAmount.
     */
    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getToMonthSalesAmount() {
        return toMonthSalesAmount;
    }

    public void setToMonthSalesAmount(String toMonthSalesAmount) {
        this.toMonthSalesAmount = toMonthSalesAmount;
    }

    /**
     * These monthly and team earnings getters each return their own stored string, null included.
     * No sum is computed.
     */
    public String getToMonthTotalEarnings() {
        return toMonthTotalEarnings;
    }

    public void setToMonthTotalEarnings(String toMonthTotalEarnings) {
        this.toMonthTotalEarnings = toMonthTotalEarnings;
    }

    public String getTotalTeamEarnings() {
        return totalTeamEarnings;
    }

    public void setTotalTeamEarnings(String totalTeamEarnings) {
        this.totalTeamEarnings = totalTeamEarnings;
    }

    public String getToMonthTeamEarnings() {
        return toMonthTeamEarnings;
    }

    public void setToMonthTeamEarnings(String toMonthTeamEarnings) {
        this.toMonthTeamEarnings = toMonthTeamEarnings;
    }

    /**
     * Today's counts are kept apart from fansCount and agentCount, with no derivation between
     * them.
     */
    public String getToDayFansCount() {
        return toDayFansCount;
    }

    public void setToDayFansCount(String toDayFansCount) {
        this.toDayFansCount = toDayFansCount;
    }

    public String getToDayAgentCount() {
        return toDayAgentCount;
    }

    public void setToDayAgentCount(String toDayAgentCount) {
        this.toDayAgentCount = toDayAgentCount;
    }

    public String getRiceGameIntegral() {
        return riceGameIntegral;
    }

    public void setRiceGameIntegral(String riceGameIntegral) {
        this.riceGameIntegral = riceGameIntegral;
    }

    /**
     * The three activity center getters return their strings unchanged, with no URL checks.
     */
    public String getActivityCenterLinkUrl() {
        return activityCenterLinkUrl;
    }

    public void setActivityCenterLinkUrl(String activityCenterLinkUrl) {
        this.activityCenterLinkUrl = activityCenterLinkUrl;
    }

    public String getActivityCenterIconUrl() {
        return activityCenterIconUrl;
    }

    public void setActivityCenterIconUrl(String activityCenterIconUrl) {
        this.activityCenterIconUrl = activityCenterIconUrl;
    }

    public String getActivityCenterName() {
        return activityCenterName;
    }

    public void setActivityCenterName(String activityCenterName) {
        this.activityCenterName = activityCenterName;
    }


    /**
     * One element of integralList. Every value is a String, including integral, which is an int in
     * TaskIntegralListBean. Code that moves values between the two classes must convert them.
     * Being static, it can be created without an enclosing DarenDetailsBean.
     */
    public static class IntegralListBean implements Serializable {
        /**
         * title : string
         * avatar : string
         * details : string
         * integral : string
         */

        private String title;
        private String avatar;
        private String details;
        private String integral;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDetails() {
            return details;
        }

        public void setDetails(String details) {
            this.details = details;
        }

        public String getIntegral() {
            return integral;
        }

        public void setIntegral(String integral) {
            this.integral = integral;
        }
    }


    /**
     * One element of weChatQrImageList. Its fields share names with the outer weChatQrImg,
     * weChatNo and title, but they are separate storage in each element.
     */
    public static class WXQrImageListBean implements Serializable {

        private String weChatQrImg;// 微信号二维码
        private String weChatNo; // 微信号
        private String title;   // 标题

        public String getWeChatQrImg() {
            return weChatQrImg;
        }

        public void setWeChatQrImg(String weChatQrImg) {
            this.weChatQrImg = weChatQrImg;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public void setWeChatNo(String weChatNo) {
            this.weChatNo = weChatNo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The single object held in shareDto. price is a String, so the bean does no numeric handling
     * of it.
     */
    public static class ShareDtoBean implements Serializable {
        /**
         * desc : string
         * pic : string
         * price : string
         * type : string
         * totalName : string
         */

        private String desc;
        private String pic;
        private String price;
        private String type;
        private String totalName;

        public String getTotalName() {
            return totalName;
        }

        public void setTotalName(String totalName) {
            this.totalName = totalName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * levelEquity : string
     * levelName : string
     * upLevelNum : string
     */
    public static class LevelEquityListBean implements Serializable {

        /**
         * A String, like upLevelNum, so any comparison between levels needs parsing by the caller.
         */
        private String levelEquity;
        private String levelName;
        private String upLevelNum;

        public String getUpLevelNum() {
            return upLevelNum;
        }

        public void setUpLevelNum(String upLevelNum) {
            this.upLevelNum = upLevelNum;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public String getLevelEquity() {
            return levelEquity;
        }

        public void setLevelEquity(String levelEquity) {
            this.levelEquity = levelEquity;
        }
    }

    /**
     * One element of taskIntegralList. Its numeric values are primitive ints or long, so each
     * reads 0 until set. taskState and taskCurrentState are two separate fields, each read only by
     * its own getter.
     */
    public static class TaskIntegralListBean implements Serializable {

        /**
         * title : string
         * desc : string
         * picUrl : string
         * taskId : 0
         * taskName : string
         * integral : 0
         * taskTimeNum : 0
         * taskTimeNumInfo : string
         * taskInfo : string
         * taskState : 0
         * taskJumpType : 0
         * jumpPageType : 0
         * jumpPageUrl : string
         */

        private String title;
        private String desc;
        private String picUrl;
        /**
         * A long that reads 0 until set. It is independent of the outer DarenDetailsBean taskId.
         */
        private long taskId;
        private String taskName;
        /**
         * An int here, unlike the String integral in IntegralListBean.
         */
        private int integral;
        private int taskTimeNum;
        private String taskTimeNumInfo;
        private String taskInfo;
        private int taskState;
        private int taskJumpType;
        private int jumpPageType;
        private String jumpPageUrl;
        /**
         * A primitive int defaulting to 0, kept separately from taskState.
         */
        private int taskCurrentState;
        /**
         * A String that stays null until set.
         */
        private String taskImage;

        public String getTaskImage() {
            return taskImage;
        }

        public void setTaskImage(String taskImage) {
            this.taskImage = taskImage;
        }

        public long getTaskId() {
            return taskId;
        }

        public void setTaskId(long taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getTaskTimeNum() {
            return taskTimeNum;
        }

        public void setTaskTimeNum(int taskTimeNum) {
            this.taskTimeNum = taskTimeNum;
        }

        public String getTaskTimeNumInfo() {
            return taskTimeNumInfo;
        }

        public void setTaskTimeNumInfo(String taskTimeNumInfo) {
            this.taskTimeNumInfo = taskTimeNumInfo;
        }

        public String getTaskInfo() {
            return taskInfo;
        }

        public void setTaskInfo(String taskInfo) {
            this.taskInfo = taskInfo;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public int getTaskJumpType() {
            return taskJumpType;
        }

        public void setTaskJumpType(int taskJumpType) {
            this.taskJumpType = taskJumpType;
        }

        /**
         * jumpPageType and taskJumpType are separate ints with no mapping inside the bean;
         * jumpPageUrl is a plain String stored as given.
         */
        public int getJumpPageType() {
            return jumpPageType;
        }

        public void setJumpPageType(int jumpPageType) {
            this.jumpPageType = jumpPageType;
        }

        public String getJumpPageUrl() {
            return jumpPageUrl;
        }

        public void setJumpPageUrl(String jumpPageUrl) {
            this.jumpPageUrl = jumpPageUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public int getTaskCurrentState() {
            return taskCurrentState;
        }

        public void setTaskCurrentState(int taskCurrentState) {
            this.taskCurrentState = taskCurrentState;
        }
    }

    /**
     * One element of myEquityList. money and count are Strings, so totals over the list need
     * parsing by the caller.
     */
    public static class MyEquityListBean implements Serializable {

        /**
         * title : string
         * content : string
         * type : string
         * money : string
         * count : string
         * address : string
         */

        private String title;
        private String content;
        private String type;
        private String money;
        private String count;
        private String address;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * One element of promotionTaskDetailsVos. initialNum and currentNum are ints that read 0 until
     * set. The bean computes nothing from them, so a caller that divides one by the other must
     * handle a 0 divisor.
     */
    public static class PromotionTaskDetailsVosBean implements Serializable {
        /**
         * taskName : string
         * taskType : 0
         * initialNum : 0
         * currentNum : 0
         * icon : string
         * taskState : 0
         * overInfo : string
         * title : string
         * desc : string
         * picUrl : string
         */

        private String taskName;
        /**
         * A primitive int, 0 when never set.
         */
        private int taskType;
        private int initialNum;
        private int currentNum;
        private String icon;
        /**
         * A primitive int, 0 when never set, stored separately from the outer bean's flags.
         */
        private int taskState;
        private String overInfo;
        private String title;
        private String desc;
        private String picUrl;

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public int getInitialNum() {
            return initialNum;
        }

        public void setInitialNum(int initialNum) {
            this.initialNum = initialNum;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getTaskState() {
            return taskState;
        }

        public void setTaskState(int taskState) {
            this.taskState = taskState;
        }

        public String getOverInfo() {
            return overInfo;
        }

        public void setOverInfo(String overInfo) {
            this.overInfo = overInfo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }
    }

    /**
     * The single object held in superExpertUserDto. superUserId is a primitive long that reads 0
     * until set; the string fields stay null.
     */
    public static class SuperExpertUserDtoBean implements Serializable {

        /**
         * superUserId : 0
         * superUserName : string
         * superWeChatQrImg : string
         * superUserImage : string
         * superUserContact : string
         */

        private long superUserId;
        private String superUserName;
        private String superWeChatQrImg;
        private String superUserImage;
        private String superUserContact;

        /**
         * Returns 0 when the id was never set, the same as a set 0.
         */
        public long getSuperUserId() {
            return superUserId;
        }

        public void setSuperUserId(long superUserId) {
            this.superUserId = superUserId;
        }

        public String getSuperUserName() {
            return superUserName;
        }

        public void setSuperUserName(String superUserName) {
            this.superUserName = superUserName;
        }

        public String getSuperWeChatQrImg() {
            return superWeChatQrImg;
        }

        public void setSuperWeChatQrImg(String superWeChatQrImg) {
            this.superWeChatQrImg = superWeChatQrImg;
        }

        public String getSuperUserImage() {
            return superUserImage;
        }

        public void setSuperUserImage(String superUserImage) {
            this.superUserImage = superUserImage;
        }

        public String getSuperUserContact() {
            return superUserContact;
        }

        public void setSuperUserContact(String superUserContact) {
            this.superUserContact = superUserContact;
        }
    }
}

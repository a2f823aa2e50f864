/*
 * Holds relative request paths as string constants, grouped into static nested classes whose names
 * carry a version number, from VersionFortyTwo down to Version1. The class has no methods and no
 * instance state, and nothing in it reads or joins these values. Callers pick a path as
 * URLConst.<group>.<field>, so the nested class is part of how a path is found. Most values take
 * the form segment/action, and entries that share a first segment are spread over several groups.
 * A field that is static final and set from a literal is a compile-time constant, so javac copies
 * its text into every class that uses it, and a changed value only reaches a caller once that
 * caller is recompiled.
 */
package com.fennotor.base.network;

/***
 *URLConst 接口地址
 */
public class URLConst {

    /**
     * Its login and getUserInfo entries sit under auth/, beside Version2's appWxLogin,
     * appShortcutLogin and getUser and Version1's appMobileLogin and logOut; each is a distinct
     * path, so changing one auth constant leaves the others as they are.
     */
    public static class VersionFortyTwo {
        //玩转少科表盘，分页显示课时信息，根据查询日期月份往前加两个月的课程信息
        public static final String queryCalDateList = "lesson/queryCalDateList";
        //登录
        public static final String login = "auth/login";
        //获取用户信息
        public static final String getUserInfo = "auth/getUserInfo";

        //银牌升级到金牌
        public static final String getSilverUpgradeInfo = "expert/getSilverUpgradeInfo";
    }

    public static class VersionFortyOne {
        /*获取商品信息*/
        public static final String queryGoodsList = "index/queryGoodsList";
        /**
         * Uses the activityFish2 segment, so it is a different path from
         * VersionSIX.getActivityFishDetails (activityFish/getActivityFishDetails), even though the
         * two field names differ only by a trailing s.
         */
        public static final String getActivityFishDetail = "activityFish2/getActivityFishDetail";
    }

    /*   大于版本39的接口放这里  */
    public static class VersionForty {
        /*推广海报*/
        public static final String getXcxSharePoster = "xcxShare/getXcxSharePoster";
        /**
         * getExpertCollect and getCommunityOperate join the many expert/ entries in
         * VersionEighteen, VersionThirteen and VersionFourteen; the first segment alone does not
         * tell which group holds an entry.
         */
        public static final String getExpertCollect = "expert/getExpertCollect";
        public static final String getCommunityOperate = "expert/getCommunityOperate";
        /**
         * index/getActivityPush is a separate path from VersionThirtyOne.getHomeActivityPush,
         * which uses home/; the two fields point to different paths and cannot stand in for each
         * other.
         */
        public static final String getActivityPush = "index/getActivityPush";
        /**
         * expert/getExpertInfo, VersionEighteen.getExpertDetails and VersionThirteen.expertDetails
         * are three separate expert/ paths with overlapping names.
         */
        public static final String getExpertInfo = "expert/getExpertInfo";
    }

    /*   大于版本39的接口放这里  */
    public static class VersionThirtyNine {
        /**
         * The three luckSpell/ paths share one prefix and differ only in the action part: Head,
         * List and MoneyList.
         */
        public static final String getLuckSpellHead = "luckSpell/getLuckSpellHead";
        public static final String getLuckSpellList = "luckSpell/getLuckSpellList";
        public static final String getLuckSpellMoneyList = "luckSpell/getLuckSpellMoneyList";
    }

    /*   大于版本38的接口放这里  */
    public static class VersionThirtyEight {
      // 判断团队是否满足申请铂金团队条件
      public static final String checkPlatinumTeamApplyConditions = "platinumTeam/checkPlatinumTeamApplyConditions";
      // 申请铂金团队
      public static final String applyPlatinumTeam = "platinumTeam/applyPlatinumTeam";
      // 查询铂金团队申请信息
      public static final String queryPlatinumTeamApplyInfo = "platinumTeam/queryPlatinumTeamApplyInfo";
      // 更新铂金团队申请信息
      public static final String updatePlatinumTeamApplyInfo = "platinumTeam/updatePlatinumTeamApplyInfo";
      // 更新铂金团队信息
      public static final String updatePlatinumTeamInfo = "platinumTeam/updatePlatinumTeamInfo";
      // 铂金团队汇总信息
      public static final String getPlatinumTeamSummary = "platinumTeam/getPlatinumTeamSummary";
      // 铂金团队月维度工资列表
      public static final String queryPlatinumTeamMonthWageList = "platinumTeam/queryPlatinumTeamMonthWageList";
      // 铂金团队月维度工资明细
      public static final String queryPlatinumTeamMonthWageDetail = "platinumTeam/queryPlatinumTeamMonthWageDetail";
      // 铂金团队工资计算规则
      public static final String queryPlatinumTeamWageRule = "platinumTeam/queryPlatinumTeamWageRule";
      // 铂金团队金牌专家升级列表
      public static final String queryPlatinumTeamGoldUpgradeMemberList = "platinumTeam/queryPlatinumTeamGoldUpgradeMemberList";
      // 铂金团队铂金订单列表
      public static final String queryPlatinumTeamOrderList = "platinumTeam/queryPlatinumTeamOrderList";
      // 铂金团队铂金订单汇总
      public static final String queryPlatinumTeamOrderSummary = "platinumTeam/queryPlatinumTeamOrderSummary";
      // 查询铂金专家团队奖励列表
      public static final String queryPlatinumTeamRewardList = "platinumTeamReward/queryPlatinumTeamRewardList";
      // 查询铂金专家团队奖励订单
      public static final String queryPlatinumTeamRewardOrderList = "platinumTeamReward/queryPlatinumTeamRewardOrderList";

      /**
       * queryHotLessonList and the field below join the lesson/ entries of VersionThirtySix and
       * VersionFortyTwo.
       */
      public static final String queryHotLessonList = "lesson/queryHotLessonList";

      /**
       * queryCalLessonList and VersionFortyTwo.queryCalDateList differ only in Lesson versus Date,
       * so the two are easy to confuse when choosing a field.
       */
      public static final String queryCalLessonList = "lesson/queryCalLessonList";
    }

    /**
     * VersionThirtySeven mixes index/, salesVolume/, share/, team/ and asset/ paths; the grouping
     * follows the version in the class name, not the first segment.
     */
    public static class VersionThirtySeven {
        /**
         * likeGoods and dislikeGoods form a pair under index/ whose actions differ only by the dis
         * prefix.
         */
        public static final String likeGoods = "index/likeGoods";
        public static final String dislikeGoods = "index/dislikeGoods";
        //获取销量奖励数据
        public static final String getXzbSalesVolumeRewardJoinedList = "salesVolume/getXzbSalesVolumeRewardJoinedList";
        /**
         * oneKeyTransformLink is a share/ path, like the share/ entries of VersionTwenty,
         * VersionFifteen and VersionEighteen.
         */
        public static final String oneKeyTransformLink = "share/oneKeyTransformLink";
        /**
         * queryFindGoodsSubjectList and queryFindGoodsList follow the same subject-list plus
         * goods-list pairing as querySecKillSubjectList and querySecKillGoodsList further down in
         * this class.
         */
        public static final String queryFindGoodsSubjectList = "index/queryFindGoodsSubjectList";
        public static final String queryFindGoodsList = "index/queryFindGoodsList";
        //分销团队成员信息列表
        public static final String myTeamList = "team/myTeamList";
        //粉丝 进粉 购买
        public static final String myFansList = "team/myFansList";
        //粉丝 进粉 购买头部数据
        public static final String myFansHeadInfo = "team/myFansHeadInfo";
        //获取团队头部数据
        public static final String myTeamHeadInfo = "team/myTeamHeadInfo";

        // 首页-秒杀专区-可参与秒杀的商品列表
        public static final String querySecKillGoodsList = "index/querySecKillGoodsList";
        // 首页-秒杀专区-设置秒杀商品头部栏目
        public static final String querySecKillSubjectList = "index/querySecKillSubjectList";
        // 首页-查询首页模板底部导航栏主题列表
        public static final String queryBottomSubjectList = "index/queryBottomSubjectList";
        // 首页-查询首页模板顶部主题列表
        public static final String queryTopSubjectList = "index/queryTopSubjectList";
        // 首页-查询包含所选栏目里面的所有商品信息列表
        public static final String querySubjectGoodsList = "index/querySubjectGoodsList";
        // 首页-获取首页头部信息
        public static final String getIndexInfo = "index/getIndexInfo";
        // 资产积分同年名月数据
        public static final String getMonthAssetList = "asset/getMonthAssetList";
        //资产积分余额资产, 收入支出等统计信息
        public static final String getAssetReport = "asset/getAssetReport";
        // 获取用户累计资产总额,一些其他的合计数据
        public static final String getTotalAsset = "asset/getTotalAsset";
        // 获取用户累计资产总额,一些其他的合计数据
        public static final String getTotalAssetDetail = "asset/getTotalAssetDetail";
        //资产列表
        public static final String getAssetList = "asset/getAssetList";
        //团队数据分析报表
        public static final String teamDataAnalyseReport = "team/teamDataAnalyseReport";
    }

    /**
     * VersionThirtySix covers homePack/, lesson/, platinumTeam/ and activityMine/ paths; its
     * platinumTeam/ entries sit apart from those in VersionThirtyEight, so a search by prefix has
     * to cover both groups.
     */
    public static class VersionThirtySix {
        //添加或修改物料
        public static final String addOrUpdateMaterial = "homePack/addOrUpdateMaterial";
        //删除物料
        public static final String deleteMaterial = "homePack/deleteMaterial";
        //首页应季好课-线上主题课程列表接口
        public static final String queryLessonList = "lesson/queryLessonList";
        //首页-应季好课， 查询课程品牌列表
        public static final String queryBrandList = "lesson/queryBrandList";
        //首页-应季好课，查询课程的季度列表和教材列表
        public static final String getSearchParam = "lesson/getSearchParam";
        //查询用户活动物料包列表
        public static final String getXzbActivityMaterialList = "homePack/getXzbActivityMaterialList";
        // 铂金目标周数据列表
        public static final String XzbExpertPlatinumTeamMonthTargetDtoList = "platinumTeam/XzbExpertPlatinumTeamMonthTargetDtoList";
        /**
         * For this field and the platinumTeam/ fields after it, the text after the slash is
         * exactly the field name, so a path can be found by searching for either.
         */
        public static final String getXzbPlatinumDayOrderMoneyDto = "platinumTeam/getXzbPlatinumDayOrderMoneyDto";
        public static final String getXzbPlatinumTeamDayOrderListDto = "platinumTeam/getXzbPlatinumTeamDayOrderListDto";
        public static final String getXzbPlatinumTeamWeekTargetDtoList = "platinumTeam/getXzbPlatinumTeamWeekTargetDtoList";
        public static final String getXzbPlatinumTeamDetails = "platinumTeam/getXzbPlatinumTeamDetails";
        public static final String getExpertPlatinumDayAchievementByMonth = "platinumTeam/getExpertPlatinumDayAchievementByMonth";
        public static final String getExpertPlatinumTeamMemberList = "platinumTeam/getExpertPlatinumTeamMemberList";
        /**
         * The ByDayOrder, ByParent and ByTarget variants share the getExpertPlatinumTeamMemberList
         * stem of the line above, and each one is its own path.
         */
        public static final String getExpertPlatinumTeamMemberListByDayOrder = "platinumTeam/getExpertPlatinumTeamMemberListByDayOrder";
        public static final String getExpertPlatinumTeamMemberListByParent = "platinumTeam/getExpertPlatinumTeamMemberListByParent";
        public static final String getExpertPlatinumTeamMemberListByTarget = "platinumTeam/getExpertPlatinumTeamMemberListByTarget";
        /**
         * This field and the next differ only by a trailing s (ByDay versus ByDays), so picking
         * the wrong one still compiles.
         */
        public static final String getXzbPlatinumTeamAchievementByDay = "platinumTeam/getXzbPlatinumTeamAchievementByDay";
        public static final String getXzbPlatinumTeamAchievementByDays = "platinumTeam/getXzbPlatinumTeamAchievementByDays";
        //少客活动持续维护接口
        public static final String getActivityFishMineList = "activityMine/getActivityFishMineList";
        /**
         * The activityMine/ write paths pair up: addOrUpdateShopping with deleteShopping, and
         * addMyActivity with deleteMyActivity.
         */
        public static final String addOrUpdateShopping = "activityMine/addOrUpdateShopping";
        public static final String addMyActivity = "activityMine/addMyActivity";
        public static final String deleteMyActivity = "activityMine/deleteMyActivity";
        public static final String deleteShopping = "activityMine/deleteShopping";
    }
    public static class VersionThirtyFive {
        /**
         * oneKeyShowOrderListByTotalId adds a ByTotalId suffix to
         * VersionThirtyOne.oneKeyShowOrderList; both live under salesShowOrder/.
         */
        public static final String oneKeyShowOrderListByTotalId = "salesShowOrder/oneKeyShowOrderListByTotalId";
    }
    public static class VersionThirtyFour {
        public static final String queryExpertMyBonusList = "expert/queryExpertMyBonusList";
        public static final String getActivityWebViewDesc = "activityFish/getActivityWebViewDesc";
        /**
         * The user ID card paths come as a get, a delete and an addOrUpdate under user/, a shape
         * also used by VersionThirtySix's addOrUpdateMaterial and deleteMaterial under homePack/.
         */
        public static final String getUserIDCard = "user/getUserIDCard";
        public static final String deleteUserIDCard = "user/deleteUserIDCard";
        public static final String addOrUpdateUserIDCard = "user/addOrUpdateUserIDCard";
    }
    public static class VersionThirtyThree {
        /**
         * The two groupSales/ paths differ only in List versus Details at the end of the action.
         */
        public static final String getXzbGroupSalesRewardList = "groupSales/getXzbGroupSalesRewardList";
        public static final String getXzbGroupSalesRewardDetails = "groupSales/getXzbGroupSalesRewardDetails";
    }
    public static class VersionThirtyTwo {
        /**
         * userLevelUpAction is a user/ path while expertLevelRightsDto is an expert/ path; in
         * both, the action text matches the field name.
         */
        public static final String userLevelUpAction = "user/userLevelUpAction";
        public static final String expertLevelRightsDto = "expert/expertLevelRightsDto";
        //团队成员明细 /成员业绩
        public static final String teamPeopleReport = "report/teamPeopleReport";
        /**
         * deleteUserCoupon shares the pay/ segment with VersionTwentySeven.transferUserCoupon and
         * the coupon lists of VersionTwenty and VersionThirteen.
         */
        public static final String deleteUserCoupon = "pay/deleteUserCoupon";
    }

    public static class VersionThirtyOne {
        public static final String oneKeyShowOrderList = "salesShowOrder/oneKeyShowOrderList";
        /**
         * The field ends in Share but holds salesShowOrder/getXzbSalesVolumeRewardList, while the
         * getXzbSalesVolumeRewardList field below holds salesVolume/getXzbSalesVolumeRewardList:
         * the same action under a different first segment.
         */
        public static final String getXzbSalesVolumeRewardListShare = "salesShowOrder/getXzbSalesVolumeRewardList";
        // 销量奖励
        public static final String getXzbSalesVolumeRewardList = "salesVolume/getXzbSalesVolumeRewardList";

        // 销量奖励
        public static final String getXzbSalesVolumeRewardDetails = "salesVolume/getXzbSalesVolumeRewardDetails";
        //获取筛选类型列表
        public static final String queryFansTimeTypeList = "expert/queryFansTimeTypeList";
        public static final String getHomeActivityPush = "home/getHomeActivityPush";
        //专家收益列表
        public static final String getSalesVolumeOrderList = "salesVolume/getSalesVolumeOrderList";
        /**
         * getSalesShowOrderBaseInfo is a salesShowOrder/ path, like oneKeyShowOrderList above, and
         * not a salesVolume/ path like the reward entries.
         */
        public static final String getSalesShowOrderBaseInfo = "salesShowOrder/getSalesShowOrderBaseInfo";
    }

    /**
     * VersionThirty is mostly expertTask/ paths, with three report/ totals, one expert/ entry and
     * one activation/ entry mixed in.
     */
    public static class VersionThirty {
        /**
         * This signIn holds expertTask/signIn, while Version2.signIn holds user/signIn; with the
         * same simple name in two groups, only the nested class name tells them apart in a caller.
         */
        public static final String signIn = "expertTask/signIn";
        // 父任务数据
        public static final String getWelfareExpertDetails = "expertTask/getWelfareExpertDetails";

        // 子任务数据
        public static final String getWelfareExpertTaskDetailsDto = "expertTask/getWelfareExpertTaskDetailsDto";

        public static final String shareOrViewTotalTaskAction = "expertTask/shareOrViewTotalTaskAction";
        /**
         * teamYield, totalSalesQuota and totalYield are this group's report/ entries; report/ also
         * appears in VersionThirtyTwo and VersionTwentyOne.
         */
        public static final String teamYield = "report/teamYield";
        //关闭任务每日
        public static final String closeTask = "expertTask/closeTask";
        public static final String totalSalesQuota = "report/totalSalesQuota";

        /**
         * queryBookedTypeList is the one expert/ path in this group, separate from
         * VersionThirteen.queryBookedList despite the similar name.
         */
        public static final String queryBookedTypeList = "expert/queryBookedTypeList";

        public static final String totalYield = "report/totalYield";
        /**
         * getOrderListAll uses activation/, the prefix of VersionSeventeen's activation entries,
         * not expertTask/.
         */
        public static final String getOrderListAll = "activation/getOrderListAll";
        public static final String getExpertTotalEarnings = "expertTask/getExpertTotalEarnings";

        /**
         * invitationUser, replaceTask and unfreezeMoneyTask complete this group's expertTask/ set;
         * VersionTwentySeven's delayExpertTask and getExpertTaskList use the same prefix.
         */
        public static final String invitationUser = "expertTask/invitationUser";

        public static final String replaceTask = "expertTask/replaceTask";

        public static final String unfreezeMoneyTask = "expertTask/unfreezeMoneyTask";
    }

    /**
     * VersionTwentyNine holds lightLesson/ paths, and its last four fields switch to
     * lightLessonHome/ and lightLessonOrder/.
     */
    public static class VersionTwentyNine {
        // 轻课
        public static final String getLightLessonRecord = "lightLesson/getLightLessonRecord";
        // 轻课列表
        public static final String getLightLessonDtoList = "lightLesson/getLightLessonDtoList";
        //提交用户轻课打卡记录
        public static final String updateLessonRecord = "lightLesson/updateLessonRecord";
        /**
         * From here to getLightLessonResourceAction, each field's text after lightLesson/ is the
         * field name itself.
         */
        public static final String generateLightLessonSharePoster = "lightLesson/generateLightLessonSharePoster";
        public static final String getLightLessonDailyRewardRecord = "lightLesson/getLightLessonDailyRewardRecord";
        public static final String receiveLessonReward = "lightLesson/receiveLessonReward";
        public static final String signInLightLesson = "lightLesson/signInLightLesson";
        public static final String getUserLightLessonRecordFollowUp = "lightLesson/getUserLightLessonRecordFollowUp";
        /**
         * getLightLessonResourceAction and the audio variant below differ only by the word Audio;
         * both are lightLesson/ paths.
         */
        public static final String getLightLessonResourceAction = "lightLesson/getLightLessonResourceAction";
        //获取轻课音频资源播放列表
        public static final String getLightLessonAudioResourceAction = "lightLesson/getLightLessonAudioResourceAction";
        public static final String getLightLessonDto = "lightLesson/getLightLessonDto";
        /**
         * deleteLightLessonHistory is the only delete path among the lightLesson/ entries.
         */
        public static final String deleteLightLessonHistory = "lightLesson/deleteLightLessonHistory";
        //轻课首页初始化数据接口
        public static final String getLightLessonHomeDto = "lightLessonHome/getLightLessonHomeDto";
        /**
         * lightHomeTopList and lightSearchTextList carry a light prefix; their home/ counterparts
         * in VersionTwentyFive are homeTopList and searchTextList.
         */
        public static final String lightHomeTopList = "lightLessonHome/lightHomeTopList";
        public static final String lightSearchTextList= "lightLessonHome/lightSearchTextList";
        /**
         * downLightLessonPayCashier is the only lightLessonOrder/ path in the class.
         */
        public static final String downLightLessonPayCashier= "lightLessonOrder/downLightLessonPayCashier";

    }

    /**
     * The two fields here use different prefixes, activityOrder/ and family/.
     */
    public static class VersionTwentyEight {
        //小程序进入活动页面 自动生成优惠券
        public static final String enterActivityPackageOrderCoupon = "activityOrder/enterActivityPackageOrderCoupon";
        //添加孩子
        public static final String addOrUpdateBaby = "family/addOrUpdateBaby";
    }

    public static class VersionTwentySeven {
//        异常任务延期
        public static final String delayExpertTask = "expertTask/delayExpertTask";
        /**
         * getHomeGoodsPackDetails is a homePack/ path, next to VersionTwentyFive's
         * getHomeGoodsPackDtoList.
         */
        public static final String getHomeGoodsPackDetails = "homePack/getHomeGoodsPackDetails";
        public static final String getExpertTaskList = "expertTask/getExpertTaskList";
        public static final String transferUserCoupon = "pay/transferUserCoupon";
    }

    public static class VersionTwentySix {
        /**
         * activityFish/getActivitySearchParam is distinct from VersionThirtySix.getSearchParam,
         * which is a lesson/ path.
         */
        public static final String getActivitySearchParam = "activityFish/getActivitySearchParam";
    }

    /**
     * shelfList, getShelfDetails and shelfHomeList are home/ paths, while getHomeGoodsPackDtoList
     * and getActivityNewList are homePack/ paths; the field names alone do not show which prefix
     * each one uses.
     */
    public static class VersionTwentyFive {
        //货架
        public static final String getHomeGoodsPackDtoList = "homePack/getHomeGoodsPackDtoList";
        public static final String shelfList = "home/shelfList";
        public static final String homeTopList = "home/homeTopList";
        /**
         * bannerListNew sits beside Version1.bannerList (home/bannerList); both are home/ paths,
         * and a caller picks one by field.
         */
        public static final String bannerListNew = "home/bannerListNew";
        public static final String searchTextList = "home/searchTextList";

        public static final String getActivityNewList = "homePack/getActivityNewList";
        public static final String getShelfDetails = "home/getShelfDetails";

        //首页只上传了图片，子商品没有，从包的详情接口拿
        public static final String shelfHomeList = "home/shelfHomeList";
    }

    public static class VersionTwentyFour {
        //直播相关的信息
        public static final String addOrUpdateLive = "live/addOrUpdateLive";
        /**
         * The live/ paths are two addOrUpdate writes, one for Live and one for Total, plus one
         * details read.
         */
        public static final String addOrUpdateTotal = "live/addOrUpdateTotal";
        public static final String getLiveDetails = "live/getLiveDetails";
    }

    public static class VersionTwentyThree {
        /**
         * getUserDistributorPage shares userDistributor/ with VersionSEVEN's getUserDistributor
         * and withdrawal entries.
         */
        public static final String getUserDistributorPage = "userDistributor/getUserDistributorPage";
    }

    public static class VersionTwentyTwo {

        /**
         * getActivityFishReportInfo adds an Info suffix to VersionTwentyOne's
         * activityFish/getActivityFishReport path.
         */
        public static final String getActivityFishReportInfo = "activityFish/getActivityFishReportInfo";
    }

    public static class VersionTwentyOne {
        public static final String getActivityFishReport = "activityFish/getActivityFishReport";
        /**
         * getShareLinkDtoList and getShareLinkUserDtoList are report/ paths even though their
         * names begin with getShare.
         */
        public static final String getShareLinkDtoList = "report/getShareLinkDtoList";
        public static final String getShareLinkUserDtoList = "report/getShareLinkUserDtoList";
        public static final String getReportDto = "report/getReportDto";
    }

    public static class VersionTwenty {
        /**
         * This getUserCouponList holds pay/getUserCouponListNew, whereas
         * VersionThirteen.getUserCouponList holds pay/getUserCouponList; the two fields share a
         * name but not a path.
         */
        public static final String getUserCouponList = "pay/getUserCouponListNew";
        //只限用户自己生成的连带page导航码
        public static final String getPositionShareInfo = "share/getPositionShareInfo";
        /**
         * getNoticeDtoList is the only notice/ path in the class.
         */
        public static final String getNoticeDtoList = "notice/getNoticeDtoList";
    }

    public static class VersionNineteen {
        /**
         * The customerService/ entries come first, and goodsSource/ covers the info, list and
         * apply paths after them.
         */
        public static final String getCustomerService = "customerService/getCustomerService";
        public static final String addNewCustomer = "customerService/addNewCustomer";
        public static final String goodsSourceInfo = "goodsSource/goodsSourceInfo";
        public static final String goodsSourceList = "goodsSource/goodsSourceList";

        public static final String goodsSourceApply = "goodsSource/goodsSourceApply";
    }

    public static class VersionEighteen {
        /**
         * downAutoOrder is an activityOrder/ path, like VersionSIX's downActivityPackageOrder; the
         * other fields here use expert/, user/ and share/.
         */
        public static final String downAutoOrder = "activityOrder/downAutoOrder";
        public static final String queryExpertTeamList = "expert/queryExpertTeamList";
        public static final String queryExpertTeamDetails = "expert/queryExpertTeamDetails";

        /**
         * queryExpertEarnings (expert/) and VersionThirty.getExpertTotalEarnings (expertTask/) are
         * separate paths under different prefixes.
         */
        public static final String queryExpertEarnings = "expert/queryExpertEarnings";
        //小程序端查询专家详情
        public static final String getExpertDetails = "expert/getExpertDetails";

        public static final String updateWeChatQrCode = "user/updateWeChatQrCode";

        /**
         * createShareExpertIcon is one of several share/createShare...Icon paths; others are in
         * VersionFourteen, VersionEIGHT and VersionSEVEN.
         */
        public static final String createShareExpertIcon = "share/createShareExpertIcon";
    }

    public static class VersionSeventeen {
        //获取少客商品包被套餐使用的列表
        public static final String getActivityFishCategoryList = "activityFish/getActivityFishCategoryList";
        /**
         * getActivationDtoList and updateActivationState are activation/ paths, while the three
         * entries after them use activationOrder/, so the prefix changes partway through the
         * group.
         */
        public static final String getActivationDtoList = "activation/getActivationDtoList";
        public static final String updateActivationState = "activation/updateActivationState";
        //少客首页， 查询订单详情
        public static final String getActivationOrderInfo = "activationOrder/getActivationOrderInfo";

        public static final String getActivationDetails = "activationOrder/getActivationDetails";
        public static final String getActivationOrderList = "activationOrder/getActivationOrderList";

    }

    /**
     * The field getHomeTotalSearch holds home2/queryHomeGoodsList, so the field name does not
     * match the path text, and a search for one will not find the other.
     */
    public static class VersionSixteen {
        //小程序首页搜索接口
        public static final String getHomeTotalSearch = "home2/queryHomeGoodsList";
    }

    /**
     * getShareCourseIcon here and VersionEIGHT's createShareCourseIcon are both share/ paths that
     * differ only in the get versus create verb.
     */
    public static class VersionFifteen {
        //分享课程时获取二维码
        public static final String getShareCourseIcon = "share/getShareCourseIcon";
        /**
         * expertWeChatShare is an expert/ path, not a share/ one, despite the word Share in the
         * name.
         */
        public static final String expertWeChatShare = "expert/expertWeChatShare";
    }

    /*   大于版本13的接口放这里  */
    public static class VersionFourteen {
        /**
         * getParentRankList is an expert/ path; queryOrderExpressInfo below is an activityOrder/
         * path.
         */
        public static final String getParentRankList = "expert/getParentRankList";
        public static final String queryOrderExpressInfo = "activityOrder/queryOrderExpressInfo";
        // 获取课程分享记录列表,
        public static final String getSharePosterList = "share/getSharePosterList";
        public static final String createShareGroupIcon = "share/createShareGroupIcon";

        /**
         * remindUserOpenFlash uses activityFish/, while VersionEIGHT.remindUserActivation uses
         * gift/.
         */
        public static final String remindUserOpenFlash = "activityFish/remindUserOpenFlash";
        //专家问题
        public static final String getExpertQuestion = "expert/getExpertQuestion";
    }

    /*   大于版本13的接口放这里  */
    public static class VersionThirteen {
        /**
         * receivePromotionTask is an expert/ path, not one of the expertTask/ paths.
         */
        public static final String receivePromotionTask = "expert/receivePromotionTask";

        //粉丝列表
        public static final String queryFansList = "expert/queryFansList";
        public static final String expertDetails = "expert/expertDetails";
        public static final String expertBrowseShop = "expert/expertBrowseShop";
        /**
         * createShareLuckDraw is a share/ path without the Icon suffix of the other createShare
         * entries.
         */
        public static final String createShareLuckDraw = "share/createShareLuckDraw";

        public static final String getUserCouponList = "pay/getUserCouponList";
        /**
         * queryIntegralList and queryBookedList are both expert/ list queries.
         */
        public static final String queryIntegralList = "expert/queryIntegralList";
        public static final String queryBookedList = "expert/queryBookedList";

    }

    /*   大于版本12的接口放这里  */
    public static class VersionTwelve {
        // 获取邀请码说明、分享活动、关于我们，  作业/创造力分享接口
        public static final String getShareList = "share/getShareList";
        /**
         * getShareRecordList is a share/ path; getPopularizePhoto is the only common/ path in the
         * class.
         */
        public static final String getShareRecordList = "share/getShareRecordList";
        public static final String getPopularizePhoto = "common/getPopularizePhoto";
    }


    /*   大于版本11的接口放这里  */
    public static class VersionELEVEN {
        /**
         * getTotalList, getOrderList, deleteMyOrder, addTotalScore and deleteAddress are user/
         * paths; checkAgainActivityOrder is the one activityOrder/ entry here.
         */
        public static final String getTotalList = "user/getTotalList";
        public static final String getOrderList = "user/getOrderList";
        public static final String deleteMyOrder = "user/deleteMyOrder";
        public static final String addTotalScore = "user/addTotalScore";
        public static final String checkAgainActivityOrder = "activityOrder/checkAgainActivityOrder";
        /**
         * deleteAddress goes with VersionTEN's getAddressList and insertOrUpdateAddress, all user/
         * paths.
         */
        public static final String deleteAddress = "user/deleteAddress";
    }


    /*   大于版本10的接口放这里  */
    public static class VersionTEN {
        /**
         * The two selfluck/ paths are the only ones with that prefix.
         */
        public static final String getSelfLuckyDrawList = "selfluck/getSelfLuckyDrawList";
        public static final String getLuckyDrawBannerList = "selfluck/getLuckyDrawBannerList";
        public static final String getAddressList = "user/getAddressList";
        public static final String insertOrUpdateAddress = "user/insertOrUpdateAddress";
    }

    /*   大于版本9的接口放这里  */
    public static class VersionNINTH {
        public static final String getGiftDetaisByCouponId = "gift/getGiftDetaisByCouponId";
        /**
         * userChangePhone and userCheckPhone are separate user/ paths that differ only in Change
         * versus Check.
         */
        public static final String userChangePhone = "user/userChangePhone";
        public static final String userCheckPhone = "user/userCheckPhone";
        public static final String getActivityFishBannerList = "activityFish/getActivityFishBannerList";
        /**
         * getActivityFishPageInfo holds index/queryGoodsList, the same text as
         * VersionFortyOne.queryGoodsList; each is its own field, so editing one leaves the other
         * unchanged.
         */
        public static final String getActivityFishPageInfo = "index/queryGoodsList";
        /**
         * activityPackageItemAppointmentSession and its two query variants, one ending in Session
         * and one in Store, are all activityOrder/ paths.
         */
        public static final String activityPackageItemAppointmentSession = "activityOrder/activityPackageItemAppointmentSession";
        public static final String queryActivityPackageItemAppointmentSession = "activityOrder/queryActivityPackageItemAppointmentSession";
        public static final String queryActivityPackageItemAppointmentStore = "activityOrder/queryActivityPackageItemAppointmentStore";
    }

    /*   大于版本8的接口放这里  */
    public static class VersionEIGHT {
        public static final String updatePersonalData = "user/updatePersonalData";
        /**
         * activationCoursesImgageCode is a coursesOrder/ path, while
         * VersionSIX.activationImageCode with a similar name is an activityFish/ path.
         */
        public static final String activationCoursesImgageCode = "coursesOrder/activationCoursesImgageCode";
        public static final String getGiftList = "gift/getGiftList";
        /**
         * getGiftListByUserId adds ByUserId to the gift/getGiftList action above.
         */
        public static final String getGiftListByUserId = "gift/getGiftListByUserId";
        public static final String remindUserActivation = "gift/remindUserActivation";
        /**
         * startPhotoAdv and Version3.appVersion are the only app/ paths.
         */
        public static final String startPhotoAdv = "app/startPhotoAdv";
        public static final String createShareBusinessIcon = "share/createShareBusinessIcon";
        public static final String createShareCourseIcon = "share/createShareCourseIcon";
    }

    /*   大于版本7的接口放这里  */
    public static class VersionSEVEN {
        public static final String createShareIcon = "share/createShareIcon";
        //首页-搜索-删除全部搜索记录
        public static final String deleteHomeHistory = "home/deleteHomeHistory";
        //首页-搜索-查看热门搜索记录
        public static final String getHomeSearchHistroyList = "home/getHomeSearchHistroyList";
        /**
         * homeSearch holds home/homeSearch; VersionSixteen's search field uses home2/ instead.
         */
        public static final String homeSearch = "home/homeSearch";
        //少客:通过兑换码扫一扫跳转商品包购买页
        public static final String getActivityFishPackageDetailsByFishExchangeCode = "activityFish/getActivityFishPackageDetailsByFishExchangeCode";

        /**
         * getFamilyMembers and the temp member add, delete and edit entries below are all family/
         * paths.
         */
        public static final String getFamilyMembers = "family/getFamilyMembers";
        public static final String addTempMember = "family/addTempMember";
        public static final String delTempMember = "family/delTempMember";
        public static final String editTempMember = "family/editTempMember";
        /**
         * getWithdrawalRecord and withdrawalApplication use userDistributor/, like
         * getUserDistributor at the end of this group.
         */
        public static final String getWithdrawalRecord = "userDistributor/getWithdrawalRecord";
        public static final String withdrawalApplication = "userDistributor/withdrawalApplication";
        /**
         * getBusinessCoursePageInfo is this group's only businessCourses/ entry; most
         * businessCourses/ paths are in Version1.
         */
        public static final String getBusinessCoursePageInfo = "businessCourses/getBusinessCoursePageInfo";

        public static final String getUserDistributor = "userDistributor/getUserDistributor";
    }

    /*   大于版本6的接口放这里  */
    public static class VersionSIX {
        /**
         * VersionSIX is mainly activityFish/ paths, with two activityOrder/ entries and one call/
         * entry.
         */
        public static final String getActivityFishList = "activityFish/getActivityFishList";
        public static final String getActivityFishPackageBusinessList = "activityFish/getActivityFishPackageBusinessList";
        /**
         * enterActivityPackageOrder and downActivityPackageOrder both use activityOrder/;
         * VersionTwentyEight's enterActivityPackageOrderCoupon adds a Coupon suffix to the first.
         */
        public static final String enterActivityPackageOrder = "activityOrder/enterActivityPackageOrder";
        public static final String getActivityFishPackageDetailsByOrder = "activityFish/getActivityFishPackageDetailsByOrder";
        //专家下单使用此接口
        public static final String getActivityFishPackageDetails = "activityFish/getActivityFishPackageDetails";
        public static final String getActivityFishPackageList = "activityFish/getActivityFishPackageList";
        public static final String getActivityFishDetails = "activityFish/getActivityFishDetails";


        /**
         * getRongToken holds call/getToken, so the path text differs from the field name;
         * Version2's getTicket and refreshTicket share the call/ prefix.
         */
        public static final String getRongToken = "call/getToken";

        // 激活客服新老带码扫码
        public static final String activationImageCode = "activityFish/activationImageCode";
        public static final String downActivityPackageOrder = "activityOrder/downActivityPackageOrder";
    }

    /*   大于版本5的接口放这里  */
    public static class VersionFive {
        /**
         * VersionFive spans social/, businessCourses/, match/, activity/ and comment/ paths.
         */
        public static final String addHtmlArticleSocialPost = "social/addHtmlArticleSocialPost";
        public static final String addCoursesScoreLike = "businessCourses/addCoursesScoreLike";
        /**
         * addMatchScoreLike and addMatchShareNum pair with the activity/ versions
         * addActivityScoreLike and addActivtyShareNum below.
         */
        public static final String addMatchScoreLike = "match/addMatchScoreLike";
        public static final String addMatchShareNum = "match/addMatchShareNum";
        public static final String addActivityScoreLike = "activity/addActivityScoreLike";
        public static final String addActivtyShareNum = "activity/addActivtyShareNum";
        /**
         * deleteComment is the only comment/ path; Version2's comment entries use social/ or
         * socialComment/.
         */
        public static final String deleteComment = "comment/deleteComment";
        public static final String getUserList = "social/getUserList";
    }

    /*   大于版本4的接口放这里  */
    public static class VersionFour {
        /**
         * The three business/ score paths are an add, a like and a list query.
         */
        public static final String addBusinessScore = "business/addBusinessScore";
        public static final String addBusinessScoreLike = "business/addBusinessScoreLike";
        public static final String getBusinessScoreList = "business/getBusinessScoreList";
    }

    /*   大于版本3的接口放这里  */
    public static class Version3 {
        /**
         * Version3 mixes activityOrder/, coursesOrder/, pay/, user/, message/, social/ and app/
         * paths.
         */
        public static final String getActivityRefundByOrderId = "activityOrder/getActivityRefundByOrderId";
        public static final String getCoursesRefundOrderDetailsDto = "coursesOrder/getCoursesRefundOrderDetailsDto";
        /**
         * refundOrder and undoRefundOrder below are this group's pay/ pair.
         */
        public static final String refundOrder = "pay/refundOrder";
        public static final String shieldUser = "user/shieldUser";
        public static final String undoRefundOrder = "pay/undoRefundOrder";
        public static final String useShistleBlowing = "user/useShistleBlowing";
        /**
         * getReading shares message/ with Version1's message/getMessage and
         * message/getNotification.
         */
        public static final String getReading = "message/getReading";
        public static final String deleteSocial = "social/deleteSocial";

        // 检测是否需要更新
        public static final String appVersion = "app/appVersion";

    }


    /*   大于版本2的接口放这里  */
    public static class Version2 {
        /**
         * Version2's matchOrder/ entries are the two appointment-data reads and appointmentMatch
         * at the end of the group; Version1 holds the order list, details, enter and down paths.
         */
        public static final String getMatchAppointmentData = "matchOrder/getMatchAppointmentData";
        public static final String getHomePageRecommend = "home/getHomePageRecommend";
        public static final String getMatchHaveAppointmentData = "matchOrder/getMatchHaveAppointmentData";
        /**
         * commentGiveLike and userGiveLike further down are separate social/ like actions, one
         * named for a comment and one for a user.
         */
        public static final String commentGiveLike = "social/commentGiveLike";
        public static final String forwardSocialPost = "social/forwardSocialPost";
        public static final String addSocialComment = "social/addSocialComment";
        /**
         * getCommentDetails and getCommentList use socialComment/, not social/.
         */
        public static final String getCommentDetails = "socialComment/getCommentDetails";
        public static final String getCommentList = "socialComment/getCommentList";
        public static final String userGiveLike = "social/userGiveLike";
        public static final String userFocus = "social/userFocus";
        public static final String getSocialDetails = "social/getSocialDetails";
        /**
         * againActivityOrder and againQueryActivityOrder are activityOrder/ paths;
         * VersionELEVEN.checkAgainActivityOrder adds a third.
         */
        public static final String againActivityOrder = "activityOrder/againActivityOrder";
        public static final String againQueryActivityOrder = "activityOrder/againQueryActivityOrder";
        public static final String getUserFousesListByType = "user/getUserFousesListByType";
        /**
         * getUser holds auth/getUser, a different path from VersionFortyTwo's auth/getUserInfo.
         */
        public static final String getUser = "auth/getUser";
        public static final String getTicket = "call/getTicket";
        public static final String refreshTicket = "call/refreshTicket";
        public static final String getUserHomeDetails = "social/getUserHomeDetails";
        /**
         * getsocialTopicList is the only socialTopic/ path, with a lower-case s in both the field
         * name and the action.
         */
        public static final String getsocialTopicList = "socialTopic/getsocialTopicList";
        public static final String addSocialFavourite = "social/addSocialFavourite";
        public static final String addSocialPost = "social/addSocialPost";
        public static final String getRecommendSocialList = "social/getRecommendSocialList";
        public static final String getSocialList = "social/getSocialList";
        /**
         * appWxLogin and appShortcutLogin are auth/ login paths in addition to Version1's
         * appMobileLogin and VersionFortyTwo's login.
         */
        public static final String appWxLogin = "auth/appWxLogin";
        public static final String appShortcutLogin = "auth/appShortcutLogin";
        public static final String switchUser = "user/switchUser";
        public static final String signIn = "user/signIn";
        // 约赛
        public static final String appointmentMatch = "matchOrder/appointmentMatch";
    }

    /*   大于版本1的接口放这里  */
    public static class Version1 {
        /**
         * 服务接口
         */

        public static final String getActiveList = "activityOrder/getActivityOrderList ";
        /**
         * asset/getAssetDetailList is one of the older asset/ paths; VersionThirtySeven holds the
         * newer asset/ report entries.
         */
        public static final String getAssetDetailList = "asset/getAssetDetailList";
        /**
         * getGameList holds matchOrder/getMatchOrderList, so the field name does not repeat the
         * action text.
         */
        public static final String getGameList = "matchOrder/getMatchOrderList";
        public static final String businessList = "/home/businessList";
        public static final String getBusinessListByCategory = "/business/getBusinessListByCategory";
        public static final String getBusinessListByCondition = "business/getBusinessListByCondition";
        public static final String matchOrderDetails = "matchOrder/getMatchOrderDetails";
        public static final String cancelOrder = "pay/cancelOrder";
        public static final String getActivityOrderDetails = "activityOrder/getActivityOrderDetails";
        /**
         * getOrderPay is declared without final, like several other Version1 fields, so it is not
         * a compile-time constant: callers read its current value at run time, and any code can
         * reassign it.
         */
        public static String getOrderPay = "pay/buyOrder";
        // 课程

        public static String getBusinessCourseList = "businessCourses/getBusinessCourseList";
        public static String enterCoursesOrder = "coursesOrder/enterCoursesOrder";
        public static String getCoursesOrderDetails = "coursesOrder/getCoursesOrderDetails";
        public static final String getUserClassScheduleDate = "classSchedule/getUserClassScheduleDate";
        /**
         * getParentDetail and getChildDetail hold family/getParents and family/getChildren, plural
         * in the path and singular in the field name.
         */
        public static final String getParentDetail = "family/getParents";
        public static String getChildDetail = "family/getChildren";
        public static final String editParentDetail = "family/editParents";
        public static String editChild = "family/editChildren";
        // 培训品牌
        public static final String getBusinessCategoryList = "business/getBusinessScreenCategoryList";
        /**
         * matchCategoryTypeList holds business/getMatchCategoryList, a business/ path despite the
         * match wording.
         */
        public static final String matchCategoryTypeList = "business/getMatchCategoryList";
        public static final String bannerList = "home/bannerList";
        /**
         * TrainCourseAdList holds home/coursesList.
         */
        public static final String TrainCourseAdList = "home/coursesList";

        public static String getBusinessTeacherList = "businessCourses/getBusinessTeacherList";
        public static final String getBusinessCourseInfo = "businessCourses/getBusinessCourseInfo";
        public static String getBusinessCourseDisscusList = "businessCourses/getBusinessCourseDisscusList";
        /**
         * addCourseComment holds businessCourses/addBusinessCourseDisscus, the same action stem as
         * getBusinessCourseDisscusList above.
         */
        public static String addCourseComment = "businessCourses/addBusinessCourseDisscus";


        public static String addBusinessComment = "";
        public static String addBusinessUserCollect = "/mine/collect/createCollect";
        public static final String getCollectionList = "mine/collect/myCollection";
        public static String createCollect = "mine/collect/createCollect";
        /**
         * advertActivityList and advertmatchList hold home/activityList and home/matchList.
         */
        public static final String advertActivityList = "home/activityList";
        public static final String advertmatchList = "home/matchList";
        //  编辑头像
        public static final String updateHeadPhoto = "user/updateHeadPhoto";

        // 编辑昵称
        public static final String updateNickName = "user/updateNickName";
        // 编辑个性签名
        public static final String updateSignature = "user/updateSignature";
        // 首页 城市主题商圈
        public static final String getTradeArea = "map/getTradeAreaLatLng";
        // 获取训练营 系统消息
        public static final String myMessageList = "message/getMessage";
        // 获取赛事 系统通知
        public static final String myNotificationList = "message/getNotification";
        /**
         * couponList is a home/ path, separate from the pay/ coupon queries below.
         */
        public static final String couponList = "home/couponList";
        /**
         * uploadBusinessCourseOrder holds coursesOrder/downCoursesOrder, the down counterpart of
         * enterCoursesOrder under the same prefix.
         */
        public static String uploadBusinessCourseOrder = "coursesOrder/downCoursesOrder";
        // 订单支付卡劵
        public static final String queryCanUseActivityCouponList = "pay/queryCanUseActivityCouponList";
        public static final String queryCanUseMatchCouponList = "pay/queryCanUseMatchCouponList";
        public static final String queryCanUseCourseCouponList = "pay/queryCanUseCourseCouponList";
        /**
         * queryOrderStatus is a pay/ path, next to pay/buyOrder held by getOrderPay.
         */
        public static final String queryOrderStatus = "pay/queryOrderStatus";
        public static final String getWallet = "asset/getWallet";
        /**
         * getRedPacket holds asset/getCouponList, an asset/ path rather than one of the pay/
         * coupon paths.
         */
        public static final String getRedPacket = "asset/getCouponList";
        public static final String myFamilyList = "family/getFamily ";
        public static final String addChildren = "family/addChildren";
        public static final String addParent = "family/addParents";
        public static final String delChild = "family/delChildren";
        public static final String logOut = "auth/logout";
        public static final String addClassSchedule = "classSchedule/createClassSchedule";
        public static final String removeClassSchedule = "classSchedule/removeClassSchedule";
        public static final String exchangeCommission = "asset/exchangeCommission";
        /**
         * Login and appMobileNumber further down hold the same text, auth/appMobileNumber; they
         * are separate fields, so editing one leaves the other unchanged.
         */
        public static final String Login = "auth/appMobileNumber";

        public static final String getChatUserInfo = "user/getChatUserInfo";

        /**
         * allClassify and CircleOfParents below have three segments, unlike the two-segment paths
         * around them.
         */
        public static final String allClassify = "Service/ShaoKeApi/getCategoryList";
        public static final String CircleOfParents = "Home/CircleOfParents/index";

        /**
         * getScanResult holds qrcode/scanQrcode, the only qrcode/ path.
         */
        public static final String getScanResult = "qrcode/scanQrcode";

        /**
         * createActivityComments uses activity/ and allDiscussList uses match/;
         * getActivityAllDiscussList below is the activity/ counterpart of allDiscussList.
         */
        public static final String createActivityComments = "activity/createComments";
        public static final String allDiscussList = "match/allDiscuss";
        public static String getActivityAllDiscussList = "activity/allDiscuss";

        /**
         * getActivityEnrollSubmitOrder and getActivityEnrollDetails further down hold
         * activityOrder/downActivityOrder and activityOrder/enterActivityOrder, so the Enroll
         * names stand for the down and enter actions.
         */
        public static String getActivityEnrollSubmitOrder = "activityOrder/downActivityOrder";
        public static final String appMobileNumber = "auth/appMobileNumber";
        public static final String appMobileLogin = "auth/appMobileLogin";
        /**
         * receiveCoupon is a user/ path, apart from the pay/ and asset/ coupon entries.
         */
        public static final String receiveCoupon = "user/receiveCoupon";
        /**
         * myCommentsList holds appUser/getDiscuss, the only appUser/ path.
         */
        public static final String myCommentsList = "appUser/getDiscuss";
        public static String getActivityEnrollDetails = "activityOrder/enterActivityOrder";
        public static String trainApplyAdvList = "home/trainApplyAdvList";
        /**
         * getActivityList and getMatchList both end in getAppIndex, under activity/ and match/;
         * their detail paths are activity/getDetail and match/appDetail.
         */
        public static final String getActivityList = "activity/getAppIndex";
        public static final String getActivityListDetails = "activity/getDetail";
        public static final String getMatchList = "match/getAppIndex";
        public static final String getMatchInfo = "match/appDetail";
        /**
         * enterMatchOrder and downMatchOrder follow the enter and down pairing also used under
         * coursesOrder/ and activityOrder/.
         */
        public static final String enterMatchOrder = "matchOrder/enterMatchOrder";
        public static final String downMatchOrder = "matchOrder/downMatchOrder";
        public static final String createComments = "match/createComments";
        /**
         * getOrgCourseList holds coursesOrder/getCoursesOrderList.
         */
        public static final String getOrgCourseList = "coursesOrder/getCoursesOrderList";


        /**
         * getBusinessDetails holds business/getBusinessDetailsBybusinessId, with a lower-case b in
         * the second businessId.
         */
        public static final String getBusinessDetails = "business/getBusinessDetailsBybusinessId";

    }

}

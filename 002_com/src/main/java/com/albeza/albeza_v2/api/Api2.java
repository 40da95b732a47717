/*
 * Declares the Retrofit endpoints of a second service. Each is an HTTP POST except getLoadCaptcha,
 * which is a GET. Paths resolve against the client's base URL, and replies are mapped to the
 * declared bean or Result wrapper. Most methods send a caller-built Map as the body, with paging
 * values and ids as @Query parameters beside it. The multipart uploads send MultipartBody parts,
 * and each part must carry its own form name because the @Part lists have none. The getLoadCaptcha
 * path starts with "..", so a base path /a/b/ resolves it to /a/card/createPicCode. Its raw
 * ResponseBody skips conversion and must be closed by whoever reads it.
 */
package com.albeza.albeza_v2.api;

import com.albeza.albeza_v2.bean.GetBankCodeInfoRsBean;
import com.albeza.albeza_v2.bean.JsonHeader;
import com.albeza.albeza_v2.bean.*;
import com.albeza.common.lib.bean.Result;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's second API. Each method posts its parameter map as the JSON body to the path of its
 * own name under the base URL; DataEncryptInterceptor encrypts it on the way.
 */
public interface Api2 {

    /**
     * The reply is parsed as a Result wrapping GetAppInfoRsBean. checkVersion declares the same
     * bean with no wrapper, so the two calls expect differently nested JSON. Changing either
     * return type changes what the converter looks for.
     */
    @POST("reqGetAppInfoData")
    Observable<Result<GetAppInfoRsBean>> reqGetAppInfoData(@Body Map<String, Object> params);

    /**
     * This call and the merchant calls after it declare the bean itself as the reply type, with no
     * Result envelope. Everything the reply carries must therefore be read from that bean's own
     * fields. Wrapping the type in Result would make the converter look for a different JSON
     * shape.
     */
    @POST("reqMerchantGetMerStatus")
    Observable<MerchantGetMerStatusInfo> reqMerchantGetMerStatus(@Body Map<String, Object> params);

    @POST("reqMerchantCheckSettleAccountNo")
    Observable<CheckSettleAccountNoInfo> reqMerchantCheckSettleAccountNo(@Body Map<String, Object> params);

    @POST("reqAutoCheckGetAutoMbpChannel")
    Observable<AutoMbpChannelInfo> reqAutoCheckGetAutoMbpChannel(@Body Map<String, Object> params);

    @POST("reqMerchantGetBankAndCnap")
    Observable<BankAndCnapInfo> reqMerchantGetBankAndCnap(@Body Map<String, Object> params);

    @POST("reqMerchantBaseInfoCheck")
    Observable<BaseInfoCheckInfo> reqMerchantBaseInfoCheck(@Body Map<String, Object> params);

    @POST("reqMerchantCheckRegistIsExclusion")
    Observable<CheckRegistIsExclusionInfo> reqMerchantCheckRegistIsExclusion(@Body Map<String, Object> params);

    @POST("reqMerchantRegAgeScope")
    Observable<RegAgeScopeInfo> reqMerchantRegAgeScope(@Body Map<String, Object> params);

    @POST("reqMerchantFialMerCombo")
    Observable<FialMerComboInfo> reqMerchantFialMerCombo(@Body Map<String, Object> params);

    /**
     * The reply bean is ContentBeanInfo, a different class from the ServiceInfo that
     * reqMerchantGetMerProduct declares. Each call is parsed into its own shape.
     */
    @POST("reqMerchantGetProduct")
    Observable<ContentBeanInfo> reqMerchantGetProduct(@Body Map<String, Object> params);

    @POST("reqMerchantUpdateMerInfo")
    Observable<MerchantUpdateMerInfo> reqMerchantUpdateMerInfo(@Body Map<String, Object> params);

    /**
     * reqMerchantRiskAreaList declares the same ListNposAddressInfo reply. A field added to that
     * bean is read from both endpoints' replies.
     */
    @POST("reqMerchantAreaList")
    Observable<ListNposAddressInfo> reqMerchantAreaList(@Body Map<String, Object> params);

    @POST("reqIndustryMccGetList")
    Observable<IndustryMccGetListRsBean> reqIndustryMccGetList(@Body Map<String, Object> params);

    @POST("reqRealNameAuthentication")
    Observable<RealNameAuthenticationRsBean> reqRealNameAuthentication(@Body Map<String, Object> params);

    /** Multipart image upload: not encrypted (isSkip), the parameters go URL-encoded in the query. */
    @retrofit2.http.Multipart
    @retrofit2.http.Headers("isSkip: 10086")
    @POST("reqUploadImageOcr")
    Observable<UploadImgInfo> reqUploadImageOcr(@retrofit2.http.Part List<MultipartBody.Part> parts, @retrofit2.http.QueryMap(encoded = true) Map<String, Object> params);

    @POST("reqStoreQueryIndex")
    Observable<StoreQueryIndexInfo> reqStoreQueryIndex(@Body Map<String, Object> params);

    @POST("reqMerYxMerNameAndOff")
    Observable<MerYxMerNameAndOffInfo> reqMerYxMerNameAndOff(@Body Map<String, Object> params);

    @POST("reqMerchantNotice")
    Observable<MerchantNoticeRsBean> reqMerchantNotice(@Body Map<String, Object> params);

    @POST("reqAgreementGetStatusUrl")
    Observable<AgreementGetStatusUrlInfo> reqAgreementGetStatusUrl(@Body Map<String, Object> params);

    @POST("reqHappySendAct")
    Observable<HappySendAct_Info> reqHappySendAct(@Body Map<String, Object> params);

    @POST("reqWeChatUser")
    Observable<WeChatUserRsBean> reqWeChatUser(@Body Map<String, Object> params);

    @POST("reqWechatRealAuthStatus")
    Observable<WechatRealAuthStatusRsBean> reqWechatRealAuthStatus(@Body Map<String, Object> params);

    @POST("reqGetMerSettleType")
    Observable<GetMerSettleTypeRsBean> reqGetMerSettleType(@Body Map<String, Object> params);

    /**
     * This call declares the same VerifySMSCodeInfo reply as verifySmsCode. Both endpoints'
     * replies are parsed into one bean shape, so a change to that bean affects both.
     */
    @POST("reqSeekLoginPwdFirst")
    Observable<VerifySMSCodeInfo> reqSeekLoginPwdFirst(@Body Map<String, Object> params);

    @POST("reqUserUpdateMobilephone")
    Observable<UserUpdateMobilephoneInfo> reqUserUpdateMobilephone(@Body Map<String, Object> params);

    @POST("reqLogout")
    Observable<LogoutRsBean> reqLogout(@Body Map<String, Object> params);

    /**
     * This is the same bean as reqGetAppInfoData but unwrapped. Here the converter maps the whole
     * reply straight onto GetAppInfoRsBean.
     */
    @POST("checkVersion")
    Observable<GetAppInfoRsBean> checkVersion(@Body Map<String, Object> params);

    @POST("reqLogin")
    Observable<LoginInfo> reqLogin(@Body Map<String, Object> params);

    /**
     * These calls are body-only and return bare beans. Every field of the request, including any
     * account identifiers, must be put in the Map by the caller.
     */
    @POST("reqRegister")
    Observable<RegisterInfo> reqRegister(@Body Map<String, Object> params);

    @POST("sendSMSCode")
    Observable<SendSMSCodeInfo> sendSMSCode(@Body Map<String, Object> params);

    @POST("verifySmsCode")
    Observable<VerifySMSCodeInfo> verifySmsCode(@Body Map<String, Object> params);

    /**
     * reqUpdateLoginPassword also declares ForGetPwdInfo, so one bean class serves both replies.
     */
    @POST("reqForGetPwd")
    Observable<ForGetPwdInfo> reqForGetPwd(@Body Map<String, Object> params);

    @POST("reqUpdateLoginPassword")
    Observable<ForGetPwdInfo> reqUpdateLoginPassword(@Body Map<String, Object> params);

    /** Transaction records of the merchant, grouped by day (merchantNo, payMethod, sDate, eDate, deviceSn, p, settleMethod). */
    @POST("reqQueryTransList")
    Observable<RecordInfo> reqQueryTransList(@Body Map<String, Object> params);

    /** Settlement (arrival) records of the merchant, grouped by day (merchantNo, settleMethod, sDate, eDate, p). */
    @POST("reqQuerySettleInfo")
    Observable<QuerySettleInfo> reqQuerySettleInfo(@Body Map<String, Object> params);

    /** Detail of one transaction (transId, merchantNo). */
    @POST("reqQueryTransDetail")
    Observable<RecordDetailInfo> reqQueryTransDetail(@Body Map<String, Object> params);

    /** Detail of one settlement (settleId, merchantNo). */
    @POST("reqQuerySettleDetail")
    Observable<AccountDetailInfo> reqQuerySettleDetail(@Body Map<String, Object> params);

    /** Data-service (flow) fee charged with an order (orderNo). */
    @POST("reqQueryVasStatusDetail")
    Observable<VasStatusDetailRsBean> reqQueryVasStatusDetail(@Body Map<String, Object> params);

    /**
     * From reqQueryQrCode through reqGetMerDevice, the replies are again bare beans, each parsed
     * directly from the response body with no Result envelope.
     */
    @POST("reqQueryQrCode")
    Observable<QueryQrCodeRsBean> reqQueryQrCode(@Body Map<String, Object> params);

    @POST("reqUnbindDevice")
    Observable<UnbindDeviceRsBean> reqUnbindDevice(@Body Map<String, Object> params);

    /**
     * The request carries only the body map; any device identifier and new value must both be
     * entries in it.
     */
    @POST("reqUpdateDeviceName")
    Observable<UpdateDeviceNameRsBean> reqUpdateDeviceName(@Body Map<String, Object> params);

    @POST("reqQueryMerDeviceDetail")
    Observable<QueryMerDeviceDetailRsBean> reqQueryMerDeviceDetail(@Body Map<String, Object> params);

    @POST("reqQueryDeviceInfoList")
    Observable<QueryDeviceInfoListRsBean> reqQueryDeviceInfoList(@Body Map<String, Object> params);

    @POST("reqDeviceDetail")
    Observable<DeviceDetailRsBean> reqDeviceDetail(@Body Map<String, Object> params);

    @POST("reqBindDevice")
    Observable<BindDeviceRsBean> reqBindDevice(@Body Map<String, Object> params);

    @POST("reqUpdateSettleType")
    Observable<UpdateSettleTypeRsBean> reqUpdateSettleType(@Body Map<String, Object> params);

    @POST("reqCancelUpdateSettle")
    Observable<CancleUpdateSettleRsBean> reqCancelUpdateSettle(@Body Map<String, Object> params);

    @POST("reqQueryMerAccInfo")
    Observable<MerAccInfo> reqQueryMerAccInfo(@Body Map<String, Object> params);

    @POST("reqMerAddress")
    Observable<MerAddress> reqMerAddress(@Body Map<String, Object> params);

    /**
     * reqMerAddress and reqUpdateMerAddress declare separate bean classes. The read reply and the
     * update reply are parsed independently.
     */
    @POST("reqUpdateMerAddress")
    Observable<UpdateMerAddress> reqUpdateMerAddress(@Body Map<String, Object> params);

    @POST("reqQueryFeedbackProblemType")
    Observable<QueryFeedbackProblemTypeRsBean> reqQueryFeedbackProblemType(@Body Map<String, Object> params);

    @POST("reqaddUserFeedback")
    Observable<AddUserFeedbackRsBean> reqaddUserFeedback(@Body Map<String, Object> params);

    @POST("reqCreditCardRealName")
    Observable<CreditCardRealNameInfo> reqCreditCardRealName(@Body Map<String, Object> params);

    @POST("reqGetMerDevice")
    Observable<GetMerDeviceRsBean> reqGetMerDevice(@Body Map<String, Object> params);

    /** Submits a new settlement card (encrypted signed data, type 100060); the change goes to review. */
    @POST("reqUpdateSettleCard")
    Observable<JsonHeader> reqUpdateSettleCard(@Body Map<String, Object> params);

    /** The banks an account can be opened at (bankName filter, "" for all). */
    @POST("reqGetBankCodeInfo")
    Observable<GetBankCodeInfoRsBean> reqGetBankCodeInfo(@Body Map<String, Object> params);

    /**
     * These three merchant calls are body-only and unwrapped, like the earlier merchant group.
     */
    @POST("reqMerchantBoundTerminal")
    Observable<BoundTerminalInfo> reqMerchantBoundTerminal(@Body Map<String, Object> params);

    @POST("reqMerchantGetMerProduct")
    Observable<ServiceInfo> reqMerchantGetMerProduct(@Body Map<String, Object> params);

    @POST("reqMerchantGetRequire")
    Observable<RequireItemInfo> reqMerchantGetRequire(@Body Map<String, Object> params);

    /** Multipart upload of the signed paid-service agreement picture: not encrypted (isSkip), the parameters go URL-encoded in the query. */
    @retrofit2.http.Multipart
    @retrofit2.http.Headers("isSkip: 10086")
    @POST("reqUploadAgreementImage")
    Observable<AgreementImageInfo> reqUploadAgreementImage(@retrofit2.http.Part List<MultipartBody.Part> parts, @retrofit2.http.QueryMap(encoded = true) Map<String, Object> params);

    /** Multipart upload of a card trade's supplement signature: not encrypted (isSkip), the parameters go URL-encoded in the query. */
    @retrofit2.http.Multipart
    @retrofit2.http.Headers("isSkip: 10086")
    @POST("reqUploadImage")
    Observable<UploadImgInfo> reqUploadImage(@retrofit2.http.Part List<MultipartBody.Part> parts, @retrofit2.http.QueryMap(encoded = true) Map<String, Object> params);

    @POST("reqBalanceType")
    Observable<Result<BalanceTypeRsBean.DataBean>> reqBalanceType(@Query("balanceType") String balanceType, @Body Map<String, Object> params);

    @POST("reqCashWithdrawal")
    Observable<Result<CashWithDrawalRsBean.DataBean>> reqCashWithdrawal(@Body Map<String, Object> params);

    /**
     * Paging goes in the URL and filters go in the body. For example, pageNum 2 with pageSize 10
     * posts to reqWithdrawllist?pageNum=2&pageSize=10. Both are primitive ints, so both parameters
     * are always present.
     */
    @POST("reqWithdrawllist")
    Observable<Result<WithdrawllistRsBean.DataBean>> reqWithdrawllist(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqBalanceOutList")
    Observable<Result<BalanceOutListRsBean.DataBean>> reqBalanceOutList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * The Result here wraps a List, so the reply's data part must be a JSON array of DataBean
     * entries rather than a single object.
     */
    @POST("reqCurrentmonthincome")
    Observable<Result<List<CurrentmonthincomeRsBean.DataBean>>> reqCurrentmonthincome(@Body Map<String, Object> params);

    @POST("reqNewMyAccounData")
    Observable<Result<NewMyAccountRsBean.DataBean>> reqNewMyAccounData(@Body Map<String, Object> params);

    @POST("reqMyAccounData")
    Observable<Result<MyAccountRsBean.DataBean>> reqMyAccounData(@Body Map<String, Object> params);

    /**
     * This call names its page parameter pageNo, not pageNum or page as some other paged calls do.
     * The server reads the annotation name, so a call copied from another group must keep each
     * method's own query names.
     */
    @POST("reqAccountProfitDetailData")
    Observable<Result<List<AccountProfitDetailRsBean.DataBean>>> reqAccountProfitDetailData(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqProfitDetailsData")
    Observable<Result<ProfitDetailsDataRsBean.DataBean>> reqProfitDetailsData(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * settleCardList and reqBankInfoList return lists of different DataBean classes, each wrapped
     * in Result.
     */
    @POST("settleCardList")
    Observable<Result<List<BankCardInfo.DataBean>>> settleCardList(@Body Map<String, Object> params);

    @POST("reqBankInfoList")
    Observable<Result<List<BankInfo.DataBean>>> reqBankInfoList(@Body Map<String, Object> params);

    /**
     * From setDefaultCard to certificate, the data part is declared as a String. The reply
     * therefore carries a plain value there rather than an object.
     */
    @POST("setDefaultCard")
    Observable<Result<String>> setDefaultCard(@Body Map<String, Object> params);

    @POST("unbindSettleCard")
    Observable<Result<String>> unbindSettleCard(@Body Map<String, Object> params);

    @POST("bindNewSettleCard")
    Observable<Result<String>> bindNewSettleCard(@Body Map<String, Object> params);

    @POST("certificate")
    Observable<Result<String>> certificate(@Body Map<String, Object> params);

    @POST("checkBindCard")
    Observable<Result<CheckBindCardInfo.DataBean>> checkBindCard(@Body Map<String, Object> params);

    @POST("reqBankName")
    Observable<Result<String>> reqBankName(@Body Map<String, Object> params);

    /**
     * reqBankAndCnap returns a Result list, while reqMerchantGetBankAndCnap returns the bare
     * BankAndCnapInfo bean. They are separate calls with differently shaped replies.
     */
    @POST("reqBankAndCnap")
    Observable<Result<List<SubBankInfo.DataBean>>> reqBankAndCnap(@Body Map<String, Object> params);

    @POST("reqDataCountProfitTypeList")
    Observable<Result<List<MyProfitTypeListInfo.Data>>> reqDataCountProfitTypeList(@Body Map<String, Object> params);

    @POST("reqMyProfitCountList")
    Observable<Result<List<MyProfitCountInfo.Data>>> reqMyProfitCountList(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqMyProfitCountListDetails")
    Observable<Result<List<MyProfitCountDetailsInfo.Data>>> reqMyProfitCountListDetails(@Body Map<String, Object> params);

    /**
     * This call is paged by page and pageSize, yet its data part is a single Data object, not a
     * list. Any entries of the page live inside that object's fields.
     */
    @POST("reqMyProfitDetails")
    Observable<Result<MyProfitDetailsInfo.Data>> reqMyProfitDetails(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);
    @POST("reqallianceLevelList")
    Observable<Result<List<AllianceLeveListRsBean.DataBean>>> reqallianceLevelList(@Body Map<String, Object> params);

    /**
     * The key value goes in the query. reqListCanReplaceBpInfo sends a query parameter with the
     * same name.
     */
    @POST("reqListModuleConfigDescData")
    Observable<Result<List<AppCustomConfigDescRsBean.DataBean>>> reqListModuleConfigDescData(@Query("key") String key, @Body Map<String, Object> params);

    @POST("reqAppCustomConfigData")
    Observable<Result<AppCustomConfigRsBean.DataBean>> reqAppCustomConfigData(@Body Map<String, Object> params);

    @POST("reqMyCountData")
    Observable<Result<DataCountRsBean.DataBean>> reqMyCountData(@Body Map<String, Object> params);

    /**
     * This call shares DataCountRsBean.DataBean with reqMyCountData, so both replies are parsed
     * into one shape.
     */
    @POST("reqTeamCountData")
    Observable<Result<DataCountRsBean.DataBean>> reqTeamCountData(@Body Map<String, Object> params);

    @POST("reqDataHome")
    Observable<Result<DataHomeInfo.Data>> reqDataHome(@Body Map<String, Object> params);

    @POST("reqDataRankingList")
    Observable<Result<List<DataRankingInfo.Data>>> reqDataRankingList(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * reqDataHome and reqDataTrend each return one Data object, while reqDataRankingList in
     * between pages with page and pageSize and returns a list.
     */
    @POST("reqDataTrend")
    Observable<Result<DataCountTrendInfo.Data>> reqDataTrend(@Body Map<String, Object> params);

    @POST("reqExtendRewardList")
    Observable<Result<List<ExtendRewardListRsBean.DataBean>>> reqExtendRewardList(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqHisMarketShowListData")
    Observable<Result<List<HisMarketShowListRsBean.DataBean>>> reqHisMarketShowListData(@Body Map<String, Object> map);

    @POST("reqhisRewardData")
    Observable<Result<List<HisRewardRsBean.DataBean>>> reqhisRewardData(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqInvitePerformanceData")
    Observable<Result<InvitePerformanceRsBean.DataBean>> reqInvitePerformanceData(@Body Map<String, Object> params);

    @POST("reqLevelManagement")
    Observable<Result<List<LevelManagementRsBean.DataBean>>> reqLevelManagement(@Body Map<String, Object> params);

    @POST("reqManualOperUserLevel")
    Observable<Result<String>> reqManualOperUserLevel(@Body Map<String, Object> params);

    @POST("reqSelectMarketShowConfigTab")
    Observable<Result<List<SelectMarketShowConfigTabRsBean.DataBean>>> reqSelectMarketShowConfigTab(@Body Map<String, Object> params);

    @POST("reqMarketShowListData")
    Observable<Result<List<MarketShowListData.DataBean>>> reqMarketShowListData(@Body Map<String, Object> params);

    /**
     * reqTeamNewMemberInfoData and reqMemberInfoData share MemberInfoRsBean.DataBean. Their list
     * counterparts also share a bean but page differently: reqTeamNewMemberListData uses pageNum,
     * and reqMemberListData uses page.
     */
    @POST("reqTeamNewMemberInfoData")
    Observable<Result<MemberInfoRsBean.DataBean>> reqTeamNewMemberInfoData(@Body Map<String, Object> param);

    @POST("reqMemberInfoData")
    Observable<Result<MemberInfoRsBean.DataBean>> reqMemberInfoData(@Body Map<String, Object> params);

    @POST("reqTeamNewMemberListData")
    Observable<Result<List<MemberListRsBean.DataBean>>> reqTeamNewMemberListData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> param);

    @POST("reqMemberListData")
    Observable<Result<List<MemberListRsBean.DataBean>>> reqMemberListData(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqModelDescListData")
    Observable<Result<List<ModelDescListRsBean.DataBean>>> reqModelDescListData(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqMountAchievement")
    Observable<Result<MountAchievementInfo.Data>> reqMountAchievement(@Body Map<String, Object> params);

    @POST("reqTeamNewMyInviterData")
    Observable<Result<MyInviterRsBean.DataBean>> reqTeamNewMyInviterData(@Body Map<String, Object> params);

    @POST("reqMyInviterData")
    Observable<Result<MyInviterRsBean.DataBean>> reqMyInviterData(@Body Map<String, Object> params);

    @POST("reqProfitTypeList")
    Observable<Result<List<ProfitTypeListRsBean.DataBean>>> reqProfitTypeList(@Body Map<String, Object> params);

    @POST("reqSetLevelData")
    Observable<Result<String>> reqSetLevelData(@Body Map<String, Object> params);

    /**
     * The body parameter is named map here. The Java parameter name has no effect on the request.
     */
    @POST("reqTeamCountListData")
    Observable<Result<List<TeamCountListRsBean.DataBean>>> reqTeamCountListData(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> map);

    @POST("reqChangeTeamLeaderFlag")
    Observable<Result<String>> reqChangeTeamLeaderFlag(@Body Map<String, Object> map);

    @POST("reqShowTeamLeaderList")
    Observable<Result<ShowTeamLeaderListRsBean.DataBean>> reqShowTeamLeaderList(@Body Map<String, Object> params);

    @POST("reqTeamNewMemberInfoCountDayMonth")
    Observable<Result<MemberInfoCountDayMonthRsBean.DataBean>> reqTeamNewMemberInfoCountDayMonth(@Body Map<String, Object> params);

    /**
     * kqy is sent as the query name exactly as written. A null String omits it.
     */
    @POST("reqTodayPerformance")
    Observable<Result<TodayPerformanceRsBean.DataBean>> reqTodayPerformance(@Query("kqy") String kqy, @Body Map<String, Object> param);

    @POST("reqTotalPerformance")
    Observable<Result<TotalPerformanceRsBean.DataBean>> reqTotalPerformance(@Body Map<String, Object> params);

    @POST("reqTreeTransList")
    Observable<Result<List<TreeTransListRsBean.DataBean>>> reqTreeTransList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> param);

    @POST("reqUpdateMemberLevelData")
    Observable<Result<String>> reqUpdateMemberLevelData(@Body Map<String, Object> params);

    /**
     * reqUserleveldata and reqViplevelData each return a single DataBean of their own class, so
     * the two replies are parsed independently.
     */
    @POST("reqUserleveldata")
    Observable<Result<UserleveldataRsBean.DataBean>> reqUserleveldata(@Body Map<String, Object> params);

    @POST("reqViplevelData")
    Observable<Result<ViplevelRsBean.DataBean>> reqViplevelData(@Body Map<String, Object> params);

    @POST("reqWageRewardInfoData")
    Observable<Result<WageRewardInfoRsBean.DataBean>> reqWageRewardInfoData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqWagerewardData")
    Observable<Result<WagerewardRsBean.DataBean>> reqWagerewardData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * This call pages with pageNo and returns a list, like reqPersonActiveCount below it.
     */
    @POST("reqPersonActiveCountDetail")
    Observable<Result<List<PersonActiveCountDetailInfo.Data>>> reqPersonActiveCountDetail(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqPersonActiveCount")
    Observable<Result<List<PersonActiveCountInfo.Data>>> reqPersonActiveCount(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * Unlike the two person-level calls above, this one returns a single Data object for the page,
     * not a list.
     */
    @POST("reqTeamActiveCount")
    Observable<Result<PersonActiveCountTeamInfo.Data>> reqTeamActiveCount(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * This call is body-only and returns a Result list of TradeTypeListRsBean.DataBean.
     */
    @POST("reqTradeTypeList")
    Observable<Result<List<TradeTypeListRsBean.DataBean>>> reqTradeTypeList(@Body Map<String, Object> params);

    @POST("reqTransListDayMonthData")
    Observable<Result<TransListDayMonthRsBean.DataBean>> reqTransListDayMonthData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTransList")
    Observable<Result<List<TransListRsBean.DataBean>>> reqTransList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("selectPoster")
    Observable<Result<ShowBill.DataBean>> selectPoster(@Body Map<String, Object> params);

    /**
     * This group pages with page and size, not pageSize. For example, 1 and 10 add ?page=1&size=10
     * to the URL.
     */
    @POST("reqActiveList")
    Observable<Result<List<ActiveQueryListRsData.DataBean>>> reqActiveList(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> params);

    @POST("reActiverewardinfo")
    Observable<Result<ActiverewardinfoRsBean.DataBean>> reActiverewardinfo(@Body Map<String, Object> params);

    /**
     * reqHardwareTypeList and reqCommonHardwareTypeList return lists of different bean classes, so
     * their replies are not interchangeable.
     */
    @POST("reqHardwareTypeList")
    Observable<Result<List<HardwareTypeListRsBean.DataBean>>> reqHardwareTypeList(@Body Map<String, Object> params);

    /**
     * The id is a String query value. Retrofit URL-encodes it, and a null id drops the parameter.
     */
    @POST("reqLimTimeRewardInfo")
    Observable<Result<LimTimeRewardInfoRsBean.DataBean>> reqLimTimeRewardInfo(@Query("id") String id, @Body Map<String, Object> params);

    @POST("reqLimtimerewardlist")
    Observable<Result<List<LimtimerewardlistRsBean.DataBean>>> reqLimtimerewardlist(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);

    @POST("reqLimitedTimeRewardDetail")
    Observable<Result<LimitedTimeRewardDetailRsBean.DataBean>> reqLimitedTimeRewardDetail(@Query("id") String id, @Body Map<String, Object> params);

    @POST("reqLimitedTimeRewardList")
    Observable<Result<List<LimitedTimeRewardListRsBean.DataBean>>> reqLimitedTimeRewardList(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);

    /**
     * This call takes page and size, yet its data part is a single DataBean rather than a list.
     */
    @POST("reqNewlyActiveList")
    Observable<Result<ActiveListNewlyRsBean.DataBean>> reqNewlyActiveList(@Query("page") int page, @Query("size") int size, @Body Map<String, Object> map);

    @POST("reqStandardRewardInfo")
    Observable<Result<StandardRewardInfoRsBean.DataBean>> reqStandardRewardInfo(@Body Map<String, Object> params);

    @POST("reqUnstandardRecudeInfo")
    Observable<Result<UnstandardRecudeInfoRsBean.DataBean>> reqUnstandardRecudeInfo(@Body Map<String, Object> params);

    /**
     * These three calls page with pageNum and pageSize, and only the team call returns a single
     * Data object instead of a list.
     */
    @POST("reqPersonStandardCountDetail")
    Observable<Result<List<PersonStandardCountDetailInfo.Data>>> reqPersonStandardCountDetail(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqPersonStandardCount")
    Observable<Result<List<PersonStandardCountInfo.Data>>> reqPersonStandardCount(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTeamStandardCount")
    Observable<Result<PersonStandardCountTeamInfo.Data>> reqTeamStandardCount(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * pageSize is declared before pageNo, the reverse of most paged calls here. Arguments bind by
     * position, so reqPersonTransCount(10, 1, map) asks for page 1 with size 10. Swapping them
     * still compiles because both are int.
     */
    @POST("reqPersonTransCount")
    Observable<Result<List<PersonTransCountInfo.Data>>> reqPersonTransCount(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Body Map<String, Object> params);

    /**
     * reqTeamTransCount keeps the same pageSize-then-pageNo order and the same reply type as
     * reqPersonTransCount.
     */
    @POST("reqTeamTransCount")
    Observable<Result<List<PersonTransCountInfo.Data>>> reqTeamTransCount(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Body Map<String, Object> params);

    @POST("reqMarketInfo")
    Observable<Result<List<MarketShowInfo.DataBean>>> reqMarketInfo(@Body Map<String, Object> params);

    @POST("reqCommonHardwareTypeList")
    Observable<Result<List<ComHardwareTypeListRsBean.DataBean>>> reqCommonHardwareTypeList(@Body Map<String, Object> params);
    /**
     * The merchant calls resume here with bare bean replies rather than Result.
     */
    @POST("reqMerchantCheckMerName")
    Observable<CheckMerchantNameInfo> reqMerchantCheckMerName(@Body Map<String, Object> params);

    @POST("reqMerchantMerInfoAdd")
    Observable<MerchantMerInfoAddInfo> reqMerchantMerInfoAdd(@Body Map<String, Object> params);

    @POST("reqMerchantRiskAreaList")
    Observable<ListNposAddressInfo> reqMerchantRiskAreaList(@Body Map<String, Object> params);

    /** The raw reply: AddressByLocationPresenter reads its header before it parses the rest. */
    @POST("reqMerchantGetAddressByLocation")
    Observable<ResponseBody> reqMerchantGetAddressByLocation(@Body Map<String, Object> params);

    /** Multipart file upload for a login number: not encrypted (isSkip), like reqUploadImageOcr. */
    @retrofit2.http.Multipart
    @retrofit2.http.Headers("isSkip: 10086")
    @POST("reqCommonUploadFile")
    Observable<Result<CommonUploadFileInfo.Data>> reqCommonUploadFile(@Query("loginNo") String loginNo, @retrofit2.http.Part List<MultipartBody.Part> parts);
    /**
     * The Java parameter is named page, but the query name is pageNum. Only the annotation value
     * reaches the server, as in transferRecord and the other terminal lists.
     */
    @POST("reqTerminalList")
    Observable<Result<List<TerminalListRsBean.DataBean>>> reqTerminalList(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * This call is body-only, and its data part is one BindTerminalNumRsBean.DataBean.
     */
    @POST("reqBindTerminalNum")
    Observable<Result<BindTerminalNumRsBean.DataBean>> reqBindTerminalNum(@Body Map<String, Object> params);

    /** 机具划拨 (sn list, receiver). */
    @POST("reqTransfer")
    Observable<Result<String>> reqTransfer(@Body Map<String, Object> params);

    @POST("transferRecord")
    Observable<Result<List<TransferRecordRsBean.DataBean>>> transferRecord(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTerminalChangeActive")
    Observable<Result<String>> reqTerminalChangeActive(@Body Map<String, Object> params);

    /**
     * This call sends name, type and pageSize but no page number, so the request carries no page
     * offset. Its data part is a list of plain strings.
     */
    @POST("reqlistTransferSn")
    Observable<Result<List<String>>> reqlistTransferSn(@Query("name") String name, @Query("type") int type, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqListTransferTerminalUserInfo")
    Observable<Result<List<ListTransferTerminalUserInfoRsBean.DataBean>>> reqListTransferTerminalUserInfo(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("receiverInfo")
    Observable<Result<ReceiverInfoRsBean.DataBean>> receiverInfo(@Body Map<String, Object> params);

    @POST("checkTerminalCanTransfer")
    Observable<Result<CheckTerCanTransferRsBean.DataBean>> checkTerminalCanTransfer(@Body Map<String, Object> params);

    @POST("reqBeforeterminalchangeactive")
    Observable<Result<BeforeTerminalChangeActiveRsBean.DataBean>> reqBeforeterminalchangeactive(@Body Map<String, Object> params);

    /**
     * The key goes in the query, and the data part is a single DataBean rather than a list.
     */
    @POST("reqListCanReplaceBpInfo")
    Observable<Result<ListCanReplaceBpInfoRsBean.DataBean>> reqListCanReplaceBpInfo(@Query("key") String key, @Body Map<String, Object> params);

    @POST("reqReplaceBusinessProduct")
    Observable<Result<String>> reqReplaceBusinessProduct(@Body Map<String, Object> params);

    /**
     * reqListTerminalChangeActiveLog and reqListTerminalChangeRateLog both send pageNum from a
     * Java parameter named page.
     */
    @POST("reqListTerminalChangeActiveLog")
    Observable<Result<List<ListTerminalChangeActivesLogRsBean.DataBean>>> reqListTerminalChangeActiveLog(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqListTerminalChangeRateLog")
    Observable<Result<List<ListTerminalChangeRateLogRsBean.DataBean>>> reqListTerminalChangeRateLog(@Query("pageNum") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqDevDetails")
    Observable<Result<MacTransDetInfo.DataBean>> reqDevDetails(@Body Map<String, Object> params);
    /** The picture captcha for a key, the same picture the screens load from card/createPicCode: not encrypted (isSkip). */
    @retrofit2.http.Headers("isSkip: 10086")
    @retrofit2.http.GET("../card/createPicCode")
    Observable<ResponseBody> getLoadCaptcha(@Query("key") String key);

    @POST("reqHasPop")
    Observable<Result<String>> reqHasPop(@Body Map<String, Object> params);

    @POST("reqgetPublicData")
    Observable<Result<PubDataInfo.DataBean>> reqgetPublicData(@Body Map<String, Object> params);
    /**
     * The list and the detail share TeamPurchaseOrdeInfo.DataBean. The list pages by pageNum and
     * pageSize, and the detail takes one id in the query.
     */
    @POST("reqTeamListPurchaseOrder")
    Observable<Result<List<TeamPurchaseOrdeInfo.DataBean>>> reqTeamListPurchaseOrder(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqTeamPurchaseOrderDetails")
    Observable<Result<TeamPurchaseOrdeInfo.DataBean>> reqTeamPurchaseOrderDetails(@Query("id") String id, @Body Map<String, Object> params);

    /**
     * reqCheckDeliver and reqDeliverGoods both declare Result<String>, so only a string comes back
     * in their data part.
     */
    @POST("reqCheckDeliver")
    Observable<Result<String>> reqCheckDeliver(@Body Map<String, Object> params);

    @POST("reqDeliverGoods")
    Observable<Result<String>> reqDeliverGoods(@Body Map<String, Object> params);

    @POST("reqGetTranslateParam")
    Observable<Result<GetTranslateParamInfo.DataBean>> reqGetTranslateParam(@Body Map<String, Object> params);

    /**
     * This call is paged with pageNum and pageSize but returns one BaseGoodsInfo.DataBean. The
     * items sit inside that object.
     */
    @POST("reqGoodsListGoods")
    Observable<Result<BaseGoodsInfo.DataBean>> reqGoodsListGoods(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * goodsId is a String query value. A null value drops it from the URL.
     */
    @POST("reqGoodsDetails")
    Observable<Result<GoodsDetailsInfo.DataBean>> reqGoodsDetails(@Query("goodsId") String goodsId, @Body Map<String, Object> params);

    @POST("reqGetMyIntegral")
    Observable<Result<GetMyIntegralRsBean.DataBean>> reqGetMyIntegral(@Body Map<String, Object> params);

    /**
     * The record list pages with pageNum and pageSize, while reqGetIntegralRecordDetail takes one
     * id in the query.
     */
    @POST("reqListintegralrecord")
    Observable<Result<List<ListIntegralRecordRsBean.DataBean>>> reqListintegralrecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqGetIntegralRecordDetail")
    Observable<Result<GetIntegralRecDetailRsBean.DataBean>> reqGetIntegralRecordDetail(@Query("id") String id, @Body Map<String, Object> params);

    /**
     * This call is body-only with a String data part. Every value it needs must be in the map.
     */
    @POST("reqTransferIntegral")
    Observable<Result<String>> reqTransferIntegral(@Body Map<String, Object> params);

    @POST("reqIntegralListTransferToUserInfo")
    Observable<Result<List<ListTransferToUserInfoRsBean.DataBean>>> reqIntegralListTransferToUserInfo(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("getTransferToUserInfo")
    Observable<Result<GetTransferToUserInfoRsean.DataBean>> getTransferToUserInfo(@Body Map<String, Object> params);

    /**
     * pageSize precedes pageNum here and in reqlistOutTransferIntegral. For example,
     * reqlistInTransferIntegral(20, 1, map) requests page 1 with size 20.
     */
    @POST("reqlistInTransferIntegral")
    Observable<Result<List<ListTransferIntegralRsBean.DataBean>>> reqlistInTransferIntegral(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Body Map<String, Object> params);

    @POST("reqlistOutTransferIntegral")
    Observable<Result<List<ListTransferIntegralRsBean.DataBean>>> reqlistOutTransferIntegral(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum, @Body Map<String, Object> params);

    @POST("reqListBuyingType")
    Observable<Result<List<ListBuyingTypeRsBean.DataBean>>> reqListBuyingType(@Body Map<String, Object> params);

    @POST("reqCancelBuyingGoods")
    Observable<Result<String>> reqCancelBuyingGoods(@Query("id") String id, @Body Map<String, Object> params);

    /**
     * Three purchase-order lists share PurchaseOrdeInfo.DataBean and the pageNum and pageSize
     * names. They differ in endpoint and body.
     */
    @POST("reqListLowerLevelUserPurchaseOrder")
    Observable<Result<List<PurchaseOrdeInfo.DataBean>>> reqListLowerLevelUserPurchaseOrder(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqPurchaseOrderDetails")
    Observable<Result<PurchaseOrdeDetailsInfo.DataBean>> reqPurchaseOrderDetails(@Query("buyingOrderId") String buyingOrderId, @Body Map<String, Object> params);

    @POST("reqListPurchaseOrderDirectlyData")
    Observable<Result<List<PurchaseOrdeInfo.DataBean>>> reqListPurchaseOrderDirectlyData(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqListPurchaseOrder")
    Observable<Result<List<PurchaseOrdeInfo.DataBean>>> reqListPurchaseOrder(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    /**
     * This call combines an id with paging: buyingOrderId, pageNum and pageSize all go in the
     * query. The reply data is a list of plain strings.
     */
    @POST("reqListPurchaseOrderSn")
    Observable<Result<List<String>>> reqListPurchaseOrderSn(@Query("buyingOrderId") String buyingOrderId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Body Map<String, Object> params);

    @POST("reqReceivedGoods")
    Observable<Result<String>> reqReceivedGoods(@Query("buyingOrderId") String buyingOrderId, @Body Map<String, Object> params);

    /**
     * inId is the only String query value. The reply's data part is one QueryOrderInfo.DataBean.
     */
    @POST("reqQueryOrder")
    Observable<Result<QueryOrderInfo.DataBean>> reqQueryOrder(@Query("inId") String inId, @Body Map<String, Object> params);
    /**
     * These three calls all declare Result<String>, so whatever the server puts in the data part
     * is read as a string.
     */
    @POST("reqBeforeUpdatePayPwd")
    Observable<Result<String>> reqBeforeUpdatePayPwd(@Body Map<String, Object> params);

    @POST("reqSetPayPassword")
    Observable<Result<String>> reqSetPayPassword(@Body Map<String, Object> params);

    @POST("reqUpdatePayPassword")
    Observable<Result<String>> reqUpdatePayPassword(@Body Map<String, Object> params);

    /**
     * updateNickName and requpdateLoginMobilePhone are body-only with a String data part. The
     * endpoint spellings must match the server exactly.
     */
    @POST("updateNickName")
    Observable<Result<String>> updateNickName(@Body Map<String, Object> params);

    @POST("requpdateLoginMobilePhone")
    Observable<Result<String>> requpdateLoginMobilePhone(@Body Map<String, Object> params);

    /** Head image upload: multipart, not encrypted (isSkip). */
    @retrofit2.http.Multipart
    @retrofit2.http.Headers("isSkip: 10086")
    @POST("updateHeadIcon")
    Observable<Result<String>> updateHeadIcon(@retrofit2.http.Part List<MultipartBody.Part> parts);

    /** One page of notices; page and pageSize go in the query. */
    @POST("reqNoticeListData")
    Observable<Result<List<NoticeListDataRsBean.DataBean>>> reqNoticeListData(@Query("page") int page, @Query("pageSize") int pageSize, @Body Map<String, Object> params);
}

/*
 * Central table of string constants used to name screens and fragments, plus a handful of plain
 * keys. Most values are paths made of a leading slash, a group segment such as "/home", "/me",
 * "/mp", "/dev" or "/transfer", and a screen name, with a few deeper paths under
 * "/npos/collectionServer", "/npos/addMerchantInfo" and "/config/path". The keys (isLogin,
 * test_key, test_key_url, a_activity, b_activity) have no slash and are kept alongside the paths.
 * The block comments group entries by feature, but only the string decides the group a path
 * belongs to. Two pairs of names share one value.
 */
package com.albeza.albeza_v2.constant;

/**
 * Every field is static final and initialized from a String literal, which makes each a
 * compile-time constant: the Java compiler copies the value into every class that reads it, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
public final class RoutePaths{

    /*-------------------------我的管理 首页 Start-------------------*/
    /*--------利润统计首页--------*/
    public static final String ProfitStatisPath                  = "/datasanalysis/ProfitStatisAct";
    /*------利润统计详情---------*/
    public static final String ProfitStatisDetailsPath           = "/datasanalysis/ProfitStatisDetilsAct";
    /*--------激活统计首页--------*/
    public static final String ActivationStatisPath                  = "/datasanalysis/ActivationStatisAct";
    /*------激活统计详情---------*/
    public static final String ActivationStatisDetailsPath           = "/datasanalysis/ActivationStatisDetilsAct";
    /*--------达标统计首页--------*/
    public static final String StandardStatisPath                  = "/datasanalysis/StandardStatisAct";
    /*------达标统计详情---------*/
    public static final String StandardStatisDetailsPath           = "/datasanalysis/StandardStatisDetilsAct";
    /*-----------视频播放------------*/
    public static final String VideoPlayPath = "/home/VideoPlayAct";
    /*-------------------------我的管理 首页 End------------------*/

    /*----------------扫一扫-----------------*/
    public static final String CapturePath                = "/me/CaptureActivity";

    /*---------------首页 Start--------------*/
    /*--------设备采购--------*/
    public static final String DevPurchasePath                = "/home/DevPurchaseActivity";
    /*------设备采购 订单详情---------*/
    public static final String DevPurchaseDetailsPath         = "/home/DevPurchaseDetailsActivity";
    /*------设备采购 订单详情2---------*/
    public static final String DevPurchaseDetails2Path        = "/home/DevPurchaseDetailsActivity2";
    /**
     * Holds exactly the same string as DevPurchaseDetails2Path, so anything comparing strings sees
     * the two names as one destination; changing one value without the other would split them.
     */
    public static final String DevPurchaseDetails2AliasPath   = "/home/DevPurchaseDetailsActivity2";
    /*------设备采购 订单详情   生成订单V3---------*/
    public static final String DevPurDetSubmitOrderV3Path     = "/home/DevPurDetSubmitOrderV3Act";
    /*------设备采购 订单详情   生成订单支付方式 入口页---------*/
    public static final String PayModePath                    = "/home/PayModeAct";
    /*银行代扣 代分配*/
    public static final String DevDispatchingPath             = "/home/DevDispatChingAct";
    /*银行代扣  密码*/
    public static final String PayAccountPwdPath             = "/home/PayAccountPwdAct";
    /*------设备采购 订单详情   生成订单支付方式  结果---------*/
    public static final String PayResultPath                  = "/home/PayResultAct";

    /*---------设备采购 订单页面-----------*/
    public static final String PurchaseOrderPath              = "/home/PurchaseOrderAct";
    /*采购订单筛选页*/
    public static final String PurchaseOrderScreenPath        = "/home/PurchaseOrderScreenAct";
    /*团队采购订单页*/
    public static final String TeamPurchaseOrderPath            = "/me/TeamPurchaseOrderAct";
    /*团队采购订单筛选页*/
    public static final String TeamPurchaseScreenPath = "/me/TeamPurchaseScreenAct";
    /*团队订单详情*/
    public static final String TeamOrderDetailsPath = "/me/TeamOrderDetailsAct";
    /*团队分发*/
    public static final String TeamSendOutPath = "/me/TeamSendOutAct";
    /*--设备采购 订单页面--*/
    public static final String PurchaseOrderActsPath     = "/home/PurchaseOrderActs";
    /**
     * Same value as PurchaseOrderScreenPath above; the two names are interchangeable wherever the
     * string itself is what gets matched.
     */
    public static final String PurchaseOrderScreenAliasPath  = "/home/PurchaseOrderScreenAct";

    /*-----------更多活动页面-----------*/
    public static final String MoreActivitiesPath = "/home/MoreActiviesAct";
    /**
     * A plain key rather than a path: no leading slash and no group segment. ActivityKeyB further
     * down follows the same pattern.
     */
    public static final String ActivityKeyA        = "a_activity";

    /*-----------营销活动页面-----------*/
    public static final String MarketingActivityPath = "/home/MarketingActivity";

    /*--------设备详情界面----------*/
    public static final String DevDatesFragmentPath = "/fragment/DevDatesFragment";

    /*-------------首页 End-------------------*/

    /*-------------采购日期界面Fragment------------*/
    public static final String PurchaseDatesFragmentPath = "/fragment/PurchaseDatesFragment";

    /*-------------忘记修改密码------------*/
    public static final String ChangePass1Path  = "/resterpwd/ChangePass1Act";

    /*-------------协议页面------------*/
    public static final String AgreementPath = "/me/AgreementAct";

    /*-------------电子协议签名图片------------*/
    public static final String SignAgreementPath = "/me/SignAgeementAct";



    /*----------------采购fragment-------------------*/
    /*采购首页*/
    public static final String DataMineFragmentPath = "/home/DataMineFragment";
    /*团队采购首页*/
    public static final String DataTeamFragmentPath = "/home/DataTeamFragment";



    /*-------------------------登录注册忘记密码 Start-------------------*/
    /*----------登录主页面-----------*/
    public static final String LoginAppPath         = "/login/loginapp_act";
    /*-----------注册主页面---------------*/
    public static final String LoginAppRegisterPath = "/login/loginapp_register";
    /*-----------注册成功界面---------------*/
    public static final String LoginAppRegisterSuccPath = "/login/loginapp_register_succ";
    /*-----------忘记密码-------------*/
    public static final String ForgetPwdPath        = "/resterpwd/forgetpwd_act";
    /*-------------------------登录注册忘记密码 End-------------------*/

    /*-----------交易记录-------------*/
    public static final String RecordPath = "/resterpwd/RecordActivity";
    /*-----------交易记录 详情（七个分组）-------------*/
    public static final String RecordDetailPath = "/resterpwd/RecordDetailActivity";
    /*-----------交易记录 详情（结算时，流水详情）-------------*/
    public static final String RecordFlowDetailPath = "/resterpwd/RecordFlowDetailActivity";

    /*我的商家入网界面*/
    public static final String MyBusinessNewAddressPath = "/resterpwd/MyBusinessNewAddressAct";
    /*我的商家入网 添加地址界面*/
    public static final String MyBusinessNewAddressStep2Path = "/resterpwd/MyBusinessNewAddressStep2Act";

    /*-----------转换结算卡-------------*/
    public static final String ChangeCardPath = "/resterpwd/ChangeCardActivity";

    /*-----------选择身份-------------*/
    public static final String MyServerSettlePath = "/resterpwd/MyServerSettleActivity";

    /*-----------开票-------------*/
    public static final String TicketPath = "/resterpwd/TicketActivity";

    /*代收服务*/
    public static final String CollectionServePath = "/npos/collectionServer/CollectionServeActivity";
    /*邦定机器过户*/
    public static final String BindingMachinePath = "/resterpwd/BindingMachineActivity";
    /*-----------修改密码-------------*/
    public static final String ResetPwdPath          = "/resterpwd/resterpwd_act";

    /**
     * Lives in the "/resterpwd/" group together with ResetPwdPath, ForgetPwdPath, ChangePass1Path
     * and the trade record paths, whatever block comment sits above it.
     */
    public static final String ModifyPwdSmsPath      = "/resterpwd/modifypwd_sms_act";

    /*------代收服务---*/
    public static final String ServeDetailPath = "/npos/collectionServer/ServeDetailActivity";
    /*------代收服务 基础信息页面---*/
    public static final String ServerBasicPath = "/npos/collectionServer/ServerBasicActivity";

    //订单模块
    /*订单详情*/
    public static final String OrderDetailsPath = "/home/OrderDetailsAct";
    /*申请售后*/
    public static final String ApplyAfterSalePath = "/home/ApplyAfterSaleAct";
    /*售后详情*/
    public static final String AfterSaleDetailsPath = "/home/AfterSaleDetailsAct";
    //月工资模块
    /*查看账单*/
    public static final String ShowBillPath = "/home/ShowBillAct";
    /*月工资排列*/
    public static final String MonthlySalaryPath = "/home/MonthlySalaryAct";
    /*月工资排列 历史排名*/
    public static final String MonthlySalaryHistoryPath = "/home/MonthlySalaryHistoryAct";
    /*月工资排列 详情*/
    public static final String MonthlySalaryDetailsPath = "/home/MonthlySalaryDetailsAct";
    /*月工资排列 邀请盟友页面*/
    public static final String MonthlySalaryInviteAlliesPath = "/home/MonthlySalaryInvitealliesAct";
    /*我的资产 设备管理*/
    public static final String DevManagePath =  "/home/DevManageAct";
    /*团队采购 设备管理*/
    public static final String DevManageAllPath =  "/home/DevManageAllAct";
    /*团队设备筛选*/
    public static final String DevManageAllScreenPath =  "/home/DevManageAllScreenAct";
    /*设备激活查询*/
    public static final String ActivateQueryPath = "/home/ActivateQueryAct";
    /*设备激活查询详情*/
    public static final String ActivateQueryDetailsPath = "/home/ActivateQueryDetailsAct";
    /*设备激活查询筛选*/
    public static final String ActivateQueryFilterPath = "/home/ActivateQueryFilterAct";
    /*交易明细查询*/
    public static final String TradeQueryPath = "/home/TradeQueryAct";
    /*交易明细查询筛选*/
    public static final String TradeQueryFilterPath = "/home/TradeQueryFilterAct";
    //收款账户
    /*设置支付密码1*/
    public static final String SetPayPwd1Path = "/me/SetPayPwd1Activity";
    /*设置支付密码2*/
    public static final String SetPayPwd2Path = "/me/SetPayPwd2Activity";
    /*设置支付密码3*/
    public static final String SetPayPwd3Path = "/me/SetPayPwd3Activity";
    /*设置收货地址*/
    public static final String ReceivingAddressPath = "/me/RecevingAddressAct";
    /*设置收货地址编辑*/
    public static final String ManageAddressPath = "/me/ManageAddressAct";
    /*设置收款账户*/
    public static final String AccountPath = "/me/AccountActivity";
    /**
     * Sits among the payment-account entries in the file but belongs to the "/me/" group by its
     * string; position in this class has no effect on the value.
     */
    public static final String ImageLoadPath="/me/ImageLoadAct";

    /*利润额分明细账*/
    public static final String AccountProfitDetailsPath = "/me/AccountProfitDetilsActivity";
    /*用户走提现金额*/
    public static final String AccountProfitTixianPath = "/me/AccountProfitTixianActivity";
    /*提现页面确认界面*/
    public static final String AccountProfitTixianConfirmPath = "/me/AccountProfitTixianConfirmActivity";
    /**
     * Differs from ActivityKeyA only in its first letter, so the two stay distinct when both are
     * used as keys in one place; edits should keep them different.
     */
    public static final String ActivityKeyB        = "b_activity";

    /*部分活动 接口的 路由管理*/
    /*机器转移记录管理*/
    public static final String DevChangeActivesRecordPath = "/transfer/DevChangeActivesRecordAct";
    /*机器转移记录 查询筛选*/
    public static final String DevChangeActivesRecordFilterPath = "/transfer/DevChangeActivesRecoreFilterAct";
    /*机器费率变更记录及筛选*/
    public static final String DevChangeMRateRecordPath = "/transfer/DevChangeMRateRecordAct";
    /**
     * Must be matched character for character: its last segment reads "RecoreFilterAct", the same
     * form as DevChangeActivesRecordFilterPath, while the matching record path above ends in
     * "RecordAct".
     */
    public static final String DevChangeMRateRecordFilterPath = "/transfer/DevChangeMRateRecoreFilterAct";


    /*我的积分*/
    public static final String MyIntegralPath = "/integral/MyIntegralAct";

    /*积分划转记录*/
    public static final String IntegralTransferRecordPath = "/integral/IntegralTransferRecordAct";
    /*划转记录详情*/
    public static final String IntegralDetailsPath = "/integral/IntegralDetailsAct";
    /*积分划转*/
    public static final String IntegralTransferPath = "/integral/IntegralTransferAct";
    /*积分划转记录筛选*/
    public static final String IntegralTransferRecordScreenPath = "/integral/IntegralTransferRecordScreenAct";
    /*积分详情列表*/
    public static final String IntegralDetailListPath = "/integral/IntegralDetailListAct";
    /*积分详情界面筛选*/
    public static final String IntegralDetailsListScreenPath = "/integral/IntegralDetailsListScreenAct";
   /*区块链详情*/
    public static final String  BlockChainDetailsPath = "/blockchain/BlockChainDetailsAct";
    /*区块链 个人筛选*/
    public static final String  BlockChainRecordScreenPath = "/blockchain/BlockChainRecordScreenAct";
    /*个人列表*/
    public static final String  BlockChainRecordPath = "/blockchain/BlockChainRecordAct";

    /*区块链 机具筛选*/
    public static final String  BlockChainDevRecordScreenPath = "/blockchain/BlockChainDevRecordScreenAct";
    /*机具列表*/
    public static final String  BlockChainDevRecordPath = "/blockchain/BlockChainDevRecordAct";

    /*修改登录账号*/
    public static final String ModifyLoginAccountPath = "/me/ModifyLoginAccountAct";
    /*选择接收盟友*/
    public static final String IntegralChooseRecipientPath = "/integral/ChooseRecipientAct";
    /**
     * Sits under "/transfer/", whereas IntegralChooseRecipientPath uses "/integral/" and
     * DevTransferTerminalChooseRecipientPath uses "/dev/", so there are three separate
     * recipient-choosing strings.
     */
    public static final String TransferTerminalChooseRecipientPath = "/transfer/TransferTerminalChooseRecipientAct";
    /*限时活动*/
    public static final String LimitActivesPath = "/limit/LimitActivesActivity";
    /**
     * From LimitActivesPath down to ActivateQueryNewlyFilterPath, each value shares the "/limit/"
     * group segment.
     */
    public static final String LimitedTimeActivationDevDetailPath = "/limit/LimitedTimeActivationDevDetailAct";
    public static final String LimitedTimeActivationRewardDetailPath = "/limit/LimitedTimeActivationRewardDetailAct";
    /**
     * Also under "/limit/", not "/home/" like ActivateQueryFilterPath, even though the names start
     * the same way.
     */
    public static final String ActivateQueryLimitRewardFilterPath = "/limit/ActivateQueryLimitRewardFilterAct";
    /**
     * Differs from the reward filter path above only in the word before "FilterAct", so the two
     * must not be swapped when edited.
     */
    public static final String ActivateQueryLimitToolFilterPath = "/limit/ActivateQueryLimitToolFilterAct";
    /**
     * The last "/limit/" entry; BalancePath right after returns to the "/me/" group.
     */
    public static final String ActivateQueryNewlyFilterPath = "/limit/ActivateQueryNewlyFilterAct";
    /*余额*/
    public static final String BalancePath = "/me/BalanceActivity";

    //代收结算
    /*代收进件*/
    public static final String ServerBusPath = "/npos/collectionServer/ServerBusActivity";

    /*代收结算*/
    public static final String ServerSettlePath = "/npos/collectionServer/ServerSettleActivity";

    /*代收照片*/
    public static final String ServerPhotoPath = "/npos/collectionServer/ServerPhotoActivity";

    /*代收费率*/
    public static final String ServerFeePath = "/npos/collectionServer/ServerFeeActivity";

    /*代收限额*/
    public static final String ServerLimitPath = "/npos/collectionServer/ServerLimitActivity";

    //数据分析
    /*数据分析*/
    public static final String DataAnalysisPath = "/datasanalysis/DataAnalysisAct";

    //团队管理
    /*我的团队*/
    public static final String TeamManagerPath = "/teammanager/TeamManagerAct";
    /*我的团队 个人信息*/
    public static final String MemberInfoPath = "/teammanager/MemberInfoAct";
    /*团队等级管理*/
    public static final String MemberLevelManagerPath = "/teammanager/MemberLevalManagerAct";
    //我的管理
    /*新版 己方结算银行卡列表页面*/
    public static final String MySettleCardPath          = "/me/MySettleCardAct";
    /*新版 绑定新结算卡*/
    public static final String BindNewSettleCardPath     = "/me/BindNewSettleCardAct";
    /*新版 鉴权*/
    public static final String AuthBindCardPath         = "/me/AuthBindCardAct";

    /**
     * Another "/me/" card entry next to MySettleCardPath, BindNewSettleCardPath and
     * AuthBindCardPath, with a distinct final segment.
     */
    public static final String CardManagerAuthPath         = "/me/CardManagerAuthAct";

    /*新闻中心*/
    public static final String NewsCenterPath = "/home/NewsCenterActivity";
    /*个人中心*/
    public static final String PersonalCenterPath = "/home/PersonalCenterAct";
    /*我的管理 个人信息 修改昵称*/
    public static final String UpdateNicknamePath = "/me/UpdateNicknameAct";

    /*结算卡 选择银行*/
    public static final String SelectBankPath       ="/me/SelectBankActivity";
    /*关于我*/
    public static final String AboutMePath="/apppages/AboutMeAct";
    /*关于我们*/
    public static final String AboutUsPath="/apppages/AboutUsAct";
    /*显示图片*/
    public static final String ShowImagePath="/apppages/ShowImageAct";
    /*关于版本*/
    public static final String AboutVerPath ="/apppages/AboutVerActivity";



    /*-------------------------转账 Start-------------------*/
    /*划转记录*/
    public static final String TransferRecordPath           ="/transfer/TransferRecordAct";
    /*划转记录筛选*/
    public static final String TransferRecordScreenPath     ="/transfer/TransferRecordScreenAct";
    /*设备转账 订单 分发*/
    public static final String DevTransferSendOutPath       ="/transfer/DevTransferSendOutAct";
    /*机器划转激活*/
    public static final String DevChangeActivesPath         ="/transfer/DevChangeAcvtivesAct";
    /*机器全部划转激活*/
    public static final String DevAllChangeActivesPath      ="/transfer/DevAllChangeAcvtivesAct";
    /*-------------------------转账 End-------------------*/

    /*--------------------------splash---------------*/
    /*启动页闪屏*/
    public static final String SplashPath           ="/config/path/SplashActivity";


    /*<------------------------------盟友新设备入网模块 ------------------------>*/

    /*设备详情*/
    public static final String DevDetailsPath = "/mp/DevDetailsActivity";
    /*设备设置*/
    public static final String DevSettingPath = "/mp/DevSettingActivity";
    /*绑定新设备*/
    public static final String DevBindPath = "/mp/DevBindActivity";
    /*message消息详情*/
    public static final String MessageCenterDataPath = "/mp/MessageCenterDataAct";

    /**
     * Opens a run of "/mp/" paths without block comments; they share the group segment of
     * DevDetailsPath, DevSettingPath and DevBindPath above.
     */
    public static final String SettlePeriodPath = "/mp/SettlePeriodActivity";

    /**
     * "/mp/AboutAppActivity" is separate from AboutMePath, AboutUsPath and AboutVerPath, which all
     * use "/apppages/".
     */
    public static final String AboutAppPath = "/mp/AboutAppActivity";

    /**
     * Another "/mp/" entry; its string shares no segment with any other constant, so it stands
     * alone.
     */
    public static final String FeedbackPath = "/mp/FeedbackActivity";

    /**
     * "/mp/" entry like its neighbours; its screen name appears nowhere else in this class.
     */
    public static final String MyCollectCodePath = "/mp/MyCollectCodeActivity";

    /**
     * Bank choice under "/mp/", distinct from SelectBankPath, which is "/me/SelectBankActivity".
     */
    public static final String AccountChooseBankPath="/mp/AccountChooseBankAct";

    /**
     * Like the entries around it, its string ends in "Activity" rather than the shorter "Act" used
     * by many other groups, so the suffix has to be copied exactly.
     */
    public static final String ChooseMerchantTypePath = "/mp/ChooseMerchantTypeActivity";

    /**
     * Separate from CapturePath, which is "/me/CaptureActivity"; the two scan entries differ in
     * both group and screen name.
     */
    public static final String AllCapturePath = "/mp/AllCaptureActivity";

    /*公用WebView*/
    public static final String  IncomeWebViewPath = "/config/path/IncomeWebViewActivity";

    /*注册码*/
    public static final String WxRegistCodePath = "/mp/WxRegistCodeActivity";
    /*语音播放设置*/
    public static final String VoicePlaySettingPath = "/mp/VoicePlaySettingActivity";
    /*新商户入驻模块*/
    /*实体商户资料签约*/
    public static final String AddEntitySignPath = "/npos/addMerchantInfo/AddEntitySignActivity";
    /*实体商户资料签约确认*/
    public static final String AddEntitySignConfirmPath = "/npos/addMerchantInfo/AddEntitySignConfirmActivity";


    /* 全部余额*/
    public static final String BalanceAllPath = "/me/BalanceAllActivity";



    //设置
    public static final String  SettingPath = "/me/Setting";

    //我的商城 直接采购
    public static final String DirectProcurementOrderPath = "/home/DirectProcurementOrderAct";
    //我的商城 设备 定金设备
    public static final String DevMineAllPath = "/dev/DevMineAllAct";
    //我的商城 下级设备 定金设备
    public static final String DevTeamAllPath = "/dev/DevTeamAllAct";
    /**
     * "/dev/DevDetailAct" and DevDetailsPath ("/mp/DevDetailsActivity") have names one letter
     * apart but differ in group and suffix, so each name maps to its own string.
     */
    public static final String DevDetailPath = "/dev/DevDetailAct";
    /**
     * Stays in the "/dev/" group with DevMineAllPath, DevTeamAllPath and RecDevDetailsPath.
     */
    public static final String DevMachineListPath = "/dev/DevMachineListAct";
    /*设备转账 选择接收盟友*/
    public static final String DevTransferTerminalChooseRecipientPath = "/dev/DevTransferTerminalChooseRecipientAct";
    /*设备转账 订单 接收*/
    public static final String RecDevDetailsPath       ="/dev/RecDevDetailsAct";

    //交易查询
    public static final String TransactionQueryPath = "/home/TransactionQueryAct";
    //交易查询详情
    public static final String TransactionQueryDetailPath = "/home/TransactionQueryDetailAct";
    //历史数据
    public static final String HistoricalDataPath   = "/home/HistoricalDataActs";
    //第三方交易数据查询
    public static final String ThirdDateQueryPath = "/home/ThirdDateQueryAct";
    //激活进度
    public static final String ActivesProgressPath       ="/home/ActivesProgressAct";
    //团队指标活动入口
    public static final String TzTeamPath = "/home/TzTeamActivity";
    //消息中心数据
    public static final String NewsCenterDataPath = "/me/NewsCenterDataAct";
    //系统公告数据接口
    public static final String NewsSystemAnnDataPath = "/me/NewsSystemAnnDataAct";
    //资金变更数据接口
    public static final String NewsFoundChangeDataPath = "/me/NewsFoundChangeDataAct";
    //新闻详情
    public static final String NewsDetailsWebViewRichTxtPath = "/me/NewsDetailsWebViewRichTxtAct";
    //Act入口页
    public static final String OpenClickPath ="/home/OpenClickActivity";
    //入驻权益
    public static final String EnjoymentPath ="/npos/addMerchantInfo/EnjoymentActivity";
    //入驻查看商品
    public static final String QueryProductPath ="/npos/addMerchantInfo/QueryProductActivity";
    //入驻添加资料
    public static final String AddBaseInfoPath ="/npos/addMerchantInfo/AddBaseInfoActivity";
    //入驻查看图片
    public static final String ShowCardImgPath ="/npos/addMerchantInfo/ShowCardImgActivity";
    //入驻开始活体
    public static final String AddLivenessInfoPath = "/npos/addMerchantInfo/AddLivenessInfoActivity";

    /*-------------------------机具管理-----------------------------*/
    public static final String DeviceManagermentPath="/mp/DeviceManagermentActivity";

    /*Tab_test
    测试tab切换*/
    public static final String TabTestPath="/home/Tab_TestActivity";


    /*<---------------------------多module  共用参数 及path------------------------>*/
    /*<--------------------common-modelShare--------------------------->*/
    /*是否登录标识*/
    public static final String LoginKey ="isLogin";
    /*是否测试域名标识 动态更改域名*/
    public static final String TestKey ="test_key";
    /**
     * A plain key paired with TestKey; neither has a leading slash, which keeps them apart from
     * the paths.
     */
    public static final String TestKeyUrl ="test_key_url";


    /*------------首页  fragment---------------*/
    /*主界面*/
    public static final String MainPath = "/config/path/main";
    /*主页面*/
    public static final String HomeFragmentPath = "/home/HomeFragment";
    /*首页*/
    public static final String IndexFragmentPath = "/home/IndexFragment";
    /*交易查询*/
    public static final String TransactionFragmentPath = "/home/TransactionFragment";
    /*入账统计*/
    public static final String ArrivalRecordFragmentPath = "/home/ArrivalRecordFragment";
    /*我的管理*/
    public static final String MineFragmentPath = "/home/MineFragment";
    /*数据分析*/
    public static final String DataFragmentPath = "/home/DataFragment";
    /*数据运营*/
    public static final String DataOptFragmentPath = "/home/DataOptFragment";
    /*我的模块*/
    public static final String  MyFragmentPath = "/home/MyFragment";
    /*盟友设备模块*/
    public static final String MpMineFragmentPath = "/home/MpMineFragment";
    /*盟友设备新首页*/
    public static final String MpIndexFragmentPath = "/home/MpIndexFragment";
    /*引导页*/
    public static final String GuidePagePath="/config/GuidePageActivity";

   //WebView
   /*WebView*/
    public static final String WebViewPath="/config/path/WebViewActivity";
   /*带有二维码的webView*/
    public static final String WebSignViewPath="/config/path/WebSignViewActivity";
    /*协议截屏*/
    public static final String WebAgreementPath = "/config/path/WebAgreementActivity";
   /*富文本WEBview*/
    public static final String WebViewRichTxtPath="/config/path/WebViewRichTxtAct";
    /*更新域名IP*/
    public static final String  UpdateIpPath = "/config/path/updateip";
    /* Token失效拦截做一次跳转操作 **/
    public static final String TokenErrorPath="/config/path/TokenErrorAct";

    /**
     * Uses the "/datasanalysis/" group segment in exactly this spelling, like ProfitStatisPath,
     * ActivationStatisPath and DataAnalysisPath, so the spelling must be kept as written.
     */
    public static final String TransStatisPath = "/datasanalysis/TransStatisAct";
}

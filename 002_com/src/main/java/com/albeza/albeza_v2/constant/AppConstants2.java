/*
 * Groups the app's string and int constants into nested interfaces by topic: keys for passing
 * values, status codes paired with display labels, menu ids, device brand names, and channel and
 * account codes. Every field is implicitly public static final. All fields except
 * ColorConstants.primaryColor are compile-time constants, so javac copies their values into each
 * class that reads them, and a changed value takes effect only after those classes are recompiled.
 * Many codes are digit strings rather than ints, so they compare with equals and never match an
 * int of the same digit.
 */
package com.albeza.albeza_v2.constant;

import android.graphics.Color;

/**
 * Because this is an interface, each nested interface is implicitly static and each field needs no
 * modifiers; a class that implements it can read every name unqualified.
 */
public interface AppConstants2 {
    String pageTitle = "title";
    String canpsQuery = "canps_query";
    String agreement = "agreement";
    String intentFlag = "intent_flag";
    String vasDetailKey = "vasDetailKey";
    /**
     * Flags are digit strings: flagOne equals "1" but is never equal to the int 1, and "01" does
     * not match it either.
     */
    String flagZero = "0";
    String flagOne = "1";
    String flagTwo = "2";
    String ally = "ally";
    String itoc = "itoc";
    /**
     * apply through success hold the same texts as OrderStatusConstants.orderApply through
     * orderSuccess, so a value read through either set matches the other with equals.
     */
    String apply = "apply";
    String fail = "fail";
    String update = "update";
    String checking = "checking";
    String success = "success";
    public interface UpdateConstants {
        String updateAppTime = "update_app_time";
    }
    /**
     * Each brand string keeps its own casing, mixing upper, lower and title case, and a plain
     * equals against a device brand matches only that exact spelling.
     */
    public interface PhoneBrandConstants {
        String xiaomi = "Xiaomi";
        String samsung = "samsung";
        String huawei = "HUAWEI";
        String honor = "HONOR";
        String vivo = "vivo";
        String meizu = "Meizu";
        String oppo = "OPPO";
        String oneplus = "oneplus";
        String letv = "letv";
        String lenovo = "lenovo";
        String htc = "htc";
    }
    /**
     * Three account kinds, each given as a short label, a code and a longer description: code "0"
     * follows the private label, "1" the public label and "2" the non-legal-person private label.
     */
    public interface AccountTypeConstants {
        String privateLabel = "对私";
        String privateCode = "0";
        String privateBusinessLabel = "属于营业执照主体法人私人账户";
        String publicLabel = "对公";
        String publicCode = "1";
        String publicBusinessLabel = "属于营业执照主体对公账户";
        String nonLegalPrivateLabel = "非法人对私";
        String legalAuthorizedCode = "2";
        String legalAuthorizedPrivateLabel = "属于营业执照法人授权其他私人账户";
    }
    /**
     * The first two are transaction result texts and the last three are channel names, all lower
     * camel or lower case and matched case-sensitively.
     */
    public interface PaymentChannelConstants {
        String transSuccess = "transSuccess";
        String transCancel = "transCancel";
        String alipay = "alipay";
        String weixin = "weixin";
        String ylcode = "ylcode";
    }
    /**
     * Product codes are text, so sorting them as strings puts "15" before "2" and "42" before "5";
     * parse them with Integer.parseInt first if numeric order matters.
     */
    public interface ProductCodeConstants {
        String codeTwo = "2";
        String codeThree = "3";
        String codeFour = "4";
        String codeFive = "5";
        String codeSix = "6";
        String code15 = "15";
        String code23 = "23";
        String code38 = "38";
        String code42 = "42";
        String code43 = "43";
    }
    public interface CompanyTypeConstants {
        /**
         * publicCompany and privateCompany hold the same texts as AccountTypeConstants.publicLabel
         * and privateLabel, so labels from either set compare equal.
         */
        String publicCompany = "对公";
        String privateCompany = "对私";
        String companyZero = "0";
        String companyOne = "1";
    }
    public interface ChannelCodeConstants {
        String exChannel = "ex";
        String pcChannel = "pc";
        String spChannel = "sp";
    }
    /**
     * Each code is declared just before a label: "1" before the settling label and "2" before the
     * success label.
     */
    public interface SettleStatusConstants {
        String settleOne = "1";
        String settling = "结算中";
        String settleTwo = "2";
        String settleDone = "成功";
    }
    public interface AppCodeConstants {
        /**
         * Holds the same text as PayeeTypeConstants.code105, so the two compare equal.
         */
        String appCode105 = "105";
    }
    /**
     * Declared in label-then-code order, the codes run 104, 106, 105 rather than rising, so the
     * pairing comes from the declaration order, not from the numbers.
     */
    public interface PayeeTypeConstants {
        String receiptCode = "收款码";
        String code104 = "104";
        String soundBox = "云音箱";
        String code106 = "106";
        String cloudSpeaker = "云喇叭";
        String code105 = "105";
    }
    public interface TerminalTypeConstants {
        /**
         * Terminal types come in two forms, a prefixed code ("T0", "T1") and a bare digit ("0",
         * "1"); the two forms never compare equal.
         */
        String terminalT0 = "T0";
        String terminalZero = "0";
        String terminalT1 = "T1";
        String terminalOne = "1";
    }
    public interface OrderStatusConstants {
        String orderApply = "apply";
        String orderFail = "fail";
        String orderUpdate = "update";
        String orderChecking = "checking";
        String orderSuccess = "success";
    }
    /**
     * Mixes int values, string keys and merchant-type labels. Ints and strings of one digit are
     * different types: incomeTwo is 2 while incomeTwoText is "2", so a switch on one never reaches
     * a case written with the other. Several names share a value, such as incomeTwo and
     * incomeTwoInt (2) or incomeThree and incomeThreeInt (3).
     */
    public interface    IncomeConstants {
        int incomeTwo = 2;
        int incomeThree = 3;
        int incomeFour = 4;
        int incomeFive = 5;
        /**
         * incomeOneText and incomeOneAlt are both "1", and incomeTwoText and incomeTwoAlt are both
         * "2", so either name of a pair matches the same input.
         */
        String incomeOneText = "1";
        String incomeTwoText = "2";
        int incomeEight = 8;
        int incomeNine = 9;
        int incomeTen = 10;
        int incomeEleven = 11;
        int incomeTwentyThree = 23;
        int incomeTwelve = 12;
        int incomeThirteen = 13;
        int incomeFourteen = 14;
        int incomeThirty = 30;
        int incomeSixteen = 16;
        int incomeFortyThree = 43;
        String incomeOneAlt = "1";
        String incomeTwoAlt = "2";
        /**
         * Keys are matched case-sensitively: all are lower snake case except incomeTagBindTool,
         * whose upper-case text never equals incomeTag's "income_tag".
         */
        String incomeBindToolFlag = "income_bindtool_flag";
        String incomeTag = "income_tag";
        String incomeTagBindTool = "INCOME_TAG_BINDTOOL";
        /**
         * The two OCR failure keys differ only in their middle word ("true" versus "origin"), so a
         * typo between them reads or writes the other value.
         */
        String incomeOcrFailTrueTimes = "income_ocrfail_true_times";
        String incomeOcrFailOriginTimes = "income_ocrfail_origin_times";
        String incomeSignatureKey = "income_sign_ature_key";
        String incomeMaterialBean = "income_material_bean";
        String incomeChoosePhotoInfo = "income_choose_photoinfo";
        String incomeChoosePhotoItemId = "income_choose_photo_itemid";
        String incomeChooseImageFilePath = "income_chooseimage_filepath_key";
        String incomeImageIdCardNo = "income_cimage_idcardno_key";
        String incomeImageIdCardName = "income_cimage_idcardname_key";
        String incomeImageBankCardNo = "income_cimage_bankcardno_key";
        String incomeImageBankCardName = "income_cimage_bankcardname_key";
        String incomeType = "income_type";
        /**
         * Merchant types as ints, each followed by a short label and a longer licence description:
         * 1 for the micro merchant, 2 for the individual merchant and 3 for the enterprise
         * merchant.
         */
        int incomeOne = 1;
        String miniMerchantLabel = "小微商户";
        String noLicenseMerchantLabel = "无营业执照的合法实体商户";
        int incomeTwoInt = 2;
        String individualMerchantLabel = "个体商户";
        String individualLicenseLabel = "营业执照类型一般为个体工商户等自然人主体";
        int incomeThreeInt = 3;
        String enterpriseMerchantLabel = "企业商户";
        String enterpriseLicenseLabel = "营业执照类型一般为有限责任公司等企业等主体";
        /**
         * incomeZero and incomeOneInt repeat 0 and 1 as ints; incomeOneInt equals incomeOne.
         */
        int incomeZero = 0;
        int incomeOneInt = 1;
    }
    public interface JpushPageConstants {
        /**
         * Page keys all share the "jpush_" prefix and are compared as exact text.
         */
        String jpushBackMain = "jpush_common_back_main";
        String jpushInviteToRegister = "jpush_invite_to_regis";
        String jpushBalance = "jpush_balance";
        String jpushOrderDetails = "jpush_order_details";
        String jpushChangeLevel = "jpush_change_leaval";
    }
    public interface MessageTypeConstants {
        /**
         * Message type texts are lower camel case, so "fundchange" or "FundChange" does not match
         * fundChangeType.
         */
        String registerType = "register";
        String fundChangeType = "fundChange";
        String integralChangeType = "integralChange";
        String integralExpireType = "integralExpire";
        String deliverGoodsType = "deliverGoods";
        String transferTerminalType = "transferTerminal";
        String deliverTerminalType = "deliverTerminal";
        String levelChangeType = "levelChange";
        String controlType = "control";
    }
    public interface MessageCategoryConstants {
        /**
         * Four lowercase category codes followed by four notice titles in the same order: fund,
         * integral, level, system.
         */
        String fundCategory = "fund";
        String integralCategory = "integral";
        String levelCategory = "level";
        String systemCategory = "system";
        String fundChangeNotice = "资金变动通知";
        String integralChangeNotice = "积分变动通知";
        String levelChangeNotice = "等级变更通知";
        String systemMessageNotice = "系统消息通知";
    }
    public interface ServicePhoneConstants {
        /**
         * Kept as a String because this many digits does not fit in an int: 10000000000 is larger
         * than Integer.MAX_VALUE, which is 2147483647.
         */
        String servicePhoneNumber = "10000000000";
    }
    public interface PeriodConstants {
        /**
         * The codes "0" and "1" are declared just before the daily and monthly labels.
         */
        String emptyPeriod = "";
        String allPeriods = "全部";
        String periodZero = "0";
        String dailyPeriod = "日维度";
        String periodOne = "1";
        String monthlyPeriod = "月维度";
    }
    public interface YesNoConstants {
        /**
         * These yes/no flags use "1" and "2", unlike YesNoFlagConstants, which uses "0" and "1",
         * so codes from the two sets are not interchangeable.
         */
        String yesFlagOne = "1";
        String yesFlagTwo = "2";
    }
    public interface ActivityRecordConstants {
        /**
         * Each label is followed by a text code from "0X001" to "0X008" with an upper-case X; the
         * codes are compared as strings, not as numbers.
         */
        String machineAllocation = "机具划拨";
        String code001 = "0X001";
        String allocationRecord = "划拨记录";
        String code002 = "0X002";
        String changeActivity = "更改活动";
        String code003 = "0X003";
        String changeActivityRecord = "更改活动记录";
        String code004 = "0X004";
        String changeRateRecord = "更改费率记录";
        String code005 = "0X005";
        String receiveRecord = "领取记录";
        String code006 = "0X006";
        String subordinateReceivePending = "下级领取待收";
        String code007 = "0X007";
        String teamPurchaseOrder = "团队采购订单";
        String code008 = "0X008";
    }
    public interface UsageStatusConstants {
        String usageEmpty = "";
        String usageAll = "全部";
        String usageZero = "0";
        /**
         * The codes "0" and "1" are declared just before the unused and used labels.
         */
        String unused = "未使用";
        String usageOne = "1";
        String used = "已使用";
    }
    public interface TransferInOutConstants {
        /**
         * The codes "IN" and "OUT" recur in TransferDirectionConstants and
         * ChangeDirectionConstants with different labels, so the code alone does not fix the
         * label; the interface chosen does.
         */
        String inTransfer = "IN";
        String inTransferLabel = "划入";
        String outTransfer = "OUT";
        String outTransferLabel = "划出";
    }
    public interface PaymentTypeConstants {
        String cashPayOne = "1";
        String cashPayLabel = "现金支付";
        String integralPayTwo = "2";
        /**
         * Holds the same text as PayMethodConstants.integralPayLabel.
         */
        String integralPayLabelAlt = "积分支付";
    }
    public interface ModuleConstants {
        String posModule = "pos";
        String matterModule = "matter";
    }
    public interface DepositTypeConstants {
        String depositZero = "0";
        /**
         * The code "0" comes before the non-deposit label and "1" before the deposit label.
         */
        String nonDepositLabel = "非押版";
        String depositOne = "1";
        String depositLabel = "押金版";
    }
    public interface MenuConstants {
        /**
         * Each menu id is followed by its display label. Ids mix snake_case and camelCase and are
         * matched as stored text, which for some entries differs from the field name, as with
         * marketingActivate.
         */
        String receiverMachine = "receiver_machine";
        String receiverMachineLabel = "领取机具";
        String activateQuery = "activate_query";
        String activateQueryLabel = "激活查询";
        String tradeQuery = "trade_query";
        String tradeQueryLabel = "交易查询";
        String machineManage = "machine_manage";
        String machineManageLabel = "机具管理";
        String marketingActivate = "marchketing_activate";
        String marketingActivateLabel = "营销活动";
        String sharePlant = "share_plant";
        String sharePlantLabel = "分享推广";
        String myTeamManager = "my_teammanager";
        String myTeamManagerLabel = "团队管理";
        String myList = "my_list";
        String myListLabel = "我的订单";
        String myJifen = "my_jifen";
        String myJifenLabel = "我的积分";
        String expandTheTeam = "expandTheTeam";
        String expandTheTeamLabel = "拓展团队";
        String activityProgress = "activityProgress";
        String activityProgressLabel = "活动进度";
        String tripartiteData = "tripartiteData";
        String tripartiteDataLabel = "三方数据";
        String dbQuery = "db_query";
        String dbQueryLabel = "达标查询";
    }
    public interface TransferDirectionConstants {
        String transferIn = "IN";
        String transferInLabel = "转入";
        String transferOut = "OUT";
        String transferOutLabel = "转出";
    }
    public interface ChangeDirectionConstants {
        String changeIn = "IN";
        String changeInLabel = "增加";
        String changeOut = "OUT";
        String changeOutLabel = "减少";
    }
    public interface YesNoFlagConstants {
        /**
         * yesNoBlank is a single space, not an empty string: " ".isEmpty() is false while "
         * ".trim().isEmpty() is true.
         */
        String yesNoBlank = " ";
        String yesNoAll = "全部";
        String yesNoZero = "0";
        String no = "否";
        String yesNoOne = "1";
        String yes = "是";
    }
    public interface BankInfoConstants {
        /**
         * Holds bank list keys and app version, guide and registration keys together; each is used
         * by its text.
         */
        String bankInfoList = "bankInfoList";
        String subBank = "subBank";
        String subBankList = "subBankList";
        String appVersionCode = "app_version_code";
        String appVersionName = "app_version_name";
        String appShowGuidValue = "app_showguid_value";
        String appRegisterIdValue = "app_registerid_value";
    }
    public interface WageConstants {
        String wage = "wage";
        String extend = "extend";
        String attach005 = "attach005";
    }
    public interface IntegralManagerConstants {
        String myIntegralManager = "my_integral_manager";
        String integralManagement = "积分管理";
    }
    public interface ModelCodeConstants {
        /**
         * Model codes run from "MOD001" to "MOD004" as text.
         */
        String model001 = "MOD001";
        String model002 = "MOD002";
        String model003 = "MOD003";
        String model004 = "MOD004";
    }
    public interface TripleStateConstants {
        String stateZero = "0";
        String stateOne = "1";
        String stateTwo = "2";
    }
    public interface DefaultValueConstants {
        int defaultOne = 1;
    }
    public interface TimeLimitConstants {
        /**
         * Plain int limits, 30 and 40, with no unit given in this file.
         */
        int limitThirty = 30;
        int limitForty = 40;
    }
    public interface IncomeEntryConstants {
        /**
         * Codes "0" to "3" are each declared just before a label: not entered, entered, entry
         * failed and no entry needed.
         */
        String entryEmpty = "";
        String entryAll = "全部";
        String entryZero = "0";
        String notEntered = "未入账";
        String entryOne = "1";
        String entered = "已入账";
        String entryTwo = "2";
        String entryFailed = "入账失败";
        String entryThree = "3";
        String entryNotNeeded = "无需入账";
    }
    public interface PageNameConstants {
        /**
         * Page names are lower snake case; the last two join words with no separator, so they are
         * matched exactly as stored.
         */
        String previousPage = "previous_page";
        String homePage = "home_page";
        String purchaseOrderPage = "purchaseorder_page";
        String devPurchaseActPage = "devpurchaseact_page";
    }
    public interface FourOptionConstants {
        String optionOne = "1";
        String optionTwo = "2";
        String optionThree = "3";
        String optionFour = "4";
    }
    public interface ResultCodeConstants {
        /**
         * Int result codes from 0 to 4 in rising order.
         */
        int resultZeroInt = 0;
        int resultOneInt = 1;
        int resultTwoInt = 2;
        int resultThreeInt = 3;
        int resultFourInt = 4;
    }
    public interface SingleFlagConstants {
        String singleFlagOne = "1";
    }
    public interface ColorConstants {
        String primaryColorHex = "#B01F24";
        /**
         * Not a compile-time constant: Color.parseColor runs when the interface is first
         * initialized and turns "#B01F24" into the ARGB int 0xFFB01F24, adding full alpha because
         * the string has six hex digits. An unparseable string would throw
         * IllegalArgumentException at that moment. Since the value is computed, classes read it at
         * run time instead of having it inlined.
         */
        int primaryColor = Color.parseColor(primaryColorHex);
    }
    public interface ThemeCodeConstants {
        /**
         * themeCode and themeCodeAlt hold the same text, so either matches "THE001".
         */
        String themeCode = "THE001";
        String themeCodeAlt = "THE001";
    }
    public interface TargetStatusConstants {
        /**
         * targetBlank is a single space, not empty. The code "3" precedes the not-reached label
         * and "2" the reached label.
         */
        String targetBlank = " ";
        String targetAll = "全部";
        String targetZero = "0";
        String targetNotStarted = "未开始";
        String targetOne = "1";
        String targetAssessing = "考核中";
        String targetThree = "3";
        String targetNotReachedAlt = "未达标";
        String targetTwo = "2";
        String targetReachedAlt = "已达标";
    }
    public interface PayeeAccountConstants {
        /**
         * Each account label is followed by its code, from "1001" to "1006" in declaration order.
         */
        String withdrawAccountLabel = "出款账户";
        String withdrawAccountCode = "1001";
        String fundAccountLabel = "资金账户";
        String fundAccountCode = "1002";
        String profitSharingAccountLabel = "交易分润账户";
        String profitSharingAccountCode = "1003";
        String otherProfitAccountLabel = "其他分润账户";
        String otherProfitAccountCode = "1004";
        String receiptAccountLabel = "收款账户";
        String receiptAccountCode = "1005";
        String otherAccountLabel = "其他账户";
        String otherAccountCode = "1006";
    }
    public interface BinaryFlagConstants {
        String binaryOne = "1";
        String binaryTwo = "2";
    }
    public interface ContentTypeConstants {
        /**
         * imageType and webpageType are text; contentZeroAlt and contentOneAlt repeat 0 and 1, so
         * they equal contentZero and contentOne.
         */
        String imageType = "image";
        String webpageType = "webpage";
        int contentZero = 0;
        int contentOne = 1;
        int contentTwo = 2;
        int contentZeroAlt = 0;
        int contentOneAlt = 1;
    }
    public interface TargetStatusAltConstants {
        /**
         * Same texts and order as TargetStatusConstants, so values from either set compare equal.
         */
        String targetBlankB = " ";
        String targetAllB = "全部";
        String targetZeroB = "0";
        String targetNotStartedB = "未开始";
        String targetOneB = "1";
        String targetAssessingB = "考核中";
        String targetThreeB = "3";
        String targetNotReachedB = "未达标";
        String targetTwoB = "2";
        String targetReachedB = "已达标";
    }
    public interface RewardStatusConstants {
        String rewardEmpty = "";
        String rewardAll = "全部";
        String rewardZero = "0";
        /**
         * The code "0" comes before the not-rewarded label and "1" before the rewarded label.
         */
        String notRewarded = "未奖励";
        String rewardOne = "1";
        String rewarded = "已奖励";
    }
    public interface AssessStatusConstants {
        String assessEmpty = "";
        String assessAll = "全部";
        String assessZero = "0";
        String assessing = "考核中";
        String assessOne = "1";
        /**
         * Here the reached label follows code "1" and the not-reached label follows "2", while
         * TargetStatusConstants puts the reached label after "2" and the not-reached label after
         * "3". The same label therefore sits beside different codes in the two sets.
         */
        String targetReached = "已达标";
        String assessTwo = "2";
        String targetNotReached = "未达标";
    }
    public interface PageOrderConstants {
        /**
         * Page order texts are stored as written, including "seconed", and match only that
         * spelling.
         */
        String pageOrderDefault = "default";
        String pageOrderFirst = "first";
        String pageOrderSecond = "seconed";
    }
    public interface BinaryStateConstants {
        String stateOne = "1";
        String stateTwo = "2";
    }
    public interface PayMethodConstants {
        /**
         * Three forms of one payment method: a lowercase key, an upper snake-case code and a
         * display label.
         */
        String integralPay = "integral";
        String integralPayCode = "INTEGRAL_PAY";
        String integralPayLabel = "积分支付";
    }
    public interface CountConstants {
        int countOne = 1;
        int countTwo = 2;
        int countThree = 3;
    }
    public interface ProcessResultConstants {
        /**
         * Codes "0" to "3" are each followed by a label: processing, success, fail and exception.
         */
        String resultEmpty = "";
        String resultAll = "全部";
        String resultZero = "0";
        String resultProcessing = "处理中";
        String resultOne = "1";
        String resultSuccess = "成功";
        String resultTwo = "2";
        String resultFail = "失败";
        String resultThree = "3";
        String resultException = "处理异常";
    }
    public interface ModifyStatusConstants {
        String modifyZero = "0";
        String modifyProcessing = "处理中";
        String modifyOne = "1";
        /**
         * Uses the same codes as ProcessResultConstants, but codes 1 and 2 carry modify-specific
         * labels instead.
         */
        String modifySuccessAlt = "修改成功";
        String modifyTwo = "2";
        String modifyFailAlt = "修改失败";
        String modifyThree = "3";
        String modifyException = "处理异常";
    }
    public interface ProcessStatusConstants {
        /**
         * Holds both label sets for each code: processSuccess and modifySuccess follow "1", and
         * processFail and modifyFail follow "2". processAllAlt, processingAlt and
         * processExceptionAlt repeat the texts just before them.
         */
        String processEmpty = "";
        String processAll = "全部";
        String processAllAlt = "全部";
        String processZero = "0";
        String processing = "处理中";
        String processingAlt = "处理中";
        String processOne = "1";
        String processSuccess = "成功";
        String modifySuccess = "修改成功";
        String processTwo = "2";
        String processFail = "失败";
        String modifyFail = "修改失败";
        String processThree = "3";
        String processException = "处理异常";
        String processExceptionAlt = "处理异常";
    }
    public interface AccountCodeConstants {
        /**
         * The code "1003" carries the same label text as
         * PayeeAccountConstants.profitSharingAccountLabel, but the label for "1006" here differs
         * from otherAccountLabel there, so those two labels do not compare equal.
         */
        String account1003 = "1003";
        String profitSharingAccount = "交易分润账户";
        String account1006 = "1006";
        String otherAccount = "其他账户账户";
        String account1007 = "1007";
        String institutionAccount = "机构账户";
    }
}

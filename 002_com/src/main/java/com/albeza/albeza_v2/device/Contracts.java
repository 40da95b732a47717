/*
 * Groups the presenter-side interfaces of the device and merchant screens. Each has one method
 * that takes a map of request parameters and returns nothing, so any result has to reach the
 * screen by a separate path.
 */
package com.albeza.albeza_v2.device;

import java.util.Map;

/**
 * What each device/merchant view-presenter offers its screen.
 */
public interface Contracts {

    /**
     * 行业类别
     */
    interface IndustryMccContract {
        /**
         * Void, like every method here, so a caller learns the outcome only through whatever the
         * implementation reports.
         */
        void queryIndustryMcc(Map<String, Object> params);
    }

    /**
     * 商户结算类型
     */
    interface MerSettleTypeContract {
        void queryMerSettleType(Map<String, Object> params);
    }

    /**
     * 退出登录
     */
    interface LogoutContract {
        void logout(Map<String, Object> params);
    }

    /**
     * 设备列表
     */
    interface QueryDeviceInfoListContract {
        /**
         * The map holds the request's parameters as the caller builds them; none of these
         * interfaces fixes its keys.
         */
        void queryDeviceInfoList(Map<String, Object> params);
    }

    /**
     * 设备详情(扫码)
     */
    interface DeviceDetailContract {
        void queryDeviceDetail(Map<String, Object> params);
    }

    /**
     * 商户设备详情
     */
    interface QueryMerDeviceDetailContract {
        void queryMerDeviceDetail(Map<String, Object> params);
    }

    /**
     * 问题反馈类型
     */
    interface FeedbackProblemTypeContract {
        void queryFeedbackProblemType(Map<String, Object> params);
    }

    /** Queries the merchant's devices. */
    interface MerDeviceContract {
        void queryMerDevice(Map<String, Object> params);
    }

    /**
     * 开户行清单
     */
    interface BankCodeInfoContract {
        void queryBankCodeInfo(Map<String, Object> params);
    }
}

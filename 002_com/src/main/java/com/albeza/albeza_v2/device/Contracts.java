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
     * 问题反馈类型
     */
    interface FeedbackProblemTypeContract {
        void queryFeedbackProblemType(Map<String, Object> params);
    }
}

package com.albeza.albeza_v2.util;

import com.albeza.albeza_v2_jhmf.R;

/**
 * The example pictures shown for a photo item (by its item id): the grid cell, the large example
 * and the small example.
 */
public class IconResolver {

    /** Example in the photo grid / example box. */
    public static int getGridImgId(int itemId) {
        return exampleFor(itemId);
    }

    /** Large example on the photo preview screen. */
    public static int getBigImgId(int itemId) {
        return exampleFor(itemId);
    }

    /** Small example on the photo preview screen. */
    public static int getSmallImgId(int itemId) {
        return exampleFor(itemId);
    }

    private static int exampleFor(int itemId) {
        switch (itemId) {
            case 9:     // 身份证正面
            case 10:    // 身份证反面
                return R.drawable.x2_example_idcard;
            case 11:    // 银行卡
                return R.drawable.x2_example_bankcard;
            case 23:    // 开户许可证
                return R.drawable.x2_example_permit;
            default:    // 结算授权书等
                return R.drawable.x2_example_authorize;
        }
    }
}

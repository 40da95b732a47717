package com.albeza.common.lib.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Checks and display formats of ID numbers, bank card numbers and mobile numbers.
 */
public class BankCardUtil {

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    private static BankCardUtil instance;

    public static BankCardUtil getInstance() {
        if (instance == null) {
            instance = new BankCardUtil();
        }
        return instance;
    }

    /**
     * Checks a mainland ID number (18 characters with its check character, or the old 15 digits).
     *
     * @return true when the number is NOT valid
     */
    public boolean checkIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return true;
        }
        String id = idCard.trim().toUpperCase();
        if (id.matches("\\d{15}")) {
            return false;
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return id.charAt(17) != ID_CHECK_CODES[sum % 11];
    }

    /**
     * An ID number in groups for reading: "110101199003071234" gives "110101 19900307 1234".
     */
    public static String formatIdCard(String idCard) {
        if (TextUtils.isEmpty(idCard) || idCard.length() != 18) {
            return idCard == null ? "" : idCard;
        }
        return idCard.substring(0, 6) + " " + idCard.substring(6, 14) + " " + idCard.substring(14);
    }

    /**
     * A card number in groups of 4 for reading: "6222021234567890" gives "6222 0212 3456 7890".
     */
    public static String formatCardNo(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return "";
        }
        return cardNo.replaceAll("(\\d{4})(?=\\d)", "$1 ");
    }

    /**
     * An ID number with all but the first 4 and last 4 characters hidden.
     */
    public static String maskIdCardNo(String idCard) {
        return mask(idCard, 4, 4);
    }

    /**
     * The last 4 digits of an account number (all of a shorter one), as "(尾号:1234)" shows them.
     */
    public static String getTailNumber(String accountNo) {
        if (accountNo == null) {
            return "";
        }
        return accountNo.length() > 4 ? accountNo.substring(accountNo.length() - 4) : accountNo;
    }

    /**
     * A card number with all but the first 4 and last 4 digits hidden.
     */
    public static String maskBankCardNo(String cardNo) {
        return mask(cardNo, 4, 4);
    }

    /**
     * A mobile number with the middle 4 digits hidden: "13812345678" gives "138****5678".
     */
    public static String maskMobile(String mobile) {
        return mask(mobile, 3, 4);
    }

    /**
     * A bank card number: 15 to 19 digits passing the Luhn check.
     */
    public static boolean isValidBankCardNo(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int digit = cardNo.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3 to 9.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    private static String mask(String value, int head, int tail) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        if (value.length() <= head + tail) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value.substring(0, head));
        for (int i = head; i < value.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - tail)).toString();
    }

    /**
     * Groups the digits typed into a card number field in fours as the user types:
     * "6222021234" shows as "6222 0212 34".
     */
    public static void formatCardNoInput(EditText editText) {
        editText.addTextChangedListener(new GroupingWatcher(editText, new int[]{4}));
    }

    /**
     * Groups the digits typed into a mobile field as 3-4-4: "13812345678" shows as
     * "138 1234 5678".
     */
    public static void formatPhoneInput(EditText editText) {
        editText.addTextChangedListener(new GroupingWatcher(editText, new int[]{3, 4}));
    }

    /** Re-spaces the field after each change; the last group size repeats. */
    private static class GroupingWatcher implements TextWatcher {
        private final EditText editText;
        private final int[] groups;
        private boolean editing;

        GroupingWatcher(EditText editText, int[] groups) {
            this.editText = editText;
            this.groups = groups;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing) {
                return;
            }
            String digits = s.toString().replace(" ", "");
            StringBuilder sb = new StringBuilder();
            int group = 0;
            int inGroup = 0;
            for (int i = 0; i < digits.length(); i++) {
                if (inGroup == groups[Math.min(group, groups.length - 1)]) {
                    sb.append(' ');
                    group++;
                    inGroup = 0;
                }
                sb.append(digits.charAt(i));
                inGroup++;
            }
            if (!sb.toString().equals(s.toString())) {
                editing = true;
                s.replace(0, s.length(), sb.toString());
                editing = false;
            }
        }
    }
}

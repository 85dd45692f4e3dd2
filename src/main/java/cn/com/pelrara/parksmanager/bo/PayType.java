/*
 * Enumerates five payment methods, cash, Alipay, WeChat Pay, UnionPay and top-up account, with
 * each constant overriding getId with a fixed number and getName with a display label.
 */
package cn.com.pelrara.parksmanager.bo;

import android.support.annotation.NonNull;

public enum PayType {
    PAY_TYPE_MONEY_PAY {
        @Override
        public int getId() {
            return 0;
        }

        @Override
        @NonNull
        public String getName() {
            return "现金支付";
        }
    },
    PAY_TYPE_ALIPAY {
        @Override
        public int getId() {
            return 1;
        }

        @Override
        @NonNull
        public String getName() {
            return "支付宝支付";
        }
    },
    PAY_TYPE_WECHAT_PAY {
        @Override
        public int getId() {
            return 2;
        }

        @Override
        @NonNull
        public String getName() {
            return "微信支付";
        }
    },
    PAY_TYPE_UNION_PAY {
        @Override
        public int getId() {
            return 3;
        }

        @Override
        @NonNull
        public String getName() {
            return "银联支付";
        }
    },
    PAY_TYPE_ACCOUNT_PAY {
        @Override
        public int getId() {
            return 4;
        }

        @Override
        @NonNull
        public String getName() {
            return "充值账户支付";
        }
    };

    /**
     * Ids 0 to 4 are literals inside each constant rather than ordinal(), so reordering the
     * constants keeps each id; mapping an id back to a constant needs a scan of values().
     */
    public abstract int getId();

    @NonNull
    public abstract String getName();
}

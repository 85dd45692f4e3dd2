/*
 * Lists the discount coupon types, each constant supplying its own numeric id, a Chinese display
 * name and a drawable resource id for its background through constant-specific method bodies. Ids
 * run from 1 to 6, with OTHER using -1. Nothing here maps an id back to a constant, so code that
 * does must keep these values in step.
 */
package cn.com.pelrara.parksmanager.bo;

import android.support.annotation.NonNull;

import cn.com.pelrara.parksmanager.R;

/**
 * 优惠卷类型
 */
public enum DiscountType {
    DISCOUNTTYPE_DURATION {
        @Override
        public int getId() {
            return 1;
        }

        @Override
        @NonNull public String getName() {
            return "时长免费券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_duration;
        }
    },

    DISCOUNTTYPE_FREE {
        @Override
        public int getId() {
            return 2;
        }

        @Override
        @NonNull public String getName() {
            return "按次免费券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_free;
        }
    },
    DISCOUNTTYPE_VOUCHER {
        @Override
        public int getId() {
            return 3;
        }

        @Override
        @NonNull public String getName() {
            return "代金券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_voucher;
        }
    },
    DISCOUNTTYPE_QUOTA {
        @Override
        public int getId() {
            return 4;
        }

        @Override
        @NonNull public String getName() {
            return "定额券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_quota;
        }
    },
    DISCOUNTTYPE_RATE {
        @Override
        public int getId() {
            return 5;
        }

        @Override
        @NonNull public String getName() {
            return "折扣券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_rate;
        }
    },
    DISCOUNTTYPE_TIMELIMIT {
        @Override
        public int getId() {
            return 6;
        }

        @Override
        @NonNull public String getName() {
            return "限时免费券";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_time_limit;
        }
    },
    /**
     * Catch-all type; its id of -1 lies outside the 1 to 6 range of the others, so it cannot
     * collide with them.
     */
    DISCOUNTTYPE_OTHER {
        @Override
        public int getId() {
            return -1;
        }

        @Override
        @NonNull public String getName() {
            return "其他";
        }

        @Override
        public int getBackground() {
            return R.drawable.discount_type_bg_other;
        }
    };


    /**
     * Numeric id of the type; each constant returns a fixed value distinct from the others.
     */
    public abstract int getId();

    /**
     * Display text for the type; every constant returns a string literal, so the result is never
     * null.
     */
    @NonNull
    public abstract String getName();

    /**
     * Returns an R.drawable resource id: an int to pass to resource-loading calls, not a value to
     * show.
     */
    public abstract int getBackground();

}

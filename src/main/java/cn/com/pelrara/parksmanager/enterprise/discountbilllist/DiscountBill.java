/*
 * Holds one coupon bill line as a serializable bean: coupon type and name, the business involved,
 * pay and business type codes, bill time, coupon count, and due and paid amounts. Values are only
 * stored. No amount is derived from count, and no relation between due and paid is enforced.
 */
package cn.com.pelrara.parksmanager.enterprise.discountbilllist;

import java.io.Serializable;

/**
 * 优惠券账单
 */
public class DiscountBill implements Serializable {
    private static final long serialVersionUID = 1L;

    private int discountType;
    private String discountName;
    private String businessName;
    /**
     * No payType codes are defined in this class, and the setter accepts any int.
     */
    private int payType;
    private int businessType;// 0 车场，1 商家
    private String billTime;
    private int count;// 张数
    /**
     * Both amounts are doubles independent of count, so totals over many bills can carry binary
     * rounding error.
     */
    private double should;// 应收
    private double paid;// 实收

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getShould() {
        return should;
    }

    public void setShould(double should) {
        this.should = should;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }
}

/*
 * Carries one park's financial figures for a single date as BigDecimal amounts: due, paid,
 * prepaid, error, auto-free, discount, rent and service money, plus a count of VIP times. It is a
 * serializable holder whose accessors only store and return values.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FinancialHistory implements Serializable {
	private static final long serialVersionUID = 5661242579536487837L;
	private String parkName;
	private Date financialDate;
	/**
	 * The money fields start as null, so a getter on a field that was never set returns null
	 * rather than zero; only vipTimes starts at 0.
	 */
	private BigDecimal should;
	private BigDecimal pay;
	private BigDecimal prePaid;
	private BigDecimal errorMoney;
	private BigDecimal autoFreeMoney;
	private BigDecimal disconstMoney;
	private BigDecimal rentMoney;
	/**
	 * Because of the capital S, the field name differs from the setter's parameter only by case,
	 * which is why setServiceMoney can assign it without "this.".
	 */
	private BigDecimal ServiceMoney;
	private int vipTimes=0;
	public int getVipTimes() {
		return vipTimes;
	}
	public void setVipTimes(int vipTimes) {
		this.vipTimes = vipTimes;
	}

	public String getParkName() {
		return parkName;
	}

	public void setParkName(String parkName) {
		this.parkName = parkName;
	}

	/**
	 * Returns the stored Date object itself, so changing it through the returned reference also
	 * changes this record's date.
	 */
	public Date getFinancialDate() {
		return financialDate;
	}

	public void setFinancialDate(Date financialDate) {
		this.financialDate = financialDate;
	}

	public BigDecimal getShould() {
		return should;
	}

	public void setShould(BigDecimal should) {
		this.should = should;
	}

	public BigDecimal getPay() {
		return pay;
	}

	public void setPay(BigDecimal pay) {
		this.pay = pay;
	}

	public BigDecimal getPrePaid() {
		return prePaid;
	}

	public void setPrePaid(BigDecimal prePaid) {
		this.prePaid = prePaid;
	}

	public BigDecimal getErrorMoney() {
		return errorMoney;
	}

	public void setErrorMoney(BigDecimal errorMoney) {
		this.errorMoney = errorMoney;
	}

	public BigDecimal getAutoFreeMoney() {
		return autoFreeMoney;
	}

	public void setAutoFreeMoney(BigDecimal autoFreeMoney) {
		this.autoFreeMoney = autoFreeMoney;
	}

	public BigDecimal getDisconstMoney() {
		return disconstMoney;
	}

	public void setDisconstMoney(BigDecimal disconstMoney) {
		this.disconstMoney = disconstMoney;
	}

	public BigDecimal getRentMoney() {
		return rentMoney;
	}

	public void setRentMoney(BigDecimal rentMoney) {
		this.rentMoney = rentMoney;
	}

	public BigDecimal getServiceMoney() {
		return ServiceMoney;
	}

	public void setServiceMoney(BigDecimal serviceMoney) {
		ServiceMoney = serviceMoney;
	}

}

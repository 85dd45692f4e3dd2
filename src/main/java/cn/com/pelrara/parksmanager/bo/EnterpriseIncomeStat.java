/*
 * Serializable record of income for one statistics period: a period label string, totalPaid, and
 * the tempPaid, fixedPaid, discountValuePaid and staggeredParkPaid amounts. Totals are stored as
 * set, and nothing here checks that totalPaid equals the sum of the parts.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

public class EnterpriseIncomeStat implements Serializable {
		private String statTime; // 统计时间
		/**
		 * Amounts are doubles, so totals built by adding parts can show tiny errors such as
		 * 0.30000000000000004; round them before display.
		 */
		private double totalPaid; // 总收入
		private double tempPaid; // 临停收入
		private double fixedPaid; // 包月收入
		private double discountValuePaid; // 优惠券收入
		private double staggeredParkPaid; // 交错车辆
		private static final long serialVersionUID = 3158064834210168876L;

		public String getStatTime() {
			return statTime;
		}

		public void setStatTime(String statTime) {
			this.statTime = statTime;
		}

		public double getTotalPaid() {
			return totalPaid;
		}

		public void setTotalPaid(double totalPaid) {
			this.totalPaid = totalPaid;
		}

		public double getTempPaid() {
			return tempPaid;
		}

		public void setTempPaid(double tempPaid) {
			this.tempPaid = tempPaid;
		}

		public double getFixedPaid() {
			return fixedPaid;
		}

		public void setFixedPaid(double fixedPaid) {
			this.fixedPaid = fixedPaid;
		}

		public double getDiscountValuePaid() {
			return discountValuePaid;
		}

		public void setDiscountValuePaid(double discountValuePaid) {
			this.discountValuePaid = discountValuePaid;
		}

		public double getStaggeredParkPaid() {
			return staggeredParkPaid;
		}

		public void setStaggeredParkPaid(double staggeredParkPaid) {
			this.staggeredParkPaid = staggeredParkPaid;
		}
		
}

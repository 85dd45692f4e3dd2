/*
 * Callback with one method that passes an integer to changeDateTypeView.
 */
package cn.com.pelrara.parksmanager.park;

public interface JudgeISCurrentDateListener {
    public void changeDateTypeView(int isCurDate);

}

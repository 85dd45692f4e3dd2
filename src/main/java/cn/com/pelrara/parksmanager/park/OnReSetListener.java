/*
 * ChooseConditionItemAdapter calls this with its conType when a marked item is unmarked.
 */
package cn.com.pelrara.parksmanager.park;

public interface OnReSetListener {
    public void reSet(int conType);
}

/*
 * Holds one filter option as three strings: the value matched on, the label shown and an id passed
 * at construction.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 筛选条件项
 */
public class ConditionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    private String value;// 条件值
    private String text;// 显示文字
    private String id;// 构造时传入的编号

    public ConditionItem() {
    }

    /**
     * Arguments go in the order value, text, id; all three are Strings, so a swapped pair still
     * compiles, and the no-argument form leaves all three null.
     */
    public ConditionItem(String value, String text, String id) {
        this.value = value;
        this.text = text;
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

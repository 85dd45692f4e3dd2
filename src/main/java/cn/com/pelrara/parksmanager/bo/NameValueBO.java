/*
 * Wraps one text string in a serializable bean with a getter and setter and no other state.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 名称值项
 */
public class NameValueBO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

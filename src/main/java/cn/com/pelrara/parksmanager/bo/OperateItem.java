/*
 * Describes one popup menu entry: its name, an int icon resource and a tag string; it isn't
 * Serializable, so Java serialization of it throws NotSerializableException.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * 弹出菜单项
 */
public class OperateItem {
    private String name;
    private int pic;// 图标资源
    private String tag;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPic() {
        return pic;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}

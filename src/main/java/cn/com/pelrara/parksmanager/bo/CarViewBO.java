/*
 * Pairs one vehicle image URL with an int marker; a new instance's marker is 0, the entry case,
 * until it is set.
 */
package cn.com.pelrara.parksmanager.bo;

/**
 * 车辆图片
 */
public class CarViewBO {
    private int id;// 0 入场，1 出场
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

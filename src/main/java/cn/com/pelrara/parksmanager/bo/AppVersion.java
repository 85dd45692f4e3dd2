/*
 * Carries client release details as a serializable bean: an integer version code beside its
 * display name, release notes and a download address, read and written through unchecked
 * accessors.
 */
package cn.com.pelrara.parksmanager.bo;

import java.io.Serializable;

/**
 * 客户端版本信息
 */
public class AppVersion implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Being an int, the code compares numerically, so 12 ranks above 9, where comparing the
     * strings "12" and "9" would put "9" last.
     */
    private int versionCode;
    private String versionName;
    private String remark;// 更新说明
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}

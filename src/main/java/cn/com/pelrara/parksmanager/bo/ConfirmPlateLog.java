/*
 * Records one plate correction: who made it and on which device and record, the plate, colour, car
 * type and should amount before (Pre) and after (New), and a check step with its own operator,
 * time and result. It is Parcelable so it can travel inside Android Intents and Bundles.
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types, with each Date sent as its millisecond time or -1 for null. The isModified methods
 * compare each Pre field with its New field to report what the correction changed.
 */
package cn.com.pelrara.parksmanager.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class ConfirmPlateLog implements Parcelable {

    private int logID;
    private int operatorID;
    private String operatorName;
    private Date operateTime;
    private int deviceID;
    private String deviceName;
    private int recordID;
    private String remark;

    /**
     * Each before/after pair (platePre/plateNew, colorPre/colorNew, carTypePre/carTypeNew,
     * shouldPre/shouldNew) feeds one isModified method. The Name strings are kept alongside the
     * int codes and are never checked against them.
     */
    private String platePre;
    private String plateNew;
    private String correctLocation;
    private Date startTime;
    private Date endTime;
    private int checkResult;
    private int checkOperatorID;
    private String checkOperatorName;
    private Date checkTime;
    private int colorPre;
    private String colorPreName;
    private int carTypePre;
    private String carTypePreName;
    private int colorNew;
    private String colorNewName;
    private int carTypeNew;
    private String carTypeNewName;
    private double shouldPre;
    private double shouldNew;
    private String reason;

    public int getLogID() {
        return logID;
    }

    public void setLogID(int logID) {
        this.logID = logID;
    }

    public int getOperatorID() {
        return operatorID;
    }

    public void setOperatorID(int operatorID) {
        this.operatorID = operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public Date getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Date operateTime) {
        this.operateTime = operateTime;
    }

    public int getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(int deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getRecordID() {
        return recordID;
    }

    public void setRecordID(int recordID) {
        this.recordID = recordID;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public int getCheckOperatorID() {
        return checkOperatorID;
    }

    public void setCheckOperatorID(int checkOperatorID) {
        this.checkOperatorID = checkOperatorID;
    }

    public String getCheckOperatorName() {
        return checkOperatorName;
    }

    public void setCheckOperatorName(String checkOperatorName) {
        this.checkOperatorName = checkOperatorName;
    }

    public Date getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(Date checkTime) {
        this.checkTime = checkTime;
    }

    public String getCorrectLocation() {
        return correctLocation;
    }

    public void setCorrectLocation(String correctLocation) {
        this.correctLocation = correctLocation;
    }

    public int getColorPre() {
        return colorPre;
    }

    public void setColorPre(int colorPre) {
        this.colorPre = colorPre;
    }

    public String getColorPreName() {
        return colorPreName;
    }

    public void setColorPreName(String colorPreName) {
        this.colorPreName = colorPreName;
    }

    public int getCarTypePre() {
        return carTypePre;
    }

    public void setCarTypePre(int carTypePre) {
        this.carTypePre = carTypePre;
    }

    public String getCarTypePreName() {
        return carTypePreName;
    }

    public void setCarTypePreName(String carTypePreName) {
        this.carTypePreName = carTypePreName;
    }

    public int getColorNew() {
        return colorNew;
    }

    public void setColorNew(int colorNew) {
        this.colorNew = colorNew;
    }

    public String getColorNewName() {
        return colorNewName;
    }

    public void setColorNewName(String colorNewName) {
        this.colorNewName = colorNewName;
    }

    public int getCarTypeNew() {
        return carTypeNew;
    }

    public void setCarTypeNew(int carTypeNew) {
        this.carTypeNew = carTypeNew;
    }

    public String getCarTypeNewName() {
        return carTypeNewName;
    }

    public void setCarTypeNewName(String carTypeNewName) {
        this.carTypeNewName = carTypeNewName;
    }

    public double getShouldPre() {
        return shouldPre;
    }

    public void setShouldPre(double shouldPre) {
        this.shouldPre = shouldPre;
    }

    public double getShouldNew() {
        return shouldNew;
    }

    public void setShouldNew(double shouldNew) {
        this.shouldNew = shouldNew;
    }

    public String getPlatePre() {
        return platePre;
    }

    public void setPlatePre(String platePre) {
        this.platePre = platePre;
    }

    public String getPlateNew() {
        return plateNew;
    }

    public void setPlateNew(String plateNew) {
        this.plateNew = plateNew;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * Builds a one-line dump of every field for logs. String fields are wrapped in single quotes
     * and print as null when unset, and Dates print through Date.toString.
     */
    @Override
    public String toString() {
        return "ConfirmPlateLog{" +
                "logID=" + logID +
                ", operatorID=" + operatorID +
                ", operatorName='" + operatorName + '\'' +
                ", operateTime=" + operateTime +
                ", deviceID=" + deviceID +
                ", deviceName='" + deviceName + '\'' +
                ", recordID=" + recordID +
                ", remark='" + remark + '\'' +
                ", platePre='" + platePre + '\'' +
                ", plateNew='" + plateNew + '\'' +
                ", correctLocation='" + correctLocation + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", checkResult=" + checkResult +
                ", checkOperatorID=" + checkOperatorID +
                ", checkOperatorName='" + checkOperatorName + '\'' +
                ", checkTime=" + checkTime +
                ", colorPre=" + colorPre +
                ", colorPreName='" + colorPreName + '\'' +
                ", carTypePre=" + carTypePre +
                ", carTypePreName='" + carTypePreName + '\'' +
                ", colorNew=" + colorNew +
                ", colorNewName='" + colorNewName + '\'' +
                ", carTypeNew=" + carTypeNew +
                ", carTypeNewName='" + carTypeNewName + '\'' +
                ", shouldPre=" + shouldPre +
                ", shouldNew=" + shouldNew +
                ", reason='" + reason + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so no CONTENTS_FILE_DESCRIPTOR flag is
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back in the same order.
     * Adding, removing or reordering a field here without the same change there shifts every later
     * read and yields wrong values. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.logID);
        dest.writeInt(this.operatorID);
        dest.writeString(this.operatorName);
        // A null Date is written as -1 and any other as getTime(). For example, a Date at 1500 ms
        // is written as 1500 and read back as new Date(1500), while a Date whose time is exactly
        // -1 comes back as null.
        dest.writeLong(this.operateTime != null ? this.operateTime.getTime() : -1);
        dest.writeInt(this.deviceID);
        dest.writeString(this.deviceName);
        dest.writeInt(this.recordID);
        dest.writeString(this.remark);
        dest.writeString(this.platePre);
        dest.writeString(this.plateNew);
        dest.writeString(this.correctLocation);
        dest.writeLong(this.startTime != null ? this.startTime.getTime() : -1);
        dest.writeLong(this.endTime != null ? this.endTime.getTime() : -1);
        dest.writeInt(this.checkResult);
        dest.writeInt(this.checkOperatorID);
        dest.writeString(this.checkOperatorName);
        dest.writeLong(this.checkTime != null ? this.checkTime.getTime() : -1);
        dest.writeInt(this.colorPre);
        dest.writeString(this.colorPreName);
        dest.writeInt(this.carTypePre);
        dest.writeString(this.carTypePreName);
        dest.writeInt(this.colorNew);
        dest.writeString(this.colorNewName);
        dest.writeInt(this.carTypeNew);
        dest.writeString(this.carTypeNewName);
        // Doubles are written raw, so the should values cross the parcel bit for bit and
        // isModifiedShould gives the same answer on both sides.
        dest.writeDouble(this.shouldPre);
        dest.writeDouble(this.shouldNew);
        dest.writeString(this.reason);
    }

    /**
     * No-arg constructor for callers that fill the object through setters. Every int stays 0,
     * every double 0.0 and every reference null until it is set.
     */
    public ConfirmPlateLog() {
    }

    /**
     * Only CREATOR, subclasses or same-package code can call this constructor. Its reads must
     * match writeToParcel field for field and type for type.
     */
    protected ConfirmPlateLog(Parcel in) {
        this.logID = in.readInt();
        this.operatorID = in.readInt();
        this.operatorName = in.readString();
        long tmpOperateTime = in.readLong();
        // -1 is the null marker used by writeToParcel, so it maps back to null; any other long
        // becomes a Date with that millisecond time.
        this.operateTime = tmpOperateTime == -1 ? null : new Date(tmpOperateTime);
        this.deviceID = in.readInt();
        this.deviceName = in.readString();
        this.recordID = in.readInt();
        this.remark = in.readString();
        this.platePre = in.readString();
        this.plateNew = in.readString();
        this.correctLocation = in.readString();
        long tmpStartTime = in.readLong();
        this.startTime = tmpStartTime == -1 ? null : new Date(tmpStartTime);
        long tmpEndTime = in.readLong();
        this.endTime = tmpEndTime == -1 ? null : new Date(tmpEndTime);
        this.checkResult = in.readInt();
        this.checkOperatorID = in.readInt();
        this.checkOperatorName = in.readString();
        long tmpCheckTime = in.readLong();
        this.checkTime = tmpCheckTime == -1 ? null : new Date(tmpCheckTime);
        this.colorPre = in.readInt();
        this.colorPreName = in.readString();
        this.carTypePre = in.readInt();
        this.carTypePreName = in.readString();
        this.colorNew = in.readInt();
        this.colorNewName = in.readString();
        this.carTypeNew = in.readInt();
        this.carTypeNewName = in.readString();
        this.shouldPre = in.readDouble();
        this.shouldNew = in.readDouble();
        this.reason = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must stay
     * public static final and keep that name.
     */
    public static final Parcelable.Creator<ConfirmPlateLog> CREATOR = new Parcelable.Creator<ConfirmPlateLog>() {
        @Override
        public ConfirmPlateLog createFromParcel(Parcel source) {
            return new ConfirmPlateLog(source);
        }

        // Lets the framework allocate typed arrays; for example, size 3 gives an array of three
        // nulls.
        @Override
        public ConfirmPlateLog[] newArray(int size) {
            return new ConfirmPlateLog[size];
        }
    };


    /**
     * True when the plate text differs, tested with String.equals. platePre must be non-null or
     * the call throws NullPointerException, while a null plateNew simply counts as modified.
     */
    public boolean isModifiedPlate() {
        return !getPlatePre().equals(getPlateNew());
    }

    /**
     * Compares the int colour codes only and ignores the Name strings, so two different names with
     * the same code count as unchanged.
     */
    public boolean isModifiedColor() {
        return getColorPre() != getColorNew();
    }

    /**
     * Applies the same rule as isModifiedColor to the car type codes.
     */
    public boolean isModifiedCarType() {
        return getCarTypePre() != getCarTypeNew();
    }

    /**
     * Uses exact double inequality: 12.0 against 12.0 is unchanged, but 12.0 against a computed
     * 11.999999999999998 counts as modified, so round both amounts first if they come from
     * arithmetic.
     */
    public boolean isModifiedShould() {
        return getShouldPre() != getShouldNew();
    }
}

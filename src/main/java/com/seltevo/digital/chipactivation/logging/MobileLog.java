/*
 * Parcelable record of one timed call, made of a class name, a method name, a processing time, an
 * error code and an isException int. It can be built empty and filled through setters, built in
 * one step, or rebuilt from a Parcel through CREATOR, and toString renders it as JSON by
 * reflection.
 */
package com.seltevo.digital.chipactivation.logging;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class MobileLog implements Parcelable {

    private String className;
    private String methodName;
    private long processTime;
    private int errorCode;
    private int isException;

    /**
     * Leaves both strings null and the numbers at 0 until setters fill them.
     */
    public MobileLog(){}

    public MobileLog(String className, String methodName, long processTime, int errorCode, int isException) {
        this.className = className;
        this.methodName = methodName;
        this.processTime = processTime;
        this.errorCode = errorCode;
        this.isException = isException;
    }

    /**
     * Reads the five fields in exactly the order writeToParcel writes them (string, string, long,
     * int, int); changing the order or a type in one method without the other garbles every
     * unmarshalled entry.
     */
    public MobileLog(Parcel in) {
        className = in.readString();
        methodName = in.readString();
        processTime = in.readLong();
        errorCode = in.readInt();
        isException = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(methodName);
        dest.writeLong(processTime);
        dest.writeInt(errorCode);
        dest.writeInt(isException);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by name to unmarshal MobileLog instances, so it must stay
     * public, static and named CREATOR.
     */
    public static final Creator<MobileLog> CREATOR = new Creator<MobileLog>() {
        @Override
        public MobileLog createFromParcel(Parcel in) {
            return new MobileLog(in);
        }

        @Override
        public MobileLog[] newArray(int size) {
            return new MobileLog[size];
        }
    };

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public long getProcessTime() {
        return processTime;
    }

    public void setProcessTime(long processTime) {
        this.processTime = processTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getIsException() {
        return isException;
    }

    public void setIsException(int isException) {
        this.isException = isException;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}

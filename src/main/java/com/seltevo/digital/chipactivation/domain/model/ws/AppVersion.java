/*
 * Plain mutable record of one app version: the no-argument constructor leaves the int fields at
 * zero and the String fields null, and each of the seven fields is then written and read through
 * its own setter and getter with no checks.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

public class AppVersion {

    private int id;
    private int os;
    /**
     * Both versionCode and versionNumber are stored as given, and nothing here keeps them
     * consistent with each other.
     */
    private int versionCode;
    private String versionNumber;
    private String summary;
    private String features;
    /**
     * Kept as an int rather than a boolean, so any integer set here reads back unchanged.
     */
    private int urgent;

    public AppVersion() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionNumber(String versionNumber) {
        this.versionNumber = versionNumber;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

    public int getId() {
        return id;
    }

    public int getOs() {
        return os;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getSummary() {
        return summary;
    }

    public String getFeatures() {
        return features;
    }

    public int getUrgent() {
        return urgent;
    }
}

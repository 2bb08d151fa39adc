/*
 * Carries the inputs of a fingerprint validation call on top of whatever BaseRequest holds: a left
 * and a right wsq string, a pkValue, a MAC value, the fingerprint scanner serial and the device
 * IMEI. A caller builds it with the no-argument constructor and fills it through the setters.
 * Every field starts null and stays null until set, and no setter checks or copies its value.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.request;

public class ValidateFingerRequest extends BaseRequest {

    private String mac;

    private String wsqLeft;

    private String wsqRight;

    private String pkValue;

    private String fingerScannerDeviceSerial;

    private String imeiDevice;

    /**
     * Leaves all six fields null, so a caller must set each value the receiving service expects.
     */
    public ValidateFingerRequest() {
    }

    public void setMac(final String mac) {
        this.mac = mac;
    }

    public void setWsqLeft(final String wsqLeft) {
        this.wsqLeft = wsqLeft;
    }

    public void setWsqRight(final String wsqRight) {
        this.wsqRight = wsqRight;
    }

    public void setPkValue(final String pkValue) {
        this.pkValue = pkValue;
    }

    public void setFingerScannerDeviceSerial(final String fingerScannerDeviceSerial) {
        this.fingerScannerDeviceSerial = fingerScannerDeviceSerial;
    }

    public void setImeiDevice(final String imeiDevice) {
        this.imeiDevice = imeiDevice;
    }

    public String getMac() {
        return mac;
    }

    public String getWsqLeft() {
        return wsqLeft;
    }

    public String getWsqRight() {
        return wsqRight;
    }

    public String getPkValue() {
        return pkValue;
    }

    public String getFingerScannerDeviceSerial() {
        return fingerScannerDeviceSerial;
    }

    public String getImeiDevice() {
        return imeiDevice;
    }
}

/*
 * Carries left and right values, a result, a description and an error code, all held as unparsed
 * strings.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

/**
 * Does not extend BaseResponse, so its status travels only in its own result, description and
 * errorCode fields rather than a responseCode.
 */
public class BestFinger {
    private String left;
    private String right;
    private String result;
    private String description;
    private String errorCode;

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}

/*
 * Holds a single planInformation string; it extends no base class and is not Serializable.
 */
package com.seltevo.digital.chipactivation.domain.model.ws.vo;

public class ConfigIntroduceVideoVo {
    private String planInformation;

    public String getPlanInformation() {
        return planInformation;
    }

    public void setPlanInformation(String planInformation) {
        this.planInformation = planInformation;
    }
}

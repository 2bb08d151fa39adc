/*
 * Mutable holder of three text fields and one flag; with no constructor declared, Java supplies a
 * no-argument one, so the strings start null and the flag starts false.
 */
package com.seltevo.digital.chipactivation.domain.model.ws;

public class DataTreatment {
    private String title,treatmentType,content;
    private boolean isCheck;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getTreatmentType() {
        return treatmentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTreatmentType(String treatmentType) {
        this.treatmentType = treatmentType;
    }

    /**
     * Because this boolean getter uses the is-prefix form, bean tools see the property as check,
     * not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

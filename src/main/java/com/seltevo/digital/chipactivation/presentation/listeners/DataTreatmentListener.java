/*
 * Callback contract for a clicked DataTreatment link and a checkbox state change.
 */
package com.seltevo.digital.chipactivation.presentation.listeners;

import com.seltevo.digital.chipactivation.domain.model.ws.DataTreatment;

public interface DataTreatmentListener {
    void onClickLinkTreatment(DataTreatment item);
    void onCheckBoxChange();
}

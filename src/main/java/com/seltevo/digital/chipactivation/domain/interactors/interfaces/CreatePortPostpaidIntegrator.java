/*
 * Callback contract for creating a postpaid port. It receives a PortingMnpResponse on success or
 * on a backend error, plus the CommonError callbacks.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface CreatePortPostpaidIntegrator extends Interactor {
    interface Callback extends CommonError  {
        void doCreatePortPostpaidSuccess(PortingMnpResponse portingMnpResponse);

        void doCreatePortPostpaidError(PortingMnpResponse error);
    }
}

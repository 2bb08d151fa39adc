/*
 * Callback contract for creating a prepaid port. It uses the same PortingMnpResponse as the
 * postpaid variant for both outcomes, plus CommonError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.interfaces;

import com.seltevo.digital.chipactivation.domain.model.ws.response.PortingMnpResponse;
import com.quaririo.zygnearchitecture.domain.interactors.base.Interactor;

public interface CreatePortPrepaidIntegrator extends Interactor {
    interface Callback extends CommonError {
        void doCreatePortPrepaidSuccess(PortingMnpResponse portingMnpResponse);

        void doCreatePortPrepaidError(PortingMnpResponse error);
    }
}

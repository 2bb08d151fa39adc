/*
 * Runs handlers in the order they were added, stopping at the first that returns false. The same
 * result object goes to each one, so later handlers see whatever earlier ones did to it.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;

import java.util.ArrayList;
import java.util.List;

public class ChainedHandler<InputType, TemplateType> implements IBiometricResultHandler<InputType> {

    private List<IBiometricResultHandler<InputType>> mHandlersList;

    public ChainedHandler() {
        mHandlersList = new ArrayList<IBiometricResultHandler<InputType>>();
    }

    /**
     * Returns this so successive additions can be chained.
     */
    public ChainedHandler<InputType, TemplateType> addSuccessor(IBiometricResultHandler<InputType> handler) {

        mHandlersList.add(handler);

        return this;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {

        for (IBiometricResultHandler<InputType> handler : mHandlersList) {
            if (!handler.handleResult(result))
                return false;
        }

        // Reached only when every handler accepted; an empty chain accepts every result.
        return true;
    }
}

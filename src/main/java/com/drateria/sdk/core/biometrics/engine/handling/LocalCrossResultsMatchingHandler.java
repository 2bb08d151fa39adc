/*
 * Checks that consecutive samples within one result match each other. Each output in turn becomes
 * the matcher's only enrolled template, and the next sample is matched against it. Any failed pair
 * rejects the result; results with zero or one sample are accepted.
 */
package com.drateria.sdk.core.biometrics.engine.handling;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.matching.LocalBiometricMatcher;
import com.drateria.sdk.core.biometrics.persistence.impl.PredefinedTemplateProvider;

public class LocalCrossResultsMatchingHandler<InputType> implements IBiometricResultHandler<InputType> {

    private final LocalBiometricMatcher matcher;

    public LocalCrossResultsMatchingHandler(LocalBiometricMatcher matcher) {
        this.matcher = matcher;
    }

    @Override
    public boolean handleResult(BiometricsResult<InputType> result) {
        int size = result.count();
        String uid = result.getUID();

        if (size > 1) {

            byte[][] outputs = result.getOutputs();
            InputType[] inputs = result.getInputs();

            // Pairs (i, i+1): with 3 outputs, sample 1 is matched against 0 and sample 2 against
            // 1.
            for (int i=0; i < (outputs.length - 1); i++) {
                byte[][] enrollments = { outputs[i] };
                // Replaces the matcher's template provider on each pass, so afterwards the matcher
                // keeps the last pair's provider.
                matcher.setTemplatedProvider(new PredefinedTemplateProvider(enrollments));

                // A fresh single-sample result under the same uid, so the matcher sees only the
                // sample being checked.
                BiometricsResult<InputType> proxy = new BiometricsResult<InputType>(uid);

                proxy.addResult(inputs[i + 1], outputs[i + 1]);

                if (!matcher.matchBiometrics(proxy))
                    return false;
            }
        }

        return true;
    }

}

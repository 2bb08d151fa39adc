package com.drateria.sdk.core.biometrics.engine.handling.matching;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.persistence.ITemplatesProvider;

import java.io.IOException;

/**
 * Implementation of the {@link IBiometricMatcher}, which stores a reference to the {@link ITemplatesProvider}. 
 */
public abstract class LocalBiometricMatcher implements IBiometricMatcher, ITemplatesProvider {
	
	/**
	 * May stay null; provideTemplates then returns null instead of throwing.
	 */
	private ITemplatesProvider mTemplatesProvider = null;

	public LocalBiometricMatcher() {}

	public LocalBiometricMatcher(ITemplatesProvider provider) {
		mTemplatesProvider = provider;
	}
	
	/**
	 * Sets the templates provider.
	 * @param provider the templates provider
	 */
	public void setTemplatedProvider(ITemplatesProvider provider) {
		mTemplatesProvider = provider;
	}
	
	/**
	 * Attempts to match supplied result against stored templates. 
	 *
	 * @param result the sample result
	 * @return true if the supplied biometrics can be matched against one of the stored templates.
	 */
	@Override
	public boolean matchBiometrics(BiometricsResult<?> result) {
		// A failure to read templates counts as a non-match rather than propagating, so callers
		// cannot tell an IO failure from a rejected sample.
		try {
			return matchBiometrics(provideTemplates(), result);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Provides the stored biometric templates from the templates provider.
	 * @return the templates, or null if no provider is set
	 * @throws IOException when not possible to read the templates
	 */
	@Override
	public byte[][] provideTemplates() throws IOException {
		// Without a provider, null reaches matchBiometrics(byte[][], ...), so implementations must
		// accept null templates.
		return mTemplatesProvider != null ? mTemplatesProvider.provideTemplates() : null;
	}

	/**
	 * Attempts to match supplied result against one of the templates coming from the {@link ITemplatesProvider}.
	 *
	 * @param templates the templates to be matched
	 * @param result the sample result
	 * @return true if matching returns a success.
	 */
	public abstract boolean matchBiometrics(byte[][] templates, BiometricsResult<?> result);
	
}

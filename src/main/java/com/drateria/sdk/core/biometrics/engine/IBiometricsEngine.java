/*
 * Contract for a biometric engine. Processors are registered through addProcessor, which returns
 * the engine so registrations can be chained. start then takes a sampler plus a listener typed on
 * the input type. start and stop may throw BiometricsException, while pause, resume and getTimeout
 * declare no checked exceptions.
 */
package com.drateria.sdk.core.biometrics.engine;

import com.drateria.sdk.core.biometrics.engine.processing.ModularBiometricProcessor;
import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;

public interface IBiometricsEngine<InputType, TemplateType>
{
	public IBiometricsEngine<InputType, TemplateType> addProcessor(ModularBiometricProcessor<InputType, TemplateType> processor);

    public void start (IBiometricSampler<InputType, TemplateType> sampler, IBiometricsEngineListener<InputType> listener) throws BiometricsException;
	
	public void stop () throws BiometricsException;
	
	public void pause();
	
	public void resume();

	long getTimeout();
}

/*
 * Outcomes an engine reports: readiness for sampling with an ICallback, completion with results
 * keyed by string, and distinct failure, timeout, cancellation, coded error and liveness-failure
 * events.
 */
package com.drateria.sdk.core.biometrics.engine;

import com.drateria.sdk.core.ICallback;
import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;

import java.util.Map;

public interface IBiometricsEngineListener<TemplateType>
{
	public void onSamplingReady(ICallback callback);
	
	public void onComplete(Map<String, BiometricsResult<TemplateType>> results);
	
	public void onFailure();

	public void onTimeout();

	public void onCancelled();
	
	public void onError(int Code, String description);
	
	public void onLivenessFailure();
}

/*
 * Base activity that, on creation, looks up the SDK instance and the biometric component named by
 * launch-intent extras and keeps them in protected fields for subclasses. The is* helpers classify
 * the session by the launch intent's action string.
 */
package com.drateria.sdk.support;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.drateria.sdk.IVeridiumSDK;
import com.drateria.sdk.VeridiumSDK;
import com.drateria.sdk.core.exception.LicenseException;
import com.drateria.sdk.model.domain.MetaBiometricComponent;
import com.drateria.sdk.support.base.VeridiumBaseActivity;

public class BiometricBaseActivity extends VeridiumBaseActivity {

	// Biometric SDK
	protected IVeridiumSDK mBiometricSDK;
	/**
	 * Null until onCreate resolves it. It also stays null when a LicenseException interrupts the
	 * lookup.
	 */
	protected MetaBiometricComponent meta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		try {
			// The SDK instance is chosen by the "com.drateria.sdk.MUID" extra and the component
			// by the "uid" extra.
			mBiometricSDK = VeridiumSDK.getMultiton(intent.getStringExtra("com.drateria.sdk.MUID"));
			String componentUID = intent.getStringExtra("uid");
			meta = mBiometricSDK.resolveComponent(componentUID);
			// An unresolved UID throws IllegalStateException, which the catch below does not
			// handle, so onCreate fails instead of continuing.
			if (meta == null) {
				throw new IllegalStateException("Could not resolve biometric component for UID " + componentUID);
			}
		} catch (LicenseException e) {
			e.printStackTrace();
			// On a licence error only a toast is shown. The activity keeps running with whichever
			// fields were assigned before the throw.
			Toast.makeText(this, "License is invalid!", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each predicate reads the action of the current getIntent(), so a setIntent call elsewhere
	 * changes the answer.
	 */
	protected boolean isEnrollment() {
		final Intent intent = getIntent();
		// Comparing from the literal side means a null action simply returns false.
		return "com.drateria.sdk.ENROLL".equals(intent.getAction());
	}

	protected boolean isEnrollExport() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.ENROLLEXPORT".equals(intent.getAction());
	}

	protected boolean isAuthentication() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.AUTHENTICATE".equals(intent.getAction());
	}

	protected boolean isAuthenticationExport() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.AUTHENTICATE_EXPORT".equals(intent.getAction());
	}

	protected boolean isCapture() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.CAPTURE".equals(intent.getAction());
	}

	protected boolean isCapture8F() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.CAPTURE8F".equals(intent.getAction());
	}

	protected boolean isCapture2THUMB() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.CAPTURE2THUMB".equals(intent.getAction());
	}

	protected boolean isCaptureTHUMB() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.CAPTURETHUMB".equals(intent.getAction());
	}
	
	protected boolean isCaptureIndividualF() {
		final Intent intent = getIntent();
		return "com.drateria.sdk.CAPTUREINDIVIDUALF".equals(intent.getAction());
	}
}

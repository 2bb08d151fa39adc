/*
 * Checks an OTP by sending the stored VerifyOtpRequest through RestClient.verifyOtp on a worker
 * thread. The answer comes back to the Callback through mainThread.post. The response code chooses
 * between success, unAuthorized and the error callback. Each run also writes a mobile log entry
 * with the elapsed milliseconds since startTime. A null reply and any exception both end in
 * unknownError.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.interactors.interfaces.VerifyOTPIntegrator;
import com.seltevo.digital.chipactivation.domain.model.ws.request.VerifyOtpRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.VerifyOtpResponse;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;

public class VerifyOTPInteractorImpl extends BaseInteractorImpl implements VerifyOTPIntegrator {
    /**
     * Each run delivers one outcome to this callback, always by posting it to mainThread.
     */
    private VerifyOTPIntegrator.Callback callback;
    private VerifyOtpRequest request;
    public VerifyOTPInteractorImpl(Executor executor, MainThread thread, Callback callback,
                                   VerifyOtpRequest request) {
        super(executor, thread);
        this.className = VerifyOTPInteractorImpl.class.getSimpleName();
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        // The tag given here is the endpoint name recorded by writeMobileLog in each of the
        // branches below.
        initMobileLog("autoActive/verifyMnpOTP");
        try {
            VerifyOtpResponse response = RestClient.verifyOtp(request);
            if (response != null) {
                // Only SUCCESS_CODE reaches doVerifyOTPSuccess, and TOKEN_IS_INVALID goes to
                // unAuthorized. Any other code, for example a rejected OTP code returned by the
                // backend, reaches doVerifyOTPError with the response.
                if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.SUCCESS_CODE){
                    mainThread.post(() -> callback.doVerifyOTPSuccess(response));
                } else if (response.getResponseCode() == KeyConstants.ErrorsBackEnd.TOKEN_IS_INVALID) {
                    mainThread.post(() -> callback.unAuthorized());
                } else {
                    mainThread.post(() -> callback.doVerifyOTPError(response));
                }
                // The backend's response code and 0 are recorded here; the null and exception
                // paths record 0 and 1.
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, response.getResponseCode(), 0);
            } else {
                mainThread.post(() -> callback.unknownError());
                mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
            }
        } catch (Exception e) {
            // Errors thrown anywhere in the try block are turned into unknownError, and
            // connectError is never reported from this class.
            mainThread.post(() -> callback.unknownError());
            mobileLogListener.writeMobileLog(className, methodName, System.currentTimeMillis() - startTime, 0, 1);
        }
    }
}

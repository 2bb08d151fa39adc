/*
 * Common base for the executor-driven interactors. It holds the timing and naming fields that each
 * subclass fills in for mobile-log entries, and it takes the shared log listener from the
 * application singleton. It also has a helper that turns an encrypted response into a typed
 * object. Subclasses set className in their constructor and call initMobileLog at the start of
 * run.
 */
package com.seltevo.digital.chipactivation.domain.interactors.implementation;

import com.seltevo.digital.chipactivation.domain.model.ws.response.EncryptResponse;
import com.seltevo.digital.chipactivation.presentation.base.ChipActivationApplication;
import com.seltevo.digital.chipactivation.presentation.listeners.MobileLogListener;
import com.seltevo.digital.chipactivation.util.AppCrypt;
import com.google.gson.Gson;
import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.quaririo.zygnearchitecture.domain.interactors.base.AbstractInteractor;

public abstract class BaseInteractorImpl extends AbstractInteractor {
    protected long      startTime  = 0;
    protected String    className  = "";
    protected String    methodName = "";

    protected MobileLogListener mobileLogListener;

    public BaseInteractorImpl(Executor executor, MainThread mainThread) {
        super(executor, mainThread);
        // initMobileLog overwrites this value; a subclass that skips that call measures from
        // construction instead.
        startTime = System.currentTimeMillis();
        mobileLogListener = ChipActivationApplication.instance().getMobileLogListener();
    }

    private void setStartTime() {
        this.startTime = System.currentTimeMillis();
    }

    protected void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    /**
     * Must run before the request so that the later elapsed-time calculation starts at the call,
     * not at construction.
     */
    protected void initMobileLog(String methodName) {
        setStartTime();
        setMethodName(methodName);
    }

    /**
     * Decrypts the response's data with the application's AES key and parses the JSON into type.
     * Gson returns null when the decrypted text is null, and a null response throws before
     * decryption begins.
     */
    protected <T> T getRawResponse(EncryptResponse response, final Class<T> type) {
        final String decryptResponse = AppCrypt.decryptAES(ChipActivationApplication.secretAESKey, response.getData());
        return new Gson().fromJson(decryptResponse, type);
    }
}

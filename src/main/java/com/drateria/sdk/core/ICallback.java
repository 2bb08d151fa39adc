/*
 * A single no-argument callback; engine listeners receive one in onSamplingReady.
 */
package com.drateria.sdk.core;

public interface ICallback {

    public void call();
}

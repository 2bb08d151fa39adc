/*
 * Runs ValidateAndCompareFingerPresenterImpl against the backend server with an executor and main
 * thread that run everything inline. Each presenter call has therefore delivered its callback
 * before call returns, and no waiting is needed. Finger images come from PGM files under
 * stubs/backend/fingers and are encoded to WSQ through the app's own FingerPrint class. The single
 * test runs an ordered sequence. A compare before any validation fails, and validating with
 * another person's finger fails. Validating with the customer's own finger succeeds, and the same
 * compare then succeeds. Finally, a request without a token is refused.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import static org.junit.Assert.assertEquals;

import com.quaririo.zygnearchitecture.domain.executor.base.Executor;
import com.quaririo.zygnearchitecture.domain.executor.base.MainThread;
import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.SubActiveInfo;
import com.seltevo.digital.chipactivation.domain.model.ws.request.ValidateFingerRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.ValidateFingerResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.ValidateAndCompareFingerPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;
import com.seltevo.digital.chipactivation.util.CollectionUtils;
import com.seltevo.digital.chipactivation.util.KeyConstants;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.seltevo.digital.chipactivation.util.fingerprint.FingerPrint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ValidateAndCompareFingerPresenterImplTest {
    /**
     * Runs the interactor and then its finish hook on the calling thread, in that order.
     */
    private static final Executor NOW = interactor -> {
        interactor.run();
        interactor.onFinished();
    };
    /**
     * Runs each posted callback at once on the posting thread.
     */
    private static final MainThread SAME = Runnable::run;

    private BackendServer server;
    private String event;
    private ValidateFingerResponse response;

    @Before
    public void startBackend() {
        server = Screens.startServer();
    }

    @After
    public void stopBackend() {
        RestClient.setPort(0);
        server.stop();
    }

    /** The customer's finger as the app's reader path turns it into WSQ (centred in 512 x 512). */
    private static String wsqOf(String dni) throws Exception {
        byte[] pgm = Files.readAllBytes(Paths.get("stubs/backend/fingers/" + dni + ".pgm"));
        // Parses the header from the first 20 bytes only, split on whitespace: token 0 is the
        // magic, tokens 1 and 2 are width and height, so a header such as "P5\n300 400\n255\n"
        // gives w 300 and h 400; a comment line in the header would break this.
        String[] header = new String(pgm, 0, 20, "US-ASCII").split("\\s+");
        int w = Integer.parseInt(header[1]);
        int h = Integer.parseInt(header[2]);
        FingerPrint finger = new FingerPrint();
        // Pixels are taken as the last w × h bytes, one byte each, so the header length does not
        // matter; for 300 × 400 that is the final 120000 bytes.
        finger.setRawImage(Arrays.copyOfRange(pgm, pgm.length - w * h, pgm.length), w, h);
        return finger.getEncodeBase64();
    }

    private void call(ValidateFingerRequest request, boolean compare) {
        ValidateAndCompareFingerPresenter.Callback callback = (ValidateAndCompareFingerPresenter.Callback) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {ValidateAndCompareFingerPresenter.Callback.class}, (proxy, method, args) -> {
                    if (!method.getName().endsWith("Progress")) {
                        event = method.getName();
                        // A callback without arguments leaves response null; otherwise the first
                        // argument must be a ValidateFingerResponse or the cast throws.
                        response = args == null ? null : (ValidateFingerResponse) args[0];
                    }
                    return null;
                });
        // Each call overwrites event and response, so the assertions after it read only that
        // call's outcome.
        ValidateAndCompareFingerPresenterImpl presenter = new ValidateAndCompareFingerPresenterImpl(NOW, SAME, request, callback);
        if (compare) {
            presenter.getCompareFingerResult();
        } else {
            presenter.getValidateFingerResult();
        }
    }

    @Test
    public void validatesTheReaderFingerAgainstTheRegistryThenComparesTheSecondCapture() throws Exception {
        SubActiveInfo info = new SubActiveInfo();
        info.setDni("45678912");

        call(RequestFactory.getFingerRequest(info, wsqOf("45678912")), true);
        // The compare here runs before any successful validation, while the identical compare
        // later succeeds, so the sequence must keep this order.
        assertEquals("onCompareFingerResultError", event);
        assertEquals(-5, response.getResponseCode());

        // A valid finger of a different person must fail validation for this customer.
        call(RequestFactory.getFingerRequest(info, wsqOf("41234567")), false);
        assertEquals("onValidateFingerResultError", event);
        assertEquals(KeyConstants.ErrorsBackEnd.FAIL_VALIDATE_FINGER, response.getResponseCode());

        call(RequestFactory.getFingerRequest(info, wsqOf("45678912")), false);
        assertEquals("onValidateFingerResultSuccess", event);
        assertEquals("JUAN PEREZ GOMEZ", CollectionUtils.getCustomerName(response.getBestFinger().getResult()));

        call(RequestFactory.getFingerRequest(info, wsqOf("45678912")), true);
        assertEquals("onCompareFingerResultSuccess", event);

        ValidateFingerRequest unsigned = RequestFactory.getFingerRequest(info, wsqOf("45678912"));
        // Only the token differs from the request that succeeded, so the refusal comes from the
        // missing token alone.
        unsigned.setToken(null);
        call(unsigned, true);
        assertEquals("unAuthorized", event);
    }
}

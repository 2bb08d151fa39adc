/*
 * Drives two presenters end to end against the backend server with the real ThreadExecutor and
 * AndroidThread. The view is a dynamic proxy that records the first non-progress callback. Each
 * test waits for that recorded call, then checks its name, the thread it ran on and its argument.
 * The server is started before each test and stopped after it, and RestClient's port is then set
 * back to 0.
 */
package com.seltevo.digital.chipactivation.presentation.presenters.implementation;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.seltevo.digital.chipactivation.commons.api.core.RestClient;
import com.seltevo.digital.chipactivation.domain.model.ws.request.BaseRequest;
import com.seltevo.digital.chipactivation.domain.model.ws.response.OrderListResponse;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.LocationPresenter;
import com.seltevo.digital.chipactivation.presentation.presenters.interfaces.OrderPresenter;
import com.seltevo.digital.chipactivation.presentation.ui.activities.Screens;
import com.seltevo.digital.chipactivation.util.RequestFactory;
import com.quaririo.zygnearchitecture.domain.executor.implementation.ThreadExecutor;
import com.quaririo.zygnearchitecture.threads.AndroidThread;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import backend.BackendServer;

/** Presenter -> interactor on ThreadExecutor -> RestClient -> the backend stand-in -> view on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class PresenterRestClientTest {

    private BackendServer server;
    /**
     * Written by the proxy on whichever thread calls the view, and read by the test only after
     * await has seen it set.
     */
    private String called;
    private Object[] args;
    private Thread thread;

    @Before
    public void startServer() {
        server = Screens.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
        RestClient.setPort(0);
    }

    @SuppressWarnings("unchecked")
    private <T> T view(Class<T> type) {
        // Every Callback method is answered with null, which fits void or object results only; a
        // method returning a primitive would throw a NullPointerException through the proxy.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, a) -> {
            // Show and hide progress calls are ignored, so the fields hold the result callback; a
            // later result call would overwrite an earlier one.
            if (!method.getName().endsWith("Progress")) {
                called = method.getName();
                args = a;
                thread = Thread.currentThread();
            }
            return null;
        });
    }

    private void await() throws InterruptedException {
        // Returns as soon as any non-progress method has been recorded, not a particular one.
        Screens.waitFor(() -> called != null);
    }

    @Test
    public void ordersOfADniReachTheViewOnTheMainThread() throws Exception {
        new GetListOrderPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(),
                view(OrderPresenter.Callback.class), RequestFactory.getListOrderRequest("45678912")).getListOrder();
        await();
        assertEquals("onGetListOrderSuccess", called);
        // The interactor runs on the executor's thread, so this proves AndroidThread posted the
        // result back to the main looper.
        assertEquals(Looper.getMainLooper().getThread(), thread);
        assertEquals("ORD-1001", ((OrderListResponse) args[0]).getOrderList().get(0).getNumOrden());
    }

    @Test
    public void locationListWithoutTokenIsUnauthorized() throws Exception {
        BaseRequest request = RequestFactory.getListProvince("45678912");
        // Without a token the backend refuses the call, and the presenter must report it through
        // unAuthorized rather than as an error.
        request.setToken(null);
        new LocationPresenterImpl(ThreadExecutor.getInstance(), AndroidThread.getInstance(),
                view(LocationPresenter.Callback.class)).getProvince(request);
        await();
        assertEquals("unAuthorized", called);
    }
}

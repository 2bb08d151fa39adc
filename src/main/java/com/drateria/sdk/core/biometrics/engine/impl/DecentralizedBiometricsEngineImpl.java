/*
 * Runs a chain of biometric processors against camera samples, one processor at a time, and
 * reports a single outcome to a listener on the main thread. A start call hands init to a
 * single-thread background executor. It loads the first processor, attaches the sampler on the UI
 * thread and waits for the listener to release the first basic sample. Each basic sample is
 * checked for a subject, then a detailed sample is processed, and each handled result is cached
 * before the next processor is loaded. Every outcome (complete, failure, timeout, cancel, error)
 * first runs uninit and then posts a message that handleMessage turns into a listener call.
 */
package com.drateria.sdk.core.biometrics.engine.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.drateria.sdk.core.ICallback;
import com.drateria.sdk.core.biometrics.engine.IBiometricsEngine;
import com.drateria.sdk.core.biometrics.engine.IBiometricsEngineListener;
import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.processing.ModularBiometricProcessor;
import com.drateria.sdk.core.biometrics.engine.sampling.IBiometricSampler;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.IDetailedSamplingReadyListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleAvailableListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISampleRequest;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingReadyListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;
import com.drateria.sdk.core.time.SimpleChronometer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DecentralizedBiometricsEngineImpl<InputType, SubjectType> implements IBiometricsEngine<InputType, SubjectType>, Handler.Callback {

    private static final String LOG_TAG = DecentralizedBiometricsEngineImpl.class.getSimpleName();

    /**
     * Processors waiting to run, consumed from the front by prepareNextPair; after a processor is
     * taken it is no longer in this list.
     */
    private List<ModularBiometricProcessor<InputType, SubjectType>> allComponents = new ArrayList<ModularBiometricProcessor<InputType, SubjectType>>();
    private ModularBiometricProcessor<InputType, SubjectType> mProcessor;
    private IBiometricSampler<InputType, SubjectType> mCameraSampler;
    private IBiometricsEngineListener<InputType> mEngineListener = null;
    /**
     * Asks the sampler for the next basic sample; built only once the engine listener releases the
     * first sample, and reused after every sample that does not finish the current processor.
     */
    private ICallback mRequestBasicSampleTrigger;


    /**
     * Message codes sent to mUiHandler; handleMessage maps each one to one listener callback.
     */
    private static final int DISPATCH_ON_COMPLETE = 1;
    private static final int DISPATCH_ON_FAILURE = 2;
    private static final int DISPATCH_ON_CANCELLED = 3;
    private static final int DISPATCH_ON_TIMEOUT = 4;
    private static final int DISPATCH_ON_ERROR = 5;
    private static final int DISPATCH_ON_LIVENESS_FAILURE = 6;


    private static final String EXTRA_KEY_CODE = "code";
    private static final String EXTRA_KEY_MESSAGE = "message";


    /**
     * Read without the monitor by pause, resume and the sample trigger; the monitor is only needed
     * for the wait/notify hand-off.
     */
    private volatile boolean isPaused = false;
    private final Object mPauseMonitor = new Object();


    /**
     * Set while a basic sample is being digested, so that samples arriving meanwhile are
     * re-requested rather than queued behind it.
     */
    private volatile boolean processing = false;

    private ISamplingReadyListener<InputType> mSamplingReadyListener;

    /**
     * When true, detailed sampling starts even if detectSubject returned null, and the null
     * subject is passed to the sampler.
     */
    public static boolean startDetailedSampling = false;

    private SimpleChronometer mTimeoutMonitor;

    /**
     * Sum of the timeouts of every processor ever added; it is compared with elapsed milliseconds
     * of the chronometer, so two processors of 10000 and 5000 give a 15000 ms budget for the whole
     * run.
     */
    private long grandTimeout;

    /**
     * Processors run in the order they were added, and the call returns this engine so additions
     * can be chained.
     */
    @Override
    public DecentralizedBiometricsEngineImpl<InputType, SubjectType> addProcessor(ModularBiometricProcessor<InputType, SubjectType> processor) {
        allComponents.add(processor);
        grandTimeout += processor.getTimeout();
        return this;
    }

    private Map<String, BiometricsResult<InputType>> mResultsMap = new HashMap<String, BiometricsResult<InputType>>();



    /**
     * Returns a new map with the same keys and the same result objects, so callers can add or
     * remove entries without touching the cache.
     */
    public Map<String, BiometricsResult<InputType>> exportResults() {

        Map<String, BiometricsResult<InputType>> ret = new HashMap<String, BiometricsResult<InputType>>();

        for (Map.Entry<String, BiometricsResult<InputType>> entry : mResultsMap.entrySet()) {
            ret.put(entry.getKey(), entry.getValue());
        }

        return ret;
    }

    @Override
    public void resume() {
        // Only wakes a sample trigger blocked in wait; if none is blocked, the flag is simply
        // cleared for the next request.
        if (!isPaused) {
            throw new IllegalStateException("Not paused.");
        }
        synchronized (mPauseMonitor) {
            isPaused = false;
            mPauseMonitor.notifyAll();
        }
    }

    /**
     * Pausing only sets the flag; the pause takes effect the next time a basic sample is
     * requested, which then blocks until resume.
     */
    @Override
    public void pause() {
        if (isPaused) {
            throw new IllegalStateException("Already paused.");
        }
        synchronized (mPauseMonitor) {
            isPaused = true;
        }
    }

    @Override
    public void start(IBiometricSampler<InputType, SubjectType> sampler, IBiometricsEngineListener<InputType> listenerCallback) throws BiometricsException {
        // A null listener throws an Error rather than a BiometricsException, because every outcome
        // is delivered through the listener.
        if (listenerCallback != null) {
            isPaused = false;
            mCameraSampler = sampler;
            mEngineListener = listenerCallback;
            executeOnBackgroundThread(initialize());
        } else {
            throw new Error("A listener must be provided.");
        }

    }

    /**
     * Wraps init so that any failure during set-up still reaches the listener as onError, with
     * code 0 for unchecked throwables.
     */
    private Runnable initialize() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    init();
                } catch (BiometricsException e) {
                    e.printStackTrace();
                    onError(e.getErrorCode(), e.getMessage());
                } catch (Throwable throwable) {
                    // The wrapper would only print it, and the listener would wait for an outcome.
                    onError(0, "Unchecked exception " + throwable);
                }
            }
        };
    }

    /**
     * Stopping is reported as a cancellation: the sampler and processor are released and the
     * listener receives onCancelled.
     */
    @Override
    public void stop() throws BiometricsException {
        onCancelled();
    }

    /**
     * Single-thread pool that runs the first init job; init shuts it down and replaces it with a
     * fresh single-thread pool, and the running job finishes normally because shutdown does not
     * interrupt it.
     */
    private ExecutorService mExecutorService = new ThreadPoolExecutor(1, 1, 1, TimeUnit.MINUTES,
            new LinkedBlockingQueue<Runnable>()) {
        @Override
        protected void afterExecute(Runnable r, Throwable t) {
            super.afterExecute(r, t);
            if (t != null) {
                t.printStackTrace();
                throw new Error("Execution exception " +t);
            }
        }
    };
    /**
     * Bound to the main looper, so handleMessage and every executeOnUIThread job run on the UI
     * thread in posting order.
     */
    private final Handler mUiHandler = new Handler(Looper.getMainLooper(), this);

    /**
     * Throwables from the job are caught and printed here, so a failing job never reaches the
     * executor; once safeShutdown has cleared or shut down the executor, new jobs are logged and
     * dropped.
     */
    protected void executeOnBackgroundThread(final Runnable runnable) {
        final ExecutorService executorService = mExecutorService;
        if (executorService != null) {
            try {
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                });
            } catch (RejectedExecutionException e) {
                Log.w(LOG_TAG, "Attempting to submit " +runnable + " but executorService is shut down");
            }
        } else {
            Log.w(LOG_TAG, "Attempting to submit " +runnable + " but executorService is null");
        }
    }

    /**
     * Posted jobs run in order with the dispatch messages, so a detachSampler posted by uninit
     * runs before the listener callback posted right after it.
     */
    protected void executeOnUIThread(final Runnable runnable) {
        mUiHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the UI thread: the sampler is initialised first, and only then is basic sampling
     * started in a second posted job with the ready listener built in init.
     */
    private Runnable attachSampler() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    mCameraSampler.init();
                    executeOnUIThread(startBasicSampling());
                } catch (BiometricsException e) {
                    e.printStackTrace();
                    onError(e.getErrorCode(), e.getMessage());
                }
            }
        };
    }

    private Runnable startBasicSampling() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    mCameraSampler.startSampling(mSamplingReadyListener);
                } catch (BiometricsException e) {
                    onError(e.getErrorCode(), e.getMessage());
                }
            }
        };
    }

    /**
     * Releases the sampler on the UI thread; queued by uninit ahead of the outcome message.
     */
    private Runnable detachSampler() {

        return new Runnable() {

            @Override
            public void run() {
                mCameraSampler.unInit();
            }
        };
    }

    /**
     * The timeout chronometer is created and started on the first basic sample, on the caller's
     * thread, so waiting for the listener to release sampling does not count toward the budget.
     */
    private Runnable digestBasicSample(InputType sampleData) {

        if (mTimeoutMonitor == null) {
            Log.d(LOG_TAG, "Initialize mTimeoutMonitor");
            mTimeoutMonitor = new SimpleChronometer();
            mTimeoutMonitor.start();
        }

        return new Runnable() {
            @Override
            public void run() {
                // Since the executor has one thread, this check guards against a second digest job
                // that was queued before the flag became visible.
                if (!processing) {
                    processing = true;
                    final SubjectType subject;
                    if (mProcessor != null) {
                        try {
                            // Once the elapsed time exceeds the summed timeout the run ends with
                            // onTimeout; for a 15000 ms budget, a sample arriving at 15001 ms
                            // triggers it.
                            if (mTimeoutMonitor.getElapsedMillis() <= grandTimeout) {

                                subject = mProcessor.detectSubject(sampleData);

                                    // A detected subject moves on to detailed sampling on the UI
                                    // thread; otherwise another basic sample is requested at once.
                                    if (subject != null || startDetailedSampling) {
                                        executeOnUIThread(startDetailedSampling(subject));
                                    } else {
                                        mRequestBasicSampleTrigger.call();
                                    }


                            } else {
                                Log.w(LOG_TAG, "Time-out.");
                                onTimeout();
                            }

                        } catch (BiometricsException e) {
                            e.printStackTrace();
                            onError(e.getErrorCode(), e.toString());
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            onError(0, "Unchecked exception " +throwable.toString());
                        }
                    }

                    // Cleared on every path, including errors; when no processor is loaded the job
                    // only sets and clears the flag.
                    processing = false;
                } else {
                    Log.w(LOG_TAG, "################# Concurrent processing job cancelled!");
                }
            }
        };
    }

    /**
     * Asks the sampler for a detailed sample of the given subject; the sample it delivers is
     * digested on the background executor.
     */
    private Runnable startDetailedSampling(final SubjectType subjectType) {
        return new Runnable() {
            @Override
            public void run() {


                try {
                    mCameraSampler.startDetailedSampling(new IDetailedSamplingReadyListener<InputType, SubjectType>() {
                        @Override
                        public void onSamplingReady(IDetailedSampleRequest<InputType, SubjectType> trigger) {
                            trigger.requestSample(subjectType, new IDetailedSampleAvailableListener<InputType>() {
                                @Override
                                public void onSampleAvailable(InputType data) {
                                    Log.d(LOG_TAG, "onDetailedSampleAvailable " + data);
                                    executeOnBackgroundThread(digestDetailedSample(data));
                                }
                            });
                        }
                    });
                } catch (BiometricsException e) {
                    onError(e.getErrorCode(), e.getMessage());
                }

            }
        };

    }

    /**
     * Decides what follows a detailed sample: a rejected sample restarts basic sampling, a result
     * refused by handleResult ends the run with onFailure, and an accepted result is cached and
     * either loads the next processor or completes the run.
     */
    private Runnable digestDetailedSample(final InputType sampleData) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    if (mProcessor.processSample(sampleData)) {

                        BiometricsResult<InputType> result = mProcessor.getResults();
                        if (!mProcessor.handleResult(result)) {
                            onFailure();
                        } else {
                            cacheResult(mProcessor.getResults());
                            Log.d(LOG_TAG, "Well handled");
                            // prepareNextPair returns false once the list of processors is empty,
                            // so the last accepted result leads to onComplete with every cached
                            // result.
                            if (!prepareNextPair()) {
                                onComplete();
                            } else {
                                mRequestBasicSampleTrigger.call();
                            }
                        }

                    } else {
                        // processSample returned false, so the same processor keeps sampling from
                        // the basic stage.
                        mRequestBasicSampleTrigger.call();
                    }
                } catch (BiometricsException be) {
                    onError(be.getErrorCode(), "Error digesting sample: " + be.toString());
                } catch (Throwable throwable) {
                    onError(0, "Unchecked exception " +throwable.toString());
                }
            }
        };


    }

    /**
     * Results sharing a UID are merged into the first one stored for that UID, so exportResults
     * returns one entry per UID.
     */
    private void cacheResult(BiometricsResult<InputType> currentResult) {


        if (mResultsMap.containsKey(currentResult.getUID())) {
            mResultsMap.get(currentResult.getUID()).merge(currentResult);

        } else {
            mResultsMap.put(currentResult.getUID(), currentResult);
        }


    }

    /**
     * Must run on the background executor: it replaces that executor, loads the first processor,
     * and prepares the listener chain that lets sampling begin.
     */
    private void init() throws BiometricsException {
        // Shuts down the executor running this job before a new one is created below.
        safeShutdown();

        // The first processor must be loaded before the check below; with no processors added,
        // mProcessor stays null and initialisation fails.
        prepareNextPair();

        if (mProcessor != null) {

            // Called by the sampler when basic sampling is ready; it hands the engine listener a
            // callback, and sampling starts only when the listener invokes it.
            mSamplingReadyListener = new ISamplingReadyListener<InputType>() {
                @Override
                public void onSamplingReady(final ISampleRequest<InputType> kickoffTrigger) {

                    mEngineListener.onSamplingReady(new ICallback() {
                        @Override
                        public void call() {


                            // Built here because it needs the sampler's kickoffTrigger; each call
                            // requests exactly one basic sample.
                            mRequestBasicSampleTrigger = new ICallback() {



                                @Override
                                public void call() {

                                    // Blocks the thread that asks for the next sample until resume
                                    // calls notifyAll; an interrupt also ends the wait, and the
                                    // code only logs it.
                                    if (isPaused) {

                                        synchronized (mPauseMonitor) {
                                            try {

                                                mPauseMonitor.wait();

                                            } catch (InterruptedException e) {
                                                Log.d(LOG_TAG, "Unexpected resumption of biometric process");
                                                e.printStackTrace();
                                            }
                                        }
                                        // The chronometer exists only after the first basic
                                        // sample, so a pause before that needs no restart.
                                        if (mTimeoutMonitor != null) {
                                            mTimeoutMonitor.restart();
                                        }
                                    }


                                    kickoffTrigger.requestSample(new ISampleAvailableListener<InputType>() {
                                        @Override
                                        public void onSampleAvailable(InputType sampleData) {

                                            Log.d(LOG_TAG, "onBasicSampleAvailable " + sampleData);

                                            // A sample that arrives while another is being
                                            // digested is dropped and a new one requested, which
                                            // keeps at most one digest job in flight.
                                            if (processing) {
                                                mRequestBasicSampleTrigger.call();
                                            } else {
                                                executeOnBackgroundThread(digestBasicSample(sampleData));
                                            }
                                        }
                                    });
                                }
                            };

                            mRequestBasicSampleTrigger.call();
                        }

                    });

                }
            };

            // All digest jobs share one thread, so sample processing and result caching never run
            // concurrently.
            final int numberOfThreads = 1;
            mExecutorService = Executors.newFixedThreadPool(
                    numberOfThreads);

            executeOnUIThread(attachSampler());

        } else {
            // Reported through initialize as onError with the initialisation error code.
            throw new BiometricsException("There are no processors available", BiometricsException.ERROR_INITIALIZATION);
        }

    }

    /**
     * Returns the global timeout value, the sum of the timeouts of all added processors.
     * @return the global timeout value
     */
    @Override
    public long getTimeout() {
        return grandTimeout;
    }

    /**
     * Releases the sampler on the UI thread and the processor on the background thread; each
     * outcome method calls this before posting its message.
     */
    public void uninit() {
        executeOnUIThread(detachSampler());
        executeOnBackgroundThread(uninitDelegate());
    }


    /**
     * Uninitialises the current processor and loads the next one, returning true when a processor
     * is now loaded; the sampler must implement ISamplingMessageListener, or the cast throws.
     */
    private boolean prepareNextPair() throws BiometricsException {

        Log.d(LOG_TAG, "prepareNextPair ");

        if (mProcessor != null) {
            mProcessor.uninit();
            mProcessor = null;
        }

        if (allComponents.size() > 0) {
            ModularBiometricProcessor<InputType, SubjectType> processor = allComponents.remove(0);
            processor.init();
            processor.addSampleListener((ISamplingMessageListener) mCameraSampler);
            mProcessor = processor;
        }

        return mProcessor != null ? true : false;
    }

    /**
     * Runs on the background executor, so any digest job queued earlier finishes before the
     * processor is released and the executor is shut down.
     */
    private Runnable uninitDelegate() {


        return new Runnable() {

            @Override
            public void run() {
                if (mProcessor != null) {
                    mProcessor.uninit();
                }
                // shutdown runs on its own thread, whether or not a processor is still loaded.
                asyncShutdown();
            }
        };
    }

    private void asyncShutdown() {
        new Thread() {
            @Override
            public void run() {
                safeShutdown();
            }
        }.start();
    }

    /**
     * Clears the field after shutdown so that executeOnBackgroundThread logs and drops later jobs
     * instead of submitting them.
     */
    private void safeShutdown() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    private void onComplete() {
        uninit();
        mUiHandler.obtainMessage(DISPATCH_ON_COMPLETE).sendToTarget();
    }

    private void onFailure() {
        uninit();
        mUiHandler.obtainMessage(DISPATCH_ON_FAILURE).sendToTarget();
    }

    private void onLivenessFailure() {
        uninit();
        mUiHandler.obtainMessage(DISPATCH_ON_LIVENESS_FAILURE).sendToTarget();
    }

    private void onTimeout() {
        uninit();
        mUiHandler.obtainMessage(DISPATCH_ON_TIMEOUT).sendToTarget();
    }

    private void onCancelled() {
        uninit();
        mUiHandler.obtainMessage(DISPATCH_ON_CANCELLED).sendToTarget();
    }

    /**
     * The code and message travel in a Bundle because the listener is called later on the UI
     * thread; for a null message, getString returns "Unknown" in handleMessage.
     */
    private void onError(int code, final String message) {
        uninit();
        Message msg = mUiHandler.obtainMessage(DISPATCH_ON_ERROR);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_MESSAGE, message);
        bundle.putInt(EXTRA_KEY_CODE, code);
        msg.setData(bundle);
        msg.sendToTarget();
        Log.w(LOG_TAG, "Error: " + message);
    }

    /**
     * Runs on the main thread; each case checks for a listener, and a throwable from the listener
     * is logged rather than thrown into the looper.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            switch (msg.what) {
                case DISPATCH_ON_COMPLETE:
                    if (mEngineListener != null) {
                        mEngineListener.onComplete(exportResults());
                    }
                    break;
                case DISPATCH_ON_FAILURE:
                    if (mEngineListener != null) {
                        mEngineListener.onFailure();
                    }
                    break;
                case DISPATCH_ON_LIVENESS_FAILURE:
                    if (mEngineListener != null) {
                        mEngineListener.onLivenessFailure();
                    }
                    break;
                case DISPATCH_ON_CANCELLED:
                    if (mEngineListener != null) {
                        mEngineListener.onCancelled();
                    }
                    break;
                case DISPATCH_ON_ERROR:
                    if (mEngineListener != null) {
                        mEngineListener.onError(msg.getData().getInt(EXTRA_KEY_CODE, 0),
                                msg.getData().getString(EXTRA_KEY_MESSAGE, "Unknown"));
                    }
                    break;
                case DISPATCH_ON_TIMEOUT:
                    if (mEngineListener != null) {
                        mEngineListener.onTimeout();
                    }
                    break;

            }
        } catch (Throwable t) {
            Log.e(LOG_TAG, "Unchecked exception on listener category " + msg.what, t);
        }

        // Returning false lets the Handler continue its own handling, which does nothing here
        // because the Handler is not subclassed.
        return false;
    }
}

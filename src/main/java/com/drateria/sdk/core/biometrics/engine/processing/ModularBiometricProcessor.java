/*
 * Runs a biometric capture session by handing subject detection and sample digestion to
 * implementations plugged in after construction, while tracking results, retries and failures.
 * processSample queues each sample's digest on a single worker thread. Each successful digest is
 * recorded in a shared result set, and processSample reports when the required count is met.
 * detectSubject first rethrows any error a digest left behind and enforces the retry limit, then
 * detects. init must run before processSample, and uninit stops the workers. Result handling is
 * forwarded to an optional handler, with any failure turned into false.
 */
package com.drateria.sdk.core.biometrics.engine.processing;

import android.util.Log;

import com.drateria.sdk.core.biometrics.engine.domain.BiometricsResult;
import com.drateria.sdk.core.biometrics.engine.handling.IBiometricResultHandler;
import com.drateria.sdk.core.biometrics.engine.sampling.ISamplingMessageListener;
import com.drateria.sdk.core.biometrics.exception.BiometricsException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class ModularBiometricProcessor<InputType, SubjectType> implements IBiometricProcessor<InputType, SubjectType>, IBiometricDigestTemplateMethod<InputType>, IBiometricSubjectDetectorTemplateMethod<InputType, SubjectType>, IBiometricResultHandler<InputType> {

    public static boolean showFailedDialog = false;

    private static final String LOG_TAG = ModularBiometricProcessor.class.getName();

    /**
     * Lower bound for the timeout the constructor accepts, so a 4000 ms timeout is rejected.
     */
    public static final long MIN_ALLOWED_TIMEOUT_MILLIS = 5000L;

    private final String uid;
    private final long mTimeoutMillis;
    /**
     * Number of successful digests after which processSample reports true; the constructor
     * requires at least 1.
     */
    private final int mRequiredNumberOfSuccessfullyProcessedDetailedSamples;
    /**
     * When true, processSample does not block on a digest until enough samples are counted.
     */
    private final boolean mIsAsyncMode;

    /**
     * Single-thread pool, so digests run one at a time in submission order; created by init.
     */
    private ExecutorService mDetailedSampleExecutorService;
    private ExecutorService mBasicSampleExecutorService;

    private IBiometricSubjectDetectorTemplateMethod<InputType, SubjectType> mSubjectDetector;
    private IBiometricDigestTemplateMethod<InputType> mSampleDigest;
    private final BiometricsResult<InputType> mResults;
    /**
     * Samples submitted since the last successful digest; a digest that yields a block resets it
     * to 0, and detectSubject compares it with allowedRetries.
     */
    private volatile int attempts = 0;
    private final int allowedRetries;
    private long requiredSteadyTime = 0;


    /**
     * @param uid                                                - unique ID of particular processor instance
     * @param mTimeoutMillis
     * @param mRequiredNumberOfSuccessfullyProcessedDetailedSamples
     * @param allowedRetries
     * @param isAsyncMode
     */
    public ModularBiometricProcessor(String uid, long mTimeoutMillis, int mRequiredNumberOfSuccessfullyProcessedDetailedSamples, int allowedRetries, boolean isAsyncMode) {
        // Example: a required count of 0 or a timeout of 4999 both throw, while 1 with 5000 is
        // accepted; uid, retries and mode are not checked.
        if (mRequiredNumberOfSuccessfullyProcessedDetailedSamples < 1 || mTimeoutMillis < MIN_ALLOWED_TIMEOUT_MILLIS) {
            throw new IllegalArgumentException("requiredNumberOfSuccessfullyProcessedDetailedSamples < 1 || timeout < 5s");
        }
        this.uid = uid;
        this.mTimeoutMillis = mTimeoutMillis;
        this.mRequiredNumberOfSuccessfullyProcessedDetailedSamples = mRequiredNumberOfSuccessfullyProcessedDetailedSamples;
        mIsAsyncMode = isAsyncMode;
        mResults = new BiometricsResult<InputType>(uid);
        this.allowedRetries = allowedRetries;
    }

    /**
     * Must be set before detectSubject, otherwise detectSubjectTemplateMethod throws
     * ERROR_DETECTING_METHOD_NOT_FOUND.
     */
    public void setSubjectDetector(IBiometricSubjectDetectorTemplateMethod<InputType, SubjectType> subjectDetector) {
        mSubjectDetector = subjectDetector;
    }

    /**
     * Must be set before processSample, otherwise the digest fails with
     * ERROR_DIGESTING_METHOD_NOT_FOUND and that error is stored for detectSubject.
     */
    public void setSampleDigest(IBiometricDigestTemplateMethod<InputType> sampleDigestTemplateMethod) {
        mSampleDigest = sampleDigestTemplateMethod;
    }

    @Override
    public void addSampleListener(ISamplingMessageListener messageListener) {
    }

    public void setResultHandler(IBiometricResultHandler<InputType> handler) {
        resultsHandler = handler;
    }

    public long getTimeout() {
        return mTimeoutMillis;
    }


    public void setRequiredSteadyTime(long requiredSteadyTime) {
        this.requiredSteadyTime = requiredSteadyTime;
    }

    /**
     * Must run before processSample, which submits to the executor created here; also resets the
     * counter.
     */
    public void init() throws BiometricsException {
        mDetailedSampleExecutorService = Executors.newFixedThreadPool(1);
        mBasicSampleExecutorService = Executors.newFixedThreadPool(1);
        fpsCounter.set(0);
    }

    @Override
    public final String getUID() {
        return uid;
    }

    /**
     * Checks run in order: a stored digest error is rethrown (anything that is not a
     * BiometricsException is wrapped), then the retry limit is checked, then the configured
     * detector runs.
     */
    public final SubjectType detectSubject(InputType sampleInput) throws BiometricsException {
        if (unrecoverableError != null) {
            if (unrecoverableError instanceof BiometricsException) {
                throw (BiometricsException) unrecoverableError;
            } else {
                //uncaught
                throw new BiometricsException("Unexpected exception", unrecoverableError, BiometricsException.ERROR_CAUSED_BY_UNCHECKED_EXCEPTION);
            }
        }

        // Example: with allowedRetries 2, three processSample calls without a successful digest
        // leave attempts at 3, so this throws ERROR_DIGESTING_RETRIES_EXCEEDED; a count equal to
        // the limit still passes.
        doesNumberOfAttemptsExceedAllowedRetries(attempts, allowedRetries);

        return detectSubjectTemplateMethod(sampleInput);
    }

    public void doesNumberOfAttemptsExceedAllowedRetries(int attempts, int allowedRetries) throws BiometricsException {
        if (attempts > allowedRetries) {
            throw new BiometricsException("Digesting retries exceeded", BiometricsException.ERROR_DIGESTING_RETRIES_EXCEEDED);
        }
    }

    private volatile int inFlightDigests = 0;

    public final boolean processSample(final InputType inputSample) throws BiometricsException {
        // Counted on the calling thread before submission, so needMoreInputSamples already sees
        // this sample as acquired.
        inFlightDigests++;
        attempts++;
        Future f = mDetailedSampleExecutorService.submit(new Callable<byte[]>() {
            @Override
            public byte[] call() throws Exception {
                long start = System.nanoTime();
                byte[] block = null;
                try {
                    try {
                        // A BiometricsException is logged and stored, leaving block null, and
                        // detectSubject rethrows it on its next call; anything else escapes into
                        // the Future.
                        block = digestTemplateMethod(inputSample);
                    } catch (BiometricsException e) {
                        Log.w(LOG_TAG, "Failed digesting input", e);
                        unrecoverableError = e;
                    }
                    return block;
                } finally {
                    Log.d(LOG_TAG, "Processed in " + ((System.nanoTime() - start) / 1000 / 1000) + "ms");
                    // Only a non-null digest is stored and clears the retry count; the in-flight
                    // count drops either way, so a failed digest stops counting toward the target.
                    if (block != null) {
                        mResults.addResult(inputSample, block);
                        attempts = 0;
                    }
                    --inFlightDigests;
                }
            }
        });

        // Sync mode blocks until this digest finishes; async mode only checks whether it already
        // has.
        boolean didComplete = checkAndWaitForExecution(f, !mIsAsyncMode);
        // The count includes in-flight digests, so in async mode enough queued samples count as
        // enough before they finish.
        if (needMoreInputSamples()) {
            return false;
        }
        //Still not completed, but enough samples in hand, let's wait until it is done
        if (!didComplete) {
            // If the wait is interrupted or the task was cancelled, the digest is not known to be
            // done, so the call reports not ready.
            if (!checkAndWaitForExecution(f, true)) {
                return false;
            }
        }
        // Example: required 3, with two stored results and this digest in flight, gives a count of
        // 3, so the code waits; if the digest ends with a null block the count drops to 2 and this
        // returns false.
        return !needMoreInputSamples();
    }

    private boolean needMoreInputSamples() {
        return getCurrentlyAcquiredSamplesCount() < mRequiredNumberOfSuccessfullyProcessedDetailedSamples;
    }

    /**
     * get() is called only when wait is set. An interrupt is restored and other exceptions are
     * only printed; the result reports whether the task finished without being cancelled.
     */
    private boolean checkAndWaitForExecution(Future<byte[]> f, boolean wait) {
        if (wait) {
            try {
                f.get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return f.isDone() && !f.isCancelled();
    }

    /**
     * Includes digests still queued or running, which may yet fail and drop out of the count.
     */
    public int getCurrentlyAcquiredSamplesCount() {
        return mResults.count() + inFlightDigests;
    }

    public int getRequiredDetailedSamplesCount() {
        return mRequiredNumberOfSuccessfullyProcessedDetailedSamples;
    }

    /**
     * Returns a new result object under the same uid with the collected results merged in, not the
     * internal instance.
     */
    public BiometricsResult<InputType> getResults() {
        return new BiometricsResult<InputType>(uid).merge(mResults);
    }

    /**
     * shutdownNow interrupts a running digest and drops queued ones; init must have run first or
     * the executors are null.
     */
    public void uninit() {
        if (!mDetailedSampleExecutorService.isShutdown()) {
            mDetailedSampleExecutorService.shutdownNow();
        }
        if (!mBasicSampleExecutorService.isShutdown()) {
            mBasicSampleExecutorService.shutdownNow();
        }
    }

    ///////////////////// IBiometricDigestTemplateMethod
    @Override
    public byte[] digestTemplateMethod(InputType sampleInput) throws BiometricsException {
        // Read once into a local so a concurrent setSampleDigest cannot change it between the null
        // check and the call.
        IBiometricDigestTemplateMethod<InputType> digestTemplate = mSampleDigest;
        if (digestTemplate == null) {
            throw new BiometricsException("Digest Template Method impl not found", BiometricsException.ERROR_DIGESTING_METHOD_NOT_FOUND);
        }
        // BiometricsException passes through unchanged; any other Throwable, Errors included, is
        // wrapped with ERROR_DIGESTING_EXCEPTION, so callers see a single exception type.
        try {
            return digestTemplate.digestTemplateMethod(sampleInput);
        } catch (Throwable e) {
            if (e instanceof BiometricsException) {
                throw e;
            } else {
                throw new BiometricsException("Unchecked exception when digesting input", e, BiometricsException.ERROR_DIGESTING_EXCEPTION);
            }
        }
    }


    ///////////////////  IBiometricSubjectDetectorTemplateMethod
    @Override
    public SubjectType detectSubjectTemplateMethod(InputType sampleInput) throws BiometricsException {
        // Same pattern as digestTemplateMethod: one read of the field, a not-found error when
        // unset, and other throwables wrapped with ERROR_DETECTING_SUBJECT_EXCEPTION.
        IBiometricSubjectDetectorTemplateMethod<InputType, SubjectType> detectorTemplate = mSubjectDetector;
        if (detectorTemplate == null) {
            throw new BiometricsException("Detect Template Method impl not found", BiometricsException.ERROR_DETECTING_METHOD_NOT_FOUND);
        }
        try {
            return detectorTemplate.detectSubjectTemplateMethod(sampleInput);
        } catch (Throwable e) {
            if (e instanceof BiometricsException) {
                throw e;
            } else {
                throw new BiometricsException("Unchecked exception when detecting subject ", e, BiometricsException.ERROR_DETECTING_SUBJECT_EXCEPTION);
            }
        }
    }


    ///////////////////  IBiometricResultHandler
    private IBiometricResultHandler<InputType> resultsHandler;
    private final AtomicInteger fpsCounter = new AtomicInteger(0);

    @Override
    public boolean handleResult(BiometricsResult<InputType> biometricsDigestResult) {
        // With no handler set, or when the handler throws anything, the result is false after
        // logging, so a handler fault never propagates.
        IBiometricResultHandler<InputType> handler = resultsHandler;
        if (handler != null) {
            try {
                return handler.handleResult(biometricsDigestResult);
            } catch (Throwable t) {
                Log.e(LOG_TAG, "Handler delegate {" + resultsHandler + "} failed miserably. Gently ignoring & recovering.. This will be a failed OP.", t);
            }
        }
        return false;
    }

    /**
     * Set only by a failed digest on the worker thread and never cleared here, so once set, every
     * later detectSubject call throws.
     */
    private Throwable unrecoverableError;

}

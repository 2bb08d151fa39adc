/*
 * Sets up camera capture of four fingers, eight fingers, a thumb, two thumbs or one finger, and
 * shows live feedback while it runs. configureBiometricEngine builds one processor per hand from a
 * CaptureConfig made in createCaptureConfig. It gives each processor a result handler chosen by
 * the flow: enrolment, authentication or plain capture. Subclasses supply the storage, the
 * hand-guide design and whether regions and tips show. The processors call back through the
 * processing and tracking listener methods; tracking updates are posted to the UI thread, where
 * RoisView draws the regions and the tip text follows the tracking state.
 */
package com.drateria.sdk.fourf.veridiumui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drateria.sdk.IBiometricFormats;
import com.drateria.sdk.core.biometrics.engine.IBiometricsEngine;
import com.drateria.sdk.core.biometrics.engine.handling.AuthenticationHandler;
import com.drateria.sdk.core.biometrics.engine.handling.CaptureHandler;
import com.drateria.sdk.core.biometrics.engine.handling.PersistEnrollmentHandler;
import com.drateria.sdk.core.biometrics.engine.processing.ModularBiometricProcessor;
import com.drateria.sdk.core.biometrics.persistence.impl.BytesTemplatesStorage;
import com.drateria.sdk.core.biometrics.persistence.impl.TemplateProviderFromTemplateStorage;
import com.drateria.sdk.core.data.persistence.IKVStore;
import com.drateria.sdk.fourf.CaptureConfig;
import com.drateria.sdk.fourf.FourFInterface;
import com.drateria.sdk.fourf.defaultui.activity.RoisRenderer;
import com.drateria.sdk.fourfintegration.ExportConfig;
import com.drateria.sdk.fourfintegration.FourFProcessor;
import com.drateria.sdk.fourfintegration.HandGuideHelper;
import com.drateria.sdk.fourfintegration.IFourFProcessingListener;
import com.drateria.sdk.fourfintegration.IFourFTrackingListener;
import com.drateria.sdk.fourfintegration.LocalFourFBiometricMatcher;
import com.drateria.sdk.fourfintegration.ThumbProcessor;
import com.drateria.sdk.imaging.CameraLayoutDecorator;
import com.drateria.sdk.imaging.CameraSamplingPolicy;
import com.drateria.sdk.imaging.model.ImageHolder;
import com.drateria.sdk.support.BaseImagingBiometricsActivity;
import com.drateria.sdk.support.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Four-finger (or thumb) capture by camera: builds the capture from ExportConfig and the intent,
 * shows the hand guide, the regions found and tips, and hands the template to the caller.
 */
public abstract class VeridiumFourFBiometricActivity extends BaseImagingBiometricsActivity
        implements IFourFProcessingListener, IFourFTrackingListener {

    /**
     * Milliseconds given to each processor, read when the processors are built in
     * configureBiometricEngine; the default of 60000 is one minute.
     */
    private int timeoutMillis = 60000;
    private FrameLayout cameraLayout;
    private ImageView handGuide;
    private TextView tips;
    private RoisView roisRenderer;
    /**
     * Set on each pass of the hand loop, so after configureBiometricEngine it holds the last
     * hand's config, which is the right hand for eight-finger and two-thumb captures; the guide
     * and stereo callbacks read it.
     */
    private CaptureConfig captureConfig;

    public abstract boolean displayROIs();

    public abstract boolean tipsDisabled();

    public abstract void setHandGuideDesign();

    protected abstract IKVStore openStorage();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_fourf_biometric);
        cameraLayout = findViewById(R.id.sdk_camera_layout);
        handGuide = findViewById(R.id.sdk_hand_guide);
        tips = findViewById(R.id.sdk_tips);
        // With tips disabled the text view is gone, and showTip also stops writing to it.
        tips.setVisibility(tipsDisabled() ? View.GONE : View.VISIBLE);
        // The overlay is added at index 1, so it draws over the root's first child and under any
        // later children.
        roisRenderer = new RoisView(this);
        ((FrameLayout) findViewById(R.id.sdk_fourf_root)).addView(roisRenderer, 1);
        // meta stays null when the licence was refused: nothing is started then
        if (meta == null) {
            return;
        }
        kickOffBiometricsProcess();
    }

    /**
     * Only processors built after this call get the new value; processors already built keep the
     * value they were given.
     */
    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    protected void configureBiometricEngine(IBiometricsEngine<ImageHolder, RectF[]> biometricsEngine) {
        // eight fingers and two thumbs take the left hand, then the right; the others the hand ExportConfig names
        boolean rightHand = ExportConfig.getCaptureHandSide() != ExportConfig.CaptureHand.LEFT;
        // For eight fingers or two thumbs the loop runs twice, left (false) then right (true);
        // otherwise it runs once with the ExportConfig hand.
        for (boolean right : isCapture8F() || isCapture2THUMB() ? new boolean[]{false, true} : new boolean[]{rightHand}) {
            captureConfig = createCaptureConfig(right);
            // Liveness needs a second sample: 2 samples with STEREO_HORZ, 1 with NONE.
            int requiredSamples = captureConfig.getLivenessType() == FourFInterface.LivenessType.NONE ? 1 : 2;
            ModularBiometricProcessor<ImageHolder, RectF[]> processor;
            // Thumb, two-thumb and single-finger captures use ThumbProcessor, and four- and
            // eight-finger captures use FourFProcessor; both get this activity as processing and
            // tracking listener.
            if (isIndividual()) {
                ThumbProcessor thumbProcessor = new ThumbProcessor(this, timeoutMillis, requiredSamples, false, this, this);
                thumbProcessor.setConfig(captureConfig);
                processor = thumbProcessor;
            } else {
                FourFProcessor fourFProcessor = new FourFProcessor(this, timeoutMillis, requiredSamples, false, this, this);
                fourFProcessor.setConfig(captureConfig);
                processor = fourFProcessor;
            }
            // enrolment stores the template, authentication matches it against the stored one, a capture hands it back
            BytesTemplatesStorage storage = new BytesTemplatesStorage(FourFInterface.UID, openStorage());
            if (isEnrollment() || isEnrollExport()) {
                processor.setResultHandler(new PersistEnrollmentHandler<ImageHolder>(storage));
            } else if (isAuthentication() || isAuthenticationExport()) {
                // The matcher reads templates from the same storage that enrolment writes to.
                LocalFourFBiometricMatcher matcher = new LocalFourFBiometricMatcher();
                matcher.setTemplatedProvider(new TemplateProviderFromTemplateStorage(storage));
                processor.setResultHandler(new AuthenticationHandler<ImageHolder>(matcher));
            } else {
                processor.setResultHandler(new CaptureHandler<ImageHolder>(storage));
            }
            biometricsEngine.addProcessor(processor);
        }
        setHandGuideDesign();
        // Read after the loop, so the guide uses the last hand's optimise mode; the final local
        // lets the posted runnable use it.
        final FourFInterface.OptimiseMode optimiseMode = captureConfig.getOptimiseMode();
        // posted, so the guide is made once the camera view has its size
        cameraLayout.post(new Runnable() {
            @Override
            public void run() {
                HandGuideHelper.setHandGuide(VeridiumFourFBiometricActivity.this, cameraLayout.getHeight(),
                        cameraLayout.getWidth(), 0, handGuide, optimiseMode);
            }
        });
    }

    // one digit at a time: a thumb, two thumbs or the finger ExportConfig selects
    private boolean isIndividual() {
        // The same test also picks ThumbProcessor over FourFProcessor and sets the camera policy's
        // individual capture mode.
        return isCaptureTHUMB() || isCapture2THUMB() || isCaptureIndividualF();
    }

    private CaptureConfig createCaptureConfig(boolean rightHand) {
        // The intent's format extra takes precedence, and ExportConfig's format is used only when
        // the extra is absent.
        IBiometricFormats.TemplateFormat format = (IBiometricFormats.TemplateFormat) getIntent().getSerializableExtra("format");
        if (format == null) {
            format = ExportConfig.getFormat();
        }
        // This choice also sets requiredSamples in configureBiometricEngine.
        FourFInterface.LivenessType liveness = ExportConfig.getUseLiveness()
                ? FourFInterface.LivenessType.STEREO_HORZ : FourFInterface.LivenessType.NONE;
        CaptureConfig config;
        if (isIndividual()) {
            // Any individual capture that is not a single finger is a thumb, which covers both one
            // thumb and two thumbs.
            boolean thumb = !isCaptureIndividualF();
            config = new CaptureConfig(thumb ? (rightHand ? FourFInterface.CaptureType.THUMB_RIGHT : FourFInterface.CaptureType.THUMB_LEFT)
                    : (rightHand ? FourFInterface.CaptureType.EXPORT_RIGHT : FourFInterface.CaptureType.EXPORT_LEFT), format, rightHand, liveness);
            config.setOptimiseMode(thumb ? FourFInterface.OptimiseMode.THUMB : FourFInterface.OptimiseMode.INDIVIDUAL_FINGER);
            // Finger numbers run from thumb 1 to little 5, with the flags tested index first, and
            // the number falls back to 1 when no flag is set; the left hand adds 5, so a left ring
            // finger gives 4 + 5 = 9 and a right thumb gives 1.
            int finger = thumb ? 1 : ExportConfig.getIndividualindex() ? 2 : ExportConfig.getIndividualmiddle() ? 3
                    : ExportConfig.getIndividualring() ? 4 : ExportConfig.getIndividuallittle() ? 5 : 1;
            config.setIndividualFingerCaptured(FourFInterface.IndividualFingerCaptured.resolve(rightHand ? finger : finger + 5));
        } else {
            // Four fingers use the EXPORT capture type for the hand, and eight fingers use the
            // EIGHTF type.
            config = new CaptureConfig(isCapture8F() ? (rightHand ? FourFInterface.CaptureType.EIGHTF_RIGHT : FourFInterface.CaptureType.EIGHTF_LEFT)
                    : (rightHand ? FourFInterface.CaptureType.EXPORT_RIGHT : FourFInterface.CaptureType.EXPORT_LEFT), format, rightHand, liveness);
        }
        // The user may switch hands only when ExportConfig does not fix the capture hand.
        config.setAllowUserHandSwitch(!ExportConfig.getCaptureHandFixed());
        return config;
    }

    @Override
    protected List<CameraLayoutDecorator> createCameraLayoutDecorators() {
        // No decorators are placed around the camera view.
        return new ArrayList<>();
    }

    @Override
    protected FrameLayout getCameraLayout() {
        return cameraLayout;
    }

    @Override
    protected CameraSamplingPolicy getCameraPolicy() {
        // Computed once, so the policy keeps the mode that held when it was made.
        final boolean individual = isIndividual();
        // Torch on and flash off, with flash animation, vibration and shutter sound, on the back
        // camera.
        return new CameraSamplingPolicy() {
            @Override
            public boolean useFlashAnim() {
                return true;
            }

            @Override
            public boolean useVibration() {
                return true;
            }

            @Override
            public boolean useShutterSound() {
                return true;
            }

            @Override
            public boolean useFlash() {
                return false;
            }

            @Override
            public boolean useTorch() {
                return true;
            }

            @Override
            public boolean torchModeBatterySaving() {
                return false;
            }

            @Override
            public boolean individualCaptureMode() {
                return individual;
            }

            @Override
            public int selectCamera() {
                return Camera.CameraInfo.CAMERA_FACING_BACK;
            }
        };
    }

    @Override
    public boolean isAutoStartEnabled() {
        return true;
    }

    @Override
    public void updateRois(final FourFInterface.TrackingState state, final RectF[] rects) {
        // the thumb processor reports from its detection thread
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (displayROIs()) {
                    // Set before update, whose invalidate redraws green when the state is
                    // PREVIEW_STAGE_STABILIZED and yellow otherwise.
                    roisRenderer.stabilized = state == FourFInterface.TrackingState.PREVIEW_STAGE_STABILIZED;
                    roisRenderer.update(rects, tips.getVisibility());
                }
                // The tip is the sdk_fourf_tips entry at the state's code, so that array needs an
                // entry for every code; the tip changes even when regions are hidden.
                showTip(getResources().getStringArray(R.array.sdk_fourf_tips)[state.getCode()]);
            }
        });
    }

    @Override
    public void clearRois() {
        // Unlike updateRois, this runs on the caller's thread without posting.
        roisRenderer.clear();
    }

    private void showTip(String tip) {
        if (!tipsDisabled()) {
            tips.setText(tip);
        }
    }

    @Override
    public void onProcessingStart() {
        onProcessingStartInternal();
    }

    @Override
    public void onProcessingStartInternal() {
        showTip(getString(R.string.sdk_fourf_tip_processing));
    }

    @Override
    public void onProcessingStop() {
        // Regions are removed both when processing stops and when digestion completes.
        clearRois();
    }

    @Override
    public void onRetryCapture() {
        showTip(getString(R.string.sdk_fourf_tip_retry));
    }

    @Override
    public void onDigestionComplete() {
        clearRois();
    }

    @Override
    public void onAttemptError() {
        // A failed attempt ends the capture through the base class's onFailure.
        onFailure();
    }

    @Override
    public void onStereo1Accepted() {
        // After the first stereo image the guide is redrawn for the second, using the last hand's
        // optimise mode and liveness type.
        HandGuideHelper.setStereoHandGuide(this, handGuide, captureConfig.getOptimiseMode(), captureConfig.getLivenessType());
    }

    @Override
    public void onPassiveLivenessFail() {
        // Passive and stereo liveness failures both lead to onLivenessFailure.
        onLivenessFailure();
    }

    @Override
    public void onLivenessFail() {
        onLivenessFailure();
    }

    /**
     * Draws the regions found (fractions of the view) over the preview, green once they are steady.
     */
    private static class RoisView extends View implements RoisRenderer {
        private final Paint paint = new Paint();
        /**
         * Empty at first, so onDraw draws nothing before the first update.
         */
        private RectF[] rois = new RectF[0];
        /**
         * Chooses the stroke colour; updateRois writes it on the UI thread.
         */
        private boolean stabilized;

        RoisView(Context context) {
            super(context);
            // The regions are drawn as outlines only, 6 pixels wide.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6f);
        }

        @Override
        public void update(RectF[] rois, int topTextTVisibility) {
            this.rois = rois;
            // invalidate schedules onDraw with the new regions.
            invalidate();
        }

        @Override
        public void clear() {
            rois = new RectF[0];
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            paint.setColor(stabilized ? Color.GREEN : Color.YELLOW);
            for (RectF roi : rois) {
                // Regions are fractions of the view: (0.2, 0.3, 0.4, 0.6) on a 1000 by 2000 view
                // becomes (200, 600, 400, 1200).
                RectF r = new RectF(roi.left * getWidth(), roi.top * getHeight(), roi.right * getWidth(), roi.bottom * getHeight());
                // sort swaps the edges when left > right or top > bottom, so a flipped region
                // still draws.
                r.sort();
                canvas.drawRect(r, paint);
            }
        }
    }
}

package com.drateria.sdk;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.drateria.sdk.activities.BiometricsAggregateActivity;
import com.drateria.sdk.core.exception.LicenseException;
import com.drateria.sdk.core.help.StringHelper;
import com.drateria.sdk.licensing2.LicenseStatus;
import com.drateria.sdk.licensing2.Licensing2Wrapper;
import com.drateria.sdk.model.IVeridiumSDKModel;
import com.drateria.sdk.model.domain.MetaBiometricComponent;
import com.drateria.sdk.model.impl.DefaultVeridiumSDKModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

@SuppressWarnings("StringConcatenationArgumentToLogCall")
final public class VeridiumSDKImpl implements IVeridiumSDK {
    
    private static final String VERSION_NAME = "TouchlessIDExport 1.8.17";
    
    private static final String LOG_TAG = IVeridiumSDK.class.getName();
    
    private final Context mContext;
    private LicenseStatus licenceResult;
    private IVeridiumSDKModel mModel;
    private Hashtable<String, MetaBiometricComponent> mComponents;
    
    private final String instanceUID;
    
    /**
     * Requires a context. A null model falls back to DefaultVeridiumSDKModel on the same context.
     * init() then checks the license before it detects components, so a rejected license throws
     * LicenseException and no instance is built.
     */
    VeridiumSDKImpl(Context ctx, String instanceUID, IVeridiumSDKModel model) throws
        LicenseException{
        if (ctx == null) {
            throw new IllegalArgumentException("context is null");
        }
        this.instanceUID = instanceUID;
        mContext = ctx;
        mModel = model != null ?
            model :
            new DefaultVeridiumSDKModel(mContext);
        // Must run after mContext and mModel are assigned, since init() reads both.
        init();
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate enrollment activity for the
     * requested biometrics. Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds if a biometric id is provided only the biometric with that id will be
     *                     enrolled. Otherwise all available biometrics will be enrolled.
     * @return an intent to start the aggregate enrollment activity.
     */
    @Override
    public Intent enroll(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.ENROLL", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate enrollment with export
     * data for the requested biometrics. Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for enroll with export feature.
     * @return an intent to start the aggregate enroll with export activity.
     */
    @Override
    public Intent enrollExport(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.ENROLLEXPORT", biometricIds);
    }
    
    
    /**
     * Returns a pre-configured intent to start the aggregate authentication activity for the
     * requested biometrics. Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds if a biometric id is provided only the biometric with that id will be
     *                     verified. Otherwise all available biometrics will be verified.
     * @return an intent to start the aggregate authentication activity.
     */
    @Override
    public Intent authenticate(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.AUTHENTICATE", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate authenticate with export data
     * for the requested biometrics. Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for authenticate with export feature.
     * @return an intent to start the aggregate authenticate with export activity.
     */
    @Override
    public Intent authenticateExport(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.AUTHENTICATE_EXPORT", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate capture activity.
     * Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for capture.
     * @return an intent to start the aggregate capture activity.
     */
    @Override
    public Intent capture(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.CAPTURE", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate 8F capture activity.
     * Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for capture.
     * @return an intent to start the aggregate capture activity.
     */
    @Override
    public Intent capture8F(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.CAPTURE8F", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate two thumbs capture activity.
     * Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for capture.
     * @return an intent to start the aggregate capture activity.
     */
    @Override
    public Intent capture2THUMB(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.CAPTURE2THUMB", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate individual fingers capture activity.
     * Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for capture.
     * @return an intent to start the aggregate capture activity.
     */
    @Override
    public Intent captureIndividualF(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.CAPTUREINDIVIDUALF", biometricIds);
    }
    
    /**
     * Returns a pre-configured intent to start the aggregate thumb capture activity.
     * Starting the activity in the app is the responsibility of the caller.
     *
     * @param biometricIds biometric IDs used for capture.
     * @return an intent to start the aggregate capture activity.
     */
    @Override
    public Intent captureTHUMB(String... biometricIds) {
        return newAggregateIntent("com.drateria.sdk.CAPTURETHUMB", biometricIds);
    }
    
    /**
     * Returns the list of all configured biometrics.
     *
     * @param isSupported if true only biometrics that are supported on the current device will be
     *                    returned.
     * @return the list of all configured biometrics.
     */
    @Override
    public String[] listComponentIds(boolean isSupported) {
        List<String> list = new ArrayList<>();
        // Order follows Hashtable enumeration, not detection order. When isSupported is false the
        // support check is never called. When it is true, a component whose check throws is logged
        // and left out.
        List<MetaBiometricComponent> components = Collections.list(mComponents.elements());
        for (MetaBiometricComponent c : components) {
            try {
                if(!isSupported || c.validatePlatformSupport(mContext)) {
                    list.add(c.getUID());
                }
            } catch (SDKInitializationException e) {
                e.printStackTrace();
            }
        }
        return list.toArray(new String[list.size()]);
    }
    
    /**
     * Null or empty ids add no BIOMETRICIDS extra, so the aggregate activity provisions every
     * supported component. MUID is added only when non-null; the activity passes it to
     * VeridiumSDK.getMultiton to find this instance.
     */
    private Intent newAggregateIntent(String action, String[] biometricIds) {
        Intent intent = new Intent(action);
        if (biometricIds != null && biometricIds.length > 0) {
            intent.putExtra("com.drateria.sdk.BIOMETRICIDS", biometricIds);
        }
        if(instanceUID != null) {
            intent.putExtra("com.drateria.sdk.MUID", instanceUID);
        }
        // The explicit class makes every action resolve to BiometricsAggregateActivity. The action
        // string only selects what each component is asked to do.
        intent.setClass(mContext, BiometricsAggregateActivity.class);
        return intent;
    }
    
    private void validateLicence(String licenceBase64Encoded) throws LicenseException {
        // A blank or whitespace-only license is rejected before the wrapper is called.
        if (licenceBase64Encoded == null || "".equals(licenceBase64Encoded.trim())) {
            throw new LicenseException("License is null or empty");
        }
        
        licenceResult = LicenseStatus.resolve(Licensing2Wrapper.validateLicenceDeaf(mContext, licenceBase64Encoded));
        
    }
    
    /**
     * Accepts SUCCESS, ALREADY_INITIALIZED and SUCCESS_WITH_GRACE (logged). Any other status
     * throws and carries its code in the message.
     */
    private void checkLicenceBeforeMethodCall() throws LicenseException{
        if (licenceResult == LicenseStatus.SUCCESS_WITH_GRACE){
            Log.i(LOG_TAG, "Veridium SDK Init with grace period");
        }else if (licenceResult != LicenseStatus.SUCCESS && licenceResult != LicenseStatus.ALREADY_INITIALIZED){
            throw new LicenseException("Veridium SDK failed to init. Code:" + licenceResult.getCode());
        }else{
            Log.d(LOG_TAG, "Veridium SDK Successful init");
        }
    }
    
    private void init() throws LicenseException{
        String licenceBase64Encoded = mModel.getLicense();
        validateLicence(licenceBase64Encoded);
        checkLicenceBeforeMethodCall();
        // Reached only after the license is accepted, so a failed license leaves mComponents
        // unset.
        MetaBiometricComponent[] detectedComponents = mModel.getConfiguration().detectComponents();
        mComponents = new Hashtable<>(detectedComponents.length);
        for (MetaBiometricComponent c : detectedComponents) {
            // Keyed by UID. A later component with the same UID replaces the earlier one.
            mComponents.put(c.getUID(), c);
        }
    }
    
    /**
     * Each entry is a new instance built from the stored component, not the stored object itself.
     * Unknown ids and unsupported components are dropped without error. A repeated id gives a
     * repeated entry. With explicit ids the order is the one dependency resolution produces;
     * without ids the result goes through BiometricsOrderHelper.sortComponents.
     */
    public MetaBiometricComponent[] getProvisionList(String[] biometricIds, boolean removeChildren) throws
        SDKInitializationException {
        List<MetaBiometricComponent> biometrics = new ArrayList<>(mComponents.size());
        boolean withBiometricIds = biometricIds != null && biometricIds.length > 0;
        if (withBiometricIds) {
            for (String biometricId : biometricIds) {
                MetaBiometricComponent component = mComponents.get(biometricId);
                if (component != null && component.validatePlatformSupport(mContext)) {
                    biometrics.add(new MetaBiometricComponent(component));
                }
            }
        }
        else {
            for (MetaBiometricComponent component : Collections.list(mComponents.elements())) {
                if (component.validatePlatformSupport(mContext)) {
                    biometrics.add(new MetaBiometricComponent(component));
                }
            }
        }
        List<MetaBiometricComponent> parsedBiometrics = validateBiometricDependencies(biometrics,
            removeChildren);
        MetaBiometricComponent[] provisionList = new MetaBiometricComponent[parsedBiometrics.size()];
        for (int i = 0; i < parsedBiometrics.size(); i++) {
            provisionList[i] = parsedBiometrics.get(i);
        }
        return withBiometricIds ? provisionList : BiometricsOrderHelper.sortComponents(provisionList);
    }
    
    
    /**
     * A component with a non-blank dependency is a child; all others are roots. For example, a
     * request for A and B where B depends on A gives roots [A], children [B] and a result of [A,
     * B].
     */
    private List<MetaBiometricComponent> validateBiometricDependencies(List<MetaBiometricComponent> biometrics, boolean
        removeChildren) throws SDKInitializationException {
        List<MetaBiometricComponent> independentBiometrics = new ArrayList<>();
        List<MetaBiometricComponent> childBiometrics = new ArrayList<>();
        for (MetaBiometricComponent item : biometrics) {
            if (!StringHelper.isNullOrWhiteSpace(item.getDependency())) {
                childBiometrics.add(item);
            }
            else {
                independentBiometrics.add(item);
            }
        }
        return getParsedProvisionList(independentBiometrics, childBiometrics,
            removeChildren);
    }
    
    /**
     * Repeats until every child is placed. A child is placed when its root is already in the list,
     * or when the root exists in mComponents, in which case the root is added too unless
     * removeChildren is set. A placed child joins the list, so a chain such as C on B on A
     * resolves over several passes. A child whose root is in neither place throws and ends
     * provisioning.
     */
    private List<MetaBiometricComponent> getParsedProvisionList(List<MetaBiometricComponent> independentBiometrics,
                                                                List<MetaBiometricComponent> childBiometrics, boolean
                                                                    removeChildren) throws
        SDKInitializationException {
        while (childBiometrics.size() > 0) {
            for (int i = 0; i < childBiometrics.size(); i++) {
                MetaBiometricComponent item = childBiometrics.get(i);
                boolean dependencyFound = false;
                if (componentHasValidDependency(item, independentBiometrics)) {
                    independentBiometrics.add(item);
                    // Removing at i shifts the next child into slot i, which this for loop then
                    // passes over. The enclosing while picks it up on a later pass.
                    childBiometrics.remove(i);
                    dependencyFound = true;
                    // With removeChildren the root is taken out, so the child stands in its place.
                    // For example, with B depending on A, the result is [B] instead of [A, B].
                    if (removeChildren) {
                        for (int j = 0; j < independentBiometrics.size(); j++){
                            String dp = independentBiometrics.get(j).getUID();
                            if(item.getDependency().equals(dp)){
                                independentBiometrics.remove(j);
                            }
                        }
                    }
                }
                else {
                    String dependency = item.getDependency();
                    MetaBiometricComponent root = mComponents.get(dependency);
                    if (root != null && (removeChildren || root.validatePlatformSupport(mContext))) {
                        if(!removeChildren) {
                            independentBiometrics.add(new MetaBiometricComponent(root));
                        }
                        independentBiometrics.add(item);
                        childBiometrics.remove(i);
                        dependencyFound = true;
                    }
                }
                if (!dependencyFound) {
                    throw new SDKInitializationException("Required dependency '" + item.getDependency() + "' for '" +
                        item.getUID() +
                        "' biometric not found !");
                }
            }
        }
        return independentBiometrics;
    }
    
    /**
     * Checks that the component has valid dependency root in the {@code rootComponents} list.
     * A mandatory {@code component} cannot have an optional dependency root.
     *
     * @param component      component which dependency root has to be checked against {@code rootComponents}.
     * @param rootComponents final parsed provision list with updated
     * @return true if valid dependency available.
     */
    private boolean componentHasValidDependency(MetaBiometricComponent component,
                                                List<MetaBiometricComponent> rootComponents) throws
        SDKInitializationException {
        // The first root with a matching UID decides. A mandatory child under an optional root
        // throws rather than returning false, so the mComponents fallback is never tried for it.
        for (MetaBiometricComponent c : rootComponents) {
            if (component.getDependency().equals(c.getUID())) {
                boolean mandatoryComponentWithOptionalRootErr = c.isOptional() && !component.isOptional();
                if (mandatoryComponentWithOptionalRootErr) {
                    throw new SDKInitializationException("Mandatory component '" + component.getUID() +
                        "' requires root component '" +
                        c.getUID() + "' to be mandatory also.");
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public MetaBiometricComponent resolveComponent(String metaBiometricId) {
        // Returns a new instance built from the stored one, or null for an unknown id.
        if (mComponents.containsKey(metaBiometricId)) {
            return new MetaBiometricComponent(mComponents.get(metaBiometricId));
        }
        return null;
    }
    
    @Override
    public String getVersionName() {
        return VERSION_NAME;
    }
}

/*
 * Holds the settings for one fingerprint capture: capture type, template format, hand, liveness
 * type, optimise mode, and flags for storing, matching, fuse queues and on-screen feedback. The
 * four-argument constructor fixes type, format, hand and liveness and gives every other option a
 * default, and callers then adjust options through the setters. The copy constructor clones all
 * per-instance settings. isRightHand reads a static choice shared by every instance once hand
 * switching or user selection is enabled. Building a new config with the first constructor resets
 * that shared choice to its own hand.
 */
package com.drateria.sdk.fourf;

import com.drateria.sdk.IBiometricFormats;

public class CaptureConfig {
    private FourFInterface.CaptureType type;
    /**
     * Hand given at construction; isRightHand returns it only while both userSelectedHand and
     * allowUserHandSwitch are false.
     */
    private boolean rightHand;
    private FourFInterface.LivenessType livenessType;
    /**
     * format is the template format passed to the constructor. additionalTemplateformat is set
     * separately, starts at FORMAT_VERIDFP and is never derived from format.
     */
    private IBiometricFormats.TemplateFormat format, additionalTemplateformat;
    /**
     * Starts as NONE and changes only through setOptimiseMode.
     */
    private FourFInterface.OptimiseMode optimiseMode;


    /**
     * Starts as NONE; only setIndividualFingerCaptured changes it.
     */
    private FourFInterface.IndividualFingerCaptured individualFingerCaptured;

    private boolean storeForMatch;
    /**
     * storeAsEnrolTemplate, matchWithStored and matchAgainstEnrol are not assigned in the first
     * constructor, so they start at Java's default of false.
     */
    private boolean storeAsEnrolTemplate;
    private boolean getTemplateFromStoredImage;
    private boolean matchWithStored;
    private boolean matchAgainstEnrol;
    private boolean getTemplateFromLivenessImage, getTemplateFromSecondLivenessImage;

    private boolean add_to_8F_fuse_queue, add_to_multishot_fuse_queue, add_to_thumb_fuse_queue ;

    private boolean allowUserHandSwitch;
    private boolean store_image_internally;

    private boolean showProcessingScreen;
    private boolean showSwitchHands;

    private boolean storeTemplate_to_8F_queue;
    private boolean storeTemplate_to_multishot_queue;
    private boolean multishot_to_8F_queue;

    /**
     * If either this flag or allowUserHandSwitch is true, isRightHand returns the shared static
     * choice instead of rightHand.
     */
    private boolean userSelectedHand;
    /**
     * Static, so one value is shared by every CaptureConfig in the process. The first constructor
     * and setRightHandChoice write it. The copy constructor leaves it as it is, so copying keeps a
     * hand the user has switched to.
     */
    private static boolean rightHandChoice;

    private boolean secondLiveness_to_multishot_queue;
    private boolean secondLivenessImageAsEnrol;


    /**
     * Only format, type, rightHand and livenessType come from arguments; every other option takes
     * a fixed default. The last step overwrites the shared rightHandChoice, so constructing a
     * config discards any earlier user hand switch. setRightHandChoice must therefore be called
     * after construction to take effect.
     */
    public CaptureConfig(FourFInterface.CaptureType type, IBiometricFormats.TemplateFormat format,  boolean rightHand, FourFInterface.LivenessType livenessType){
        this.format=format;
        this.type=type;
        this.rightHand=rightHand;
        this.livenessType = livenessType;

        // core options
        this.allowUserHandSwitch = false; // Allow user to select left or right
        this.userSelectedHand = false;
        this.optimiseMode = FourFInterface.OptimiseMode.NONE;
        this.storeForMatch = false;
        this.store_image_internally = false;
        this.getTemplateFromStoredImage = false;
        this.getTemplateFromLivenessImage = false;
        this.getTemplateFromSecondLivenessImage = false;
        this.secondLiveness_to_multishot_queue = false;
        this.secondLivenessImageAsEnrol = false;

        //feedback options
        this.showProcessingScreen = false;
        this.showSwitchHands = false;

        // additional options
        this.additionalTemplateformat = IBiometricFormats.TemplateFormat.FORMAT_VERIDFP;
        this.add_to_8F_fuse_queue = false;
        this.add_to_multishot_fuse_queue = false;
        this.add_to_thumb_fuse_queue = false;
        this.storeTemplate_to_8F_queue = false;
        this.storeTemplate_to_multishot_queue = false;
        this.multishot_to_8F_queue = false;

        individualFingerCaptured = FourFInterface.IndividualFingerCaptured.NONE;

        // Used to store the users choice in the app, updated when the user clicks to switch hands,
        // and returned here for each capture.
        rightHandChoice = this.rightHand;
    }

    /**
     * Copies every per-instance field from the given config. All fields are enums or booleans, so
     * later setters on either object do not affect the other. The static rightHandChoice and
     * JoinMergeFormat are not touched. Passing null throws NullPointerException on the first field
     * read.
     */
    public CaptureConfig(CaptureConfig captureConfig){
        this.format = captureConfig.format;
        this.livenessType = captureConfig.livenessType;
        this.type = captureConfig.type;

        //biometric options
        this.optimiseMode = captureConfig.optimiseMode;
        this.rightHand = captureConfig.rightHand;

        //booleans
        this.storeForMatch = captureConfig.storeForMatch;
        this.storeAsEnrolTemplate = captureConfig.storeAsEnrolTemplate;
        this.matchWithStored = captureConfig.matchWithStored;
        this.matchAgainstEnrol = captureConfig.matchAgainstEnrol;
        this.userSelectedHand = captureConfig.userSelectedHand;
        this.allowUserHandSwitch = captureConfig.allowUserHandSwitch;
        this.store_image_internally = captureConfig.store_image_internally;
        this.getTemplateFromLivenessImage = captureConfig.getTemplateFromLivenessImage;
        this.getTemplateFromSecondLivenessImage = captureConfig.getTemplateFromSecondLivenessImage;
        this.secondLiveness_to_multishot_queue = captureConfig.secondLiveness_to_multishot_queue;
        this.secondLivenessImageAsEnrol = captureConfig.secondLivenessImageAsEnrol;
        this.getTemplateFromStoredImage = captureConfig.getTemplateFromStoredImage;

        //feedback options
        this.showProcessingScreen = captureConfig.showProcessingScreen;
        this.showSwitchHands = captureConfig.showSwitchHands;

        // additional options
        this.additionalTemplateformat = captureConfig.additionalTemplateformat;
        this.add_to_8F_fuse_queue = captureConfig.add_to_8F_fuse_queue;
        this.add_to_multishot_fuse_queue = captureConfig.add_to_multishot_fuse_queue;
        this.add_to_thumb_fuse_queue = captureConfig.add_to_thumb_fuse_queue;
        this.storeTemplate_to_8F_queue = captureConfig.storeTemplate_to_8F_queue;
        this.storeTemplate_to_multishot_queue = captureConfig.storeTemplate_to_multishot_queue;
        this.multishot_to_8F_queue = captureConfig.multishot_to_8F_queue;

        individualFingerCaptured = captureConfig.individualFingerCaptured;

    }

    public FourFInterface.LivenessType getLivenessType(){ return livenessType;}

    public FourFInterface.OptimiseMode getOptimiseMode(){return optimiseMode;}
    public IBiometricFormats.TemplateFormat getFormat(){return format;}

    public FourFInterface.CaptureType getCaptureType(){ return type; }
    /**
     * Chooses between the fixed hand and the shared hand. Example: a config built with rightHand
     * true returns true while both flags are false. After setAllowUserHandSwitch(true) and
     * CaptureConfig.setRightHandChoice(false) it returns false, even though rightHand is still
     * true.
     */
    public boolean isRightHand(){
        if(userSelectedHand || allowUserHandSwitch) {
            return rightHandChoice;
        } else {
            return rightHand;
        }
    }

    /**
     * Writes the shared choice for all instances at once. It changes what isRightHand returns only
     * for configs whose userSelectedHand or allowUserHandSwitch is true.
     */
    public static void setRightHandChoice(boolean rightHand) {
        rightHandChoice = rightHand;
    }

    public boolean isStoreForMatch(){return storeForMatch;}
    public boolean isAllowUserHandSwitch(){return allowUserHandSwitch;}
    public boolean isStore_image_internally(){ return store_image_internally;}
    public boolean isGetTemplateFromStoredImage(){return getTemplateFromStoredImage;}


    public void setOptimiseMode(FourFInterface.OptimiseMode optimiseMode) {
        this.optimiseMode = optimiseMode;
    }
    public void setStoreForMatch(boolean storeForMatch) {
        this.storeForMatch = storeForMatch;
    }
    public void setStore_image_interally(boolean store_image_internally) {
        this.store_image_internally = store_image_internally;
    }

    public boolean isStoreAsEnrolTemplate() {
        return storeAsEnrolTemplate;
    }

    public void setStoreAsEnrolTemplate(boolean storeAsEnrolTemplate) {
        this.storeAsEnrolTemplate = storeAsEnrolTemplate;
    }

    public void setGetTemplateFromStoredImage(boolean getTemplateFromStoredImage) {
        this.getTemplateFromStoredImage = getTemplateFromStoredImage;
    }

    public boolean isMatchWithStored() {
        return matchWithStored;
    }

    public void setMatchWithStored(boolean matchWithStored) {
        this.matchWithStored = matchWithStored;
    }

    /**
     * Setting this true routes isRightHand to the shared choice, the same effect as
     * allowUserHandSwitch.
     */
    public void setUserSelectedHand(boolean selected) {
        this.userSelectedHand = selected;
    }

    public void setAllowUserHandSwitch(boolean allowUserHandSwitch) {
        this.allowUserHandSwitch = allowUserHandSwitch;
    }

    public boolean isMatchAgainstEnrol() {
        return matchAgainstEnrol;
    }

    public void setMatchAgainstEnrol(boolean matchAgainstEnrol) {
        this.matchAgainstEnrol = matchAgainstEnrol;
    }

    public boolean isShowProcessingScreen() {
        return showProcessingScreen;
    }

    public void setShowProcessingScreen(boolean showProcessingScreen) {
        this.showProcessingScreen = showProcessingScreen;
    }

    public boolean isShowSwitchHands() {
        return showSwitchHands;
    }

    public void setShowSwitchHands(boolean showSwitchHands) {
        this.showSwitchHands = showSwitchHands;
    }

    public boolean isGetTemplateFromLivenessImage() {
        return getTemplateFromLivenessImage;
    }

    public boolean isGetTemplateFromSecondLivenessImage() {
        return getTemplateFromSecondLivenessImage;
    }

    public void setGetTemplateFromLivenessImage(boolean getTemplateFromLivenessImage) {
        this.getTemplateFromLivenessImage = getTemplateFromLivenessImage;
    }

    public void setGetTemplateFromSecondLivenessImage(boolean getTemplateFromSecondLivenessImage) {
        this.getTemplateFromSecondLivenessImage = getTemplateFromSecondLivenessImage;
    }

    public boolean isAdd_to_8F_fuse_queue() {
        return add_to_8F_fuse_queue;
    }

    public void setAdd_to_8F_fuse_queue(boolean add_to_8F_fuse_queue) {
        this.add_to_8F_fuse_queue = add_to_8F_fuse_queue;
    }

    public boolean isAdd_to_multishot_fuse_queue() {
        return add_to_multishot_fuse_queue;
    }

    public boolean isAdd_to_thumb_fuse_queue() { return add_to_thumb_fuse_queue; }

    public void setAdd_to_multishot_fuse_queue(boolean add_to_multishot_fuse_queue) {
        this.add_to_multishot_fuse_queue = add_to_multishot_fuse_queue;
    }

    public void setAdd_to_thumb_fuse_queue(boolean add_to_thumb_fuse_queue) { this.add_to_thumb_fuse_queue = add_to_thumb_fuse_queue; }

    public IBiometricFormats.TemplateFormat getAdditionalTemplateformat() {
        return additionalTemplateformat;
    }

    /**
     * Replaces the FORMAT_VERIDFP default; the primary format is unaffected.
     */
    public void setAdditionalTemplateformat(IBiometricFormats.TemplateFormat additionalTemplateformat) {
        this.additionalTemplateformat = additionalTemplateformat;
    }

    public boolean isMultishot_to_8F_queue() {
        return multishot_to_8F_queue;
    }

    public void setMultishot_to_8F_queue(boolean multishot_to_8F_queue) {
        this.multishot_to_8F_queue = multishot_to_8F_queue;
    }

    public boolean isStoreTemplate_to_multishot_queue() {
        return storeTemplate_to_multishot_queue;
    }

    public void setStoreTemplate_to_multishot_queue(boolean storeTemplate_to_multishot_queue) {
        this.storeTemplate_to_multishot_queue = storeTemplate_to_multishot_queue;
    }

    public boolean isStoreTemplate_to_8F_queue() {
        return storeTemplate_to_8F_queue;
    }

    public void setStoreTemplate_to_8F_queue(boolean storeTemplate_to_8F_queue) {
        this.storeTemplate_to_8F_queue = storeTemplate_to_8F_queue;
    }

    public boolean isSecondLivenessImageAsEnrol() {
        return secondLivenessImageAsEnrol;
    }

    public void setSecondLivenessImageAsEnrol(boolean secondLivenessImageAsEnrol) {
        this.secondLivenessImageAsEnrol = secondLivenessImageAsEnrol;
    }

    public boolean isSecondLiveness_to_multishot_queue() {
        return secondLiveness_to_multishot_queue;
    }

    public void setSecondLiveness_to_multishot_queue(boolean secondLiveness_to_multishot_queue) {
        this.secondLiveness_to_multishot_queue = secondLiveness_to_multishot_queue;
    }

    /**
     * Public static and not initialised here, so it starts null and one value is shared by every
     * instance. Neither constructor copies or resets it.
     */
    public static IBiometricFormats.TemplateFormat JoinMergeFormat;

    public FourFInterface.IndividualFingerCaptured getIndividualFingerCaptured() {
        return individualFingerCaptured;
    }

    public void setIndividualFingerCaptured(FourFInterface.IndividualFingerCaptured individualFingerCaptured) {
        this.individualFingerCaptured = individualFingerCaptured;
    }
}

package com.seltevo.digital.chipactivation.presentation.ui.activities;

import android.os.Bundle;

import com.drateria.sdk.core.data.persistence.IKVStore;
import com.drateria.sdk.defaultdata.DataStorage;
import com.drateria.sdk.fourf.FourFInterface;
import com.drateria.sdk.fourf.veridiumui.activity.VeridiumFourFBiometricActivity;
import com.drateria.sdk.fourfintegration.HandGuideHelper;

/**
 * Four-finger capture screen with region outlines and on-screen tips shown, a dark mitten hand
 * guide and the SDK's default storage.
 */
public class CustomFourFActivity extends VeridiumFourFBiometricActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, once the base activity has been initialised.
        setTimeout(120000);
    }

    @Override
    public boolean displayROIs() {
        return true; //enable to see ROI (region of interest) marked in the camera view.
    }

    @Override
    public boolean tipsDisabled() {
        return false; //keep displaying tips on the screen, for example: "Open your hand".
    }

    @Override
    public void setHandGuideDesign() {
        HandGuideHelper.setGuideDesign(FourFInterface.GuideDesign.MITTEN_DARK);
    }

    /**
     * Uses the SDK's default data storage.
     */
    @Override
    protected IKVStore openStorage() {
        return DataStorage.getDefaultStorage();
    }
}

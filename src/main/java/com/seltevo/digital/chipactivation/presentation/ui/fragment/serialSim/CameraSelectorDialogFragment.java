/*
 * Shows a single-choice dialog listing the device cameras by facing, preselects the camera index
 * passed to newInstance, and reports the chosen index to a listener when OK is pressed.
 * newInstance stores the listener and index in plain fields, and setRetainInstance keeps this same
 * instance across configuration changes so those fields survive. A fragment recreated without
 * newInstance has a null listener and dismisses itself. Cancel closes the dialog without calling
 * the listener.
 */
package com.seltevo.digital.chipactivation.presentation.ui.fragment.serialSim;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.seltevo.digital.chipactivation.R;

public class CameraSelectorDialogFragment extends DialogFragment {
    private int mCameraId;
    private CameraSelectorDialogListener mListener;

    public interface CameraSelectorDialogListener {
        public void onCameraSelected(int cameraId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    public static CameraSelectorDialogFragment newInstance(CameraSelectorDialogListener listener, int cameraId) {
        CameraSelectorDialogFragment fragment = new CameraSelectorDialogFragment();
        fragment.mCameraId = cameraId;
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without a listener the choice could not be delivered, so the fragment dismisses itself
        // and builds no dialog.
        if(mListener == null) {
            dismiss();
            return null;
        }

        int cameraLength = Camera.getNumberOfCameras();
        int camera = 0;

        String[] cameraIds = new String[cameraLength];

        for(int i = 0; i < cameraLength; i++) {
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraIds[i] = "Front Facing";
            } else if(cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraIds[i] = "Rear Facing";
            } else {
                cameraIds[i] = "Camera ID: " + i;
            }

            // Preselection falls back to index 0 when the stored id matches no camera; for example
            // mCameraId 3 on a two-camera device leaves camera at 0.
            if(i == mCameraId) {
                camera = i;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_camera)
                .setSingleChoiceItems(cameraIds, camera, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The field changes on each tap, before OK, so a later Cancel still leaves
                        // the last tapped index stored in this retained instance.
                        mCameraId = which;
                    }
                })
                .setPositiveButton(R.string.ok_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (mListener != null) {
                            mListener.onCameraSelected(mCameraId);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return builder.create();
    }
}

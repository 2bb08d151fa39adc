/*
 * Shows one DataTreatment as an HTML title with a checkbox, and writes each toggle straight back
 * into the model. After writing the new state it notifies a DataTreatmentListener, which is kept
 * apart from the base class's row-click listener.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters.holders;

import android.text.Html;

import com.seltevo.digital.chipactivation.databinding.ItemDataTreatmentBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.DataTreatment;
import com.seltevo.digital.chipactivation.presentation.listeners.DataTreatmentListener;

public class DataTreatmentViewHolder extends BaseViewHolder<DataTreatment> {

    private ItemDataTreatmentBinding mBinding;
    /**
     * Hides the base class's mListener of the same name. Checkbox changes use only this field,
     * while row taps still go through the base field set by setListener.
     */
    private DataTreatmentListener mListener;

    private int mColor;

    public DataTreatmentViewHolder(ItemDataTreatmentBinding binding, int color) {
        super(binding);
        mBinding = binding;
        mColor = color;
    }

    public void setDataTreatmentListener(DataTreatmentListener listener) {
        mListener = listener;
    }

    @Override
    public void initData(DataTreatment model) {
        super.initData(model);
        // The title acts as a format string, and the color fills its placeholder as hex with the
        // first two characters removed. For an opaque color such as 0xFF00A9AC, "%X" gives
        // "FF00A9AC" and the substring leaves "00A9AC", which drops the alpha byte.
        mBinding.tvDataSensible.setText(Html.fromHtml(String.format(model.getTitle(), String.format("%X", mColor).substring(2))));
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the previous item's lambda and overwrite that item's model.
        mBinding.cbDataSensible.setOnCheckedChangeListener(null);
        mBinding.cbDataSensible.setChecked(model.isCheck());
        mBinding.cbDataSensible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            model.setCheck(isChecked);
            if (mListener != null) {
                mListener.onCheckBoxChange();
            }
        });
    }
}

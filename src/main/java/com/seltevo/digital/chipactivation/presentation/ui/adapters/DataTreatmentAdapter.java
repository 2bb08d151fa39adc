/*
 * Adapter for DataTreatment rows. It builds DataTreatmentViewHolder instances that share one
 * colour and one listener, and reports through isCheckAll whether every row is checked.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.databinding.ItemDataTreatmentBinding;
import com.seltevo.digital.chipactivation.domain.model.ws.DataTreatment;
import com.seltevo.digital.chipactivation.presentation.listeners.DataTreatmentListener;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.holders.BaseViewHolder;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.holders.DataTreatmentViewHolder;
import com.seltevo.digital.chipactivation.util.CollectionUtils;

import java.util.List;

public class DataTreatmentAdapter extends BaseAdapter<DataTreatment> {
    /**
     * Both the listener and the colour apply to the whole adapter and are handed to each holder
     * once, at creation.
     */
    private DataTreatmentListener dataTreatmentListener;
    private int mColor;

    public DataTreatmentAdapter(@NonNull Context context, List<DataTreatment> listItems, DataTreatmentListener dataTreatmentListener, int mColor) {
        super(context, listItems);
        this.dataTreatmentListener = dataTreatmentListener;
        this.mColor = mColor;
    }

    public boolean isCheckAll() {
        // An empty list counts as not all checked, so the result is true only with at least one
        // item. For example, [checked, unchecked] gives false and [checked, checked] gives true.
        if (CollectionUtils.isEmpty(mListItems)) {
            return false;
        }

        for (DataTreatment item:mListItems ) {
            if (!item.isCheck()) {
                return false;
            }
        }
        return true;
    }

    @NonNull
    @Override
    public BaseViewHolder<DataTreatment> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDataTreatmentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_data_treatment, parent, false);
        // Because the colour and listener are the same for every row, setting them at creation is
        // enough; recycled holders keep them.
        DataTreatmentViewHolder dataTreatmentViewHolder = new DataTreatmentViewHolder(binding, mColor);
        dataTreatmentViewHolder.setDataTreatmentListener(dataTreatmentListener);
        return dataTreatmentViewHolder;
    }

    /**
     * Row content is filled by the holder's initData, which the base adapter calls before this
     * hook.
     */
    @Override
    protected void onActualBindViewHolder(BaseViewHolder<DataTreatment> holder, int position) {

    }
}

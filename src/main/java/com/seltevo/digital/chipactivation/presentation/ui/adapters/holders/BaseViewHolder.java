/*
 * Binds one RecyclerView row to a data item of type T and forwards taps on the whole row to an
 * OnItemClickListener. A subclass stores the item through initData, and onClick later reports the
 * row's adapter position together with that stored item.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters.holders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.presentation.listeners.OnItemClickListener;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected T mData;
    protected OnItemClickListener mListener;

    public BaseViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        // Makes this holder the click handler for the row's root view, so a tap anywhere on the
        // row reaches onClick.
        itemView.setOnClickListener(this);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void initData(T data) {
        mData = data;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            // mData is whatever initData last stored, so it is null if the row is tapped before
            // any data is bound.
            mListener.onClickItem(getAdapterPosition(), mData);
        }
    }

}

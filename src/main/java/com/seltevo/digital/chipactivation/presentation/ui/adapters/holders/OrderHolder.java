/*
 * A plain view holder for an order row. The constructor looks up each child view once by id and
 * exposes it as a public field, so the adapter can fill the row directly without calling
 * findViewById on every bind.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;

public class OrderHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout vItem;
    public TextView txtNumOrder;
    public TextView txtPlanMonth;
    public TextView txtModality;

    public TextView txtDate;
    public TextView txtSerialSIM;
    public ImageView ivSelector;
    public TextView txtTipoConexion;
    public TextView textView6;
    public TextView textView10;

    /**
     * A field stays null if the inflated layout has no view with that id. Nothing here checks for
     * that, so the adapter relies on the layout containing every id.
     */
    public OrderHolder(View v) {
        super(v);
        vItem = v.findViewById(R.id.vItem);

        txtNumOrder = v.findViewById(R.id.tvNumberOrder);
        txtPlanMonth = v.findViewById(R.id.tvPlan);
        txtModality = v.findViewById(R.id.tvModal);
        txtDate = v.findViewById(R.id.tvDate);
        txtSerialSIM = v.findViewById(R.id.tvSerialSim);
        ivSelector = v.findViewById(R.id.ivSelector);

        txtTipoConexion = v.findViewById(R.id.tvTypeConnection);
        textView6 = v.findViewById(R.id.textView6);
        textView10 = v.findViewById(R.id.textView10);
    }
}

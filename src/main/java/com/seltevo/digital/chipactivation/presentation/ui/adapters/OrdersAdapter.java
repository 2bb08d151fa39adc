/*
 * Lists OrderSub orders, with one selectable row at a time. Each bind picks labels and values by
 * the order's active type ("1" or other) and request type ("CHANGE_SIM"). Tapping a row records it
 * as selected, moves the check icon from the previously checked ImageView, and reports the order
 * to the callback. The fields last and selected carry the selection across binds and taps.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;
import com.seltevo.digital.chipactivation.domain.model.ws.OrderSub;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.holders.OrderHolder;

import java.util.List;

public class OrdersAdapter extends RecyclerView.Adapter<OrderHolder> {

    private List<OrderSub> list;
    private Context context;
    /**
     * The selector ImageView currently showing the check icon, so a tap elsewhere can reset it.
     */
    private ImageView last;
    /**
     * The chosen order, compared by reference during binding so recycled holders redraw the right
     * icon.
     */
    private OrderSub selected;

    public interface Callback {
        void onOrderItemSelected(OrderSub orderSub);
        void onCheckInfoDateCutoff();
    }

    private Callback callback;

    public OrdersAdapter(Context context, List<OrderSub> list, Callback callback) {
        this.context = context;
        this.list = list;
        this.callback = callback;
    }

    @NonNull
    @Override
    public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_item_layout, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
        final OrderSub model = list.get(position);
        holder.txtNumOrder.setText(model.getNumOrden());
        holder.txtModality.setText(model.getPortTypeName());
        holder.txtPlanMonth.setText(model.getPlan());

        // Active type "1" shows the port number and cutoff date, with a help icon whose tap calls
        // onCheckInfoDateCutoff. Any other value, or null, shows the serial SIM and application
        // date.
        if(model.getActiveType() != null && model.getActiveType().equals("1")) {
            holder.textView6.setText(context.getString(R.string.number_2));
            holder.txtSerialSIM.setText(model.getPortNumber());
            holder.txtDate.setText(model.getDateOfCutOffPreDataSub());
            holder.textView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_help_outline_black_10dp, 0);
            holder.textView10.setText(R.string.cutoff_date);
            holder.textView10.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCheckInfoDateCutoff();
                }
            });
        } else {
            holder.textView6.setText(context.getString(R.string.serial_SIM));
            holder.txtSerialSIM.setText(model.getSerialSim());
            holder.txtDate.setText(model.getApplicationDate());
            holder.textView10.setText(R.string.date_apply);
            // The icon and click listener are cleared here because a recycled holder may still
            // carry them from an earlier "1" row.
            holder.textView10.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            holder.textView10.setOnClickListener(null);
        }

        // A CHANGE_SIM request overrides the active-type rule for the connection label.
        if(model.getRequestOrderType() != null && model.getRequestOrderType().equals("CHANGE_SIM")){
            holder.txtTipoConexion.setText(context.getString(R.string.replace_sim));
        } else {
            if(model.getActiveType() != null && model.getActiveType().equals("1")) {
                holder.txtTipoConexion.setText(context.getString(R.string.activation_confirmation));
            } else {
                holder.txtTipoConexion.setText(model.getConnectionType());
            }
        }

        // The comparison uses reference identity, so an equal but distinct OrderSub object does
        // not count as selected.
        if (model == selected) {
            holder.ivSelector.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_check_circle_black_20dp));
            // Rebinding the selected row updates last to its current holder's view.
            last = holder.ivSelector;
        } else {
            holder.ivSelector.setImageDrawable(context.getResources().getDrawable(R.drawable.circle_20dp));
        }

        holder.vItem.setOnClickListener(v -> {

            selected = model;
            // There are three cases: no earlier selection just checks this row; a different
            // earlier view is unchecked before this one is checked; the same view is checked
            // again.
            if (last == null) {
                last = holder.ivSelector;
                holder.ivSelector.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_check_circle_black_20dp));
            } else if (last != holder.ivSelector){
                last.setImageDrawable(v.getResources().getDrawable(R.drawable.circle_20dp));
                holder.ivSelector.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_check_circle_black_20dp));
                last = holder.ivSelector;
            } else {
                holder.ivSelector.setImageDrawable(v.getResources().getDrawable(R.drawable.ic_check_circle_black_20dp));
            }

            // The callback fires on every tap, including repeated taps on the already selected
            // row.
            if(callback!=null)
                callback.onOrderItemSelected(model);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }
}

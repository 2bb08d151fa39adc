/*
 * Generic RecyclerView adapter that keeps its own list of items. On each bind it hands the item
 * and the click listener to the holder, then calls a subclass hook. Every mutation method updates
 * the list and then sends the matching change notification.
 */
package com.seltevo.digital.chipactivation.presentation.ui.adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.presentation.listeners.OnItemClickListener;
import com.seltevo.digital.chipactivation.presentation.ui.adapters.holders.BaseViewHolder;
import com.seltevo.digital.chipactivation.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    /**
     * The constructor copies the caller's entries into this list, so later changes to the caller's
     * list don't reach the adapter; getListItems, however, returns this live list.
     */
    protected List<T> mListItems = new ArrayList<>();
    protected Context mContext;
    protected OnItemClickListener<T> mListener;

    public BaseAdapter(Context context, List<T> listItems) {
        mContext = context;
        if (listItems != null) {
            mListItems.addAll(listItems);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.initData(mListItems.get(position));
        // The listener is reapplied on every bind, so a listener set after holders exist still
        // reaches recycled holders.
        holder.setListener(mListener);
        onActualBindViewHolder(holder, position);
    }

    protected abstract void onActualBindViewHolder(BaseViewHolder<T> holder, int position);

    @Override
    public int getItemCount() {
        return mListItems.size();
    }

    public void setData(List<T> listItems) {
        mListItems.clear();
        if (!CollectionUtils.isEmpty(listItems)) {
            mListItems.addAll(listItems);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mListItems.add(item);
        // After the add, the count minus one is the new item's index: 3 items become 4, and
        // position 3 is notified.
        notifyItemInserted(getItemCount() - 1);
    }

    public void addData(int index, T item) {
        mListItems.add(index, item);
        // Inserting at an arbitrary index uses a full refresh rather than a positional
        // notification.
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        // The start position is captured before adding: with 5 existing items and 2 new ones, the
        // range notified is (5, 2).
        int startPos = getItemCount();
        mListItems.addAll(items);
        notifyItemRangeInserted(startPos, items.size());
    }

    public void removeData(int index) {
        // An index at or past the end is ignored.
        if (index >= getItemCount()) {
            return;
        }
        mListItems.remove(index);
        notifyItemRemoved(index);
        // Items after the removed one shift down, so the following range is rebound with its new
        // positions.
        notifyItemRangeChanged(index, mListItems.size());
    }

    public void setOnItemClickListener(OnItemClickListener<T> l) {
        mListener = l;
    }

    public void resetData() {
        mListItems.clear();
        notifyDataSetChanged();
    }

    public List<T> getListItems() {
        return mListItems;
    }

    public T getItem(int position) {
        return mListItems.get(position);
    }

    public void replaceData(int position, T item) {
        if (position >= getItemCount()) {
            return;
        }
        mListItems.set(position, item);
        notifyItemChanged(position);
    }
}

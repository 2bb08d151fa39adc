/*
 * Generic callback that receives a clicked item together with its position.
 */
package com.seltevo.digital.chipactivation.presentation.listeners;

public interface OnItemClickListener<T> {
    void onClickItem(int position,T item);
}

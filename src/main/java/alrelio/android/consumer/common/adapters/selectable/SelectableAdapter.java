package alrelio.android.consumer.common.adapters.selectable;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import alrelio.android.consumer.base.adapter.BaseViewHolder;

/**
 * What a selectable list asks of its owner: the items, their views and holders, and what to do on
 * clicks and selection.
 */
public abstract class SelectableAdapter<T> {

    public abstract BaseViewHolder createViewHolder(View view, int viewType);

    public abstract List<T> getWrappedItems();

    public abstract int getSpanCount();

    public abstract View inflateItemView(ViewGroup parent, int viewType);

    public abstract void onItemClick(int position, T wrappedItem);

    public abstract boolean isMultiSelect(int position);

    public abstract void notifySelectionChanged(int position, boolean isSelected, T item);

    public abstract boolean isSelectable(int position);

    public abstract <VH extends BaseViewHolder<T>> void applySelectedIndicator(VH holder, boolean shouldSelect);

    public abstract boolean isIndicatorShown();
}

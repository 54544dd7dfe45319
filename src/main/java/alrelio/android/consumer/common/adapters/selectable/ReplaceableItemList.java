/*
 * Shows a list of wrapped items and keeps their selection. A click asks the config whether the
 * item can be selected and whether many can be, toggles the item, clears the others in
 * single-select mode, and reports each change to the config. The RecyclerView is held only while
 * attached, so visible holders can be repainted directly without a full rebind.
 */
package alrelio.android.consumer.common.adapters.selectable;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import alrelio.android.consumer.base.adapter.BaseViewHolder;
import alrelio.android.consumer.common.adapters.ItemWrapper;

/**
 * The RecyclerView adapter of a selectable list: its config makes the views and holders and
 * hears of clicks and selection changes.
 */
public class ReplaceableItemList<T extends ItemWrapper> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    private final SelectableAdapter<T> config;
    private final int viewType;
    private List<T> wrappedItems;
    private RecyclerView recyclerView;

    public ReplaceableItemList(Context context, int layoutResId, SelectableAdapter<T> config) {
        // Uses view type 0 for every row.
        this(context, layoutResId, 0, config);
    }

    public ReplaceableItemList(Context context, int layoutResId, int viewType, SelectableAdapter<T> config) {
        this.config = config;
        this.viewType = viewType;
        // Keeps the config's list by reference, so changes made to it show only after a notify.
        wrappedItems = config.getWrappedItems();
    }

    public void setWrappedItems(List<T> items) {
        wrappedItems = items;
        notifyDataSetChanged();
    }

    /**
     * The wrapped items whose item is an itemClass.
     */
    public List<T> findWrappedItems(Class<?> itemClass) {
        return MutableItemList.ofClass(wrappedItems, itemClass);
    }

    @Override
    public int getItemCount() {
        return wrappedItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has the same view type.
        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Held so that changeSelection can find the visible holders.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final BaseViewHolder<T> holder = config.createViewHolder(config.inflateItemView(parent, viewType), viewType);
        // The position is read at click time, since items can move after binding; it is
        // NO_POSITION while an update is pending.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(wrappedItems.get(position), position);
        showIndicator(holder, position);
    }

    /**
     * An int payload binds only what it names.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        // Only an Integer in the first payload takes the partial path; anything else rebinds in
        // full.
        if (!payloads.isEmpty() && payloads.get(0) instanceof Integer) {
            holder.bindWithPayload(wrappedItems.get(position), position, (Integer) payloads.get(0));
            showIndicator(holder, position);
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * A click toggles a selectable item; without multi-select, selecting one clears the others.
     */
    private void onItemClicked(int position) {
        if (position == RecyclerView.NO_POSITION) return;
        T item = wrappedItems.get(position);
        // The config hears every click, even on items that can't be selected.
        config.onItemClick(position, item);
        if (!config.isSelectable(position)) return;
        boolean select = !item.isSelected();
        // For example, in single-select with item 2 selected, clicking item 4 clears 2 and then
        // selects 4; clicking 4 again only clears 4.
        if (select && !config.isMultiSelect(position)) {
            for (int i = 0; i < wrappedItems.size(); i++) {
                if (i != position && wrappedItems.get(i).isSelected()) {
                    changeSelection(i, false);
                }
            }
        }
        // Runs after the others are cleared, so the config hears the deselections first.
        changeSelection(position, select);
    }

    @SuppressWarnings("unchecked")
    private void changeSelection(int position, boolean selected) {
        T item = wrappedItems.get(position);
        item.setSelected(selected);
        config.notifySelectionChanged(position, selected, item);
        // Holders that are off screen get the right indicator from showIndicator when they are
        // next bound.
        if (recyclerView != null) {
            BaseViewHolder<T> holder = (BaseViewHolder<T>) recyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                showIndicator(holder, position);
            }
        }
    }

    private void showIndicator(BaseViewHolder<T> holder, int position) {
        // With the indicator turned off, the selection is kept but not drawn.
        if (config.isIndicatorShown()) {
            config.applySelectedIndicator(holder, wrappedItems.get(position).isSelected());
        }
    }
}

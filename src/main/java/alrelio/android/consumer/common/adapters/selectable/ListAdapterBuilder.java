/*
 * Collects the settings for a selectable list of typed items and turns them into either a
 * ClassFilteredList or a TypedItemList. Both results get an AdapterConfig, an inner class that
 * reads the builder's fields whenever the adapter asks, so it shares the builder's state instead
 * of copying it. Items are wrapped into ItemWrapper for the adapter, and BoundViewHolder unwraps
 * them again before handing them to the caller's own view holder. build and buildList both
 * validate first, and each creates a fresh AdapterConfig.
 */
package alrelio.android.consumer.common.adapters.selectable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import alrelio.android.consumer.base.adapter.BaseViewHolder;
import alrelio.android.consumer.common.adapters.ItemWrapper;
import alrelio.android.consumer.util.ListUtils;

public class ListAdapterBuilder<T, V extends BaseViewHolder<T>> {

    private Context context;
    private List<T> items;

    private boolean selectable;
    private boolean multiSelect;
    private boolean showIndicator;

    private ViewHolderProvider<T, V> viewHolderProvider;
    private SelectionIndicatorListener<V> indicatorListener;
    private ItemSelectionListener<T> selectionListener;
    private ItemClickListener<T> clickListener;

    /**
     * One column unless setSpanCount changes it.
     */
    private int spanCount = 1;
    /**
     * -1 marks the layout as unset, and validate rejects that value.
     */
    private int layoutResId = -1;
    /**
     * While this stays -1, build uses the constructor without a view type.
     */
    private int viewType = -1;
    private Class<T> itemClass;


    public ListAdapterBuilder(final Context context, final Class<T> itemClass, final int layoutResId, final ViewHolderProvider<T, V> viewHolderProvider) {
        this.context = context;
        this.layoutResId = layoutResId;
        this.viewHolderProvider = viewHolderProvider;
        this.itemClass = itemClass;
    }

    /**
     * Each setter returns the raw ListAdapterBuilder type, so later calls in a chain work on an
     * unparameterised builder and their listener and item types are not generically checked.
     */
    public ListAdapterBuilder setSelectable(final boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public ListAdapterBuilder setMultiSelect(final boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    public ListAdapterBuilder setShowIndicator(final boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ListAdapterBuilder setSelectionListener(ItemSelectionListener<T> selectionListener) {
        this.selectionListener = selectionListener;
        return this;
    }

    public ListAdapterBuilder setClickListener(ItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ListAdapterBuilder setIndicatorListener(final SelectionIndicatorListener<V> indicatorListener) {
        this.indicatorListener = indicatorListener;
        return this;
    }

    public ListAdapterBuilder setSpanCount(final int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public ListAdapterBuilder setItems(List<T> items){
        this.items = items;
        return this;
    }

    /**
     * validate throws a RuntimeException if the context, layout or view holder provider is
     * missing. After that, viewType decides which ClassFilteredList constructor is used.
     */
    public ClassFilteredList<T> build() {
        validate();
        final AdapterConfig adapterConfig = createConfig();
        if (viewType == -1) {
            return new ClassFilteredList<>(itemClass, context, layoutResId, adapterConfig);
        } else {
            return new ClassFilteredList<T>(itemClass, context, layoutResId, viewType, adapterConfig);
        }
    }

    /**
     * Only the context, the layout resource and the view holder provider are checked, so itemClass
     * and items may still be null when building.
     */
    private void validate() {
        if (context == null) {
            throw new RuntimeException("Context Not Initialized");
        }

        if (layoutResId == -1) {
            throw new RuntimeException("Layout Resource Not Initialized");
        }

        if (viewHolderProvider == null) {
            throw new RuntimeException("View Holder Provider Not Initialized");
        }
    }

    /**
     * This also runs validate, so the layout resource and the view holder provider must be set
     * even though TypedItemList is given only itemClass and the config.
     */
    public TypedItemList<T> buildList() {
        validate();
        return new TypedItemList<T>(itemClass, createConfig());
    }

    private AdapterConfig createConfig() {
        return new AdapterConfig();
    }


    /**
     * As an inner, non-static class, every override reads the enclosing builder's current fields.
     * A setter called after build, such as setSelectable(false), therefore changes how the already
     * built list behaves.
     */
    public class AdapterConfig extends SelectableAdapter<ItemWrapper> {
        private List<ItemWrapper> wrappedItems;

        @Override
        public BaseViewHolder createViewHolder(View view, int viewType) {
            return wrapViewHolder(view, viewType);
        }

        @Override
        public List<ItemWrapper> getWrappedItems() {
            // Items are wrapped once, on first access, and then cached. A later setItems on the
            // builder does not reach a config that has already returned its items.
            if (wrappedItems == null) {
                wrappedItems = ListUtils.wrapItems(items);
            }
            return wrappedItems;
        }

        @Override
        public int getSpanCount() {
            return spanCount;
        }

        @Override
        public View inflateItemView(ViewGroup parent, int viewType) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // without adding it to the parent.
            return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        }

        public BoundViewHolder wrapViewHolder(View view, int viewType) {
            // viewType is ignored, so every row gets a holder made by the same provider.
            return new BoundViewHolder(view, viewHolderProvider);
        }

        @Override
        public void onItemClick(int position, ItemWrapper wrappedItem) {
            // A missing listener is skipped. The callback receives the unwrapped item, not the
            // ItemWrapper.
            if (clickListener != null) {
                clickListener.onItemClicked(position, wrappedItem.getItem());
            }
        }

        @Override
        public boolean isMultiSelect(int position) {
            // Position is ignored here and in isSelectable, so both settings apply to every row
            // alike.
            return multiSelect;
        }

        @Override
        public void notifySelectionChanged(int position, boolean isSelected, ItemWrapper item) {
            if (selectionListener != null) {
                selectionListener.onItemSelectionChanged(position, item.getItem(), isSelected);
            }
        }

        @Override
        public boolean isSelectable(int position) {
            return selectable;
        }

        @Override
        public <VH extends BaseViewHolder<ItemWrapper>> void applySelectedIndicator(VH holder, boolean shouldSelect) {
            if (indicatorListener != null) {
                // The cast assumes the holder came from wrapViewHolder. The listener receives the
                // caller's inner holder, not the wrapper.
                indicatorListener.setSelectedIndicator(((BoundViewHolder) holder).getViewHolder(), shouldSelect);
            }
        }

        @Override
        public boolean isIndicatorShown() {
            return showIndicator;
        }
    }

    /**
     * Adapts the caller's T-typed view holder to the adapter's ItemWrapper rows. It is created
     * once per row view and keeps the inner holder for every later bind.
     */
    class BoundViewHolder extends BaseViewHolder<ItemWrapper> {

        BaseViewHolder<T> viewHolder;

        protected BoundViewHolder(final View itemView, final ListAdapterBuilder.ViewHolderProvider<T, V> viewHolderProvider) {
            super(itemView);
            // The provider is called once for each inflated row view.
            viewHolder = viewHolderProvider.getViewHolder(itemView);
        }

        /**
         * The cast to T is not checked at this point. Any mismatch only surfaces inside the inner
         * holder.
         */
        @Override
        public void bind(ItemWrapper item, int position) {
            //noinspection unchecked
            viewHolder.bind((T) item.getItem(), position);
        }

        @Override
        public void bindWithPayload(ItemWrapper item, int position, int payload) {
            //noinspection unchecked
            viewHolder.bindWithPayload((T) item.getItem(), position, payload);
        }

        public BaseViewHolder<T> getViewHolder() {
            return viewHolder;
        }
    }

    public interface SelectionIndicatorListener<V extends BaseViewHolder> {
        void setSelectedIndicator(BaseViewHolder holder, boolean shouldSelect);
    }

    public interface ViewHolderProvider<T, V extends BaseViewHolder<T>> {
        V getViewHolder(View itemView);
    }

    public interface ItemSelectionListener<T> {
        void onItemSelectionChanged(int position, T item, boolean isSelected);
    }

    public interface ItemClickListener<T>{
        void onItemClicked(int position, T item);
    }
}

/*
 * Keeps a replaceable list of wrapped items and reads back, typed and unwrapped, the ones whose
 * wrapped value is an instance of a given class. Callers pass raw items to replaceItems, which
 * wraps them before storing. filterItems runs the stored wrappers through a synchronous RxJava
 * pipeline that keeps matching items and strips the wrappers.
 */
package alrelio.android.consumer.common.adapters.selectable;

import android.content.Context;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import alrelio.android.consumer.common.adapters.ItemWrapper;
import alrelio.android.consumer.util.CollectionUtils;
import alrelio.android.consumer.util.ListUtils;

public class ClassFilteredList<T> extends ReplaceableItemList<ItemWrapper> {
    private Class<T> itemClass;

    ClassFilteredList(Class<T> itemClass, Context context, int layoutResId, ListAdapterBuilder.AdapterConfig adapterConfig){
        super(context, layoutResId, adapterConfig);
        this.itemClass = itemClass;
    }

    public ClassFilteredList(Class<T> itemClass, Context context, int layoutResId, int viewType, ListAdapterBuilder.AdapterConfig adapterConfig){
        super(context, layoutResId, viewType, adapterConfig);
        this.itemClass = itemClass;
    }

    @SuppressWarnings("unused")
    public void replaceItems(final List<T> newItems){
        super.setWrappedItems(ListUtils.wrapItems(newItems));
    }

    @SuppressWarnings("unchecked")
    public List<T> filterItems() {
        // The Observable is built from an in-memory iterable, so blockingGet returns as soon as
        // the list is collected. The unchecked cast holds because only wrappers whose item passed
        // isInstance reach map.
        return (List<T>) Observable.fromIterable(CollectionUtils.orDefault(findWrappedItems(itemClass), new ArrayList<>()).get())
                .filter(this::matchesClass)
                .map(ClassFilteredList::unwrapItem)
                .toList()
                .blockingGet();
    }

    private boolean matchesClass(final ItemWrapper item) throws Exception {
        // Class.isInstance returns false for null, so wrappers holding null are dropped.
        return itemClass.isInstance(item.getItem());
    }

    private static Object unwrapItem(final ItemWrapper item) throws Exception {
        return item.getItem();
    }
}

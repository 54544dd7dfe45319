/*
 * Holds a mutable list of wrapped items with typed access. Items go in as T through replaceItems,
 * addItem, addItems and appendItems, each of which wraps them before delegating to the parent.
 * They come out through getItem or filterItems, which keeps only wrappers whose item is an
 * instance of the stored class and returns them unwrapped.
 */
package alrelio.android.consumer.common.adapters.selectable;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import alrelio.android.consumer.common.adapters.ItemWrapper;
import alrelio.android.consumer.util.CollectionUtils;
import alrelio.android.consumer.util.CommonUtils;
import alrelio.android.consumer.util.ListUtils;

public class TypedItemList<T> extends MutableItemList<ItemWrapper> {

    private Class<T> itemClass;

    /**
     * This constructor is package-private, so code outside the package obtains instances through
     * ListAdapterBuilder.buildList.
     */
    TypedItemList(Class<T> clazz, ListAdapterBuilder.AdapterConfig adapterConfig) {
        super(adapterConfig);
        itemClass = clazz;
    }
    @SuppressWarnings("unused")
    public void replaceItems(final List<T> newItems) {
        super.setWrappedItems(ListUtils.wrapItems(newItems));
    }

    @SuppressWarnings("unchecked")
    public List<T> filterItems() {
        // The source is an in-memory iterable, so blockingGet returns at once. Null items fail
        // isInstance and are dropped.
        return (List<T>) Observable.fromIterable(CollectionUtils.orDefault(findWrappedItems(itemClass), new ArrayList<>()).get())
                .filter(this::matchesClass)
                .map(TypedItemList::unwrapItem)
                .toList()
                .blockingGet();
    }

    private boolean matchesClass(final ItemWrapper item) throws Exception {
        return itemClass.isInstance(item.getItem());
    }

    private static Object unwrapItem(final ItemWrapper item) throws Exception {
        return item.getItem();
    }

    public void addItem(T item){
        super.addWrappedItem(CommonUtils.wrapItem(item));
    }

    /**
     * Reads the inherited wrappedItems directly. The unchecked cast is only checked where the
     * caller uses the result as T.
     */
    public T getItem(int position){
        //noinspection unchecked
        return (T) wrappedItems.get(position).getItem();
    }

    public void addItems(List<T> newItems) {
        super.addWrappedItems(ListUtils.wrapItems(newItems));
    }

    public void appendItems(List<T> newItems) {
        appendWrappedItems(ListUtils.wrapItems(newItems));
    }

}

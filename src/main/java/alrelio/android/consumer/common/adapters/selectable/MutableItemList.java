/*
 * Keeps a list of wrapped items without any view, filtering them by item class and adding to them
 * in place.
 */
package alrelio.android.consumer.common.adapters.selectable;

import java.util.ArrayList;
import java.util.List;

import alrelio.android.consumer.common.adapters.ItemWrapper;

/**
 * The wrapped items of a list that no view shows, starting from its config's items.
 */
public class MutableItemList<T extends ItemWrapper> {
    protected List<T> wrappedItems;

    public MutableItemList(SelectableAdapter<T> config) {
        // Keeps the returned list itself, not a copy, so later adds change that list.
        wrappedItems = config.getWrappedItems();
    }

    public void setWrappedItems(List<T> items) {
        wrappedItems = items;
    }

    /**
     * The wrapped items whose item is an itemClass.
     */
    public List<T> findWrappedItems(Class<?> itemClass) {
        return ofClass(wrappedItems, itemClass);
    }

    /**
     * For example, items wrapping a String and an Integer, with Integer.class, return only the
     * second; a null item never matches.
     */
    static <T extends ItemWrapper> List<T> ofClass(List<T> items, Class<?> itemClass) {
        List<T> found = new ArrayList<>();
        for (T item : items) {
            if (itemClass.isInstance(item.getItem())) {
                found.add(item);
            }
        }
        return found;
    }

    public void addWrappedItem(T item) {
        // Needs a list that can grow; a fixed-size list throws here.
        wrappedItems.add(item);
    }

    public void addWrappedItems(List<T> items) {
        wrappedItems.addAll(items);
    }

    public void appendWrappedItems(List<T> items) {
        // Does the same as addWrappedItems.
        addWrappedItems(items);
    }
}

/*
 * Wraps each item of a list in an ItemWrapper through CommonUtils.wrapItem, keeping the order,
 * into a new list that the caller owns.
 */
package alrelio.android.consumer.util;

import java.util.ArrayList;
import java.util.List;

import alrelio.android.consumer.common.adapters.ItemWrapper;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * A null list wraps to an empty one.
     */
    public static List<ItemWrapper> wrapItems(List<?> items) {
        List<ItemWrapper> wrapped = new ArrayList<>();
        if (items != null) {
            // Null elements are wrapped like any other item, not skipped.
            for (Object item : items) {
                wrapped.add(CommonUtils.wrapItem(item));
            }
        }
        return wrapped;
    }
}

/*
 * Drives ListAdapterBuilder under Robolectric. Adapters and typed lists are built over mixed input
 * and checked for what they keep. A real RecyclerView is then laid out and its item views clicked,
 * recording in one shared log, in order, what the click, selection and indicator listeners report.
 * Each test compares that log with one expected list of events.
 */
package alrelio.android.consumer.common.adapters.selectable;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import alrelio.android.consumer.base.adapter.BaseViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterBuilderTest {

    private final List<String> log = new ArrayList<>();

    /**
     * Built with String.class, the platform one-line text layout and a holder that puts the item
     * into the row's TextView.
     */
    private ListAdapterBuilder<String, BaseViewHolder<String>> builder(List<?> items) {
        ListAdapterBuilder<String, BaseViewHolder<String>> builder = new ListAdapterBuilder<>(
                RuntimeEnvironment.getApplication(), String.class, android.R.layout.simple_list_item_1,
                view -> new BaseViewHolder<String>(view) {
                    @Override
                    public void bind(String item, int position) {
                        ((TextView) itemView).setText(item);
                    }
                });
        //noinspection unchecked
        builder.setItems((List<String>) items);
        return builder;
    }

    /**
     * Shows a, b, c with the given settings, clicks the positions in turn and returns what the
     * listeners heard.
     */
    private List<String> click(boolean selectable, boolean multiSelect, int... positions) {
        ListAdapterBuilder<String, BaseViewHolder<String>> builder = builder(Arrays.asList("a", "b", "c"));
        // All three listeners append to the shared log. The indicator listener reads the row's
        // text to name the item it was shown for.
        builder.setSelectable(selectable).setMultiSelect(multiSelect).setShowIndicator(true)
                .setClickListener((position, item) -> log.add("click " + item))
                .setSelectionListener((position, item, selected) -> log.add(item + " " + selected))
                .setIndicatorListener((holder, select) ->
                        log.add("shown " + ((TextView) holder.itemView).getText() + " " + select));
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        rv.setAdapter(builder.build());
        // Measuring and laying out at 480 by 800 creates holders for all three rows. Without this,
        // findViewHolderForAdapterPosition below would find none.
        rv.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // Drops anything logged during layout, so only the clicks' events remain.
        log.clear();
        for (int position : positions) {
            rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        return log;
    }

    @Test
    public void builtListsKeepOnlyTheirClassAndTypedListEdits() {
        List<Object> mixed = Arrays.asList("a", 1, "b", 2);
        // Only the String entries survive filterItems, in their original order: a, b.
        assertEquals(Arrays.asList("a", "b"), builder(mixed).build().filterItems());

        TypedItemList<String> list = builder(mixed).buildList();
        list.addItem("c");
        list.addItems(Arrays.asList("d"));
        list.appendItems(Arrays.asList("e"));
        assertEquals(Arrays.asList("a", "b", "c", "d", "e"), list.filterItems());
        // getItem(2) gives b, which is position 2 of the unfiltered items a, 1, b. In the filtered
        // list, position 2 would be c.
        assertEquals("b", list.getItem(2));
        list.replaceItems(Arrays.asList("x"));
        assertEquals(Arrays.asList("x"), list.filterItems());
    }

    @Test
    public void singleSelectClearsThePreviousAndASecondClickDeselects() {
        // Each click logs the click first, then on a switch the old item's deselect and indicator
        // before the new item's. Clicking the already selected b again deselects it.
        assertEquals(Arrays.asList(
                "click a", "a true", "shown a true",
                "click b", "a false", "shown a false", "b true", "shown b true",
                "click b", "b false", "shown b false"), click(true, false, 0, 1, 1));
    }

    @Test
    public void multiSelectKeepsBoth() {
        // With multi-select, choosing c leaves a selected: no "a false" entry appears.
        assertEquals(Arrays.asList("click a", "a true", "shown a true", "click c", "c true", "shown c true"),
                click(true, true, 0, 2));
    }

    @Test
    public void notSelectableReportsOnlyTheClick() {
        // When not selectable, every click, even on the same row twice, reaches only the click
        // listener.
        assertEquals(Arrays.asList("click a", "click a"), click(false, false, 0, 0));
    }
}

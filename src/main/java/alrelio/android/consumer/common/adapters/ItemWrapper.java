package alrelio.android.consumer.common.adapters;

/**
 * One item of a list, with its selected state.
 */
public class ItemWrapper {
    private final Object item;
    private boolean selected;

    public ItemWrapper(Object item) {
        this.item = item;
    }

    /**
     * The item as the type that the caller expects; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public <T> T getItem() {
        return (T) item;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

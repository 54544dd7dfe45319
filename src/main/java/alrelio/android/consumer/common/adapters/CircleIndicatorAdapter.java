/*
 * Draws a row of round dots, one per page, in a RecyclerView. Each dot is a plain View sized from
 * dp, and it gets a new oval drawable whose colour depends on whether its position is the selected
 * one. Changing the selection rebinds every dot.
 */
package alrelio.android.consumer.common.adapters;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One dot a page; the selected page's dot is filled, the others are pale.
 */
public class CircleIndicatorAdapter extends RecyclerView.Adapter<CircleIndicatorAdapter.DotHolder> {
    /**
     * Parsed once per class load and not on every bind.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#1565C0");
    private static final int UNSELECTED_COLOR = Color.parseColor("#BDBDBD");
    private final int count;
    private final int sizeDp;
    private int selected;

    /**
     * A selected value outside 0 to count minus 1 leaves every dot pale.
     */
    public CircleIndicatorAdapter(int count, int selected, int sizeDp) {
        this.count = count;
        this.selected = selected;
        this.sizeDp = sizeDp;
    }

    public void setSelectedPosition(int position) {
        selected = position;
        // Rebinding every dot unfills the old one as well as filling the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return count;
    }

    @NonNull
    @Override
    public DotHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // For example, sizeDp 8 at density 2.0 gives 16 px dots with 8 px on each side, so
        // neighbouring dots sit 16 px apart.
        int size = Math.round(sizeDp * parent.getResources().getDisplayMetrics().density);
        View dot = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 2, 0, size / 2, 0);
        dot.setLayoutParams(params);
        return new DotHolder(dot);
    }

    @Override
    public void onBindViewHolder(@NonNull DotHolder holder, int position) {
        // A new drawable on each bind keeps dots from sharing one mutable drawable.
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(position == selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        holder.itemView.setBackground(circle);
        // Also sets the view's selected state to match the colour.
        holder.itemView.setSelected(position == selected);
    }

    static class DotHolder extends RecyclerView.ViewHolder {
        DotHolder(View itemView) {
            super(itemView);
        }
    }
}

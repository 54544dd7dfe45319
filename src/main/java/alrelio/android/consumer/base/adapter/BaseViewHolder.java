package alrelio.android.consumer.base.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(T item, int position);

    /**
     * Binds only what the payload names; a holder that doesn't tell payloads apart binds all.
     */
    public void bindWithPayload(T item, int position, int payload) {
        bind(item, position);
    }
}

/*
 * Turns every RecyclerView adapter change notification into one no-argument callback. Each
 * override runs the base behavior first, then invokes the supplied callback, dropping positions,
 * counts and payloads. The receiver therefore only learns that something changed and must read the
 * adapter again itself.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.di.SwitchSupplier;

public final class DataChangeForwarder extends RecyclerView.AdapterDataObserver {

    /**
     * Invoked once per override and used in every notification, so it must be non-null.
     */
    public final SwitchSupplier callback;

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        callback.invoke();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        callback.invoke();
    }

    public DataChangeForwarder(SwitchSupplier callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        callback.invoke();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        callback.invoke();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // A move triggers the same single callback as an insert or a removal, and from, to and
        // count are discarded.
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        callback.invoke();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        callback.invoke();
    }
}

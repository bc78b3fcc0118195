/*
 * Adapts a DataSetObserver to the supplied callback: each onChanged runs the base method, then
 * invokes the callback once, while invalidation is not overridden.
 */
package app.callbacks;

import android.database.DataSetObserver;

import app.di.SwitchSupplier;

public final class DataSetChangeForwarder extends DataSetObserver {

    public final SwitchSupplier callback;

    public DataSetChangeForwarder(SwitchSupplier callback) {
        this.callback = callback;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        this.callback.invoke();
    }
}

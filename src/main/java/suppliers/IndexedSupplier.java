/*
 * Implements both Provider and ComponentSupplier, so one class serves Hilt's view-model map and
 * the application's component supply. kind picks which object is built.
 */
package suppliers;

import android.content.Context;

import app.api.ApiRepository;

import com.sollerio.trustthread.viewmodels.MainViewModel;

import component.ApplicationComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Supplies what the hand-written component hands out, by kind: 0 a new {@link MainViewModel}
 * (the view-model provider), 11 the application component (BaseApplication's supplier).
 */
public final class IndexedSupplier<T> implements ComponentSupplier, javax.inject.Provider<T> {
    public final Object owner;
    public final int kind;

    public IndexedSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Every call builds a new object, and nothing is cached here.
        switch (kind) {
            case 0:
                return (T) new MainViewModel(new ApiRepository());
            case 11:
                // owner must be a Context for kind 11, or this cast throws ClassCastException.
                return (T) new ApplicationComponent((Context) owner);
            default:
                // Any other kind fails with an AssertionError that carries the kind.
                throw new AssertionError(kind);
        }
    }
}

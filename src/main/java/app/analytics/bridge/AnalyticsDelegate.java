/*
 * Wraps another AnalyticsApi and passes each call straight to it, returning its result as is. The
 * class adds no state, checks or changes of its own.
 */
package app.analytics.bridge;

import app.net.AnalyticsApi;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Declared final, and each override is final too, so subclassing cannot change the forwarding.
 */
public final class AnalyticsDelegate extends AnalyticsBase {
    /**
     * Target of every forwarded call, set once in the constructor. A null here is not checked and
     * shows up as a NullPointerException on the first forwarded call.
     */
    public final AnalyticsApi delegate;

    public AnalyticsDelegate(AnalyticsApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int countFor(String name) {
        return this.delegate.countFor(name);
    }

    @Override
    public final void begin(String name) {
        this.delegate.begin(name);
    }

    @Override
    public final void end(String name) {
        this.delegate.end(name);
    }

    /**
     * The raw List and Map come straight from the delegate, so callers get whatever element types
     * it puts in them.
     */
    @Override
    public final List listFor(String first, String second) {
        return this.delegate.listFor(first, second);
    }

    @Override
    public final Map mapFor(String first, String second, boolean flag) {
        return this.delegate.mapFor(first, second, flag);
    }

    @Override
    public final void send(String first, String second, Bundle bundle) {
        this.delegate.send(first, second, bundle);
    }

    @Override
    public final void apply(Bundle bundle) {
        this.delegate.apply(bundle);
    }

    @Override
    public final long nextId() {
        return this.delegate.nextId();
    }

    @Override
    public final String primaryText() {
        return this.delegate.primaryText();
    }

    @Override
    public final String secondaryText() {
        return this.delegate.secondaryText();
    }

    @Override
    public final void clear(String first, String second, Bundle bundle) {
        this.delegate.clear(first, second, bundle);
    }

    @Override
    public final String tertiaryText() {
        return this.delegate.tertiaryText();
    }

    @Override
    public final String quaternaryText() {
        return this.delegate.quaternaryText();
    }
}

/*
 * Coroutine body that completes the home list load. It hides the HomeFragment progress bar and,
 * when the Resources result holds a list, submits it to the adapter's differ. invoke builds a
 * fresh copy through create, runs it at once and returns Unit.
 */
package app.di;

import android.view.View;

import com.sollerio.trustthread.fragments.HomeFragment;
import com.sollerio.trustthread.utils.Resources;

import java.util.List;

import app.adapters.DetailedListenersAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class HomeListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final DetailedListenersAdapter adapter;
    public final HomeFragment fragment;
    public final Resources resources;

    public HomeListLoader(HomeFragment homeFragment, Resources resources, DetailedListenersAdapter detailedListenersAdapter, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.resources = resources;
        this.adapter = detailedListenersAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument, the scope, is ignored; only the three captured values move into the
        // new instance bound to the given continuation.
        return new HomeListLoader(this.fragment, this.resources, this.adapter, continuation);
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        HomeListLoader homeListLoader = (HomeListLoader) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        homeListLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; a normal resume passes through.
        ResultKt.throwOnFailure(obj);
        HomeFragment homeFragment = this.fragment;
        // INVISIBLE hides the spinner but keeps its layout space. Hiding happens before the null
        // check, so the spinner goes away even when no list arrives.
        homeFragment.getBinding().progressBar.setVisibility(View.INVISIBLE);
        List list = (List) this.resources.getData();
        // Null data leaves the adapter's current list untouched.
        if (list != null) {
            DetailedListenersAdapter detailedListenersAdapter = this.adapter;
            detailedListenersAdapter.differ.submitList(list);
        }
        return Unit.INSTANCE;
    }
}

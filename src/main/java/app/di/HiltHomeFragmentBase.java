/*
 * Base for HomeFragment that binds it to a Hilt fragment component and hands out a wrapped
 * Context. Attaching runs prepareContext, which builds contextWrapper once, then looks up the
 * component through the lazily created componentManager. getContext, the layout inflater and the
 * default ViewModel factory all go through Hilt helpers, so the Context, inflated views and
 * ViewModels see that component.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sollerio.trustthread.fragments.HomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link HomeFragment}: builds the component and wraps the context.
 */
public abstract class HiltHomeFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * The {@link FragmentComponentManager}, created lazily.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Whether the fragment getContext() fix is disabled.
   */
  public boolean contextFixDisabled;

  /**
   * {@link ContextWrapper} returned by {@link #getContext()}.
   */
  public ContextWrapper contextWrapper;

  /**
   * Lock guarding the lazy creation of {@link #componentManager}.
   */
  public final Object lock = new Object();

  /**
   * Whether the fragment has been injected or not.
   */
  public boolean injected = false;


  @Override
  public final Context getContext() {
    // Returns null before attach and after detach unless the getContext fix is disabled. Only
    // prepareContext sets that flag, after it builds contextWrapper, so in that case the earlier
    // wrapper is returned even while detached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    prepareContext();
    return contextWrapper;
  }


  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    prepareContext();
    // The flag makes a repeated onAttach on the same instance skip the component lookup.
    if (!injected) {
      injected = true;
      HomeFragmentEntryPoint component = (HomeFragmentEntryPoint) generatedComponent();
      HomeFragment unsafe = (HomeFragment) UnsafeCasts.unsafeCast(this);
      component.getClass();
    }
  }


  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // On the first attach contextWrapper is null and the check passes. A later attach to a
    // different activity fails with IllegalStateException because the wrapper still holds the
    // first one.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    prepareContext();
    if (!injected) {
      injected = true;
      HomeFragmentEntryPoint component = (HomeFragmentEntryPoint) generatedComponent();
      HomeFragment unsafe = (HomeFragment) UnsafeCasts.unsafeCast(this);
      component.getClass();
    }
  }


  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside it stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }


  /**
   * Checks if the {@link #contextWrapper} needs to be built.
   */
  public final void prepareContext() {
    // Built only once, so later calls keep the first wrapper; onAttach(Activity) relies on this
    // when it compares activities.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views inflated here get that context
    // rather than the plain one.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

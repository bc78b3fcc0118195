/*
 * Base for MainFragment that hooks it into a Hilt fragment component. prepareContext builds a
 * wrapper around the host Context once. The onAttach overloads then fetch the component through
 * componentManager, which is created under lock on first use. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory all route through Hilt's FragmentComponentManager or
 * DefaultViewModelFactories.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of {@link MainFragment}: builds the component and wraps the context.
 */
public abstract class HiltMainFragmentBase extends Fragment implements GeneratedComponentManagerHolder {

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
    // Yields null while no host context exists, unless prepareContext has already recorded the fix
    // as disabled. In that case the wrapper built earlier keeps being returned after detach.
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
    // Set before the lookup, so each instance fetches its component at most once, whichever
    // onAttach overload runs first.
    if (!injected) {
      injected = true;
      MainFragmentEntryPoint component = (MainFragmentEntryPoint) generatedComponent();
      MainFragment unsafe = (MainFragment) UnsafeCasts.unsafeCast(this);
      component.getClass();
    }
  }


  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws IllegalStateException when this instance was already wrapped around one activity and
    // is now attached to another.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    prepareContext();
    if (!injected) {
      injected = true;
      MainFragmentEntryPoint component = (MainFragmentEntryPoint) generatedComponent();
      MainFragment unsafe = (MainFragment) UnsafeCasts.unsafeCast(this);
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
    // The volatile read avoids locking once the manager exists. The second check inside the lock
    // stops a duplicate manager when two threads race on first use.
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
    // Runs its body only while contextWrapper is null, so the wrapper and the flag both reflect
    // the first host context seen.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }


  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context gives views inflated by this fragment the component-aware
    // context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }


  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}

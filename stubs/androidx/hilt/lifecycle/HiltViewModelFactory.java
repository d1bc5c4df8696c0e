// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, not served by the registry (1.3.0 lacks these types).
package androidx.hilt.lifecycle;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;
import java.util.Map;
import javax.inject.Provider;

/**
 * Hand-written stand-in. Looks the requested ViewModel class up by its binary name in the
 * multibound map filled by the *_HiltModule @StringKey bindings; unknown classes go to the
 * delegate (the ordinary SavedStateViewModelFactory).
 */
public final class HiltViewModelFactory extends AbstractSavedStateViewModelFactory {
  private final ViewModelProvider.Factory delegate;
  private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

  public HiltViewModelFactory(
      @NonNull SavedStateRegistryOwner owner,
      @Nullable Bundle defaultArgs,
      @NonNull ViewModelProvider.Factory delegate,
      @NonNull Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
    super(owner, defaultArgs);
    this.delegate = delegate;
    this.factories = factories;
  }

  @NonNull
  @Override
  @SuppressWarnings("unchecked")
  protected <T extends ViewModel> T create(
      @NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
    Provider<ViewModelAssistedFactory<? extends ViewModel>> p = factories.get(modelClass.getName());
    if (p == null) {
      return delegate.create(modelClass);
    }
    return (T) p.get().create(handle);
  }
}

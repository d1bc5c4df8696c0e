// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha, not served by the registry (1.3.0 lacks these types).
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * Hand-written stand-in: androidx.hilt:hilt-lifecycle-viewmodel 1.0.0-alpha0x (where this type
 * lived) is not served by the registry. Creates one ViewModel of type T.
 */
public interface ViewModelAssistedFactory<T extends ViewModel> {
  @NonNull
  T create(@NonNull SavedStateHandle handle);
}

/*
 * Creates view models by looking up a provider for the exact requested class in an injected map
 * and asking it for an instance.
 */
package app.viewmodel;

import view.TextAppearanceHelper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

import java.util.Map;
import java.util.Objects;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Map<Class<? extends ViewModel>, inject.ValueProvider<ViewModel>> providers;

    public ViewModelFactory(Map<Class<? extends ViewModel>, inject.ValueProvider<ViewModel>> providers) {
        this.providers = providers;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        inject.ValueProvider<ViewModel> provider = providers.get(modelClass);
        // A class with no registered provider makes this throw a NullPointerException, and
        // subclasses of a registered class are not matched.
        Objects.requireNonNull(provider);
        return (T) provider.get();
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // Extras are ignored, so creation is the same as the class-only form.
        return create(modelClass);
    }

    // The Kotlin-class form, which later lifecycle versions add to ViewModelProvider.Factory.
    public final ViewModel create(KClass modelClass, CreationExtras extras) {
        return TextAppearanceHelper.createViewModel(this, modelClass, extras);
    }

}

/*
 * Builds a ViewModelProvider.Factory for a screen. It makes three view model classes itself, each
 * wired with newly made repositories, and passes every other class to the delegate.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.minolio.base.presentation.openmarket.viewmodel.OMStoreDetailViewModel;
import com.minolio.base.presentation.productlist.specialstore.blossom.viewmodel.BlossomTemplateViewModel;
import com.minolio.base.presentation.productlist.specialstore.brand.viewmodel.BrandStoreTemplateViewModel;

/**
 * The view model factory of a screen: the view models that take the app's dependencies are made
 * here (the store detail's, with its repository and saved state; the brand stores', with their header
 * requests); the others by the screen's own.
 */
public class FragmentFactories {

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // Classes are compared with ==, so only the exact class matches; a subclass of one
                // of these three falls through to the delegate.
                if (modelClass == OMStoreDetailViewModel.class) {
                    // Each call makes a new repository. The SavedStateHandle is built from the
                    // extras the provider passes in, so those extras must carry the saved-state
                    // and view-model-store owners that SavedStateHandleSupport needs, or it
                    // throws.
                    return (T) new OMStoreDetailViewModel(new OmStoreRepository(), SavedStateHandleSupport.createSavedStateHandle(extras));
                }
                if (modelClass == BlossomTemplateViewModel.class) {
                    // The blossom and brand store models each get a MallHeaderRepository of their
                    // own; none is shared between them.
                    return (T) new BlossomTemplateViewModel(new RequestBlossomHeader(new MallHeaderRepository()));
                }
                if (modelClass == BrandStoreTemplateViewModel.class) {
                    return (T) new BrandStoreTemplateViewModel(new RequestBrandStoreHeader(new MallHeaderRepository()));
                }
                // Everything else, the screen's own view models included, is made by the delegate
                // with the same extras.
                return delegate.create(modelClass, extras);
            }
        };
    }
}

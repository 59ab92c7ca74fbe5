package app.di;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.belronex.passengerapp.PassengerAppApplication;

import base.ViewModelFactory;
import sheet.SheetState;

/**
 * A screen with one view model of the given class. The view model comes from the factory its
 * activity hands it before it is attached (the app's component gives it otherwise), and lives in
 * the store of {@link #provideViewModelStore()}: the fragment's own unless a screen shares its
 * activity's. On the booking screen the sheet follows {@link #getSheetState()},
 * {@link #isBottomSheetEnabled()} and {@link #getSoftInputMode()}.
 */
public abstract class BaseFragment<T> extends Fragment {

    private final Class<T> viewModelClass;

    private ViewModelProvider.Factory viewModelFactory;

    private T viewModel;

    protected BaseFragment(Class<T> viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        if (viewModelFactory == null) {
            PassengerAppApplication application = (PassengerAppApplication) requireActivity().getApplication();
            viewModelFactory = new ViewModelFactory(application.getAppComponent().viewModelProvider(viewModelClass()));
        }
        return viewModelFactory;
    }

    public void setViewModelFactory(ViewModelProvider.Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public ViewModelStore provideViewModelStore() {
        return getViewModelStore();
    }

    public T getViewModel() {
        if (viewModel == null) {
            viewModel = viewModelClass.cast(new ViewModelProvider(provideViewModelStore(), getViewModelFactory()).get(viewModelClass()));
        }
        return viewModel;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends ViewModel> viewModelClass() {
        return (Class<? extends ViewModel>) viewModelClass;
    }

    public SheetState getSheetState() {
        return SheetState.COLLAPSED;
    }

    public boolean isBottomSheetEnabled() {
        return false;
    }

    @Nullable
    public Integer getSoftInputMode() {
        return null;
    }

    @Nullable
    public Integer getTitleResId() {
        return null;
    }

    @Nullable
    public View getBannerAnchor() {
        return null;
    }

    /** The view that holds the screen's content: its own view unless it says otherwise. */
    @Nullable
    public View getContentView() {
        return getView();
    }

    /** The view the screen's banners are shown in; null for the activity's default. */
    @Nullable
    public View getBannerParent() {
        return null;
    }

    public boolean isBackEnabled() {
        return true;
    }

    /**
     * The booking screen's sheet slid to slideOffset (-1 hidden, 0 collapsed, 1 expanded); returns
     * the offset truncated, which is 1 only when fully expanded.
     */
    public int onSlide(float slideOffset) {
        return (int) slideOffset;
    }

    /** Whether the screen's back button takes it back (a form screen that can be left without saving). */
    public boolean canNavigateBack() {
        return false;
    }

    /** Whether the screen's toolbar shows a back arrow. */
    public boolean hasBackNavigation() {
        return false;
    }

    /** Whether the screen draws its own toolbar (with its back arrow and menu) rather than its activity's. */
    public boolean hasOwnToolbar() {
        return false;
    }
}

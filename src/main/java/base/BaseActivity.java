package base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.PassengerAppApplication;

/**
 * An activity with one view model of the given class, created by the app's component the first
 * time it is asked for and kept across configuration changes. An activity with a component of its
 * own sets the factory in {@link #injectActivity()} and hands its fragments theirs in
 * {@link #injectFragment(Fragment)}, before each is attached.
 */
public abstract class BaseActivity<T extends ViewModel> extends AppCompatActivity {

    private final Class<T> viewModelClass;

    private T viewModel;

    private ViewModelProvider.Factory viewModelFactory;

    protected BaseActivity(Class<T> viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        injectActivity();
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull android.content.Context context) {
                injectFragment(f);
            }
        }, true);
        super.onCreate(savedInstanceState);
    }

    protected void injectActivity() {
    }

    protected void injectFragment(@NonNull Fragment fragment) {
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        if (viewModelFactory == null) {
            PassengerAppApplication application = (PassengerAppApplication) getApplication();
            viewModelFactory = new ViewModelFactory(application.getAppComponent().viewModelProvider(viewModelClass));
        }
        return viewModelFactory;
    }

    public void setViewModelFactory(ViewModelProvider.Factory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    public T getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, getViewModelFactory()).get(viewModelClass);
        }
        return viewModel;
    }
}

package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.belronex.passengerapp.PassengerAppApplication;

/**
 * An activity with one view model of the given class, created by the app's component the first
 * time it is asked for and kept across configuration changes.
 */
public abstract class BaseActivity<T extends ViewModel> extends AppCompatActivity {

    private final Class<T> viewModelClass;

    private T viewModel;

    protected BaseActivity(Class<T> viewModelClass) {
        this.viewModelClass = viewModelClass;
    }

    public T getViewModel() {
        if (viewModel == null) {
            PassengerAppApplication application = (PassengerAppApplication) getApplication();
            ViewModelFactory factory = new ViewModelFactory(application.getAppComponent().viewModelProvider(viewModelClass));
            viewModel = new ViewModelProvider(this, factory).get(viewModelClass);
        }
        return viewModel;
    }
}

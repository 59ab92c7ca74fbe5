package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import about.AddPaymentMethodViewModel;

/**
 * Binds activity_about: the toolbar titled about_screen_title, the three included items with their
 * titles, and the version text from the view model.
 */
public class ActivityAboutBinding extends databinding.ActivityAboutBinding {

    // Bit 0: version changed, bit 1: view model set, bit 2: all.
    private long dirtyFlags = -1L;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (Toolbar) bindings[1],
                DataBindingUtil.bind(root.findViewById(R.id.about_first_item)),
                DataBindingUtil.bind(root.findViewById(R.id.about_second_item)),
                DataBindingUtil.bind(root.findViewById(R.id.about_third_item)),
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        version.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof AddPaymentMethodViewModel) {
            setViewModel((AddPaymentMethodViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AddPaymentMethodViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 4L) != 0L) {
            toolbar.setTitle(R.string.about_screen_title);
            firstItem.setTitle(getRoot().getContext().getString(R.string.about_screen_item_app_feedback));
            secondItem.setTitle(getRoot().getContext().getString(R.string.about_screen_item_fleet_feedback));
            thirdItem.setTitle(getRoot().getContext().getString(R.string.faq_menu_entry));
        }
        LiveData<String> versionText = viewModel == null ? null : viewModel.getVersion();
        updateLiveDataRegistration(0, versionText);
        version.setText(versionText == null ? null : versionText.getValue());
    }
}

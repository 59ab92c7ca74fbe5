/*
 * Connects the about screen's layout to AboutViewModel. The constructor maps the root, toolbar and
 * version views, binds the three included items from their ids, and clears the tags. After that,
 * executeBindings sets the fixed titles only when value 4 is among the taken flags, and it rebinds
 * the version on every pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import about.AboutViewModel;

/**
 * Binds activity_about: the toolbar titled about_screen_title, the three included items with their
 * titles, and the version text from the view model.
 */
public class ActivityAboutBinding extends databinding.ActivityAboutBinding {

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        // Three mapped views: the root at 0, the toolbar at 1 and the version text at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot, for the version. The included items are bound separately
        // from their own root views.
        super(bindingComponent, root, 1, (Toolbar) bindings[1],
                DataBindingUtil.bind(root.findViewById(R.id.about_first_item)),
                DataBindingUtil.bind(root.findViewById(R.id.about_second_item)),
                DataBindingUtil.bind(root.findViewById(R.id.about_third_item)),
                (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        toolbar.setTag(null);
        version.setTag(null);
        // The root carries this binding so that DataBindingUtil can find it again.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored. Null or any AboutViewModel is taken, and any other type
        // returns false.
        if (variable == null || variable instanceof AboutViewModel) {
            setViewModel((AboutViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(AboutViewModel viewModel) {
        this.viewModel = viewModel;
        // Value 2 marks the model. It follows value 1, which is the version LiveData slot, and
        // comes before value 4, which gates the titles.
        changed(2L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        if ((flags & 4L) != 0L) {
            toolbar.setTitle(R.string.about_screen_title);
            firstItem.setTitle(getRoot().getContext().getString(R.string.about_screen_item_app_feedback));
            secondItem.setTitle(getRoot().getContext().getString(R.string.about_screen_item_fleet_feedback));
            thirdItem.setTitle(getRoot().getContext().getString(R.string.faq_menu_entry));
        }
        LiveData<String> versionText = viewModel == null ? null : viewModel.getVersion();
        // Registering slot 0 to the current LiveData makes a new version value rebind. With no
        // model, the slot is cleared and the text is set to null.
        updateLiveDataRegistration(0, versionText);
        version.setText(versionText == null ? null : versionText.getValue());
    }
}

/*
 * Binds the edit-favourite screen to two variables. An EditFavouriteViewModel supplies five
 * LiveData sources, ids 0 to 4, which drive the toolbar, the name error and the buttons. A
 * ManageFavouritesFlowViewModel supplies the favourite, id 5, which fills the name and address.
 * Setting either variable reports its own bit, 0x40 or 0x80, and executeBindings uses the flags
 * taken for the pass to rewrite the name field only when the favourite or the flow changed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belronex.core.domain.model.favourites.DomainFavourite;
import com.limolabs.hamiltoncab.R;

import editfavourite.EditFavouriteViewModel;
import favourites.ManageFavouritesFlowViewModel;

/**
 * Binds fragment_edit_favourite: the toolbar's title, the name error's text and visibility, which
 * buttons show (save for home and work; delete and the action button for the others), and the
 * favourite's name and address once it is known.
 */
public class FragmentEditFavouriteBinding extends databinding.FragmentEditFavouriteBinding {

    public FragmentEditFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 8 entries: the root at index 0 and the seven views handed to the
        // superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentEditFavouriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six LiveData ids, 0 to 5, match the registrations made in executeBindings.
        super(bindingComponent, root, 6, (Toolbar) bindings[1], (EditText) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7]);
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i < 8; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by type, not by variableId; a null variable matches neither branch and
        // returns false, so it cannot clear a variable here.
        if (variable instanceof EditFavouriteViewModel) {
            setViewModel((EditFavouriteViewModel) variable);
            return true;
        }
        if (variable instanceof ManageFavouritesFlowViewModel) {
            setFavouritesFlow((ManageFavouritesFlowViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(EditFavouriteViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 6 (0x40) lies just above the six LiveData ids.
        changed(0x40L);
    }

    @Override
    public void setFavouritesFlow(ManageFavouritesFlowViewModel favouritesFlow) {
        this.favouritesFlow = favouritesFlow;
        // Bit 7 (0x80) is the flow's own bit; executeBindings tests it together with bit 5 to
        // decide whether to refill the name.
        changed(0x80L);
    }

    private static <V> V valueOf(LiveData<V> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    /**
     * Only Boolean.TRUE makes a view visible; null, which valueOf returns for a missing source or
     * an unset value, hides it.
     */
    private static int visibility(Boolean visible) {
        return Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE;
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        EditFavouriteViewModel model = viewModel;
        updateLiveDataRegistration(0, model == null ? null : model.getTitle());
        updateLiveDataRegistration(1, model == null ? null : model.getNameErrorVisible());
        updateLiveDataRegistration(2, model == null ? null : model.getNameErrorText());
        updateLiveDataRegistration(3, model == null ? null : model.getSaveVisible());
        updateLiveDataRegistration(4, model == null ? null : model.getDeleteVisible());
        updateLiveDataRegistration(5, favouritesFlow == null ? null : favouritesFlow.getFavourite());
        // With no model these views are left as they were, not cleared.
        if (model != null) {
            toolbar.setTitle(valueOf(model.getTitle()));
            nameError.setVisibility(visibility(valueOf(model.getNameErrorVisible())));
            nameError.setText(valueOf(model.getNameErrorText()));
            saveButton.setVisibility(visibility(valueOf(model.getSaveVisible())));
            Boolean deletable = valueOf(model.getDeleteVisible());
            // The delete and action buttons share one flag, so they show or hide together.
            deleteButton.setVisibility(visibility(deletable));
            actionButton.setVisibility(visibility(deletable));
        }
        // The name is filled in only when the favourite arrives, so a rebind keeps what is typed.
        if ((flags & 0xA0L) != 0L) {
            // Reached when bit 5 (the favourite LiveData) or bit 7 (setFavouritesFlow) is set,
            // since 0xA0 is 0x80 | 0x20; a null favourite leaves both fields unchanged.
            DomainFavourite favourite = favouritesFlow == null ? null : valueOf(favouritesFlow.getFavourite());
            if (favourite != null) {
                nameInput.setText(favourite.getName());
                address.setText(favourite.getAddress().getDescription());
            }
        }
    }
}

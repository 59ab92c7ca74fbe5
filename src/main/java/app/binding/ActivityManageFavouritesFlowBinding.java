package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_manage_favourites_flow: its tagged root. */
public class ActivityManageFavouritesFlowBinding extends TaggedRootBinding {

    public ActivityManageFavouritesFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

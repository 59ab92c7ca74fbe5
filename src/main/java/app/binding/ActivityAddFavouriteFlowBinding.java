package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_add_favourite_flow: its tagged root. */
public class ActivityAddFavouriteFlowBinding extends TaggedRootBinding {

    public ActivityAddFavouriteFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

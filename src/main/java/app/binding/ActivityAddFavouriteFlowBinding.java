package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for activity_add_favourite_flow, as the layout's mapper names it: see databinding.ActivityAddFavouriteFlowBinding. */
public class ActivityAddFavouriteFlowBinding extends databinding.ActivityAddFavouriteFlowBinding {

    public ActivityAddFavouriteFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

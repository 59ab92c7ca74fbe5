package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding for view_map_display_marker: its tagged root. */
public class ViewMapDisplayMarkerBinding2 extends TaggedRootBinding {

    public ViewMapDisplayMarkerBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}

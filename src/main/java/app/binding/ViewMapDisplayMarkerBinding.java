/*
 * Declares the marker layout's label view for a concrete binding: the subclass maps the views and
 * passes the label in, and this class keeps it as a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** A map marker's view (view_map_display_marker): its label, drawn into the marker's icon. */
public abstract class ViewMapDisplayMarkerBinding extends ViewDataBinding {

    public final TextView viewMapDisplayMarkerLabel;

    protected ViewMapDisplayMarkerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView viewMapDisplayMarkerLabel) {
        super(bindingComponent, root, localFieldCount);
        this.viewMapDisplayMarkerLabel = viewMapDisplayMarkerLabel;
    }
}

/*
 * Maps the assigning-driver screen's four views into the base binding and gives the spinning gear
 * its animated drawable once, at construction. Nothing is bound from the view model. The setter
 * only stores it, the bind pass does nothing, and the binding never reports pending work.
 */
package b8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.limolabs.hamiltoncab.booking.R;

import awaiting.AssigningDriverViewModel;
import databinding.AssigningDriverBinding;

/** Binds fragment_assigning_driver: the gear gets its animated drawable; the observers drive the rest. */
public class FragmentAssigningDriverBinding extends AssigningDriverBinding {

    public FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots come from the layout's binding tags: the root at 0, then the four views
        // passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
        // Clears the tag of every slot, root included, so each slot must hold a view.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // The animated drawable is created and set here but not started.
        assigningDriverSpinningGear.setImageDrawable(AnimatedVectorDrawableCompat.create(root.getContext(), R.drawable.avd_gear));
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(AssigningDriverViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted and clears the stored model.
        if (variable == null || variable instanceof AssigningDriverViewModel) {
            setViewModel((AssigningDriverViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

/*
 * Links a tips strip's RecyclerView to the view model's tipsData, so any change redraws all tip
 * choices. setViewModel invalidates the whole binding, and executeBindings registers the tips data
 * and notifies the adapter.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

import bookingbinding.FragmentTipsStripBinding;
import tips.TipsViewModel;

/** Binds fragment_tips_strip: the list shows the choices again whenever tipsData changes. */
public class FragmentTipsStripBinding2 extends FragmentTipsStripBinding {

    public FragmentTipsStripBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private FragmentTipsStripBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData field: tipsData (0).
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        tipsList.setTag(null);
        // No invalidateAll here, so nothing is bound until setViewModel.
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(TipsViewModel viewModel) {
        this.viewModel = viewModel;
        // Invalidates everything rather than marking one bit, which makes the next pass register
        // the new model's tipsData.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof TipsViewModel) {
            setViewModel((TipsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        // With a null model, registering null leaves no tips data observed; the adapter is still
        // told to redraw.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getTipsData());
        RecyclerView.Adapter<?> adapter = tipsList.getAdapter();
        if (adapter != null) {
            // The whole list is redrawn because the binding never learns which choices changed.
            adapter.notifyDataSetChanged();
        }
    }
}

package bindingutil;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

/**
 * What the data-binding compiler generates for a layout whose expressions read its variables'
 * LiveData: a change of a variable or of an observed LiveData rebinds; {@link #bind()} does what
 * the layout's expressions would and observes the LiveData it reads through {@link #observe}.
 */
public abstract class ViewModelBinding extends ViewDataBinding {

    private boolean dirty = true;

    protected ViewModelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The layout's view with this id (the generated code's mapBindings for views with an id). */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(View root, @IdRes int id) {
        return (V) root.findViewById(id);
    }

    /** Tags the root with this binding, as the generated constructor does, and binds once. */
    protected void attach() {
        getRoot().setTag(null);
        getRoot().setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Reads the LiveData as local field [fieldId], observed while the lifecycle owner is started. */
    protected <V> V observe(int fieldId, LiveData<V> liveData) {
        updateLiveDataRegistration(fieldId, liveData);
        return liveData == null ? null : liveData.getValue();
    }

    protected abstract void bind();

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }
}

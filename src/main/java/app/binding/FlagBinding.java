package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * A hand-written binding that rebinds by dirty flags: bit n for observed local field n, then one or more bits per
 * variable. A change marks its bits ({@link #changed}); {@link #executeBindings} takes them ({@link #takeFlags}) and
 * rebinds what they name. invalidateAll marks every bit, so every part is bound again.
 */
public abstract class FlagBinding extends ViewDataBinding {

    private long dirtyFlags = -1L;

    protected FlagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        changed(-1L);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** Marks the [flags] changed and asks for a rebind. */
    protected void changed(long flags) {
        synchronized (this) {
            dirtyFlags |= flags;
        }
        requestRebind();
    }

    /** The flags changed since the last binding; they are cleared. */
    protected long takeFlags() {
        synchronized (this) {
            long flags = dirtyFlags;
            dirtyFlags = 0L;
            return flags;
        }
    }
}

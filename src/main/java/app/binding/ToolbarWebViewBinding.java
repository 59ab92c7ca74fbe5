/*
 * Keeps the toolbar title, web view visibility and progress bar visibility in step with the view
 * model's title, card visibility and progress visibility LiveData, held in observer slots 0, 1 and
 * 2. A LiveData change sets bit 1, 2 or 4 in dirtyFlags, setViewModel sets 8 and invalidateAll
 * sets 16, and each of these leads to a rebind. executeBindings takes and clears the bits, then
 * re-reads and rewrites only the groups whose mask (25, 26 or 28) overlaps them. As it does so, it
 * re-points each such slot's observer at the current view model's LiveData.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.R;

import webpage.WebPageViewModel;

/**
 * Binds a toolbar, a web view and a progress bar to a WebPageViewModel through three
 * LiveData slots.
 */
public class ToolbarWebViewBinding extends FragmentWebBinding {

    /**
     * Held here because the base constructor receives only the toolbar and the web view.
     */
    public final ProgressBar progressBar;
    /**
     * Pending work bits, all read and written under a lock on this binding; the constructor's
     * invalidateAll replaces the initial all-ones value with 16.
     */
    public long dirtyFlags = -1L;

    public ToolbarWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root layout at 0, toolbar at 1, progress bar at 2 and web view at 3, with
        // no includes or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    // Receives the views mapped once from the layout so they can be handed to the base constructor.
    private ToolbarWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3, (Toolbar) bindings[1], (WebView) bindings[3]);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 lies inside all three masks, so the next pass refreshes the title and both
            // visibilities.
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; a true result makes the
        // base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1:
                return onChangeViewModelCardVisibleLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2:
                return onChangeViewModelProgressVisibleLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitleLiveData(androidx.lifecycle.MutableLiveData viewModelTitleLiveData, int fieldId) {
        // Only fieldId 0, which the LiveData observer reports for a new value, marks the slot
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelCardVisibleLiveData(androidx.lifecycle.MutableLiveData viewModelCardVisibleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelProgressVisibleLiveData(androidx.lifecycle.MutableLiveData viewModelProgressVisibleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setViewModel(WebPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model moves all three observer slots
            // to its LiveData on the next pass.
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        int progressVisible = 0;
        String title = null;
        int visibility = 0;
        LiveData progressVisibleValue = null;
        synchronized (this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // and triggers another pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebPageViewModel viewModel = this.viewModel;
        if ((31L & j) != 0L) {
            LiveData titleValue;
            if ((j & 25L) != 0L) {
                // A null view model, LiveData or value leaves title null, so the toolbar title is
                // cleared.
                titleValue = viewModel != null ? viewModel.titleLiveData : null;
                updateLiveDataRegistration(0, titleValue);
                if (titleValue != null) {
                    title = (String) titleValue.getValue();
                }
            }
            if ((j & 26L) != 0L) {
                // cardVisibleLiveData decides the web view's visibility.
                LiveData cardVisibleValue = viewModel != null ? viewModel.cardVisibleLiveData : null;
                updateLiveDataRegistration(1, cardVisibleValue);
                // safeUnbox reads a null Boolean as false, which gives 8 (View.GONE) and hides the
                // web view; true gives 0 (View.VISIBLE).
                boolean cardVisibleValueData = ViewDataBinding.safeUnbox(cardVisibleValue != null ? (Boolean) cardVisibleValue.getValue() : null);
                if ((j & 26L) != 0L) {
                    j |= cardVisibleValueData ? 256L : 128L;
                }
                visibility = cardVisibleValueData ? 0 : 8;
            }
            if ((j & 28L) != 0L) {
                if (viewModel != null) {
                    progressVisibleValue = viewModel.progressVisibleLiveData;
                }
                updateLiveDataRegistration(2, progressVisibleValue);
                // The progress bar follows the same rule: null or false hides it, and true shows
                // it.
                boolean progressVisibleValueData = ViewDataBinding.safeUnbox(progressVisibleValue != null ? (Boolean) progressVisibleValue.getValue() : null);
                if ((j & 28L) != 0L) {
                    j |= progressVisibleValueData ? 64L : 32L;
                }
                progressVisible = progressVisibleValueData ? 0 : 8;
            }
        }
        // Each view is written under the same mask that computed its value, so the defaults set at
        // the top of the method never reach a view.
        if ((j & 25L) != 0L) {
            this.toolbar.setTitle(title);
        }
        if ((j & 26L) != 0L) {
            this.webView.setVisibility(visibility);
        }
        if ((j & 28L) != 0L) {
            this.progressBar.setVisibility(progressVisible);
        }
    }
}

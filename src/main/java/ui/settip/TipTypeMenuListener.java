/*
 * Handles menu clicks on the set-tip screen in two modes chosen by kind. Mode 0 saves the tip and
 * navigates away, and any other mode maps a tip-type popup item to a TipType on the fragment's
 * SetTipViewModel. The view model is fetched from the fragment on each click rather than kept.
 */
package ui.settip;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;

import com.limolabs.hamiltoncab.R;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import event.Event;

import app.model.TipType;

public final class TipTypeMenuListener implements Toolbar.OnMenuItemClickListener, PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final BaseSetTipFragment fragment;

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch (this.kind) {
            case 0:
                SetTipViewModel setTipViewModel = (SetTipViewModel) fragment.getViewModel();
                setTipViewModel.trackTipSavedEvent();
                // The navigate event is posted before the save is launched, so navigation does not
                // wait for the save to finish.
                setTipViewModel.getNavigateEvent().postValue(new Event<>(TipNavigation.INSTANCE));
                // The save block runs on the default dispatcher in the view model's scope, so it
                // is bound to the view model's lifetime rather than to this click; the completion
                // handler is attached to the returned Job.
                Job task = BuildersKt.launch(ViewModelKt.getViewModelScope(setTipViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, new TipSaveBlock(setTipViewModel));
                TipSaveCompletionHandler completionHandler = new TipSaveCompletionHandler(setTipViewModel);
                task.invokeOnCompletion(completionHandler);
                // Mode 0 reports the click as handled whichever item was pressed.
                return true;
            default:
                switch (item.getItemId()) {
                    case R.id.menu_tip_types_currency:
                        ((SetTipViewModel) fragment.getViewModel()).selectTipType(TipType.CURRENCY);
                        break;
                    case R.id.menu_tip_types_percentage:
                        ((SetTipViewModel) fragment.getViewModel()).selectTipType(TipType.PERCENTAGE);
                        break;
                    // Returning false for any other item leaves the click unconsumed.
                    default:
                        handled = false;
                        break;
                }
                return handled;
        }
    }

    public TipTypeMenuListener(BaseSetTipFragment baseSetTipFragment, int i) {
        this.kind = i;
        this.fragment = baseSetTipFragment;
    }
}

/*
 * Builds the account switcher from the MenuViewModel's accounts LiveData. Each rebind empties the
 * list container and adds a new MenuItemView per account; clicking one calls switchAccount with
 * that account's id. The two add-account entries get the same icon and listeners that wrap the
 * model. setViewModel marks bit 2, a change in accounts marks bit 1 through slot 0, and
 * executeBindings rebuilds everything whichever bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.belronex.passengerapp.presentation.menu.MenuItemView;
import com.limolabs.hamiltoncab.R;

import java.util.List;

import app.menu.AccountItem;
import app.menu.AddBusinessAccountClickListener;
import app.menu.AddRegularAccountClickListener;
import app.menu.MenuViewModel;
import kotlin.Unit;

/**
 * Binds fragment_account_switch_bottom_sheet to the MenuViewModel: a row per account of the device
 * (a click switches to it) and the entries that add a personal or a business account.
 */
public class FragmentAccountSwitchBottomSheetBinding extends FlagBinding {

    public final Button backButton;

    public final LinearLayout accountSwitchList;

    public final MenuItemView accountSwitchAddRegular;

    public final MenuItemView accountSwitchAddBusiness;

    protected MenuViewModel viewModel;

    public FragmentAccountSwitchBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds five views; indices 1 to 4 are kept as fields, and all five have their
        // tags cleared.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentAccountSwitchBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the accounts LiveData in slot 0, dirty bit 1; the model uses bit 2.
        super(bindingComponent, root, 1);
        backButton = (Button) bindings[1];
        accountSwitchList = (LinearLayout) bindings[2];
        accountSwitchAddRegular = (MenuItemView) bindings[3];
        accountSwitchAddBusiness = (MenuItemView) bindings[4];
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        // Every bit is set, so the first pass runs even with no model and gives the add entries
        // their icons.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof MenuViewModel) {
            setViewModel((MenuViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MenuViewModel viewModel) {
        this.viewModel = viewModel;
        changed(2L);
    }

    public MenuViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared but not read, so any change rebuilds the whole list.
        takeFlags();
        MenuViewModel model = viewModel;
        LiveData<List<AccountItem>> accounts = model == null ? null : model.getAccounts();
        updateLiveDataRegistration(0, accounts);
        List<AccountItem> items = accounts == null ? null : accounts.getValue();
        // Removing the old rows first keeps the list from growing on each rebind; with no model or
        // no accounts value it stays empty.
        accountSwitchList.removeAllViews();
        if (model != null && items != null) {
            for (AccountItem item : items) {
                MenuItemView row = new MenuItemView(accountSwitchList.getContext(), null);
                row.setMenuIcon(item.getIcon());
                // Name and description share one text, split by a newline.
                row.setMenuText(item.getName() + "\n" + item.getDescription());
                // The lambda keeps this pass's model and item, so a click reaches them until the
                // next rebind replaces the row.
                row.setMenuClick(() -> {
                    model.switchAccount(item.getId());
                    // The click is a Kotlin function returning Unit, so the lambda must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
                accountSwitchList.addView(row);
            }
        }
        accountSwitchAddRegular.setMenuIcon(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_add_account));
        accountSwitchAddBusiness.setMenuIcon(ContextCompat.getDrawable(getRoot().getContext(), R.drawable.ic_add_account));
        // Without a model the add entries get a null listener; with one, a new listener is made on
        // every pass.
        accountSwitchAddRegular.setMenuClick(model == null ? null : new AddRegularAccountClickListener(model));
        accountSwitchAddBusiness.setMenuClick(model == null ? null : new AddBusinessAccountClickListener(model));
    }
}

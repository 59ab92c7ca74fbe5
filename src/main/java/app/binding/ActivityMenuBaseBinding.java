/*
 * Fills the side menu's drawer from MenuViewModel's LiveData. The constructor maps sixteen views
 * and clears their tags, and setViewModel marks the model as changed. Then executeBindings reads
 * the header, the account and the nine entry LiveData, registering each one so that a new value
 * rebinds. Any view whose LiveData is missing or holds no value is hidden.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LiveData;

import com.belronex.passengerapp.presentation.menu.MenuItemView;
import com.limolabs.hamiltoncab.R;

import app.menu.AccountItem;
import app.menu.MenuItem;
import app.menu.MenuViewModel;
import app.menu.ProfileClickListener;
import app.menu.SideMenuHeaderViewModel;
import databinding.MenuBaseActivityBinding;

/**
 * Binds activity_menu_base to the MenuViewModel: the header from headerState (a click opens the
 * profile), the signed-in account from accountItem, and each entry from its own LiveData (icon,
 * text, click, enabled; hidden until it is loaded).
 */
public class ActivityMenuBaseBinding extends MenuBaseActivityBinding {

    private final View menuHeader;
    private final TextView menuHeaderTitle;
    private final TextView menuHeaderAccountLabel;
    private final MenuItemView accountItemView;
    // history, payments, tips, promo codes, change account, favourites, call, FAQ, about
    private final MenuItemView[] itemViews = new MenuItemView[9];

    public ActivityMenuBaseBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen views are mapped. Drawer, frame and button take 0 to 2; header, title and
        // account label take 3 to 5; the account item is 6; and the nine entries take 7 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, null));
    }

    private ActivityMenuBaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eleven observed LiveData slots: the header is 0, the account is 1, and the entries are 2
        // to 10.
        super(bindingComponent, root, 11, (DrawerLayout) bindings[0], (FrameLayout) bindings[1],
                (ImageButton) bindings[2]);
        menuHeader = (View) bindings[3];
        menuHeaderTitle = (TextView) bindings[4];
        menuHeaderAccountLabel = (TextView) bindings[5];
        accountItemView = (MenuItemView) bindings[6];
        for (int i = 0; i < itemViews.length; i++) {
            itemViews[i] = (MenuItemView) bindings[7 + i];
        }
        // Every mapped view has its tag cleared. After that, the root carries this binding so that
        // DataBindingUtil can find it.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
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

    @Override
    public void setViewModel(MenuViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 11 is the first bit after the eleven LiveData slots, so it stands for the model
        // itself.
        changed(1L << 11);
    }

    @Override
    protected void executeBindings() {
        // Every value below is rebound on each pass, whatever flags takeFlags returns.
        takeFlags();
        MenuViewModel model = viewModel;
        LiveData<SideMenuHeaderViewModel> header = model == null ? null : model.getHeaderState();
        LiveData<AccountItem> account = model == null ? null : model.getAccountItem();
        updateLiveDataRegistration(0, header);
        updateLiveDataRegistration(1, account);
        SideMenuHeaderViewModel headerState = header == null ? null : header.getValue();
        menuHeaderTitle.setText(headerState == null ? null : headerState.getTitle());
        menuHeaderAccountLabel.setText(headerState == null ? null : headerState.getAccountLabel());
        // With no model, the header click is removed. With one, each click builds a
        // ProfileClickListener and invokes it.
        menuHeader.setOnClickListener(model == null ? null : view -> new ProfileClickListener(model).invoke());
        AccountItem accountItem = account == null ? null : account.getValue();
        accountItemView.setVisibility(accountItem == null ? View.GONE : View.VISIBLE);
        if (accountItem != null) {
            accountItemView.setMenuIcon(accountItem.getIcon());
            // The name and description go on two lines of the one item text.
            accountItemView.setMenuText(accountItem.getName() + "\n" + accountItem.getDescription());
        }
        // With no model, the array holds nine nulls, so each slot is unregistered and each entry
        // is hidden. The order must match itemViews.
        @SuppressWarnings("unchecked")
        LiveData<MenuItem>[] items = model == null ? new LiveData[itemViews.length] : new LiveData[] {
                model.getHistoryMenuItem(), model.getPaymentsMenuItem(), model.getTipsMenuItem(),
                model.getPromoCodesMenuItem(), model.getAccountMenuItem(), model.getFavouritesMenuItem(),
                model.getCallMenuItem(), model.getFaqMenuItem(), model.getAboutMenuItem()};
        for (int i = 0; i < itemViews.length; i++) {
            // Entry i observes slot 2 + i. For example, the about entry, i = 8, uses slot 10.
            updateLiveDataRegistration(2 + i, items[i]);
            bindItem(itemViews[i], items[i] == null ? null : items[i].getValue());
        }
    }

    /**
     * A null item only hides the view and leaves its earlier icon, text and click in place.
     */
    private static void bindItem(MenuItemView view, MenuItem item) {
        view.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null) {
            view.setMenuIcon(item.getIcon());
            view.setMenuText(item.getText());
            view.setMenuClick(item.getAction());
            view.setEnabled(item.getEnabled());
        }
    }
}

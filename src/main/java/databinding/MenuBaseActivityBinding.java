/*
 * Gives a screen with the side menu typed access to the drawer layout, the frame for its own
 * content and the menu's close button, along with the bound menu view model. The views are fixed
 * at construction, and the view model field stays null until a subclass's setViewModel stores one.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.menu.MenuViewModel;

/**
 * The side menu around a screen: the drawer, the frame that holds the screen's own layout and the
 * button that closes the menu.
 */
public abstract class MenuBaseActivityBinding extends app.binding.FlagBinding {

    public final DrawerLayout drawerLayout;

    public final FrameLayout activityMenuBaseContentView;

    public final ImageButton closeButton;

    protected MenuViewModel viewModel;

    protected MenuBaseActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            DrawerLayout drawerLayout, FrameLayout activityMenuBaseContentView, ImageButton closeButton) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.activityMenuBaseContentView = activityMenuBaseContentView;
        this.closeButton = closeButton;
    }

    /**
     * Only declared here; a concrete subclass decides how the view model is stored and bound.
     */
    public abstract void setViewModel(MenuViewModel viewModel);

    public MenuViewModel getViewModel() {
        return viewModel;
    }
}

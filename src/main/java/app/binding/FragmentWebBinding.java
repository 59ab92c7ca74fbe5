/*
 * Holds the web page screen's toolbar and WebView and its WebPageViewModel. Unlike the
 * FlagBinding-based bindings, it extends ViewDataBinding directly and routes setVariable itself to
 * the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import webpage.WebPageViewModel;

/** The web page screen (fragment_web): its toolbar, the web view and the view model they show. */
public abstract class FragmentWebBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final WebView webView;

    protected WebPageViewModel viewModel;

    protected FragmentWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored. Null is accepted, so setVariable with null clears the model
        // and returns true; any other type returns false.
        if (variable == null || variable instanceof WebPageViewModel) {
            setViewModel((WebPageViewModel) variable);
            return true;
        }
        return false;
    }

    public abstract void setViewModel(WebPageViewModel viewModel);

    public WebPageViewModel getViewModel() {
        return viewModel;
    }
}

/*
 * Builds a confirm bar and docks it inside a bottom sheet dialog once that dialog is shown. onShow
 * looks up the dialog's coordinator and container views and inflates the confirm layout through
 * data binding. It then observes the LiveData with an ObserverSwitch of kind 0, so each emitted
 * value reaches the binding. The bar gets full-width bottom layout params and is added to the
 * container. Last, a BottomSheetPostLayout task is posted with the coordinator, binding and
 * container.
 */
package app.di;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BottomSheetConfirmBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.stripe.android.R;
import common.ContextExtensionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheetDialog;
    public final BaseBottomSheetFragment fragment;
    public final androidx.lifecycle.LiveData confirmViewModelLiveData;

    public BottomSheetShowListener(BottomSheetDialog bottomSheetDialog, BaseBottomSheetFragment fragment, androidx.lifecycle.LiveData confirmViewModelLiveData) {
        this.bottomSheetDialog = bottomSheetDialog;
        this.fragment = fragment;
        this.confirmViewModelLiveData = confirmViewModelLiveData;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Either lookup returns null if the id is absent from the dialog's layout. The container
        // is null-checked below, but the coordinator is passed to the posted task as is.
        CoordinatorLayout coordinatorLayout = bottomSheetDialog.findViewById(R.id.coordinator);
        FrameLayout frameLayout = bottomSheetDialog.findViewById(com.limolabs.hamiltoncab.R.id.container);
        // Inflated with no parent and attachToParent false, so the view gets no layout params from
        // a parent, which is why explicit FrameLayout params are set before it is added.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(fragment.getLayoutInflater(), com.limolabs.hamiltoncab.R.layout.layout_bottom_sheet_confirm, null, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(layoutInflater, R.layout.layout_bottom_sheet_confirm, null, false)");
        BottomSheetConfirmBinding bottomSheetConfirmBinding = (BottomSheetConfirmBinding) viewDataBinding;
        // The observer is bound to the fragment's view lifecycle, so updates stop once the
        // fragment's view is destroyed; getViewLifecycleOwner throws if the fragment has no view
        // at this point.
        confirmViewModelLiveData.observe(fragment.getViewLifecycleOwner(), new ObserverSwitch(bottomSheetConfirmBinding));
        Context context = fragment.getContext();
        // The elevated tint is applied only when the context is non-null and the helper says the
        // overlay applies; otherwise the layout's own background stays.
        if (context != null && ContextExtensionsKt.shouldApplyElevationOverlay(context)) {
            float fDimension = context.getResources().getDimension(R.dimen.design_bottom_sheet_elevation);
            bottomSheetConfirmBinding.f.setBackgroundColor(ContextExtensionsKt.getElevatedColor(context, fDimension, R.attr.colorSurface));
        }
        View view = bottomSheetConfirmBinding.f;
        // Gravity.BOTTOM keeps the bar at the foot of the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        view.setLayoutParams(layoutParams);
        if (frameLayout != null) {
            frameLayout.addView(bottomSheetConfirmBinding.f);
        }
        // Posting runs BottomSheetPostLayout on a later turn of the UI thread's message queue,
        // after onShow and the addView above have returned.
        bottomSheetConfirmBinding.f.post(new BottomSheetPostLayout(coordinatorLayout, bottomSheetConfirmBinding, frameLayout));
    }
}

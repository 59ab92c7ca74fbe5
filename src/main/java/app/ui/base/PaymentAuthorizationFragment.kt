/*
 * Hosts a payment authorization screen over any PaymentAuthorizationViewModel subclass. Subclasses
 * name the screen, and onCreateView hands that id and title to the view model and binds the
 * layout. Activity results are passed to the view model on a background coroutine. On resume a
 * pre-auth animation is installed once and the view model is refreshed.
 */
package app.ui.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.address.LoadingObserver
import app.booking.BaseViewModelFragment
import app.booking.databinding.PaymentAuthorizationBinding
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class PaymentAuthorizationFragment<T : PaymentAuthorizationViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelFragment<T>(viewModelClass) {

    companion object {
        @Suppress("unused")
        const val NO_FLAGS: Int = 0
    }

    abstract fun getScreenId(): String
    abstract fun getScreenTitle(): String

    lateinit var binding: PaymentAuthorizationBinding

    fun isToolbarVisible(): Boolean {
        return false
    }

    /**
     * The result is handled in viewModelScope on the IO dispatcher, so the work is tied to the
     * view model rather than to this fragment's view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val model = viewModel
        model.viewModelScope.launch(Dispatchers.IO) {
            model.handleActivityResult(requestCode, data)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater,
                com.limolabs.hamiltoncab.booking.R.layout.fragment_payment_authorization, container, false)
        viewModel.screenId = getScreenId()
        viewModel.screenTitle = getScreenTitle()
        // Each new view starts out not authorizing, along with a fresh screen id and title.
        viewModel.isAuthorizing = false
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The animation is created only when the image is empty, so returning to the screen does
        // not restart it. The callback receives the same drawable it is registered on.
        if (binding.authImage.drawable == null) {
            val drawable = AnimatedVectorDrawableCompat.create(requireContext(), R.drawable.avd_pre_auth)
            drawable?.start()
            drawable?.registerAnimationCallback(PreAuthAnimationCallback(this, drawable))
            binding.authImage.setImageDrawable(drawable)
        }
        viewModel.refresh()
    }

}

package web

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.di.BaseFragment

/** A screen whose view model is of [viewModelClass] and which handles the back button itself ([onBackPressed]). */
abstract class WebBaseFragment<T>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {

    abstract fun onBackPressed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }
}

/*
 * Runs the booking screen: a Google map sits behind a bottom sheet, and the sheet's content is
 * whatever screen the navigation host fragment is showing. injectActivity builds the Dagger
 * component first, and injectFragment then hands each known fragment type its view-model factory,
 * so injectFragment depends on injectActivity having run. onCreate inflates the binding, wires the
 * buttons and navigation listeners, and subscribes eleven view-model streams. On each resume,
 * navigation change or slide, the sheet's peek height, hideability, drag lock and soft-input mode
 * are re-derived from the current sheet fragment. Every lifecycle callback is forwarded to the
 * MapView.
 */
package com.belronex.booking.presentation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.belronex.booking.presentation.address.AddressForOfferFragment
import com.belronex.booking.presentation.address.AddressNoCoverageOnOfferErrorFragment
import com.belronex.booking.presentation.confirmation.PreBookingConfirmationFragment
import com.belronex.booking.presentation.delivery.DeliveryOrderFragment
import com.belronex.booking.presentation.delivery.date.DeliveryDateBottomSheetFragment
import com.belronex.booking.presentation.delivery.deliverytype.DeliveryTypeListBottomSheetFragment
import com.belronex.booking.presentation.delivery.payment.DeliveryPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.favourites.components.UserAddressesComponentFragment
import com.belronex.booking.presentation.offer.OfferFragment
import com.belronex.booking.presentation.offer.coupon.OfferCouponListBottomSheetFragment
import com.belronex.booking.presentation.offer.customfields.CustomFieldDialogFragment
import com.belronex.booking.presentation.offer.date.OfferDateBottomSheetFragment
import com.belronex.booking.presentation.offer.departments.DepartmentListBottomSheetFragment
import com.belronex.booking.presentation.offer.notes.NotesDialogFragment
import com.belronex.booking.presentation.offer.offers.OfferListBottomSheetFragment
import com.belronex.booking.presentation.offer.payment.OfferPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.booking.presentation.pairing.finalization.PairingFinalizationFragment
import com.belronex.booking.presentation.pairing.finalization.destination.PairingDestinationFragment
import com.belronex.booking.presentation.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import com.belronex.booking.presentation.pairing.infoselection.PairingInfoSelectionFragment
import com.belronex.booking.presentation.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import com.belronex.booking.presentation.paymentauthorization.BookingPaymentAuthorizationFragment
import com.belronex.booking.presentation.paymentauthorization.DeliveryPaymentAuthorizationFragment
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.booking.presentation.rating.BookingRatingFragment
import com.belronex.booking.presentation.rating.PlayStoreRatingPromptDialogFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.WaitingConfirmationFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.driverdetails.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.booking.presentation.elnovia.presentation.pending.PendingElnoViaFragment
import com.belronex.booking.presentation.tips.SetTipBookingFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryDestinationAddressFragment
import com.belronex.booking.presentation.address.search.SearchDeliveryPickupAddressFragment
import com.belronex.booking.presentation.confirmation.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.BlockableBottomSheetBehaviour
import com.belronex.passengerapp.presentation.menu.MenuBaseActivity
import com.limolabs.hamiltoncab.booking.R
import app.binding.ViewMapDisplayMarkerBinding
import bookingbinding.ActivityBookingBinding
import androidx.databinding.DataBindingUtil
import app.booking.BookingViewModel
import app.booking.AnimationUpdateListener
import app.booking.BannerClickListener
import app.booking.BookingClickListener
import app.booking.ButtonClickListener
import booking.DefaultMarkerClickListener
import app.booking.FragmentBackStackListener
import app.booking.LiveDataObserver
import app.booking.NavigationDestinationListener
import app.booking.ViewPostRunnable
import app.di.BaseFragment
import base.ViewModelFactory
import app.menu.AccountSwitchBottomSheetFragment
import app.navigation.BookingStatusRunnable
import tips.TipsFragment
import map.MapSummaryFragment
import geo.GeoPoint
import entrypoints.BookingModuleDependencies
import di.BookingComponent
import di.DaggerBookingComponent
import bookingmodules.BookingRepositoryModule
import bookingmodules.BookingUseCaseModule
import bookingmodules.BookingMapperModule
import bookingmodules.BookingDataSourceModule
import bookingmodules.BookingViewModelModule
import modules.AppModule
import coremodules.CoreRepositoryModule
import coremodules.CoreUseCaseModule
import coremodules.CoreMapperModule
import util.dpToPx
import util.getEntryPoint
import common.AnimatorEndListener
import event.Event

/**
 * BookingViewModel::class.java goes to MenuBaseActivity, which supplies the viewModel,
 * viewModelFactory and menuViewModel members that injectActivity assigns and onCreate reads.
 */
class BookingActivity : MenuBaseActivity<BookingViewModel>(BookingViewModel::class.java) {

    /**
     * Set only in injectActivity. Every branch of injectFragment casts it to
     * DaggerBookingComponent, so any other BookingComponent implementation would throw
     * ClassCastException there. Reading it before injectActivity runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var component: BookingComponent

    /**
     * Assigned in onCreate. stopBannerAnimation, applyBottomSheetMargin, showBanner and every
     * lifecycle forward go through it, so none of them may run before onCreate has inflated the
     * layout.
     */
    lateinit var binding: ActivityBookingBinding

    /**
     * Resolves the module's dependencies from the application-level entry point and builds one
     * component from them. It then publishes three things from that component: the component
     * itself, the activity's view-model factory and the menu view model. onCreate binds viewModel
     * and menuViewModel into the layout, so both must be set before that binding step.
     */
    override fun injectActivity() {
        // The explicit cast throws ClassCastException if the entry point lookup returns any other
        // type.
        val dependencies = getEntryPoint(
            applicationContext,
            BookingModuleDependencies::class.java
        ) as BookingModuleDependencies
        // Arguments are positional. Several module classes appear more than once with different
        // integer arguments, so reordering, adding or removing a module means matching the
        // generated constructor's parameter list exactly.
        val daggerComponent = DaggerBookingComponent(
            BookingRepositoryModule(),
            BookingUseCaseModule(),
            BookingMapperModule(0),
            BookingDataSourceModule(0),
            BookingDataSourceModule(1),
            BookingViewModelModule(),
            BookingDataSourceModule(2),
            BookingMapperModule(1),
            BookingMapperModule(2),
            AppModule(),
            CoreRepositoryModule(),
            CoreUseCaseModule(),
            CoreMapperModule(),
            dependencies,
            application
        )
        // The component is stored before the factories are read so injectFragment can reach it for
        // every fragment created afterwards.
        component = daggerComponent
        viewModelFactory = daggerComponent.bookingViewModelFactory()
        menuViewModel = daggerComponent.menuViewModel()
    }

    /**
     * Dispatches on the fragment's runtime type; `is` checks run top to bottom and the first match
     * wins. A fragment matching no branch gets nothing injected, because the `when` has no else
     * branch. Most branches create a SwitchingProvider on first use and store it in a field on the
     * component, so later fragments of that type reuse the same provider object. OfferFragment,
     * DeliveryOrderFragment and PairingFinalizationFragment instead take a factory method straight
     * from the component. Fragments that also read the activity's booking state get
     * bookingViewModelFactory as well.
     */
    override fun injectFragment(fragment: Fragment) {
        when (fragment) {
            is AccountSwitchBottomSheetFragment -> {
                // The cast needs component to be the generated class, because the provider fields
                // and SwitchingProvider live on it, not on the BookingComponent interface.
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.accountSwitchViewModelProvider
                // Lazy caching: for example, the first AccountSwitchBottomSheetFragment finds the
                // field null, builds a provider and stores it; a second instance skips this block
                // and wraps the stored provider in a new ViewModelFactory.
                if (provider == null) {
                    // The second argument is this branch's index. No two branches in this `when`
                    // pass the same index, so a copied branch needs its own index and its own
                    // cache field.
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 1)
                    daggerComponent.accountSwitchViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is PickupAddressFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pickupAddressViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 2)
                    daggerComponent.pickupAddressViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // Besides its own factory, this fragment receives the activity's booking factory,
                // which is assigned on every injection rather than cached here.
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is AddressForOfferFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.addressForOfferViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 3)
                    daggerComponent.addressForOfferViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is AddressNoCoverageOnOfferErrorFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.addressNoCoverageViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 4)
                    daggerComponent.addressNoCoverageViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is OfferFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                // No provider cache on this path: offerViewModelFactory() is called on every
                // injection of an OfferFragment.
                fragment.viewModelFactory = daggerComponent.offerViewModelFactory()
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is OfferListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.offerListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 6)
                    daggerComponent.offerListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is OfferPaymentMethodListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.offerPaymentMethodListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 12)
                    daggerComponent.offerPaymentMethodListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is OfferCouponListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.offerCouponListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 13)
                    daggerComponent.offerCouponListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is BookingPaymentAuthorizationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.bookingPaymentAuthorizationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 15)
                    daggerComponent.bookingPaymentAuthorizationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is PendingElnoViaFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pendingElnoViaViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 18)
                    daggerComponent.pendingElnoViaViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is AssigningDriverFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.assigningDriverViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 19)
                    daggerComponent.assigningDriverViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is WaitingConfirmationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.waitingConfirmationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 20)
                    daggerComponent.waitingConfirmationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // Same booking factory as other branches, but this fragment exposes it under the
                // name activityViewModelFactory, so a shared rename must cover this field too.
                fragment.activityViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is DriverDetailsFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.driverDetailsViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 21)
                    daggerComponent.driverDetailsViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is PreBookingConfirmationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.preBookingConfirmationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 16)
                    daggerComponent.preBookingConfirmationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is OfferDateBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.offerDateViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 7)
                    daggerComponent.offerDateViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is DeliveryDateBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.deliveryDateViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 8)
                    daggerComponent.deliveryDateViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is CustomFieldDialogFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.customFieldViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 10)
                    daggerComponent.customFieldViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is DepartmentListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.departmentListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 11)
                    daggerComponent.departmentListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is NotesDialogFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.notesViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 14)
                    daggerComponent.notesViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is BookingRatingFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.bookingRatingViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 17)
                    daggerComponent.bookingRatingViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is SetTipBookingFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.setTipBookingViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 22)
                    daggerComponent.setTipBookingViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is ElnoViaCallBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.elnoViaCallViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 23)
                    daggerComponent.elnoViaCallViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is DeliveryOrderFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                // Like OfferFragment, the delivery order screen takes a ready factory from the
                // component instead of a cached SwitchingProvider.
                fragment.viewModelFactory = daggerComponent.deliveryOrderViewModelFactory()
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is SearchDeliveryDestinationAddressFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.searchDeliveryDestinationAddressViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 24)
                    daggerComponent.searchDeliveryDestinationAddressViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is SearchDeliveryPickupAddressFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.searchDeliveryPickupAddressViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 25)
                    daggerComponent.searchDeliveryPickupAddressViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is DeliveryPaymentMethodListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.deliveryPaymentMethodListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 26)
                    daggerComponent.deliveryPaymentMethodListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is DeliveryPaymentAuthorizationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.deliveryPaymentAuthorizationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 27)
                    daggerComponent.deliveryPaymentAuthorizationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is DeliveryTypeListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.deliveryTypeListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 28)
                    daggerComponent.deliveryTypeListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is UserAddressesComponentFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.userAddressesViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 29)
                    daggerComponent.userAddressesViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is TipsFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.tipsViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 30)
                    daggerComponent.tipsViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is MapSummaryFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.mapSummaryViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 31)
                    daggerComponent.mapSummaryViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is PlayStoreRatingPromptDialogFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.playStoreRatingPromptViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 32)
                    daggerComponent.playStoreRatingPromptViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is DriverDetailsCancellationReasonListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.driverDetailsCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 33)
                    daggerComponent.driverDetailsCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is WaitingConfirmationCancellationReasonListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.waitingConfirmationCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 34)
                    daggerComponent.waitingConfirmationCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is AssigningDriverCancellationReasonListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.assigningDriverCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 35)
                    daggerComponent.assigningDriverCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PrebookingConfirmationCancellationReasonListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.prebookingConfirmationCancellationReasonListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 36)
                    daggerComponent.prebookingConfirmationCancellationReasonListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PairingInfoSelectionFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pairingInfoSelectionViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 39)
                    daggerComponent.pairingInfoSelectionViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is PairingFinalizationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                // Pairing finalization, like OfferFragment and DeliveryOrderFragment, gets its
                // factory directly from a component method on each injection.
                fragment.viewModelFactory = daggerComponent.pairingFinalizationViewModelFactory()
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is PairingCodeValidationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pairingCodeValidationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 40)
                    daggerComponent.pairingCodeValidationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
            is PairingFinalizationPaymentMethodListBottomSheetFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pairingFinalizationPaymentMethodListViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 37)
                    daggerComponent.pairingFinalizationPaymentMethodListViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }

            is PairingDestinationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pairingDestinationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 41)
                    daggerComponent.pairingDestinationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
            }
            is PairingPaymentAuthorizationFragment -> {
                val daggerComponent = component as DaggerBookingComponent
                var provider = daggerComponent.pairingPaymentAuthorizationViewModelProvider
                if (provider == null) {
                    provider = DaggerBookingComponent.SwitchingProvider(daggerComponent.bookingComponent, 42)
                    daggerComponent.pairingPaymentAuthorizationViewModelProvider = provider
                }
                fragment.viewModelFactory = ViewModelFactory(provider)
                // Last branch; any fragment type added to the navigation graph must get a branch
                // here or it is left without a viewModelFactory.
                fragment.bookingViewModelFactory = daggerComponent.bookingViewModelFactory()
            }
        }
    }

    /**
     * Registered on the sheet in onCreate. Each drag offset is forwarded to the current sheet
     * fragment; with no BaseFragment on top, slides are ignored. State changes are not acted on.
     */
    val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // required override
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            currentNavFragment?.onSlide(slideOffset)
        }
    }

    /**
     * When used as a camera callback, a finished animation re-applies the map's bottom margin from
     * the current peek height; a cancelled animation leaves the margin as it was.
     */
    val cameraCallback = object : GoogleMap.CancelableCallback {
        override fun onFinish() {
            applyBottomSheetMargin()
        }

        override fun onCancel() {
            // required override
        }
    }

    /**
     * Two separate instances inflated from the same marker layout in onCreate, so pickup and
     * dropoff markers can be rendered with different content.
     */
    lateinit var pickupMarkerBinding: ViewMapDisplayMarkerBinding
    lateinit var dropoffMarkerBinding: ViewMapDisplayMarkerBinding

    /**
     * Reads the live peek height on every access, so after updateBottomSheetForFragment changes
     * the peek, applyBottomSheetMargin picks up the new value.
     */
    val bottomSheetPeek: Int
        get() = bottomSheetBehaviour.peekHeight

    /**
     * Recomputed on every access: the first child of the nav host's child fragment manager. Null
     * when the host is missing, has no children, or its first child is not a BaseFragment.
     */
    val currentNavFragment: BaseFragment<*>?
        get() = supportFragmentManager
            .findFragmentById(R.id.activity_booking_nav_host)
            ?.childFragmentManager
            ?.fragments
            ?.getOrNull(0) as? BaseFragment<*>

    /**
     * Null until assigned; animateCameraTo does nothing while it is null.
     */
    var googleMap: GoogleMap? = null
    var pickupMarker: Marker? = null
    var dropoffMarker: Marker? = null
    var driverMarker: Marker? = null

    /**
     * Assigned in onCreate by a cast from the standard lookup, so the layout must attach a
     * BlockableBottomSheetBehaviour to the sheet view or the cast fails.
     */
    lateinit var bottomSheetBehaviour: BlockableBottomSheetBehaviour<FrameLayout>

    /**
     * Holds a reference to this activity, unlike the shared default listener below.
     */
    val markerClickListener: GoogleMap.OnMarkerClickListener = BookingClickListener(this)

    val defaultMarkerClickListener: GoogleMap.OnMarkerClickListener = DefaultMarkerClickListener

    /**
     * Mutable list of markers; it starts empty and this file never fills it.
     */
    var markers = mutableListOf<Marker>()

    /**
     * Index 0 of compoundDrawablesRelative is the start drawable. If it is not an
     * AnimatedVectorDrawable, only the hide happens. This acts on the info banner, not the action
     * banner that showBanner animates.
     */
    fun stopBannerAnimation() {
        val imageDrawable =
            binding.activityBookingInfoBannerText.compoundDrawablesRelative[0] as? AnimatedVectorDrawable
        imageDrawable?.stop()
        binding.activityBookingInfoBanner.visibility = View.GONE
    }

    /**
     * Pushes the map container's bottom edge up by the sheet's peek height so the map's visible
     * area ends where the collapsed sheet begins. For example, a 600 px peek gives a 600 px bottom
     * margin, and a hidden sheet with peek 0 gives the map the full height. The container's parent
     * must be a ConstraintLayout for the cast to succeed.
     */
    fun applyBottomSheetMargin() {
        val layoutParams = binding.activityBookingMapContainer.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = bottomSheetPeek
        // Assigning the params back is what makes the view request a new layout with the changed
        // margin.
        binding.activityBookingMapContainer.layoutParams = layoutParams
    }

    /**
     * True only when the nav controller has a current destination and its id equals the graph's
     * start destination; before any destination exists it returns false.
     */
    fun isAtStartDestination(): Boolean {
        val navController = (
            supportFragmentManager
                .findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment
            ).navController
        val currentDest = navController.currentDestination?.id
        val startDest = navController.graph.startDestination
        return currentDest != null && currentDest == startDest
    }

    /**
     * The GeoPoint is converted to LatLng and the car drawable is rasterised into the icon.
     * Rotation is set only when a bearing is given; a null bearing keeps the MarkerOptions
     * default.
     */
    fun createDriverMarkerOptions(position: GeoPoint, bearing: Float?): MarkerOptions {
        return MarkerOptions()
            .position(LatLng(position.latitude, position.longitude))
            .icon(BitmapDescriptorFactory.fromBitmap(getDrawable(R.drawable.ic_driver_car)?.toBitmap()))
            .apply {
                // rotation's return value is discarded; apply hands back the same builder either
                // way.
                bearing?.let(this::rotation)
            }
    }

    /**
     * Re-derives all sheet settings from the current sheet fragment; with no such fragment nothing
     * changes. It runs on resume and is public so other callers can use it. The fixed steps come
     * first: not hideable, drag handle and drag lock from isBottomSheetEnabled. Then the state
     * branch runs, and the soft-input mode is applied last.
     */
    fun updateBottomSheetForFragment() {
        currentNavFragment?.let { fragment ->
            bottomSheetBehaviour.setHideable(false)
            binding.activityBookingBottomSheetDragHandle.visibility =
                if (currentNavFragment?.isBottomSheetEnabled() == true) View.VISIBLE else View.GONE
            updateBottomSheetDraggable()

            // Branches follow the declaration order of the fragment's sheet state
            when (fragment.sheetState.ordinal) {
                0 -> {
                    // The status update is posted through the fragment's own view, so it runs
                    // after the current main-thread work; if the view is null nothing is posted.
                    fragment.view?.let { view ->
                        view.post(BookingStatusRunnable(this, view))
                    }
                }
                1 -> {
                    // Same deferral, with the shared runnable class selected by its argument.
                    fragment.view?.post(ViewPostRunnable(this, 1))
                }
                2 -> {
                    // A fixed peek of 30% of the screen height, truncated to whole pixels: a 2340
                    // px tall display gives 702 px.
                    val metrics = DisplayMetrics()
                    windowManager.defaultDisplay.getMetrics(metrics)
                    bottomSheetBehaviour.setPeekHeight((metrics.heightPixels * 0.3).toInt())
                    // Collapsed, so the sheet sits at that peek before the booking is re-applied
                    // to the map.
                    bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED)
                    viewModel.reapplyBooking()
                }
                3 -> {
                    // Hideable must be switched on before STATE_HIDDEN is requested, because
                    // BottomSheetBehavior will not hide a non-hideable sheet. Peek 0 means the map
                    // margin derived from it also drops to 0.
                    bottomSheetBehaviour.setHideable(true)
                    bottomSheetBehaviour.setPeekHeight(0)
                    bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_HIDDEN)
                    viewModel.reapplyBooking()
                }
                else -> Unit
            }

            // A fragment's own soft-input mode wins; when it supplies none, the default is used.
            fragment.softInputMode?.let { softInputMode ->
                window?.setSoftInputMode(softInputMode)
            } ?: setDefaultSoftInputMode()
        }
    }

    /**
     * ADJUST_NOTHING: the window is neither resized nor panned when the keyboard opens. It is
     * applied at creation, on every pause, and whenever the sheet fragment supplies no mode.
     */
    fun setDefaultSoftInputMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
    }

    /**
     * blocked is the inverse of the fragment's isBottomSheetEnabled; with no sheet fragment the
     * result is false, so blocked is true.
     */
    fun updateBottomSheetDraggable() {
        val isBottomSheetEnabled = currentNavFragment?.isBottomSheetEnabled() == true
        bottomSheetBehaviour.blocked = !isBottomSheetEnabled
    }

    /**
     * Results go to the nav host's first child fragment. Unlike currentNavFragment, this lookup
     * has no BaseFragment cast, so any fragment type receives them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        (supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host))
            ?.childFragmentManager?.fragments?.getOrNull(0)
            ?.onActivityResult(requestCode, resultCode, data)

        // The location is refreshed for these two request codes whatever the resultCode, so a
        // declined settings dialog still triggers a refresh.
        if (requestCode == LiveDataObserver.LOCATION_SETTINGS_REQUEST || requestCode == 999) {
            viewModel.refreshLocation()
        }
    }

    /**
     * Steps run in a fixed order. The binding must exist before the sheet behaviour is looked up,
     * and the nav host must be in the content view before its listeners are attached. The
     * observers are registered before load, or restore, can emit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setDefaultSoftInputMode()
        // Inflated with no parent and not attached; the root is attached only through
        // setContentView below.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_booking,
            null,
            false
        )
        // Both marker layouts come from the app module's resources, not this module's R.
        pickupMarkerBinding = DataBindingUtil.inflate(
            layoutInflater,
            com.limolabs.hamiltoncab.R.layout.view_map_display_marker,
            null,
            false
        )
        dropoffMarkerBinding = DataBindingUtil.inflate(
            layoutInflater,
            com.limolabs.hamiltoncab.R.layout.view_map_display_marker,
            null,
            false
        )
        binding.apply {
            // Lets LiveData expressions in the layout follow this activity's lifecycle.
            lifecycleOwner = this@BookingActivity
            viewModel = this@BookingActivity.viewModel
            menuViewModel = this@BookingActivity.menuViewModel
            // The MapView needs every lifecycle callback forwarded; this creation call receives
            // the same saved state that onSaveInstanceState wrote the map's state into.
            activityBookingMapView.onCreate(savedInstanceState)
        }.also {
            setContentView(it.root)
        }

        bottomSheetBehaviour =
            BottomSheetBehavior.from(binding.activityBookingBottomSheet) as BlockableBottomSheetBehaviour<FrameLayout>
        with(binding) {
            // One listener class serves all five buttons; the integer argument selects the action
            // inside it, so each button keeps its own value.
            activityBookingMenuButton.setOnClickListener(ButtonClickListener(this@BookingActivity, 0))
            activityBookingBackButton.setOnClickListener(ButtonClickListener(this@BookingActivity, 1))
            activityBookingMyLocationButton.setOnClickListener(ButtonClickListener(this@BookingActivity, 2))
            activityBookingCloseButton.setOnClickListener(ButtonClickListener(this@BookingActivity, 3))
            activityBookingAccountButton.setOnClickListener(ButtonClickListener(this@BookingActivity, 4))
        }

        with(
            (supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment)
        ) {
            // Back-stack changes in the nav host and destination changes in its controller both
            // notify this activity.
            childFragmentManager.addOnBackStackChangedListener(FragmentBackStackListener(this@BookingActivity))
            navController.addOnDestinationChangedListener(NavigationDestinationListener(this@BookingActivity))
        }

        with(viewModel) {
            // Eleven streams, each bound to LiveDataObserver with its own index from 0 to 10, tied
            // to this activity's lifecycle so they stop on destroy.
            tripState.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 0))
            displayCardCommand.observe(
                this@BookingActivity,
                LiveDataObserver(this@BookingActivity, 1)
            )
            bookingUpdates.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 2))
            confirmationEvents.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 3))
            initialMapState.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 4))
            bookingUiState.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 5))
            onAfterBookingRequest.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 6))
            closeScreenEvent.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 7))
            pickupPinEvent.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 8))
            locationEvent.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 9))
            mapEvents.observe(this@BookingActivity, LiveDataObserver(this@BookingActivity, 10))
        }

        // Added only after bottomSheetBehaviour is assigned above.
        bottomSheetBehaviour.addBottomSheetCallback(bottomSheetCallback)

        // A fresh start loads the booking data. On recreation the initial map state is rebuilt
        // from the existing view model instead and goes to observer 4 through postValue, wrapped
        // in an Event. The root then posts a runnable so follow-up work runs after the restored
        // layout.
        if (savedInstanceState == null) {
            viewModel.load()
        } else {
            viewModel.run {
                initialMapState.postValue(Event(buildInitialMapState()))
                binding.root.post(ViewPostRunnable(this@BookingActivity, 0))
            }
        }
    }

    override fun onDestroy() {
        // The map is torn down before the base class finishes destroying the activity.
        binding.activityBookingMapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The low-memory signal is passed on to the map after the base class handles it.
        binding.activityBookingMapView.onLowMemory()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this new intent; the view model flag tells
        // it one arrived.
        setIntent(intent)
        viewModel.hasNewIntent = true
    }

    override fun onPause() {
        super.onPause()
        // Each pause resets the keyboard mode to the default and pauses the map. It also stops the
        // view model's location repository; nothing here restarts it directly, and onResume calls
        // viewModel.refresh.
        setDefaultSoftInputMode()
        binding.activityBookingMapView.onPause()
        viewModel.locationRepository.stop()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Location is refreshed after any permission result, whatever the request code or the
        // grants.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Handed on to the sheet's screen, as activity results are.
        currentNavFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.refreshLocation()
    }

    override fun onResume() {
        super.onResume()
        // The sheet is re-derived before the map resumes, so returning to the activity restores
        // the current fragment's peek, lock and keyboard mode.
        updateBottomSheetForFragment()
        binding.activityBookingMapView.onResume()
        viewModel.refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map writes its state into the same bundle before super, and onCreate hands that
        // bundle back to MapView.onCreate.
        binding.activityBookingMapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Map start and stop mirror the activity's visible lifetime.
        binding.activityBookingMapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.activityBookingMapView.onStop()
    }

    /**
     * Animates to the point over 500 ms and reports to the optional callback. With zoomToDefault
     * the zoom comes from the default_map_zoom resource; otherwise the current camera zoom is
     * kept.
     */
    fun animateCameraTo(
        position: GeoPoint,
        zoomToDefault: Boolean,
        callback: GoogleMap.CancelableCallback?
    ) {
        val cameraPosition = CameraPosition.Builder()
            .target(LatLng(position.latitude, position.longitude))
            .apply {
                if (zoomToDefault) {
                    zoom(resources.getInteger(R.integer.default_map_zoom).toFloat())
                } else {
                    // return@apply leaves only the apply block; the builder is still built. This
                    // path is taken only when there is no map, and then the animateCamera call
                    // below does nothing.
                    zoom(googleMap?.cameraPosition?.zoom ?: return@apply)
                }
            }
            .build()

        googleMap?.animateCamera(
            CameraUpdateFactory.newCameraPosition(cameraPosition),
            500,
            callback
        )
    }

    /**
     * Shows the action banner, then animates its width to fit the new text over 500 ms. The text
     * stays invisible until the animation ends, and only then are the click handler and the icon
     * animation attached.
     */
    fun showBanner(text: CharSequence?, icon: Drawable?, onClick: () -> Unit) {
        binding.run {
            activityBookingActionBanner.visibility = View.VISIBLE
            activityBookingActionBannerText.run {
                visibility = View.INVISIBLE
                setText(text)
                setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
                // Measuring with UNSPECIFIED gives the text's natural width with no limit from the
                // parent. That width plus 16 dp of padding becomes the target; for example, 200 px
                // of text at density 2 gives 200 + 32 = 232 px.
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            }
            val targetWidth = activityBookingActionBannerText.measuredWidth + dpToPx(16)
            ValueAnimator.ofInt(activityBookingActionBanner.width, targetWidth)
                .apply {
                    // Receives each animated frame of the width animation.
                    addUpdateListener(AnimationUpdateListener(this@BookingActivity))
                    addListener(object : AnimatorEndListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding.activityBookingActionBannerText.setText(text)
                            binding.activityBookingActionBannerText.visibility = View.VISIBLE
                            // The new click action is installed only at the end, so a tap during
                            // the animation does not run the new onClick.
                            binding.activityBookingActionBanner.setOnClickListener(BannerClickListener(onClick))
                            (icon as? AnimatedVectorDrawable)?.start()
                        }
                    })
                    duration = 500
                }.start()
        }
    }

    /**
     * The base class is given the bottom sheet as the parent view for banners.
     */
    override fun bannerParent(): View = binding.activityBookingBottomSheet

    /**
     * The anchor view for banners, placed within the booking layout.
     */
    override fun bannerAnchor(): View = binding.activityBookingBannerAnchor
}

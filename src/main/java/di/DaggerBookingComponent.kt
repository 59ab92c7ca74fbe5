/*
 * Implements BookingComponent by turning a numeric screen id into a view model. Each factory
 * method wraps a SwitchingProvider with a fixed id in a new ViewModelFactory, and the provider's
 * get() looks up the view model class for that id and asks bookingModuleDependencies to create it.
 * Id 1 instead returns the lazily built MenuViewModel that menuViewModel() also returns. The
 * constructor only stores the modules and dependencies, and the provider fields are public,
 * mutable and start null.
 */
package di

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.menu.MenuViewModel
import base.ViewModelFactory
import bookingmodules.BookingDataSourceModule
import bookingmodules.BookingMapperModule
import bookingmodules.BookingRepositoryModule
import bookingmodules.BookingUseCaseModule
import bookingmodules.BookingViewModelModule
import coremodules.CoreMapperModule
import coremodules.CoreRepositoryModule
import coremodules.CoreUseCaseModule
import entrypoints.BookingModuleDependencies
import javax.inject.Provider
import modules.AppModule

/**
 * The booking screen's component, written by hand to the shape a generated one has: the modules
 * in the order BookingActivity passes them, one cached provider per fragment type (BookingActivity
 * fills them in), and [SwitchingProvider]s that create each view model through the app's
 * component. The side menu's view model is one per component: the account sheet (id 1) gets the
 * same one as the activity.
 */
class DaggerBookingComponent(
    val bookingRepositoryModule: BookingRepositoryModule,
    val bookingUseCaseModule: BookingUseCaseModule,
    val bookingMapperModule: BookingMapperModule,
    val bookingDataSourceModule: BookingDataSourceModule,
    val bookingDataSourceModule2: BookingDataSourceModule,
    val bookingViewModelModule: BookingViewModelModule,
    val bookingDataSourceModule3: BookingDataSourceModule,
    val bookingMapperModule2: BookingMapperModule,
    val bookingMapperModule3: BookingMapperModule,
    val appModule: AppModule,
    val coreRepositoryModule: CoreRepositoryModule,
    val coreUseCaseModule: CoreUseCaseModule,
    val coreMapperModule: CoreMapperModule,
    val bookingModuleDependencies: BookingModuleDependencies,
    val application: Application
) : BookingComponent {

    /**
     * Alias of this, passed to every SwitchingProvider so the provider can reach menuViewModel and
     * bookingModuleDependencies.
     */
    val bookingComponent = this

    /**
     * Built on the first read, from menuViewModel() or from a provider with id 1, and reused after
     * that. Kotlin's lazy is synchronized by default, so two threads reading it first still get
     * one instance. The cast throws ClassCastException if create returns another type.
     */
    private val menuViewModel: MenuViewModel by lazy {
        bookingModuleDependencies.create(MenuViewModel::class.java) as MenuViewModel
    }

    /**
     * Each of these holds a provider typed only as Provider<ViewModel>, so whoever calls get() on
     * one must cast the result to the concrete view model.
     */
    var accountSwitchViewModelProvider: Provider<ViewModel>? = null
    var pickupAddressViewModelProvider: Provider<ViewModel>? = null
    var addressForOfferViewModelProvider: Provider<ViewModel>? = null
    var addressNoCoverageViewModelProvider: Provider<ViewModel>? = null
    var offerListViewModelProvider: Provider<ViewModel>? = null
    var offerDateViewModelProvider: Provider<ViewModel>? = null
    var deliveryDateViewModelProvider: Provider<ViewModel>? = null
    var customFieldViewModelProvider: Provider<ViewModel>? = null
    var departmentListViewModelProvider: Provider<ViewModel>? = null
    var offerPaymentMethodListViewModelProvider: Provider<ViewModel>? = null
    var offerCouponListViewModelProvider: Provider<ViewModel>? = null
    var notesViewModelProvider: Provider<ViewModel>? = null
    var bookingPaymentAuthorizationViewModelProvider: Provider<ViewModel>? = null
    var preBookingConfirmationViewModelProvider: Provider<ViewModel>? = null
    var bookingRatingViewModelProvider: Provider<ViewModel>? = null
    var pendingElnoViaViewModelProvider: Provider<ViewModel>? = null
    var assigningDriverViewModelProvider: Provider<ViewModel>? = null
    var waitingConfirmationViewModelProvider: Provider<ViewModel>? = null
    var driverDetailsViewModelProvider: Provider<ViewModel>? = null
    var setTipBookingViewModelProvider: Provider<ViewModel>? = null
    var elnoViaCallViewModelProvider: Provider<ViewModel>? = null
    var searchDeliveryDestinationAddressViewModelProvider: Provider<ViewModel>? = null
    var searchDeliveryPickupAddressViewModelProvider: Provider<ViewModel>? = null
    var deliveryPaymentMethodListViewModelProvider: Provider<ViewModel>? = null
    var deliveryPaymentAuthorizationViewModelProvider: Provider<ViewModel>? = null
    var deliveryTypeListViewModelProvider: Provider<ViewModel>? = null
    var userAddressesViewModelProvider: Provider<ViewModel>? = null
    var tipsViewModelProvider: Provider<ViewModel>? = null
    var mapSummaryViewModelProvider: Provider<ViewModel>? = null
    var playStoreRatingPromptViewModelProvider: Provider<ViewModel>? = null
    var driverDetailsCancellationReasonListViewModelProvider: Provider<ViewModel>? = null
    var waitingConfirmationCancellationReasonListViewModelProvider: Provider<ViewModel>? = null
    var assigningDriverCancellationReasonListViewModelProvider: Provider<ViewModel>? = null
    var prebookingConfirmationCancellationReasonListViewModelProvider: Provider<ViewModel>? = null
    var pairingFinalizationPaymentMethodListViewModelProvider: Provider<ViewModel>? = null
    var pairingInfoSelectionViewModelProvider: Provider<ViewModel>? = null
    var pairingCodeValidationViewModelProvider: Provider<ViewModel>? = null
    var pairingDestinationViewModelProvider: Provider<ViewModel>? = null
    var pairingPaymentAuthorizationViewModelProvider: Provider<ViewModel>? = null

    /**
     * Builds a new factory and provider on each call; id 0 maps to app.booking.BookingViewModel in
     * viewModelClass.
     */
    override fun bookingViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory(SwitchingProvider(bookingComponent, 0))

    /**
     * Id 5 maps to offer.OfferViewModel.
     */
    override fun offerViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory(SwitchingProvider(bookingComponent, 5))

    /**
     * Id 9 maps to deliveryorder.DeliveryOrderViewModel.
     */
    override fun deliveryOrderViewModelFactory(): ViewModelProvider.Factory = ViewModelFactory(SwitchingProvider(bookingComponent, 9))

    /**
     * Id 38 maps to the concrete class pairing.finalization.PairingFinalizationViewModelImpl.
     */
    override fun pairingFinalizationViewModelFactory(): ViewModelProvider.Factory =
        ViewModelFactory(SwitchingProvider(bookingComponent, 38))

    /**
     * The same instance a provider with id 1 returns, so the activity and anything using id 1
     * share one menu view model.
     */
    override fun menuViewModel(): MenuViewModel = menuViewModel

    /** Creates, on each get(), the view model of the screen that BookingActivity injects with [id]. */
    class SwitchingProvider(private val component: DaggerBookingComponent, private val id: Int) : Provider<ViewModel> {

        /**
         * Id 1 is answered before viewModelClass runs, which is why that table has no entry for 1;
         * every other id asks create again on each call. An id with no entry, such as 43 or -1, is
         * accepted by the constructor and throws IllegalArgumentException only here, when get() is
         * called.
         */
        override fun get(): ViewModel =
            if (id == 1) component.menuViewModel else component.bookingModuleDependencies.create(viewModelClass(id))

        /**
         * Only the class travels to create, so ids that share a class, such as 3 and 4, send
         * identical requests, and nothing here tells those screens apart.
         */
        private fun viewModelClass(id: Int): Class<out ViewModel> = when (id) {
            0 -> app.booking.BookingViewModel::class.java
            2 -> pickup.PickupAddressViewModel::class.java
            3, 4 -> app.address.AddressViewModel::class.java
            5 -> offer.OfferViewModel::class.java
            6 -> app.offers.ui.OfferListViewModel::class.java
            7 -> prebook.PreBookViewModel::class.java
            8 -> delivery.DeliveryDateViewModel::class.java
            9 -> deliveryorder.DeliveryOrderViewModel::class.java
            10 -> customfields.CustomFieldViewModel::class.java
            11 -> departments.DepartmentListViewModel::class.java
            // Ids 12 and 26 both request PaymentMethodListViewModel, while 15 and 27 name two
            // separate authorization classes.
            12, 26 -> paymentmethodlist.PaymentMethodListViewModel::class.java
            13 -> coupon.CouponListViewModel::class.java
            14 -> notes.NotesViewModel::class.java
            15 -> app.ui.base.BookingPaymentAuthorizationViewModel::class.java
            16 -> booking.confirmation.PreBookingConfirmationViewModel::class.java
            17 -> rating.BookingRatingViewModel::class.java
            // Ids 18 and 20 share RideStatusViewModel, while 19 between them has a class of its
            // own.
            18, 20 -> app.elnovia.pending.RideStatusViewModel::class.java
            19 -> awaiting.AssigningDriverViewModel::class.java
            21 -> app.elnovia.driverdetails.DriverDetailsViewModel::class.java
            22 -> app.tips.SetTipBookingViewModel::class.java
            23 -> call.RideTrackingCallViewModel::class.java
            24 -> delivery.address.search.DestinationSearchViewModel::class.java
            25 -> delivery.address.search.PickupSearchViewModel::class.java
            27 -> app.ui.base.DeliveryPaymentAuthorizationViewModel::class.java
            28 -> delivery.DeliveryTypeListViewModel::class.java
            29 -> com.belronex.booking.presentation.favourites.components.UserAddressesComponentViewModel::class.java
            30 -> tips.TipsViewModel::class.java
            31 -> map.MapSummaryViewModel::class.java
            32 -> rating.PlayStoreRatingViewModel::class.java
            // Four ids, 33 through 36, all map to CancelBookingReasonListViewModel.
            33, 34, 35, 36 -> app.cancellationreason.CancelBookingReasonListViewModel::class.java
            37 -> com.belronex.booking.presentation.pairing.finalization.payment.PairingFinalizationPaymentMethodListViewModel::class.java
            // The concrete implementation class, which pairingFinalizationViewModelFactory
            // requests through id 38.
            38 -> pairing.finalization.PairingFinalizationViewModelImpl::class.java
            39 -> pairinginfo.PairingInfoSelectionViewModel::class.java
            40 -> pairing.PairingCodeValidationViewModel::class.java
            41 -> pairingdestination.PairingDestinationViewModel::class.java
            // Highest id in the table; anything above it falls through to the throwing else
            // branch.
            42 -> app.ui.base.PairingPaymentAuthorizationViewModel::class.java
            else -> throw IllegalArgumentException("No view model for provider $id")
        }
    }
}

/*
 * Shows a map of cash points next to either the withdraw/deposit choice or the details of a
 * pending cash code, and leaves the map engine and location source to subclasses through the
 * abstract hooks at the end. On creation it calls initFusedLocationProviderClient. onViewCreated
 * sets up the toolbar and buttons, picks a panel from the navigation argument, then calls
 * getMapAsync, and each onResume calls requestLocationUpdates. Presenter flows collected in
 * setCollectors redraw places, react to a deleted code and show a regenerated one. The countdown
 * timer and isCodeExpired work together: when the timer runs out it marks the code expired, which
 * turns the code button from showing the code into requesting a new one.
 */
package com.dravono.bnext.viacash.map

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.FragmentViaCashMapBinding
import app.date.ImageLoader
import app.date.ViewUtils
import app.navigation.CurrencyFormatter
import app.navigation.DateFormatter
import app.navigation.ThemeAttrResolver
import com.google.android.material.snackbar.Snackbar
import com.dravono.bnext.R
import com.dravono.bnext.architecture.views.fragments.base.BaseFragment
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.viacash.entities.ViaCashTransferData
import com.dravono.bnext.viacash.entities.ViaCashTypes
import com.dravono.bnext.viacash.map.entities.DayOfWeek
import com.dravono.bnext.viacash.map.entities.OpeningDay
import com.dravono.bnext.viacash.map.entities.ViaCashNearbyPlaceData
import com.dravono.bnext.viacash.map.presenter.ViaCashMapFragmentViewModel
import org.greenrobot.eventbus.EventBus
import events.CodeEvents
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Subclasses supply the map and the location plumbing; this class decides when each hook runs.
 */
abstract class BaseViaCashMapFragment :
    BaseFragment<ViaCashMapFragmentViewModel>() {

    override val presenter: ViaCashMapFragmentViewModel by viewModels()

    /**
     * Assigned in onCreateView, so any method that touches a view must run after that point.
     */
    protected var binding: FragmentViaCashMapBinding by viewBinding()

    /**
     * Carries an optional viaCashTransferData that decides which panel onViewCreated shows.
     */
    private val args: ViaCashMapFragmentArgs by navArgs()

    /**
     * Set to true by expireCode and back to false when a regenerated code arrives; the code button
     * reads it at click time.
     */
    private var isCodeExpired = false

    /**
     * Holds the data last passed to showTransferData and is handed on to the generate-code screen.
     */
    private var currentTransferData: ViaCashTransferData? = null

    /**
     * The my-location button animates to currentLocation and the nearby-stores button queries
     * around targetLocation; each button does nothing while its value is null.
     */
    protected var currentLocation: Location? = null
    protected var targetLocation: Location? = null

    /**
     * Kept so that onCodeDeleted can cancel it before its onFinish can mark a deleted code as
     * expired.
     */
    protected var countDownTimer: CountDownTimer? = null

    /**
     * hasPermissions requires every entry to be granted, so coarse alone is not enough.
     */
    private val requiredPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires. If every
     * permission is granted it retries getLastLocation; any denial falls back to a fixed search
     * box. all on an empty result is true, so an empty result also takes the retry branch.
     */
    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                getLastLocation()
            } else {
                // The top-left corner has the larger latitude and the smaller longitude (40.446650
                // > 40.407751, -3.710474 < -3.678469), so the four constants describe a valid box.
                presenter.getViaCashWithBounds(
                    COORD_TOP_LEFT_LAT, COORD_TOP_LEFT_LNG,
                    COORD_BOTTOM_RIGHT_LAT, COORD_BOTTOM_RIGHT_LNG
                )
            }
        }


    companion object {
        const val MAP_DEFAULT_ZOOM = 20f

        const val ONE_SECOND: Long = 1000L

        /**
         * Milliseconds per minute; initCountDown multiplies the minute count by it, so 5 gives
         * 300000 ms.
         */
        const val ONE_MINUTE: Long = 60000L

        //Madrid
        const val COORD_TOP_LEFT_LAT = 40.446650
        const val COORD_TOP_LEFT_LNG = -3.710474

        const val COORD_BOTTOM_RIGHT_LAT = 40.407751
        const val COORD_BOTTOM_RIGHT_LNG = -3.678469
    }

    /**
     * -1 marks the code as expired at once. Any other value starts a timer of that many minutes
     * that ticks every second. Android's CountDownTimer calls onFinish straight from start when
     * the duration is not positive, so 0 also ends in expireCode.
     */
    private fun initCountDown(remainingTime: Int) {
        when (remainingTime) {
            -1 -> expireCode()
            else -> {
                countDownTimer = object : CountDownTimer(remainingTime * ONE_MINUTE, ONE_SECOND) {
                    override fun onFinish() = expireCode()

                    override fun onTick(millisUntilFinished: Long) {
                        // toMinutes truncates, so 299999 ms left shows as 4 minutes.
                        val timeRemainingInMinutes =
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        binding.codeText.text =
                            getString(R.string.fragment_via_cash_code_time, timeRemainingInMinutes)

                        // The theme colour is resolved again on every tick and skipped while the
                        // fragment is detached.
                        context?.let {
                            val attribute = with(ThemeAttrResolver) {
                                it.resolveAttributeData(R.attr.bnext_ui_toolkit_content_2)
                            }
                            binding.codeText.setTextColor(attribute)
                        }
                    }
                }.apply {
                    start()
                }
            }
        }
    }

    /**
     * Shows the delete_code item from the menu inflated in setToolbarWithViaCashType. It also
     * turns the text red and sets the flag, so the next click on codeButton calls generateNewCode.
     */
    private fun expireCode() {
        binding.toolbar.showMenuItem(R.id.delete_code)
        binding.codeText.text = getString(R.string.prompt_expired_code)

        context?.let {
            binding.codeText.setTextColor(ContextCompat.getColor(it, R.color.faded_red))
        }

        binding.codeButton.text = getString(R.string.prompt_generate_new_code)
        isCodeExpired = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the client is ready by the time getLastLocation or
        // onResume needs it.
        initFusedLocationProviderClient()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToParent false because the fragment returns the root itself.
        binding = FragmentViaCashMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar()
        setWithdrawalDepositButtonListeners()

        if (args.viaCashTransferData != null) showTransferData(args.viaCashTransferData)
        else setViaCashOptions()

        // Called last, after the binding and the panel constraints are in place.
        getMapAsync()
    }

    override fun onResume() {
        super.onResume()
        requestLocationUpdates()
    }

    protected fun setMapButtonListeners() {
        binding.nearbyStoresButton.setOnClickListener {
            targetLocation?.let {
                presenter.getNearbyStores(it)
            }
        }

        binding.myLocationButton.setOnClickListener {
            context?.let {
                // Checks are nested: permissions first, then whether a provider is on, then
                // animate. Missing permissions go to the launcher, whose callback re-enters
                // through getLastLocation.
                if (hasPermissions(it, requiredPermissions)) {
                    if (isLocationEnabled()) {
                        currentLocation?.let { location ->
                            animateMapCamera(location)
                        }
                    } else {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                } else {
                    permissionRequestLauncher.launch(requiredPermissions)
                }
            }
        }
    }

    /**
     * Each collector is tied to the view lifecycle: it pauses below STARTED and is cancelled when
     * the view is destroyed. This only takes effect once a caller invokes the method.
     */
    protected fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.drawPlaces.collect {
                // Null emissions are ignored, so only real place data reaches drawPlaces.
                it?.let {
                    drawPlaces(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.isCodeDeleted.collect {
                if (it) {
                    // The reset is requested before the UI reacts, both here and in the
                    // regenerated-code collector.
                    presenter.resetFlowValueStates()
                    onCodeDeleted()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.hasGeneratedNewCode.collect {
                // it.type must equal a ViaCashTypes constant name, otherwise valueOf throws
                // IllegalArgumentException. needRefresh = true makes showTransferData post a
                // refresh event.
                if (it != null) {
                    presenter.resetFlowValueStates()
                    isCodeExpired = false
                    showTransferData(
                        ViaCashTransferData(
                            viaCashType = ViaCashTypes.valueOf(it.type),
                            amount = it.baseAmount?.amount.toString(),
                            viaCashTransferResponse = it,
                            needRefresh = true
                        )
                    )
                    showSnackbarMessage(getString(R.string.prompt_regenerate_code_success))
                }
            }
        }
    }

    /**
     * Hides viaCashDataView, shows viaCashOptionsView and anchors the map below
     * view_via_cash_data. Every shown caller passes a non-null value, which the needRefresh read
     * below requires.
     */
    private fun showTransferData(viaCashTransferData: ViaCashTransferData?) {
        ViewUtils.hide(binding.viaCashDataView)
        ViewUtils.show(binding.viaCashOptionsView)
        resetConstraints(R.id.view_via_cash_data)
        setToolbarWithViaCashType(viaCashTransferData)
        currentTransferData = viaCashTransferData

        viaCashTransferData?.viaCashTransferResponse?.let { transactionData ->
            val diff = transactionData.expiresAt?.let { DateFormatter.minutesUntil(it) }

            diff?.let {
                initCountDown(diff)
            }
        }

        // With no amount the panel shows 0.0 formatted as EUR.
        val amount = viaCashTransferData?.viaCashTransferResponse?.baseAmount?.amount ?: 0.0
        binding.amountText.text = CurrencyFormatter.format(amount, "EUR")

        binding.codeButton.text = getString(R.string.button_show_code)
        // The branch is decided at click time, so a later expiry changes what the button does
        // without registering a new listener.
        binding.codeButton.setOnClickListener {
            if (isCodeExpired) {
                presenter.generateNewCode(viaCashTransferData)
            } else {
                navigateToViewGeneratedCode()
            }
        }

        // !! throws if null, so null is not accepted here even though the parameter type allows
        // it.
        if (viaCashTransferData!!.needRefresh) {
            EventBus.getDefault()
                .post(CodeEvents.Events.refresh())
        }
    }

    /**
     * The title is the withdrawal title only when the response type equals WITHDRAWAL's name; any
     * other type, or no response, gets the top-up title.
     */
    private fun setToolbarWithViaCashType(viaCashData: ViaCashTransferData?) {
        binding.toolbar.apply {
            showCloseIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            if (viaCashData?.viaCashTransferResponse?.type == ViaCashTypes.WITHDRAWAL.name)
                setTitle(getString(R.string.fragment_via_cash_withdrawal_toolbar_title_on_map))
            else setTitle(getString(R.string.fragment_via_cash_topup_toolbar_title_on_map))

            inflateMenu(R.menu.fragment_via_cash_map_menu)
            setMenuListener { menu ->
                when (menu.itemId) {
                    // Returning true marks the item as handled; a null id still opens the sheet,
                    // but deletion is then skipped.
                    R.id.delete_code -> {
                        val id = viaCashData?.viaCashTransferResponse?.id
                        launchRemoveCodeConfirmationFragment(id)
                        true
                    }

                    else -> false
                }
            }
        }
    }

    /**
     * The reverse of showTransferData: shows the type choice and anchors the map below
     * view_via_cash_type.
     */
    private fun setViaCashOptions() {
        ViewUtils.hide(binding.viaCashOptionsView)
        ViewUtils.show(binding.viaCashDataView)
        resetConstraints(R.id.view_via_cash_type)
    }

    private fun setWithdrawalDepositButtonListeners() {
        binding.withdrawalButton.setOnClickListener {
            navigateToWithdrawal()
        }

        binding.depositButton.setOnClickListener {
            navigateToTopUp()
        }
    }

    /**
     * Default toolbar with the help menu; onCodeDeleted calls it again to restore this state.
     */
    private fun setToolbar() {
        binding.toolbar.apply {
            showCloseIcon()
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }

            setTitle(getString(R.string.fragment_dashboard_payments_transfers_via_cash_payment_label))

            inflateMenu(R.menu.help_menu)
            setMenuListener {
                when (it.itemId) {
                    R.id.help_menu -> {
                        launchInfoScreen()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Confirming only asks the presenter to delete; the UI changes once isCodeDeleted emits true
     * in setCollectors.
     */
    private fun launchRemoveCodeConfirmationFragment(transferId: String?) {
        val transactionalFixedModalSheetFragment = TransactionalFixedModalSheetFragment()

        transactionalFixedModalSheetFragment.setRemoveConfirmationListener(object : TransactionalFixedModalSheetFragment.RemoveConfirmationListener {
            override fun onRemove() {
                transferId?.let { presenter.deleteCode(it) }
            }
        })

        transactionalFixedModalSheetFragment.show(
            childFragmentManager,
            TransactionalFixedModalSheetFragment::class.simpleName
        )
    }

    private fun launchInfoScreen() {
        navigateToInfoFaqs()
    }

    private fun navigateToInfoFaqs() {
        val action =
            ViaCashMapFragmentDirections
                .actionViaCashMapFragmentToViaCashInfoFaqsFragment()

        findNavController().navigate(action)
    }

    private fun navigateToTopUp() {
        val action =
            ViaCashMapFragmentDirections
                .actionViaCashMapFragmentToViaCashTopupFragment(false, 0f)

        findNavController().navigate(action)
    }

    private fun navigateToWithdrawal() {
        val action =
            ViaCashMapFragmentDirections
                .actionViaCashMapFragmentToViaCashWithdrawalFragment(false, 0f)

        findNavController().navigate(action)
    }

    private fun navigateToViewGeneratedCode() {
        val action =
            ViaCashMapFragmentDirections
                .actionViaCashMapFragmentToViaCashGenerateCodeFragment(currentTransferData)

        findNavController().navigate(action)
    }

    /**
     * True if either the GPS or the network provider is on. False when detached or when no
     * LocationManager is available.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val gpsEnabled = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        val networkEnabled =
            locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ?: false

        return gpsEnabled || networkEnabled
    }

    /**
     * checkServices gates everything; when it returns false the method returns without a prompt.
     * Otherwise it goes through permissions, then the provider, then the two location hooks in
     * order.
     */
    protected fun getLastLocation() {
        context?.let { context ->
            if (checkServices()) {
                if (hasPermissions(context, requiredPermissions)) {
                    if (isLocationEnabled()) {
                        enableMapCurrentLocation()
                        getDeviceLastLocation()
                    } else {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                } else {
                    permissionRequestLauncher.launch(requiredPermissions)
                }
            }
        }
    }

    /**
     * An empty array yields true because all has nothing to reject.
     */
    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Matches today's English short name (for example "Mon") as a case-insensitive prefix of each
     * day name, such as "monday", and reads only the first "HH:mm" range of that day. For
     * 09:00–14:00: at 08:00 it says it opens today at 09:00; at 10:30 it says open; at 14:30, or
     * at 15:00, it moves on to the next opening day. The minutes are compared only in the opening
     * and closing hours, so 14:00 still counts as open. An empty list returns "".
     */
    protected fun getScheduleDescription(openingDays: List<OpeningDay>): String {
        val day = LocalDateTime.now().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        val hourInString = LocalDateTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
        val hour = hourInString.split(":")[0].toInt()
        val minute = hourInString.split(":")[1].toInt()
        var i = 0
        var foundToday = false

        // i ends on the last day checked; the search for the next opening day starts after it
        for ((index, openDay) in openingDays.withIndex()) {
            i = index
            if (openDay.day.startsWith(day, ignoreCase = true) && openDay.hours.isNotEmpty()) {
                val beginningHourAsString = openDay.hours[0].begin
                val beginningHour =
                    beginningHourAsString.split(":")[0].toInt()
                val beginningMinute =
                    beginningHourAsString.split(":")[1].toInt()

                val endingHourAsString = openDay.hours[0].end
                val endingHour = endingHourAsString.split(":")[0].toInt()
                val endingMinute = endingHourAsString.split(":")[1].toInt()

                when {
                    hour == endingHour && minute > endingMinute -> {
                        foundToday = true
                        break
                    }

                    hour == beginningHour && minute < beginningMinute -> return getString(
                        R.string.prompt_close_shop_open_today,
                        openDay.hours[0].begin
                    )

                    beginningHour <= hour && hour <= endingHour -> return getString(
                        R.string.prompt_open_shop,
                        openDay.hours[0].begin,
                        openDay.hours[0].end
                    )

                    hour < beginningHour -> return getString(
                        R.string.prompt_close_shop_open_today,
                        openDay.hours[0].begin
                    )

                    else -> {
                        foundToday = true
                        break
                    }
                }
            } else {
                // Any day that is not today, or today with no hours, sets the flag; only today
                // with no hours stops the loop. If the loop runs to the end, i is the last index.
                foundToday = true
                if (openDay.day.startsWith(day, ignoreCase = true)) break
            }
        }
        return if (foundToday) {
            // If i is the last index the search wraps to 0. Example: a Mon–Sun list where
            // Wednesday has no hours breaks at i = 2, so the search starts at 3.
            return searchOpenShop(openingDays, if ((i + 1) != openingDays.size) i + 1 else 0)
        } else ""
    }

    /**
     * The timer is cancelled first so that its onFinish cannot run expireCode on a deleted code.
     * The method then restores the option panel, the default toolbar and the map buttons, and
     * posts codeDeleted before refresh.
     */
    private fun onCodeDeleted() {
        countDownTimer?.cancel()
        countDownTimer = null
        showSnackbarMessage(getString(R.string.prompt_delete_code_success))

        ViewUtils.hide(binding.viaCashOptionsView)
        ViewUtils.show(binding.viaCashDataView)
        resetConstraints(R.id.view_via_cash_type)
        setToolbar()
        setMapButtonListeners()

        EventBus.getDefault().post(CodeEvents.Events.codeDeleted())
        EventBus.getDefault().post(CodeEvents.Events.refresh())
    }

    /**
     * Each call replaces the open-map listener, so the button always opens the place shown last; a
     * null schedule leaves the text empty.
     */
    protected fun showPlaceInfo(
        name: String,
        schedule: String?,
        latitude: String,
        longitude: String,
        url: String
    ) {
        ViewUtils.show(binding.placeInfoModal)
        binding.placeNameText.text = name
        binding.placeScheduleText.text = schedule
        ImageLoader.load(imageView = binding.imgPoint, imageUrl = url)

        binding.openMapButton.setOnClickListener {
            openLocationOnMap(name, latitude, longitude)
        }
    }

    protected fun hideModalPlaceInfo() {
        ViewUtils.hide(binding.placeInfoModal)
    }

    /**
     * Returns the first day from startIndex onward that has hours. Its name gets a capital first
     * letter ("monday" → "Monday") to match this package's DayOfWeek constants, and valueOf throws
     * on a name with no match.
     */
    private fun searchOpenShop(listOpenDays: List<OpeningDay>, startIndex: Int): String {
        for (i in startIndex until listOpenDays.size) {
            if (listOpenDays[i].hours.isNotEmpty()) {
                var day = listOpenDays[i].day
                if (day.isNotEmpty()) {
                    day = day.substring(0, 1).uppercase(Locale.ROOT) + day.substring(1)
                }

                val dayOfEnum = DayOfWeek.valueOf(day)
                val hourOpening = listOpenDays[i].hours[0].begin

                return getString(R.string.prompt_close_shop, dayOfEnum, hourOpening)
            }
            // Wrap-around happens only on reaching index 6. In a seven-day list starting at 5
            // where only index 0 has hours, indexes 5 and 6 fail and the rescan from 0 returns
            // Monday. Shorter lists never wrap.
            if (i == 6) {
                for (j in 0 until listOpenDays.size) {
                    if (listOpenDays[j].hours.isNotEmpty()) {
                        var day = listOpenDays[j].day
                        if (day.isNotEmpty()) {
                            day = day.substring(0, 1).uppercase(Locale.ROOT) + day.substring(1)
                        }

                        val dayOfEnum = DayOfWeek.valueOf(day)
                        val hourOpening = listOpenDays[j].hours[0].begin

                        return getString(R.string.prompt_close_shop, dayOfEnum, hourOpening)
                    }
                }
            }
        }
        return getString(R.string.prompt_schedule_shop_not_available)
    }

    /**
     * Starts from the current constraints, pins viewMap to the parent's start, end and bottom, and
     * puts its top under the given view, so the map fills the space left below the visible panel.
     */
    private fun resetConstraints(id: Int) {
        val constrainSet = ConstraintSet()
        constrainSet.clone(binding.constraintLayout)
        constrainSet.connect(
            R.id.viewMap,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constrainSet.connect(
            R.id.viewMap,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constrainSet.connect(
            R.id.viewMap,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )
        constrainSet.connect(
            R.id.viewMap,
            ConstraintSet.TOP,
            id,
            ConstraintSet.BOTTOM
        )
        constrainSet.applyTo(binding.constraintLayout)
    }

    private fun showSnackbarMessage(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Called from onCreate, before any view exists.
     */
    abstract fun initFusedLocationProviderClient()

    /**
     * Returning false makes getLastLocation stop without asking for anything.
     */
    abstract fun checkServices(): Boolean

    /**
     * Called at the end of onViewCreated.
     */
    abstract fun getMapAsync()

    /**
     * Called on every onResume.
     */
    abstract fun requestLocationUpdates()

    /**
     * Receives each non-null emission from presenter.drawPlaces.
     */
    abstract fun drawPlaces(viaCashNearbyPlaceData: ViaCashNearbyPlaceData)

    /**
     * Called by the my-location button with currentLocation, only when permitted and a provider is
     * on.
     */
    abstract fun animateMapCamera(location: Location)

    /**
     * Called by the open-map button with the values last passed to showPlaceInfo.
     */
    abstract fun openLocationOnMap(name: String, latitude: String, longitude: String)

    /**
     * getLastLocation calls this first and getDeviceLastLocation right after, both only once
     * permissions are granted and a provider is on.
     */
    abstract fun enableMapCurrentLocation()

    abstract fun getDeviceLastLocation()
}

/*
 * Shows the user's transactions in a RecyclerView and reacts to taps on its items, with data
 * coming from DashboardTransactionsPlaceholderFragment2ViewModel. onViewCreated asks the view
 * model to load the dashboard, then starts three collectors: a full list replaces the adapter
 * contents, a page result is appended, and a true error value opens an expiry dialog whose button
 * reloads. The adapter and the singleton TransactionsData.INSTANCE.transactions are kept in step,
 * and paging and the detail screen read positions from that shared list. Scrolling near the end
 * requests the next page, while swipe-to-refresh, card events and an activity result reload the
 * dashboard.
 */
package com.dravono.bnext.ralmetec.transactions

import dashboard.transactions.TransactionsAdapter
import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.local.TransactionsData.SingleTransaction
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail.DashboardTransactionsDetailActivity
import com.dravono.bnext.ralmetec.transactions.activities.TransactionsActivity
import com.dravono.bnext.ralmetec.transactions.presenter.DashboardTransactionsPlaceholderFragment2ViewModel
import com.dravono.bnext.ui.BnextModalView
import com.dravono.bnext.viacash.ViaCashNavHostActivity
import app.databinding.FragmentDashboardTransactionsPlaceholderBinding
import app.navigation.DateFormatter
import dialogs.DialogBuilder
import dialogs.TransactionsDialogFragment
import events.CardEvent
import sydatix.HiltDashboardTransactionsPlaceholder2Fragment as BaseViewModelFragment
import listeners.ElementClickedListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import promo.PromoDialog
import strings.StringUtils
import utils.StringUtils2

class DashboardTransactionsPlaceholder2Fragment : BaseViewModelFragment<DashboardTransactionsPlaceholderFragment2ViewModel>() {

    /**
     * Told when the list starts moving in a new direction: onScrollUp when content moves toward
     * later items (dy > 0), onScrollDown on the way back. ScrollListener calls each one only once
     * per change of direction.
     */
    interface ScrollDirectionListener {
        fun onScrollUp()
        fun onScrollDown()
    }

    /**
     * Handed to TransactionsAdapter as its reload callback; the implementation below asks the view
     * model for the current page again, after the last known transaction id.
     */
    interface ReloadListener {
        fun onReload()
    }

    //region Binding
    private lateinit var binding: FragmentDashboardTransactionsPlaceholderBinding
    //endregion

    //region Members
    private var scrollListener: ScrollDirectionListener? = null
    /**
     * Created once and kept across view recreations, so its items survive a rebuilt view.
     * appendTransactions keeps it in step with TransactionsData.INSTANCE.transactions, because tap
     * handling and paging read positions from that shared list.
     */
    private var adapter: TransactionsAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Uses SNAP_TO_END, so after a page is appended the target item ends up aligned with the
     * bottom edge of the list.
     */
    private var smoothScroller: LinearSmoothScroller? = null
    private var snapHelper: LinearSnapHelper? = null
    /**
     * Set in onViewCreated and cleared by the first full list in showTransactions; onEvent reloads
     * only while it is false.
     */
    private var viewCreated = false
    private var hasData = false
    /**
     * Guards paging: set when ScrollListener requests a page and cleared when any page result or
     * full list arrives, so scrolling sends no second page request until then.
     */
    private var loadingMore = false
    /**
     * Counts the pages requested by scrolling since the last full list; showTransactions resets it
     * to 0.
     */
    private var page = 0
    private val viewModel: DashboardTransactionsPlaceholderFragment2ViewModel by viewModels()
    //endregion

    override val presenter: DashboardTransactionsPlaceholderFragment2ViewModel get() {
        return viewModel
    }

    //region Private functions
    fun showExpiredDialog() {
        // The dialog's button reloads the dashboard through onExpiredConfirmed.
        DialogBuilder.MessageDialog(context, getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_expired)) { dialog, which ->
            onExpiredConfirmed(dialog, which)
        }
    }

    fun showTransactions(transactionsData: List<SingleTransaction>?) {
        // A null or empty list for a user whose status is WALLET leaves the adapter untouched and
        // hides the empty state; any other input, even null or empty, goes to resetTransactions.
        hasData = if (transactionsData.isNullOrEmpty() && StringUtils.isEqual(UserData.INSTANCE.status, "WALLET")) {
            hideEmptyState()
            false
        } else {
            adapter?.resetTransactions(transactionsData)
            true
        }
        // A full list restarts paging from page 0 and stops the refresh spinner; clearing
        // viewCreated here lets later card events reload.
        loadingMore = false
        page = 0
        viewCreated = false
        binding.swipeRefresh.isRefreshing = false
    }

    private fun appendTransactions(transactionsData: List<SingleTransaction>?) {
        // Cleared before the empty check, so even an empty page lets scrolling request again.
        loadingMore = false
        if (!transactionsData.isNullOrEmpty()) {
            // Drops a trailing -3000 item from the shared list, so the new page follows the last
            // real transaction.
            var index = TransactionsData.INSTANCE.transactions.size - 1
            if (index >= 0) {
                if (-3000 == TransactionsData.INSTANCE.transactions[index].data.bnextCategory) {
                    TransactionsData.INSTANCE.transactions.removeAt(index)
                }
            }
            // Read before the adapter's trailing -3000 item is removed; this count becomes the
            // scroll target below.
            var itemCount = adapter!!.itemCount
            index = itemCount - 1
            if (itemCount >= 0) {
                if (-3000 == adapter!!.getTransactionAt(index)!!.data.bnextCategory) {
                    adapter!!.removeTransactionAt(index)
                }
            }
            adapter?.addTransactions(transactionsData)
            TransactionsData.INSTANCE.transactions.addAll(transactionsData.toList())
            // Example: 20 adapter items ending in a -3000 item and 10 new ones leave 19, then 29
            // after adding, and the scroller targets position 21.
            if (transactionsData.size >= 2) {
                itemCount++
            }
            smoothScroller?.targetPosition = itemCount
            layoutManager?.startSmoothScroll(smoothScroller)

            // The spinner is stopped here only for a non-empty page.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun setCollectors() {
        // launchWhenStarted on the view lifecycle pauses collection while the view is stopped and
        // ends it with the view; null values are skipped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transactions.collect {
                if (it != null) {
                    showTransactions(it)
                }
            }
        }
        // Each non-null value is appended as a further page rather than replacing the list.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transferHistory.collect {
                if (it != null) {
                    appendTransactions(it)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Only true values open the dialog; false is ignored.
            presenter.error.collect {
                if (it) {
                    showExpiredDialog()
                }
            }
        }
    }

    private fun onRefresh() {
        // Swipe-to-refresh passes false as the flag, while the initial load, the expiry dialog,
        // the activity result and dialog confirmations pass true.
        presenter.loadDashboard(UserData.INSTANCE.idApi, false)
    }

    private fun onExpiredConfirmed(dialog: DialogInterface?, which: Int) {
        presenter.loadDashboard(UserData.INSTANCE.idApi, true)
    }

    private fun setupRecyclerView() {
        // Null while the fragment is detached; then no smooth scroller is built below.
        val baseActivity = activity as BaseViewModelActivity<*>?

        layoutManager = LinearLayoutManager(activity)
        if (adapter == null) {
            adapter = TransactionsAdapter(object : ElementClickedListener {
                override fun onElementClicked(id: String?, logo: ImageView, logoOverlay: ImageView, description: TextView, amount: TextView, title: TextView) {
                    // The tapped item is looked up by id and handled by its bnextCategory: -1001
                    // opens a host dialog, 333 a confirm-or-reject modal, -4000 and -4001 the
                    // ViaCash screen, and anything else, a missing transaction included, the
                    // detail screen.
                    val transaction = adapter!!.findTransactionById(id!!)

                    // The dialog is shown by the host: a DashboardActivity or a TransactionsActivity.
                    if (transaction != null && transaction.data.bnextCategory == -1001) {
                        val host = requireActivity()
                        // Picks the host's dialog method; any host that is not a DashboardActivity
                        // is cast to TransactionsActivity.
                        val showDialog = if (host is DashboardActivity) host::showTransactionDialog else (host as TransactionsActivity)::showDetailsDialog
                        val dialogListener = object : TransactionsDialogFragment.TransactionsDialogListener {
                            // Dismissing reloads a DashboardActivity host or finishes a
                            // TransactionsActivity host with false.
                            override fun onDismiss() {
                                if (getActivity() is DashboardActivity) {
                                    val dashboardActivity = getActivity() as DashboardActivity?
                                    dashboardActivity!!.reloadTransactions()
                                } else if (getActivity() is TransactionsActivity) {
                                    val transactionsActivity = getActivity() as TransactionsActivity?
                                    transactionsActivity!!.finishWithResult(false)
                                }
                            }

                            // Confirming, like rejecting below, finishes a TransactionsActivity
                            // host with true and then reloads through the view model.
                            override fun onConfirmed() {
                                if (getActivity() is TransactionsActivity) {
                                    val transactionsActivity = getActivity() as TransactionsActivity?
                                    transactionsActivity!!.finishWithResult(true)
                                }
                                presenter.loadDashboard(UserData.INSTANCE.idApi, true)
                            }

                            override fun onRejected() {
                                if (getActivity() is TransactionsActivity) {
                                    val transactionsActivity = getActivity() as TransactionsActivity?
                                    transactionsActivity!!.finishWithResult(true)
                                }
                                presenter.loadDashboard(UserData.INSTANCE.idApi, true)
                            }
                        }

                        showDialog(transaction.id,
                            transaction.data.logo,
                            transaction.data.name,
                            DateFormatter.format(transaction.dateTimestamp, "dd MMM yyyy HH:mm", true),
                            transaction.data.description,
                            transaction.data.amount,
                            transaction.data.voiceMemoUrl,
                            dialogListener)
                    } else if (transaction != null && transaction.data.bnextCategory == 333) {
                        val actualTransaction = transaction
                        val amount = transaction.data.amount ?: ""
                        // A missing paymentDateTime passes null on to formatDate.
                        val dt = if(transaction.data.paymentDateTime != null) DateFormatter.parseDate(transaction.data.paymentDateTime!!) else null
                        val date = DateFormatter.formatDate(context, dt, "dd MMM yyyy HH:mm")

                        val message = getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_body,
                            transaction.data.name, amount, date)
                        val spannable = SpannableStringBuilder(message)

                        // Bolds the first occurrence of the name, then of the amount, inside the
                        // formatted message; blank values are left plain.
                        if (StringUtils2.hasText(transaction.data.name)) {
                            spannable.setSpan(StyleSpan(Typeface.BOLD), message.indexOf(transaction.data.name),
                                message.indexOf(transaction.data.name) + transaction.data.name.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }

                        if (StringUtils2.hasText(amount)) {
                            spannable.setSpan(StyleSpan(Typeface.BOLD), message.indexOf(amount),
                                message.indexOf(amount) + amount.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        }
                        context?.let {
                            // The first callback accepts and the second rejects the payment for
                            // this transaction's id through the view model.
                            BnextModalView.show(it, getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_title),
                                spannable,
                                null, 2, getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_button_caption),
                                64, getString(R.string.fragment_dashboard_transactions_place_holder_reject_purchase_button_caption), {
                                        presenter.acceptPayment(UserData.INSTANCE.idApi, actualTransaction.id)
                                    },
                                {
                                    presenter.rejectPayment(UserData.INSTANCE.idApi, actualTransaction.id)
                                },
                                null, R.drawable.ic_mc_id_check
                            )
                        }
                    } else if (transaction != null && (transaction.data.bnextCategory == -4000 || transaction.data.bnextCategory == -4001)) {
                        val intent = Intent(activity, ViaCashNavHostActivity::class.java)
                                    startActivity(intent)
                    } else {
                        // The detail screen receives the position in the shared list, so that list
                        // must hold the tapped transaction; when it is not found (index -1)
                        // nothing opens.
                        val index = TransactionsData.INSTANCE.transactions.indexOf(transaction)
                        if (TransactionsData.INSTANCE.transactions != null
                            && TransactionsData.INSTANCE.transactions.isNotEmpty()
                            && index >= 0
                            && index < TransactionsData.INSTANCE.transactions.size
                            && TransactionsData.INSTANCE.transactions[index] != null
                        ) {
                            val intent = Intent(activity, DashboardTransactionsDetailActivity::class.java).apply {
                                putExtra("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_TRANSACTION_POS_TAG", index)
                                putExtra("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_STATEMENT_ID_TAG", transaction!!.id)
                            }
                            // From Android M on, the five tapped views become shared elements,
                            // each paired with a transition name from resources.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val options = ActivityOptions.makeSceneTransitionAnimation(activity,
                                    Pair.create(logo, getString(R.string.activity_dashboard_transactions_detail_transition_logo)),
                                    Pair.create(logoOverlay, getString(R.string.activity_dashboard_transactions_detail_transition_logo_overlay)),
                                    Pair.create(title, getString(R.string.activity_dashboard_transactions_detail_transition_title)),
                                    Pair.create(description,
                                        getString(R.string.activity_dashboard_transactions_detail_transition_description)),
                                    Pair.create(amount, getString(R.string.activity_dashboard_transactions_detail_transition_amount)))
                                startActivity(intent, options.toBundle())
                            } else {
                                startActivity(intent)
                            }
                        }
                    }
                }

                override fun onLockedElementClicked() {
                    // Locked items open a promo dialog instead of any detail screen.
                    val dialogDrawable = R.drawable.img_locked
                    val dialogTitle = getString(R.string.fragment_dashboard_transactions_place_holder_promo_popup_title)
                    val dialogBody = getString(R.string.fragment_dashboard_transactions_place_holder_promo_popup_desc)
                    val dialogButtonLabel = getString(R.string.fragment_dashboard_transactions_place_holder_promo_popup_close)

                    PromoDialog.show(dialogDrawable, dialogTitle, dialogBody, dialogButtonLabel, null, fragmentManager!!, "tag")
                }
            }, object : ReloadListener {
                override fun onReload() {
                    // Requests the current page again after the last id in the shared list with
                    // true as the flag; the scroll listener passes false.
                    presenter.refreshDashboard(UserData.INSTANCE.idApi, page, TransactionsData.INSTANCE.transactions.lastOrNull()?.id, true)
                }
            })
        }
        if (baseActivity != null) {
            // Built only when the host activity is available.
            smoothScroller = object : LinearSmoothScroller(baseActivity) {
                override fun getVerticalSnapPreference(): Int {
                    return LinearSmoothScroller.SNAP_TO_END
                }
            }
        }
        binding.fragmentDashboardTransactionsPlaceholderList.run {
            layoutManager = this@DashboardTransactionsPlaceholder2Fragment.layoutManager
            adapter = this@DashboardTransactionsPlaceholder2Fragment.adapter
            addOnScrollListener(ScrollListener())
        }
        binding.swipeRefresh.run {
            setColorSchemeResources(R.color.candy)
            setOnRefreshListener { onRefresh() }
        }
        snapHelper = LinearSnapHelper()
    }

    private fun hideEmptyState() {
        binding.emptyState.visibility = View.GONE
    }
    //endregion

    //region Overriden functions
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated only once, so a recreated view reuses the same view tree together with the kept
        // adapter.
        if (!this::binding.isInitialized) binding = FragmentDashboardTransactionsPlaceholderBinding.inflate(inflater, container, false)

        setupRecyclerView()

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 23 with RESULT_OK forces a reload; every other result goes to the
            // default handling.
            23 -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter.loadDashboard(UserData.INSTANCE.idApi, true)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before the first load, so a sticky card event delivered at onStart is ignored until
        // showTransactions clears it.
        viewCreated = true
        presenter.loadDashboard(UserData.INSTANCE.idApi, true)
        setCollectors()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids the exception EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Sticky, so the last posted CardEvent is delivered again each time onStart registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: CardEvent) {
        // Only created or updated cards reload, and only after showTransactions has cleared
        // viewCreated, so an event arriving before the first list is ignored.
        if ((event.isUpdated() || event.isCreated()) && !viewCreated) {
            presenter.loadDashboard(UserData.INSTANCE.idApi, false)
        }
    }
    //endregion

    //region Inner class
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Reuses RecyclerView scroll-state constants as a direction flag: DRAGGING after a forward
         * scroll, SETTLING after a backward one. Starting at SETTLING makes the first forward
         * scroll fire onScrollUp.
         */
        private var scrollState = RecyclerView.SCROLL_STATE_SETTLING

        private fun onScrollUp() {
            scrollState = RecyclerView.SCROLL_STATE_DRAGGING
            scrollListener?.onScrollUp()
        }

        private fun onScrollDown() {
            scrollState = RecyclerView.SCROLL_STATE_SETTLING
            scrollListener?.onScrollDown()
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Each direction callback fires only when the direction changes, not on every scroll
            // frame.
            if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING && dy > 0) {
                onScrollUp()
            } else if (scrollState != RecyclerView.SCROLL_STATE_SETTLING && dy < 0) {
                onScrollDown()
            }
            // Paging is checked only while scrolling toward later items.
            if (dy <= 0) return

            val pastVisibleItems = layoutManager!!.findFirstVisibleItemPosition()
            val visibleItemCount = layoutManager!!.getChildCount()
            val totalItemCount = layoutManager!!.getItemCount()
            if (!loadingMore) {
                // Request the next page when close to the end, unless the list already ends with the -3000 item
                if (-3000 != TransactionsData.INSTANCE.transactions[TransactionsData.INSTANCE.transactions.size - 1].data.bnextCategory) {
                    // Example: first visible position 12 with 8 children and 25 items gives 12 + 8
                    // = 20 ≥ 25 − 5, and 8 > 5, so page increases and the next page is requested
                    // after the last id. With five or fewer visible children no request is made.
                    if (pastVisibleItems + visibleItemCount >= totalItemCount - 5 && visibleItemCount > 5) {
                        loadingMore = true
                        page++
                        presenter.refreshDashboard(UserData.INSTANCE.idApi,
                            page,
                            TransactionsData.INSTANCE.transactions.lastOrNull()?.id, false)
                    }
                }
            }
        }
    }
    //endregion

    companion object
}

/*
 * Shows the dashboard's transactions in a RecyclerView and keeps that list in step with the
 * presenter. Each reload runs through refreshTransactions, which empties the local buffer and the
 * adapter and then asks the presenter for movements; the presenter's transactions flow later
 * delivers the rows back through TransactionsFlowCollector. Reloads are started by a sticky
 * RefreshEvent on the EventBus, an OK activity result, dialog or modal callbacks, the presenter's
 * success flag and the shared view model's selfieDone flag. Row taps are routed by bnextCategory
 * to a dialog, a confirm or reject modal, the ViaCash screen or the detail screen with a
 * shared-element transition.
 */
package com.dravono.bnext.ralmetec.transactions

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.ActionCallback
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TransactionsData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.transactions.detail.DashboardTransactionsDetailActivity
import com.dravono.bnext.ralmetec.transactions.activities.TransactionsActivity
import com.dravono.bnext.ralmetec.transactions.presenter.TransactionsDefaultFragmentViewModel
import com.dravono.bnext.ui.BnextModalView
import com.dravono.bnext.viacash.ViaCashNavHostActivity
import app.databinding.DashboardTransactionsBinding
import app.navigation.DateFormatter
import dialogs.TransactionsDialogFragment
import events.RefreshEvent
import sydatix.HiltTransactionsDefaultFragment
import kotlinx.coroutines.flow.FlowCollector
import listeners.ElementClickedListener
import onboarding.OnboardingStatusViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import promo.PromoDialog
import utils.StringUtils2
import dashboard.transactions.TransactionsAdapter

class TransactionsDefaultFragment : HiltTransactionsDefaultFragment<TransactionsDefaultFragmentViewModel>() {

    /**
     * Survives view recreation, because onCreateView inflates only when no binding exists yet, so
     * a returning view reuses the old layout.
     */
    private lateinit var binding: DashboardTransactionsBinding

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Created only once in setupRecyclerView, so the same adapter and its click listener stay
     * across view recreation.
     */
    private var adapter: TransactionsAdapter? = null

    /**
     * Local buffer of rows passed to the adapter; it is cleared on every refresh, in
     * setupRecyclerView and in onStop, and filled only by TransactionsFlowCollector.
     */
    private val transactionList: MutableList<TransactionsData.SingleTransaction> = mutableListOf()

    override val presenter: TransactionsDefaultFragmentViewModel by viewModels()

    private val sharedViewModel by activityViewModels<OnboardingStatusViewModel>()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; results go to onActivityResultReceived.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onActivityResultReceived(it)
    }

    /**
     * Empties the buffer and hands the empty list to the adapter first, so old rows disappear
     * before the presenter's reply arrives; refresh is passed straight to the presenter and is
     * false only when PurchaseStateCollector reloads.
     */
    private fun refreshTransactions(refresh: Boolean = true) {
        transactionList.clear()
        adapter?.resetTransactions(transactionList)
        presenter.getDashboardMovements(UserData.INSTANCE.idApi, refresh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (!this::binding.isInitialized)
            binding = DashboardTransactionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sticky delivery hands over the last posted RefreshEvent as soon as onStart registers, so a
     * refresh posted while this fragment was stopped still reloads it; MAIN keeps the adapter
     * update on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: RefreshEvent) {
        if (refreshEvent.isRefreshNeeded() || refreshEvent.isReloadNeeded()) {
            refreshTransactions(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        transactionList.clear()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter does not exist on the first pass, so refreshTransactions only clears the
        // buffer and requests data; setupRecyclerView then attaches the adapter and setCollectors
        // receives the presenter's reply.
        refreshTransactions()
        setupRecyclerView()
        setCollectors()

        setupListeners()
    }

    /**
     * Scans the global TransactionsData list, not the adapter, and returns the first index whose
     * id equals transactionId, or -1; for example ids [a, b, c] and "b" give 1.
     */
    private fun indexOfTransaction(transactionId: String?): Int {
        for (i in TransactionsData.INSTANCE.transactions.indices) {
            val current = TransactionsData.INSTANCE.transactions[i]
            if (current.id == transactionId) return i
        }
        return -1
    }

    private fun onActivityResultReceived(result: ActivityResult) {
        // Any other result code, such as a cancelled screen, leaves the list as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            refreshTransactions()
            sharedViewModel.setVerified(true)
        }
    }

    private fun setLoadingVisibility(isLoading: Boolean) {
        // Driven by the presenter's empty flow; INVISIBLE keeps the text's layout space, so the
        // list does not shift when it toggles.
        binding.titleText.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
    }

    private fun setupListeners() {
        // Resets the presenter's flow states before the click listener is attached.
        presenter.resetFlowValueStates()
        binding.titleText.setOnClickListener { openNewTransaction(it) }
    }

    private fun openNewTransaction(view: View) {
        val intent = Intent(requireActivity(), TransactionsActivity::class.java)
        activityLauncher.launch(intent)
    }

    private fun setupRecyclerView() {
        transactionList.clear()

        layoutManager = LinearLayoutManager(activity)
        if (adapter == null) adapter = TransactionsAdapter(object : ElementClickedListener {
            override fun onElementClicked(
                transactionId: String?,
                transactionLogo: ImageView,
                socialPaymentIcon: ImageView,
                transactionDescription: TextView,
                transactionAmount: TextView,
                transactionTitle: TextView
            ) {
                // Both non-null assertions throw if the adapter is missing or the row reports a
                // null id.
                val transaction = adapter!!.findTransactionById(transactionId!!)

                // -1001 opens DashboardActivity's transaction dialog, 333 the confirm or reject
                // purchase modal, -4000 and -4001 the ViaCash screen, and every other case,
                // including a transaction that is not found, falls to the detail-screen branch.
                if (transaction != null && transaction.data.bnextCategory == -1001) {
                    val dashboardActivity = requireActivity() as DashboardActivity
                    dashboardActivity.showTransactionDialog(transaction.id,
                        transaction.data.logo,
                        transaction.data.name,
                        DateFormatter.format(transaction.dateTimestamp, "dd MMM yyyy HH:mm", true),
                        transaction.data.description,
                        transaction.data.amount,
                        transaction.data.voiceMemoUrl,
                        DashboardActionCallback())
                } else if (transaction != null && transaction.data.bnextCategory == 333) {
                    val name = transaction.data.name
                    // A missing amount becomes an empty string, so the bold span below is skipped
                    // for it.
                    val amount = transaction.data.amount ?: ""
                    val scheduledDate = transaction.data.paymentDateTime

                    val datePattern = "dd MMM yyyy HH:mm"

                    // The scheduled date is parsed only when present; otherwise formatDate
                    // receives null.
                    val messageToShow = getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_body, name, amount, DateFormatter.formatDate(context, scheduledDate?.let { DateFormatter.parseDate(it) }, datePattern))

                    val borderedText = SpannableStringBuilder(messageToShow)

                    // Bolds the first occurrence of the name in the final message; if "Shop" is
                    // first found at index 8, the span covers 8 to 12.
                    if (StringUtils2.isNotEmpty(name)) {
                        borderedText.setSpan(StyleSpan(Typeface.BOLD),
                            messageToShow.indexOf(name),
                            messageToShow.indexOf(name) + name.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    if (StringUtils2.isNotEmpty(amount)) {
                        borderedText.setSpan(StyleSpan(Typeface.BOLD),
                            messageToShow.indexOf(amount),
                            messageToShow.indexOf(amount) + amount.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    }

                    // Reading context once into a local lets the null check smart-cast it for the
                    // modal call.
                    val context = context

                    if (context != null) {
                        // The confirm and reject actions capture this transaction, so the modal's
                        // buttons act on the row that was tapped.
                        BnextModalView.showModal(context,
                            getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_title),
                            borderedText,
                            null,
                            2,
                            getString(R.string.fragment_dashboard_transactions_place_holder_confirm_purchase_button_caption),
                            64,
                            getString(R.string.fragment_dashboard_transactions_place_holder_reject_purchase_button_caption),
                            ConfirmPurchaseAction(transaction),
                            RejectPurchaseAction(transaction),
                            null,
                            R.drawable.ic_mc_id_check)
                    }
                } else if (transaction != null && (transaction.data.bnextCategory == -4000 || transaction.data.bnextCategory == -4001)) {
                    val intent = Intent(activity, ViaCashNavHostActivity::class.java)
                    startActivity(intent)
                } else {
                    // A null transaction yields a null id here, and the lookup and bounds checks
                    // below decide whether anything opens.
                    val transactionPos = indexOfTransaction(transaction?.id)

                    val transactions = TransactionsData.INSTANCE.transactions
                    // Rejects -1 and any index beyond the global list before it is read.
                    if (transactions != null && transactions.size > 0 && transactionPos >= 0 && transactionPos < TransactionsData.INSTANCE.transactions.size) {
                        if (TransactionsData.INSTANCE.transactions[transactionPos] != null) {
                            val intent = Intent(activity, DashboardTransactionsDetailActivity::class.java)
                            intent.putExtra("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_TRANSACTION_POS_TAG", transactionPos)
                            // The detail screen receives both the position in the global list and
                            // the statement id.
                            intent.putExtra("DASHBOARD_TRANSACTION_DETAIL_SCREEN_BUNDLE_STATEMENT_ID_TAG", transaction!!.id)

                            // On Android M and later, the five row views are paired with
                            // transition names from resources, so they animate into the detail
                            // screen.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity,
                                    android.util.Pair.create(transactionLogo, getString(R.string.activity_dashboard_transactions_detail_transition_logo)),
                                    android.util.Pair.create(socialPaymentIcon, getString(R.string.activity_dashboard_transactions_detail_transition_logo_overlay)),
                                    android.util.Pair.create(transactionTitle, getString(R.string.activity_dashboard_transactions_detail_transition_title)),
                                    android.util.Pair.create(transactionDescription, getString(R.string.activity_dashboard_transactions_detail_transition_description)),
                                    android.util.Pair.create(transactionAmount, getString(R.string.activity_dashboard_transactions_detail_transition_amount)))
                                startActivity(intent, activityOptions.toBundle())
                            } else startActivity(intent)
                        }
                    }
                }
            }

            // Locked rows show the promo dialog instead of any detail screen.
            override fun onLockedElementClicked() {
                PromoDialog.show(R.drawable.img_locked,
                    getString(R.string.fragment_dashboard_transactions_place_holder_promo_popup_title),
                    getString(R.string.fragment_dashboard_transactions_place_holder_promo_popup_desc),
                    getString(R.string.fragment_dashboard_transactions_place_holder_promo_popup_close),
                    null,
                    fragmentManager!!,
                    "tag")
            }
        }, object : DashboardTransactionsPlaceholder2Fragment.ReloadListener {
            override fun onReload() {
            }
        })

        binding.transactionsList.layoutManager = layoutManager
        binding.transactionsList.adapter = adapter
    }

    /**
     * Dismissing only hides the dialog; confirming or rejecting also reloads the list and marks
     * the shared view model as verified.
     */
    private inner class DashboardActionCallback : TransactionsDialogFragment.TransactionsDialogListener {
        override fun onDismiss() {
            (activity as DashboardActivity).hideTransactionDialog()
        }

        override fun onConfirmed() {
            (requireActivity() as DashboardActivity).hideTransactionDialog()
            refreshTransactions()
            sharedViewModel.setVerified(true)
        }

        override fun onRejected() {
            (requireActivity() as DashboardActivity).hideTransactionDialog()
            refreshTransactions()
            sharedViewModel.setVerified(true)
        }
    }

    /**
     * Only forwards the id to the presenter; a successful outcome comes back through the success
     * flow and ReloadCollector.
     */
    private inner class ConfirmPurchaseAction(private val transaction: TransactionsData.SingleTransaction) : ActionCallback {
        override fun onAction() {
            presenter.acceptPayment(transaction.id)
        }
    }

    private inner class RejectPurchaseAction(private val transaction: TransactionsData.SingleTransaction) : ActionCallback {
        override fun onAction() {
            presenter.rejectPayment(transaction.id)
        }
    }

    private fun setCollectors() {
        // These collectors are tied to the view's lifecycle, not to the fragment's.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.transactions.collect(TransactionsFlowCollector())
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.empty.collect(VisibilityCollector())
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.success.collect(ReloadCollector())
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            sharedViewModel.selfieDone.collect(PurchaseStateCollector())
        }
    }

    /**
     * Appends each emission to the buffer and then reverses the whole buffer: an empty buffer with
     * [a, b, c] becomes [c, b, a], while [x] followed by [a, b] becomes [b, a, x].
     */
    private inner class TransactionsFlowCollector : FlowCollector<List<TransactionsData.SingleTransaction>?> {
        override suspend fun emit(value: List<TransactionsData.SingleTransaction>?) {
            if (value != null) {
                transactionList.addAll(value)
                transactionList.reverse()
                adapter?.replaceTransactions(transactionList, false)
                // A new listener is added on every emission; each one removes itself after the
                // first global layout that follows.
                binding.transactionsList.viewTreeObserver.addOnGlobalLayoutListener(TransactionsLayoutListener())
            }
        }
    }

    private inner class VisibilityCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            setLoadingVisibility(value)
        }
    }

    private inner class ReloadCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // After reloading, the presenter's success flag is cleared, so the same success is not
            // acted on again.
            if (value) {
                refreshTransactions()
                sharedViewModel.setVerified(true)
                presenter.clearSuccess()
            }
        }
    }

    /**
     * Has no effect beyond removing itself on the first layout pass after it was added.
     */
    private inner class TransactionsLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.transactionsList.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }

    private inner class PurchaseStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // On true, reloads with refresh set to false and then resets selfieDone, so the reload
            // runs once for each time the flag is set.
            if (value) {
                refreshTransactions(false)
                sharedViewModel.setSelfieDone(false)
            }
        }
    }

    companion object
}

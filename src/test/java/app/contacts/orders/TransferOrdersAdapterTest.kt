/*
 * Appends one day that holds a single order and checks that every row the adapter reports was
 * announced as inserted. It then binds position 1 and looks for the shortened address among the
 * row's texts.
 */
package app.contacts.orders

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dravono.bnext.JobSupport
import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData
import com.dravono.bnext.architecture.models.local.ZalneLorUserOrdersData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The crypto transfer orders list: a day's header row and each order's row. */
@RunWith(RobolectricTestRunner::class)
class TransferOrdersAdapterTest {

    /**
     * Ignores clicks and the all-loaded signal, because the test checks only the rows and their
     * texts.
     */
    private val listener = object : TransferOrdersAdapter.OrdersListener {
        override fun onOrderClicked(data: ZalneLorOrderInfoData?) {}
        override fun onAllOrdersLoaded() {}
    }

    /**
     * Builds an order whose user info carries the given address; every other field is a fixed
     * value.
     */
    private fun order(address: String) = ZalneLorOrderInfoData("ord-1", "SPEI_CLABE", "COMPLETED", null, null, "2026-12-10",
        null, ZalneLorOrderInfoData.OrderUserInfo(null, null, "MX", null, null, null, null, null, null, null, "Soto", "Luis", null, null, address, null))

    @Test
    fun aNewDaysHeaderAndAShortAddressAreShown() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = TransferOrdersAdapter(listener, null, null)
        // Counts only range inserts, so rows announced by a full data-set change would leave
        // inserted below itemCount.
        var inserted = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += itemCount }
        })
        adapter.appendOrders(activity, ZalneLorUserOrdersData(listOf(ZalneLorUserOrdersData.UserOrderList("2026-12-10", listOf(order("MX12345")))), null))
        assertEquals(adapter.itemCount, inserted)

        // Builds a holder for the view type of position 1 under a plain FrameLayout parent, as
        // RecyclerView would, then binds it.
        val holder = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(1))
        adapter.onBindViewHolder(holder, 1)
        val texts = JobSupport.views(holder.itemView).filterIsInstance<TextView>().map { it.text.toString() }
        // The address MX12345 must appear as "... MX1234". On failure the assertion shows the list
        // of texts as its message.
        assertTrue(texts.toString(), texts.any { it.endsWith("... MX1234") })
    }
}

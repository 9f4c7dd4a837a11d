package app.gallery

import android.os.Bundle
import android.os.Looper
import app.editor3.copy
import app.sync.SkuState
import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.storyblocks.BillingFlowProgress
import com.pelnodor.luma.domain.entity.storyblocks.NoRestorePurchasesDialogState
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.ui.main.MainActivity
import com.pelnodor.luma.ui.screens.gallery.GalleryFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import playstore.PlayBillingStandIn
import java.time.Duration

/**
 * The stock library's subscription as a new user buys it, behind the licence check: the payment
 * window (its offers from ValsaraSubscriptionsLoader) shows on the gallery, and its buy and restore
 * buttons run the purchase and restore steps through the gallery's view model and the app's billing
 * store. The store stand-in answers unpaid, so the first purchase is cancelled and a restore shows the
 * "nothing to restore" dialog; once the test's own call makes the store sell the yearly subscription,
 * its purchase is acknowledged and a restore finds it. Nothing in the build opens the payment window
 * yet (its opener waits on the stock library's premium items), so the test sets the editor's window
 * state to open with the loaded offers.
 */
@RunWith(AppProcessTestRunner::class)
class StockSubscriptionTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun anUnpaidPurchaseIsCancelledAndAPaidOneIsAcknowledgedAndRestored() {
        PlayBillingStandIn.resetForTest()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
        val gallery = screen.childFragmentManager.findFragmentById(R.id.layGallery) as GalleryFragment
        val viewModel = gallery.viewModel as GalleryViewModel
        val billing = gallery.billingDataStore
        val monthly = ValsaraSubProduct.MonthlySubscription.sku
        val yearly = ValsaraSubProduct.YearlySubscription.sku
        waitFor { billing.skuDetails(monthly).value != null && billing.skuDetails(yearly).value != null }
        assertTrue(runBlocking { viewModel.subscriptionRepo.getHasSubscription(monthly).first() })

        val offers = runBlocking { app.media3.ValsaraSubscriptionsLoader(viewModel.subscriptionRepo).load() }
        gallery.editorViewModel.setViewState(gallery.editorViewModel.currentState().copy(
            valsaraPaymentWindowState = com.pelnodor.luma.domain.entity.storyblocks.ValsaraPaymentWindowState.Opened(offers)))
        waitFor { gallery.paymentDialog != null }
        val window = gallery.paymentDialog!!
        assertTrue(window.isShowing)
        fun offer(id: Int, text: Int) = window.findViewById<android.view.View>(id)!!.findViewById<android.widget.TextView>(text).text.toString()
        assertEquals(listOf("Monthly", "Yearly"), listOf(offer(R.id.spbMonthSub, R.id.tvValsaraBtnTitle), offer(R.id.spbYearSub, R.id.tvValsaraBtnTitle)))
        fun click(id: Int) = (window.findViewById<android.view.ViewGroup>(id)!!.getChildAt(0)).performClick()

        // Unpaid: the store's purchase screen ends cancelled, nothing is held, a restore finds nothing.
        click(R.id.spbMonthSub)
        waitFor { billing.state.value == BillingFlowProgress.Completed }
        assertEquals(BillingFlowProgress.Completed, billing.state.value)
        assertEquals(monthly, viewModel.pendingSubscriptionSku)
        assertEquals(SkuState.SKU_STATE_UNPURCHASED, billing.skuState(monthly).value)
        assertFalse(runBlocking { viewModel.subscriptionRepo.checkPreconditions() })
        window.findViewById<android.view.View>(R.id.tvRestorePurchases)!!.performClick()
        waitFor { gallery.noRestorePurchasesDialog?.isShowing == true }
        assertEquals(NoRestorePurchasesDialogState.Opened, viewModel.currentState().noRestorePurchasesDialogState)
        gallery.noRestorePurchasesDialog!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { viewModel.currentState().noRestorePurchasesDialogState == NoRestorePurchasesDialogState.Closed }
        assertEquals(NoRestorePurchasesDialogState.Closed, viewModel.currentState().noRestorePurchasesDialogState)

        // Paid (the test's own call): the yearly purchase is acknowledged and the restore finds it.
        PlayBillingStandIn.setPaidForTest(yearly)
        click(R.id.spbYearSub)
        waitFor { billing.skuState(yearly).value == SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED && billing.state.value == BillingFlowProgress.Subscribed }
        assertEquals(SkuState.SKU_STATE_PURCHASED_AND_ACKNOWLEDGED, billing.skuState(yearly).value)
        assertEquals(BillingFlowProgress.Subscribed, billing.state.value)
        assertEquals(SkuState.SKU_STATE_UNPURCHASED, billing.skuState(monthly).value)
        assertTrue(runBlocking { viewModel.subscriptionRepo.checkPreconditions() })
        window.findViewById<android.view.View>(R.id.tvRestorePurchases)!!.performClick()
        waitFor { viewModel.currentState().hasValsaraSubscription }
        assertTrue(viewModel.currentState().hasValsaraSubscription)
        assertEquals(NoRestorePurchasesDialogState.Closed, viewModel.currentState().noRestorePurchasesDialogState)
        PlayBillingStandIn.resetForTest()
    }
}

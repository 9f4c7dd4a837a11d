package app.gallery

import android.os.Bundle
import android.os.Looper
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
import com.pelnodor.luma.domain.entity.gallery.media.MainMediaSource
import com.pelnodor.luma.domain.entity.gallery.media.MediaSourceWindowState
import com.pelnodor.luma.domain.entity.gallery.transition.GalleryModel
import com.pelnodor.luma.domain.entity.storyblocks.items.StoryblocksModel
import hosts.LoopbackHosts
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import playstore.PlayBillingStandIn
import java.time.Duration

/**
 * The stock library and its subscription as a new user meets them, behind the licence check: the
 * gallery's stock source lists the videos of the stock collections the stock API (the loopback hosts)
 * holds, none paid; a double tap on one runs the editor's subscription check, which opens the payment
 * window (its offers from ValsaraSubscriptionsLoader); its buy and restore buttons run the purchase and
 * restore steps through the gallery's view model and the app's billing store. The store stand-in
 * answers unpaid, so the first purchase is cancelled and a restore shows the "nothing to restore"
 * dialog; once the test's own call makes the store sell the yearly subscription, its purchase is
 * acknowledged, the payment window closes and the stock source lists its videos as covered.
 */
@RunWith(AppProcessTestRunner::class)
class StockSubscriptionTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
        val videos = File(folder.root, "hosts/stock/videos")
        File(videos, "7").mkdirs()
        File(videos, "7/101-Ocean waves.mp4").writeBytes(ByteArray(10))
        File(videos, "7/102-City lights.mp4").writeBytes(ByteArray(20))
        File(videos, "9").mkdirs()
        File(videos, "9/201-Forest walk.mp4").writeBytes(ByteArray(30))
    }

    @After
    fun stop() = hosts.close()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    @Test
    fun anUnpaidPurchaseIsCancelledAndAPaidOneIsAcknowledgedAndClosesTheWindow() {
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

        fun openSource(source: MainMediaSource) {
            gallery.binding.ivSelectedSource.performClick()
            waitFor { viewModel.state.mediaSourceWindowState is MediaSourceWindowState.WindowOpen && gallery.mediaSourceWindow.popupWindow.isShowing }
            // Picked once the window shows: a pick before its posted show leaves it up, and the next open's show dismisses it (a close).
            val sources = (viewModel.state.mediaSourceWindowState as MediaSourceWindowState.WindowOpen).allMediaSourcesState
            gallery.tapMediaSource(sources.inUseMediaSources.single { it.mainMediaSource == source })
            // The window closes before the next tap (an open while it still shows dismisses it, a close).
            waitFor { viewModel.getMainMediaSource() == source && !gallery.mediaSourceWindow.popupWindow.isShowing }
        }
        openSource(MainMediaSource.Storyblocks)
        fun stock() = viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Storyblocks>().map { it.storyblocksModel as StoryblocksModel.Valsara }
        // The listed rows are read inside the wait (the list is emitted again as the source's loads land).
        var listed: List<GalleryModel.Storyblocks> = emptyList()
        waitFor { viewModel.currentState().galleryList.filterIsInstance<GalleryModel.Storyblocks>().also { listed = it }.size == 3 }
        assertEquals(listOf("Ocean waves", "City lights", "Forest walk"), listed.map { (it.storyblocksModel as StoryblocksModel.Valsara).title })
        assertTrue(listed.all { it.hasUnpaidValsaraContent })

        assertNull(gallery.paymentDialog)
        tapRow(gallery, 2, listed[1])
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
        // The gallery follows the held subscription, and the payment window closes.
        waitFor { viewModel.currentState().hasValsaraSubscription && !window.isShowing }
        assertTrue(viewModel.currentState().hasValsaraSubscription)
        assertFalse(window.isShowing)
        openSource(MainMediaSource.Media)
        waitFor { stock().isEmpty() }
        openSource(MainMediaSource.Storyblocks)
        waitFor { stock().size == 3 && stock().all { it.hasSubscription } }
        assertTrue(stock().all { it.hasSubscription })
        assertFalse(viewModel.currentState().galleryList.any { (it as GalleryModel).hasUnpaidValsaraContent })
        PlayBillingStandIn.resetForTest()
    }
}

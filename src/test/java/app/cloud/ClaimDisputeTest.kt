package app.cloud

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispute.ClaimDisputePopup
import com.pelnodor.luma.start.AppProcessTestRunner
import com.pelnodor.luma.start.StartScreen
import com.pelnodor.luma.ui.main.MainActivity
import hosts.LoopbackHosts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration

/**
 * A claim on a stock item disputed from the claim dispute window, behind the licence check: a bad e-mail is refused
 * with its error shown and nothing sent; corrected, the submit sends the dispute to the stock library (the loopback
 * hosts keep it), with the name, e-mail, link and claimant typed.
 */
@RunWith(AppProcessTestRunner::class)
class ClaimDisputeTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var hosts: LoopbackHosts

    @Before
    fun start() {
        hosts = LoopbackHosts.start(folder.newFolder("hosts"))
    }

    @After
    fun stop() = hosts.close()

    @Test
    fun theDisputeIsSentOnceTheFormIsValid() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup(Bundle()).get()
        StartScreen.settle(Duration.ofSeconds(1))
        val anchor = ConstraintLayout(activity)
        activity.setContentView(anchor)
        val popup = ClaimDisputePopup(activity, anchor)
        popup.show(4242, anchor, "Sunrise loop")
        val form = popup.binding
        form.edtName.setText("Ana Lima")
        form.edtEmail.setText("ana@example")
        form.edtUrl.setText("https://video.example/watch/1")
        // The claimant field takes 'adre': the suggestions list under it shows the matching claimants.
        form.edtClaimant.requestFocus()
        form.edtClaimant.setText("adre")
        fun rows(): List<TextView> {
            form.rvClaimants.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
            form.rvClaimants.layout(0, 0, 800, 1600)
            return form.rvClaimants.children.map { it as TextView }.toList()
        }
        StartScreen.waitFor(Duration.ofMillis(100)) { rows().size == 4 }
        assertEquals(listOf("AdRev", "AdRev for a 3rd party", "AdRev for Rights Holder", "AdRev Publishing"), rows().map { it.text.toString() })
        // The first suggestion tapped fills the field.
        rows().first().performClick()
        assertEquals("AdRev", form.edtClaimant.text.toString())
        form.btnSubmit.performClick()
        StartScreen.settle(Duration.ofMillis(500))
        assertTrue(hosts.disputes(4242).isEmpty())
        assertEquals(activity.getString(com.luma_touch.lumafusion.edu.R.string.error_claim_dispute_invalid_email), form.tvEmailError.text.toString())

        form.edtEmail.setText("ana@example.com")
        form.btnSubmit.performClick()
        StartScreen.waitFor(Duration.ofMillis(100)) { hosts.disputes(4242).isNotEmpty() }
        val sent = hosts.disputes(4242)
        assertEquals(1, sent.size)
        assertEquals("Ana Lima", sent[0]["disputer_name"])
        assertEquals("ana@example.com", sent[0]["dispute_email"])
        assertEquals("https://video.example/watch/1", sent[0]["disputed_url"])
        assertEquals("AdRev", sent[0]["claimant_name"])
    }
}

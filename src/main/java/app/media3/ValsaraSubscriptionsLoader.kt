/*
 * Builds the monthly and yearly subscription descriptions from the two fixed product entries, with
 * localized labels and prices in US dollars. The yearly entry also states its saving against
 * twelve monthly payments.
 */
package app.media3

import com.luma_touch.lumafusion.edu.R
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubProduct
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubscriptionInfo
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubscriptions
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class ValsaraSubscriptionsLoader(private val provider : StoryblocksViewModel){
    /** [load] as ValsaraRefreshTask calls it. */
    suspend operator fun invoke(): ValsaraSubscriptions = load()

    suspend fun load(): ValsaraSubscriptions {
        val monthlySubscription= ValsaraSubProduct.MonthlySubscription
        val formatPrice =  NumberFormat.getCurrencyInstance(Locale.getDefault()).apply {
            maximumFractionDigits = 2
            // The currency is fixed to US dollars, while separators and symbol placement follow
            // the default locale, with at most two decimals.
            currency = Currency.getInstance(Locale.US)
        }
        // Dividing micro units by one million gives the amount, so 9990000 becomes 9.99 before
        // rounding.
        val price: Float = roundToDecimal(monthlySubscription.priceAmountMicros / 1_000_000f)

        val monthly = ValsaraSubscriptionInfo(
            monthlySubscription.sku,
            provider.resourceRepo.resourceManager.getString(R.string.valsara_sub_monthly),
            provider.resourceRepo.resourceManager.getFormattedString(R.string.valsara_sub_cost_per_month,
                formatPrice.format(price)),
            ""
        )


        val yearlySubscription = ValsaraSubProduct.YearlySubscription

        // Despite its name, this is the whole yearly price, and it is shown with the per-year
        // label.
        val priceYearlyPerMonth= yearlySubscription.priceAmountMicros / 1_000_000f
        val roundedYearlyPrice = roundToDecimal(priceYearlyPerMonth)
        // The saving is twelve monthly prices minus the yearly price, e.g. 12 × 9.99 − 59.99 =
        // 59.89. The monthly entry passes an empty string in this slot.
        val yearly = ValsaraSubscriptionInfo(
            yearlySubscription.sku,
            provider.resourceRepo.resourceManager.getString( R.string.valsara_sub_yearly),
            provider.resourceRepo.resourceManager.getFormattedString(R.string.valsara_sub_cost_per_year,
                formatPrice.format(roundedYearlyPrice)),
            provider.resourceRepo.resourceManager.getFormattedString( R.string.valsara_sub_cost_save_money,
                formatPrice.format(   (price * 12 - roundedYearlyPrice),)
            )
        )


        return ValsaraSubscriptions(
            monthlySubscriptionInfo = monthly,
            yearlySubscriptionInfo = yearly,
            isGalaxyStore = false
        )
    }
}

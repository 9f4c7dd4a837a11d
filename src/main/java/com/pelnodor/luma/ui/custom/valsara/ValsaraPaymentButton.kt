/*
 * A tappable payment button that shows a title, a price and a description, hiding each text view
 * whose value is empty. Values come from the XML attributes at construction or later from
 * setValsaraButtonInfo. Each private setter stores its string and at once refreshes the matching
 * TextView, so stored fields and views stay in step. A tap anywhere on the root calls
 * onValsaraButtonClicked.
 */
package com.pelnodor.luma.ui.custom.valsara

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.pelnodor.luma.domain.entity.storyblocks.ValsaraSubscriptionInfo
import databinding.StoryblockPaymentButtonBinding
import app.tooltip.StyleableAttrIds

class ValsaraPaymentButton(
    context: Context,
    val attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_VALUE) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private val binding: StoryblockPaymentButtonBinding =
        StoryblockPaymentButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Until a setter runs, the three text views keep the visibility and text from the layout,
     * since nothing refreshes them at construction.
     */
    private var title: String = ""
    private var price: String = ""
    private var description: String = ""

    /**
     * Can be replaced at any time: the click listener reads this property on each tap rather than
     * capturing the first lambda.
     */
    var onValsaraButtonClicked = {}

    init {
        initFromAttrs()
        // Runs after initFromAttrs, so attribute values are already shown before clicks are wired.
        binding.root.setOnClickListener { onValsaraButtonClicked() }
    }

    private fun initFromAttrs() {
        attrs?.let {
            // Attributes missing from the XML give null from getString, and their views are left
            // as the layout has them.
            val attributesArray = context.theme.obtainStyledAttributes(it, StyleableAttrIds.valsaraPaymentButtonAttrs, 0, 0)
            try {
                // Indices follow the order of valsaraPaymentButtonAttrs: 2 is the title, 1 the
                // price, 0 the description.
                attributesArray.getString(2)?.let { name ->
                    setValsaraTitle(name)
                    setUpValsaraTitle()
                }
                attributesArray.getString(1)?.let { price ->
                    setValsaraPrice(price)
                    setUpValsaraPrice()
                }
                attributesArray.getString(0)?.let { description ->
                    setValsaraDescription(description)
                    setUpValsaraDescription()
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a setter throws.
                attributesArray.recycle()
            }
        }
    }

    private fun setUpValsaraTitle() {
        binding.tvValsaraBtnTitle.apply {
            // Visibility follows the stored string: "" hides the view and "Pro" shows it.
            isVisible = title.isNotEmpty()
            text = title
        }
    }

    private fun setUpValsaraPrice() {
        binding.tvValsaraBtnCost.apply {
            isVisible = price.isNotEmpty()
            text = price
        }
    }

    private fun setUpValsaraDescription() {
        binding.tvValsaraDiscount.apply {
            isVisible = description.isNotEmpty()
            text = description
        }
    }

    /**
     * All three fields are overwritten together, so an empty description in subscriptionInfo hides
     * the discount view even if an attribute had set one.
     */
    fun setValsaraButtonInfo(subscriptionInfo: ValsaraSubscriptionInfo) {
        setValsaraTitle(subscriptionInfo.title)
        setValsaraPrice(subscriptionInfo.price)
        setValsaraDescription(subscriptionInfo.description)
    }

    private fun setValsaraTitle(value: String) {
        title = value
        setUpValsaraTitle()
    }

    private fun setValsaraPrice(value: String) {
        price = value
        setUpValsaraPrice()
    }

    private fun setValsaraDescription(value: String) {
        description = value
        setUpValsaraDescription()
    }
}

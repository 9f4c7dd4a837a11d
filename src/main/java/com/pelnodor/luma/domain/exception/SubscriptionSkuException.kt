/*
 * Exception whose message falls back to an unknown-SKU hint when the caller supplies none.
 */
package com.pelnodor.luma.domain.exception

class SubscriptionSkuException(
    skuErrorMessage: String = "Unknown SKU. Check to make sure SKU matches SKUS in the Play developer console.",
) : Exception(skuErrorMessage)

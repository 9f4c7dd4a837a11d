package app.sync

/**
 * The billing store under the name the sync pieces give it (PeriodicSyncTrigger's scheduler: the
 * four-hour sku details requery that BillingDataStore runs when its details flows get subscribers).
 */
typealias CacheManager = BillingDataStore

package app.sync

/**
 * The billing store under the name the sync pieces give it (PeriodicSyncTrigger's scheduler: the
 * four-hour sku details requery that BillingDataStore runs when its details flows get subscribers).
 */
typealias CacheManager = BillingDataStore

/** The sku purchase states under the name acknowledgePurchase gives them. */
typealias ExportSkuState = SkuState

/** The flag BillingDataStore hands each acknowledger (a Ref.BooleanRef), read as [value]. */
typealias BooleanHolder = kotlin.jvm.internal.Ref.BooleanRef

var BooleanHolder.value: Boolean
    get() = element
    set(value) { element = value }

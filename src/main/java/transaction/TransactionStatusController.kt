package transaction

/** Holds the listeners of edit-transaction status; a screen adds itself while started and removes itself on stop. */
class TransactionStatusController {
    val listeners: MutableList<TransactionStatusListener> = mutableListOf()

    /** True while an edit transaction runs; the gallery defers its list update then (read under this lock). */
    @JvmField var inTransaction: Boolean = false
}

package transaction

/** Holds the listeners of edit-transaction status; a screen adds itself while started and removes itself on stop. */
class TransactionStatusController {
    val listeners: MutableList<TransactionStatusListener> = mutableListOf()
}

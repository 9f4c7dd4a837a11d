package transaction

/** Told when an edit transaction starts (true) and ends (false); PlayerFragment measures its bounds at the end. */
interface TransactionStatusListener {
    fun onTransactionStatusChanged(inProgress: Boolean)
}

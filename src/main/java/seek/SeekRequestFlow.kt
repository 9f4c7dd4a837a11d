package seek

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop

/**
 * The seek requests PlayerViewModel collects (its seek manager's position flow, handled by PlayerCommandHandler kind 10),
 * with [count] first values skipped: the (flow, Int) shape is Flow.drop's, the one operator of that shape that keeps
 * the flow as it is at 0, the count the view model passes. Which operator the app used is not shown.
 */
fun <T> SeekRequestFlow(flow: Flow<T>, count: Int): Flow<T> = flow.drop(count)

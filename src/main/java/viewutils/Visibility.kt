/*
 * Sets a view's visibility to shown, or to gone so it takes no layout space.
 */
package viewutils

import android.view.View

fun makeVisible(view: View) {
    view.visibility = View.VISIBLE
}

fun makeGone(view: View) {
    view.visibility = View.GONE
}

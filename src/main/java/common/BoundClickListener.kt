package common

/** A click listener bound to a receiver and a payload, chosen by kind (the marker button: the view click listener's fallback case). */
typealias BoundClickListener = ui.click.ViewClickListener

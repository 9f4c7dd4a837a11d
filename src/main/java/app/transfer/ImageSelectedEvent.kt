package app.transfer

import java.net.URI

/** An image was picked for the selected title image layer (TitleImageEventCollector reads its local [uri]). */
class ImageSelectedEvent(@JvmField val uri: URI) : TitleEvent()

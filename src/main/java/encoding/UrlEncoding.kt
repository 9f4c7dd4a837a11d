package encoding

import java.net.URLEncoder

/** The string in application/x-www-form-urlencoded form (UTF-8); URLDecoder.decode gives it back. */
fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

package app.export.files

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.content.ContextCompat
import java.io.IOException

/** The image a user picked for a title layer (a content or file URI string), as a drawable. */
fun userImageDrawable(context: Context, uriString: String): BitmapDrawable =
    context.contentResolver.openInputStream(Uri.parse(uriString))?.use {
        BitmapDrawable(context.resources, BitmapFactory.decodeStream(it))
    } ?: throw IOException("Cannot open $uriString")

/** A built-in title image, named by its drawable resource (e.g. "image_sun"). */
fun namedDrawable(context: Context, drawableName: String): Drawable? =
    ContextCompat.getDrawable(
        context,
        context.resources.getIdentifier(drawableName, "drawable", context.packageName)
    )

package com.obsatro.sdk.asset.internal

import android.content.Context
import android.graphics.Typeface
import com.obsatro.sdk.asset.internal.common.ResourceLoader
import com.obsatro.sdk.asset.fontprovider.FontOption
import dev.icerock.moko.resources.ImageResource

internal class AndroidResourceLoader(private val context: Context) : ResourceLoader {

    private var fontCache = AndroidFontCache(context)

    /**
     * Loads an image resource from the resources folder with the provided resourceName.
     *
     * @param fileName of the image.
     * @return The loaded image resource if available, else null.
     */
    override fun getImageResource(fileName: String): ImageResource? {
        // making a dynamic lookup by supplying the resource name in place of the resource id
        val resourceId =
            context.resources.getIdentifier(fileName, DRAWABLE_RESOURCE, context.packageName)
        // getIdentifier returns 0 when the app package has no drawable of that name. This is
        // reported as null rather than as an ImageResource that could never load.
        return if (resourceId == 0) null else ImageResource(resourceId)
    }

    fun getFont(fontOption: FontOption): Typeface? {
        return fontCache.getFont(fontOption)
    }

    companion object {
        private const val DRAWABLE_RESOURCE: String = "drawable"
    }
}

/*
 * Lets Picasso load thumbnails for URIs with the "video" scheme. The URI's path is read as a local
 * file path, and a mini-kind video thumbnail is built from it and reported as loaded from disk.
 */
package bi.bigroup.life.utils.picasso

import android.media.ThumbnailUtils
import android.provider.MediaStore
import com.squareup.picasso.Picasso
import com.squareup.picasso.Request
import com.squareup.picasso.RequestHandler
import timber.log.Timber

class VideoRequestHandler : RequestHandler() {

    override fun canHandleRequest(data: Request): Boolean {
        return "video" == data.uri.scheme
    }

    override fun load(data: Request, networkPolicy: Int): Result {
        Timber.e(data.uri.path)
        val bitmap = ThumbnailUtils.createVideoThumbnail(data.uri.path!!, MediaStore.Images.Thumbnails.MINI_KIND)
        return Result(bitmap, Picasso.LoadedFrom.DISK)
    }
}

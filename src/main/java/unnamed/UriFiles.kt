package unnamed

import android.net.Uri
import java.io.File

/** Files behind content URIs the app made itself. */
object UriFiles {

    /** The file a file: URI (or a bare path) names. */
    @JvmStatic
    fun toFile(uri: Uri): File = File(requireNotNull(uri.path) { "No path in $uri" })
}

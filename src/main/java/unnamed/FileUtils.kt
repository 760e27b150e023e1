package unnamed

import java.io.File

/** Helpers for files the app has saved. */
object FileUtils {
    /** The file's name without its directory ("terms.pdf" for "/cache/pdf/terms.pdf"). */
    @JvmStatic
    fun getFileName(file: File): String = file.name
}

package unnamed

import kotlin.random.Random

/**
 * The per-request parameters of a media-server request: the number ([code]) that the request and
 * its body both carry ("randomNumber"), so the server can pair them.
 */
class ZcConfig(@JvmField val code: Int) {
    companion object {
        /** New parameters for one request. */
        @JvmStatic
        fun create(): ZcConfig = ZcConfig(Random.nextInt(1, Int.MAX_VALUE))
    }
}

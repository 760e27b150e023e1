/*
 * Builds a Compose Saver that stores the save lambda's list as an ArrayList, or null when the list
 * is empty. Restore is passed through with a cast.
 */
package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> listSaver(
    save: SaverScope.(Original) -> List<Saveable>,
    restore: (List<Saveable>) -> Original
): Saver<Original, Any> = Saver(
    save = { original ->
        val result = save(original)
        result.forEach {
            // Null items are allowed; every other item must pass the scope's canBeSaved check.
            if (it != null) {
                require(canBeSaved(it)) { "item can't be saved" }
            }
        }
        if (result.isNotEmpty()) ArrayList(result) else null
    },
    restore = restore as (Any) -> Original?
)

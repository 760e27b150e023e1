package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zoho.backstage.model.onAir.expo.BoothMaterials
import com.zoho.backstage.room.BackstageDatabase

/**
 * Lists a booth's materials (its videos or its collaterals) by name. A tap hands the material to
 * [callback]: a video's link is passed as the YouTube URL, a collateral's stored resource as the
 * page to preview and download.
 */
class BoothMaterialsAdapter(
    private val context: Context,
    private val materials: List<BoothMaterials>,
    private val callback: CredentialCallback,
) : RecyclerView.Adapter<BoothMaterialsAdapter.MaterialViewHolder>() {

    /** One row: the material's name. */
    class MaterialViewHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialViewHolder {
        val nameView = TextView(context)
        nameView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        return MaterialViewHolder(nameView)
    }

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        val material = materials[position]
        holder.nameView.text = material.name
        holder.nameView.setOnClickListener {
            val resource = material.expoResource.orEmpty()
            val url = resourceUrl(material) ?: material.link.orEmpty()
            // Type 0 is a video: its link plays in the YouTube player.
            val youtubeUrl = if (material.materialType == 0) material.link else null
            callback.onCredentials(url, youtubeUrl, resource)
        }
    }

    override fun getItemCount(): Int = materials.size

    /** The stored resource's URL, or null when the material has no resource or event. */
    private fun resourceUrl(material: BoothMaterials): String? {
        val resource = material.expoResource?.takeIf { it.isNotEmpty() } ?: return null
        val eventId = material.event ?: return null
        val portalId = BackstageDatabase.getInstance().eventDao().getById(eventId)?.portal ?: return null
        return AppConfig.getOnAirResourceUrl(portalId, resource, eventId)
    }
}

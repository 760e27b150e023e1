package unnamed

import com.zoho.backstage.model.web.channel.ChatChannel
import com.zoho.backstage.model.web.onAir.OnAirSessionJoin
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData
import java.util.Hashtable

/**
 * What the app's screens receive from the real-time channel (WMS) and from the chat and event
 * loaders. The WMS envelopes arrive as tables {sId, module, msg (a JSON string), id}, sorted by
 * module in [ChatMessageHandler]; chat messages and custom messages as JSON text
 * ([wmsCustomMessage]).
 */
interface ChatCallback {
    fun sessionBasedWmsMessage(message: Hashtable<String, String>)

    fun eventBasedChatMessages(message: Hashtable<String, String>)

    fun exhibitorBasedWmsMessage(message: Hashtable<String, String>)

    fun networkTableUpdate(message: Hashtable<String, String>)

    fun sessionPublishProfile(message: Hashtable<String, String>)

    fun wmsCustomMessage(message: String)

    fun republishedEvent()

    fun galleryData(data: String)

    fun joinSession(onAirSessionJoin: OnAirSessionJoin)

    fun chatChannel(chatData: ChatChannel)

    fun eventDetailLoaded(siteCacheData: SiteCacheData)

    fun getSuccess(success: Boolean)
}

package unnamed

internal object ExhibitorIdCollector : Function1<ResponseWrapper, Unit> {
    override fun invoke(p1: ResponseWrapper) {
        // The cast throws if "exhibitors" is missing or not an object.
        val exhibitorsObj = GsonProvider.getGson()
            .fromJson(p1.rawJson(), JsonObjectWrapper::class.java)
            .members["exhibitors"] as JsonObjectWrapper
        // Keeps the keys of exhibitors whose entry is a non-empty array.
        val ids = exhibitorsObj.members.keys.filter { key ->
            val element = exhibitorsObj.get(key)
            element is JsonArrayElement && element.items().size() > 0
        }
        // Replaced, not appended, so ids from earlier responses are dropped.
        NetworkTablesStore.exhibitorIds = ArrayList()
        NetworkTablesStore.exhibitorIds.addAll(ids)
        GlobalEventHolder.refreshListener?.onRefresh()
        GlobalEventHolder.updateListener?.onUpdate()
    }
}

package unnamed

/** What a request to the media server is for ([taskInfo], e.g. "INIT_ROOM"), as its log lines name it. */
class RequestInfo(val taskInfo: String)

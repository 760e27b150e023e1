package unnamed

/**
 * Where a conference's audio is routed (speaker, earpiece, headset), as the conference is
 * connected with it and the camera controller is told of it.
 */
interface AudioRoute

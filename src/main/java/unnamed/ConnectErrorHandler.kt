package unnamed

/** Reports connection errors to the [RemoteMemberImpl] as [MediaEventMessage.Error] messages. */
internal class ConnectErrorHandler(
  private val member: RemoteMemberImpl
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // Null messages pass through; only the direct cause's message becomes detail.
    member.onError(
      MediaEventMessage.Error(
        message = throwable.message,
        detail = throwable.cause?.message
      )
    )
  }
}

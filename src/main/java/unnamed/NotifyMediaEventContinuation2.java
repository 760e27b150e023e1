/*
 * Coroutine body that forwards one media event, with its member, to the owner's listener. The
 * owner, event and member are captured at construction. create copies them into a fresh instance
 * with the new completion, and invoke builds that instance and runs invokeSuspend directly.
 * invokeSuspend rethrows any failure carried in its incoming result, then calls onMediaEvent once
 * and returns Unit.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.media.videoroom.local.LocalMemberImpl$notifyMediaEvent$3$1",
    f = "LocalMemberImpl.kt",
    l = {},
    m = "invokeSuspend")
public final class NotifyMediaEventContinuation2 extends SuspendLambda implements Function2 {
  public final LocalMember owner;
  public final MediaTrack event;
  public final Member member;
  public NotifyMediaEventContinuation2(LocalMember owner, MediaTrack event, Member member,
      Continuation<? super NotifyMediaEventContinuation2> completion) {
    super(2, (Continuation) completion);

    this.owner = owner;
    this.event = event;
    this.member = member;

  }

  @Override
  public Continuation<Unit> create(Object value, Continuation<?> completion) {
    return (Continuation<Unit>) (Continuation) new NotifyMediaEventContinuation2(owner, event, member, (Continuation) completion);
  }

  @Override
  public Object invoke(Object t1, Object t2) {
    // create ignores its first argument and uses only the completion.
    NotifyMediaEventContinuation2 continuation = (NotifyMediaEventContinuation2) (Object) create(t1, (Continuation) t2);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public Object invokeSuspend(Object o) {
    ResultUtils.throwOnFailure(o);
    owner.listener.onMediaEvent(event, member);
    return Unit.INSTANCE;
  }
}

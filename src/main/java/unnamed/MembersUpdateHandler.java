/*
 * Callback run with a members response for a session. It rebuilds the stored room-member table
 * from the response, marking each member active when its id is among the active user ids, stores a
 * member list on the activity, and then requests the session status. The status result goes to a
 * success handler that carries the active ids and forceRegister, and errors go to a failure
 * handler.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.activity.UnifiedSessionJoinActivity;
import com.zoho.backstage.model.onAir.NetworkTableMembersResponse;
import com.zoho.backstage.model.onAir.OnAirRoomMemberEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MembersUpdateHandler extends Lambda implements Callback1 {
    public final UnifiedSessionJoinActivity activity;
    public final String sessionId;
    public final boolean forceRegister;

    @Override
    public final Object invoke(Object networkTableMembersResponse) {
        NetworkTableMembersResponse response = (NetworkTableMembersResponse) networkTableMembersResponse;
        // Clears every stored member first, so members missing from this response do not remain
        // after the inserts below.
        this.activity.database.onAirRoomMemberDao().deleteAll();
        Iterable iterable = response.getOnAirRoomMembers();
        UnifiedSessionJoinActivity unifiedSessionJoinActivity = this.activity;
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            OnAirRoomMemberEntity onAirRoomMemberEntity = (OnAirRoomMemberEntity) iterator.next();
            // The active flag is set explicitly in both branches, so an inserted entity never
            // keeps a value from an earlier response.
            if (response.getActiveUsersIds().contains(onAirRoomMemberEntity.getId())) {
                onAirRoomMemberEntity.setActive(Boolean.TRUE);
                unifiedSessionJoinActivity.database.onAirRoomMemberDao().insert(onAirRoomMemberEntity);
            } else {
                onAirRoomMemberEntity.setActive(Boolean.FALSE);
                unifiedSessionJoinActivity.database.onAirRoomMemberDao().insert(onAirRoomMemberEntity);
            }
        }
        UnifiedSessionJoinActivity unifiedSessionJoinActivity2 = this.activity;
        List<OnAirRoomMemberEntity> memberList = response.getOnAirRoomMembers();
        ArrayList list = new ArrayList<>();
        CollectionsUtil.copyInto(memberList, list);
        Objects.requireNonNull(unifiedSessionJoinActivity2);
        unifiedSessionJoinActivity2.roomMembers = list;
        List<String> activeUsersIds = response.getActiveUsersIds();
        ApiClientProvider.getApi().getSessionStatus(this.sessionId, this.activity.getEventId(), this.activity.authToken)
                .doOnSuccess(new ErrorConsumer(new MembersResultHandler(this.activity, this.forceRegister, activeUsersIds), 26))
                .doOnError(new CallbackConsumer(new MembersFailureHandler(this.activity), 24))
                .subscribe();
        return UnitResult.INSTANCE;
    }

    public MembersUpdateHandler(UnifiedSessionJoinActivity unifiedSessionJoinActivity, String str) {
        // Arity 1: the lambda takes the response as its one argument.
        super(1);
        this.activity = unifiedSessionJoinActivity;
        this.sessionId = str;
        // This constructor always sets forceRegister to true, and that value is passed on to the
        // success handler.
        this.forceRegister = true;
    }
}

/*
 * Turns an HTTP response into per-table active-user lists. The body is read as text, parsed into a
 * JSON object keyed by on-air room id, and matched against every table held in the shared
 * NetworkTablesStore. Each table yields exactly one ActiveUsers entry, in store order. The
 * finished list goes to the store's setActiveUsers in a single call.
 */
package unnamed;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.backstage.model.onAir.ActiveUsers;
import com.zoho.backstage.model.onAir.NetworkTables;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActiveUsersLoader extends Lambda implements Function1 {
    public static final ActiveUsersLoader INSTANCE = new ActiveUsersLoader();

    public ActiveUsersLoader() {
        super(1);
    }

    @Override
    public final Object invoke(Object res) {
        try {
            JSONObject json = ActivityUtils.toJsonObject(RequestBodies.readText((ResponseBody) res));
            ArrayList<ActiveUsers> list = new ArrayList<>();
            NetworkTablesStore store = NetworkTablesStore.INSTANCE;
            for (NetworkTables table : NetworkTablesStore.networkTables) {
                if (json.has(table.getOnAirRoomId())) {
                    JSONArray arr = json.getJSONArray(table.getOnAirRoomId());
                    // Gson decodes the room's JSON array into String[]; for example ["a","b"]
                    // becomes a two-name participant list for that table id.
                    Object participants = GsonProvider.getGson().fromJson(arr.toString(), String[].class);
                    Intrinsics.checkNotNullExpressionValue(participants, "gson.fromJson(\n         \u2026ava\n                    )");
                    list.add(new ActiveUsers(table.getId(), ArraysKt.toList((String[]) participants)));
                } else {
                    // A room missing from the JSON still gets an entry, with an empty list,
                    // instead of being skipped.
                    list.add(new ActiveUsers(table.getId(), CollectionsKt.<String>emptyList()));
                }
            }

            NetworkTablesStore.INSTANCE.setActiveUsers(list);
            return Unit.INSTANCE;
        } catch (Throwable t) {
            // Any error, such as malformed JSON, reaches the caller unwrapped, and setActiveUsers
            // is not reached when reading or parsing fails.
            throw rethrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

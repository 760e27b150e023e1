/*
 * Encoder for user profiles, used through the single shared instance. Its static block builds a
 * descriptor for tag 1 when the class loads.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class UserProfileEncoder implements DataEncoder {
    public static final UserProfileEncoder INSTANCE = new UserProfileEncoder();

    static {
        // Describes field 1 with the default integer encoding.
        Encoding encoding = Encoding.DEFAULT;
        TagAnnotation tag = new TagAnnotation(1, encoding);
        HashMap properties = new HashMap<>();
        // The same tag and empty property map are passed in both pairs of arguments.
        FieldDescriptors.build(tag, properties, tag, properties);
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        UserProfile userProfile = (UserProfile) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        throw null;
    }
}

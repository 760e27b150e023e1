/*
 * Holds the fields of a platform Person (name, icon, URI, key, bot and important flags) and
 * converts them both ways. A Builder is filled field by field and handed to the constructor, which
 * copies each value. Converter.toPerson builds a platform Person from these fields.
 * Converter.fromPerson reads a Person back, mapping its icon into an IconCompat according to the
 * platform icon type.
 */
package unnamed;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
    public IconCompat mIcon;
    public String mKey;
    public CharSequence mName;
    public String mUri;
    public boolean mBot;
    public boolean mImportant;

    public PersonCompat(Builder builder) {
        this.mName = builder.name;
        this.mIcon = builder.icon;
        this.mUri = builder.uri;
        this.mKey = builder.key;
        this.mBot = builder.bot;
        this.mImportant = builder.important;
    }

    public static final class Converter {

        public static Person toPerson(PersonCompat pc) {
            Person.Builder builderSetName = new Person.Builder().setName(pc.mName);
            IconCompat iconCompat = pc.mIcon;
            Icon iconF = null;
            if (iconCompat != null) {
                // A null icon stays null and the platform builder receives null; otherwise the
                // compat icon becomes a platform Icon with no context supplied.
                iconF = IconCompat.Api23Impl.toIcon(iconCompat, null);
            }
            return builderSetName.setIcon(iconF)
                    .setUri(pc.mUri).setKey(pc.mKey).setBot(pc.mBot).setImportant(pc.mImportant).build();
        }

        public static PersonCompat fromPerson(Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            IconCompat compat;
            if (person.getIcon() != null) {
                Icon icon = person.getIcon();
                PorterDuff.Mode defaultTintMode = IconCompat.DEFAULT_TINT_MODE;
                Objects.requireNonNull(icon);
                // Only three icon types are rebuilt from their data, as the branch comments name
                // them; any other type keeps the platform icon itself in mObj1 under type -1.
                int type = IconCompat.Api23Impl.getType(icon);
                if (type != 2) {
                    if (type != 4) {
                        if (type != 6) {
                            // unknown type: keep the platform icon itself
                            compat = new IconCompat(-1);
                            compat.mObj1 = icon;
                        } else {
                            // adaptive bitmap from a content URI
                            Uri uri = IconCompat.Api23Impl.getUri(icon);
                            // If a URI-typed icon has no URI, requireNonNull throws
                            // NullPointerException and the whole conversion fails.
                            Objects.requireNonNull(uri);
                            String s = uri.toString();
                            Objects.requireNonNull(s);
                            compat = new IconCompat(6);
                            compat.mObj1 = s;
                        }
                    } else {
                        // content URI
                        Uri uri = IconCompat.Api23Impl.getUri(icon);
                        Objects.requireNonNull(uri);
                        String s = uri.toString();
                        Objects.requireNonNull(s);
                        compat = new IconCompat(4);
                        compat.mObj1 = s;
                    }
                } else {
                    // resource icon
                    compat = IconCompat.c(IconCompat.Api23Impl.getResPackage(icon), IconCompat.Api23Impl.getResId(icon));
                }
            } else {
                compat = null;
            }
            builder.icon = compat;
            // The remaining fields are copied straight from the Person without checks, so null URI
            // or key values carry through.
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.bot = person.isBot();
            builder.important = person.isImportant();
            return new PersonCompat(builder);
        }
    }

    /**
     * Mutable field holder; every field starts as null or false until set, and the PersonCompat
     * constructor reads each of them once.
     */
    public static final class Builder {
        public IconCompat icon;
        public String key;
        public CharSequence name;
        public String uri;
        public boolean bot;
        public boolean important;

        public Builder() {
        }
    }
}

/*
 * Binds a list of languages to rows that all use one item layout, creating one LanguageChooserItem
 * per position from the adapter's context and that position's language.
 */
package unnamed;

import android.content.Context;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.site.Languages;

import java.util.HashMap;
import java.util.List;

public final class LanguageChooserAdapter extends BindingListAdapter {
    public final Context context;
    public final List<Languages> languages;

    public LanguageChooserAdapter(Context context, List<Languages> languages) {
        super();
        this.context = context;
        this.languages = languages;
        // Each new adapter replaces the shared static selection map with an empty one, so
        // selections made through an earlier adapter are lost.
        LanguageSelection.selectedItems = new HashMap<>();
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final int getLayoutId(int position) {
        return R.layout.language_chooser_item;
    }

    @Override
    public final Object createItem(int position) {
        return new LanguageChooserItem(this.context, this.languages.get(position));
    }
}

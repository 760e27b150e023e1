/*
 * Backs one navigation-bar entry for data binding. The constructor uses the AppSession site
 * template and languages to resolve the entry's localized label and the page whose nav link shares
 * its id, and it creates a child NavLinkAdapter. refreshPageList subscribes to the selected-page
 * id stream to update highlight state, and it fills the child adapter with the sub links of the
 * matching visible navbar entry. toggleExpanded switches the expanded state and the chevron icon.
 * It relies on hasSubLinks, which only refreshPageList sets. The observable fields are the state
 * that the bound views read.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.studymetro.attendee.R;
import com.zoho.backstage.model.site.Languages;
import com.zoho.backstage.model.site.Link;
import com.zoho.backstage.model.site.LinkProps;
import com.zoho.backstage.model.site.Links;
import com.zoho.backstage.model.site.LocaleValues;
import com.zoho.backstage.model.site.Pages;
import com.zoho.backstage.model.site.SiteTemplate;
import com.zoho.backstage.model.site.SubLink;
import com.zoho.backstage.model.site.Text;

import java.util.ArrayList;
import java.util.List;

public final class NavLinkViewModel extends ViewHolderBase {
    public final ObservableField<CharSequence> labelText;
    public final ObservableField<String> hintText;
    public final ObservableField<Drawable> iconDrawable;
    public final ObservableBoolean isSelected;
    public ObservableField<Integer> textColor;
    public final ObservableField<Drawable> chevronIcon;
    public ObservableField<Integer> chevronTint;
    /**
     * Page from the site template whose nav link id equals this link's id. It is null when the
     * link or template is missing or when no page matches.
     */
    public Pages selectedPage;
    public NavLinkAdapter pageAdapter;
    public ObservableBoolean hasSubLinks;
    public ObservableBoolean isExpanded;
    /**
     * Id of the expanded sub link, with the empty string meaning collapsed. It is never null,
     * because every assignment substitutes "" for a null id.
     */
    public String expandedSubLinkId;
    /**
     * Localized labels resolved from LanguageStrings only on first access, through the shared
     * Function0 instances.
     */
    public final Lazy loginLabel;
    public final Lazy signOutLabel;
    public final Lazy exitLabel;
    public final int defaultTextColor;
    public final ListDataSource flavorCommunicator;
    public final Links navLink;
    public final Observable<String> selectedPageIdFlow;
    public final Function1<Languages, Unit> languageChangeCallback;

    @SuppressWarnings("unchecked")
    public NavLinkViewModel(Context context, ListDataSource flavorCommunicator, Links navLink,
                          Observable<String> selectedPageIdFlow,
                          Function1<? super Languages, Unit> languageChangeCallback) {
        super(context);
        this.flavorCommunicator = flavorCommunicator;
        this.navLink = navLink;
        this.selectedPageIdFlow = selectedPageIdFlow;
        this.languageChangeCallback = (Function1<Languages, Unit>) languageChangeCallback;
        this.defaultTextColor = ColorResources.getTextColor();
        this.chevronTint = new ObservableField<>(-1);
        this.chevronIcon = new ObservableField<>(context.getResources().getDrawable(R.drawable.ic_drop_down));

        // Read once here; a null template leaves selectedPage null.
        SiteTemplate templates = AppSession.getInstance().siteTemplate;
        this.expandedSubLinkId = "";

        // Find the page whose navigation link has the same id as this link.
        Link linkItem = this.navLink.getLink();
        Pages matchedPage = null;
        if (linkItem != null && templates != null) {
            Iterable<Pages> pages = templates.getPages();
            if (pages != null) {
                for (Pages page : pages) {
                    Links pageLinks = PageUtils.getNavLink(page);
                    Link pageLink;
                    // A page without a nav link or link gives a null id, so it matches only when
                    // this link's own id is also null. The first matching page wins.
                    String pageLinkId = pageLinks != null && (pageLink = pageLinks.getLink()) != null ? pageLink.getId() : null;
                    Link currentLink = this.navLink.getLink();
                    Intrinsics.checkNotNull(currentLink);
                    if (Intrinsics.areEqual(pageLinkId, currentLink.getId())) {
                        matchedPage = page;
                        break;
                    }
                }
            }
        }
        this.selectedPage = matchedPage;

        Observable<String> pageIdFlow = this.selectedPageIdFlow;
        // Construction therefore requires a non-null selectedPageIdFlow, because checkNotNull
        // throws otherwise, even though refreshPageList allows null.
        Intrinsics.checkNotNull(pageIdFlow);
        this.pageAdapter = new NavLinkAdapter(context, this.flavorCommunicator, pageIdFlow, this.languageChangeCallback);
        this.hasSubLinks = new ObservableBoolean(false);
        this.isExpanded = new ObservableBoolean(false);

        // The label comes from the link's own Text when that has locale values. Only when it has
        // none is the sub link's Text used.
        Link titleLink = this.navLink.getLink();
        Text linkText;
        Iterable<LocaleValues> localeValues = null;
        if (titleLink != null && (linkText = titleLink.getText()) != null) {
            localeValues = linkText.getLocaleValues();
        }
        if (localeValues == null) {
            SubLink subLink = this.navLink.getSubLink();
            if (subLink != null) {
                Text subLinkText = subLink.getText();
                if (subLinkText != null) {
                    localeValues = subLinkText.getLocaleValues();
                }
            }
        }

        // The first choice is the locale value whose language id equals the user's selected
        // language.
        String userPref = LanguageManager.getInstance().getSelectedLanguageId();
        LocaleValues localeValue = null;
        if (localeValues != null) {
            for (LocaleValues candidate : localeValues) {
                if (Intrinsics.areEqual(candidate.getLanguageId(), userPref)) {
                    localeValue = candidate;
                    break;
                }
            }
        }

        // Fall back to the text in the site's default language.
        if (localeValue == null) {
            // The first language flagged as default supplies the id. With no list or no default,
            // defaultLang stays null, and only a locale value with a null language id could then
            // match.
            Iterable<Languages> langList = AppSession.getInstance().languages;
            String defaultLang = null;
            if (langList != null) {
                for (Languages language : langList) {
                    if (language.isDefault()) {
                        defaultLang = language.getId();
                        break;
                    }
                }
            }

            if (localeValues != null) {
                for (LocaleValues candidate : localeValues) {
                    if (Intrinsics.areEqual(candidate.getLanguageId(), defaultLang)) {
                        localeValue = candidate;
                        break;
                    }
                }
            }
        }

        // labelText is null when neither the selected nor the default language has an entry, for
        // example when locale values exist only for a third language.
        String label = localeValue != null ? localeValue.getValue() : null;

        this.labelText = new ObservableField<>(label);
        this.hintText = new ObservableField<>();
        this.iconDrawable = new ObservableField<>();
        this.isSelected = new ObservableBoolean(false);
        // Starts at the same color int that the selection callback sets for an unselected link.
        this.textColor = new ObservableField<>(-16777216);
        this.loginLabel = (Lazy) LazyKt.lazy(LoginLabel.INSTANCE);
        this.signOutLabel = (Lazy) LazyKt.lazy(SignOutLabel.INSTANCE);
        this.exitLabel = (Lazy) LazyKt.lazy(ExitLabel.INSTANCE);
    }

    /**
     * Collapses whenever anything is expanded. Otherwise it expands only when refreshPageList has
     * set hasSubLinks true, so a tap on a link without sub links does nothing.
     */
    public final void toggleExpanded(View view) {
        if (this.expandedSubLinkId.length() > 0 || this.isExpanded.get()) {
            this.expandedSubLinkId = "";
            this.isExpanded.set(false);
            this.chevronIcon.set(this.context.getResources().getDrawable(R.drawable.ic_drop_down));
        } else if (this.hasSubLinks.get()) {
            SubLink subLink = this.navLink.getSubLink();
            String subLinkId = subLink != null ? subLink.getId() : null;
            // A sub link with a null id still sets isExpanded true while expandedSubLinkId stays
            // empty, so the next tap collapses through the isExpanded check.
            this.expandedSubLinkId = subLinkId != null ? subLinkId : "";
            this.isExpanded.set(true);
            this.chevronIcon.set(this.context.getResources().getDrawable(R.drawable.ic_drop_up));
        }

    }

    /**
     * Each call subscribes again and adds the new subscription to the inherited disposables.
     */
    @Override
    public final void refreshPageList() {
        Observable<String> pageIdFlow = this.selectedPageIdFlow;
        List<Links> finalLinks = null;

        // Highlights this link while its page is the selected one.
        final class SelectedPageCallback extends Lambda implements Function1 {
            SelectedPageCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                String selectedPageId = (String) value;
                Link link = navLink.getLink();
                LinkProps linkProps;
                String pageId = null;
                if (link != null && (linkProps = link.getLinkProps()) != null) {
                    pageId = linkProps.getPageId();
                }

                // A link without link props gives a null page id, which matches only a null
                // selected id.
                boolean selected = Intrinsics.areEqual(selectedPageId, pageId);
                isSelected.set(selected);
                if (selected) {
                    textColor.set(-1);
                } else {
                    textColor.set(-16777216);
                }

                // When the link is not selected, the chevron tint re-reads the theme text color on
                // each emission rather than using defaultTextColor.
                int tint = selected ? -1 : ColorResources.getTextColor();
                chevronTint.set(tint);
                return Unit.INSTANCE;
            }
        }

        // When there is no page-id flow, nothing is subscribed, so selection is never updated.
        if (pageIdFlow != null) {
            SelectedPageCallback callback = new SelectedPageCallback();
            // The method reference wraps the callback as an RxJava Consumer, and its Unit result
            // is discarded.
            this.disposables.add(pageIdFlow.subscribe(callback::invoke));
        }

        SubLink subLink = this.navLink.getSubLink();
        List<Links> subLinkLinks;
        // True only for a sub link whose links list is non-null and non-empty.
        this.hasSubLinks.set(subLink != null && (subLinkLinks = subLink.getLinks()) != null && !subLinkLinks.isEmpty());

        SubLink currentSubLink = this.navLink.getSubLink();
        List<Links> currentLinks;
        if (currentSubLink != null && (currentLinks = currentSubLink.getLinks()) != null && !currentLinks.isEmpty()) {
            // Repopulating resets any expansion made through toggleExpanded.
            this.expandedSubLinkId = "";
            NavLinkAdapter adapter = this.pageAdapter;
            SubLink selectedSubLink = this.navLink.getSubLink();
            String subLinkId = selectedSubLink != null ? selectedSubLink.getId() : null;
            String selPageId = subLinkId;
            if (subLinkId == null) {
                // A null sub link id becomes "", which cannot equal a navbar entry's null sub link
                // id.
                selPageId = "";
            }

            // Look up the visible navbar entry that owns this sub link and show its links.
            List<Links> visibleLinks = new ArrayList<>();
            // Requires siteTemplate, its navbar and the navbar's links to be non-null; a null at
            // any step throws here.
            for (Links navbarLink : AppSession.getInstance().siteTemplate.getNavbar().getLinks()) {
                if (!navbarLink.getHidden()) {
                    visibleLinks.add(navbarLink);
                }
            }

            Links owner = null;
            // The first visible entry whose sub link id equals this one wins, so the adapter shows
            // that entry's links rather than reading them from navLink directly.
            for (Links candidate : visibleLinks) {
                SubLink candidateSubLink = candidate.getSubLink();
                if (Intrinsics.areEqual(candidateSubLink != null ? candidateSubLink.getId() : null, selPageId)) {
                    owner = candidate;
                    break;
                }
            }

            if (owner != null) {
                SubLink ownerSubLink = owner.getSubLink();
                if (ownerSubLink != null) {
                    finalLinks = ownerSubLink.getLinks();
                }
            }

            adapter.items.clear();
            // Leaves the list empty when no visible owner was found, or when the owner has no sub
            // link or links.
            if (finalLinks != null) {
                adapter.items.addAll(finalLinks);
            }
            // Tells the bound list that the whole item set was replaced.
            adapter.notifyDataSetChanged();
        }

    }
}

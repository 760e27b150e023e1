/*
 * Publishes the events returned by the visited-event DAO's top-shortcut query as launcher dynamic
 * shortcuts, leaving the shortcut with id "search_events" in place. publishShortcuts numbers the
 * queried events as ranks, publishes them first without icons, then blocks to load each icon
 * through Glide (falling back to a placeholder bitmap) and replaces them with versions that carry
 * icons. build turns one event into a ShortcutInfo, and removeNonSearchShortcuts clears the
 * previous set before each publish. scheduledTask runs publishShortcuts on an io thread when
 * subscribed, and removeShortcut and removeShortcuts drop given ids on API 25 and up.
 */
package com.zoho.backstage;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.zoho.backstage.room.BackstageDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppContextProvider;
import unnamed.AppUtils;
import unnamed.ShortcutEvent;

public final class AppShortcuts {
    /**
     * Shared instance through which the static publishShortcuts reaches build and
     * removeNonSearchShortcuts.
     */
    public static final AppShortcuts INSTANCE = new AppShortcuts();
    /**
     * Nothing runs until it is subscribed, and each subscription runs publishShortcuts again on an
     * io thread; the lint check is suppressed because publishShortcuts checks the SDK level
     * itself.
     */
    @SuppressLint("NewApi")
    public static final Completable scheduledTask =
            Completable.fromCallable(AppShortcuts::publishShortcuts).subscribeOn(Schedulers.io());

    /**
     * Blocks the calling thread on a database query, image loads and a placeholder wait. Returns
     * Unit on every path that returns. Below API 25, or with no ShortcutManager, it publishes
     * nothing.
     */
    public static Object publishShortcuts() {
        Unit result;
        // ShortcutManager exists only from API 25, so older devices return at once.
        if (Build.VERSION.SDK_INT < 25) {
            result = Unit.INSTANCE;
        } else {
            ShortcutManager shortcutManager = AppContextProvider.getAppContext().getSystemService(ShortcutManager.class);
            if (shortcutManager == null) {
                result = Unit.INSTANCE;
            } else {
                // One slot is left for the search shortcut
                int shortcutLimit = shortcutManager.getMaxShortcutCountPerActivity() - 1;
                // For example, if the manager allows 5 shortcuts per activity, the query is asked
                // for at most 4 events.
                Iterable shortcuts = BackstageDatabase.getInstance().visitedEventDao().getTopShortcuts(shortcutLimit);
                ArrayList rankedEvents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shortcuts, 10));
                int index = 0;
                for (Object item : shortcuts) {
                    // Ranks start at 1 and follow query order, so the first event gets rank 1 and
                    // the second rank 2; the rank is written into the event itself, where build
                    // reads it.
                    int rank = index + 1;
                    // Reached only if the counter has wrapped past Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ShortcutEvent event = (ShortcutEvent) item;
                    event.rank = rank;
                    rankedEvents.add(event);
                    index = rank;
                }
                // Publish the shortcuts without icons first, then again once the icons are loaded
                ArrayList<ShortcutInfo> newShortcuts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rankedEvents, 10));
                for (ShortcutEvent event : (ArrayList<ShortcutEvent>) rankedEvents) {
                    newShortcuts.add(INSTANCE.build(event, null));
                }
                // Removing first keeps the dynamic count within the per-activity maximum;
                // otherwise addDynamicShortcuts could throw for having too many.
                INSTANCE.removeNonSearchShortcuts(shortcutManager);
                shortcutManager.addDynamicShortcuts(newShortcuts);
                ArrayList<ShortcutInfo> newShortcutsWithIcon = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rankedEvents, 10));
                ArrayList<FutureTarget<Bitmap>> iconTargets = new ArrayList<>();
                for (ShortcutEvent event : (ArrayList<ShortcutEvent>) rankedEvents) {
                    String iconUrl = event.iconUrl;
                    Icon icon;
                    if (iconUrl != null) {
                        // An invalid URL is treated like a missing one and goes straight to the
                        // placeholder.
                        if (!URLUtil.isValidUrl(iconUrl)) {
                            iconUrl = null;
                        }
                        if (iconUrl != null) {
                            try {
                                RequestBuilder<Bitmap> request = Glide.with(AppContextProvider.getAppContext()).asBitmap().load(event.iconUrl);
                                FutureTarget<Bitmap> target = request.submit();
                                // Kept so each Glide request can be cleared once the shortcuts
                                // with icons are published.
                                iconTargets.add(target);
                                // get blocks this thread until Glide delivers the bitmap; any
                                // failure here, including an interrupt, is caught and leads to the
                                // placeholder.
                                Object bitmap = target.get();
                                icon = Icon.createWithBitmap((Bitmap) bitmap);
                            } catch (Exception e) {
                                icon = null;
                            }
                        } else {
                            icon = null;
                        }
                    } else {
                        icon = null;
                    }
                    if (icon == null) {
                        // Fall back to the default bitmap, loaded synchronously
                        Single placeholder = AppUtils.loadBitmap(AppContextProvider.getAppContext());
                        // Waits for the result. An interrupt disposes the pending load and a
                        // placeholder failure is rethrown; either aborts publishing and leaves the
                        // icon-less shortcuts in place.
                        Bitmap bitmap = (Bitmap) placeholder.blockingGet();
                        // Adaptive icons exist from API 26; only the placeholder is made adaptive,
                        // while loaded icons always use a plain bitmap icon.
                        if (Build.VERSION.SDK_INT >= 26) {
                            icon = Icon.createWithAdaptiveBitmap(bitmap);
                        } else {
                            icon = Icon.createWithBitmap(bitmap);
                        }
                    }
                    newShortcutsWithIcon.add(INSTANCE.build(event, icon));
                }
                // The same ids are removed again and re-added, now with icons.
                INSTANCE.removeNonSearchShortcuts(shortcutManager);
                shortcutManager.addDynamicShortcuts(newShortcutsWithIcon);
                for (FutureTarget<Bitmap> iconTarget : iconTargets) {
                    Glide.with(AppContextProvider.getAppContext()).clear(iconTarget);
                }
                result = Unit.INSTANCE;
            }
        }
        return result;
    }

    /**
     * The intent opens the flavor's main activity with the event id and a flag marking a shortcut
     * launch. The shortcut id is the event id, so publishing the same event again replaces it by
     * id. A null label value becomes an empty string for both labels, and without an icon the
     * builder is left without one.
     */
    @SuppressLint("NewApi")
    public final ShortcutInfo build(ShortcutEvent event, Icon icon) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.EMPTY, AppContextProvider.getAppContext(),
                AppComponent.getInstance().getFlavorCommunicator().getMainActivityClass());
        intent.putExtra("visited_event_id", event.id);
        intent.putExtra("from_app_shortcut", true);
        intent.addFlags(335577088);
        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(AppContextProvider.getAppContext(), event.id);
        builder.setIntent(intent);
        builder.setRank(event.rank);
        String label = (String) event.label.getValue();
        if (label == null) {
            label = "";
        }
        builder.setShortLabel(label);
        builder.setLongLabel(label);
        if (icon != null) {
            builder.setIcon(icon);
        }
        return builder.build();
    }

    /**
     * Does nothing below API 25; otherwise it drops the dynamic shortcut with this id, which is an
     * event id as set by build.
     */
    public final void removeShortcut(String shortcutId) {
        if (Build.VERSION.SDK_INT >= 25) {
            AppContextProvider.getAppContext().getSystemService(ShortcutManager.class)
                    .removeDynamicShortcuts(CollectionsKt.listOf(shortcutId));
        }
    }

    public final void removeShortcuts(List<String> shortcutIds) {
        if (Build.VERSION.SDK_INT >= 25) {
            AppContextProvider.getAppContext().getSystemService(ShortcutManager.class).removeDynamicShortcuts(shortcutIds);
        }
    }

    /**
     * Collects the id of every dynamic shortcut except "search_events" and removes them in one
     * call; with no other shortcuts it passes an empty list.
     */
    @TargetApi(25)
    public final void removeNonSearchShortcuts(ShortcutManager manager) {
        Iterable dynamicShortcuts = manager.getDynamicShortcuts();
        ArrayList nonSearchShortcuts = new ArrayList<>();
        for (Object shortcut : dynamicShortcuts) {
            if (!Objects.equals(((ShortcutInfo) shortcut).getId(), "search_events")) {
                nonSearchShortcuts.add(shortcut);
            }
        }
        ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonSearchShortcuts, 10));
        for (ShortcutInfo info : (ArrayList<ShortcutInfo>) nonSearchShortcuts) {
            ids.add(info.getId());
        }
        manager.removeDynamicShortcuts(ids);
    }
}

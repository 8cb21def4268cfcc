/*
 * One class serves several unrelated callback interfaces, and kind, fixed at construction, chooses
 * the branch taken in apply and fromBundle. apply either runs a database query, throws a lock
 * timeout, or tests a cursor for rows. fromBundle rebuilds ratings, track selections, live
 * settings, period data, group lists, overrides and colour data from Bundle entries. The other
 * methods ignore kind, and each forwards to a single collaborator: completing a task, reading from
 * a Context, listing registrar components, signalling a processed seek, opening a custom tab,
 * starting ANR reporting, or supplying extractors.
 */
package app.media;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;

import app.browser.CustomTabConfig;
import app.browser.CustomTabRequest;

import app.callback.BooleanRating;
import app.callback.BundleCreator;
import app.callback.BundleValue;
import app.callback.GroupSelectionInfo;
import app.callback.LiveConfig;
import app.callback.PercentRating;
import app.callback.PeriodInfo;
import app.callback.PlayerListener;
import app.callback.ScaleRating;

import app.collections.IntArraySlice;

import app.encoding.Encoding;

import app.events.ListenerEvent;

import app.extract.ExtractorProvider;
import app.extract.StreamExtractor;
import app.extract.formats.FormatExtractor;

import app.features.FeatureCallback;

import app.locking.LockAcquireException;

import app.misc.ObjectHolder;

import app.playback.PlaybackExtras;

import app.product.ui.AppUtils;

import app.progress.Progress;
import app.progress.Releasable;

import app.report.AnrDetector;
import app.report.AnrReportSender;

import app.sdk.ApplicationContextProvider;
import app.sdk.SdkSettings;

import app.selection.GroupOverride;

import app.storage.CursorFunction;
import app.storage.EventStore;

import app.sync.ItemGroup;
import app.sync.ItemGroupList;

import app.tasks.PendingTask;
import app.tasks.TaskConsumer;

import app.util.ApiResults;

import app.video.ColorData;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import notification.CustomTabFallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ComponentRegistrarImpl implements CustomTabFallback, CursorFunction, BundleCreator, Progress, Releasable, TaskConsumer, ExtractorProvider, ListenerEvent, FeatureCallback, LibraryVersionComponent.VersionExtractor, ComponentRegistrarProcessor {
    /**
     * Read only by apply (1, 2, otherwise) and fromBundle (6, 7, 8, 10, 11, 12, 22, 25,
     * otherwise); any unmatched value falls to that method's default branch.
     */
    public final int kind;
    public ComponentRegistrarImpl(int kind){
        this.kind = kind;
    }

    public Object apply(Object input) {
        switch (this.kind) {
            case 1:
                Encoding queryEncoding = EventStore.encoding;
                // Input must be a SQLiteDatabase. The join keeps only transport contexts that at
                // least one event refers to, and distinct removes repeats when a context has
                // several events. The cursor goes to EventStore.withCursor with an
                // ExtractorDispatcher of kind 3 to build the list.
                return (List) EventStore.withCursor(((SQLiteDatabase)input).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new ExtractorDispatcher(3));
            case 2:
                Encoding lockEncoding = EventStore.encoding;
                // The input is taken as the cause; this branch always throws and never returns a
                // value.
                throw new LockAcquireException("Timed out while trying to acquire the lock.", (Throwable)input);
            default:
                Encoding cursorEncoding = EventStore.encoding;
                boolean hasRows = false;
                // The default branch expects a Cursor and returns Boolean true only when it has at
                // least one row, so an empty cursor gives false.
                if (((Cursor)input).getCount() > 0) {
                    hasRows = true;
                }

                return hasRows;

        }
    }

    /**
     * Every key is Integer.toString(n, 36), which for n from 0 to 4 is just the digit, so the keys
     * are "0" to "4". Each kind reads its own key layout, and an absent entry falls back to the
     * default passed to its getter.
     */
    public BundleValue fromBundle(Bundle bundle) {
        ItemGroup size;
        switch (kind) {
            case 6:
                // Key "0" holds a type tag that is checked against 0. Key "2" is read only when
                // key "1" is true; for example, {"0":0,"1":true,"2":false} gives
                // BooleanRating(false).
                ApiResults.check(bundle.getInt(Integer.toString(0, 36), -1) == 0);
                return bundle.getBoolean(Integer.toString(1, 36), false) ? new BooleanRating(bundle.getBoolean(Integer.toString(2, 36), false)) : new BooleanRating();
            case 8:
                ApiResults.check(bundle.getInt(Integer.toString(0, 36), -1) == 1);
                float percent = bundle.getFloat(Integer.toString(1, 36), -1.0F);
                // A value of -1.0 marks an unset percent, so a missing or -1 entry yields the
                // no-argument PercentRating, while {"0":1,"1":0.25} yields PercentRating(0.25).
                return percent == -1.0F ? new PercentRating() : new PercentRating(percent);
            case 10:
                ApiResults.check(bundle.getInt(Integer.toString(0, 36), -1) == 2);
                int maxStars = bundle.getInt(Integer.toString(1, 36), 5);
                float starRating = bundle.getFloat(Integer.toString(2, 36), -1.0F);
                // maxStars defaults to 5. A missing or -1 star value builds ScaleRating from the
                // maximum alone, so {"0":2,"1":10} gives ScaleRating(10).
                return starRating == -1.0F ? new ScaleRating(maxStars) : new ScaleRating(maxStars, starRating);
            case 12:
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                // getClass() throws NullPointerException when key "0" is missing, so the group
                // bundle is required.
                groupBundle.getClass();
                size = (ItemGroup) ItemGroup.creator.fromBundle(groupBundle);
                int[] selectedIndices = bundle.getIntArray(Integer.toString(1, 36));
                // A missing array is replaced by a zeroed one sized to the group length; a 3-item
                // group gives {0,0,0}, and likewise {false,false,false} for the flags.
                int[] array = selectedIndices != null ? selectedIndices : new int[size.length];
                boolean[] storedFlags = bundle.getBooleanArray(Integer.toString(3, 36));
                boolean[] flags = storedFlags == null ? new boolean[size.length] : storedFlags;
                return new GroupSelectionInfo(size, bundle.getBoolean(Integer.toString(4, 36), false), array, flags);
            case 7:
                // Each of the five values falls back to its own default when its key is absent.
                return new LiveConfig(bundle.getLong(Integer.toString(0, 36), -9223372036854775807L), bundle.getLong(Integer.toString(1, 36), -9223372036854775807L), bundle.getLong(Integer.toString(2, 36), -9223372036854775807L), bundle.getFloat(Integer.toString(3, 36), -3.4028235E38F), bundle.getFloat(Integer.toString(4, 36), -3.4028235E38F));
            case 11:
                int windowIndex = bundle.getInt(Integer.toString(0, 36), 0);
                long durationUs = bundle.getLong(Integer.toString(1, 36), -9223372036854775807L);
                long positionUs = bundle.getLong(Integer.toString(2, 36), 0L);
                boolean placeholder = bundle.getBoolean(Integer.toString(3, 36));
                Bundle extrasBundle = bundle.getBundle(Integer.toString(4, 36));
                // Extras are optional; without key "4" the shared PlaybackExtras.empty is used.
                PlaybackExtras extras = extrasBundle != null ? (PlaybackExtras) PlaybackExtras.creator.fromBundle(extrasBundle) : PlaybackExtras.empty;
                PeriodInfo period = new PeriodInfo();
                // The first two arguments are passed as null; only the index, the two times, the
                // extras and the placeholder flag come from the bundle.
                period.set(null, null, windowIndex, durationUs, positionUs, extras, placeholder);
                return period;
            case 22:
                ItemGroupList empty = ItemGroupList.empty;
                ArrayList groups = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // Without key "0" a new empty ItemGroupList is returned; otherwise each stored
                // bundle becomes an ItemGroup through ItemGroup.creator.
                return (ItemGroupList)(groups == null ? new ItemGroupList() : new ItemGroupList((ItemGroup[]) AppUtils.fromBundleList(ItemGroup.creator, groups).toArray(new ItemGroup[0])));
            case 25:
                Bundle overrideBundle = bundle.getBundle(Integer.toString(0, 36));
                overrideBundle.getClass();
                size = (ItemGroup) ItemGroup.creator.fromBundle(overrideBundle);
                int[] trackIndices = bundle.getIntArray(Integer.toString(1, 36));
                // Both the group bundle and the index array are required; a missing one throws
                // NullPointerException.
                trackIndices.getClass();
                // An empty index array maps to an empty list. Otherwise an IntArraySlice is built
                // with start 0 and end equal to the array length, so {2,5} gives start 0 and end
                // 2.
                return new GroupOverride(size, trackIndices.length == 0 ? Collections.emptyList() : new IntArraySlice(0, trackIndices.length, trackIndices));
            default:
                // The three ints default to -1, and the byte array is null when key "3" is absent.
                return new ColorData(bundle.getInt(Integer.toString(0, 36), -1), bundle.getInt(Integer.toString(1, 36), -1), bundle.getInt(Integer.toString(2, 36), -1), bundle.getByteArray(Integer.toString(3, 36)));
        }


    }

    public void accept(Object task) {
        ((PendingTask) task).complete();
    }

    public String extract(Object context) {
        // Delegates to FirebaseCommonRegistrar.c, casting the argument to Context.
        return FirebaseCommonRegistrar.c((Context)context);
    }

    public List processRegistrar(ComponentRegistrar registrar) {
        // Passes the registrar's component list through with no filtering.
        return registrar.getComponents();
    }

    public void invoke(Object listener) {
        ((PlayerListener) listener).onSeekProcessed();
    }

    public void launchWebViewFallback(Context context, CustomTabRequest request, String packageName, Runnable callback) {
        ObjectHolder holder = ((CustomTabConfig)request.config).createIntent();
        if (packageName != null) {
            ((Intent)holder.primary).setPackage(packageName);
        }

        if (context.getPackageManager().hasSystemFeature("org.chromium.arc")) {
            ((Intent)holder.primary).putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true);
        }

        holder.launchUri(context, (Uri) request.uri);
        // The callback runs after launchUri returns, and only when it is non-null.
        if (callback != null) {
            callback.run();
        }

    }

    public void enableCrashHandling(boolean enabled) {
        if (enabled) {
            AtomicBoolean pending = AnrReportSender.pendingUpload;
            synchronized(AnrReportSender.class) {
                // getAndSet(true) inside the lock lets only the first enabling call start
                // reporting; later calls see true and skip. Passing false does nothing and never
                // clears the flag.
                if (!AnrReportSender.pendingUpload.getAndSet(true)) {
                    HashSet behaviors = SdkSettings.behaviors;
                    // Stored reports are sent only when the application context is ready; the
                    // periodic task is scheduled either way.
                    if (ApplicationContextProvider.isReady()) {
                        AnrReportSender.sendReports();
                    }

                    // Runs AnrDetector.recentReports immediately, then every 500 milliseconds.
                    AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.recentReports, 0L, 500, TimeUnit.MILLISECONDS);
                }
            }
        }

    }

    public StreamExtractor[] createExtractors(Uri uri, Map map) {
        // uri and map are ignored; each call returns a new array from components().
        return components();
    }

    public StreamExtractor[] components() {
        // Exactly one FormatExtractor, newly created on each call.
        return new StreamExtractor[]{new FormatExtractor()};
    }

    public void release(){

    }
}

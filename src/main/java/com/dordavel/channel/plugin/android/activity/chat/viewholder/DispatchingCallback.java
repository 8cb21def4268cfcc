/*
 * Adapts a single int id to several callback interfaces at once. Each interface method switches on
 * the id and forwards the argument, cast to the type it expects, to a getter, parser or factory
 * defined elsewhere. The same id can mean different things in different methods: id 1 is a
 * ListenerHolder case in invoke but a text filter in test. An id a method does not match falls to
 * that method's default branch, which still casts the argument, so an argument of the wrong type
 * for the id throws ClassCastException. getKey and updated ignore the id entirely.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.content.Context;

import functions.ChainedFunction;

import com.dordavel.channel.plugin.android.activity.common.userchat.model.UserChatItem;
import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule;
import com.dordavel.channel.plugin.android.antlr.TextBlockLexer;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.model.repo.MessagesRepo;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramMediaEntity;
import com.dordavel.channel.plugin.android.network.ProgressRequestBody;
import com.dordavel.channel.plugin.android.network.UserAgentInterceptor;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.EnumState;
import com.dordavel.channel.plugin.android.util.ParseUtils;
import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.dordavel.com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.org.antlr.v4.runtime.CodePointCharStream;

import holders.ListenerHolder;
import holders.ViewHolderBinder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// One class serving several small callbacks; the id selects which body runs.
public final class DispatchingCallback implements Function, Predicate, MapStateCallback, StateCallback,
        EventDispatcher.Event, ExtractorsFactory, ChainedFunction {
    /**
     * Set once at construction and never changed; every switch below reads it.
     */
    public final int id;

    public DispatchingCallback(int id) {
        this.id = id;
    }

    @Override
    public void invoke(Object o) {
        switch (id) {
            case 0:
                {
                    ((ListenerHolder) o).getClass();
                    return;
                }
            case 1:
                {
                    ((ListenerHolder) o).getClass();
                    return;
                }
            default:
                {
                    ((ListenerHolder) o).getClass();
                    return;
                }
        }
    }

    /**
     * Both arguments are ignored and the id is always 1, whatever i is.
     */
    public DispatchingCallback(int i, ViewHolderBinder binder, boolean flag) {
        id = 1;
    }

    /**
     * Only the last argument is kept; binder, flag and i are not stored.
     */
    public DispatchingCallback(ViewHolderBinder binder, boolean flag, int i, int id) {
        this.id = id;
    }

    /**
     * The cases are sparse: ids 1, 3, 5 and 6, and any other id not listed here, all land on the
     * default, which reads the playback position from a SimpleExoPlayer. For example, id 22 with a
     * three-element list returns 3, boxed as an Integer.
     */
    @Override
    public Object apply(Object o) {
        switch (id) {
            case 0:
                return ((Message) o).getId();
            case 2:
                return ((Message) o).isDeleted();
            case 4:
                // Copies the map into a new HashMap so the result can be changed without touching
                // the caller's map; the copy is shallow and the values are shared.
                return new HashMap<>((Map) o);
            case 7:
                return DayOfWeekType.fromString((String) o);
            case 8:
                return ProgressRequestBody.mapText((String) o);
            case 9:
                return UserAgentInterceptor.mapContext((Context) o);
            case 13:
                return ParseUtils.mapValue(o);
            case 15:
                return MessageParser.mapTag((TextBlockParser.TagContext) o);
            case 16:
                return new TextBlockLexer((CodePointCharStream) o);
            case 17:
                return ((TextBlockParser.AttributeContext) o).TAG_NAME();
            case 18:
                return ((TextBlockParser.VariableFallbackContext) o).getText();
            case 19:
                return ((InstagramMediaEntity) o).getMediaType();
            case 20:
                // Lowercases using the default locale's rules.
                return ((String) o).toLowerCase();
            case 21:
                return ((Message) o).getPrimaryFile();
            case 22:
                return ((List) o).size();
            case 23:
                return AbsVideoPlayerView.mapText((String) o);
            default:
                return ((SimpleExoPlayer) o).getCurrentPosition();
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Ids 27 and 28 pick the Matroska and fragmented MP4 extractors; every other id yields the
        // AC-3 one.
        switch (id) {
            case 27:
                return MatroskaExtractor.a();
            case 28:
                return FragmentedMp4Extractor.a();
            default:
                return Ac3Extractor.a();
        }
    }

    @Override
    public Object getKey(Object o) {
        // Keys every Message by its chat id, whatever the id.
        return ((Message) o).getChatId();
    }

    @Override
    public void sendTo(Object o) {
        // Only id 25 reports loaded DRM keys; any other id reports an acquired session to the
        // listener.
        switch (id) {
            case 25:
                ((DefaultDrmSessionEventListener) o).onDrmKeysLoaded();
                return;
            default:
                ((DefaultDrmSessionEventListener) o).onDrmSessionAcquired();
                return;
        }
    }

    @Override
    public boolean test(Object o) {
        // Ids 1, 3, 5, 6 and 10 are distinct filters; all other ids treat the argument as an
        // Integer.
        switch (id) {
            case 1:
                return UserChatItem.acceptsText((String) o);
            case 3:
                return WebViewAttachmentModule.acceptsText((String) o);
            case 5:
                return MessagesRepo.acceptsMessage((Message) o);
            case 6:
                return ((File) o).isPreviewable();
            case 10:
                return ChannelSelector.acceptsText((String) o);
            default:
                return ParseUtils.acceptsInteger((Integer) o);
        }
    }

    @Override
    public boolean updated(Object o, Object o1) {
        // Compares the old and new enum state through EnumState, the same for every id.
        return EnumState.isUpdated((Enum) o, (Enum) o1);
    }
}

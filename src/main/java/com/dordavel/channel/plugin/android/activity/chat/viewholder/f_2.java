/*
 * A single object that fills many functional and callback slots, with the int type picked at
 * construction selecting what some methods do. apply(Object) maps its argument by type, test picks
 * a predicate by type, and createExtractors picks an extractor set by type. apply(int), accept,
 * updated, sendTo, getKey and invoke ignore type and always do the same thing. Each branch casts
 * its argument to the class it expects, so an instance must only receive inputs that match its
 * type number, or a ClassCastException follows.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.content.Context;
import android.telephony.TelephonyManager;

import binding.BindingItem;
import binding.ViewHolderBinder;

import chain.ChainedFunction;

import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule;
import com.dordavel.channel.plugin.android.antlr.TextBlockLexer;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.model.repo.LoungeRepo;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildren;
import com.dordavel.channel.plugin.android.model.rest.media.instagram.InstagramChildrenData;
import com.dordavel.channel.plugin.android.store.TypingTextSaveStore;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.store.callback.StateCallback;
import com.dordavel.channel.plugin.android.store.state.BooleanState;
import com.dordavel.channel.plugin.android.store.state.ExpirableEntityMapState;
import com.dordavel.channel.plugin.android.util.draw.Display;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView;
import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.IntFunction;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.google.android.exoplayer2.SimpleExoPlayer;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.dordavel.com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.okhttp3.MediaType;
import com.dordavel.org.antlr.v4.runtime.CommonTokenStream;
import com.dordavel.org.antlr.v4.runtime.tree.TerminalNode;
import com.dordavel.rx.Subscription;

import factory.MessageFactory;

import io.channel.plugin.android.model.api.Manager;

import app.navigation2.MessageSource;

import typing.TypingTextEntry;

public final class f_2 implements Function<Object, Object>, IntFunction<Object>, Predicate<Object>, MapStateCallback, StateCallback, Consumer<Object>, EventDispatcher.Event, ExtractorsFactory, ChainedFunction {
    /**
     * Selects the branch in apply(Object), test and createExtractors; no other method reads it.
     */
    public final int type;

    public f_2(int i) {
        this.type = i;
    }

    /**
     * Ignores type and forwards the int unchanged to WebViewAttachmentModule.c.
     */
    @Override // com.dordavel.com.annimon.stream.function.IntFunction
    public final Object apply(int i) {
        return WebViewAttachmentModule.c(i);
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks that the argument is a non-null BindingItem
        ((BindingItem) obj).getClass();
    }

    /**
     * Numbers with no case here (4, 5, 11 to 13, 20, 22, 25 and up, and negatives) fall to the
     * default branch, which casts the argument to Long. For example, new f_2(5).apply(manager)
     * throws ClassCastException, because 5 only has a case in test.
     */
    @Override // com.dordavel.com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((Message) obj).getId();
            case 1:
                return ((Message) obj).getButtons();
            case 2:
                return ((Message) obj).getForm();
            case 3:
                return ((Message) obj).getState();
            case 6:
                return ((Message) obj).getMarketing();
            case 7:
                return ((DayOfWeekType) obj).getIndex();
            case 8:
                return InstagramChildren.a((InstagramChildrenData) obj);
            case 9:
                return MediaType.parse((String) obj);
            case 10:
                return ((User) obj).getId();
            // Example: new f_2(14).apply(telephonyManager) returns the SIM country ISO code
            // reported by TelephonyManager.
            case 14:
                return ((TelephonyManager) obj).getSimCountryIso();
            case 15:
                return Display.b((Context) obj);
            case 16:
                return ((TerminalNode) obj).getText();
            // Wraps the lexer in a token stream, which is the step ANTLR needs before a parser can
            // consume its tokens.
            case 17:
                return new CommonTokenStream((TextBlockLexer) obj);
            // Same as case 16: both return the text matched by the terminal node.
            case 18:
                return ((TerminalNode) obj).getText();
            case 19:
                return obj.toString();
            case 21:
                return FileAttachmentView.c((String) obj);
            case 23:
                return ((WebPage) obj).getPublisher();
            // The player's playback position is boxed into a Long, because apply must return an
            // Object.
            case 24:
                return Long.valueOf(((SimpleExoPlayer) obj).getCurrentPosition());
            default:
                return AttachmentVideoPlayerView.f((Long) obj);
        }
    }

    @Override // com.dordavel.com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        // Type 5 tests a Manager with LoungeRepo.a, and type 20 tests a Block with
        // TextMessageView.g. Every other type, including those meant for apply, treats the
        // argument as a File for BubblePopupView.g.
        switch (this.type) {
            case 5:
                return LoungeRepo.a((Manager) obj);
            case 20:
                return TextMessageView.g((Block) obj);
            default:
                return BubblePopupView.g((File) obj);
        }
    }

    /**
     * Ignores type and passes the Subscription to ExpirableEntityMapState.b.
     */
    @Override // com.dordavel.com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        ExpirableEntityMapState.b((Subscription) obj);
    }

    /**
     * Ignores type, casts both arguments to Boolean, and returns whatever BooleanState.a decides
     * for the pair.
     */
    @Override // com.dordavel.channel.plugin.android.store.callback.StateCallback
    public final boolean updated(Object obj, Object obj2) {
        return BooleanState.a((Boolean) obj, (Boolean) obj2);
    }

    /**
     * Ignores type and notifies the DRM listener that its session was released.
     */
    @Override // com.dordavel.com.google.android.exoplayer2.util.EventDispatcher.Event
    public final void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmSessionReleased();
    }

    @Override // com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 27 yields the AMR extractors, 28 the MP3 ones, and any other value the MP4 ones.
        // For example, new f_2(28).createExtractors() returns Mp3Extractor.b().
        int i = this.type;
        return i != 27 ? i != 28 ? Mp4Extractor.a() : Mp3Extractor.b() : AmrExtractor.a();
    }

    /**
     * Ignores type and derives the map key of a TypingTextEntry through TypingTextSaveStore.a.
     */
    @Override // com.dordavel.channel.plugin.android.store.callback.MapStateCallback
    public final Object getKey(Object obj) {
        return TypingTextSaveStore.a((TypingTextEntry) obj);
    }

    /**
     * The binder, message source and message factory are discarded and only the int is kept, so
     * this behaves exactly like f_2(i).
     */
    public f_2(ViewHolderBinder viewHolderBinder, MessageSource messageSource, MessageFactory messageFactory, int i) {
        this(i);
    }
}

/*
 * A multi-purpose callback object whose int type, fixed at construction, selects the behaviour of
 * apply, getKey, test and createExtractors. apply maps message, parser, file and system objects,
 * getKey picks a map key, and test picks a predicate. invoke, sendTo, accept and evaluate ignore
 * type entirely. Every branch casts its argument, so callers must pair each type number with the
 * input class that its branch expects.
 */
package com.dordavel.channel.plugin.android.activity.chat.viewholder;

import android.app.KeyguardManager;
import android.content.Context;

import binding.BindingItem;
import binding.ViewHolderBinder;

import chain.ChainedFunction;

import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.activity.webview.WebViewAttachmentModule;
import com.dordavel.channel.plugin.android.antlr.TextBlockParser;
import com.dordavel.channel.plugin.android.deserializer.MessageDeserializer;
import com.dordavel.channel.plugin.android.enumerate.DayOfWeekType;
import com.dordavel.channel.plugin.android.global.PrefSupervisor;
import com.dordavel.channel.plugin.android.model.rest.Block;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Marketing;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.Session;
import com.dordavel.channel.plugin.android.model.rest.SupportBotButton;
import com.dordavel.channel.plugin.android.store.callback.MapStateCallback;
import com.dordavel.channel.plugin.android.util.AssetUtils;
import com.dordavel.channel.plugin.android.util.draw.Display;
import com.dordavel.channel.plugin.android.util.io.FilenameUtils;
import com.dordavel.channel.plugin.android.view.popup.BubblePopupView;
import com.dordavel.channel.plugin.android.view.video_player.AbsVideoPlayerView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;
import com.dordavel.com.annimon.stream.function.Consumer;
import com.dordavel.com.annimon.stream.function.Function;
import com.dordavel.com.annimon.stream.function.Predicate;
import com.dordavel.com.google.android.exoplayer2.drm.DefaultDrmSessionEventListener;
import com.dordavel.com.google.android.exoplayer2.extractor.Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.dordavel.com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.dordavel.com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.dordavel.com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.dordavel.com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.dordavel.com.google.android.exoplayer2.util.EventDispatcher;
import com.dordavel.org.antlr.v4.runtime.CharStreams;
import com.dordavel.org.antlr.v4.runtime.CommonTokenStream;
import com.dordavel.org.antlr.v4.runtime.tree.TerminalNode;

import io.channel.plugin.android.model.api.Manager;
import io.channel.plugin.android.model.entity.Entity;

import app.notify.dispatch.PushHelper;

public final class g_2 implements Function<Object, Object>, Consumer<Object>, MapStateCallback, Predicate<Object>, EventDispatcher.Event, ExtractorsFactory, Id3Decoder.FramePredicate, ChainedFunction {
    /**
     * Read only by apply, getKey, test and createExtractors; the same number can mean different
     * things in each of them.
     */
    public final int type;

    public g_2(int i) {
        this.type = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Only checks that the argument is a non-null BindingItem
        ((BindingItem) obj).getClass();
    }

    /**
     * Numbers without a case (6, 11 to 13, 21, 24 and up, and negatives) reach the default branch
     * and cast the argument to Long. Types 11 and 13 have their own cases only in getKey and test.
     */
    @Override // com.dordavel.com.annimon.stream.function.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                return ((Message) obj).getWebPage();
            case 1:
                return ((Message) obj).getPlainText();
            case 2:
                return ((Message) obj).getFiles();
            case 3:
                return WebViewAttachmentModule.b((String) obj);
            case 4:
                return MessageDeserializer.a((SupportBotButton) obj);
            case 5:
                return ((Manager) obj).getId();
            case 7:
                return ((DayOfWeekType) obj).getString();
            case 8:
                return FilenameUtils.getExtension((String) obj);
            case 9:
                return ((Context) obj).getContentResolver();
            // Reads the stored JWT for the given context through PrefSupervisor.
            case 10:
                return PrefSupervisor.getJwt((Context) obj);
            // No Locale is passed, so the conversion uses the device's default locale.
            case 14:
                return ((String) obj).toUpperCase();
            case 15:
                return Display.a((KeyguardManager) obj);
            // Cases 16 and 17 are two steps of the same ANTLR pipeline: 16 turns a String into a
            // CharStream, and 17 builds a TextBlockParser over a token stream. f_2 type 17 makes
            // such a token stream from a TextBlockLexer.
            case 16:
                return CharStreams.fromString((String) obj);
            case 17:
                return new TextBlockParser((CommonTokenStream) obj);
            case 18:
                return ((TerminalNode) obj).getText();
            case 19:
                return ((TextBlockParser.EscapeContext) obj).getText();
            case 20:
                return ((Block) obj).getFormattedSpanMessage();
            case 22:
                return BubblePopupView.h((File) obj);
            case 23:
                return AbsVideoPlayerView.b((String) obj);
            default:
                return AttachmentVideoPlayerView.j((Long) obj);
        }
    }

    /**
     * Type 11 keys a Session by its chat id; every other type keys an Entity by its id.
     */
    @Override // com.dordavel.channel.plugin.android.store.callback.MapStateCallback
    public final Object getKey(Object obj) {
        switch (this.type) {
            case 11:
                return ((Session) obj).getChatId();
            default:
                return ((Entity) obj).getId();
        }
    }

    /**
     * Ignores type and tells the DRM listener that its keys were restored.
     */
    @Override // com.dordavel.com.google.android.exoplayer2.util.EventDispatcher.Event
    public final void sendTo(Object obj) {
        ((DefaultDrmSessionEventListener) obj).onDrmKeysRestored();
    }

    /**
     * Ignores type and sends a view event for the given Marketing object.
     */
    @Override // com.dordavel.com.annimon.stream.function.Consumer
    public final void accept(Object obj) {
        MarketingAction.sendViewEvent((Marketing) obj);
    }

    @Override // com.dordavel.com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // Type 27 gives the FLV extractors and every other value the Ogg ones. f_2 uses 27 for
        // AMR, so a number's meaning depends on which class is built.
        int i = this.type;
        return i != 27 ? OggExtractor.a() : FlvExtractor.a();
    }

    /**
     * Ignores type, passes the five ints unchanged to Mp3Extractor.a, and returns its verdict on
     * the ID3 frame.
     */
    @Override // com.dordavel.com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Mp3Extractor.a(i, i2, i3, i4, i5);
    }

    @Override // com.dordavel.com.annimon.stream.function.Predicate
    public final boolean test(Object obj) {
        // Type 13 tests a String through AssetUtils.a; every other type treats the argument as a
        // File and asks whether it is previewable.
        switch (this.type) {
            case 13:
                return AssetUtils.a((String) obj);
            default:
                return ((File) obj).isPreviewable();
        }
    }

    /**
     * The binder and push helper are discarded; only the int is kept, exactly as in g_2(i).
     */
    public g_2(ViewHolderBinder viewHolderBinder, PushHelper pushHelper, int i) {
        this(i);
    }
}

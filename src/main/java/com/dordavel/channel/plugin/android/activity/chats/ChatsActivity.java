/*
 * Lists the user's chats in a RecyclerView and reflects presenter callbacks in the view: the list
 * or an empty placeholder, a fetch error panel, a read-all header button and a start-chat button.
 * onCreate wires the views and listeners first and creates the ChatsPresenter last, handing it the
 * adapter as both adapter view and model; the presenter then pushes state back through the
 * ChatsContract.View methods. Clicks reach private handlers through static helpers that
 * ChatsClickListener calls. Chat screens are opened with request code 21, which onActivityResult
 * checks so it can reopen a chat when the result code is 22.
 */
package com.dordavel.channel.plugin.android.activity.chats;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dispatch.ClickDispatcher;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.base.BaseActivity;
import com.dordavel.channel.plugin.android.activity.base.CallbackDispatcher;
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation;
import com.dordavel.channel.plugin.android.activity.chat.utils.ChatUtils;
import com.dordavel.channel.plugin.android.activity.chats.contract.ChatsContract;
import com.dordavel.channel.plugin.android.activity.chats.enumerate.ChatsReadState;
import com.dordavel.channel.plugin.android.activity.common.userchat.listener.OnChatClickListener;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;
import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.enumerate.FetchState;
import com.dordavel.channel.plugin.android.enumerate.StartButtonState;
import com.dordavel.channel.plugin.android.enumerate.Transition;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.selector.ChannelSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.button.ChatStartButton;
import com.dordavel.channel.plugin.android.view.dialog.ChannelDialog;
import com.dordavel.channel.plugin.android.view.external.cpv.CircularProgressView;
import com.dordavel.channel.plugin.android.view.handler.InfiniteScrollListener;

import java.util.ArrayList;

public class ChatsActivity extends BaseActivity implements ChatsContract.View, OnChatClickListener {

    private RecyclerView recyclerViewChats;
    private LinearLayoutManager layoutManager;
    private ChatsAdapter adapter;
    private ChatsContract.Presenter presenter;

    private View layoutChats;
    private View viewChatsEmpty;
    private View viewChatsError;

    private LinearLayout buttonChatsRead;
    private CircularProgressView progressChatsHeaderItemRead;
    private AppCompatImageView imageChatsHeaderItemRead;
    private ChatStartButton startButton;
    private View progressChats;

    private String page;

    @Override
    @Initializer
    public boolean onCreate() {
        init(R.layout.ch_plugin_activity_chats);
        // Kept for every chat intent built later, so each chat screen opened from this list
        // receives the same page value.
        page = getString("page");

        initNavigation()
                .activateBackpress()
                .bindChannel()
                .bindUserAlertCount()
                .activateBackground()
                .addButton(GlobalNavigation.Button.EXIT);

        layoutChats = findViewById(R.ViewIds.ch_layoutChats);
        viewChatsError = findViewById(R.ViewIds.ch_layoutErrorRefreshChats);

        buttonChatsRead = findViewById(R.ViewIds.ch_buttonChatsHeaderItemRead);
        // Id 0 routes clicks to readAllClicked; the start button below uses id 1.
        buttonChatsRead.setOnClickListener(new ChatsClickListener(this, 0));
        progressChatsHeaderItemRead = findViewById(R.ViewIds.ch_progressChatsHeaderItemRead);
        imageChatsHeaderItemRead = findViewById(R.ViewIds.ch_imageChatsHeaderItemRead);

        adapter = new ChatsAdapter();
        adapter.setChatClickListener(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewChats = findViewById(R.ViewIds.ch_recyclerViewChats);
        recyclerViewChats.setLayoutManager(layoutManager);
        recyclerViewChats.setAdapter(adapter);
        // With no item animator, updates from the adapter redraw rows in place without change
        // animations.
        recyclerViewChats.setItemAnimator(null);
        // Keep at most 40 recycled views of type 0, dropping any surplus
        recyclerViewChats.getRecycledViewPool().setMaxRecycledViews(0, 40);
        // Reaching the bottom asks the presenter for the next page. The presenter field is only
        // assigned further down, so this relies on no scroll callback arriving before onCreate
        // finishes.
        recyclerViewChats.addOnScrollListener(new InfiniteScrollListener() {
            @Override
            public void scrollAttachedToTop() { }

            @Override
            public void scrollAttachedToBottom() {
                presenter.fetchUserChatNext();
            }
        });

        startButton = findViewById(R.ViewIds.ch_buttonChatsStartNewChat);
        startButton.setOnClickListener(new ChatsClickListener(this, 1));

        ChannelSelector.bindStartButtonState(new CallbackDispatcher(this, 5)).bind(this);

        progressChats = findViewById(R.ViewIds.ch_progressChats);
        viewChatsEmpty = findViewById(R.ViewIds.ch_layoutChatsEmpty);

        // The same adapter is passed twice: once as the list view the presenter drives and once as
        // the model holding the chat items.
        presenter = new ChatsPresenter(this, adapter, adapter);
        bindPresenter(presenter);
        return true;
    }

    @Override
    public boolean isOnTop() {
        // canScrollVertically(-1) is false when nothing lies above the first visible row, and that
        // is when the list counts as on top.
        return !recyclerViewChats.canScrollVertically(-1);
    }

    @Override
    public void scrollToTop() {
        layoutManager.scrollToPosition(0);
    }

    public static void readAllClicked(ChatsActivity activity, View view) {
        activity.onReadAllButtonClick(view);
    }

    private void onReadAllButtonClick(View view) {
        presenter.readAllChats();
    }

    public static void startNewChatClicked(ChatsActivity activity, View view) {
        activity.onStartNewChatButtonClick(view);
    }

    private void onStartNewChatButtonClick(View view) {
        startNewChat();
    }

    @Override
    public void onChatsCountChange(final int count) {
        // A count of 0 hides the list and shows the empty placeholder; any positive count does the
        // reverse.
        if (count > 0) {
            layoutChats.setVisibility(View.VISIBLE);
            viewChatsEmpty.setVisibility(View.GONE);
        } else {
            layoutChats.setVisibility(View.GONE);
            viewChatsEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChatItemLongClick(@NonNull ChatItem chatItem) {
        // The leave button's ClickDispatcher carries this activity and the pressed chat item, so
        // the confirmation acts on the item that was long-pressed.
        new ChannelDialog(this)
                .setTitle(ResUtils.getString("ch.chat.menu.leave_chat"))
                .setDescription(ResUtils.getString("ch.chat.menu.leave_chat.content"))
                .addButton(ButtonType.CANCEL)
                .addButton(ResUtils.getString("ch.chat.menu.leave"),
                        ResUtils.getColor(R.color.ch_bgtxt_red_normal),
                        ResUtils.getColor(R.color.ch_bgtxt_absolute_white_dark),
                        new ClickDispatcher(23, this, chatItem))
                .allowBackpress(true)
                .show();
    }

    public static void leaveChatClicked(ChatsActivity activity, ChatItem chatItem, View view) {
        activity.onLeaveChatButtonClick(chatItem, view);
    }

    private void onLeaveChatButtonClick(ChatItem chatItem, View view) {
        presenter.leaveChat(chatItem);
    }

    @Override
    public void onChatItemClick(@NonNull ChatItem chatItem) {
        // The chat's sub key, not its id, is sent as the chatId extra; request code 21 ties the
        // result back to onActivityResult.
        ChatUtils.createChatActivityIntent(ChatsActivity.this, page)
                .putExtra("chatId", chatItem.getSubKey()).startActivityForResult(21);
    }

    @Override
    public void onReadStateChange(@NonNull ChatsReadState readState) {
        // HAS_UNREAD makes the button clickable and shows its icon. READING keeps the button
        // visible but unclickable and shows the spinner instead. ALL_READ hides the button
        // altogether.
        buttonChatsRead.setClickable(readState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(buttonChatsRead, readState != ChatsReadState.ALL_READ);
        Views.setVisibility(imageChatsHeaderItemRead, readState == ChatsReadState.HAS_UNREAD);
        Views.setVisibility(progressChatsHeaderItemRead, readState == ChatsReadState.READING);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 22 from a chat opened with code 21 immediately opens a fresh chat screen, with no
        // transition animation.
        if (requestCode == 21 && resultCode == 22) {
            ChatUtils.createChatActivityIntent(ChatsActivity.this, page).setTransition(Transition.NONE).startActivityForResult(21);
        }
    }

    @Override
    public void onUserChatsFetchStateChange(@NonNull FetchState fetchState) {
        // The error panel is hidden on every state change, so only FAILED shows it again. States
        // other than COMPLETE and FAILED leave the list and spinner as they were, and FAILED does
        // not hide the spinner.
        viewChatsError.setVisibility(View.GONE);
        switch (fetchState) {
            case COMPLETE:
                progressChats.setVisibility(View.GONE);
                layoutChats.setVisibility(View.VISIBLE);
                break;
            case FAILED:
                layoutChats.setVisibility(View.GONE);
                viewChatsError.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static void onStartButtonStateChange(ChatsActivity activity, StartButtonState state) {
        activity.applyStartButtonState(state);
    }

    private void applyStartButtonState(StartButtonState state) {
        // Any state other than DISABLED shows the button.
        Views.setVisibility(startButton, state != StartButtonState.DISABLED);
    }

    private void startNewChat() {
        // Uses the same request code 21 as opening an existing chat, so its result passes through
        // the same check in onActivityResult.
        ChatUtils.createChatActivityIntent(ChatsActivity.this, page).startActivityForResult(21);
    }
}

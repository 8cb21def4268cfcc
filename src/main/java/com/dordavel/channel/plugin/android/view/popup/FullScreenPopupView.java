/*
 * Shows a full-screen popup message whose media, either file attachments or a web page preview, is
 * paged horizontally in a ViewPager2 filled by FullScreenPopUpListAdapter. init wires the pager,
 * adapter and buttons once. bindContent attaches the adapter, and setAttachment or setWebPage fill
 * it. show registers the page callback and runs onPageChanged(0), so the counter and volume button
 * match the first page. Each page change updates the "n/total" label, shows the volume button for
 * video files or YouTube pages, and tells the adapter the new position. resetView undoes all of
 * this so the view can be reused for the next message.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.action.MarketingAction;
import com.dordavel.channel.plugin.android.action.UserAction;
import com.dordavel.channel.plugin.android.extension.Views;
import com.dordavel.channel.plugin.android.model.entity.Previewable;
import com.dordavel.channel.plugin.android.model.rest.File;
import com.dordavel.channel.plugin.android.model.rest.Message;
import com.dordavel.channel.plugin.android.model.rest.WebPage;
import com.dordavel.channel.plugin.android.store.PopupStore;
import com.dordavel.com.annimon.stream.Optional;
import com.dordavel.com.annimon.stream.Stream;

import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import u7.i_2;

import n3.d_2;

public class FullScreenPopupView extends BasePopupView {

    /**
     * View for containing each popup attachments (Images, Videos)
     */
    private ViewPager2 viewPopUpMedia;

    /**
     * Shows the current page against the total, e.g. "2/3" on the second of three files.
     */
    private AppCompatTextView textImageMultiple;

    /**
     * Button for toggling video sound
     */
    private FrameLayout buttonVolume;
    /**
     * Icon inside buttonVolume, switched between the volume-up and volume-off drawables to match
     * volumeOn.
     */
    private AppCompatImageView imageVolume;

    /**
     * Adapter for images and videos contained in popup
     */
    private FullScreenPopUpListAdapter viewPagerAdapter;

    /**
     * Labelled close button, shown in place of buttonPopupClose while media is present.
     */
    private View buttonPopupLabelClose;
    /**
     * Current sound state; starts off, is reset in resetView and is pushed to the adapter on each
     * toggle.
     */
    private boolean volumeOn = false;

    /**
     * Set by setWebPage and setAttachment, read by onPageChanged; both stay null when the message
     * has no such content.
     */
    private WebPage webPage;
    private List<File> previewableFiles;
    private final i_2 onPageChangeCallback = new i_2() {
        @Override
        public void onPageSelected(int position) {
            // post runs onPageChanged as a later main-thread task instead of inside the pager's
            // own callback.
            viewPopUpMedia.post(() -> {
                onPageChanged(position);
            });
        }
    };

    public FullScreenPopupView(@NonNull Context context) {
        super(context);
    }

    public FullScreenPopupView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenPopupView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Exactly one of the two close buttons is visible: the labelled one when active, the plain one
     * otherwise.
     */
    private void activateCloseLabelButton(boolean active) {
        Views.setVisibility(buttonPopupLabelClose, active);
        Views.setVisibility(buttonPopupClose, active == false);
    }

    /**
     * Flips the sound flag and reports a marketing click only when the item carries marketing
     * data, then updates the icon and the adapter.
     */
    private void onClickVolumeButton() {
        volumeOn = !volumeOn;
        if (item != null && item.getMarketing() != null)
            MarketingAction.sendClickEvent(item.getMarketing(), null);
        imageVolume.setImageResource(volumeOn ? R.drawable.ch_icon_volume_up_filled : R.drawable.ch_icon_volume_off_filled);
        viewPagerAdapter.changeVolume(volumeOn);
    }

    /**
     * For position 1 with three files the label becomes "2/3". The volume button shows for a video
     * file at that position or a "YouTube" web page. The size check covers positions beyond the
     * list, and the empty-string fallback keeps equals from meeting null.
     */
    private void onPageChanged(int position) {
        Optional.ofNullable(previewableFiles)
            .map(List::size)
            .ifPresent(previewableFilesSize -> {
                textImageMultiple.setText((position + 1) + "/" + previewableFilesSize);
            });
        String source =  Optional.ofNullable(webPage).map(WebPage::getSource).orElse("");
        Views.setVisibility(buttonVolume,
            (previewableFiles != null && previewableFiles.size() > position && previewableFiles.get(position).isVideo())
            || source.equals("YouTube"));

        viewPagerAdapter.changePosition(position);
    }

    @Override
    public void bindContent(Message message) {
        super.bindContent(message);
        // Reattached on each bind because resetView sets the pager's adapter to null.
        viewPopUpMedia.setAdapter(viewPagerAdapter);

        // When the message has a preview but no blocks
        if (message.hasBlocks() == false && message.hasPreview()) {
            // Hiding text and profile lets the media fill the popup; resetView makes both visible
            // again.
            layoutContent.setVisibility(View.GONE);
            layoutProfile.setVisibility(View.GONE);
        }
    }

    @Override
    public int getDefaultTextMaxLine() {
        return 8;
    }

    @Override
    public int getAttachmentTextMaxLine() {
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ch_plugin_view_push_full_screen;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        viewPopUpMedia = root.findViewById(R.id.ch_viewPopUpMedia);
        textImageMultiple = root.findViewById(R.id.ch_textPopUpImageMultiple);
        buttonVolume = root.findViewById(R.id.ch_buttonPopUpVolume);
        imageVolume = root.findViewById(R.id.ch_imagePopUpVolume);

        buttonPopupLabelClose = root.findViewById(R.id.ch_buttonPopUpLabelClose);
        // Clears the stored popup message before closing, so the store no longer holds it.
        buttonPopupLabelClose.setOnClickListener(v -> {
            PopupStore.get().popupMessage.set(null);
            UserAction.closePopUp();
        });

        // Taps on a media page are forwarded to onClickPopup; Unit.INSTANCE is returned to satisfy
        // the Kotlin function type.
        viewPagerAdapter = new FullScreenPopUpListAdapter(() -> {
            onClickPopup();
            return Unit.INSTANCE;
        });
        // Keeps up to three pages on each side of the current one laid out.
        viewPopUpMedia.setOffscreenPageLimit(3);

        viewPopUpMedia.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The pager's first child is its inner RecyclerView; overscroll effects and item
        // animations are turned off on it directly.
        RecyclerView recyclerView = (RecyclerView) viewPopUpMedia.getChildAt(0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setItemAnimator(null);

        buttonVolume.setOnClickListener(v -> onClickVolumeButton());
    }

    @Override
    public void resetView() {
        super.resetView();

        layoutProfile.setVisibility(View.VISIBLE);
        layoutContent.setVisibility(View.VISIBLE);
        buttonVolume.setVisibility(View.GONE);

        previewableFiles = null;
        webPage = null;
        volumeOn = false;
        imageVolume.setImageResource(R.drawable.ch_icon_volume_off_filled);

        // Unregister the page change callback from the pager's callback list
        ((List) viewPopUpMedia.c.b).remove(onPageChangeCallback);
        // Returns to the first page so the next message starts at position 0.
        viewPopUpMedia.setCurrentItem(0);

        activateCloseLabelButton(false);
        // The adapter is detached from the pager before its contents are cleared.
        viewPopUpMedia.setAdapter(null);
        viewPagerAdapter.clear();
    }

    @Override
    public void setAttachment(Message message, List<File> files) {
        viewPagerAdapter.setPreviewables(message.getId(), files);
        previewableFiles = files;
        activateCloseLabelButton(true);

        // The total comes from the adapter rather than the files list; the label is set only for
        // more than one item, e.g. three files give "1/3".
        int previewableSize = viewPagerAdapter.getItemCount();
        if (previewableSize > 1)
            textImageMultiple.setText("1/"+previewableSize);
    }

    @Override
    public void setMediaSize(Previewable previewable) {
        // A zero height would divide by zero, so the layout params are left unchanged.
        if (previewable.getHeight() == 0)
            return;

        // For 800x600 the ratio is 1.33, giving "H, 800:600". For 600x800 it is 0.75, giving
        // "1:1". For 1920x800 it is 2.4, giving "16:9". Portrait media are squared and very wide
        // media are capped.
        float ratio = previewable.getWidth() / (float)previewable.getHeight();
        d_2 layoutParams = ((d_2) viewPopUpMedia.getLayoutParams());
        if (ratio < 1.0) {
            layoutParams.B = "1:1";
        }
        else if (ratio > 1.7777778f) {
            layoutParams.B = "16:9";
        }
        else {
            layoutParams.B = String.format(Locale.ENGLISH, "H, %d:%d", previewable.getWidth(), previewable.getHeight());
        }
    }

    @Override
    public void setWebPage(Message message, WebPage webPage) {
        activateCloseLabelButton(true);
        // Kept so onPageChanged can check the web page source for YouTube.
        this.webPage = webPage;
        viewPagerAdapter.setWebPage(message.getId(), webPage);
    }

    @Override
    public void show(Message message) {
        super.show(message);

        MarketingAction.sendViewEvent(message.getMarketing());

        // ofNullable yields an empty list when the message has no files; the sort uses
        // fileComparator.
        List<File> sortedFiles =
            Stream.ofNullable(message.getFiles())
                .sorted(fileComparator)
                .toList();

        // The file row shows the first sorted file and the total count, only when files exist and
        // no preview is shown.
        if (message.hasFiles() && !message.hasPreview()) {
            viewFileRow.setVisibility(VISIBLE);
            viewFileRow.setFile(sortedFiles.get(0), sortedFiles.size());
        }

        // Register the page change callback in the pager's callback list
        ((List) viewPopUpMedia.c.b).add(onPageChangeCallback);
        // Sets the counter and volume button for page 0 without waiting for a page selection.
        onPageChanged(0);
    }
}

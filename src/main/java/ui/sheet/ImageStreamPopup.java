/*
 * Runnable that builds and shows the image stream sheet. It gathers the images plus rows, columns,
 * padding, tags, gap and count from the loader's spec into a CardSizeDp, then inflates the image
 * stream layout into a new BottomSheetState. It shows that sheet at the container's top-left and
 * records the sheet and card size on the loader's listener.
 */
package ui.sheet;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dorravex.kaiia.R;

import java.util.ArrayList;
import java.util.List;

public final class ImageStreamPopup implements Runnable {
    public final OffsetLambda loader;
    public final List images;
    public final Activity activity;
    public final ViewGroup container;

    public ImageStreamPopup(OffsetLambda loader, ArrayList images, androidx.fragment.app.a0_2 activity, ViewGroup container) {
        this.loader = loader;
        this.images = images;
        this.activity = activity;
        this.container = container;
    }

    public void run() {
        app.media.SheetSpec spec = (app.media.SheetSpec) loader.spec;
        CardSizeDp cardSize = new CardSizeDp(images, (List) spec.rows, (List) spec.columns, spec.padding, (List) spec.tags, spec.gap, spec.count);
        InteractionListener listener = (InteractionListener) loader.listener;
        int sheetFlags = BottomSheetState.flags;
        BottomSheetState sheetState = new BottomSheetState(
                activity,
                LayoutInflater.from(activity).inflate(R.layout.belvedere_image_stream, container, false),
                listener,
                cardSize);
        // Gravity.TOP with zero offsets anchors the sheet to the top of the container's window.
        sheetState.showAtLocation(container, Gravity.TOP, 0, 0);

        InteractionListener h = listener;
        // The listener gets the sheet and card size only after showAtLocation returns.
        h.sheet = sheetState;
        h.cardSize = cardSize;
    }
}

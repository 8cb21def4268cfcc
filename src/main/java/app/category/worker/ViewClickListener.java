/*
 * Single click listener class shared by two views, dispatching on clickType. The container, target
 * and payload are stored untyped and cast at click time to whatever the chosen branch needs.
 */
package app.category.worker;

import android.view.View;
import android.widget.FrameLayout;

import com.dorravex.ui.basket.ProductVariationButton;
import com.dorravex.ui.product.card.legacy.BookmarkView;

import app.pdp.PdpState;

public final class ViewClickListener implements View.OnClickListener {
    public final FrameLayout container;
    public final Object target;
    public final Object payload;
    // 0: variant option click, anything else: bookmark toggle.
    public final int clickType;

    public ViewClickListener(FrameLayout container, Object target, Object payload, int clickType) {
        this.container = container;
        this.target = target;
        this.payload = payload;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // Here the arguments must be a VariantSelectorView, a ProductVariationButton and a
                // PdpState, or the cast throws when clicked.
                VariantSelectorView.onOptionClick((VariantSelectorView)this.container, (ProductVariationButton)this.target, (PdpState)this.payload);
                return;
            default:
                // Any non-zero type takes this branch, which requires a BookmarkView with two
                // strings.
                BookmarkView.toggleBookmark((BookmarkView)this.container, (String)this.target, (String)this.payload);
                return;
        }
    }
}

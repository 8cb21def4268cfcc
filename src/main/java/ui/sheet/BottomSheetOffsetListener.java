/*
 * Coordinator behavior that watches the bottom sheet and recomputes, on each move, how far the
 * sheet has opened past its peek height. When the sheet nears the top within toolbar height, it
 * shows the content view, fades the dependent child and moves it; otherwise it hides the content
 * view. The open fraction is always pushed to the sheet state and, when enabled, to the slide
 * listener.
 */
package ui.sheet;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.coordinator.ViewBehavior;
import app.view.ViewMaps;
import app.view.ViewMetrics;
import app.widget.ViewUtils;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorravex.kaiia.R;

import java.util.WeakHashMap;

public final class BottomSheetOffsetListener extends ViewBehavior {
    public final boolean animateToolbar;
    public final BottomSheetState sheetHolder;

    public BottomSheetOffsetListener(BottomSheetState sheetHolder, boolean animateToolbar) {
        this.sheetHolder = sheetHolder;
        this.animateToolbar = animateToolbar;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only the view with id bottom_sheet triggers onDependentViewChanged.
        return dependency.getId() == R.id.bottom_sheet;
    }

    @SuppressWarnings("rawtypes")
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        BottomSheetState sheet = sheetHolder;
        BottomSheetBehavior peekBehavior = sheet.behavior;
        // Parent height minus the peek value, where the peek value is -1 when flag f is set. With
        // height 1000 and e = 200, this gives 800.
        int peekSheetTranslation = parent.getHeight() - (peekBehavior.f ? -1 : peekBehavior.e);
        float currentSheetTranslation = parent.getHeight() - dependency.getY();
        BottomSheetBehavior behavior = sheet.behavior;
        int peekHeight = behavior.f ? -1 : behavior.e;
        // With dependency y at 400, current is 600 and the fraction is (600 - 200) / 800 = 0.5.
        // Below the peek height the fraction is negative.
        float fractionOpened = (currentSheetTranslation - peekHeight) / (float) peekSheetTranslation;

        Toolbar toolbar = sheet.toolbar;
        WeakHashMap viewMap = ViewMaps.weakViews;
        int toolbarHeight = ViewMetrics.getHeight(toolbar);
        // Distance from the top, 800 - 0.5 × 800 = 400; it reaches 0 when fully open.
        float elevation = peekSheetTranslation - (fractionOpened * peekSheetTranslation);

        // The negated test also sends a NaN elevation to the hidden branch. With toolbar height
        // 100, an elevation of 400 hides the content.
        if (!(elevation <= toolbarHeight)) {
            ViewUtils.setVisible(sheet.getContentView(), false);
        } else {
            ViewUtils.setVisible(sheet.getContentView(), true);
            // An elevation of 40 gives alpha 0.6 and puts the child at y = 40, so it turns opaque
            // as the sheet reaches the top.
            float alpha = 1 - (elevation / (float) toolbarHeight);
            child.setAlpha(alpha);
            child.setY(elevation);
        }

        sheet.setOffset(fractionOpened);
        if (animateToolbar) {
            ArraysUtilKt helper = sheet.helper;
            int height = parent.getHeight();
            // Negative fractions, with the sheet below its peek, skip onSlide.
            if (fractionOpened >= 0f) {
                ((InteractionListener) helper.listener).onSlide(fractionOpened, height, peekSheetTranslation);
            } else helper.getClass();
        }
        return true;
    }
}

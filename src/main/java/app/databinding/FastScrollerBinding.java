/*
 * Holds the views of one fast-scroller row, which are inflated elsewhere and passed in, so callers
 * reach the label and the letter strip without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dorravex.ui.brands.FastScrollerLetterView;

/**
 * The view binding of row_brands_list_fast_scroller: the label and the letter strip.
 */
public final class FastScrollerBinding implements ViewBinding {

    /**
     * The row's outer LinearLayout is private, so callers reach it only as a plain View through
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView rowBrandsListFastScrollerLabel;
    @NonNull
    public final FastScrollerLetterView rowBrandsListFastScrollerLettersContainer;

    /**
     * Stores the three views as given, with no lookup and no checks.
     */
    public FastScrollerBinding(@NonNull LinearLayout rootView, @NonNull TextView rowBrandsListFastScrollerLabel,
            @NonNull FastScrollerLetterView rowBrandsListFastScrollerLettersContainer) {
        this.rootView = rootView;
        this.rowBrandsListFastScrollerLabel = rowBrandsListFastScrollerLabel;
        this.rowBrandsListFastScrollerLettersContainer = rowBrandsListFastScrollerLettersContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}

package app.grid;

import androidx.recyclerview.widget.b1_2;
import androidx.recyclerview.widget.l0_2;

/**
 * Span sizes are looked up from the adapter's view type each time, so they follow adapter changes.
 */
public final class FullSpanLookup extends l0_2 {
    public final b1_2 adapter;

    public FullSpanLookup(b1_2 adapter) {
        this.adapter = adapter;
    }

    // view type 2 takes a span size of 2, every other type 1
    @Override
    public final int c(int i) {
        return this.adapter.getItemViewType(i) == 2 ? 2 : 1;
    }
}

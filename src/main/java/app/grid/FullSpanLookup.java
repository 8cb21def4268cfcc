package app.grid;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Span sizes are looked up from the adapter's view type each time, so they follow adapter changes.
 */
public final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final RecyclerView.Adapter<?> adapter;

    public FullSpanLookup(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    // view type 2 takes a span size of 2, every other type 1
    @Override
    public final int getSpanSize(int i) {
        return this.adapter.getItemViewType(i) == 2 ? 2 : 1;
    }
}

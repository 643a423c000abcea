/*
 * Adds equal gaps around RecyclerView items, converting a dp value to pixels once at construction.
 * Each item gets left, right and bottom offsets, and only adapter position 0 also gets a top
 * offset. This way, adjacent items are separated by one gap rather than two.
 */
package app.invoice.cardlist;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(int spacing, Context context) {
        // Converts dp to pixels and truncates toward zero. For example, 8 dp at density 2.75 gives
        // 22 px.
        this.spacing = (int) (spacing * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // 设置左右及底部间距
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        if (position == 0) {
            outRect.top = spacing;
        }
    }
}

package briberel.weare.com.iitjeemathssolvedpapers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int cellSize;
    private boolean needsRecalc;

    protected AutoFitGridLayoutManager(Context context, int cellSize) {
        super(context, 1, HORIZONTAL, false);
        this.cellSize = cellSize;
        needsRecalc = true;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // The cellSize check keeps the division below from dividing by zero. The flag is cleared
        // afterwards, so this runs once each time the flag is set.
        if (needsRecalc && cellSize>0) {

            final int totalSpace;
            if (getOrientation()== VERTICAL) {
                totalSpace = getWidth() - getPaddingRight();
            } else {
                totalSpace = getHeight() - getPaddingTop();
            }
            int padding = (getOrientation()== VERTICAL) ? getPaddingLeft() : getPaddingBottom();
            // The result is never below 1. Example: space 1000, padding 200 and cell size 200 give
            // (1000 - 200) / 200 = 4.
            setSpanCount(Math.max(1,  (totalSpace - padding)/cellSize));
            needsRecalc = false;
        }
        super.onLayoutChildren(recycler, state);
    }

}

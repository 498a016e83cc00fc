package briberel.weare.com.iitjeemathssolvedpapers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int spanCount;
    private boolean needsRecalc;

    protected AutoFitGridLayoutManager(Context context, int spanCount) {
        super(context, 1, 0, false);
        this.spanCount = spanCount;
        needsRecalc = true;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

        // The spanCount check keeps the division below from dividing by zero. The flag is cleared
        // afterwards, so this runs once each time the flag is set.
        if (needsRecalc && spanCount>0) {

            final int totalSpace;
            // orientation 1 is vertical
            if (getOrientation()== 1) {
                totalSpace = getWidth() - getPaddingRight();
            } else {
                totalSpace = getHeight() - getPaddingTop();
            }
            int cellWidth = (getOrientation()== 1) ? getPaddingLeft() : getPaddingBottom();
            // The result is never below 1. Example: space 1000, cell 200 and spanCount 4 give
            // (1000 - 200) / 4 = 200.
            setSpanCount(Math.max(1,  (totalSpace - cellWidth)/spanCount));
            needsRecalc = false;
        }
        super.onLayoutChildren(recycler, state);
    }

}

/*
 * RecyclerView decoration that reserves a gap below every item as tall as a divider drawable. It
 * paints the divider into that gap under each attached child, inset 16 dp inside the list's left
 * and right padding.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrora.sercurity.internet.netcut.utils.DensityUtils;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public ListDividerDecoration(Context context, int drawableId){
        this.divider = context.getResources().getDrawable(drawableId);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        int left = recyclerView.getPaddingLeft() + DensityUtils.dp2px(16.0F);
        int right = recyclerView.getWidth() - recyclerView.getPaddingRight() - DensityUtils.dp2px(16.0F);

        int childCount = recyclerView.getChildCount();

        for(int i=0;i<childCount;i++)
        {
            View child = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            // The divider starts just below the child and its bottom margin; with a child bottom
            // at 200 px, no margin and a 2 px drawable, it spans 200 to 202.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left,top,right,bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
        outRect.set(0,0,0,this.divider.getIntrinsicHeight());
    }

}

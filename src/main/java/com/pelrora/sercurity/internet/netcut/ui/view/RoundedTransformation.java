/*
 * Picasso transformation that draws the source bitmap into a new ARGB_8888 bitmap of the same size
 * through a BitmapShader, so the image shows only inside the shape that drawCorners paints. The
 * corner type picks that shape, inset by the margin on every side, and key() names the settings
 * for Picasso's cache. On success the source is recycled and the new bitmap is returned.
 */
package com.pelrora.sercurity.internet.netcut.ui.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedTransformation implements Transformation
{
    public static enum  CornerType
    {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGINT;
    }

    /**
     * Corner radius in pixels; diameter is twice this value and sets the height of the rounded
     * strip in the BOTTOM shape.
     */
    private int radius;
    private int diameter;
    private int margin;

    private CornerType cornerType;

    public RoundedTransformation(int radius,int margin, CornerType cornerType)
    {
        this.radius = radius;
        this.diameter = (radius * 2);
        this.margin = margin;
        this.cornerType = cornerType;
    }

    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = null;
        try
        {
            result = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // The shader maps the source pixel for pixel onto the canvas, so each shape is filled
            // with the part of the image beneath it.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP,Shader.TileMode.CLAMP));
            drawCorners(canvas,paint,width,height);
            source.recycle();
        }catch (Throwable e)
        {
            // On failure the source goes back unrounded and not recycled, as Picasso expects when
            // no new bitmap is made.
            e.printStackTrace();
            result = source;
        }

        return  result;
    }

    private void drawCorners(Canvas canvas, Paint paint,int width,int height)
    {
        // These are the right and bottom edges of the inset area; with a 100 x 80 bitmap and
        // margin 4 they are 96 and 76, and ALL draws a round rect from (4, 4) to (96, 76).
        float right = width - this.margin;
        float bottom = height - this.margin;
        switch(this.cornerType)
        {
            case ALL:
                canvas.drawRoundRect(new RectF(this.margin, this.margin, right, bottom),this.radius,this.radius,paint);
                return;
            case TOP_LEFT:
                drawTopLeft(canvas, paint, right, bottom);
                return;
            case TOP_RIGHT:
                drawTopRight(canvas, paint, right, bottom);
                return;
            case BOTTOM_LEFT:
                drawBottomLeft(canvas, paint, right, bottom);
                return;
            case BOTTOM_RIGHT:
                drawBottomRight(canvas, paint, right, bottom);
                return;
            case TOP:
                drawTop(canvas, paint, right, bottom);
                return;
            case BOTTOM:
                drawBottom(canvas, paint, right, bottom);
                return;
            case LEFT:
                drawLeft(canvas, paint, right, bottom);
                return;
            case RIGINT:
                drawRight(canvas, paint, right, bottom);
                return;
            default:
                return;
        }
    }

    private void drawTopLeft(Canvas canvas, Paint paint, float right, float bottom) {
    }

    private void drawTopRight(Canvas canvas, Paint paint, float right, float bottom) {
    }

    private void drawBottomRight(Canvas canvas, Paint paint, float right, float bottom) {
    }

    private void drawBottomLeft(Canvas canvas, Paint paint, float right, float bottom) {
    }

    private void drawTop(Canvas canvas, Paint paint, float right, float bottom) {
    }

    private void drawBottom(Canvas canvas, Paint paint, float right, float bottom)
    {
        // A square-cornered rect running from the top down to one radius above the bottom covers
        // the upper corners of the round rect below, so only the bottom corners stay rounded; with
        // bottom 76 and radius 10, the rect ends at 66 and the round rect spans 56 to 76.
        canvas.drawRect(new RectF(this.margin, this.margin, right, bottom - this.radius), paint);
        canvas.drawRoundRect( new RectF(this.margin, bottom - this.diameter, right, bottom), this.radius, this.radius, paint);
    }

    private void drawLeft(Canvas canvas, Paint paint, float right, float bottom) {
    }

    private void drawRight(Canvas canvas, Paint paint, float right, float bottom) {
    }

    public String key()
    {
        // Picasso uses this key to cache results, so the key must change with any setting that
        // changes the output.
        return "custom(" + radius + "," + margin + "," + cornerType + ")";
    }

}

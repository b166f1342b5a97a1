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

    private void drawCorners(Canvas paramCanvas, Paint paramPaint,int width,int height)
    {
        float f1 = width - this.margin;
        float f2 = height - this.margin;
        switch(this.cornerType)
        {
            case ALL:
                paramCanvas.drawRoundRect(new RectF(this.margin, this.margin, f1, f2),this.radius,this.radius,paramPaint);
                return;
            case TOP_LEFT:
                drawTopLeft(paramCanvas, paramPaint, f1, f2);
                return;
            case TOP_RIGHT:
                drawTopRight(paramCanvas, paramPaint, f1, f2);
                return;
            case BOTTOM_LEFT:
                drawBottomLeft(paramCanvas, paramPaint, f1, f2);
                return;
            case BOTTOM_RIGHT:
                drawBottomRight(paramCanvas, paramPaint, f1, f2);
                return;
            case TOP:
                drawTop(paramCanvas, paramPaint, f1, f2);
                return;
            case BOTTOM:
                drawBottom(paramCanvas, paramPaint, f1, f2);
                return;
            case LEFT:
                drawLeft(paramCanvas, paramPaint, f1, f2);
                return;
            case RIGINT:
                drawRight(paramCanvas, paramPaint, f1, f2);
                return;
            default:
                return;
        }
    }

    private void drawTopLeft(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    private void drawTopRight(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    private void drawBottomRight(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    private void drawBottomLeft(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    private void drawTop(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    private void drawBottom(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2)
    {
        paramCanvas.drawRect(new RectF(this.margin, this.margin, paramFloat1, paramFloat2 - this.radius), paramPaint);
        paramCanvas.drawRoundRect( new RectF(this.margin, paramFloat2 - this.diameter, paramFloat1, paramFloat2), this.radius, this.radius, paramPaint);
    }

    private void drawLeft(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    private void drawRight(Canvas paramCanvas, Paint paramPaint, float paramFloat1, float paramFloat2) {
    }

    public String key()
    {
        return "custom(" + radius + "," + margin + "," + cornerType + ")";
    }

}

package com.weldevel.core.helper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class BitmapHelper {
    /**
     * Fits source inside newWidth x newHeight and keeps its aspect ratio, e.g. 400x200 into
     * 100x100 gives 100x50.
     */
    public static Bitmap scale(Bitmap source, int newWidth, int newHeight) {
        int h, w;

        // math to determine the max size of the scaled bitmap and the correct
        // width versus height
        float scaleW = (float) newWidth / (float) source.getWidth();
        float scaleH = (float) newHeight / (float) source.getHeight();

        if (scaleW <= scaleH) {
            // width is the limiting scaling hence the width is kept
            w = newWidth;

            float desiredScaleH = (w / (float) source.getWidth()) * source.getHeight();
            // The cast truncates, so a very wide or tall source can yield a side of 0, which
            // createBitmap rejects.
            h = (int) (desiredScaleH);
        } else {
            // it must be height that is the limiting scaling
            h = newHeight;

            float desiredScaleW = (h / (float) source.getHeight()) * source.getWidth();
            w = (int) (desiredScaleW);
        }

        // Always ARGB_8888, whatever the source config.
        Bitmap scaledBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        // allows us to draw the bitmap onto the scaled version
        scaleW = scaledBitmap.getWidth() / (float) source.getWidth();
        scaleH = scaledBitmap.getHeight() / (float) source.getHeight();

        // a bit of math to determine where the bitmap chunk is positioned
        float middleX = scaledBitmap.getWidth() / 2.f;
        float middleY = scaledBitmap.getHeight() / 2.f;

        Matrix scaleMatrix = new Matrix();
        // The source is drawn centred on the target, and scaling about that centre makes it fill
        // the target exactly.
        scaleMatrix.setScale(scaleW, scaleH, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(source, middleX - source.getWidth() / 2, middleY - source.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        return scaledBitmap;
    }
}

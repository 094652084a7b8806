/*
 * Decodes an SVG stream into a BitmapDrawable by rendering it onto a bitmap sized to the document
 * size times the screen density.
 */
package app.svg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.InputStream;

import n7.n_2;

public final class SvgDecoder extends n_2 {

    public final Resources resources;

    public SvgDecoder(Resources resources) {
        this.resources = resources;

        // Construction fails with IllegalStateException when s7.b_2.a is false.
        if (!s7.b_2.a) {
            throw new IllegalStateException(("`com.caverock:androidsvg:*` dependency is missing, please add to your project explicitly if you wish to use SVG media-decoder"));
        }
    }

    @Override
    public final Drawable a(InputStream inputStream) {
        SVG svg;
        try {
            svg = SVG.getFromInputStream(inputStream);
        } catch (SVGParseException e) {
            throw new IllegalStateException("Exception decoding SVG", e);
        }

        float width = svg.getDocumentWidth();
        float height = svg.getDocumentHeight();
        Resources resources1 = this.resources;

        float density = resources1.getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: width 25 at density 1.5
        // gives 37.5 + 0.5 = 38 pixels.
        Bitmap createBitmap = Bitmap.createBitmap((int) ((width * density) + 0.5f), (int) ((height * density) + 0.5f), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(createBitmap);
        // Scaling the canvas by the density lets the SVG draw in document units and still fill the
        // larger bitmap.
        canvas.scale(density, density);

        svg.renderToCanvas(canvas);
        return new BitmapDrawable(resources1, createBitmap);
    }
}

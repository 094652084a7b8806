/*
 * Background job started by CropTaskLauncher. It writes the four crop margins into the compare
 * pipeline's crop filter, runs the bitmap through that pipeline, and saves the cropped image under
 * the resource's name. It then shrinks the resource's stored rectangle by the same margins, scaled
 * to that rectangle's size, and saves preferences. It returns FALSE when there is no output path
 * or the result is null or empty, and TRUE otherwise, even when session or state is missing.
 */
package action.queue;

import app.capture.listener.BaseFunction;
import app.ui2.ColorAdjustPipeline;
import imagefilter.CropFilter;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.concurrent.Callable;

import org.opencv.core.Mat;

import app.api2.SessionApi;
import inject.ValueProvider;
import app.model4.MacroRecord;
import app.model8.VersionRecord;
import app.match.RectPointPair;
import app.action.ResourceAction;

public final class CropMatchTask implements Callable
{
    public final CropTaskLauncher owner;

    /**
     * Pixels cut from the left edge of the bitmap; cropTop, cropRight and cropBottom do the same
     * for their edges, and CropTaskLauncher clamps each to zero or more.
     */
    public final int cropLeft;

    public final int cropTop;

    public final int cropRight;

    public final int cropBottom;

    public final Bitmap bitmap;

    /**
     * Bitmap size at launch, used as the divisor when the margins are scaled to the stored
     * rectangle.
     */
    public final int imageWidth;

    public final int imageHeight;

    public CropMatchTask(CropTaskLauncher owner, int cropLeft, int cropTop, int cropRight, int cropBottom, Bitmap bitmap, int imageWidth, int imageHeight)
    {
        this.owner=owner;
        this.cropLeft=cropLeft;
        this.cropTop=cropTop;
        this.cropRight=cropRight;
        this.cropBottom=cropBottom;
        this.bitmap=bitmap;
        this.imageWidth=imageWidth;
        this.imageHeight=imageHeight;
    }

    @Override
    public final Object call()
    {
        CropTaskLauncher owner=this.owner;
        BaseFunction cropInfo=owner.cropInfo;
        // Without an output path nothing is written, and the task reports FALSE.
        if(cropInfo.getPath()==null) return Boolean.FALSE;
        ColorAdjustPipeline compareItem=(ColorAdjustPipeline)((ValueProvider)owner.dataSource.provider).get();
        CropFilter crop=compareItem.getCropFilter();
        // The filter is fetched again before each edge, and a field is written only when its value
        // differs from the margin.
        if(crop.left != cropLeft) crop.left = cropLeft;
        crop=compareItem.getCropFilter();
        if(crop.top != cropTop) crop.top = cropTop;
        crop=compareItem.getCropFilter();
        if(crop.bottom != cropBottom) crop.bottom = cropBottom;
        crop=compareItem.getCropFilter();
        if(crop.right != cropRight) crop.right = cropRight;

        // owner.imageInfo converts the bitmap to a Mat for the pipeline; the resulting Mat is
        // released once it has been written.
        Mat cropped=compareItem.process(owner.imageInfo.toMat(bitmap));

        if(cropped == null) return Boolean.FALSE;
        if(cropped.empty()) return Boolean.FALSE;

        owner.imageInfo.writeMat(cropInfo.getPath(), owner.cropRequest.source.getResourceName(), cropped, app.ui2.EncryptedImageCodec.IMAGE_EXTENSION);
        cropped.release();
        ResourceAction ra=owner.cropRequest.source;
        SessionApi callback=owner.host;

        VersionRecord infoSnapshot=callback.getState();
        MacroRecord recordSnapshot=callback.getSession();

        // The image file is already written at this point, so a missing session or state still
        // reports TRUE but leaves the rectangle unchanged.
        if(recordSnapshot == null || infoSnapshot == null) return Boolean.TRUE;

        RectPointPair box=ra.getCoordCounter();
        Rect rect=new Rect();
        Point point=new Point();
        if(box.readRect(rect, point))
        {
            // Margins are scaled proportionally, and integer division truncates. Example: cropLeft
            // 100 on a 1000-wide bitmap with a 500-wide rect gives 100*500/1000 = 50, so rect.left
            // moves right by 50.
            int scaledLeft=cropLeft*rect.width()/imageWidth;
            int scaledTop=cropTop*rect.height()/imageHeight;
            int scaledRight=cropRight*rect.width()/imageWidth;
            int scaledBottom=cropBottom*rect.height()/imageHeight;

            rect.left += scaledLeft;
            rect.top += scaledTop;
            rect.right -= scaledRight;
            rect.bottom -= scaledBottom;

            // The adjusted rect is stored and preferences are saved only if left and top do not
            // pass the point and right and bottom stay non-negative; otherwise nothing is stored.
            if(rect.left <= point.x && rect.top <= point.y && rect.right >= 0 && rect.bottom >= 0)
            {
                box.setRect(rect, point);

                owner.resultFactory.savePreferences(recordSnapshot.getRelativePath(), infoSnapshot);
            }
        }
        return Boolean.TRUE;
    }
}

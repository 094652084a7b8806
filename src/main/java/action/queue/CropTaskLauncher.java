/*
 * Turns a crop request into pixel margins when flushed and launches CropMatchTask asynchronously.
 * It needs a source of resource type 0, a bitmap, and both a source and a destination rect. It
 * converts the gap between the two rects into bitmap pixels, then gives up when every margin is
 * zero or any margin reaches the bitmap size on its axis.
 */
package action.queue;

import app.capture.listener.Action;
import app.capture.listener.BaseFunction;
import app.capture.listener.BitmapIo;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.api2.SessionApi;
import app.attributes.CroppedImage;
import app.attributes.FlowUtils;
import app.action.ResourceAction;
import app.cache.CacheClock;
import app.callback.ErrorCallback;
import app.core.CallbackDispatcher;
import app.fileutil.ResourceStorage;

public final class CropTaskLauncher implements Action
{
    public final SessionApi host;
    public final ResourceStorage resultFactory;
    public final CacheClock dataSource;
    public final CroppedImage cropRequest;
    public final BaseFunction cropInfo;
    public final BitmapIo imageInfo;

    public CropTaskLauncher(SessionApi host, ResourceStorage resultFactory, CacheClock dataSource,
                            BaseFunction cropInfo, BitmapIo imageInfo, CroppedImage cropRequest)
    {
        this.host=host;
        this.resultFactory=resultFactory;
        this.dataSource=dataSource;
        this.cropInfo=cropInfo;
        this.imageInfo=imageInfo;
        this.cropRequest=cropRequest;
    }

    @Override
    public final void flush()
    {
        CroppedImage request=this.cropRequest;
        ResourceAction source=request.source;
        if(source==null)
            return;

        Bitmap bitmap=request.bitmap;
        if(bitmap==null)
            return;
        
        if(source.getResourceType().getVal() != 0)
            return;

        Rect tempRect=request.sourceRect;
        if(tempRect==null)
            return;

        Rect rect=request.destRect;
        if(rect==null)
            return;

        int bitmapWidth=bitmap.getWidth();
        int bitmapHeight=bitmap.getHeight();

        // These factors map sourceRect units to bitmap pixels; a 1080-pixel-wide bitmap shown in a
        // 540-wide sourceRect gives scaleWidth 2.
        float scaleWidth=(float)bitmapWidth / tempRect.width();
        float scaleHeight=(float)bitmapHeight / tempRect.height();
        //计算裁切区域的边界，并确保它们在有效范围内
        int cropLeft = (int) Math.max((rect.left - tempRect.left) * scaleWidth + 0.5f, 0);
        // Adding 0.5 before the int cast rounds to the nearest pixel. With scaleHeight 2, a
        // destRect.top of 110 and a sourceRect.top of 100 give 10*2+0.5 = 20.5, which becomes 20.
        // A destRect edge outside the source gives a negative value, and it is clamped to 0.
        int cropTop = (int) Math.max((rect.top - tempRect.top) * scaleHeight + 0.5f, 0);
        int cropRight = (int) Math.max((tempRect.right - rect.right) * scaleWidth + 0.5f, 0);
        int cropBottom = (int) Math.max((tempRect.bottom - rect.bottom) * scaleHeight + 0.5f, 0);

        // All-zero margins mean destRect covers sourceRect, so there is nothing to crop.
        if(cropLeft == 0 && cropTop == 0 && cropRight == 0 && cropBottom == 0)
        {
            return;
        }

        // Each margin is checked on its own against its axis, so a margin equal to or larger than
        // the bitmap width or height stops the launch.
        if(cropLeft >= bitmapWidth || cropRight >= bitmapWidth || cropTop >= bitmapHeight || cropBottom >= bitmapHeight)
        {
            return;
        }

        // The task receives this launcher so it can reach host, storage, data source, crop info
        // and image I/O from the background thread.
        FlowUtils.runAsync(new CropMatchTask(this, cropLeft, cropTop, cropRight, cropBottom, bitmap, bitmapWidth, bitmapHeight), new CallbackDispatcher(12, this), new ErrorCallback(7));

    }
}

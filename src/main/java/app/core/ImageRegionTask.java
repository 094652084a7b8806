/*
 * Holds four captured values whose meaning depends on which interface method is called. map
 * samples colours from a frame for a script call, accept finishes a successful text scan on
 * ScanPresenter, and build writes an authentication program for AccountAuth. Each method casts the
 * fields to its own types, so an instance serves only the role it was built for.
 */
package app.core;

import app.bridge.ScriptValues;
import app.data.Mapper;
import app.loader3.AccountAuth;
import app.match.RectPointPair;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.program.Instructions;
import app.registry.AppRegistry;
import app.script.ArrayValue;
import app.scripting.ColorValue;
import app.scripting.Shape;
import app.util3.ObjectHelper;
import app.util4.ThrowingConsumer;
import cv.geometry.Rect2;
import stackops.ProgramBuilder;
import stackops.ScriptRunner;

import android.graphics.Point;
import android.graphics.Rect;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import org.opencv.core.Mat;

public final class ImageRegionTask implements ThrowingConsumer, ProgramBuilder, Mapper {

    public final Object owner;
    public final Object state;
    public final Object bounds;
    public final Object palette;

    public ImageRegionTask(Object owner, Object state, Object bounds, Object palette) {
        this.owner = owner;
        this.state = state;
        this.bounds = bounds;
        this.palette = palette;
    }

    @Override
    public Object map(Object obj) {
        int index = 0;
        Mat frame = (Mat) obj;
        // Only the first script argument is read. It chooses between the region branch and the
        // point-list branch below.
        Object first = ((Object[]) this.owner)[0];
        AppRegistry registry = (AppRegistry) this.palette;
        ArrayValue result = null;
        Interpreter interpreter = (Interpreter) this.state;
        Token token = (Token) this.bounds;
        int[] colors;

        if (first instanceof Shape) {
            Rect2 area = ((Shape) first).currentRegion();
            int x = area.x;
            int y = area.y;
            int width = area.width;
            int height = area.height;
            // A zero width or height is rejected before sampling. The bounds passed on are x, y,
            // x+width and y+height; for example, a region at (10,20) of size 30×40 becomes 10, 20,
            // 40, 60.
            if (width == 0 || height == 0) {
                ScriptValues.throwNotSupported(interpreter, token);
                throw null;
            }
            colors = ImageHelpers.p(frame, registry, x, y, x + width, height + y);
        } else {
            if (!(first instanceof ArrayValue)) {
                // Any first argument that is neither a Shape nor an ArrayValue reports error 16
                // for the first argument, naming ARRAY as the expected type.
                interpreter.errors.report(token, 16, MessageFormat.ordinal(1), "ARRAY");
                throw null;
            }
            int size = ((ArrayValue) first).length;
            // An empty point array is rejected the same way as an empty region.
            if (size == 0) {
                ScriptValues.throwNotSupported(interpreter, token);
                throw null;
            }
            // Two coordinates per point.
            int[] points = new int[size * 2];
            // The collector fills the points array allocated above, which ImageHelpers.r then
            // reads.
            ScriptValues.forEachItem(first, new ColorValue.PointsFunction.PointCollector(interpreter, token, points), token, 1, interpreter);
            colors = ImageHelpers.r(frame, registry, points);
        }

        // A null colour array gives a null result rather than an empty script array. Otherwise,
        // each colour becomes one index request in an array of the same length.
        if (colors != null) {
            int length = colors.length;
            Object[] values = new Object[length];
            for (; index < colors.length; index++) {
                values[index] = registry.newIndexRequest(colors[index]);
            }
            result = MessageFormat.newArray(interpreter, values, length);
        }
        return result;
    }

    @Override
    public void accept(Object obj) {
        String str = (String) obj;
        ScanPresenter presenter = (ScanPresenter) this.owner;
        Mat frame = (Mat) this.state;
        Rect rect = (Rect) this.bounds;
        Point point = (Point) this.palette;

        frame.release();
        presenter.currentName = str;
        // The capture rect and point are stored together as the selection that createDialogPayload
        // returns under key 203.
        presenter.selection = RectPointPair.fromRect(rect, point);
        presenter.notifyPropertyChanged(310);
        // Reports success: no message is shown and the scheduler is disabled. If showErrors is
        // set, the screen closes with 1.
        presenter.showFailure(false, false);
    }

    @Override
    public void build(Instructions program) {
        String first = (String) this.bounds;
        String second = (String) this.palette;
        AccountAuth auth = (AccountAuth) this.owner;
        auth.writeAuthBody(program, (String) this.state, first, second);
        ScriptRunner runner = auth.client;
        ObjectHelper helper = runner.environment;
        helper.writeExtraFields(program);
        helper.writeBoundsFields(program);
        helper.writeRangeFields(program);
        program.push(5);
        program.push(9);
        program.repeat(1);
        helper.writeHeadFields(program);
        program.load(3);
        program.store(3);
        program.push(62);
        program.apply(3);
        program.flush();
    }
}

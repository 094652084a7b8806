package app.loader3;

import android.graphics.Point;

import app.bridge.ScriptValues;
import app.data.Mapper;
import app.parse.core.Interpreter;
import app.parse.core.MessageFormat;
import app.parse.core.Token;
import app.registry.AppRegistry;
import app.scripting.ScreenPoint;

import com.obrimex.mobile.core.viewmodels.floatVM.misc.ImageHelpers;

import org.opencv.core.Mat;

/**
 * Reads the colour of one pixel of the captured frame for a script colour function: the pixel is
 * given as a point value, or as x and y numbers. A pixel outside the frame gives null.
 */
public final class ImagePointTask implements Mapper<Object, Object> {
    public final Object function;
    public final Object[] args;
    public final Interpreter interpreter;
    public final Token token;

    public ImagePointTask(Object function, Object[] args, Interpreter interpreter, Token token) {
        this.function = function;
        this.args = args;
        this.interpreter = interpreter;
        this.token = token;
    }

    @Override
    public Object map(Object value) {
        Mat frame = (Mat) value;
        int x;
        int y;
        if (args.length > 1 && args[0] instanceof Double) {
            x = MessageFormat.toInt(args[0], token, 1, interpreter);
            y = MessageFormat.toInt(args[1], token, 2, interpreter);
        } else {
            ScreenPoint point = ScriptValues.toShape(interpreter, token, args[0]);
            if (point == null) {
                return null;
            }
            Point xy = point.convertPoint();
            x = xy.x;
            y = xy.y;
        }
        if (x < 0 || y < 0 || x >= frame.cols() || y >= frame.rows()) {
            return null;
        }
        return ((AppRegistry) interpreter.getContext()).newIndexRequest(ImageHelpers.u(frame, x, y));
    }
}

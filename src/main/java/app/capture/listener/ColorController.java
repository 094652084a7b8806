package app.capture.listener;

import android.widget.ArrayAdapter;

import java.util.List;

/**
 * setColorArray takes a String array and setColors a raw List; both supply colors.
 */
public interface ColorController {
	
	void apply();
	
	void setColorArray(String[] colors);
	
	void setColors(List colors);
	
	void setResetListener(ResetListener listener);
	
	void setResultCallback(ResultCallback callback);
	
	void setValidator(ValidateListener validator);
	
   /**
    * Raw List parameters here leave element types unchecked at compile time.
    */
   interface ResetListener {
		void resetState(List items, final boolean enabled);
	}
	
   interface ResultCallback {
		void onResult(final int index, Object value);
	}
	
  interface ValidateListener {
	  
		boolean validate(ColorController controller, final List items, final ArrayAdapter adapter);
	}

}

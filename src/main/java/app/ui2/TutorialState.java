/*
 * Keeps the shown-tutorial count read from settings and merges flag bits derived from touch data.
 */
package app.ui2;

import app.prefs2.Settings2;
import app.util2.Utils2;
import app.window.TouchInfo;

/**
 * Holds how many tutorial messages have been shown.
 */
public final class TutorialState {
	public final Settings2 prefs;

	public int tutsShown;
	
	public TutorialState(Settings2 prefs) {
		this.prefs = prefs;
		this.tutsShown = prefs.prefs.getInt(0, "TutsShown");
	}

	/**
	 * Combines the flags already set with those the given touch data shows.
	 */
	public static int computeFlags(int currentFlags, TouchInfo info) {
		// Each of five bits is kept if already set, or added when the touch data shows it. Any
		// other bit in currentFlags is dropped. For example, flags 0 with deviceId 2, size 0.5,
		// pressure 1.0 and toolType 1 give 16|256|65536 = 65808, because pressure must lie
		// strictly between 0 and 1.
		int newFlags = 0;

		if(Utils2.hasFlag(currentFlags, 16) || info.deviceId > 0) {
			newFlags |= 16;
		}
		
		if(Utils2.hasFlag(currentFlags, 256)) {
			newFlags |= 256;
		}
		else if(info.size>0 && info.size<1) {
			newFlags |= 256;
		}
		
		if(Utils2.hasFlag(currentFlags, 4096)) {
			newFlags |= 4096;
		}
		else if(info.pressure>0 && info.pressure<1) {
			newFlags |= 4096;
		}
		
		if(Utils2.hasFlag(currentFlags, 65536) || info.toolType==1) {
			newFlags |= 65536;
		}

		if(Utils2.hasFlag(currentFlags, 131072) || (info.toolType!=1 && info.toolType>0)) {
			newFlags |= 131072;
		}
		
		return newFlags;
	}
}

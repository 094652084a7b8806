package app.util2;

import program.ProgramWriter;

import app.api.ByteReader;
import app.data.DeviceInfo;
import app.prefs.AppPrefs;

import android.os.Build;

import java.util.Locale;

import stackops.ScriptRunner;

/**
 * Writes the device values shared with SessionWriter into a caller's program.
 */
public final class DeviceInfoSender
{
	
	/**
	 * Writes key information about the app and the current device.
	 * 
	 * @param client The runner whose environment writes the leading fields.
	 * @param writer The writer that receives the values.
	 * @param dev The preferences holding the device type and emulator values.
	 * @param deviceId The ID of the current device.
	 * @param set The device info providing the key string.
	 * @param v The source of the app info text.
	 */
	public static void writeDeviceInfo(ScriptRunner client, ProgramWriter writer, final AppPrefs dev, final String deviceId, final DeviceInfo set, final ByteReader v)
	{

		// Writes the environment fields and then seven values, with no call; the caller writes
		// what follows.
		client.environment.writeBodyFields(writer);
		
		writer.pop(0);
		writer.opcode(25);
		writer.pop(0);
		writer.extend(1);
		writer.apply(2);
		writer.dup(19);
		writer.pop(0);
		writer.opcode(26);
		writer.store(34);
		writer.swap();
		writer.apply(2);
		writer.opcode(27);
		writer.join(21);
		writer.pop(0);
		
		client.environment.writeResetFields(writer);
		
		writer.pop(0);
		
		client.environment.writeTrailerFields(writer);
		
		writer.pop(0);
		
		client.environment.writeSummaryFields(writer);
		
		final String id = deviceId;
		// This order must match SessionWriter's values without the sessionKey; pack(7) depends on
		// the count.
		writer.push(id);
		
		writer.push(Build.MODEL);
		
		// Same "sdk;type;emu" format as in SessionWriter.
		final String androidDeviceInfo = Build.VERSION.SDK_INT + ";" + dev.store.getInt(-1, "WizDevType") + ";" + dev.store.getInt(-1, "WizEmu");
		writer.push(androidDeviceInfo);
		
		writer.push(Locale.getDefault().getLanguage());
		
		writer.push(set.getKeyString());
		
		final String appInfo = v.getText();
		writer.push(appInfo);
		
		final String buildToken = AppUtils.buildToken(dev);
		writer.push(buildToken);
		
		// Packs the 7 pushed values
		writer.pack(7);
	}
	
}

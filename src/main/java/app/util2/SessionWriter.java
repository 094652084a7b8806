package app.util2;

import program.ProgramWriter;

import app.api.ByteReader;
import app.data.DeviceInfo;
import app.prefs.AppPrefs;

import android.os.Build;

import com.obrimex.mobile.data.storages.NativeStorage;

import java.util.Locale;

import stackops.ProgramBuilder;
import stackops.ScriptRunner;

/**
 * Writes the session program: environment fields, then the device and session values packed
 * together, then the final call.
 */
public final class SessionWriter implements ProgramBuilder
{
	
	public final ScriptRunner session;
	public final boolean useLegacy;
	public final String deviceId;
	public final String sessionKey;
	public final AppPrefs deviceInfo;
	public final DeviceInfo settings;
	public final ByteReader appInfo;
	
	public SessionWriter(ScriptRunner session, boolean useOldSessions, String deviceId, String sessionKey, AppPrefs deviceInfo, DeviceInfo settings, ByteReader appInfo)
	{
		this.session = session;
		this.useLegacy = useOldSessions;
		this.deviceId = deviceId;
		this.sessionKey = sessionKey;
		this.deviceInfo = deviceInfo;
		this.settings = settings;
		this.appInfo = appInfo;
	}
	
	@Override
	public void build(ProgramWriter writer)
	{
		session.environment.writeIndexFields(writer);
		
		final boolean useOldSessions = useLegacy;
		
		// The legacy path writes the trailer fields and this opcode sequence in place of the meta
		// fields.
		if(useOldSessions)
		{
			session.environment.writeTrailerFields(writer);
			writer.opcode(13);
			writer.swap();
			writer.dup(3);
			writer.apply(3);
		}
		else
		{
			session.environment.writeMetaFields(writer);
		}
		
		session.environment.writeLayoutFields(writer);
		session.environment.writeNamedFields(writer);
		session.environment.writeNamedExtraFields(writer);
		
		writer.load(5);
		
		writer.push(NativeStorage.b("com.example.app"));
		writer.push(NativeStorage.c("com.example.app"));
		
		writer.concat(3);
		writer.opcode(12);
		writer.store(4);
		writer.load(1);
		writer.swap();
		writer.opcode(23);
		writer.apply(3);
		writer.opcode(26);
		
		session.environment.writeOffsetFields(writer);
		writer.pop(0);
		writer.apply(3);
		writer.pop(0);
		
		// Same sequence as the start of DeviceInfoSender.writeDeviceInfo; the two must stay in
		// step.
		session.environment.writeBodyFields(writer);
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
		
		session.environment.writeResetFields(writer);
		writer.pop(0);
		session.environment.writeTrailerFields(writer);
		writer.pop(0);
		session.environment.writeSummaryFields(writer);
		
		writer.dup(2);
		writer.dup(13);
		writer.opcode(2);
		writer.store(6);
		writer.swap();
		writer.opcode(21);
		writer.apply(2);
		writer.pop(0);
		writer.apply(3);
		writer.pop(0);
		
		// Same values in the same order as DeviceInfoSender, with sessionKey added after the
		// device ID; pack(9) below depends on this count.
		writer.push(deviceId);
		writer.push(sessionKey);
		writer.push(Build.MODEL);
		
		final int sdkLevel = Build.VERSION.SDK_INT;
		final AppPrefs prefs = deviceInfo;
		// SDK level and the two stored values joined by ';'.
		writer.push(sdkLevel + ";" + prefs.store.getInt(-1, "WizDevType") + ";" + prefs.store.getInt(-1, "WizEmu"));
		
		writer.push(Locale.getDefault().getLanguage());
		writer.push(settings.getKeyString());
		writer.push(appInfo.getText());
		writer.push(AppUtils.buildToken(prefs));
		
		writer.load(19);
		// Packs the eight pushed values and the loaded one
		writer.pack(9);
		
		session.environment.writeOffsetFields(writer);
		writer.push(85);
		writer.call();
	}
}

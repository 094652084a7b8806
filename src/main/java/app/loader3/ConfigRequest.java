/*
 * Builds one of two scripts for CachedSettings. Kind 0 writes the environment's footer fields and
 * then the settings' store; any other kind writes a fixed sequence of field loads and stack
 * operations. CachedSettings passes 0 for its id and 1 for its path.
 */
package app.loader3;

import app.script.ScriptWriter;

import stackops.ProgramBuilder;

public final class ConfigRequest implements ProgramBuilder {

    public final int kind;

    public final CachedSettings cachedSettings;

    public ConfigRequest(CachedSettings cachedSettings, int kind) {
        this.kind = kind;
        this.cachedSettings = cachedSettings;
    }

    @Override // stackops.ProgramBuilder
    public final void build(ScriptWriter scriptWriter) {
        switch (this.kind) {
            case 0:
                CachedSettings cachedSettings = this.cachedSettings;
                cachedSettings.client.environment.writeFooterFields(scriptWriter);
                scriptWriter.push(cachedSettings.settings.store);
                scriptWriter.push(3);
                scriptWriter.finish();
                break;
            // Every kind other than 0 lands here. The sequence reads no state from cachedSettings,
            // so every instance emits the same script.
            default:
                scriptWriter.loadField(12);
                scriptWriter.invoke(1);
                scriptWriter.loadField(14);
                scriptWriter.dup();
                scriptWriter.rotate(2);
                scriptWriter.select(0);
                scriptWriter.push(6);
                scriptWriter.invoke(4);
                scriptWriter.finish();
                break;
        }
    }
}

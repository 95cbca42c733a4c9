/*
 * The effect keyed on the language preference: stores the preference's name under lang_pref and
 * sets the language state to the language it resolves to.
 */
package app.barcode;

import android.content.Context;

public final class LanguageSyncTask extends SuspendBlock implements EffectBlock {
    public final Context context;
    public final MutableValueState languageState;
    public final MutableValueState languagePreferenceState;

    public LanguageSyncTask(Context context, MutableValueState languageState, MutableValueState languagePreferenceState, ContinuationRef completion) {
        super(2, completion);
        this.context = context;
        this.languageState = languageState;
        this.languagePreferenceState = languagePreferenceState;
    }

    @Override
    public final Object invoke(Object scope, ContinuationRef completion) {
        // Each invocation builds a fresh task bound to the given completion and runs it at once
        // with the unit value, so no state carries over between runs.
        return new LanguageSyncTask(this.context, this.languageState, this.languagePreferenceState, completion).runStep(UnitValue.INSTANCE);
    }

    @Override
    public final Object runStep(Object obj) {
        // A failure passed into the step is rethrown before any preference is written.
        Utils.throwOnFailure(obj);
        LanguagePref preference = (LanguagePref) this.languagePreferenceState.getValue();
        // The name must be stored first, because resolveLanguage reads lang_pref back from the
        // same file; apply updates the in-memory preferences at once, so that read sees the new
        // value.
        this.context.getSharedPreferences("horizon_lang_prefs", Context.MODE_PRIVATE).edit().putString("lang_pref", preference.name()).apply();
        // For example, AUTO on a device whose first locale is vi gives VI, while EN and VI each
        // give their own language.
        this.languageState.setValue(EffectHelpers.resolveLanguage(this.context));
        return UnitValue.INSTANCE;
    }
}

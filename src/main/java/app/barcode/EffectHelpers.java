/*
 * Resolves the screen's language from the stored preference and the system locale, and hands the
 * toolkit's effect and colour calls on to the toolkit.
 */
package app.barcode;

import android.content.Context;

public abstract class EffectHelpers {
    // A missing or unknown preference counts as AUTO, which follows the system locale.
    public static final Language resolveLanguage(Context context) {
        String stored = context.getSharedPreferences("horizon_lang_prefs", Context.MODE_PRIVATE).getString("lang_pref", "AUTO");
        LanguagePref preference = LanguagePref.AUTO;
        for (LanguagePref value : LanguagePref.values()) {
            if (value.name().equals(stored)) {
                preference = value;
            }
        }
        if (preference == LanguagePref.AUTO) {
            String system = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
            return system.equals("vi") ? Language.VI : Language.EN;
        }
        return preference == LanguagePref.VI ? Language.VI : Language.EN;
    }

    public static final void launchedEffect(Object key, ComposerHandle composer, EffectBlock block) {
        composer.launchedEffect(key, block);
    }

    public static final void disposableEffect(Object key, ValueCallback effect, ComposerHandle composer) {
        composer.disposableEffect(key, effect);
    }

    // The colour as ARGB in the low 32 bits.
    public static final long color(long argb) {
        return argb & 0xFFFFFFFFL;
    }
}

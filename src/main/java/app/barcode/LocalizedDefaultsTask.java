/*
 * The effect keyed on the language: each sample value (SSID, contact name, message) that still
 * holds the other language's sample is swapped to this language's; typed values stay.
 */
package app.barcode;

public final class LocalizedDefaultsTask extends SuspendBlock implements EffectBlock {
    /**
     * True moves English samples to Vietnamese, and false moves them back.
     */
    public final boolean isVietnamese;
    public final MutableValueState ssidState;
    public final MutableValueState fullNameState;
    public final MutableValueState messageState;

    public LocalizedDefaultsTask(boolean isVietnamese, MutableValueState ssidState, MutableValueState fullNameState, MutableValueState messageState, ContinuationRef completion) {
        super(2, completion);
        this.isVietnamese = isVietnamese;
        this.ssidState = ssidState;
        this.fullNameState = fullNameState;
        this.messageState = messageState;
    }

    @Override
    public final Object invoke(Object scope, ContinuationRef completion) {
        // As in the other effects, each run is a fresh task started at once with the unit value.
        return new LocalizedDefaultsTask(this.isVietnamese, this.ssidState, this.fullNameState, this.messageState, completion).runStep(UnitValue.INSTANCE);
    }

    private void swap(MutableValueState state, String english, String vietnamese) {
        // Only a value equal to the other language's sample is replaced, so typed text, including
        // an empty field, stays as it is. The state must not hold null, since equals is called on
        // it. For example, when isVietnamese is true, Guest_WiFi becomes Wifi_Nha_Minh but
        // Home_Net is left alone.
        if (state.getValue().equals(this.isVietnamese ? english : vietnamese)) {
            state.setValue(this.isVietnamese ? vietnamese : english);
        }
    }

    @Override
    public final Object runStep(Object obj) {
        Utils.throwOnFailure(obj);
        // A second run in the same language finds no match and changes nothing.
        swap(this.ssidState, "Guest_WiFi", "Wifi_Nha_Minh");
        swap(this.fullNameState, "Jordan Rivers", "Nguy\u1ec5n Minh Anh");
        swap(this.messageState, "Welcome! Show this code at reception.", "Xin ch\u00e0o!");
        return UnitValue.INSTANCE;
    }
}

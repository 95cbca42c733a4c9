/*
 * The start: shows ScreenContent, whose preview raises the window's brightness to full while it
 * is open and gives it back to the system when it closes.
 */
package app.barcode;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValueCallback onAdjustBrightness = on -> {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.screenBrightness = (Boolean) on ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            getWindow().setAttributes(attributes);
            return UnitValue.INSTANCE;
        };
        ComposerHandle.setContent(this, new ScreenRestart(onAdjustBrightness, 0));
    }
}

// Stand-in for the UI toolkit's material components, drawn with plain Android views that are
// remembered in slots and reused: the scaffold, a dialog and the basic widgets the screen uses.
package app.barcode;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

public final class ScaffoldHelpers {
    private static Object remember(ComposerHandle composer, UnaryFunction factory) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSlots.EMPTY) {
            slot = factory.invoke(composer.context);
            composer.updateRememberedValue(slot);
        }
        return slot;
    }

    private static LinearLayout column(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(24, 16, 24, 16);
        return column;
    }

    /** Shows the content in a scrolling column on the container colour (ARGB). */
    public static void scaffold(Object modifier, Object topBar, Object bottomBar, Object snackbarHost, Object floatingActionButton, int floatingActionButtonPosition, long containerColor, long contentColor, Object contentWindowInsets, UnaryFunction content, ComposerHandle composer, int changed) {
        // Only the container colour and content are used; the modifier, top and bottom bars,
        // snackbar host, floating action button, content colour and insets are ignored, whereas
        // the toolkit's scaffold lays them out, and the content scrolls here, which the toolkit's
        // scaffold does not do by itself.
        ScrollView scroll = (ScrollView) remember(composer, context -> {
            ScrollView view = new ScrollView((Context) context);
            view.addView(column((Context) context));
            return view;
        });
        scroll.setBackgroundColor((int) containerColor);
        composer.emit(scroll);
        composer.enter((ViewGroup) scroll.getChildAt(0));
        content.invoke(composer);
        composer.exit();
    }

    /** A full-screen dialog kept while composed; back or a touch outside runs onDismiss. */
    public static void dialog(NullaryFunction onDismiss, UnaryFunction content, ComposerHandle composer) {
        Object slot = composer.rememberedValue();
        if (slot == ComposerSlots.EMPTY) {
            // The dialog fills the screen through this theme, unlike the toolkit's dialog, which
            // by default keeps the platform's usual dialog width.
            Dialog created = new Dialog(composer.context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
            created.setContentView(column(composer.context));
            created.show();
            composer.updateRememberedValue(created);
            composer.onForget(() -> {
                created.dismiss();
                return UnitValue.INSTANCE;
            });
            slot = created;
        }
        Dialog dialog = (Dialog) slot;
        dialog.setOnCancelListener(d -> onDismiss.invoke());
        composer.enter((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
        content.invoke(composer);
        composer.exit();
    }

    /** A text; clickable when onClick is not null. */
    public static void text(String text, NullaryFunction onClick, ComposerHandle composer) {
        TextView view = (TextView) remember(composer, context -> new TextView((Context) context));
        view.setText(text);
        view.setOnClickListener(onClick == null ? null : v -> onClick.invoke());
        composer.emit(view);
    }

    public static void button(String text, NullaryFunction onClick, ComposerHandle composer) {
        Button view = (Button) remember(composer, context -> new Button((Context) context));
        view.setText(text);
        view.setOnClickListener(v -> onClick.invoke());
        composer.emit(view);
    }

    /** A label and a one-line field bound to a string state; it keeps its cursor while typing. */
    public static void textField(String label, MutableValueState state, ComposerHandle composer) {
        text(label, null, composer);
        EditText view = (EditText) remember(composer, context -> {
            EditText field = new EditText((Context) context);
            field.setSingleLine();
            field.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ((MutableValueState) field.getTag()).setValue(s.toString());
                }
            });
            return field;
        });
        view.setTag(state);
        if (!view.getText().toString().equals(state.getValue())) {
            view.setText((String) state.getValue());
        }
        composer.emit(view);
    }

    public static void checkbox(String label, MutableValueState state, ComposerHandle composer) {
        CheckBox view = (CheckBox) remember(composer, context -> new CheckBox((Context) context));
        view.setText(label);
        view.setOnCheckedChangeListener(null);
        view.setChecked((Boolean) state.getValue());
        view.setOnCheckedChangeListener((v, checked) -> state.setValue(checked));
        composer.emit(view);
    }

    /** A row of radio buttons; choosing label i sets the state to values[i]. */
    public static void choices(String[] labels, Object[] values, MutableValueState state, ComposerHandle composer) {
        RadioGroup group = (RadioGroup) remember(composer, context -> {
            RadioGroup view = new RadioGroup((Context) context);
            view.setOrientation(LinearLayout.HORIZONTAL);
            return view;
        });
        group.setOnCheckedChangeListener(null);
        int selected = View.NO_ID;
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button == null) {
                button = new RadioButton(composer.context);
                button.setId(View.generateViewId());
                group.addView(button);
            }
            button.setText(labels[i]);
            if (values[i].equals(state.getValue())) {
                selected = button.getId();
            }
        }
        if (group.getCheckedRadioButtonId() != selected) {
            group.check(selected);
        }
        group.setOnCheckedChangeListener((g, id) -> state.setValue(values[g.indexOfChild(g.findViewById(id))]));
        composer.emit(group);
    }

    public static void image(Bitmap bitmap, ComposerHandle composer) {
        ImageView view = (ImageView) remember(composer, context -> {
            ImageView created = new ImageView((Context) context);
            created.setAdjustViewBounds(true);
            return created;
        });
        view.setImageBitmap(bitmap);
        composer.emit(view);
    }
}

// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter of the data-binding adapters
// (databinding-adapters, which no registry serves), written from the generated bindings that call it.
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text only when it differs, so that an unchanged value keeps the cursor and selection. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == null ? oldText.length() == 0 : text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}

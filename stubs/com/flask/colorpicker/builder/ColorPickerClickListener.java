// Stand-in for the colorpicker library's ColorPickerClickListener (com.flask.colorpicker is not
// served): the dialog button's listener, given the chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}

// Stand-in for the colorpicker library's OnColorSelectedListener (com.flask.colorpicker is not
// served): told the colour the user lets go on.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}

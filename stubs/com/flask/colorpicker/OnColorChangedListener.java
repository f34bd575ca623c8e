// Stand-in for the colorpicker library's OnColorChangedListener (com.flask.colorpicker is not
// served): told each colour the user moves to.
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}

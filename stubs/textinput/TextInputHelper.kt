// Stand-in for AndroidX's EditText helper (invented name textinput.TextInputHelper): the field it serves.
package textinput

import android.widget.EditText

class TextInputHelper(editText: EditText)

package dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ListAdapter

// Stand-in for AppCompat's AlertController.AlertParams (invented name): what the builder was given.
class DialogParams(@JvmField val context: Context) {
    @JvmField val inflater: LayoutInflater = LayoutInflater.from(context)
    @JvmField var customTitleView: View? = null
    @JvmField var title: CharSequence? = null
    @JvmField var icon: Drawable? = null
    @JvmField var adapter: ListAdapter? = null
    @JvmField var isSingleChoice = false
    @JvmField var checkedItem = -1
    @JvmField var onClickListener: DialogInterface.OnClickListener? = null
    @JvmField var onKeyListener: DialogInterface.OnKeyListener? = null
}

// Stand-in for AppCompat's AlertController: what a dialog builder fills (title, icon, list and its layouts) for its
// dialog. Title and icon views stay null (no content view is installed). listLayout is the app's select_dialog, a
// RecycleListView, as AppCompat's theme gives it.
package androidx.appcompat.app

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView

class AlertController(@JvmField val dialog: Dialog) {
    var customTitleView: View? = null
    var title: CharSequence? = null
    var titleView: TextView? = null
    var icon: Drawable? = null
    var iconView: ImageView? = null
    var listLayout = me.tito.unlocker.R.layout.select_dialog
    /**
     * Framework item layouts are used here, while AppCompat takes its own from the dialog theme.
     */
    var listItemLayout = android.R.layout.select_dialog_item
    var singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice
    var adapter: ListAdapter? = null
    var checkedItem = -1
    var listView: ListView? = null

    class RecycleListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ListView(context, attrs)
}

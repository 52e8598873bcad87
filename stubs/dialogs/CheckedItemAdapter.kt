package dialogs

import android.content.Context
import android.widget.ArrayAdapter

// Stand-in for AppCompat's AlertController.CheckedItemAdapter (invented name): an array adapter of the items.
class CheckedItemAdapter(context: Context, resource: Int, textViewResourceId: Int, items: Array<CharSequence>?) :
    ArrayAdapter<CharSequence>(context, resource, textViewResourceId, items ?: emptyArray())

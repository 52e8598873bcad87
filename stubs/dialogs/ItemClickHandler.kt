package dialogs

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertController

// Stand-in for AppCompat's list item click handler (invented name): reports the item to the builder's listener and
// dismisses the dialog unless it is single-choice.
class ItemClickHandler(private val params: DialogParams, private val controller: AlertController) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        params.onClickListener?.onClick(controller.dialog, position)
        if (!params.isSingleChoice) controller.dialog.dismiss()
    }
}

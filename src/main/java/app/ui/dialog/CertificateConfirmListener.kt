/*
 * Handles the certificate dialog's confirm tap. It reads the trimmed certificate number and the
 * ID-type spinner position, turns the position into a type code, and launches QueryUserCheckTask
 * on the background dispatcher. The plate and colour passed along come from the host activity's
 * mBundle, so dialogView's context must be a BaseTorviRexActivity.
 */
package app.ui.dialog

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import common.util.ToastUtil
import app.core.ViewIds
import app.torvirex.BaseTorviRexActivity
import app.usercert.QueryUserCheckTask
import app.usercert.UserCheckViewModel
import com.privevia.xzappissue.app.MyApplication
import kotlinx.coroutines.launch

class CertificateConfirmListener(
    private val dialogView: View,
    private val useSpinnerOffset: Boolean,
    private val viewModel: UserCheckViewModel
) : View.OnClickListener {
    override fun onClick(view: View) {
        val certifiNo = dialogView.findViewById<EditText>(ViewIds.etCertifiNo)
            .text
            .toString()
            .trim()
        val spinner = dialogView.findViewById<Spinner>(ViewIds.spIdType)
        val selectedPosition = spinner.selectedItemPosition
        // Maps the spinner position to the certificate type code
        val certifiType = when {
            // With the offset, position 0 gives -1, which is rejected below, and position 3 gives
            // 2. Without it, positions 0, 1 and any unlisted position fall to the else code, so
            // the result is never negative.
            useSpinnerOffset -> selectedPosition - 1
            selectedPosition == 2 -> 102
            selectedPosition == 3 -> 103
            selectedPosition == 4 -> 104
            selectedPosition == 5 -> 105
            selectedPosition == 6 -> 106
            selectedPosition == 7 -> 217
            selectedPosition == 8 -> 218
            selectedPosition == 9 -> 219
            else -> 101
        }
        val errorMessage = ""
        // This branch is reached only through the offset path with position 0: a toast is shown
        // and no query runs.
        if (certifiType < 0) {
            ToastUtil.show(
                MyApplication.getContext(),
                if (errorMessage.isBlank()) "请选择申请人证件类型" else errorMessage,
                Toast.LENGTH_SHORT
            )
            return
        }
        // An empty number stops here without any message.
        if (certifiNo.isEmpty()) {
            return
        }
        viewModel.viewModelScope.launch(
            viewModel.dispatchers.background,
            block = { QueryUserCheckTask(
                viewModel,
                certifiType,
                certifiNo,
                (dialogView.context as BaseTorviRexActivity<*>).mBundle.getString("vehiclePlate", ""),
                (dialogView.context as BaseTorviRexActivity<*>).mBundle.getInt("vehColor")
            ).execute() }
        )
    }
}

/*
 * Saves the media scanner's resulting URI, possibly null, into the order activity's photoUri; the
 * path is ignored.
 */
package app.etc.order

import android.media.MediaScannerConnection
import android.net.Uri
import com.privevia.xzappissue.ui.index.home.EtcOrderActivity

class ScanCompletedListener(private val activity: EtcOrderActivity) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        activity.photoUri = uri
    }


}

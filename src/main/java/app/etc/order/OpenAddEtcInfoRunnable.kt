/*
 * Starts AddEtcInfoActivity from the activity held by the wrapper's observer;
 * PostOpenAddEtcInfoAction posts it to a Handler.
 */
package app.etc.order

import android.content.Intent
import com.privevia.xzappissue.ui.myetc.AddEtcInfoActivity

class OpenAddEtcInfoRunnable constructor(private val wrapper: PostOpenAddEtcInfoAction) : Runnable {
    override fun run() {
        val intent = Intent(wrapper.observer.activity, AddEtcInfoActivity::class.java)
        wrapper.observer.activity.startActivity(intent)
    }
}

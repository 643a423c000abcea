// Accessors that the kotlinx.android.synthetic plugin generated
// for fragment_mine.xml (the plugin is gone from Kotlin 2)
package kotlinx.android.synthetic.main.fragment_mine

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.privevia.xzappissue.R

/**
 * requireView throws IllegalStateException outside the fragment's view lifetime, so these getters
 * can be read only between onCreateView and onDestroyView; each read searches the tree again.
 */
val Fragment.titleText: TextView get() = requireView().findViewById(R.id.titleText)
val Fragment.title_view: RelativeLayout get() = requireView().findViewById(R.id.title_view)
/**
 * titleText and titleLeft share their names with Activity extensions in other packages; the
 * receivers differ, so with a Fragment receiver only these apply.
 */
val Fragment.titleLeft: ImageView get() = requireView().findViewById(R.id.titleLeft)
val Fragment.tv_mine_tel: TextView get() = requireView().findViewById(R.id.tv_mine_tel)
val Fragment.tvWriteUserInfoTip: TextView get() = requireView().findViewById(R.id.tvWriteUserInfoTip)
val Fragment.iv_mine_photo: ImageView get() = requireView().findViewById(R.id.iv_mine_photo)
val Fragment.item_advice: LinearLayout get() = requireView().findViewById(R.id.item_advice)
val Fragment.item_pwd_modify: LinearLayout get() = requireView().findViewById(R.id.item_pwd_modify)
val Fragment.item_soft_info: LinearLayout get() = requireView().findViewById(R.id.item_soft_info)
val Fragment.item_account_info: LinearLayout get() = requireView().findViewById(R.id.item_account_info)
val Fragment.item_my_etc: LinearLayout get() = requireView().findViewById(R.id.item_my_etc)
val Fragment.ll_logout: LinearLayout get() = requireView().findViewById(R.id.ll_logout)

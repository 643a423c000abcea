// Stand-in for PictureSelector 2.2.x (com.luck.picture.lib, not served in a usable version): the
// entry point that holds the caller, and the reader of PictureSelectorActivity's result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Result extra: an ArrayList of LocalMedia. */
    static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private final WeakReference<Activity> mActivity;
    private final WeakReference<Fragment> mFragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        mActivity = new WeakReference<>(activity);
        mFragment = fragment == null ? null : new WeakReference<>(fragment);
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** The activity that starts the picker, null once it is gone. */
    public Activity getActivity() {
        return mActivity.get();
    }

    /** The fragment that starts the picker, null when the picker was created for an activity. */
    public Fragment getFragment() {
        // Always null here, since create takes only an activity; the library also offers
        // create(Fragment).
        return mFragment == null ? null : mFragment.get();
    }

    /** The media PictureSelectorActivity returned; empty when the result holds none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = null;
        if (data != null) {
            result = (List<LocalMedia>) data.getSerializableExtra(EXTRA_RESULT_SELECTION);
        }
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}

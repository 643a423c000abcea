/*
 * Fetches and updates a user's profile and uploads an image file through ApiService, turning each
 * response into an ApiResult with ApiCaller.executeRequest. Each method awaits its API call before
 * executeRequest converts the response, and the repository keeps no state between calls.
 */
package app.account.remote

import app.core.ApiResult
import app.net.api.ApiCaller
import app.net.api.ApiService
import com.privevia.xzappissue.model.bean.QueryUserBean
import app.util2.AppUtils
import app.util2.SecurePrefs
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class UserRepository(
    private val api: ApiService
) : ApiCaller() {

    /**
     * On success the result carries a QueryUserBean; srcUser goes straight to api.queryUser.
     */
    suspend fun queryUser(
        srcUser: String
    ): ApiResult<QueryUserBean> {

        // The trailing block is empty, so the result comes back exactly as executeRequest produces
        // it.
        return executeRequest(api.queryUser(srcUser), {

        })
    }

    /**
     * Unlike the other methods, srcUser may be null here and is forwarded unchanged; the result
     * carries no typed payload.
     */
    suspend fun modifyUserInfo(

        srcUser: String?,
        sex: Int,
        age: Int,
        address: String
    ): ApiResult<Any?> {

        // Arguments go to modifyUserInfo by position; sex and age are both Int, so
        // swapping them still compiles.
        return executeRequest(

            api.modifyUserInfo(

                srcUser,
                sex,
                age,
                address

            ),
            {

            }

        )
    }

    /**
     * image is used as a file path, and the file's own name becomes the part's filename, so
     * /a/b/photo.jpg is uploaded as photo.jpg.
     */
    suspend fun uploadImage(

        srcUser: String,
        image: String
    ): ApiResult<String> {

        // Only the image part is sent to the server
        val accessNo = MultipartBody.Part.createFormData("accessNo", "YOUR_ACCESS_NO")
        val channelNo = MultipartBody.Part.createFormData("channelNo", "")
        val userName = MultipartBody.Part.createFormData("srcUser", SecurePrefs.getDecryptedString("SRCUSER", ""))
        val serialNo = MultipartBody.Part.createFormData("clientKey", AppUtils.getUniqueId())
        val token = MultipartBody.Part.createFormData("token", SecurePrefs.getDecryptedString("TOKEN","0"))

        // image is a filesystem path. OkHttp reads the file only when the body is written, so the
        // file must still exist when the request runs.
        val file = File(image)
        // The whole file is sent under the multipart/form-data media type, not a type matching its
        // image format.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val imageResult = MultipartBody.Part.createFormData("image", file.name, requestBody)

        return executeRequest(

            api.uploadUserFile(
                imageResult
            ),
            {

            }

        )
    }

}

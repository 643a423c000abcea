/*
 * Holds one user and image from construction and hands both, unchanged, to the repository's upload
 * when invoked.
 */
package app.account.remote

import app.core.ApiResult

class UploadImageLambda(
    private val repository: UserRepository,
    private val srcUser: String,
    private val image: String,
) {
    /**
     * Returns the repository's ApiResult as is, with no mapping.
     */
    suspend operator fun invoke(): ApiResult<String> {
        return repository.uploadImage(
            srcUser, image
        )
    }
}

/*
 * Lazily created singleton whose only method forwards to the standard joinTo, writing into a new
 * StringBuilder.
 */
package app.util2

class TextJoiner private constructor() {

    companion object {
        val instance: TextJoiner by lazy { TextJoiner() }

    }

    /**
     * 将列表元素拼接为字符串
     */
    fun <T> joinToString(
        iterable: Iterable<T>,
        separator: CharSequence = ",",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((T) -> CharSequence)? = null
    ): String {
        // With the defaults, listOf(1, 2, 3) gives "1,2,3", and limit 2 gives "1,2,...".
        return iterable.joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
    }
}

// exceptionLabel and cancelConsumed are not part of the public API of their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.privevia.xzappissue.ui.torvirex.vehicle.WriteVehicleInfoSecondActivity
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/**
 * Linear remap with a given scale: e.g. value 5, inMin 2, scale 10, outMin 1 gives (5 - 2) * 10 +
 * 1 = 31.
 */
fun mapRange(value: Float, inMin: Float, scale: Float, outMin: Float): Float =
    (value - inMin) * scale + outMin

/**
 * Parses the field's text through activity.parseIntOrZero and stores it in bundle under key;
 * expression only names the field in the error message.
 */
fun putParsedInt(
    edit: EditText?,
    expression: String,
    activity: WriteVehicleInfoSecondActivity,
    bundle: Bundle,
    key: String
): Bundle {
    // A null field throws IllegalStateException, e.g. "etName must not be null".
    checkNotNull(edit) { "$expression must not be null" }
    bundle.putInt(key, activity.parseIntOrZero(edit.text.toString()))
    return activity.bundle
}

/**
 * Inflates with the parent's context so the view gets its theme; with attachToRoot false, root
 * only supplies layout params and the view returns unattached.
 */
fun inflateView(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
    LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

/**
 * An index outside the text's length throws IndexOutOfBoundsException.
 */
fun applyToCharAt(text: CharSequence, index: Int, function: (Char) -> Any?): Any? =
    function(text[index])

/**
 * Returns the builder's whole text, including anything it held before.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, builder: StringBuilder): String {
    builder.append(recyclerView.exceptionLabel())
    return builder.toString()
}

/**
 * Writes name, middle, name, suffix: String with " vs " and "!" gives "String vs String!"; a null
 * middle or suffix appears as "null".
 */
fun appendClassNameTwice(type: Class<*>, builder: StringBuilder, middle: String?, suffix: String?): String {
    builder.append(type.simpleName)
    builder.append(middle)
    builder.append(type.simpleName)
    builder.append(suffix)
    return builder.toString()
}

/**
 * The concat overloads use string +, so a null argument appears as the text null; e.g.
 * concat("id=", 7) is "id=7".
 */
fun concat(prefix: String, value: Int): String = prefix + value

fun concat(prefix: String, value: Long): String = prefix + value

fun concat(prefix: String, uri: Uri?): String = prefix + uri

fun concat(prefix: String, fragment: Fragment?, suffix: String?): String = prefix + fragment + suffix

fun concat(prefix: String, value: Any?): String = prefix + value

fun concat(prefix: String, suffix: String?): String = prefix + suffix

fun concat(first: String, second: String?, third: String?): String = first + second + third

fun concat(prefix: String, value: Int, suffix: String?): String = prefix + value + suffix

/**
 * The appendAndBuild overloads change the caller's builder and return its full accumulated text.
 */
fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String?): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendAndBuild(builder: StringBuilder, first: String?, second: String?): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun newBuilder(text: String?): StringBuilder = StringBuilder().append(text)

/**
 * A null piece becomes "null"; e.g. newBuilder("w=", 3, "px") holds "w=3px".
 */
fun newBuilder(prefix: String?, value: Int, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(value).append(suffix)

fun newBuilder(prefix: String?, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
    StringBuilder().append(prefix).append(first).append(middle).append(second).append(suffix)

fun newBuilder(first: String?, second: String?): StringBuilder =
    StringBuilder().append(first).append(second)

/**
 * Stores a new empty list under key, replacing any list already there, and returns it so the
 * caller fills it in place.
 */
fun <K, V> putNewList(map: LinkedHashMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

fun <K, V> putNewList(map: MutableMap<K, in ArrayList<V>>, key: K): ArrayList<V> {
    val list = ArrayList<V>()
    map[key] = list
    return list
}

/**
 * Undoes every canvas save made after saveCount.
 */
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    canvas.restoreToCount(saveCount)
}

fun cancelChannel(startMarker: Int, channel: ReceiveChannel<*>, cause: Throwable?, endMarker: Int) {
    channel.cancelConsumed(cause)
}

/**
 * Puts this app's own package name in the intent under key, then targets the intent explicitly at
 * packageName and className.
 */
fun putCallerPackage(context: Context, intent: Intent, key: String?, packageName: String, className: String) {
    intent.putExtra(key, context.packageName)
    intent.setClassName(packageName, className)
}

/**
 * Argument order is (position, view type); the click listeners pass adapterPosition, which is
 * NO_POSITION (-1) when the holder is no longer bound.
 */
fun invokeWithItemType(holder: RecyclerView.ViewHolder, function: (Int, Int) -> Any?, position: Int) {
    function(position, holder.itemViewType)
}

fun <T> declareWithOptions(
    firstOption: Boolean,
    secondOption: Boolean,
    flags: Int,
    module: Module,
    definition: BeanDefinition<T>
) {
    // Forwards to the four-argument overload below.
    declareWithOptions(firstOption, secondOption, module, definition)
}

/**
 * Koin 3 form of the Koin 2 call module.declareDefinition(definition, Options(firstOption,
 * secondOption)): firstOption = created at start; secondOption (override) needs nothing, since Koin 3
 * lets a later definition override an earlier one.
 */
@OptIn(KoinInternalApi::class)
fun <T> declareWithOptions(firstOption: Boolean, secondOption: Boolean, module: Module, definition: BeanDefinition<T>) {
    // A single-instance factory makes the module yield one shared instance.
    val factory = SingleInstanceFactory(definition)
    // Registers the factory under the definition's primary type so lookups by that type find it.
    module.indexPrimaryType(factory)
    // Only factories marked here are built eagerly when Koin starts; others wait for their first
    // request.
    if (firstOption) module.prepareForCreationAtStart(factory)
}

/**
 * Only the first count arguments are used: args [1, 2, 3], count 2, "%d-%d" gives "1-2". A larger
 * count pads with nulls.
 */
fun setFormattedText(args: Array<Any?>, count: Int, format: String, expression: String, view: AppCompatTextView) {
    val text = String.format(format, *args.copyOf(count))
    view.setText(text)
}

/**
 * Logs at debug level under tag; e.g. ("size=", 4) logs "size=4".
 */
fun logWithValue(message: String, value: Int, tag: String?) {
    Log.d(tag, message + value)
}

/** One-button dialog that only closes. */
fun showDialog(context: Context, msg: String, btnText: String) = common.util.ToastUtil.showMessage(context, msg, btnText)

/** Two-button dialog; confirm closes it, then runs okFn. */
fun showConfirmDialog(context: Context, msg: String, okText: String, okFn: () -> Unit, cancelText: String) =
    common.util.ToastUtil.showConfirmDialog(context, msg, okText, okFn, cancelText)

/**
 * Static facade over the top-level functions of this file, for callers that write AppUtils.x.
 */
object AppUtils {
    // The calls are fully qualified because each member shares its target's name, and an
    // unqualified call would call itself.
    @JvmStatic
    fun inflateView(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        app.util.inflateView(parent, layoutId, root, attachToRoot)

    @JvmStatic
    fun invokeWithItemType(holder: RecyclerView.ViewHolder, function: (Int, Int) -> Any?, position: Int) =
        app.util.invokeWithItemType(holder, function, position)

    @JvmStatic
    fun newBuilder(text: String?): StringBuilder = app.util.newBuilder(text)

    @JvmStatic
    fun concatObject(prefix: String, value: Any?): String = concat(prefix, value)

    @JvmStatic
    fun appendStrings(builder: StringBuilder, first: String?, second: String?): String =
        appendAndBuild(builder, first, second)

    // arrayOf(*args) copies the out-projected array into the Array<Any?> that setFormattedText
    // takes.
    @JvmStatic
    fun formatIntoView(args: Array<out Any?>, count: Int, format: String, expression: String, view: AppCompatTextView) =
        setFormattedText(arrayOf(*args), count, format, expression, view)
}

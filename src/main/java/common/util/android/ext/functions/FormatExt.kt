package common.util.android.ext.functions

import common.util.ToastUtil

/** Fee in fen as yuan text, e.g. 1234 -> "12.34". */
fun Long.moneyDesc(): String = ToastUtil.formatFee(this)

/** Plate colour code as its name, e.g. 1 -> "黄色". */
fun Int.toColorName(): String = ToastUtil.getPlateColorName(this)

/*
 * Stores queryMonthBill's arguments so that invoking the object runs that query.
 */
package app.account.remote

class MonthBillLambda(
    private val bill: BillRepository,
    private val srcUser: String,
    private val vehiclePlate: String,
    private val vehiclePlateColor: Int,
    private val queryDate: String
) {
    /**
     * Plate is non-null here, although queryMonthBill accepts null.
     */
    suspend operator fun invoke() = bill.queryMonthBill(srcUser, vehiclePlate, vehiclePlateColor, queryDate)
}

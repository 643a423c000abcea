package app.account.remote

/**
 * Suspend wrapper that delegates to [BillRepository.queryYearBill] with the
 * captured (srcUser, vehiclePlate, vehiclePlateColor, year).
 */
class YearBillLambda(
    private val billRepository: BillRepository,
    private val srcUser: String,
    private val vehiclePlate: String,
    private val vehiclePlateColor: Int,
    private val year: String,
) {
    /**
     * Arguments are fixed at construction. srcUser, vehiclePlate and year are all Strings, so
     * swapping them still compiles.
     */
    @Suppress("unused")
    suspend operator fun invoke() =
        billRepository.queryYearBill(
            srcUser,
            vehiclePlate,
            vehiclePlateColor,
            year,
        )
}

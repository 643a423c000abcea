package app.account.remote

/**
 * Each invoke repeats the request with the values fixed at construction.
 */
class PlateQueryLambda(
    private val repository: VehicleRepository,
    private val tel: String,
    private val vehiclePlateNo: String,
    private val vehiclePlateColor: Int,
    private val types: Int,
) {
    suspend operator fun invoke() = repository.sendRegisterMessage(tel, vehiclePlateNo, vehiclePlateColor, types)
}

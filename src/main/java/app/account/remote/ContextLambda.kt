package app.account.remote

class ContextLambda(
    private val repository: VehicleRepository2,
    private val srcUser: String,
    private val context: String,
) {
    /**
     * Passes only the bound user and context to VehicleRepository2.queryVehicle.
     */
    suspend operator fun invoke() = repository.queryVehicle(srcUser, context)
}

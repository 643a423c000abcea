package app.account.remote

import app.net.remote.IssueApplyRepository
/**
 * Every vehicle field is fixed at construction and nothing here checks it, so an empty string
 * or a zero reaches addApplyVehicle unchanged.
 */
class VehicleRegisterLambda(private val issueRepository: IssueApplyRepository, private val vehPlate: String, private val vehColor: Int,
                       private val type: Int, private val ownerName: String, private val ownerIdType: Int, private val ownerIdNum: String,
                       private val ownerTel: String, private val address: String, private val contact: String, private val vehicleType: String,
                       private val vehicleModel: String, private val useCharacter: Int, private  val vin: String, private val engineNum: String,
                       private val registerDate: String, private val issueDate: String, private val fileNum: String, private val approvedCount: Int,
                       private val totalMass: Int, private val maintenanceMass: Int, private val permittedWeight: Int, private val vehLength: Int,
                       private val vehWidth: Int, private val vehHeight: Int, private val permittedTowWeight: Int, private val testRecord: String,
                       private val wheelCount: Int, private val axleCount: Int, private val axleDistance: Int, private val axisType: Int,
                       private val vehClass: Int, private val vehFeature: String, private val vehUserType: Int, private val vehCertFrontImg: String,
                       private val vehCertBackImg: String) {
    /**
     * Arguments go by position in the order of ApiService.addApplyVehicle, so two values of
     * the same type, such as vehLength and vehWidth, must not be swapped here.
     */
    suspend fun invoke() = issueRepository.addApplyVehicle(vehPlate, vehColor, type, ownerName, ownerIdType,
        ownerIdNum, ownerTel, address, contact, vehicleType, vehicleModel,
        useCharacter, vin, engineNum, registerDate, issueDate, fileNum,
        approvedCount, totalMass, maintenanceMass, permittedWeight, vehLength,
        vehWidth, vehHeight, permittedTowWeight, testRecord, wheelCount,
        axleCount, axleDistance, axisType, vehClass, vehFeature, vehUserType,
        vehCertFrontImg, vehCertBackImg)
}

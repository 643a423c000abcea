package app.account.remote

/**
 * Every work-order field is fixed at construction and nothing here checks it, so an empty string
 * or a zero reaches submitWorkOrder unchanged.
 */
class VehicleRegisterLambda(private val issueRepository: IssueRepository2, private val vehPlate: String, private val vehColor: Int,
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
     * Arguments go by name, so reordering the constructor cannot swap two values of the same type,
     * such as vehLength and vehWidth, and renaming a submitWorkOrder parameter breaks compilation.
     */
    suspend fun invoke() = issueRepository.submitWorkOrder(vehPlate = vehPlate, vehColor = vehColor, type = type, ownerName = ownerName, ownerIdType = ownerIdType,
        ownerIdNum = ownerIdNum, ownerTel = ownerTel, address = address, contact = contact, vehicleType = vehicleType, vehicleModel = vehicleModel,
        useCharacter = useCharacter, vin = vin, engineNum = engineNum, registerDate = registerDate, issueDate = issueDate, fileNum = fileNum,
        approvedCount = approvedCount, totalMass = totalMass, maintenanceMass = maintenanceMass, permittedWeight = permittedWeight, vehLength = vehLength,
        vehWidth = vehWidth, vehHeight = vehHeight, permittedTowWeight = permittedTowWeight, testRecord = testRecord, wheelCount = wheelCount,
        axleCount = axleCount, axleDistance = axleDistance, axisType = axisType, vehClass = vehClass, vehFeature = vehFeature, vehUserType = vehUserType,
        vehCertFrontImg = vehCertFrontImg, vehCertBackImg = vehCertBackImg)
}

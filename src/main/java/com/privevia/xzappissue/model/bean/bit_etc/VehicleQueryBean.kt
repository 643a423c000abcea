/*
 * Holds 33 mutable properties: 16 nullable strings that start null and 17 integers that start at
 * zero.
 */
package com.privevia.xzappissue.model.bean.bit_etc

class VehicleQueryBean {
    var vehicleType: String? = null
    var vehPlate: String? = null
    /**
     * Integer fields cannot be null, so an absent value reads the same as a real zero.
     */
    var vehLength = 0
    var axleCount = 0
    var wheelCount = 0
    var vehColor = 0
    var vehClass = 0
    var type = 0
    var vehWidth = 0
    var useCharacter = 0
    var totalMass = 0
    var axleDistance = 0
    var testRecord: String? = null
    var approvedCount = 0
    var axisType: String? = null
    var vehHeight = 0
    var address: String? = null
    var vin: String? = null
    var vehicleModel: String? = null
    var maintenanceMass = 0
    var fileNum: String? = null
    var vehUserType = 0
    var ownerName: String? = null
    var ownerTel: String? = null
    var engineNum: String? = null
    /**
     * Dates are kept as raw strings, and nothing here parses or checks their format.
     */
    var issueDate: String? = null
    var registerDate: String? = null
    var vehFeature: String? = null
    var permittedWeight = 0
    var ownerIdNum: String? = null
    var permittedTowWeight = 0
    var contact: String? = null
    var ownerIdType = 0
}

/*
 * Adds APS values to a variant as String BuildConfig fields, wrapping each value in quotes so it
 * becomes a string literal. A null argument adds nothing.
 */
package droom.daro.util

import com.android.build.api.variant.ApplicationVariant
import com.android.build.api.variant.BuildConfigField
import droom.daro.model.ApsSlotUUID

/**
 * APS 앱 ID와 슬롯 UUID를 String 빌드 설정 필드로 넣습니다.
 */
fun putApsInfoConfigFields(variant: ApplicationVariant, apsAppId: String?, apsSlotUUIDs: List<ApsSlotUUID>?) {
    apsAppId?.let { variant.buildConfigFields.put("APS_APP_ID", BuildConfigField("String", "\"$it\"", null)) }
    apsSlotUUIDs?.forEach {
        // The slot banner becomes APS_SLOT_UUID_BANNER. A repeated slot name overwrites the
        // earlier field.
        variant.buildConfigFields.put("APS_SLOT_UUID_${it.name.uppercase()}", BuildConfigField("String", "\"${it.uuid}\"", null))
    }
}

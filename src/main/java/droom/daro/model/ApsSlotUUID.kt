package droom.daro.model

/**
 * APS 광고 슬롯 하나입니다.
 *
 * @property name 슬롯 이름 (예: banner)
 * @property uuid 슬롯 UUID
 */
class ApsSlotUUID(
    val name: String,
    val uuid: String
)

package droom.daro.model

/**
 * DARO 애플리케이션에서 사용하는 설정을 관리하는 클래스입니다.
 *
 * 이 클래스는 DARO 애플리케이션의 각종 광고 API 키, APID, 스토어 URL 등의 설정을 저장합니다.
 *
 * @property appKey DARO 애플리케이션 식별자
 * @property storeUrl 앱스토어 링크
 * @property admobKey Google AdMob 광고 ID
 * @property applovinSdkKey Applovin SDK 키
 * @property applovinAdReviewKey Applovin 광고 리뷰 키
 * @property apsAppId 앱 ID (APID)
 * @property apsSlotUUIDs 슬롯 UUID 목록
 * @property smaatoPublisherId Smaato 퍼블리셔 ID
 */
class DaroConfig(
    val appKey: String,
    val storeUrl: String,
    val admobKey: String,
    val applovinSdkKey: String,
    val applovinAdReviewKey: String,
    val apsAppId: String?,
    val apsSlotUUIDs: List<ApsSlotUUID>?,
    val smaatoPublisherId: String?
)

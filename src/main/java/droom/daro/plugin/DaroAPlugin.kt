package droom.daro.plugin

import com.android.build.api.variant.ApplicationVariant
import droom.daro.model.DaroConfig
import droom.daro.util.putApsInfoConfigFields
import org.gradle.api.Project

/**
 * DaroA 타입에 대한 구현 클래스입니다.
 *
 * A 타입의 빌드 변형(variant)에 대한 특정 설정과 AndroidManifest.xml에 삽입될 값들을 처리합니다.
 * 앱의 기본 구성에 필요한 플레이스홀더와 광고 SDK 설정을 포함합니다.
 */
class DaroAPlugin : DaroPlugin() {

    /**
     * 설정에 따라 A 타입 변형에 플러그인 동작을 적용합니다.
     *
     * 이 메서드는 A 타입에 필요한 특화된 설정을 적용합니다:
     * - AdMob 앱 ID (Google 광고용)
     * - Play 스토어 URL (앱 스토어 링크용)
     * - APPLOVIN 키 (AppLovin 광고 SDK용)
     * - APS(Amazon Publisher Services) 앱 ID 및 슬롯 UUID 정보도 설정합니다
     *
     * @param project 플러그인이 적용된 Gradle 프로젝트
     * @param config DARO 전역 설정 정보
     * @param variant 현재 빌드 변형
     */
    override fun applyActionWithConfig(project: Project, config: DaroConfig, variant: ApplicationVariant) {
        // A 타입 특화 매니페스트 플레이스홀더 설정
        variant.manifestPlaceholders.put("admobId", config.admobKey)
        // Only the A type sets PLAYSTORE_URL; the M type sets SMAATO_PUBLISHER_ID in its place, so
        // each type's manifest may reference only the placeholder keys its own plugin fills.
        variant.manifestPlaceholders.put("PLAYSTORE_URL", config.storeUrl)
        variant.manifestPlaceholders.put("APPLOVIN_KEY", config.applovinSdkKey)

        // APS 앱 ID 및 슬롯 UUID 설정
        putApsInfoConfigFields(variant, config.apsAppId, config.apsSlotUUIDs)

        // Logged once per variant this action runs for.
        project.logger.lifecycle("🔍 [DARO] Applied DaroA config for variant ${variant.name}")
    }
}

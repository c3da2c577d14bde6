package droom.daro.plugin

import com.android.build.api.variant.ApplicationVariant
import droom.daro.model.DaroConfig
import droom.daro.util.applyApplovinAdReviewPlugin
import droom.daro.util.putApsInfoConfigFields
import org.gradle.api.Project

/**
 * DaroM 타입에 대한 구현 클래스입니다.
 *
 * M 타입의 빌드 변형(variant)에 대한 특정 설정과 AndroidManifest.xml에 삽입될 값들을 처리합니다.
 * Smaato 및 기타 광고 SDK에 필요한 설정을 포함합니다.
 */
class DaroMPlugin : DaroPlugin() {
    /**
     * 기본 플러그인과 함께 리뷰 관련 설정을 적용합니다.
     *
     * 상위 클래스의 기본 설정과 함께 리뷰 관련 Applovin 설정도 적용합니다.
     *
     * @param project 플러그인이 적용된 Gradle 프로젝트
     */
    override fun apply(project: Project) {
        // The shared base setup runs first; the AppLovin ad review plugin is then added on top,
        // for the M type only.
        super.apply(project)
        project.applyApplovinAdReviewPlugin()
    }

    /**
     * 설정에 따라 M 타입 변형에 플러그인 동작을 적용합니다.
     *
     * 이 메서드는 M 타입에 필요한 특화된 설정을 적용합니다:
     * - AdMob 앱 ID (Google 광고용)
     * - Smaato 퍼블리셔 ID (Smaato 광고용)
     * - APPLOVIN 키 (AppLovin 광고 SDK용)
     * - APS(Amazon Publisher Services) 앱 ID 및 슬롯 UUID 정보도 설정합니다
     *
     * @param project 플러그인이 적용된 Gradle 프로젝트
     * @param config DARO 전역 설정 정보
     * @param variant 현재 빌드 변형
     */
    override fun applyActionWithConfig(project: Project, config: DaroConfig, variant: ApplicationVariant) {
        // M 타입 특화 매니페스트 플레이스홀더 설정
        variant.manifestPlaceholders.put("admobId", config.admobKey)
        // The Smaato ID is optional in the config, but a placeholder value cannot be null. An
        // empty string keeps the key defined for variants without an ID.
        variant.manifestPlaceholders.put("SMAATO_PUBLISHER_ID", config.smaatoPublisherId ?: "")
        variant.manifestPlaceholders.put("APPLOVIN_KEY", config.applovinSdkKey)

        // APS 앱 ID 및 슬롯 UUID 설정
        putApsInfoConfigFields(variant, config.apsAppId, config.apsSlotUUIDs)

        project.logger.lifecycle("🔍 [DARO] Applied DaroM config for variant ${variant.name}")
    }
}

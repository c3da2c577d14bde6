/*
 * Base for the DARO plugins. apply reads the app's config once and registers a per-variant
 * callback that passes that config and each variant to a subclass's applyActionWithConfig. The
 * Android application plugin must already be applied.
 */
package droom.daro.plugin

import com.android.build.api.variant.ApplicationAndroidComponentsExtension
import com.android.build.api.variant.ApplicationVariant
import droom.daro.model.DaroConfig
import droom.daro.util.loadDaroConfig
import org.gradle.api.Plugin
import org.gradle.api.Project

/**
 * DARO 플러그인의 공통 기반 클래스입니다.
 *
 * `com.android.application` 다음에 적용되며, 앱의 [DaroConfig]를 읽어 모든 빌드 변형에 적용합니다.
 */
abstract class DaroPlugin : Plugin<Project> {

    override fun apply(project: Project) {
        // The config is read when the plugin is applied, so a missing or malformed
        // daro-config.json fails here rather than during variant creation.
        val config = loadDaroConfig(project)
        project.extensions.getByType(ApplicationAndroidComponentsExtension::class.java)
            .onVariants { applyActionWithConfig(project, config, it) }
    }

    /**
     * 설정에 따라 빌드 변형에 플러그인 동작을 적용합니다.
     */
    abstract fun applyActionWithConfig(project: Project, config: DaroConfig, variant: ApplicationVariant)
}

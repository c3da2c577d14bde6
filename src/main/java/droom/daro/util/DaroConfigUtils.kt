/*
 * Parses the module's daro-config.json into DaroConfig with Gson. It also lets a plugin apply the
 * AppLovin review plugin and copy the config's review key into that plugin's extension.
 */
package droom.daro.util

import com.google.gson.Gson
import droom.daro.model.DaroConfig
import org.codehaus.groovy.runtime.InvokerHelper
import org.gradle.api.Project

/**
 * 앱 모듈 폴더의 `daro-config.json`에서 [DaroConfig]를 읽습니다.
 */
fun loadDaroConfig(project: Project): DaroConfig =
    Gson().fromJson(project.file("daro-config.json").readText(), DaroConfig::class.java)

/**
 * AppLovin 광고 리뷰 플러그인을 적용하고 `applovin.apiKey`에 리뷰 키를 설정합니다.
 */
fun Project.applyApplovinAdReviewPlugin() {
    pluginManager.apply("applovin-quality-service")
    // The config is read again here, apart from DaroPlugin.apply. apiKey is set by name through
    // Groovy, so the extension must expose that property.
    InvokerHelper.setProperty(extensions.getByName("applovin"), "apiKey", loadDaroConfig(this).applovinAdReviewKey)
}

/** Stand-in for AppLovin's ad review Gradle plugin (served by no registry here): adds an `applovin` extension with a settable `apiKey`. */
package com.applovin.quality

import org.gradle.api.Plugin
import org.gradle.api.Project

class AppLovinQualityServiceExtension {
    var apiKey: String? = null
}

class AppLovinQualityServiceGradlePlugin : Plugin<Project> {
    /**
     * This stub only registers the extension. The public AppLovin plugin also uses apiKey during
     * the build, which this stub never reads.
     */
    override fun apply(project: Project) {
        project.extensions.add("applovin", AppLovinQualityServiceExtension())
    }
}
